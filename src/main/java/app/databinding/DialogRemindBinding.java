/*
 * Keeps typed references to the title, content and confirm TextViews of the dialog_remind layout,
 * with static factories to inflate the layout or bind to an existing tree. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent() and delegate, so all paths pass the
 * same layout resource id to ViewDataBinding. The fields are final and set once, by a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

public abstract class DialogRemindBinding extends ViewDataBinding {

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    /**
     * All three views are TextViews and are matched by position only, so a reordered call compiles
     * but swaps title, content and confirm.
     */
    public DialogRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView confirmText, TextView contentText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmText = confirmText;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogRemindBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRemindBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRemindBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root returns a detached tree, and attachToRoot is then ignored.
        return ViewDataBinding.<DialogRemindBinding>inflateInternal(inflater, R.layout.dialog_remind, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogRemindBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as passing a null parent and false for attachment.
        return ViewDataBinding.<DialogRemindBinding>inflateInternal(inflater, R.layout.dialog_remind, null, false, component);
    }

    public static DialogRemindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRemindBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing tree inflated from dialog_remind instead of inflating a new one.
        return (DialogRemindBinding)bind(component, view, R.layout.dialog_remind);
    }
}
