/*
 * Exercises the login screen under Robolectric against ServerRule's local server. It covers
 * opening the privacy page from a span in the terms text, logging in with an SMS code, and the
 * client-side checks that run before any code is requested. It also covers what happens when the
 * stored session is no longer accepted. The server exposes the last code it issued for a phone,
 * which lets the login test enter first a wrong code and then the right one. Stored user state is
 * read and staged through PrefsHelper.
 */
package com.alneza.anchor.ui.login

import com.alneza.anchor.idleUntil
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alneza.anchor.R
import com.alneza.anchor.ServerRule
import com.alneza.anchor.ui.main.MainActivity
import com.alneza.anchor.ui.sound.MineSoundSelectActivity
import com.alneza.anchor.ui.web.SystemWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import prefs.PrefsHelper
import java.util.concurrent.TimeUnit

/** The terms pages, the phone-code login and a lost session, through the login screen. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule val rule = ServerRule()
    private val phone = "13900139000"


    /**
     * Each call builds a fresh LoginActivity through setup, so it is created, started and resumed.
     */
    private fun login() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /**
     * Waits until the latest toast equals the activity's resolved string for the given resource
     * id.
     */
    private fun toast(login: LoginActivity, id: Int) = idleUntil { ShadowToast.getTextOfLatestToast() == login.getString(id) }

    @Test
    fun privacyLinkOpensThePolicyPage() {
        val login = login()
        val text = login.findViewById<TextView>(R.id.tv_rule)
        (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java).last().onClick(text)
        var next: Intent? = null
        idleUntil { next = shadowOf(login).nextStartedActivity; next != null }
        assertEquals(SystemWebViewActivity::class.java.name, next!!.component!!.className)
        assertTrue(next!!.getStringExtra("url")!!.contains("pages/privacy.html"))
        // Also fetches the page straight from the rule's server, to show that it serves the policy
        // text at that path.
        assertTrue(java.net.URL(rule.server.baseUrl() + "pages/privacy.html").readText().contains("隐私政策"))
        val web = Robolectric.buildActivity(SystemWebViewActivity::class.java, next).setup().get()
        // The web screen loads exactly the url it was given.
        assertEquals(next!!.getStringExtra("url"), shadowOf(web.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
        assertEquals(login.getString(R.string.app_privacy_policy2), web.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        web.findViewById<View>(R.id.btn_close).performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun logsInWithTheSmsCode() {
        val login = login()
        login.findViewById<EditText>(R.id.et_phone).setText(phone)
        // iv_agree ticks the consent. Without it the send click is refused, as
        // eachCheckStopsBeforeAnyRequest shows.
        login.findViewById<View>(R.id.iv_agree).performClick()
        val send = login.findViewById<TextView>(R.id.btn_captcha)
        send.performClick()
        toast(login, R.string.text_user_verification_success)
        assertFalse(send.isEnabled)
        // After sending, the button shows a countdown in seconds and stays disabled.
        assertTrue(send.text.matches(Regex("\\d+s")))
        val code = login.findViewById<EditText>(R.id.et_captcha)
        // Picks a code that surely differs from the real one: 000001 if the server issued 000000,
        // otherwise 000000.
        code.setText(if (rule.server.lastSmsCode(phone) == "000000") "000001" else "000000")
        login.findViewById<View>(R.id.btn_login).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        code.setText(rule.server.lastSmsCode(phone))
        login.findViewById<View>(R.id.btn_login).performClick()
        // Success is detected by a stored positive userId, and then a non-empty sessionId.
        idleUntil { PrefsHelper.getLong("userId") > 0 }
        assertFalse(PrefsHelper.getString("sessionId").isNullOrEmpty())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // After the dialog, the login screen finishes and starts MainActivity.
        idleUntil { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachCheckStopsBeforeAnyRequest() {
        val login = login()
        val phoneField = login.findViewById<EditText>(R.id.et_phone)
        val send = login.findViewById<View>(R.id.btn_captcha)
        // The order is empty phone, then a malformed five-digit phone, then missing consent.
        send.performClick()
        toast(login, R.string.text_user_login_phone_hint)
        phoneField.setText("12345")
        send.performClick()
        toast(login, R.string.text_user_login_phone_format_hint)
        phoneField.setText(phone)
        send.performClick()
        toast(login, R.string.text_user_consent_agreement)
        // Every refusal stopped before the request, so the server never issued a code for this
        // phone.
        assertNull(rule.server.lastSmsCode(phone))
    }

    @Test
    fun lostSessionReturnsToLogin() {
        rule.login(phone)
        // Replaces the valid session id with one the server does not know.
        PrefsHelper.putString("sessionId", "gone")
        val screen = Robolectric.buildActivity(MineSoundSelectActivity::class.java).setup().get()
        // The screen's load is rejected. The stored userId is cleared, LoginActivity is started
        // with FLAG_ACTIVITY_NEW_TASK, and the screen finishes.
        idleUntil { PrefsHelper.getLong("userId") <= 0 }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(screen.isFinishing)
    }
}
