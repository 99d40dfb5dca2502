/*
 * Shows a web page in a WebView, taking the page address and an optional title from the launching
 * intent. The companion `start` methods put the "url", "name" and "isUrl" extras. The lazy
 * properties read "url" and "name" when `initView` first uses them. `initView` then configures the
 * WebView, attaches its clients and loads the URL. The toolbar title is the intent's name if one
 * was given, otherwise the page's own title, cut to six characters plus "...". Back moves through
 * web history first, a toolbar button reloads the page, and `onDestroy` tears down the WebView
 * before the superclass.
 */
package com.alneza.anchor.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.databinding.ActivitySystemWebviewBinding
import com.blankj.utilcode.util.LogUtils
import com.alneza.anchor.R
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.NoViewModel

class SystemWebViewActivity : BaseActivity<NoViewModel, ActivitySystemWebviewBinding>() {

    /**
     * Read on first access. A missing extra becomes an empty string, so `loadUrl` below always
     * gets a non-null value.
     */
    private val mUrlContent: String by lazy { intent.getStringExtra("url") ?: "" }
    /**
     * Null when the caller passed no name; the page's own title is then used instead.
     */
    private val mViewTitle: String? by lazy { intent.getStringExtra("name") }


    override fun initListener(savedInstanceState: Bundle?) {
        mBinding.btnClose.setOnClickListener { finish() }

    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {

        // Names longer than six characters are shortened, e.g. "Help Center" becomes "Help C...".
        // An empty or null name leaves the title unset until the page reports one.
        if (!TextUtils.isEmpty(mViewTitle)) {
            if (mViewTitle!=null && mViewTitle!!.length>6) {
                title = (mViewTitle!!.subSequence(0, 6).toString() + "...")
            } else {
                title = mViewTitle
            }
        }

        window.setFormat(PixelFormat.TRANSLUCENT)
        mBinding.webview.settings.javaScriptEnabled = true
        mBinding.webview.settings.domStorageEnabled = true
        mBinding.webview.settings.builtInZoomControls = true
        mBinding.webview.settings.allowFileAccess = true
        mBinding.webview.settings.savePassword = false
        mBinding.webview.settings.setSupportZoom(false)
        mBinding.webview.settings.builtInZoomControls = false
        mBinding.webview.settings.displayZoomControls = false
        mBinding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mBinding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            }

            // Failures are only logged with code, description and URL; nothing is shown to the
            // user.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                LogUtils.eTag("WebView", "$errorCode : " + description + " , " + failingUrl)
            }
        }
        // Runs each time the page reports a title. The intent's name always wins; the page title
        // is used only when no name was given, with the same six-character cut.
        mBinding.webview.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (TextUtils.isEmpty(mViewTitle)) {
                    if (title!=null && title.length>6) {
                        this@SystemWebViewActivity.title = (title.subSequence(0, 6).toString() + "...")
                    } else {
                        this@SystemWebViewActivity.title = title
                    }
                } else {
                    if (mViewTitle!=null && mViewTitle!!.length>6) {
                        this@SystemWebViewActivity.title = (mViewTitle!!.subSequence(0, 6).toString() + "...")
                    } else {
                        this@SystemWebViewActivity.title = mViewTitle
                    }
                }
            }
        }

        // Called after both clients are attached, so their callbacks fire for this first load too.
        mBinding.webview.loadUrl(mUrlContent)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun layoutId(): Int {
        return R.layout.activity_system_webview
    }


    /**
     * Walks back through the WebView's history first; the activity closes only when there is no
     * earlier page.
     */
    override fun onBackPressed() {

        if (mBinding.webview.canGoBack()) {

            mBinding.webview.goBack()
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Replaces the menu item with an image action view whose click reloads the current page.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(com.zt.commonlib.R.menu.menu_1, menu)
        val item = menu?.findItem(com.zt.commonlib.R.id.item_1)
        item?.setActionView(com.zt.commonlib.R.layout.toolbar_action_view_image)
        item?.actionView?.findViewById<ImageView>(com.zt.commonlib.R.id.image)?.apply {
            setImageResource(R.mipmap.icon_web_refresh_whilt)
            setOnClickListener {
                mBinding.webview.reload()
            }
        }
        return super.onCreateOptionsMenu(menu)
    }


    override fun onDestroy() {
        // Stops loading, detaches child views, stops cookie sync, then destroys the WebView. Any
        // throwable is caught and printed, so `finally` still reaches `super.onDestroy()`.
        try {
            mBinding.webview.stopLoading()
            mBinding.webview.removeAllViewsInLayout()
            mBinding.webview.removeAllViews()
            CookieSyncManager.getInstance().stopSync()
            mBinding.webview.destroy()
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            super.onDestroy()

        }
    }

    companion object {
        /**
         * Both overloads build the same intent. "isUrl" is stored, but this activity only reads
         * "url" and "name".
         */
        fun start(activity: FragmentActivity, urlContent: String, name: String? = null
                  , isUrl: Boolean = true) {
            val intent = Intent(activity, SystemWebViewActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("isUrl", isUrl)
            intent.putExtra("url", urlContent)
            activity.startActivity(intent)
        }

        fun start(activity: Context, urlContent: String, name: String? = null, isUrl: Boolean = true) {
            val intent = Intent(activity, SystemWebViewActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("isUrl", isUrl)
            intent.putExtra("url", urlContent)
            activity.startActivity(intent)
        }
    }
}
