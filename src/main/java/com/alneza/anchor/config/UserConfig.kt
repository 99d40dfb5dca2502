/*
 * Keeps the login session and a cached user profile in preferences, and fetches the profile and
 * membership state over the network. The login state is the pair of userId and sessionId:
 * saveLoginInfo writes it, clearLoginInfo removes it, and isLoggedIn and checkLogin read it. The
 * profile JSON under "user_info" is read by configCacheUserInfo and configUserInfoByNet, and each
 * successful network fetch rewrites it. The network functions launch in the scope passed in, or
 * else in the activity's lifecycleScope. They run the request on IO and switch to Main for the
 * progress dialog and callbacks.
 */
package com.alneza.anchor.config

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.maning.mndialoglibrary.MProgressDialog
import com.alneza.anchor.bean.LoginInfo
import com.alneza.anchor.bean.UserInfo
import com.alneza.anchor.bean.VipStateInfo
import com.alneza.anchor.network.LoginFactory
import com.alneza.anchor.network.api.UserApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.DeleteResult
import prefs.PrefsHelper

/**
 * 判断是否登录
 */
fun isLoggedIn(block: (Boolean) -> Unit) {
    val sessionId = PrefsHelper.getString("sessionId")
    val userId = PrefsHelper.getLong("userId")
    // Both values must be valid, so a stored session id with a userId of 0 still counts as logged
    // out.
    val isLoggedIn = !sessionId.isNullOrEmpty() && userId > 0L

    block(isLoggedIn)
}


/**
 * 登录校验
 */
inline fun checkLogin(crossinline block: (Boolean) -> Unit) {
    PrefsHelper.getString("sessionId").orEmpty().let { sessionId ->
        PrefsHelper.getLong("userId").let { userId ->
            if (sessionId.isNotEmpty() && userId > 0L) {
                true
            } else {
                // When the session is missing, this starts the login flow, but block still
                // receives false at once rather than after login finishes.
                LoginFactory().login()
                false
            }
        }
    }.also {
        block(it)
    }
}

/**
 * 配置用户信息缓存
 */
inline fun configCacheUserInfo(crossinline block: (UserInfo) -> Unit) {
    PrefsHelper.getString("user_info").let { json ->
        if (!TextUtils.isEmpty(json)) {
            // If no JSON is cached, block is never called, and a parse failure throws to the
            // caller.
            block(JSON.parseObject(json, object : TypeReference<UserInfo>() {}))
        }
    }
}

/**
 * 配置用户信息网络
 */
fun configUserInfoByNet(
    context: Context,
    scope: CoroutineScope? = null,
    initCache: Boolean = false,
    showLoading: Boolean = true,
    block:UserInfo.() -> Unit,
    error: ((DeleteResult) -> Unit)? = null
)  = ( scope ?: ( context as? FragmentActivity )?.lifecycleScope ?: throw IllegalArgumentException("Scope must be provided if context is not a FragmentActivity") ).launch {
    // An explicit scope wins; a plain Context with no scope throws IllegalArgumentException before
    // anything is launched.
    try {
        // With initCache false, a readable cached profile is delivered and no request is made;
        // true forces a fetch.
        if (!initCache) {
            val json = PrefsHelper.getString("user_info")
            if (!TextUtils.isEmpty(json)) {
                // A parse failure, or a null result failing the !! check, is caught below and
                // falls through to the network request.
                try {
                    val userInfo = JSON.parseObject(json, object : TypeReference<UserInfo>() {})
                    // 在主线程中执行块
                    withContext(Dispatchers.Main) {
                        block(userInfo!!)
                    }
                    return@launch
                } catch (e: Exception) {
                    // 缓存不可用时继续走网络请求
                }
            }
        }
        if (showLoading) withContext(Dispatchers.Main) {
            MProgressDialog.showProgress(context)
        }
        // 执行网络请求
        withContext(Dispatchers.IO) { UserApi.getUserInfo() }.apply {
            // 在主线程中执行块
            withContext(Dispatchers.Main) {
                if (showLoading) MProgressDialog.dismissProgress()
                // The fresh profile is cached before block runs, so later calls with initCache
                // false get it.
                PrefsHelper.putString("user_info", JSON.toJSONString(this@apply))
                block()
            }
        }
    } catch (e: Exception) {
        // 处理异常错误回调
        withContext(Dispatchers.Main) {
            // The dialog is dismissed on failure too, and the exception is passed on wrapped in
            // DeleteResult.
            if (showLoading) MProgressDialog.dismissProgress()
            error?.invoke(DeleteResult(e))
        }
    }
}

fun saveLoginInfo(loginInfo: LoginInfo) {
    // The id is stored as a Long to match the getLong reads in isLoggedIn and checkLogin.
    PrefsHelper.putLong("userId", loginInfo.id.toLong())
    PrefsHelper.putString("sessionId", loginInfo.sessionId)
}

fun clearLoginInfo() {
    PrefsHelper.remove("userId")
    PrefsHelper.remove("sessionId")

    // Logging out also drops these cached entries along with the session, so the next account's
    // profile is fetched.
    PrefsHelper.remove("main_video_draw_bean")
    PrefsHelper.remove("user_info")
}

fun configVipState(
    context: Context,
    scope: CoroutineScope? = null,
    showLoading: Boolean = true,
    block: VipStateInfo.() -> Unit,
    error: ((DeleteResult) -> Unit)? = null
) {
    (scope ?: (context as? FragmentActivity)?.lifecycleScope ?: throw IllegalArgumentException("Scope must be provided if context is not a FragmentActivity"))
        .launch {
            try {
                if (showLoading) withContext(Dispatchers.Main) { MProgressDialog.showProgress(context) }
                // This reads and writes no cache, so every call makes a network request.
                withContext(Dispatchers.IO) { UserApi.getMyMemberInfo() }.apply {
                    withContext(Dispatchers.Main) {
                        if (showLoading) MProgressDialog.dismissProgress()
                        block()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    if (showLoading) MProgressDialog.dismissProgress()
                    error?.invoke(DeleteResult(e))
                }
            }
        }
}
