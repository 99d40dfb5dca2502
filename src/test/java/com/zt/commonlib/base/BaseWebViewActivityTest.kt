/*
 * Starts BaseWebViewActivity the way an app screen would. open() calls Companion().launch from a
 * real AccountActivity, then builds the activity from the intent that was actually started, so it
 * reads exactly the extras launch wrote. Each test then reaches the underlying system WebView
 * through the X5 wrapper's view and uses its Robolectric shadow to check what was loaded, which
 * title shows and whether the menu reloads.
 */
package com.zt.commonlib.base

import android.view.View
import android.widget.TextView
import com.alneza.anchor.ui.AccountActivity
import com.zt.commonlib.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.webkit.WebView as SystemWebView

/** The X5 web page opens what it is given, keeps the six-character title rule and reloads from its menu. */
@RunWith(RobolectricTestRunner::class)
class BaseWebViewActivityTest {

    private fun open(title: String?, content: String = "https://h5.test/help", isUrl: Boolean = true): BaseWebViewActivity {
        val caller = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        BaseWebViewActivity.Companion().launch(caller, content, title, isUrl)
        return Robolectric.buildActivity(BaseWebViewActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    @Test
    fun givenTitleIsCutAndMenuReloads() {
        val web = open("账户安全帮助中心")
        val page = web.webView.view as SystemWebView
        assertEquals("https://h5.test/help", shadowOf(page).lastLoadedUrl)
        // Eight characters are cut to the first six plus "...".
        assertEquals("账户安全帮助...", web.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        shadowOf(page).webChromeClient.onReceivedTitle(page, "页面")
        // A title given at launch wins: the page's own title from onReceivedTitle does not replace
        // it.
        assertEquals("账户安全帮助...", web.title.toString())
        web.window.decorView.findViewById<View>(R.id.image).performClick()
        assertEquals(1, shadowOf(page).reloadInvocations)
        web.findViewById<View>(R.id.back_button).performClick()
        assertEquals(true, web.isFinishing)
    }

    @Test
    fun withoutTitleThePageTitleShows() {
        val web = open(null)
        val page = web.webView.view as SystemWebView
        shadowOf(page).webChromeClient.onReceivedTitle(page, "隐私政策与用户协议")
        // With no title given, the page title shows under the same rule: nine characters become
        // six plus "...".
        assertEquals("隐私政策与用...", web.title.toString())
    }

    @Test
    fun markupIsShownAsThePage() {
        val web = open("说明", "<p>会员说明</p>", isUrl = false)
        val page = web.webView.view as SystemWebView
        // With isUrl false the content goes in as page data through loadDataWithBaseURL, not as a
        // URL to fetch.
        assertEquals("<p>会员说明</p>", shadowOf(page).lastLoadDataWithBaseURL.data)
    }
}
