/*
 * Gives typed access to the activity_account layout as a data-binding object that exposes no views
 * of its own. The three-argument and one-argument inflate overloads pass the default binding
 * component to their deprecated counterparts, which inflate the layout through
 * ViewDataBinding.inflateInternal, while bind attaches to a view already inflated from that
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

public abstract class AccountBinding extends ViewDataBinding {

    /**
     * Passes the component, root view and observed-field count straight to ViewDataBinding; the
     * subclass in this package supplies 0 for the count.
     */
    public AccountBinding(Object _bindingComponent, View _root, int _localFieldCount) { super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static AccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout parameters; with true the
        // inflated root is also added to it.
        return ViewDataBinding.<AccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
    }
    @NonNull

    public static AccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated

    @SuppressWarnings("unchecked")
    public static AccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false returns the root detached, and its layout parameters are
        // not resolved against any parent.
        return ViewDataBinding.<AccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
    }

    public static AccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings("unchecked")
    public static AccountBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id given here lets the library pick the binding class before the cast narrows
        // the general ViewDataBinding result.
        return (AccountBinding)bind(component, view, R.layout.activity_account);
    }
}
