/*
 * Checks login input, requests SMS or image captchas and submits login through BaseViewModel's
 * launchRequest, publishing results in LiveData. sendCaptchaCode and postLogin run their checks
 * first; any failed check posts a string resource to uiChange.toastEvent and returns before any
 * request. Successful calls fill captchaCode, captchaImage or loginInfo, and request errors put
 * the DeleteResult's errorMessage into uiChange.result. A request only starts if agreementChecked
 * has been set to true.
 */
package com.alneza.anchor.ui.login.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableField
import com.blankj.utilcode.util.RegexUtils
import com.alneza.anchor.R
import com.alneza.anchor.bean.CaptchaImageBean
import com.alneza.anchor.bean.LoginInfo
import com.alneza.anchor.network.api.UserApi
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import result.DeleteResult

/**
 * 登录
 *
 */
class LoginViewModel : BaseViewModel() {

    // 发送登录验证码
    val captchaCode: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    // 图片验证码
    val captchaImage: MutableLiveData<CaptchaImageBean> by lazy { MutableLiveData<CaptchaImageBean>() }

    // 登录信息
    val loginInfo: MutableLiveData<LoginInfo> by lazy { MutableLiveData<LoginInfo>() }

    // 是否勾选协议
    val agreementChecked = ObservableField<Boolean>(false)


    /**
     * 发送验证码
     *
     * @param phone 登录账号
     * @param type 验证码类型，为1时校验手机号
     */
    fun sendCaptchaCode(phone: String, type: Int) {
        // Phone checks apply only to type 1, so other types send the phone value unchecked.
        if (type == 1) {
            // The empty check comes first, so an empty phone gets the hint message and never
            // reaches the format check.
            if (TextUtils.isEmpty(phone)) {
                uiChange.toastEvent.value = BaseApplication.instance.resources.getString(R.string.text_user_login_phone_hint)
                return
            }

            if (!RegexUtils.isMobileExact(phone)) {
                uiChange.toastEvent.value = BaseApplication.instance.resources.getString(R.string.text_user_login_phone_format_hint)
                return
            }
        }
        // 未设置勾选状态时不拦截
        if (agreementChecked.get() == false) {
            // Phone checks run before this one, so a bad phone with the agreement unchecked
            // reports the phone problem. postLogin checks the agreement first instead.
            uiChange.toastEvent.value = BaseApplication.instance.resources.getString(R.string.text_user_consent_agreement)
            return
        }

        // The error's text goes to uiChange.result, and captchaCode is left unchanged.
        val failed: suspend (DeleteResult) -> Unit = {
            uiChange.result.value = it.errorMessage
        }

        // captchaCode gets a fixed success string from resources, not data from the server.
        val success: suspend () -> Unit = {
            captchaCode.value = BaseApplication.instance.resources.getString(R.string.text_user_verification_success)
        }

        // success() runs inside block after UserApi.loginCaptcha returns, so captchaCode changes
        // only when that call completes normally.
        launchRequest(
            block = {
                UserApi.loginCaptcha(phone, type)
                success()
            },
            error = failed,
            complete = {},
            true
        )
    }

    /**
     * 获取图片验证码
     *
     */
    fun loadCaptchaImage(isShowLoading: Boolean) {

        // captchaImage is set to the object loginImageCaptcha returns.
        val success: suspend () -> Unit = {
            captchaImage.value = UserApi.loginImageCaptcha()
        }

        val failed: suspend (DeleteResult) -> Unit = {
            uiChange.result.value = it.errorMessage
        }

        // The last argument comes from the caller's isShowLoading, while the other two requests
        // pass true in that position.
        launchRequest(
            block = { success() },
            error = failed,
            complete = {},
            isShowLoading
        )
    }

    /**
     * 登录
     *
     * @param phone 登录账号
     * @param captcha 验证码
     * @param password 登录密码
     * @param loginType 登录类型
     */
    fun postLogin(
        phone: String,
        captcha: String,
        password: String,
        loginType: Int//1表示验证码登录
    ) {

        // 未设置勾选状态时不拦截
        if (agreementChecked.get() == false) {
            uiChange.toastEvent.value = BaseApplication.instance.resources.getString(R.string.text_user_consent_agreement)
            return
        }

        // For loginType 1 the checks run in order: empty phone, phone format, then empty captcha.
        // The first one that fails shows its toast and returns.
        if (loginType == 1) {
            if (TextUtils.isEmpty(phone)) {
                uiChange.toastEvent.value = BaseApplication.instance.resources.getString(R.string.text_user_login_phone_hint)
                return
            }

            if (!RegexUtils.isMobileExact(phone)) {
                uiChange.toastEvent.value = BaseApplication.instance.resources.getString(R.string.text_user_login_phone_format_hint)
                return
            }
        }

        if (loginType == 1) {
            if (TextUtils.isEmpty(captcha)) {
                uiChange.toastEvent.value = BaseApplication.instance.resources.getString(R.string.text_user_login_captcha_hint)
                return
            }
        }

        val success: suspend () -> Unit = {
            if (loginType == 1) {
                // Code login passes an empty string where the password would go.
                loginInfo.value = UserApi.userLogin(phone, captcha, "", loginType)
            }
        }

        val failed: suspend (DeleteResult) -> Unit = {
            uiChange.result.value = it.errorMessage
        }

        launchRequest(
            block = {
                success()
            },
            error = failed,
            complete = {},
            true
        )
    }

}
