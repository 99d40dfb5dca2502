/*
 * Exercises the profile settings screen, the nickname editor and the key redemption screen against
 * ServerRule's local server. One long test walks the avatar upload, nickname validation and save,
 * and cache clearing. It then follows the links to other screens and finally stops the server to
 * check the failure path. The other tests cover logout and the key screen's empty and refused
 * inputs. find searches from the last child backwards, so popups added last to the decor view are
 * matched before the screen beneath.
 */
package com.alneza.anchor.ui.setting

import com.alneza.anchor.idleUntil
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alneza.anchor.R
import com.alneza.anchor.ServerRule
import com.alneza.anchor.network.api.UserApi
import com.alneza.anchor.ui.feedback.FeedbackActivity
import com.alneza.anchor.ui.login.LoginActivity
import com.alneza.anchor.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import java.io.File
import java.util.concurrent.TimeUnit

/** Profile settings and redeeming a key, from the app's own screens against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val rule = ServerRule()

    private fun waitFor(what: () -> Boolean) = idleUntil(done = what)

    private fun find(v: View, text: String): View? = if (v is TextView && v.text == text) v
    else (v as? ViewGroup)?.let { g -> (g.childCount - 1 downTo 0).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /** Taps a popup's button by its text (popups are views in the decor view). */
    private fun clickText(a: Activity, text: String) {
        find(a.window.decorView, text)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /**
     * False when no dialog has been shown.
     */
    private fun dialogShows(text: String) = ShadowDialog.getLatestDialog()?.let { find(it.window!!.decorView, text) } != null
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()
    /**
     * Consumes the next started intent, or returns null if there is none.
     */
    private fun next(a: Activity) = shadowOf(a).nextStartedActivity

    @Test
    fun profileAvatarNicknameAndLinks() {
        rule.login()
        val ctl = Robolectric.buildActivity(UserActivity::class.java).setup()
        val user = ctl.get()
        waitFor { text(user, R.id.tv_user_name) == "用户8000" }
        assertEquals("用户8000", text(user, R.id.tv_user_name2))
        assertEquals("V1.0.2", text(user, R.id.tv_app_version))
        // The user id shows as a positive number.
        assertTrue(text(user, R.id.tv_user_id).toLong() > 0)
        // The avatar: the camera badge offers camera or album; a picked picture is uploaded and saved.
        click(user, R.id.iv_camera)
        assertTrue(find(user.window.decorView, "从相册选择") != null)
        val png = File.createTempFile("avatar", ".png").apply { writeBytes(ByteArray(32) { 7 }) }
        // Calls the picker callback directly with one path.
        user.onImageSelected(listOf(png.path), emptyList())
        waitFor { ShadowToast.getTextOfLatestToast() == "修改成功" }
        // The server stored the upload under its /files/ path and set it as headLogo.
        assertTrue(runBlocking { UserApi.getUserInfo() }.headLogo!!.contains("/files/"))
        // The nickname screen: loads the name, refuses an empty one, saves a new one.
        click(user, R.id.layout_nickname)
        val edit = Robolectric.buildActivity(UserEditNameActivity::class.java, next(user)).setup().get()
        waitFor { text(edit, R.id.et_user_name) == "用户8000" }
        // A blank name is refused with a toast.
        edit.findViewById<TextView>(R.id.et_user_name).text = "  "
        click(edit, R.id.btn_complete)
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast())
        edit.findViewById<TextView>(R.id.et_user_name).text = "小安"
        click(edit, R.id.btn_complete)
        // The save ends with a success dialog, and once it is dismissed the editor starts
        // MainActivity.
        waitFor { dialogShows("登录成功") }
        ShadowDialog.getLatestDialog().dismiss()
        ShadowLooper.idleMainLooper()
        assertEquals(MainActivity::class.java.name, next(edit).component!!.className)
        // Pausing and resuming the profile reloads the user, which shows the new name.
        ctl.pause().resume()
        waitFor { text(user, R.id.tv_user_name) == "小安" }
        // Clear cache confirms, empties the cache and reports the size.
        val cached = File(user.cacheDir, "page.json").apply { writeText("{}") }
        click(user, R.id.btnClearCache)
        clickText(user, "确定")
        // The toast reports the freed size after its prefix.
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("已清理 ") == true }
        assertTrue(!cached.exists())
        click(user, R.id.btn_keys)
        assertEquals(KeysExchangeActivity::class.java.name, next(user).component!!.className)
        click(user, R.id.layout_feedback)
        assertEquals(FeedbackActivity::class.java.name, next(user).component!!.className)
        click(user, R.id.btn_user_agreement)
        // Polls until the started intent carries the agreement's name extra.
        waitFor { next(user)?.getStringExtra("name") == "用户服务协议" }
        // With the server gone, saving a name shows the failure, and the screen stays.
        rule.server.stop()
        // Built without an intent, and the name is typed directly.
        val offline = Robolectric.buildActivity(UserEditNameActivity::class.java).setup().get()
        offline.findViewById<TextView>(R.id.et_user_name).text = "小安"
        click(offline, R.id.btn_complete)
        waitFor { dialogShows("服务连接异常，请稍后再试") }
        ShadowDialog.getLatestDialog().dismiss()
        ShadowLooper.idleMainLooper()
        // The editor stays open after the failure.
        assertTrue(!offline.isFinishing)
    }

    @Test
    fun logoutClearsSessionAndOpensLogin() {
        rule.login()
        val user = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        // Waits until the profile is cached in prefs, so that clearing it on logout can be seen.
        waitFor { PrefsHelper.getString("user_info").orEmpty().contains("用户8000") }
        click(user, R.id.layout_logout)
        assertTrue(find(user.window.decorView, "确定要退出登录吗？") != null)
        clickText(user, "退出")
        assertEquals("", PrefsHelper.getString("sessionId").orEmpty())
        assertEquals("", PrefsHelper.getString("user_info").orEmpty()) // the next account's profile is fetched
        assertEquals(LoginActivity::class.java.name, next(user).component!!.className)
    }

    @Test
    fun keyIsRefusedWhenEmptyAndByTheServer() {
        rule.login()
        // Built with an empty intent.
        val keys = Robolectric.buildActivity(KeysExchangeActivity::class.java, Intent()).setup().get()
        click(keys, R.id.btn_complete)
        assertEquals("请输入兑换密钥", ShadowToast.getTextOfLatestToast())
        // The empty-key refusal shows only a toast, and no dialog.
        assertTrue(ShadowDialog.getLatestDialog() == null)
        keys.findViewById<TextView>(R.id.et_keys).text = "ABCD-1234"
        click(keys, R.id.btn_complete)
        // The server refuses the unknown key, and its message shows in a dialog.
        waitFor { dialogShows("密钥无效或已被使用") }
    }
}
