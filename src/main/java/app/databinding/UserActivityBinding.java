/*
 * Declares the activity_user views that callers use, each as a final field set once by the
 * constructor. Static factories either inflate that layout or attach to a view that is already
 * inflated, and both routes go through ViewDataBinding with the activity_user layout id. The
 * subclass supplies the views already found and cast. The included toolbar is not a field here,
 * because it lives on the concrete class.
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

/**
 * Binding for activity_user, the profile and settings screen: the avatar with its camera badge,
 * the name and id texts, the setting rows and the version text, under the included transparent
 * toolbar. UserActivityBindingImpl is its concrete class.
 */
public abstract class UserActivityBinding extends ViewDataBinding {
    /** tv_app_version */
    @NonNull
    public final TextView appVersionText;

    /** btnClearCache */
    @NonNull
    public final LinearLayout btnClearCache;

    /** btn_keys */
    @NonNull
    public final LinearLayout btnKeys;

    /** iv_camera */
    @NonNull
    public final ImageView cameraIcon;

    /** layout_clear_user */
    @NonNull
    public final LinearLayout clearUserLayout;

    /** layout_feedback */
    @NonNull
    public final LinearLayout feedbackLayout;

    /** iv_logo */
    @NonNull
    public final ImageView ivLogo;

    /** layout_logout */
    @NonNull
    public final LinearLayout logoutLayout;

    /** layout_nickname */
    @NonNull
    public final LinearLayout nicknameLayout;

    /** btn_privacy_policy */
    @NonNull
    public final LinearLayout privacyPolicyLayout;

    /** btn_user_agreement */
    @NonNull
    public final LinearLayout userAgreementLayout;

    /** tv_user_id */
    @NonNull
    public final TextView userIdText;

    /** tv_user_name2, the nickname in the nickname row */
    @NonNull
    public final TextView userName2Text;

    /** tv_user_name, the nickname under the avatar */
    @NonNull
    public final TextView userNameText;

    /**
     * Parameters follow the alphabetical order of the field names, not the layout order. A
     * subclass passing views by position must keep this order, because swapping two LinearLayout
     * or TextView arguments still compiles and binds the wrong views.
     */
    public UserActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView appVersionText, LinearLayout btnClearCache, LinearLayout btnKeys, ImageView cameraIcon,
            LinearLayout clearUserLayout, LinearLayout feedbackLayout, ImageView ivLogo, LinearLayout logoutLayout,
            LinearLayout nicknameLayout, LinearLayout privacyPolicyLayout, LinearLayout userAgreementLayout,
            TextView userIdText, TextView userName2Text, TextView userNameText) {
        // _localFieldCount tells the base class how many observed fields to track. The subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is stored as given, with no null check, so the @NonNull contract rests on the
        // caller.
        this.appVersionText = appVersionText;
        this.btnClearCache = btnClearCache;
        this.btnKeys = btnKeys;
        this.cameraIcon = cameraIcon;
        this.clearUserLayout = clearUserLayout;
        this.feedbackLayout = feedbackLayout;
        this.ivLogo = ivLogo;
        this.logoutLayout = logoutLayout;
        this.nicknameLayout = nicknameLayout;
        this.privacyPolicyLayout = privacyPolicyLayout;
        this.userAgreementLayout = userAgreementLayout;
        this.userIdText = userIdText;
        this.userName2Text = userName2Text;
        this.userNameText = userNameText;
    }

    @NonNull
    public static UserActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent set through DataBindingUtil, which is
        // null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_user and returns its binding, attached to root only when attachToRoot
        // is true.
        return ViewDataBinding.<UserActivityBinding>inflateInternal(inflater, R.layout.activity_user, root, attachToRoot, component);
    }

    public static UserActivityBinding bind(@NonNull View view) {
        // Uses the same default component as inflate, so a view bound here and one inflated above
        // are set up alike.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of an inflated activity_user layout.
        return (UserActivityBinding) bind(component, view, R.layout.activity_user);
    }
}
