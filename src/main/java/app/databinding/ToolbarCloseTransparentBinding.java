/*
 * Wraps the three views of the toolbar_close_transparent layout, an AppBarLayout, a Toolbar and a
 * TextView, as final fields. Instances come from the static bind and inflate families. Each
 * delegates to a ViewDataBinding helper with the toolbar_close_transparent layout id and casts
 * back to this type. The variants without a component argument use DataBindingUtil's default
 * component.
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

public abstract class ToolbarCloseTransparentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stores the three views exactly as passed. The caller must supply them in AppBarLayout,
   * Toolbar, TextView order, which the distinct parameter types enforce.
   */
  public ToolbarCloseTransparentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Creates no views; it only attaches a binding to the given tree, using the default component.
   */
  public static ToolbarCloseTransparentBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarCloseTransparentBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ToolbarCloseTransparentBinding)bind(bindingComponent, view, R.layout.toolbar_close_transparent);
  }

  @NonNull
  public static ToolbarCloseTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarCloseTransparentBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is null, attachToRoot has no effect and the returned view is detached.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarCloseTransparentBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ToolbarCloseTransparentBinding)inflateInternal(inflater, R.layout.toolbar_close_transparent, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ToolbarCloseTransparentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the returned root is not attached to any ViewGroup.
    return (ToolbarCloseTransparentBinding)inflateInternal(inflater, R.layout.toolbar_close_transparent, null, false, bindingComponent);
  }
}
