/*
 * Drives the feedback screens under Robolectric against the local server that ServerRule provides.
 * The first test goes from the profile to the list, creates a feedback with a picture, and then
 * follows it back into the paged list and the detail screen. The second test checks the submit
 * validation and the four-picture limit. Helpers find views by their visible text with a
 * depth-first walk of the view tree and read TextViews by id. Wherever the screen waits on the
 * server, the helpers poll a condition through idleUntil. Each test logs in through the rule
 * before opening any screen.
 */
package com.alneza.anchor.ui.feedback

import com.alneza.anchor.idleUntil
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alneza.anchor.R
import com.alneza.anchor.ServerRule
import com.alneza.anchor.network.api.CommonApi
import com.alneza.anchor.ui.setting.UserActivity
import adapter.FeedbackAdapter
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
import java.io.File
import java.util.concurrent.TimeUnit

/** My feedback list, a new feedback (type, text, pictures) and its detail, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @get:Rule
    val rule = ServerRule()

    /**
     * Every wait on server-driven UI in this class goes through this wrapper around idleUntil.
     */
    private fun waitFor(what: () -> Boolean) = idleUntil(done = what)

    /**
     * Searches depth-first with children in order and returns the first TextView whose text equals
     * text exactly, or null. A view that is neither a matching TextView nor a ViewGroup ends that
     * branch.
     */
    private fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /**
     * True only when a latest dialog exists and its decor view holds the text. A null latest
     * dialog yields false rather than throwing.
     */
    private fun dialogShows(text: String) = ShadowDialog.getLatestDialog()?.let { find(it.window!!.decorView, text) } != null
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    private fun rv(a: Activity, id: Int) = a.findViewById<RecyclerView>(id)
    /**
     * Returns null until the RecyclerView has a holder for position i, so callers poll it with
     * waitFor rather than asserting at once.
     */
    private fun row(a: Activity, id: Int, i: Int): View? = rv(a, id).findViewHolderForAdapterPosition(i)?.itemView
    /**
     * Writes a 32-byte temp file with a .png suffix and returns its path, which the picker
     * callback accepts as a picture.
     */
    private fun png() = File.createTempFile("pic", ".png").apply { writeBytes(ByteArray(32) { 7 }) }.path

    /**
     * Starts the new-feedback screen with a position extra. It defaults to 0, the value the list
     * screen sends, and the validation test passes -1.
     */
    private fun openNew(position: Int = 0) = Robolectric.buildActivity(
        FeedBackNewActivity::class.java, Intent().putExtra("position", position)).setup().get()

    @Test
    fun fromProfileSubmitWithPictureIsListedPagedAndShownInDetail() {
        rule.login()
        // Seeds ten earlier feedbacks through the API, so that with the new one the list holds 11
        // and needs a second page.
        runBlocking { repeat(10) { CommonApi.addFeedBack("产品建议", "#产品建议#早先的反馈 $it 号", "") } }
        val user = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        user.findViewById<View>(R.id.layout_feedback).performClick()
        // Builds the list screen from the intent the profile screen started. The controller is
        // kept so the screen can be paused and resumed later.
        val ctl = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(user).nextStartedActivity).setup()
        val list = ctl.get()
        waitFor { rv(list, R.id.recyclerView).adapter!!.itemCount >= 10 }
        list.findViewById<View>(R.id.bottom_linear).performClick()
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(0, intent.getIntExtra("position", -1))
        val new = Robolectric.buildActivity(FeedBackNewActivity::class.java, intent).setup().get()
        assertEquals("新建反馈", new.title)
        waitFor { row(new, R.id.type_list, 1) != null }
        row(new, R.id.type_list, 1)!!.performClick()
        new.findViewById<TextView>(R.id.ed_content).text = "导出的视频没有声音，请帮忙看看"
        // The counter shows the typed length over the 200 limit. The text has 15 characters (5 + 4
        // + the comma + 5), which gives 15/200.
        assertEquals("15/200", text(new, R.id.tv_content_num))
        // The add tile offers camera or album; the picked picture is uploaded with its progress.
        waitFor { row(new, R.id.recyclerview_image, 0) != null }
        row(new, R.id.recyclerview_image, 0)!!.performClick()
        assertTrue(find(new.window.decorView, "从相册选择") != null)
        // Calls the picker callback directly with one path and an empty second list, instead of
        // going through the camera or the album.
        new.onImageSelected(listOf(png()), emptyList())
        waitFor { dialogShows("上传成功") }
        // The submit action sits on the tv_title view.
        new.findViewById<View>(R.id.tv_title).performClick()
        waitFor { dialogShows("提交成功，感谢您的反馈") }
        // The screen is checked as finished only after the success dialog is dismissed and the
        // main looper has idled.
        ShadowDialog.getLatestDialog().dismiss()
        ShadowLooper.idleMainLooper()
        assertTrue(new.isFinishing)
        // Event 528400 reloads the list on its next resume; the 11th entry is on page 2.
        ctl.pause().resume()
        val items = rv(list, R.id.recyclerView)
        // The newest entry comes first, and its content is prefixed with the chosen type in #type#
        // form.
        waitFor { row(list, R.id.recyclerView, 0)?.let { text(it, R.id.tv_content) } == "#产品建议#导出的视频没有声音，请帮忙看看" }
        assertEquals("产品建议", text(row(list, R.id.recyclerView, 0)!!, R.id.tv_title))
        assertEquals("待回复", text(row(list, R.id.recyclerView, 0)!!, R.id.tv_reply))
        // Each pass scrolls to the current last row, which asks for the next page, until the
        // end-of-data footer text appears.
        waitFor { items.scrollToPosition(items.adapter!!.itemCount - 1); find(items, "没有更多了") != null }
        // 10 seeded entries plus 1 new one gives 11, so both pages were merged into the adapter's
        // data.
        assertEquals(11, (items.adapter as FeedbackAdapter).data.size)
        items.scrollToPosition(0)
        waitFor { row(list, R.id.recyclerView, 0) != null }
        row(list, R.id.recyclerView, 0)!!.performClick()
        val detail = Robolectric.buildActivity(FeedBackDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("#产品建议#导出的视频没有声音，请帮忙看看", text(detail, R.id.tv_content))
        // The creation time is shown as yyyy-MM-dd HH:mm.
        assertTrue(text(detail, R.id.tv_create_time).matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")))
        // The feedback has no reply yet, so the reply block is hidden.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.reply_layout).visibility)
        waitFor { row(detail, R.id.recyclerView, 0) != null }
        row(detail, R.id.recyclerView, 0)!!.findViewById<View>(R.id.ivImage).performClick()
        ShadowLooper.idleMainLooper()
        // Tapping the picture opens a viewer whose counter reads 1/1 for the single uploaded
        // picture.
        assertTrue(find(detail.window.decorView, "1/1") != null)
    }

    @Test
    fun submitChecksAndThePictureLimit() {
        rule.login()
        // Position -1 selects no type, so submit stops at the type check.
        val untyped = openNew(-1)
        untyped.findViewById<View>(R.id.tv_title).performClick()
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast())
        // The checks run in the order type, empty content, then minimum length. Each click shows
        // only the toast of the first check that fails.
        val new = openNew()
        val submit = new.findViewById<View>(R.id.tv_title)
        submit.performClick()
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast())
        new.findViewById<TextView>(R.id.ed_content).text = "  太短了  "
        submit.performClick()
        assertEquals("问题描述不能少于10个字", ShadowToast.getTextOfLatestToast())
        // None of the three refused submits has shown a dialog.
        assertTrue(ShadowDialog.getLatestDialog() == null)
        // Four pictures fill the grid, so position 4 is the add tile after them.
        new.onImageSelected(List(4) { png() }, emptyList())
        waitFor { dialogShows("上传成功") }
        waitFor { row(new, R.id.recyclerview_image, 4) != null }
        // At the limit, tapping the add tile toasts instead of offering the camera-or-album
        // choice.
        row(new, R.id.recyclerview_image, 4)!!.performClick()
        assertEquals("最多只能上传4张图片", ShadowToast.getTextOfLatestToast())
        assertTrue(find(new.window.decorView, "从相册选择") == null)
    }
}
