package com.zt.commonlib.base

/** What the app does when the server says the session is gone. */
interface LoginHandler {
    /** Forgets the stored login; true when done. */
    fun clearUserInfo(): Boolean

    /** Shows the login screen; false when there is no screen to start it from. */
    fun login(): Boolean
}
