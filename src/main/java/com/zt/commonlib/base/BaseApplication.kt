/*
 * Publishes the running Application as a static instance and initialises the utility library with
 * it during onCreate. Subclasses add their consent-dependent start-up through the two hooks.
 */
package com.zt.commonlib.base

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * The application base: holds the running instance for code that has no context at hand.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before any subclass code runs, so everything started from onCreate can read it.
        instance = this
        Utils.init(this)
    }

    /** Runs at start when the user has accepted the policy: the place for consent-gated set-up. */
    open fun onUserAgreed() {}

    /** Runs at start while the policy is not accepted yet. */
    open fun onUserNotAgreed() {}

    companion object {
        /**
         * Java reads this as BaseApplication.getInstance(). Reading it before onCreate has run
         * throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var instance: BaseApplication
            private set
    }
}
