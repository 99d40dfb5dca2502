/*
 * Gives typed access to the toolbar layout's back button. The static inflate and bind calls go
 * through the data binding runtime, which builds the concrete subclass. A screen that includes
 * this toolbar gets one of these bindings instead of separate views.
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

/**
 * Binding for commonlib's layout_toolbar, the toolbar that activity_base_webview includes.
 */
public abstract class LayoutToolbarBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View backButton;

    public LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, View backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is attached to root only when attachToRoot is true, but root still supplies the
        // layout params either way.
        return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, root, attachToRoot, component);
    }

    public static LayoutToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutToolbarBinding) bind(component, view, R.layout.layout_toolbar);
    }
}
