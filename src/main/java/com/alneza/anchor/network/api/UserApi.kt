/*
 * Wraps the server's account endpoints as RxHttp requests: login, login captchas, profile,
 * membership, balance, paged work lists and profile edits. Each suspend method builds a GET query
 * or POST form, parses the response data into the declared type with toAwaitResponse and suspends
 * on await(), so callers must run inside a coroutine and receive request or parse failures as
 * exceptions from await. The object keeps no state of its own; both login forms read device
 * details at call time.
 */
package com.alneza.anchor.network.api

import android.os.Build
import com.alneza.anchor.bean.ArtisticDetailBean
import com.alneza.anchor.bean.BalanceInfo
import com.alneza.anchor.bean.CaptchaImageBean
import com.alneza.anchor.bean.LoginInfo
import com.alneza.anchor.bean.UserInfo
import com.alneza.anchor.bean.VipStateInfo
import io.reactivex.Observable
import rxhttp.RxHttp
import rxhttp.toAwaitResponse
import rxhttp.toObservableResponse
import platform.PlatformUtils
import device.DeviceUtils

//用户Api类
object UserApi {

    /**
     * 登录
     */
    suspend fun userLogin(
        userName: String,
        captcha: String,
        channelId: String,
        userNameType: Int
    ): LoginInfo {
        // Captcha login: alongside the user's fields it sends a fixed "Android" device name, the
        // OS release string, DeviceUtils' device code and PlatformUtils' usePl value, all read on
        // each call.
        return RxHttp.postForm("/api/Login_capLogin")
            .add("userName", userName)
            .add("captcha", captcha)
            .add("device", "Android")
            .add("deviceSysVersion", Build.VERSION.RELEASE)
            .add("deviceCode", DeviceUtils.getDeviceCode())
            .add("channelId", channelId)
            .add("usePl", PlatformUtils.usePl())
            .add("userNameType", userNameType)
            .toAwaitResponse<LoginInfo>().await()
    }

    /**
     * 登录
     */
    suspend fun userLogin(
        userName: String,
        passWord: String,
        channelId: String,
        imageCaptchaToken: String,
        imageCaptchaCode: String
    ): LoginInfo {
        // Password login posts to the same endpoint as the captcha overload, replacing captcha and
        // userNameType with passWord plus the image-captcha token and code.
        return RxHttp.postForm("/api/Login_capLogin")
            .add("userName", userName)
            .add("passWord", passWord)
            .add("device", "Android")
            .add("deviceSysVersion", Build.VERSION.RELEASE)
            .add("deviceCode", DeviceUtils.getDeviceCode())
            .add("channelId", channelId)
            .add("usePl", PlatformUtils.usePl())
            .add("imageCaptchaToken", imageCaptchaToken)
            .add("imageCaptchaCode", imageCaptchaCode)
            .toAwaitResponse<LoginInfo>().await()
    }

    /**
     * 发送验证码
     */
    suspend fun loginCaptcha(userName: String, userNameType: Int): String {
        // Sends the same userName and userNameType fields as the captcha overload of userLogin and
        // returns the response data as a String.
        return RxHttp.get("/api/Login_loginCaptcha")
            .add("userName", userName)
            .add("userNameType", userNameType)
            .toAwaitResponse<String>().await()
    }

    /**
     * 获取登陆图片验证码信息
     */
    suspend fun loginImageCaptcha(): CaptchaImageBean {
        // Takes no parameters; the parsed CaptchaImageBean is returned as-is.
        return RxHttp.get("/api/ImageCaptca_findImageCaptcha")
            .toAwaitResponse<CaptchaImageBean>().await()
    }

    /**
     * 获取用户信息
     */
    suspend fun getUserInfo(): UserInfo {
        return RxHttp.get("/api/Member_myInfo").toAwaitResponse<UserInfo>().await()
    }


    /**
     * 获取会员
     */
    suspend fun getMyMemberInfo(): VipStateInfo {
        // Coroutine form of the membership query; getMyMemberInfoOb hits the same endpoint.
        return RxHttp.get("/api/Member_myMemberInfo").toAwaitResponse<VipStateInfo>().await()
    }

    /**
     * 获取会员 Ob
     */
    fun getMyMemberInfoOb(): Observable<VipStateInfo> {
        // The request is only sent when the returned Observable is subscribed, so threading and
        // disposal are left to the caller.
        return RxHttp.get("/api/Member_myMemberInfo").toObservableResponse<VipStateInfo>()
    }

    /**
     * 获取账户信息
     */
    suspend fun myAccountInfo(): BalanceInfo {
        return RxHttp.get("api/Tran_myAccountInfo").toAwaitResponse<BalanceInfo>().await()
    }

    /**
     * 获取平台用户作品
     */
    suspend fun myAvatarVideoDrawWorkList(
        workType: Int,
        pageNo: Int,
    ): List<ArtisticDetailBean> {
        // The list is parsed as a MutableList and handed back as a read-only List; pageNo is
        // passed through unchanged.
        return RxHttp.get("api/DrawWork_myAvatarVideoDrawWorkList")
            .add("workType", workType)
            .add("pageNo", pageNo)
            .toAwaitResponse<MutableList<ArtisticDetailBean>>().await()
    }

    /**
     * 获取草稿箱数据
     */
    suspend fun myDraftDrawWorkList(
        pageNo: Int,
        composeWorkType: Int
    ): List<ArtisticDetailBean> {
        return RxHttp.get("api/DrawWork_myDraftDrawWorkList")
            .add("pageNo", pageNo)
            .add("composeWorkType", composeWorkType)
            .toAwaitResponse<MutableList<ArtisticDetailBean>>().await()
    }

    /**
     * 云端作品列表
     */
    suspend fun myDrawWorkList(
        pageNo: Int,
        composeWorkType: Int = 1
    ): List<ArtisticDetailBean> {
        // composeWorkType defaults to 1 when omitted, while myDraftDrawWorkList makes callers pass
        // it.
        return RxHttp
            .get("api/DrawWork_myDrawWorkList")
            .add("pageNo", pageNo)
            .add("composeWorkType", composeWorkType)
            .toAwaitResponse<MutableList<ArtisticDetailBean>>().await()
    }

    /**
     * 修改信息
     */
    suspend fun modifyMyInfo(nickName: String, headLogo: String): String {
        // Both fields always go in the form, so every call sends nickName and headLogo together.
        return RxHttp.postForm("/api/Member_modifyMyInfo")
            .add("nickName", nickName)
            .add("headLogo", headLogo)
            .toAwaitResponse<String>().await()
    }

}
