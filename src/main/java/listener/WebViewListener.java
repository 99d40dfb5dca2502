/*
 * Declares one callback per page event of an X5 WebView: start, icon, title, progress, finish and
 * window close. A single object can then follow a page's whole load.
 */
package listener;

import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;

/**
 * Told what an X5ProgressBarWebView's page does: the WebViewClient and WebChromeClient callbacks,
 * handed on as they arrive.
 */
public interface WebViewListener {
    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onReceivedIcon(WebView view, Bitmap icon);

    void onReceivedTitle(WebView view, String title);

    void onPageFinished(WebView view, String url);

    /**
     * @param newProgress 0 to 100
     */
    void onProgressChanged(WebView view, Integer newProgress);

    void onCloseWindow(WebView view);
}
