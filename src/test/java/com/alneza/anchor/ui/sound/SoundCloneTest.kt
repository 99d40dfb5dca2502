/*
 * Walks the voice-clone flow under Robolectric: the protocol screen, page one of
 * SoundCloneCreationActivity (name, sex, avatar), and page two, where five lines are recorded in
 * turn. setUp replaces the microphone with a ShadowAudioRecord source that produces a tone or
 * silence at real-time pace. The loud flag chooses between them, so a test can make a line pass or
 * fail. pageTwo and record drive the UI, then wait on the schedule and status texts, which change
 * only after the server's verdict arrives.
 */
package com.alneza.anchor.ui.sound

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.soundclone.SoundCloneCreationTwoFragment
import com.alneza.anchor.R
import com.alneza.anchor.ServerRule
import com.alneza.anchor.network.api.DrawApi
import com.alneza.anchor.utils.recorderlib.recorder.RecorderStates
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import recorderlib.AudioRecorder
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.sin

/** Clone a voice through the protocol screen and the two-page wizard, with sound fed to the microphone. */
@RunWith(RobolectricTestRunner::class)
class SoundCloneTest {
    @get:Rule val rule = ServerRule()
    /**
     * Read on every buffer the audio source fills, so flipping it takes effect on the next read.
     */
    private var loud = true
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        rule.login()
        // Both permissions are granted up front, for recording and for reading the album picture.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES)
        // The picker's double-tap guard keeps the clock time of an earlier test (Robolectric's clock restarts).
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        // Every data source reports a 1000 ms duration and no preparation delay, so any recording
        // or sample URL can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // The microphone hears a 440 Hz tone (or silence) at the pace of real time: 48 kHz, 16 bit, mono.
        var n = 0L
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(b: ByteArray, off: Int, size: Int, blocking: Boolean): Int {
                // 48000 samples/s × 2 bytes is 96 bytes per ms, so sleeping size/96 ms matches
                // real time; for example, 9600 bytes take 100 ms.
                Thread.sleep(size / 96L)
                for (i in 0 until size / 2) {
                    // A peak of 8000 gives a clear tone; with loud off every sample is 0, which
                    // produces the no-sound status in failedLineBlocksNextAndLeavingKeepsADraft.
                    val s = if (loud) (8000 * sin(n++ * 2 * Math.PI * 440 / 48000)).toInt() else 0
                    // Each sample is stored little-endian: the low byte first, then the high byte
                    // from shr 8.
                    b[off + 2 * i] = s.toByte(); b[off + 2 * i + 1] = (s shr 8).toByte()
                }
                // Each read fills the whole requested size, so the recorder never sees a short
                // read.
                return size
            }
        })
    }

    @Test
    fun cloneAVoiceFromProtocolToComplete() {
        val protocol = Robolectric.buildActivity(SoundCloneProtocolActivity::class.java).setup().get()
        protocol.findViewById<View>(R.id.btn_sure).performClick()
        assertEquals(SoundCloneCreationActivity::class.java.name, shadowOf(protocol).nextStartedActivity.component!!.className)
        // Builds its own creation activity through pageTwo, instead of launching the intent that
        // was just checked.
        val a = pageTwo()
        // The second fragment is the recording page; its mediaPlayer is what the playback waits
        // watch.
        val two = a.fragments[1] as SoundCloneCreationTwoFragment
        for (line in 1..5) {
            record(a, line)
            assertEquals(a.getString(R.string.text_audio_record_pass), status(a, line))
            if (line == 1) {
                // "listen" plays the recording through the WAV repair; the example button plays the line's sample.
                a.findViewById<View>(R.id.btn_listening).performClick()
                idleUntil { two.mediaPlayer?.isPlaying == true }
                // Clearing the reference makes the next wait see only the player created by the
                // example button, not the one already playing.
                two.mediaPlayer = null
                item(a, 1).findViewById<View>(R.id.btn_audio_example).performClick()
                idleUntil { two.mediaPlayer?.isPlaying == true }
            }
            if (line < 5) a.findViewById<View>(R.id.btn_next).performClick()
        }
        a.findViewById<View>(R.id.btn_complete).performClick()
        // The confirm label belongs to a dialog, so the test waits until it is shown before
        // tapping it.
        idleUntil { findText(a.window.decorView, a.getString(R.string.text_btn_confirm)) != null }
        findText(a.window.decorView, a.getString(R.string.text_btn_confirm))!!.performClick()
        idle()
        assertTrue(a.isFinishing)
        // Asks the server directly; single() fails unless exactly one clone exists, titled with
        // the name pageTwo typed.
        val clones = runBlocking { DrawApi.getAudioDrawList(1) }
        assertEquals("我的声音", clones.single().workTitle)
    }

    @Test
    fun pageOneNeedsANameAndAnAvatar() {
        val a = Robolectric.buildActivity(SoundCloneCreationActivity::class.java).setup().get()
        a.findViewById<View>(R.id.btn_start_record).performClick()
        // The name is checked first, so with both fields empty only the name toast appears.
        assertEquals(a.getString(R.string.text_enter_name), ShadowToast.getTextOfLatestToast())
        a.findViewById<EditText>(R.id.et_sound_name).setText("我的声音")
        a.findViewById<View>(R.id.btn_start_record).performClick()
        // With a name but no avatar, the avatar check refuses next.
        assertEquals(a.getString(R.string.text_upload_image), ShadowToast.getTextOfLatestToast())
        // Neither refused tap moved the pager off page one.
        assertEquals(0, a.mBinding.viewPager.currentItem)
    }

    @Test
    fun failedLineBlocksNextAndLeavingKeepsADraft() {
        val a = pageTwo()
        // The first recording hears only silence.
        loud = false
        record(a, 1)
        assertEquals("未检测到声音，请靠近麦克风重新录制", status(a, 1))
        a.findViewById<View>(R.id.btn_next).performClick()
        idle()
        assertEquals(a.getString(R.string.text_toast_unfinished_sound), ShadowToast.getTextOfLatestToast())
        assertTrue(schedule(a).endsWith(":1/5"))
        loud = true
        record(a, 1)
        a.finish()
        // Opened again (as "continue" does), the wizard is back on page two with the passed line.
        val screen = Robolectric.buildActivity(SoundCloneCreationActivity::class.java).setup()
        val again = screen.get()
        // All three conditions must hold, because the pager, the schedule and the line status are
        // restored from the draft separately.
        idleUntil { again.mBinding.viewPager.currentItem == 1 && schedule(again).endsWith(":1/5") && status(again, 1).isNotEmpty() }
        assertEquals(again.getString(R.string.text_audio_record_pass), status(again, 1))
        again.findViewById<View>(R.id.btn_next).performClick()
        idleUntil { schedule(again).endsWith(":2/5") }
        // Leaving while recording stops the shared recorder.
        again.findViewById<View>(R.id.btn_audio_record).performClick()
        screen.pause().stop().destroy()
        // AudioRecorder is a single shared instance, so its state can be read here after the
        // activity is gone.
        idleUntil { AudioRecorder.getInstance().state == RecorderStates.RecordState.IDLE }
    }

    /** Page one filled in (name, sex, an avatar from the album), then "next": page two with its first line. */
    private fun pageTwo(): SoundCloneCreationActivity {
        val a = Robolectric.buildActivity(SoundCloneCreationActivity::class.java).setup().get()
        a.findViewById<EditText>(R.id.et_sound_name).setText("我的声音")
        a.findViewById<View>(R.id.btn_sex_woman).performClick()
        a.findViewById<View>(R.id.iv_header).performClick()
        idle()
        // This option lives in the common library's photo popup, hence the other R class.
        a.window.decorView.findViewById<View>(com.zt.commonlib.R.id.item_popupwindows_photo).performClick()
        idle()
        // Writes 64 bytes, 0 to 63, and hands only the file's path to the picker's result
        // listener, as if the file had been chosen from the album.
        val picture = File(app.cacheDir, "me.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = picture.path }))
        // The avatar counts as uploaded once description holds a URL on the server's base address.
        idleUntil { a.viewModel.description.get()!!.startsWith(rule.server.baseUrl()) }
        a.findViewById<View>(R.id.btn_start_record).performClick()
        idleUntil { a.mBinding.viewPager.currentItem == 1 && schedule(a).endsWith(":1/5") }
        return a
    }

    /** Records about 1.6 s on the current line and waits for the server's verdict to show on it. */
    private fun record(a: SoundCloneCreationActivity, line: Int) {
        // Waits until the schedule names this line, so the record taps land on the right one.
        idleUntil { schedule(a).endsWith(":$line/5") }
        // Remembered so that the wait below needs a fresh verdict, for example when re-recording
        // after the no-sound failure.
        val before = status(a, line)
        a.findViewById<View>(R.id.btn_audio_record).performClick()
        // Real time is needed because the source paces audio by wall clock, so about 1.6 s (76800
        // samples) is captured.
        Thread.sleep(1600)
        a.findViewById<View>(R.id.btn_audio_record).performClick()
        idleUntil { status(a, line).isNotEmpty() && status(a, line) != before }
    }

    /**
     * The text ends with ":line/5", e.g. ":2/5" on the second line.
     */
    private fun schedule(a: SoundCloneCreationActivity) = a.findViewById<TextView>(R.id.tv_sound_clone_creation_schedule).text.toString()
    private fun item(a: SoundCloneCreationActivity, line: Int) =
        a.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(line - 1)!!.itemView
    private fun status(a: SoundCloneCreationActivity, line: Int) =
        item(a, line).findViewById<TextView>(R.id.tv_sound_clone_status).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }

    private fun findText(v: View, text: String): View? = when {
        // isShown skips matching labels inside hidden parents, such as dialogs that are not on
        // screen.
        v is TextView && v.text.toString() == text && v.isShown -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Advances the main looper by one second of Robolectric time.
     */
    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    /** Recording, upload and the server's check take a while: up to 30 s. */
    private fun idleUntil(done: () -> Boolean) = com.alneza.anchor.idleUntil(30, done = done)
}
