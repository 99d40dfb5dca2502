/*
 * Gives typed access to the web view screen's views. inflate and bind obtain an instance through
 * the data binding runtime, which builds the concrete subclass for this layout and fills the two
 * final fields. The included toolbar comes back as a binding of its own rather than as separate
 * views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zt.commonlib.R;
import com.zt.commonlib.widget.webview.X5ProgressBarWebView;

/**
 * Binding for commonlib's activity_base_webview: the included toolbar and the X5 web view with its
 * progress bar.
 */
public abstract class ActivityBaseWebviewBinding extends ViewDataBinding {
    @NonNull
    public final X5ProgressBarWebView progressWebView;

    /**
     * The toolbar's own binding object, so its views are reached through it.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;

    /**
     * Receives views already found in the inflated tree and does no lookups of its own.
     */
    public ActivityBaseWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            X5ProgressBarWebView progressWebView, LayoutToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressWebView = progressWebView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityBaseWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil has set as the default, which is null when none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBaseWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBaseWebviewBinding>inflateInternal(inflater, R.layout.activity_base_webview, root, attachToRoot, component);
    }

    public static ActivityBaseWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBaseWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the runtime maps this layout id to its concrete subclass.
        return (ActivityBaseWebviewBinding) bind(component, view, R.layout.activity_base_webview);
    }
}
