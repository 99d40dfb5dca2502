/*
 * Runs the phone-and-captcha login screen. It renders a terms and privacy line with two tappable
 * spans and wires the agreement toggle, captcha button and login button to LoginViewModel. Input
 * flows from the phone and captcha EditTexts into sendCaptchaCode or postLogin. Results come back
 * through the captchaCode and loginInfo observers registered in initListener. A received LoginInfo
 * is saved with saveLoginInfo and confirmed in a success dialog, and that dialog's callback opens
 * MainActivity and closes this screen. The companion helpers take the activity as a parameter and
 * reach its private members through it.
 */
package com.alneza.anchor.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View
import androidx.databinding.Observable
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ColorUtils
import com.alneza.anchor.R
import com.alneza.anchor.bean.LoginInfo
import com.alneza.anchor.config.saveLoginInfo
import com.alneza.anchor.ui.app.AppViewModel
import com.alneza.anchor.ui.login.viewmodel.LoginViewModel
import com.alneza.anchor.ui.main.MainActivity
import com.alneza.anchor.ui.web.SystemWebViewActivity
import com.zt.commonlib.base.BaseActivity
import app.databinding.ActivityLoginBinding
import util.ToastUtils
import spannable.addClickSpan
import spannable.addColorSpan
import spannable.makeLinkClickable
import widget.ViewClickDebouncer

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    /**
     * Created lazily, so mBinding.btnCaptcha is read on the first start() call rather than while
     * the activity is being constructed.
     */
    private val captchaTimer by lazy {
        ViewClickDebouncer(mBinding.btnCaptcha)
    }

    /**
     * Registers the view model reactions. Every captchaCode value is shown as a toast and also
     * starts captchaTimer on the captcha button. Every loginInfo value goes to
     * onLoginInfoReceived.
     */
    override fun initListener(savedInstanceState: Bundle?) {
        // 同意协议
        viewModel.agreementChecked.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sp: Observable?, field: Int) {
                // The checkbox image mirrors agreementChecked. Each toggle from onAgreementToggle
                // changes the value, so this callback fires and the icon flips on every tap.
                if (viewModel.agreementChecked.get()!!) {
                    mBinding.ivAgree.setImageResource(R.drawable.icon_check_agree)
                } else {
                    mBinding.ivAgree.setImageResource(R.drawable.icon_check_unagree)
                }
            }
        })
        // 登陆
        viewModel.loginInfo.observe(this) { onLoginInfoReceived(this, it) }
        // 获取手机验证码
        viewModel.captchaCode.observe(this) { onLoginError(this, it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val sService = getString(R.string.app_terms_service)
        val sPrivacy = getString(R.string.app_privacy_policy)
        // Both link labels are passed into the template, and the spans below are attached using
        // those same label strings.
        val sText = SpannableString(getString(R.string.text_policy_content2, sService, sPrivacy))

        sText.addClickSpan(sService, object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Each tap first loads the institution data through AppViewModel, then opens its
                // service URL in SystemWebViewActivity from the callback.
                AppViewModel.getInstance().loadSzrOemInstitution() {
                    SystemWebViewActivity.start(mContext, it.serviceProtocolUrl.toString(), getString(R.string.app_terms_service2))
                }
            }
        })
        sText.addColorSpan(sService, ColorUtils.getColor(R.color.colorPrimary))

        sText.addClickSpan(sPrivacy, object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Same flow as the terms span, but it opens the privacy URL with the second
                // privacy title.
                AppViewModel.getInstance().loadSzrOemInstitution() {
                    SystemWebViewActivity.start(mContext, it.privacyProtocolUrl.toString(), getString(R.string.app_privacy_policy2))
                }
            }
        })
        sText.addColorSpan(sPrivacy, ColorUtils.getColor(R.color.colorPrimary))
        mBinding.tvRule.text = sText
        // Called after the spanned text is assigned to tvRule, so its click spans can react to
        // taps.
        mBinding.tvRule.makeLinkClickable()
        // 点击事件
        with(mBinding) {
            ivAgree.setOnClickListener { onAgreementToggle(this@LoginActivity, it) }
            btnCaptcha.setOnClickListener { onCaptchaClick(this@LoginActivity, it) }
            btnLogin.setOnClickListener { onLoginClick(this@LoginActivity, it) }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun layoutId(): Int = R.layout.activity_login

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }

        fun startFromFragment(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }

        /**
         * Persists the received LoginInfo before the success dialog is shown; navigation waits for
         * the dialog's callback.
         */
        private fun onLoginInfoReceived(instance: LoginActivity, userInfo: LoginInfo) {
            saveLoginInfo(userInfo)
            instance.showSuccessMsgDialog(instance.getString(R.string.text_user_login_success)) {
                navigateToMain(instance)
            }
        }

        private fun navigateToMain(instance: LoginActivity) {
            MainActivity.start(instance.mContext)
            // finish() removes the login screen, so Back from MainActivity does not return to it.
            instance.finish()
        }

        private fun onLoginError(instance: LoginActivity, msg: String) {
            // Runs for every captchaCode value, whatever its text: it starts the debouncer on
            // btnCaptcha and toasts the message.
            instance.captchaTimer.start()
            ToastUtils.show(msg)
        }

        private fun onAgreementToggle(instance: LoginActivity, view: View) {
            // Inverts the observable flag; the callback registered in initListener then swaps the
            // icon.
            instance.viewModel.agreementChecked.set(!instance.viewModel.agreementChecked.get()!!)
        }

        private fun onCaptchaClick(instance: LoginActivity, view: View) {
            // Sends the trimmed phone text, so spaces typed around the number are dropped.
            instance.viewModel.sendCaptchaCode(instance.mBinding.etPhone.text.toString().trim(), 1)
        }

        private fun onLoginClick(instance: LoginActivity, view: View) {
            // No check is done here; empty fields reach postLogin as empty strings.
            instance.viewModel.postLogin(instance.mBinding.etPhone.text.toString().trim(), instance.mBinding.etCaptcha.text.toString().trim(), "", 1)
        }
    }
}
