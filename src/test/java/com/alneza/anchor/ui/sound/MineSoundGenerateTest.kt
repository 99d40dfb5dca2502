/*
 * Drives the my-clones screen under Robolectric against the server that ServerRule provides. Each
 * test logs in and usually submits a clone directly through CommonApi and DrawApi with makeClone.
 * It then opens MineSoundGenerateActivity and polls the list with until. In these tests row 0 is
 * the add-new card, so the clone under test sits at adapter position 1, and statusText reads its
 * badge only while the badge is visible. Popups are found as the last child of the decor view, so
 * only the dialog opened most recently can be reached.
 */
package com.alneza.anchor.ui.sound

import com.alneza.anchor.idleUntil
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.sound.ArtisticDetailAdapter
import com.alneza.anchor.R
import com.alneza.anchor.ServerRule
import com.alneza.anchor.network.api.CommonApi
import com.alneza.anchor.network.api.DrawApi
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import event.EventMessage
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import kotlin.math.sin

/** My cloned voices: the list, paying a clone's order (wallet, Alipay) and deleting a failed clone. */
@RunWith(RobolectricTestRunner::class)
class MineSoundGenerateTest {
    /**
     * ServerRule provides login() and a server whose state the tests change through setBalance and
     * failNewestClone.
     */
    @get:Rule
    val rule = ServerRule()
    /**
     * The account passed to the server calls that change the wallet balance and fail a clone.
     */
    private val phone = "13800138000"
    /**
     * Set by open(); every list and popup helper below reads it, so they cannot be used before
     * open().
     */
    private lateinit var screen: ActivityController<MineSoundGenerateActivity>

    /** Submits a clone as the clone wizard does: one 1.5 s tone, uploaded and checked, read for every line. */
    private fun makeClone(title: String) = runBlocking {
        // 24000 16-bit samples fill 48000 bytes, which is 1.5 s at the 16000 Hz rate written in
        // the header.
        val pcm = ByteBuffer.allocate(48000).order(ByteOrder.LITTLE_ENDIAN)
        // Each sample is 8000·sin(0.17·i), well inside the 16-bit range, so the tone is audible
        // but never reaches the limits.
        for (i in 0 until 24000) pcm.putShort((8000 * sin(i * 0.17)).toInt().toShort())
        // This is a standard 44-byte PCM WAV header. The RIFF size 48036 is the 36 header bytes
        // after that field plus 48000 data bytes. It declares format 1, mono, 16000 Hz, a byte
        // rate of 32000 (16000 × 2), block align 2 and 16 bits per sample.
        val head = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(48036)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(16000).putInt(32000)
            .putShort(2).putShort(16).put("data".toByteArray()).putInt(48000)
        // createTempFile gives each call its own path, so repeated clones do not overwrite each
        // other's upload.
        val wav = File.createTempFile("line", ".wav").apply { writeBytes(head.array() + pcm.array()) }
        // The single uploaded URL is reused as the audio of all five lines.
        val url = CommonApi.uploadAudio(wav.path).url
        DrawApi.avatarAudioModelDetect(1, url)
        // Builds five entries with ids 1 to 5, each marked isSuccess 1, and joins them into the
        // JSON array the create call embeds.
        val lines = (1..5).joinToString(",") { """{"audioId":$it,"audioUrl":"$url","isSuccess":1}""" }
        DrawApi.createAvatarAudioModelDrawWork(null, title, "", """{"soundSex":1,"soundCloneInfoDataDtos":[$lines]}""")
    }

    /**
     * Names the awaited step in the timeout message, so a failure shows which wait stalled.
     */
    private fun until(what: String, check: () -> Boolean) = idleUntil(message = { "timed out waiting for $what" }, done = check)

    private fun open() {
        screen = Robolectric.buildActivity(MineSoundGenerateActivity::class.java).setup()
    }

    /**
     * Looked up on every use, so it follows whichever activity open() built last.
     */
    private val list get() = screen.get().findViewById<RecyclerView>(R.id.recyclerView)
    /**
     * findViewHolderForAdapterPosition gives null for rows not yet laid out, so this helper and
     * those after it yield null instead of throwing until the row is bound.
     */
    private fun card(position: Int): View? = list.findViewHolderForAdapterPosition(position)?.itemView
    private fun status(position: Int) = card(position)?.findViewById<TextView>(R.id.tv_sound_clone_status)
    /**
     * Null while the badge is hidden or the row is missing, which lets the waits below tell a
     * shown badge from a gone one.
     */
    private fun statusText(position: Int) = status(position)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /** A view of the popup on top (XPopup hosts it in the decor view). */
    private fun <T : View> popup(id: Int): T = (screen.get().window.decorView as ViewGroup).let {
        // The last decor child is the view added most recently; !! throws when the id is absent,
        // which pay turns into false with runCatching while the dialog is still appearing.
        it.getChildAt(it.childCount - 1).findViewById<T>(id)!!
    }

    private fun popupText(text: String): View {
        val root = screen.get().window.decorView as ViewGroup
        // Searches depth-first for a TextView whose whole text equals text and returns the first
        // match in child order.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Only the top-most decor child is searched, so labels in the activity's own layout are
        // never matched.
        return find(root.getChildAt(root.childCount - 1))!!
    }

    /** Taps the unpaid clone's badge and pays with the given row; the dialog shows price and balance first. */
    private fun pay(row: Int, balance: String) {
        // Position 1 holds the clone; its badge opens the cashier dialog.
        status(1)!!.performClick()
        // Matching the balance text, not just the dialog's presence, makes the wait end only once
        // the current balance is shown, e.g. "50.00" after setBalance.
        until("the pay dialog") { runCatching { popup<TextView>(R.id.tv_cashier_balance).text.contains(balance) }.getOrDefault(false) }
        assertEquals("19.90", popup<TextView>(R.id.tv_pay_money).text.toString())
        // row is a view id inside the dialog, such as R.id.rl_cashier_pay or R.id.rl_ali_pay; it
        // picks the method before the pay button is pressed.
        popup<View>(row).performClick()
        popup<View>(R.id.btn_pay).performClick()
    }

    @Test
    fun listShowsTheAddCardAndReloadsWhenACloneIsSubmitted() {
        rule.login()
        open()
        // Waits until the adapter has bound the add-new card at position 0.
        until("the first page") { list.adapter!!.itemCount >= 1 && card(0) != null }
        assertEquals(View.VISIBLE, card(0)!!.findViewById<View>(R.id.layout_add_new).visibility)
        // With no draft the add-new card opens the clone protocol.
        card(0)!!.performClick()
        // nextStartedActivity removes the intent it returns from the shadow's queue.
        assertEquals(SoundCloneProtocolActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component!!.className)
        // A clone submitted in the wizard reloads the list on return; it waits for payment.
        makeClone("我的声音")
        EventBus.getDefault().post(EventMessage(196614, ""))
        screen.pause().resume()
        // The new clone appears behind the add-new card at position 1, carrying the unpaid badge
        // text.
        until("the new clone") { statusText(1) == "去支付" }
        assertEquals("我的声音", card(1)!!.findViewById<TextView>(R.id.tv_sound_clone_name).text.toString())
    }

    @Test
    fun walletPaymentIsRefusedWithoutBalanceThenTrainsTheClone() {
        rule.login()
        // Submitted before open(), so the first page already contains it.
        makeClone("我的声音")
        open()
        until("the clone") { statusText(1) == "去支付" }
        // The dialog first shows a 0.00 balance, so the wallet payment is refused.
        pay(R.id.rl_cashier_pay, "0.00")
        until("the refusal") { ShadowToast.getTextOfLatestToast() == "余额不足，请选择其他支付方式" }
        // The server balance is raised and the dialog is reopened, so the next pay waits for the
        // 50.00 figure.
        rule.server.setBalance(phone, 50.0)
        pay(R.id.rl_cashier_pay, "50.00")
        // The success dialog closes by itself and the list reloads: training, then done.
        until("training") { statusText(1) == "训练中" }
        until("done") {
            // While the badge is still shown, each poll asks for a pull-to-refresh and sleeps 200
            // ms of real time for the reload. The loop ends when the badge at position 1 is GONE,
            // which the test takes as the finished clone.
            if (statusText(1) != null) screen.get().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            Thread.sleep(200)
            status(1)?.visibility == View.GONE
        }
    }

    @Test
    fun alipayAnswersUnpaid() {
        rule.login()
        makeClone("我的声音")
        open()
        until("the clone") { statusText(1) == "去支付" }
        pay(R.id.rl_ali_pay, "0.00")
        // The test only checks that the toast ends with -6001; afterwards the badge still shows
        // the unpaid text.
        until("the Alipay answer") { ShadowToast.getTextOfLatestToast()?.endsWith("-6001") == true }
        assertEquals("去支付", statusText(1))
    }

    @Test
    fun failedCloneShowsItsReasonAndIsDeletedAfterConfirming() {
        rule.login()
        makeClone("我的声音")
        // Marks the newest clone failed with this reason before the list first loads.
        rule.server.failNewestClone(phone, "录音质量不佳，请重新录制")
        open()
        until("the failed clone") { statusText(1) == "删除" }
        // Tapping the failure area toasts the reason the server stored.
        card(1)!!.findViewById<View>(R.id.layout_sound_clone_fail).performClick()
        assertEquals("录音质量不佳，请重新录制", ShadowToast.getTextOfLatestToast())
        // On a failed clone the badge opens a confirmation popup instead of the cashier.
        status(1)!!.performClick()
        // One second of main-looper time lets the popup attach before popupText searches it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        popupText("删除").performClick()
        // Once the delete is done, only one entry remains: the add-new card.
        until("the list without it") { (list.adapter as ArtisticDetailAdapter).data.size == 1 }
    }
}
