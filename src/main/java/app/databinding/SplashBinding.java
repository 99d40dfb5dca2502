/*
 * Declares the typed fields of the activity_splash layout: a plain View used as a button and the
 * root FrameLayout. The constructor receives both from the concrete subclass. The inflate and bind
 * overloads create or attach the binding for that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

public abstract class SplashBinding extends ViewDataBinding {

    /**
     * Here the root itself is a field of this class, so the subclass reaches it through this field
     * to clear its tag instead of keeping its own reference.
     */
    public SplashBinding(Object _bindingComponent, View _root, int _localFieldCount, View viewButton, FrameLayout rootLayout) { super(_bindingComponent, _root, _localFieldCount);
        this.viewButton = viewButton;
        this.rootLayout = rootLayout;
    }
    /**
     * Typed as View, so callers get click handling but no TextView methods without a further cast.
     */
    @NonNull

    public final View viewButton;
    @NonNull

    public final FrameLayout rootLayout;

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }
    @NonNull

    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated

    @SuppressWarnings("unchecked")
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is returned without a parent, and the caller must attach it.
        return ViewDataBinding.<SplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    public static SplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings("unchecked")
    public static SplashBinding bind(@NonNull View view, @Nullable Object component) {
        return (SplashBinding)bind(component, view, R.layout.activity_splash);
    }
}
