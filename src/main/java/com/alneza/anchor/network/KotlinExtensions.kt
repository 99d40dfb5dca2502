/*
 * Turns exceptions from network calls into a numeric code and a user-facing message, and shows
 * messages as toasts. errorMsg first runs handleNetworkException and then overrides its text for
 * HTTP 416, parse and JSON errors. Message text comes from BaseApplication string resources, and
 * an unresolved host also checks connectivity. The show() extensions pass either a Throwable's
 * message or a plain string to ToastUtils.
 */
package com.alneza.anchor.network

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.JsonSyntaxException
import com.zt.commonlib.R
import com.zt.commonlib.base.BaseApplication
import util.ToastUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

/**
 * 获取异常错误码
 */
val Throwable.errorCode: Int
    get() {
        return when (this) {
            is HttpStatusCodeException -> getStatusCode()
            is ParseException -> {
                // Inside ParseException the member errorCode (a string) takes precedence over this
                // extension, so the string code is parsed; a non-numeric code throws
                // NumberFormatException.
                this.errorCode.toInt()
            }
            else -> -1
        }
    }

/**
 * 获取异常错误信息
 */
val Throwable.errorMsg: String
    get() {
        // 针对不同类型的异常进行处理
        val errorMessage = handleNetworkException(this)
        // Status 416 gets a fixed text; any other status, e.g. 500, falls to the generic else text
        // from handleNetworkException. If the chosen text is null, message and then toString() are
        // used.
        return when (this) {
            is HttpStatusCodeException -> {
                when (this.getStatusCode()) {
                    416 -> "请求范围不符合要求"
                    else -> errorMessage
                }
            }
            is ParseException -> this.message ?: this.errorCode
            is JsonSyntaxException -> "数据解析失败,请稍后再试"
            else -> errorMessage
        } ?: message ?: toString()
    }

/**
 * 网络异常统一处理
 */
fun <T> handleNetworkException(throwable: T): String? {
    // Every branch yields a resource string, so the assertion after the when never sees null.
    return when (throwable) {
        // 无法解析主机
        is UnknownHostException -> {
            // An unresolved host reads as no network when no network is active, and as a
            // network error when one is.
            if (!isNetworkConnected(BaseApplication.instance)) {
                BaseApplication.instance.getString(R.string.comm_notify_no_network)
            } else {
                BaseApplication.instance.getString(R.string.comm_network_error)
            }
        }
        // 网络访问超时
        is SocketTimeoutException, is TimeoutException -> {
            BaseApplication.instance.getString(R.string.comm_time_out_please_try_again_later)
        }
        // 连接异常
        is ConnectException -> {
            BaseApplication.instance.getString(R.string.comm_esky_service_exception)
        }
        // 其他异常
        else -> {
            BaseApplication.instance.getString(R.string.comm_network_not_find)
        }
    }!!
}

/**
 * 网络是否连接
 */
private fun isNetworkConnected(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    // No active network (null info) counts as disconnected.
    return networkInfo?.isAvailable ?: false
}

/**
 * Shows the resolved errorMsg, never the raw exception message directly.
 */
fun Throwable.show() {
    errorMsg.show()
}

fun String.show() {
    ToastUtils.show(this)
}
