/*
 * The web view and the progress bar are built in code and stacked in the frame, the bar added last
 * so it draws over the page. The clients set in the constructor first update the bar and then pass
 * each callback on to the listener field. That field is read at call time, so setListener may be
 * called at any point.
 */
package com.zt.commonlib.widget.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import listener.WebViewListener;

/**
 * An X5 web view filling the frame, with a thin progress bar along its top edge that shows while a
 * page loads and hides when it is done. The page's callbacks go to the listener set with
 * setListener.
 */
public class X5ProgressBarWebView extends FrameLayout {
    private static final int BAR_HEIGHT_DP = 3;

    private final WebView webView;
    private final ProgressBar progressBar;
    private WebViewListener listener;

    public X5ProgressBarWebView(Context context) {
        this(context, null);
    }

    public X5ProgressBarWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5ProgressBarWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webView = new WebView(context);
        // MATCH_PARENT both ways, so the page fills the whole frame under the bar.
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The horizontal style gives a determinate bar that setProgress fills out of the max of
        // 100.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        // Converts dp to pixels, rounded to nearest: density 2.75 gives 3 x 2.75 + 0.5 = 8.75, so
        // 8 px.
        int barHeight = (int) (BAR_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        WebSettings settings = webView.getSettings();
        // The settings are touched only when the web view returns them.
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page restarts the bar at 0.
                showProgress(0);
                if (listener != null) {
                    listener.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hidden on finish even when progress never reached 100.
                progressBar.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onPageFinished(view, url);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar hides instead of showing full.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    showProgress(newProgress);
                }
                if (listener != null) {
                    listener.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (listener != null) {
                    listener.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
                if (listener != null) {
                    listener.onReceivedIcon(view, icon);
                }
            }

            @Override
            public void onCloseWindow(WebView view) {
                super.onCloseWindow(view);
                if (listener != null) {
                    listener.onCloseWindow(view);
                }
            }
        });
    }

    private void showProgress(int progress) {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
    }

    public WebView getWebView() {
        return webView;
    }

    /** null stops the callbacks. */
    public void setListener(WebViewListener listener) {
        this.listener = listener;
    }
}
