/*
 * Typed handles for activity_vip: a content RelativeLayout, a RecyclerView, the included
 * ToolbarCloseTransparentBinding and three TextViews. The class also provides inflate and bind
 * factories for that layout. Every factory path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_vip and casts the result. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alneza.anchor.R;

public abstract class VipBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The included toolbar is a binding of its own, so its views are reached through this object.
   */
  @NonNull
  public final ToolbarCloseTransparentBinding toolbarBinding;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * The three TextViews come last, in Desc, Pay, Title order. Subclasses pass them positionally,
   * so swapping two still compiles and shows text in the wrong view.
   */
  public VipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutContent, RecyclerView recyclerView,
      ToolbarCloseTransparentBinding toolbarBinding, TextView tvVipDesc, TextView tvPay,
      TextView tvVipTitle) {
    // Each argument is stored under the field of the same name, so the positional order above is
    // the only mapping.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.recyclerView = recyclerView;
    this.toolbarBinding = toolbarBinding;
    this.tvVipDesc = tvVipDesc;
    this.tvPay = tvPay;
    this.tvVipTitle = tvVipTitle;
  }

  @NonNull
  public static VipBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the Object overload, so the layout is inflated with no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated
    // layout is added to it.
    return (VipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component);
  }

  @NonNull
  public static VipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (VipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip, null, false, bindingComponent);
  }

  /**
   * Attaches to a view tree already inflated from activity_vip.
   */
  public static VipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipBinding bind(@NonNull View view, @Nullable Object component) {
    return (VipBinding) ViewDataBinding.bind(component, view, R.layout.activity_vip);
  }
}
