/*
 * Abstract binding for the activity_user_edit_name layout: it holds the two views a subclass
 * resolves and offers static factories that return one. inflate builds the view tree from that
 * layout, and bind wraps a root that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones. The object returned is whichever
 * class the app's mapper registers for this layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

/**
 * Binding for activity_user_edit_name: the nickname field (et_user_name) and its save button
 * (btn_complete), under the included transparent toolbar. UserEditNameActivityBindingImpl is its concrete
 * class.
 */
public abstract class UserEditNameActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView saveButton;

    @NonNull
    public final EditText nameEditText;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. Both views arrive
     * already found, so they are assigned once here and never looked up again.
     */
    public UserEditNameActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView saveButton, EditText nameEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.nameEditText = nameEditText;
    }

    @NonNull
    public static UserEditNameActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserEditNameActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, so the mapper's factory for this layout id decides
        // the concrete class that is returned.
        return ViewDataBinding.<UserEditNameActivityBinding>inflateInternal(inflater, R.layout.activity_user_edit_name, root, attachToRoot, component);
    }

    public static UserEditNameActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserEditNameActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The mapper checks the root's tag against this layout first: a view from another layout
        // throws instead of being wrapped, and a view with no tag is rejected.
        return (UserEditNameActivityBinding) bind(component, view, R.layout.activity_user_edit_name);
    }
}
