/*
 * Exposes the views of the activity_login layout as typed final fields and offers static factories
 * that either bind an already inflated view tree or inflate the layout. Every factory ends in one
 * of two ViewDataBinding helpers, bind or inflateInternal. Each passes the activity_login layout
 * id and casts the result to this abstract type. The overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCaptcha;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final LinearLayout layoutRule;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes each view already looked up from the layout and stores it in a final field, so every
   * field is set once and never reassigned. The view parameters are positional and several share a
   * type, so passing btnCaptcha and btnLogin in swapped order would compile and silently swap the
   * two buttons.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCaptcha, TextView btnLogin, EditText etCaptcha, EditText etPhone,
      ImageView ivAgree, LinearLayout layoutRule, LinearLayout passwordLayout,
      LinearLayout phoneLayout, TextView tvRule, TextView tvTitle) {
    // Java requires this call first; localFieldCount is the number of observable fields the
    // superclass tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCaptcha = btnCaptcha;
    this.btnLogin = btnLogin;
    this.etCaptcha = etCaptcha;
    this.etPhone = etPhone;
    this.ivAgree = ivAgree;
    this.layoutRule = layoutRule;
    this.passwordLayout = passwordLayout;
    this.phoneLayout = phoneLayout;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
  }

  /**
   * Binds an existing view tree inflated from activity_login. It uses whatever component was set
   * through DataBindingUtil.setDefaultComponent, or null if none was set.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityLoginBinding)inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and a false attach flag mean the returned root view is detached and gets no
    // layout params from a parent.
    return (ActivityLoginBinding)inflateInternal(inflater, R.layout.activity_login, null, false, bindingComponent);
  }
}
