/*
 * Drives classes no screen uses yet, each the way its callers would, inside one Robolectric-built
 * AccountActivity per test. The checks look only at results. For the dialogs they are window sizes
 * and flags, and for the download classes equality and stored values. The rest cover the query
 * string built from a saved login, the add-tile bookkeeping of the image picker and the fields an
 * image-load builder fills.
 */
package com.alneza.anchor

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alneza.anchor.bean.LoginInfo
import com.alneza.anchor.config.saveLoginInfo
import com.alneza.anchor.dialog.DialogMore
import com.alneza.anchor.network.download.DownloadTask
import com.alneza.anchor.network.download.Preferences
import com.alneza.anchor.network.url.CommonUrl
import com.alneza.anchor.ui.AccountActivity
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import image.chooser.ImageChooseAdapter
import imageload.ImageLoadOptions
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ui.dialog.FullScreenDialog
import java.util.Locale

/** The parts no screen reaches yet, each called as its callers would. */
@RunWith(RobolectricTestRunner::class)
class PublicCallsTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own fully set-up activity.
     */
    private val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()

    @Test
    fun accountShowsItsToolbarAndDialogs() {
        assertNotNull(account.supportActionBar)
        val more = DialogMore(account).show()
        // DialogMore is added into the activity's decor view rather than into a window of its own.
        assertSame(account.window.decorView, more.parent)
        val full = FullScreenDialog(account).apply { setContentView(View(account)); show(); setImmersiveMode(true) }
        // The full width and height of the largest window the display allows, in pixels.
        assertEquals(account.windowManager.maximumWindowMetrics.bounds.width(), full.window!!.attributes.width)
        assertEquals(account.windowManager.maximumWindowMetrics.bounds.height(), full.window!!.attributes.height)
        assertFalse(shadowOf(full).isCancelable)
        // Immersive mode must set the fullscreen system UI flag on the dialog's decor view.
        assertNotEquals(0, full.window!!.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    @Test
    fun downloadTaskAndPreferences() {
        // Equality ignores progress: a task at 40 percent equals a fresh task with the same name.
        assertEquals(setOf(DownloadTask("v.mp4").apply { progress = 40 }), setOf(DownloadTask("v.mp4")))
        Preferences.setValue("count", 3)
        Preferences.setFloat("rate", 1.5f)
        assertEquals(3, Preferences.getValue("count", 0))
        assertEquals(1.5f, Preferences.getFloat("rate", 0f))
    }

    @Test
    fun commonUrlCarriesStoredLogin() {
        saveLoginInfo(LoginInfo().apply { id = 7; sessionId = "s1" })
        // The suffix is read after the login is saved, so it carries that login's id and session;
        // the other query values are expected verbatim.
        assertEquals("?userId=7&sessionId=s1&pfDevice=Android&pfAppVersion=" + AppUtils.getAppVersionName() +
            "&pfAppType=3003&oemInstitutionNo=290880&pfLang=" + Locale.getDefault().language, CommonUrl.INSTANCE.h5_END_URL)
    }

    @Test
    fun imageChooserKeepsAddTileUpToMax() {
        val deleted = mutableListOf<String>()
        val adapter = ImageChooseAdapter(600, 3, 2) { deleted += it }
        // Below the limit an empty entry marks the add tile; at two images that entry disappears,
        // so two is the limit these arguments set.
        adapter.setImageData(mutableListOf("a.jpg"))
        assertEquals(listOf("a.jpg", ""), adapter.data)
        adapter.setImageData(mutableListOf("a.jpg", "b.jpg"))
        assertEquals(listOf("a.jpg", "b.jpg"), adapter.data)
        val list = RecyclerView(account).apply { layoutManager = GridLayoutManager(account, 3); this.adapter = adapter }
        account.setContentView(list)
        // Lets the RecyclerView lay out its children, so the first tile exists and can be clicked.
        ShadowLooper.idleMainLooper()
        // Deleting the first image brings the add tile back and passes the removed path to the
        // callback.
        list.getChildAt(0).findViewById<View>(R.id.btnDelete).performClick()
        assertEquals(listOf("b.jpg", ""), adapter.data)
        assertEquals(listOf("a.jpg"), deleted)
        // The selected images leave out the add tile's empty entry.
        assertEquals(listOf("b.jpg"), adapter.getSelectedData())
    }

    @Test
    fun imageLoadOptionsKeepWhatBuilderGot() {
        val o = ImageLoadOptions.Builder().withUrl("u").withCenterCrop(true).withAsBitmap(true)
            .withOverrideSize(100, 50).withCornerRadius(8).withDiskStrategy(DiskCacheStrategy.NONE).build()
        // Flags the builder never set stay false.
        assertEquals(listOf(true, false, true, false, false, false),
            listOf(o.centerCrop, o.circleCrop, o.asBitmap, o.animated, o.preloadOnly, o.dontTransform))
        assertEquals(listOf(100, 50, 8), listOf(o.maxWidth, o.maxHeight, o.cornerRadius))
        assertEquals("u", o.url)
        assertSame(DiskCacheStrategy.NONE, o.diskStrategy)
    }
}
