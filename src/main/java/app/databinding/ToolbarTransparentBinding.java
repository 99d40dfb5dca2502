/*
 * Exposes the AppBarLayout, Toolbar and TextView of the toolbar_transparent layout as final fields
 * and provides static factories to bind or inflate that layout. Each factory ends in
 * ViewDataBinding's bind or inflateInternal with the toolbar_transparent id. The overloads lacking
 * a component argument fill it from DataBindingUtil.getDefaultComponent, which is null unless a
 * default was set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.alneza.anchor.R;

public abstract class ToolbarTransparentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Each view parameter has a distinct type, so argument order cannot mix up the three
   * assignments, and the field values never change afterwards.
   */
  public ToolbarTransparentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public static ToolbarTransparentBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarTransparentBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result, which throws
    // ClassCastException if the returned binding is of another class.
    return (ToolbarTransparentBinding)bind(bindingComponent, view, R.layout.toolbar_transparent);
  }

  @NonNull
  public static ToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarTransparentBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is null the attachToRoot flag has no effect, and the view is returned detached.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarTransparentBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ToolbarTransparentBinding)inflateInternal(inflater, R.layout.toolbar_transparent, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ToolbarTransparentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same path as inflateWithParentAndComponent with root fixed to null and attachToRoot to
    // false.
    return (ToolbarTransparentBinding)inflateInternal(inflater, R.layout.toolbar_transparent, null, false, bindingComponent);
  }
}
