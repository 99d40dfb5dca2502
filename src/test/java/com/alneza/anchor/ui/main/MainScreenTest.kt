/*
 * Drives the home screen, which makes an avatar video from three picks: a figure, a voice and a
 * text. The picks are delivered as EventBus messages under the codes the other screens use, not
 * through those screens. figure() builds a real finished figure on the local server: it funds the
 * wallet, buys a membership, uploads a video and waits out the training. The first test submits
 * through to the success screen and checks the work on the server. The second walks each missing
 * or bad pick and its toast. The third covers the text editor's 4000-character cap and how the
 * text is handed back.
 */
package com.alneza.anchor.ui.main

import com.alneza.anchor.idleUntil
import android.app.Activity
import android.content.Intent
import android.view.View
import com.alibaba.fastjson.JSON
import com.alneza.anchor.R
import com.alneza.anchor.ServerRule
import com.alneza.anchor.bean.ArtisticDetailBean
import com.alneza.anchor.bean.DrawStyleBean
import com.alneza.anchor.network.api.CommonApi
import com.alneza.anchor.network.api.DrawApi
import com.alneza.anchor.network.api.OrderApi
import com.alneza.anchor.ui.album.MinePhotoAlbumActivity
import com.alneza.anchor.ui.sound.MineSoundSelectActivity
import com.alneza.anchor.ui.text.TextCreationActivity
import com.alneza.anchor.ui.video.VideoCraftSuccessActivity
import event.EventMessage
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** Making an avatar video from the home screen, and writing its text. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val rule = ServerRule()

    private val voice = DrawStyleBean().apply { drawStyleId = 3001L; styleName = "知性女声" }


    /**
     * Sends data under the given code on the default EventBus, which is how the picks reach
     * MainActivity here.
     */
    private fun post(code: Int, data: Any) = EventBus.getDefault().post(EventMessage(code, data))

    /**
     * Returns null when nothing was started. Each call consumes the started intent.
     */
    private fun className(a: Activity): String? = shadowOf(a).nextStartedActivity?.component?.className

    /** Taps a button that first asks to confirm the disclaimer, and confirms it. */
    private fun tapAndConfirm(a: Activity, button: View) {
        button.performClick()
        // Lets the disclaimer popup appear before its confirm button is looked up in the decor
        // view.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        a.window.decorView.findViewById<View>(R.id.tv_confirm).performClick()
    }

    /**
     * Submits, waits for any toast, and returns its text. It then resets ShadowToast so the next
     * call cannot read a stale toast.
     */
    private fun toastAfterSubmit(main: MainActivity): String? {
        tapAndConfirm(main, main.mBinding.tvTitle)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()?.toString().also { ShadowToast.reset() }
    }

    /** A finished figure of the logged-in member, as the album screen posts it (the album test makes one). */
    private fun figure(): ArtisticDetailBean = runBlocking {
        // Funds the wallet, then creates member order 601 and pays it from the wallet.
        rule.server.setBalance("13800138000", 100.0)
        OrderApi.walletPayTran(OrderApi.payMemberOrderForTran(OrderApi.createMemberOrder(601).orderNumber).tranOrderId)
        val video = File.createTempFile("figure", ".mp4").apply { writeBytes(ByteArray(64) { 1 }) }
        // Creates a figure work of type 2032 from an uploaded 64-byte video.
        DrawApi.createAvatarVideoModelDrawWork(null, "形象", CommonApi.uploadVideo(video.path).url, 2032)
        Thread.sleep(3200) // the server trains a figure for 3 s
        DrawApi.myAvatarVideoModelDrawWorkList(2032, 1)[0].apply {
            // Attaches the figure's style as JSON in styleConfigData, the field the home screen
            // checks.
            styleConfigData = JSON.toJSONString(DrawApi.myAvatarVideoModelDrawStyle(drawWorkId))
        }
    }

    @Test
    fun makesAVideoFromFigureVoiceAndText() {
        rule.login()
        val fig = figure()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val b = main.mBinding
        // The figure slot asks for the disclaimer first, while the voice slot opens its screen
        // directly.
        tapAndConfirm(main, b.layoutTop)
        assertEquals(MinePhotoAlbumActivity::class.java.name, className(main))
        b.layoutMiddle.performClick()
        assertEquals(MineSoundSelectActivity::class.java.name, className(main))

        post(65538, fig)
        post(196609, voice)
        post(262145, "大家好，欢迎来到直播间")
        assertEquals("知性女声", b.tvOne.text.toString())
        // Once the text is set, ivThird is hidden.
        assertEquals(View.GONE, b.ivThird.visibility)
        assertTrue("submit turns active", b.tvTitle.isClickable)
        // ivBack previews the figure's video in the screen's player.
        b.ivBack.performClick()
        assertEquals(fig.workVideoUrl, main.player.currentMediaItem!!.localConfiguration!!.uri.toString())

        tapAndConfirm(main, b.tvTitle)
        var next: Intent? = null
        idleUntil { shadowOf(main).nextStartedActivity?.also { next = it } != null }
        assertEquals(VideoCraftSuccessActivity::class.java.name, next!!.component!!.className)
        // After a successful submit the picks are cleared and submit goes inactive again.
        assertEquals("picks reset", View.VISIBLE, b.tvThree.visibility)
        assertEquals(View.VISIBLE, b.ivThird.visibility)
        assertFalse(b.tvTitle.isClickable)
        // Type 2025 lists avatar videos. Exactly one exists, with status 100 and the posted text.
        val work = runBlocking { DrawApi.myAvatarVideoDrawWorkList(2025, 1) }.single()
        assertEquals(100, work.workResultStatus)
        assertEquals("大家好，欢迎来到直播间", work.workText)

        val craft = Robolectric.buildActivity(VideoCraftSuccessActivity::class.java, next).setup().get()
        craft.mBinding.btnLook.performClick()
        assertTrue(craft.isFinishing)
        craft.mBinding.ivMine.performClick()
        assertEquals(MineActivity::class.java.name, className(craft))

        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A new MainActivity restores the figure picked earlier.
        assertEquals("the figure is kept for the next start", fig.drawWorkId, again.viewModel.artisticDetail.value!!.drawWorkId)
    }

    @Test
    fun eachMissingPickStopsWithItsToastAndRefusalsShow() {
        rule.login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The checks run in this order: figure, its video, its style config, voice, then text.
        val s = { id: Int -> main.getString(id) }
        assertEquals(s(R.string.text_toast_select_digital), toastAfterSubmit(main))
        post(65538, ArtisticDetailBean().apply { drawWorkId = 7L })
        main.mBinding.ivBack.performClick()
        assertEquals(s(R.string.text_toast_no_video), ShadowToast.getTextOfLatestToast())
        // A figure without styleConfigData fails the style check.
        assertEquals(s(R.string.text_toast_select_digital_error), toastAfterSubmit(main))
        // Style 999 passes the client checks, and only the server refuses it at submit.
        post(65538, ArtisticDetailBean().apply { drawWorkId = 7L; styleConfigData = """{"avatarDrawStyleId":999}""" })
        assertEquals(s(R.string.text_toast_select_voice_style), toastAfterSubmit(main))
        post(196609, voice)
        assertEquals(s(R.string.text_toast_enter_text_or_file), toastAfterSubmit(main))
        post(262145, "你好")
        // The server refuses a figure that is not the user's own: its message shows and nothing opens.
        assertEquals("请先选择数字人形象", toastAfterSubmit(main))
        assertNull(shadowOf(main).nextStartedActivity)
        // The text pick survives the refusal.
        assertEquals("你好", main.mBinding.tvTwo.text.toString())
    }

    @Test
    fun textScreenCapsAt4000AndHandsTheTextBack() {
        // Runs without logging in.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        post(262145, "旧文案")
        main.mBinding.flContainer.performClick()
        val text = Robolectric.buildActivity(TextCreationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val t = text.mBinding
        assertEquals("opens with the current text", "旧文案", t.etText.text.toString())
        // The counter shows the length of the opening text, 3.
        assertEquals("3", t.tvConfirm.text.toString())
        t.etText.setText("字".repeat(4005))
        // Setting 4005 characters keeps 4000, so the field truncates rather than refusing the
        // input.
        assertEquals(4000, t.etText.text.length)
        assertEquals("4000", t.tvConfirm.text.toString())
        t.etText.setText("新的文案")
        // tvTitle confirms. The home screen then shows the new text and hides tvThree.
        t.tvTitle.performClick()
        assertTrue(text.isFinishing)
        assertEquals("新的文案", main.mBinding.tvTwo.text.toString())
        assertEquals(View.GONE, main.mBinding.tvThree.visibility)
    }
}
