/*
 * DeleteResult derives a code from the throwable. When that code is SESSION_GONE_CODE and
 * ActivityRegistry holds a requestFactory, it clears the stored user and starts login. The result
 * is returned either way.
 */
package com.zt.commonlib.base

import registry.ActivityRegistry
import result.DeleteResult

/**
 * Turns a failed request into the error object the view models read, and sends the user back to
 * the login screen when the server says the session is gone.
 */
class DefaultErrorHandler {

    fun handle(throwable: Throwable): DeleteResult {
        val result = DeleteResult(throwable)
        if (result.code == SESSION_GONE_CODE) {
            ActivityRegistry.get().requestFactory?.let { loginHandler ->
                loginHandler.clearUserInfo()
                loginHandler.login()
            }
        }
        return result
    }

    companion object {
        /** The reply code of a call made with a session the server no longer knows. */
        const val SESSION_GONE_CODE = -10
    }
}
