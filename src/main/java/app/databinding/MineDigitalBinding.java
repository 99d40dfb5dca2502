/*
 * Holds typed references to the three views of activity_mine_digital (a TextView, a RecyclerView
 * and a SmartRefreshLayout) and offers inflate and bind factories for that layout. Every factory
 * path reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_mine_digital and casts the result. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alneza.anchor.R;

public abstract class MineDigitalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEmpty;

  /**
   * tvEmpty comes first among the view parameters even though it is the last field. A subclass
   * must pass the views in this parameter order, not field order.
   */
  public MineDigitalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEmpty, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static MineDigitalBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the Object-component overload, so the layout is inflated with no parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters.
    return (MineDigitalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_digital, root, attachToRoot, component);
  }

  @NonNull
  public static MineDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (MineDigitalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_digital, null, false, bindingComponent);
  }

  /**
   * Attaches to a view tree already inflated from activity_mine_digital.
   */
  public static MineDigitalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineDigitalBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineDigitalBinding) ViewDataBinding.bind(component, view, R.layout.activity_mine_digital);
  }
}
