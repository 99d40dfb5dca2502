/*
 * Checks the splash screen's start flow under Robolectric, with no server involved. On a first
 * start the policy dialog shows, and confirming it works only once the agreement is ticked.
 * Confirming then stores the consent and the current version code, and opens login. On a later
 * start with both values already stored, the dialog is skipped and login opens after the splash
 * delay. The second test stages that state by writing the prefs directly.
 */
package com.alneza.anchor.ui.login

import android.view.View
import com.alneza.anchor.R
import com.blankj.utilcode.util.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import prefs.PrefsHelper
import java.util.concurrent.TimeUnit

/** The policy consent on the first start, then the login screen; a later start skips the consent. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstStartAsksForConsentThenOpensLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val decor = splash.window.decorView
        val sure = decor.findViewById<View>(R.id.btn_policy_sure)
        assertNotNull("the policy dialog shows", sure)
        // Without the agreement ticked, confirming does nothing but remind.
        sure.performClick()
        // Advances the main looper one second, so any delayed navigation would already have
        // started.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
        decor.findViewById<View>(R.id.btn_agree).performClick()
        sure.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(PrefsHelper.getBoolean("key_user_agreement"))
        // The consent is stored together with the app's current version code.
        assertEquals(AppUtils.getAppVersionCode(), PrefsHelper.getInt("next_app_version_code"))
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun laterStartWithConsentSkipsTheDialog() {
        // Stages the prefs that the first test leaves behind.
        PrefsHelper.putBoolean("key_user_agreement", true)
        PrefsHelper.putInt("next_app_version_code", AppUtils.getAppVersionCode())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(splash.window.decorView.findViewById<View>(R.id.btn_policy_sure))
        // Advances the looper three seconds so the splash's delayed navigation runs.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
