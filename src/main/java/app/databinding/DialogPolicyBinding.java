/*
 * Keeps typed references to the six views of the dialog_policy layout and offers static factories
 * to inflate that layout or to wrap an already inflated tree. Overloads without a component
 * argument delegate with DataBindingUtil.getDefaultComponent(). Every path hands the same layout
 * resource id to ViewDataBinding. The fields are final and filled once, by a subclass constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

public abstract class DialogPolicyBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout agreeButton;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final ImageView agreeIcon;

    @NonNull
    public final TextView agreeText;

    @NonNull
    public final TextView policyContent;

    /**
     * Parameters are matched by position, and four share the TextView type, so reordering
     * cancelButton, confirmButton, agreeText or policyContent at a call site compiles yet binds
     * the wrong views.
     */
    public DialogPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout agreeButton, TextView cancelButton, TextView confirmButton, ImageView agreeIcon,
        TextView agreeText, TextView policyContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeButton = agreeButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.agreeIcon = agreeIcon;
        this.agreeText = agreeText;
        this.policyContent = policyContent;
    }

    @NonNull
    public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root, that container supplies the layout parameters, and the tree is
        // added to it only when attachToRoot is true.
        return ViewDataBinding.<DialogPolicyBinding>inflateInternal(inflater, R.layout.dialog_policy, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument form with a null parent, so the tree comes back unattached.
        return ViewDataBinding.<DialogPolicyBinding>inflateInternal(inflater, R.layout.dialog_policy, null, false, component);
    }

    public static DialogPolicyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPolicyBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to views that already exist instead of inflating new ones; the view must come from
        // the dialog_policy layout for the cast to hold.
        return (DialogPolicyBinding)bind(component, view, R.layout.dialog_policy);
    }
}
