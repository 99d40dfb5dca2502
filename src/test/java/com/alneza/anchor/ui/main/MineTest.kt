/*
 * Tests the user's own page, MineActivity, and a single work's page against the local server.
 * makeWorks logs in, buys a membership, trains a figure and creates n avatar videos, and can wait
 * until the server finishes them. serverWorks reads back the titles the server holds, so deletions
 * are checked at the source. item forces a measure and a layout before it fetches a row, so that
 * view holders exist for the asked positions. clickText searches from the last child backwards, so
 * popups added last to the decor view are found before the screen beneath.
 */
package com.alneza.anchor.ui.main

import com.alneza.anchor.idleUntil
import android.app.Activity
import android.content.ContentUris
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alneza.anchor.R
import com.alneza.anchor.ServerRule
import com.alneza.anchor.network.api.CommonApi
import com.alneza.anchor.network.api.DrawApi
import com.alneza.anchor.network.api.OrderApi
import com.alneza.anchor.ui.setting.UserActivity
import com.alneza.anchor.ui.video.VideoFileDetailsActivity
import com.alneza.anchor.ui.vip.VipActivity
import com.google.android.exoplayer2.ui.PlayerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit

/** My page and a work's page, against the server replacement with works made there. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    @get:Rule
    val rule = ServerRule()

    private fun waitFor(what: () -> Boolean) = idleUntil(done = what)

    /** A member with a finished figure makes [n] avatar videos (processing for 3 s on the server). */
    private fun makeWorks(n: Int, waitDone: Boolean) = runBlocking {
        rule.login()
        rule.server.setBalance("13800138000", 100.0)
        OrderApi.walletPayTran(OrderApi.payMemberOrderForTran(OrderApi.createMemberOrder(601).orderNumber).tranOrderId)
        val video = File.createTempFile("figure", ".mp4").apply { writeBytes(ByteArray(64) { 1 }) }
        val figure = DrawApi.createAvatarVideoModelDrawWork(null, "形象", CommonApi.uploadVideo(video.path).url, 2032)
        Thread.sleep(3100)
        // Each video uses the figure's style id. The voice id 3001 matches the one MainScreenTest
        // posts.
        val style = DrawApi.myAvatarVideoModelDrawStyle(figure.drawWorkId)!!.avatarDrawStyleId
        // Works are titled 作品0 to 作品(n-1) in creation order.
        repeat(n) { DrawApi.createAvatarVideoDrawWork(style, 3001, 0, null, 1f, 100, "作品$it", null, 2025) }
        // Without this wait the works are still processing on the server.
        if (waitDone) Thread.sleep(3100)
    }

    private fun serverWorks() = runBlocking { DrawApi.myAvatarVideoDrawWorkList(2025, 1).map { it.workTitle } }

    private fun openMine(): Pair<MineActivity, RecyclerView> {
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        return mine to mine.findViewById(R.id.recyclerView)
    }

    /**
     * Counts the adapter's data rather than laid-out rows, so it includes pages loaded beyond the
     * visible area.
     */
    private fun count(list: RecyclerView) = (list.adapter as app.artistic.ArtisticDrawListAdapter).data.size

    private fun item(list: RecyclerView, i: Int): View {
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        // Forces a 1080 by 4000 pixel layout. Without it the holder lookup could return null and
        // the !! would throw.
        list.measure(exactly(1080), exactly(4000))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Taps the popup's button: popups are the decor view's last children, so the search runs backwards. */
    private fun clickText(activity: Activity, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text == text) v
        else (v as? ViewGroup)?.let { g -> (g.childCount - 1 downTo 0).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(activity.window.decorView)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Throws when nothing was started.
     */
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity.component!!.className

    @Test
    fun profileMembershipHintAndLinks() {
        rule.login()
        val (mine, list) = openMine()
        // The name and the membership level load asynchronously from the server.
        waitFor { text(mine, R.id.tv_user_name) == "用户8000" }
        waitFor { text(mine, R.id.tv_vip_name) == "普通用户" }
        assertEquals("立即开通", text(mine, R.id.tv_open))
        // A member with no works made has an empty list.
        assertEquals(0, count(list))
        mine.findViewById<View>(R.id.tv_open).performClick()
        assertEquals(VipActivity::class.java.name, started(mine))
        mine.findViewById<View>(R.id.layout_user_info).performClick()
        assertEquals(UserActivity::class.java.name, started(mine))
        // The hint closes for good: a later visit keeps it hidden.
        mine.findViewById<View>(R.id.iv_work_delete).performClick()
        // Opens a second MineActivity to check that the closed hint stays closed.
        assertEquals(View.GONE, openMine().first.findViewById<View>(R.id.layout_work_delete).visibility)
    }

    @Test
    fun worksPageRefreshAndOpen() {
        // 11 works need two pages of 10.
        makeWorks(11, waitDone = false)
        val (mine, list) = openMine()
        waitFor { count(list) == 10 }
        // A member sees the renew label in place of the open label.
        assertEquals("立即续费", text(mine, R.id.tv_open))
        // Scrolling to the end asks for the next page.
        list.scrollToPosition(10)
        // Calls item on each pass so the list stays laid out while the next page loads.
        waitFor { item(list, 0); count(list) == 11 }
        // Row 0 is the newest work and is still processing.
        assertEquals("视频合成中...", item(list, 0).findViewById<TextView>(R.id.tv_video_status).text)
        item(list, 0).performClick()
        assertEquals("正在创作中，请稍后再试", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(mine).nextStartedActivity)
        // Waits past the server's 3 s processing time.
        Thread.sleep(3100)
        // Once the server has finished the work, my page shows it done and opens it.
        val (again, againList) = openMine()
        waitFor { count(againList) > 0 && item(againList, 0).findViewById<TextView>(R.id.tv_video_status).text == "创作完成" }
        item(againList, 0).performClick()
        assertEquals(VideoFileDetailsActivity::class.java.name, started(again))
    }

    @Test
    fun multiSelectDeleteConfirmsThenRemovesOnServer() {
        makeWorks(3, waitDone = false)
        val (mine, list) = openMine()
        waitFor { count(list) == 3 }
        // The long click enters selection mode and shows the delete panel. The long-clicked row is
        // not selected, as the empty-selection toast that follows shows.
        item(list, 0).performLongClick()
        val panel = mine.findViewById<View>(R.id.deletePanel)
        assertEquals(View.VISIBLE, panel.visibility)
        mine.findViewById<View>(R.id.btnDelete).performClick()
        assertEquals("请选择要删除的作品", ShadowToast.getTextOfLatestToast())
        item(list, 0).performClick()
        item(list, 2).performClick()
        assertEquals("已选择 2 项", text(mine, R.id.tvDeleteCount))
        mine.findViewById<View>(R.id.btnDelete).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Cancelling the confirmation leaves all three works on the server.
        clickText(mine, "取消")
        assertEquals(3, serverWorks().size)
        mine.findViewById<View>(R.id.btnDelete).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        clickText(mine, "删除")
        waitFor { count(list) == 1 }
        // The list is newest first, so rows 0 and 2 are 作品2 and 作品0, and only 作品1 remains.
        assertEquals(listOf("作品1"), serverWorks())
        waitFor { panel.visibility == View.GONE }
    }

    @Test
    fun workPagePlaysSavesAndDeletes() {
        makeWorks(2, waitDone = true)
        val (mine, list) = openMine()
        waitFor { count(list) == 2 }
        // Row 0 is the newest work, 作品1.
        item(list, 0).performClick()
        val details = Robolectric.buildActivity(VideoFileDetailsActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        assertEquals("作品1", text(details, R.id.toolbarTitle))
        details.findViewById<View>(R.id.btn_player).performClick()
        val player = details.findViewById<PlayerView>(R.id.playerView).player!!
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith(".mp4"))
        // The gallery row this first insert creates takes the video's bytes.
        val gallery = ByteArrayOutputStream()
        // Tells the shadow content resolver where the first inserted video row, id 1, writes, so
        // the saved bytes can be inspected.
        shadowOf(details.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), gallery)
        details.findViewById<View>(R.id.btn_save_video).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "已保存到相册" }
        // Exactly one insert happened, carrying the video/mp4 MIME type.
        assertEquals("video/mp4", shadowOf(details.contentResolver).insertStatements.single().contentValues.getAsString(MediaStore.Video.Media.MIME_TYPE))
        assertTrue(gallery.size() > 0)
        details.findViewById<View>(R.id.iv_more).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        clickText(details, "删除")
        waitFor { details.isFinishing }
        // Deleting from the work page removes 作品1 on the server and from the list on my page.
        assertEquals(listOf("作品0"), serverWorks())
        assertEquals(1, count(list))
    }
}
