package com.zt.commonlib.base

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.alneza.anchor.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class ScratchActivity : BaseActivity<NoViewModel, ViewDataBinding>() {
    val calls = mutableListOf<String>()
    override fun layoutId() = R.layout.activity_account
    override fun initView(savedInstanceState: Bundle?) { calls += "view"; setTitle("Hello") }
    override fun initListener(savedInstanceState: Bundle?) { calls += "listener" }
    override fun initData(savedInstanceState: Bundle?) { calls += "data" }
    override fun initStatusBar() { calls += "statusbar" }
    override fun lazyLoadData() { calls += "lazyLoad" }
    override fun lazyResumeData() { calls += "lazyResume" }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ScratchBaseActivityCheck {
    @Test
    fun runs() {
        val c = Robolectric.buildActivity(ScratchActivity::class.java)
        c.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        c.setup()
        val a = c.get()
        assertEquals(listOf("statusbar", "data", "view", "listener", "lazyLoad"), a.calls)
        assertEquals("Hello", a.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        assertNotNull(a.toolbar!!.navigationIcon)
        assertNotNull(a.supportActionBar)
        c.pause().resume()
        assertEquals("lazyResume", a.calls.last())
        var done = false
        a.showSuccessMsgDialog("ok") { done = true }
        a.viewModel.uiChange.toastEvent.value = "toast!"
        a.viewModel.uiChange.showLoadingEvent.value = ""
        a.viewModel.uiChange.loadFinishedEvent.value = ""
        a.showProgressDialog(true, 3, 8, "up")
        a.dismissProgressDialog()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertTrue(done)
        assertEquals("toast!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        a.toolbar!!.performClick()
        c.destroy()
    }
}
