/*
 * Wraps R.layout.layout_empty_custom, exposing one ImageView, and creates the binding by inflating
 * that layout or by binding an existing view. Each overload without a component argument supplies
 * DataBindingUtil's default component and forwards to a deprecated overload that calls
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

public abstract class LayoutEmptyCustomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  /**
   * Stores the single view a subclass has resolved.
   */
  public LayoutEmptyCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
  }

  @NonNull
  public static LayoutEmptyCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmptyCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree with no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_empty_custom, null, false, component);
  }

  @NonNull
  public static LayoutEmptyCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmptyCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is true and root is non-null, the inflated tree is added
    // to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_empty_custom, root, attachToRoot, component);
  }

  public static LayoutEmptyCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_empty_custom.
    return (LayoutEmptyCustomBinding) ViewDataBinding.bind(component, view, R.layout.layout_empty_custom);
  }
}
