/*
 * Drives the album screens end to end under Robolectric. ServerRule's server runs behind a
 * logged-in user, and a small media store provider holds the phone's videos that the test inserts.
 * The videos are real files made by ffmpeg; the metadata reader is told their size and length, and
 * ffprobe and ffmpeg read the converted output back. beMember pays for membership through the
 * order API so the conversion path opens, and waitFor polls the looper while replies arrive on
 * other threads. The tests cover the membership gate, camera capture, the permission text, the
 * refusal of short or landscape videos, and posting a finished figure to the home screen over
 * EventBus.
 */
package com.alneza.anchor.ui.album

import com.alneza.anchor.idleUntil
import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.media.MediaMetadataRetriever.*
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.MediaStore.Video.Media
import android.view.*
import androidx.core.view.children
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.alneza.anchor.R
import com.alneza.anchor.ServerRule
import com.alneza.anchor.network.api.*
import com.alneza.anchor.ui.main.MainActivity
import com.alneza.anchor.ui.vip.VipActivity
import com.lxj.xpopup.impl.InputConfirmPopupView
import event.EventMessage
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import org.robolectric.shadows.util.DataSource
import utils.FileUtils
import java.io.File
import java.io.FileDescriptor
import java.util.concurrent.TimeUnit

/** My figures and the phone's videos in the album; membership gate, conversion, naming, upload; all figures. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
class AlbumTest {
    @get:Rule val rule = ServerRule()
    /**
     * A getter, reading the current test's application each time.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Android's media store, which Robolectric lacks: the rows the test inserts, and their files. The media reader is
     * told which file a descriptor opened here is, so that it finds what [phoneVideo] told it of that file.
     */
    class PhoneVideos : ContentProvider() {
        // Newest first, since insert puts each row at the front, and query returns the rows in
        // that order.
        private val rows = mutableListOf<ContentValues>()
        // Each descriptor that openFile handed out, with the path of its file.
        private val opened = mutableMapOf<FileDescriptor, String>()
        // The transform is global, so every new provider replaces it with one that reads its own
        // map; a descriptor not opened here maps to its own text, which matches no metadata.
        override fun onCreate() = true.also { DataSource.setFileDescriptorTransform { fd, _ -> opened[fd] ?: "$fd" } }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            // single() throws unless exactly one row carries the uri's last segment as its id.
            val path = rows.single { it.getAsString(Media._ID) == uri.lastPathSegment }.getAsString(Media.DATA)
            return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY).also { opened[it.fileDescriptor] = path }
        }
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Ids count up from 1 by insertion, so the first row gets 1 and the second gets 2; the
            // caller's values are copied rather than kept.
            rows.add(0, ContentValues(values).apply { put(Media._ID, rows.size + 1) })
            // rows.size now equals the id just given, so the returned uri ends with that id.
            return Uri.withAppendedPath(uri, "${rows.size}")
        }
        override fun query(uri: Uri, projection: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(projection).apply { rows.forEach { r -> addRow(projection!!.map { r.get(it) }) } }
        override fun getType(uri: Uri) = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Before
    fun setUp() {
        // Logs in first, so the album opens as a returning user's would.
        rule.login()
        // The media read permissions, so the album lists videos without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        // Registered under the media store's authority, so Media.EXTERNAL_CONTENT_URI reaches this
        // provider.
        Robolectric.buildContentProvider(PhoneVideos::class.java).create("media")
    }

    /**
     * A blue video with a 12 px red band on top, made by ffmpeg and put in the media store; the media reader is told
     * its size and length as Android's would read them.
     */
    private fun phoneVideo(w: Int, h: Int, secs: Int): File {
        // The size and length in the name keep the file for each shape apart in the cache
        // directory.
        val f = File(app.cacheDir, "video ${w}x${h}_$secs.mp4")
        // A lavfi colour source at 25 frames a second, with drawbox filling the top 12 rows red.
        // -t sets the length, and -nostdin keeps ffmpeg from reading standard input.
        val p = ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=blue:s=${w}x$h:r=25",
            "-vf", "drawbox=w=iw:h=12:color=red:t=fill", "-t", "$secs", "-pix_fmt", "yuv420p", f.path).inheritIO().start()
        // ffmpeg must be on the path and must exit with 0.
        assertEquals(0, p.waitFor())
        // Keyed by path, which openFile's descriptor resolves to through the transform; durations
        // are in milliseconds, so 12 s is 12000.
        mapOf(METADATA_KEY_VIDEO_WIDTH to w, METADATA_KEY_VIDEO_HEIGHT to h, METADATA_KEY_DURATION to secs * 1000)
            .forEach { (k, v) -> ShadowMediaMetadataRetriever.addMetadata(f.path, k, "$v") }
        app.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            // DATA is the path that openFile opens for this row.
            put(Media.DISPLAY_NAME, f.name); put(Media.DATA, f.path); put(Media.DURATION, secs * 1000L); put(Media.DATE_ADDED, 1L)
        })
        return f
    }

    private fun beMember() = runBlocking {
        rule.server.setBalance("13800138000", 100.0)
        // Each step takes the previous step's result: the order number, then the transfer id, then
        // a wallet payment from the balance just set.
        OrderApi.walletPayTran(OrderApi.payMemberOrderForTran(OrderApi.createMemberOrder(601).orderNumber).tranOrderId)
    }

    private fun waitFor(secs: Int = 10, what: () -> Boolean) = idleUntil(secs, done = what)

    /**
     * The !! fails the test if that position is not laid out yet.
     */
    private fun RecyclerView.click(pos: Int) = findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
    /**
     * The view and all its descendants, depth-first, so popups inside the decor view are found as
     * well.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.children?.toList()?.flatMap { it.all() } ?: emptyList())

    private fun album() = Robolectric.buildActivity(MinePhotoAlbumActivity::class.java).setup().get()
    /**
     * Builds a fresh album by default; pass one in to reuse it.
     */
    private fun pickPhoneVideo(a: MinePhotoAlbumActivity = album()) = a.apply {
        val local = findViewById<RecyclerView>(R.id.recyclerview_location)
        // Also waits until the video tile at position 1 is laid out, so it can take the click.
        waitFor { local.adapter!!.itemCount == 2 && local.findViewHolderForAdapterPosition(1) != null } // capture tile, video
        local.click(1)
        findViewById<View>(R.id.btn_confirm).performClick()
    }

    @Test
    fun fromHomeANonMemberConfirmingAPhoneVideoIsSentToMembership() {
        phoneVideo(180, 320, 12)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Opening the album from home goes through the disclaimer dialog that is confirmed next.
        main.mBinding.layoutTop.performClick()
        main.window.decorView.findViewById<View>(R.id.tv_confirm).performClick() // the disclaimer
        // The album is built from the intent that home started, as the app would launch it.
        val a = pickPhoneVideo(Robolectric.buildActivity(MinePhotoAlbumActivity::class.java, shadowOf(main).nextStartedActivity).setup().get())
        // peek leaves the intent in place; a non-member's confirm must start VipActivity.
        waitFor { shadowOf(a).peekNextStartedActivity()?.component?.className == VipActivity::class.java.name }
    }

    @Test
    fun memberVideoIsConvertedNamedAndUploadedAsAFigure() {
        beMember()
        phoneVideo(180, 350, 12)
        // As the newest row, this one comes first, yet pickPhoneVideo still expects only the
        // capture tile and one video, so the album must leave this row out.
        app.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply { put(Media.DATE_ADDED, 0L) }) // no name or file yet
        val a = album()
        val decor = a.window.decorView
        // Picks and confirms the video again for each try, types the name into the popup's only
        // text field and taps its OK.
        fun nameAs(name: String) {
            pickPhoneVideo(a)
            waitFor(30) { decor.all().any { it is InputConfirmPopupView } }
            decor.all().filterIsInstance<EditText>().single().setText(name)
            // The last OK text in tree order is taken as the popup's button.
            decor.all().filterIsInstance<TextView>().last { it.text == app.getString(android.R.string.ok) }.performClick()
        }
        nameAs("")
        // An empty name is refused with this toast.
        assertEquals(app.getString(R.string.text_toast_input_video_name), ShadowToast.getTextOfLatestToast())
        nameAs("我的形象")
        val uploaded = a.findViewById<RecyclerView>(R.id.recyclerview_uploaded)
        // Waits up to 10 s for the first uploaded figure to show the expected status, so
        // conversion, naming and upload have all run.
        waitFor { uploaded.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.iv_video_status)?.text?.contains("训练中") == true }
        // The conversion cut a 9:16 frame from the portrait video and kept its 12 s.
        val out = File(FileUtils.getOutputDir(app)).listFiles()!!.filter { it.name.startsWith("converted_") }.maxBy { it.lastModified() }
        // ffprobe prints width,height and then the duration on separate lines, which are joined
        // here with a space.
        val probe = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=width,height:format=duration", "-of", "csv=p=0", out.path)
        // At 180 wide, a 9:16 frame is 180 × 16 / 9 = 320 high, so 30 of the 350 rows are cut.
        assertEquals("180,320 12.000000", probe.start().inputStream.reader().readText().trim().replace("\n", " "))
        // The frame is cut, not squeezed: the red band was in the 15 rows cut off the top.
        val pixel = ProcessBuilder("ffmpeg", "-v", "error", "-i", out.path, "-vf", "crop=2:2:90:2", "-frames:v", "1",
            "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start().inputStream.readBytes().map { it.toInt() and 255 }
        // Byte 2 is the first pixel's blue and byte 0 its red; squeezing would have kept about 12
        // × 320 / 350 ≈ 11 red rows at the top, covering row 2.
        assertTrue("$pixel", pixel[2] > pixel[0])
    }

    @Test
    fun memberRecordingFromTheCaptureTileIsConvertedAndNamed() {
        beMember()
        // Camera permission, so the capture tile starts the camera without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val a = album()
        val local = a.findViewById<RecyclerView>(R.id.recyclerview_location)
        waitFor { local.findViewHolderForAdapterPosition(0) != null }
        local.click(0) // the capture tile
        // Takes the started request, which must be a video capture.
        val capture = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.action)
        // Added after the click, as a camera would add it; the store is empty, so this row gets id
        // 1, which matches the uri below.
        phoneVideo(180, 320, 12) // the camera's recording, the store's first row
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, Intent().setData(Uri.withAppendedPath(Media.EXTERNAL_CONTENT_URI, "1")))
        // The recording then takes the same path as a picked video, up to the name popup.
        waitFor(30) { a.window.decorView.all().any { it is InputConfirmPopupView } }
    }

    @Test
    fun withoutMediaPermissionsTheAlbumExplainsThemByName() {
        // Overrides setUp's grant of both media permissions.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        val texts = album().window.decorView.all().filterIsInstance<TextView>().map { it.text.toString() }
        // The failure message lists every text on the screen.
        assertTrue(texts.toString(), "需要获取以下权限才能继续：相册和存储" in texts)
    }

    @Test
    fun conversionRefusesShortAndLandscapeVideos() {
        // Membership is set once, so the refusals come from the video checks rather than the
        // membership gate.
        beMember()
        fun refused(w: Int, h: Int, secs: Int, toast: String) {
            Robolectric.buildContentProvider(PhoneVideos::class.java).create("media") // a media store with this video alone
            phoneVideo(w, h, secs)
            pickPhoneVideo()
            // Each refusal is reported by toast.
            waitFor { ShadowToast.getTextOfLatestToast() == toast }
        }
        // Too short: 5 s, in portrait.
        refused(180, 320, 5, "视频时长小于10秒，无法转换")
        // Landscape: wider than it is high, and 12 s long.
        refused(320, 180, 12, "视频需为纵向（高大于宽）")
    }

    @Test
    fun doneFigurePickedInTheAlbumOrAllFiguresIsPostedToTheHomeScreen() {
        beMember()
        runBlocking {
            // One short upload is the source for all eleven figures.
            val url = CommonApi.uploadVideo(phoneVideo(180, 320, 1).path).url
            // Eleven figures, one more than a page of ten in the all-figures list, titled with
            // indexes 0 to 10.
            repeat(11) { DrawApi.createAvatarVideoModelDrawWork(null, "形象$it", url, 2032) }
        }
        Thread.sleep(3200) // the server replacement finishes a figure after 3 s
        val posted = mutableListOf<EventMessage<*>>()
        // An anonymous subscriber that collects every EventMessage posted, as the home screen
        // would receive them.
        val home = object { @Subscribe fun on(e: EventMessage<*>) { posted += e } }
        EventBus.getDefault().register(home)
        val a = album()
        val uploaded = a.findViewById<RecyclerView>(R.id.recyclerview_uploaded)
        waitFor { uploaded.adapter!!.itemCount == 8 } // the first eight of my figures
        // Picks the first uploaded figure, and the next line confirms it.
        uploaded.click(0)
        a.findViewById<View>(R.id.btn_confirm).performClick()
        // Exactly one message is posted, with this code, and the album then finishes.
        assertEquals(65538, posted.single().code)
        assertTrue(a.isFinishing)

        a.findViewById<View>(R.id.btnAllDigital).performClick()
        // Built from the intent that the album started.
        val all = Robolectric.buildActivity(MineDigitalActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        val list = all.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter as album.MinePhotoNetworkAdapter).data.size == 11 } // a page of ten, then the last one
        // The list is newest first, so position 2 holds the third-newest figure, the one titled
        // with index 8.
        list.click(2)
        all.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("形象8", (posted.last().data as com.alneza.anchor.bean.ArtisticDetailBean).workTitle)
        // Confirming there also returns to MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(all).nextStartedActivity.component!!.className)
        // Unregistered so that the subscriber does not outlive the test.
        EventBus.getDefault().unregister(home)
    }
}
