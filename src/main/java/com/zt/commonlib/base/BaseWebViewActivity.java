/*
 * Shows either a web page or an HTML string in an X5 web view, titled from the launching intent
 * or, failing that, from the page itself. Companion launch methods pack the content, the optional
 * title and an is-url flag into intent extras, and lazy fields read those extras and resolve the
 * web view from the layout binding on first access, reusing the results afterwards. initView turns
 * off caching, installs a title listener and loads the content. Back presses step through web
 * history before leaving, the toolbar refresh icon reloads the page, and onDestroy tears the web
 * view down.
 */
package com.zt.commonlib.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.zt.commonlib.R;
import com.zt.commonlib.widget.webview.X5ProgressBarWebView;

import kotlin.NoWhenBranchMatchedException;

import ext.Empty;
import ext.OutcomeValue;
import ext.ResultState;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import listener.WebViewListener;

import databinding.ActivityBaseWebviewBinding;
import databinding.LayoutToolbarBinding;

public final class BaseWebViewActivity extends BaseActivity<NoViewModel, ActivityBaseWebviewBinding> {
    @NonNull
    public static final Companion Companion = new Companion(null);
    /**
     * Intent extra keys, written by both launch methods and read back by readUrlContent,
     * readViewTitle and initView.
     */
    private static final String KEY_WEB_VIEW_CONTENT = "KEY_WEB_VIEW_CONTENT";
    private static final String KEY_WEB_VIEW_IS_URL = "KEY_WEB_VIEW_IS_URL";
    private static final String KEY_WEB_VIEW_TITLE = "KEY_WEB_VIEW_TITLE";
    @NonNull
    public final Lazy mUrlContentLazy = LazyKt.lazy(() -> readUrlContent(this));
    @NonNull
    public final Lazy mViewTitleLazy = LazyKt.lazy(() -> readViewTitle(this));
    @NonNull
    public final Lazy progressWebViewLazy = LazyKt.lazy(() -> resolveProgressWebView(this));
    @NonNull
    public final Lazy webViewLazy = LazyKt.lazy(() -> resolveWebView(this));

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Bit 4 of defaults replaces viewTitle with null and bit 8 forces isUrl to true; unused is
         * ignored. For example, defaults 12 launches with no title and treats urlContent as a URL.
         */
        public static void launch$default(Companion companion, Context context, String urlContent, String viewTitle, boolean isUrl, int defaults, Object unused) {
            if ((defaults & 4) != 0) {
                viewTitle = null;
            }
            if ((defaults & 8) != 0) {
                isUrl = true;
            }
            companion.launch(context, urlContent, viewTitle, isUrl);
        }

        /**
         * Builds an explicit intent for this activity carrying all three extras and starts it from
         * the given context; a null viewTitle is stored as is and later read back as null.
         */
        public final void launch(@NonNull Context activity, @NonNull String urlContent, @Nullable String viewTitle, boolean isUrl) {
            Intent intent = new Intent(activity, BaseWebViewActivity.class);
            intent.putExtra(BaseWebViewActivity.KEY_WEB_VIEW_TITLE, viewTitle);
            intent.putExtra(BaseWebViewActivity.KEY_WEB_VIEW_IS_URL, isUrl);
            intent.putExtra(BaseWebViewActivity.KEY_WEB_VIEW_CONTENT, urlContent);
            activity.startActivity(intent);
        }

        /**
         * Same default masks as launch$default: bit 4 clears viewTitle and bit 8 sets isUrl to
         * true.
         */
        public static void launchFromFragment$default(Companion companion, FragmentActivity fragmentActivity, String urlContent, String viewTitle, boolean isUrl, int defaults, Object unused) {
            if ((defaults & 4) != 0) {
                viewTitle = null;
            }
            if ((defaults & 8) != 0) {
                isUrl = true;
            }
            companion.launchFromFragment(fragmentActivity, urlContent, viewTitle, isUrl);
        }

        /**
         * Same extras as launch, but started from a FragmentActivity.
         */
        public final void launchFromFragment(@NonNull FragmentActivity activity, @NonNull String urlContent, @Nullable String viewTitle, boolean isUrl) {
            Intent intent = new Intent(activity, BaseWebViewActivity.class);
            intent.putExtra(BaseWebViewActivity.KEY_WEB_VIEW_TITLE, viewTitle);
            intent.putExtra(BaseWebViewActivity.KEY_WEB_VIEW_IS_URL, isUrl);
            intent.putExtra(BaseWebViewActivity.KEY_WEB_VIEW_CONTENT, urlContent);
            activity.startActivity(intent);
        }
    }

    private final String getMUrlContent() {
        return (String) this.mUrlContentLazy.getValue();
    }

    private final String getMViewTitle() {
        return (String) this.mViewTitleLazy.getValue();
    }

    public final X5ProgressBarWebView getProgressWebView() {
        return (X5ProgressBarWebView) this.progressWebViewLazy.getValue();
    }

    public final WebView getWebView() {
        return (WebView) this.webViewLazy.getValue();
    }

    /**
     * Lets the anonymous listener in initView read the cached title.
     */
    public static final String viewTitleOf(BaseWebViewActivity activity) {
        return activity.getMViewTitle();
    }

    /**
     * getStringExtra returns null when the extra is absent.
     */
    public static final String readUrlContent(BaseWebViewActivity activity) {
        return activity.getIntent().getStringExtra(KEY_WEB_VIEW_CONTENT);
    }

    public static final String readViewTitle(BaseWebViewActivity activity) {
        return activity.getIntent().getStringExtra(KEY_WEB_VIEW_TITLE);
    }

    /**
     * Null when the binding has no progress web view, so every caller null-checks the result.
     */
    public static final WebView resolveWebView(BaseWebViewActivity activity) {
        X5ProgressBarWebView progressWebView = activity.getProgressWebView();
        return progressWebView != null ? progressWebView.getWebView() : null;
    }

    public static final X5ProgressBarWebView resolveProgressWebView(BaseWebViewActivity activity) {
        return activity.getMBinding().progressWebView;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
    }

    @Override
    public void initListener(@Nullable Bundle bundle) {
        View backButton;
        ActivityBaseWebviewBinding mBinding = getMBinding();
        LayoutToolbarBinding toolbar;
        // The back handler is set only when the binding, its toolbar and the back button all
        // exist; if any link is null, the button gets no handler.
        if (!(mBinding == null || (toolbar = mBinding.toolbar) == null || (backButton = toolbar.backButton) == null)) {
            backButton.setOnClickListener(view -> onBackButtonClick(this, view));
        }
    }

    public static final void onBackButtonClick(BaseWebViewActivity baseWebViewActivity, View view) {
        baseWebViewActivity.finish();
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        // TextUtils.isEmpty treats null and "" alike, so without a passed title the activity title
        // is left alone here and is later filled from the page.
        if (!TextUtils.isEmpty(getMViewTitle())) {
            // titles longer than six characters are cut and end in "..."
            String mViewTitle = getMViewTitle();
            // Example: "Hello World" has 11 characters and becomes "Hello " plus "...", giving
            // "Hello ...".
            if (mViewTitle.length() > 6) {
                setTitle(mViewTitle.subSequence(0, 6) + "...");
            } else {
                setTitle(getMViewTitle());
            }
        }
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        WebView webView = getWebView();
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            if (settings != null) {
                // LOAD_NO_CACHE makes every load fetch fresh content instead of using cached
                // responses.
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            }
        }
        X5ProgressBarWebView progressWebView = getProgressWebView();
        if (progressWebView != null) {
            // Only onReceivedTitle does any work; the other callbacks are empty.
            progressWebView.setListener(new WebViewListener() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                }

                @Override
                public void onReceivedIcon(WebView view, Bitmap icon) {
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    // OutcomeValue marks that the page title was applied; Empty means a title was
                    // passed in and should be shown instead.
                    ResultState state;
                    if (TextUtils.isEmpty(viewTitleOf(BaseWebViewActivity.this))) {
                        // no title was passed in: show the page's own title
                        if (title != null && title.length() > 6) {
                            BaseWebViewActivity.this.setTitle(title.subSequence(0, 6) + "...");
                        } else {
                            // title can be null here and is passed straight to setTitle.
                            BaseWebViewActivity.this.setTitle(title);
                        }
                        state = new OutcomeValue<>(Unit.INSTANCE);
                    } else {
                        state = Empty.INSTANCE;
                    }
                    // Nothing more happens in this branch; the value read is discarded.
                    if (state instanceof OutcomeValue) {
                        ((OutcomeValue) state).getValue();
                    } else {
                        // Any ResultState other than OutcomeValue or Empty throws.
                        if (!Intrinsics.areEqual(state, Empty.INSTANCE)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // Each title the page reports reapplies the passed title, with the same
                        // six-character cut, so a passed title is never replaced by the page
                        // title.
                        String viewTitle = viewTitleOf(BaseWebViewActivity.this);
                        if (viewTitle.length() > 6) {
                            BaseWebViewActivity.this.setTitle(viewTitle.subSequence(0, 6) + "...");
                        } else {
                            BaseWebViewActivity.this.setTitle(viewTitleOf(BaseWebViewActivity.this));
                        }
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                }

                @Override
                public void onProgressChanged(WebView view, Integer newProgress) {
                }

                @Override
                public void onCloseWindow(WebView view) {
                }
            });
        }
        WebView loadingWebView = getWebView();
        if (loadingWebView != null) {
            // Without the is-url flag the content is the page's own markup.
            if (getIntent().getBooleanExtra(KEY_WEB_VIEW_IS_URL, true)) {
                loadingWebView.loadUrl(getMUrlContent());
            } else {
                // Both base URL and history URL are null; the string is rendered as UTF-8 HTML.
                loadingWebView.loadDataWithBaseURL(null, getMUrlContent(), "text/html", "utf-8", null);
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_base_webview;
    }

    @Override
    public void onBackPressed() {
        // With no web view at all, the back press does nothing, not even leaving the screen.
        WebView webView = getWebView();
        if (webView != null) {
            ResultState outcomeValue;
            // With history, it goes back one page and stays on this screen; without history, Empty
            // hands the press to the superclass.
            if (webView.canGoBack()) {
                // Re-read from the same lazy field, so it matches the non-null value checked
                // above.
                WebView webView2 = getWebView();
                Unit backResult;
                if (webView2 == null) {
                    backResult = null;
                } else {
                    webView2.goBack();
                    backResult = Unit.INSTANCE;
                }
                outcomeValue = new OutcomeValue<>(backResult);
            } else {
                outcomeValue = Empty.INSTANCE;
            }
            if (outcomeValue instanceof OutcomeValue) {
                ((OutcomeValue) outcomeValue).getValue();
            } else if (Intrinsics.areEqual(outcomeValue, Empty.INSTANCE)) {
                super.onBackPressed();
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        // Inflates menu_1 and swaps item_1's content for a custom action view that holds an image.
        getMenuInflater().inflate(R.menu.menu_1, menu);
        MenuItem findItem = menu.findItem(R.id.item_1);
        if (findItem != null) {
            findItem.setActionView(R.layout.toolbar_action_view_image);
        }
        View actionView;
        ImageView imageView;
        // The image lookup is guarded at each step, and the refresh click is wired only if the
        // image view is found.
        if (findItem != null && (actionView = findItem.getActionView()) != null) {
            imageView = (ImageView) actionView.findViewById(R.id.image);
        } else {
            imageView = null;
        }
        if (imageView != null) {
            imageView.setImageResource(R.mipmap.comm_icon_refresh);
            imageView.setOnClickListener(view -> onRefreshClick(this, view));
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Reloads whatever page is currently shown, whether it came from a URL or from HTML.
     */
    public static final void onRefreshClick(BaseWebViewActivity baseWebViewActivity, View view) {
        WebView webView = baseWebViewActivity.getWebView();
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order is: stop loading, remove child views, detach the callback client, stop
        // cookie sync, then destroy the web view last. Any throwable is printed and swallowed, and
        // finally makes sure super.onDestroy still runs.
        try {
            WebView webView = getWebView();
            if (webView != null) {
                webView.stopLoading();
            }
            WebView webView2 = getWebView();
            if (webView2 != null) {
                webView2.removeAllViewsInLayout();
            }
            WebView webView3 = getWebView();
            if (webView3 != null) {
                webView3.removeAllViews();
            }
            WebView webView4 = getWebView();
            if (webView4 != null) {
                webView4.setWebViewCallbackClient(null);
            }
            // Stops syncing on the process-wide cookie manager.
            CookieSyncManager.getInstance().stopSync();
            WebView webView5 = getWebView();
            if (webView5 != null) {
                webView5.destroy();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }
}
