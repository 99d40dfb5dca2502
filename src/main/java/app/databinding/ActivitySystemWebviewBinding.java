/*
 * Gives typed access to the app bar, toolbar, toolbar title, close button and WebView of
 * R.layout.activity_system_webview. It builds that set either by inflating the layout or by
 * binding an existing view. Calls without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, and only those
 * overloads call ViewDataBinding. The views are final fields, set once by the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.alneza.anchor.R;

public abstract class ActivitySystemWebviewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView webview;

  /**
   * Stores the five views exactly as passed. Nothing here configures the WebView or the toolbar.
   */
  public ActivitySystemWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageButton btnClose, Toolbar toolbar, TextView toolbarTitle,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnClose = btnClose;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.webview = webview;
  }

  @NonNull
  public static ActivitySystemWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySystemWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller decides where the returned root goes.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_system_webview, null, false, component);
  }

  @NonNull
  public static ActivitySystemWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySystemWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // An attachToRoot of true adds the tree to root as part of inflation. A false value only
    // borrows root's layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_system_webview, root, attachToRoot, component);
  }

  public static ActivitySystemWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view whose layout is activity_system_webview, and casts the result to this type.
    return (ActivitySystemWebviewBinding) ViewDataBinding.bind(component, view, R.layout.activity_system_webview);
  }
}
