/*
 * Gives typed access to a RecyclerView, a SmartRefreshLayout and an ImageView in the
 * activity_mine_sound_generate layout. It creates the binding by inflating that layout or by
 * binding an existing view of it. Overloads without a component add DataBindingUtil's default one
 * and forward to the deprecated ones, which pass R.layout.activity_mine_sound_generate to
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alneza.anchor.R;

public abstract class MineSoundGenerateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView rootImage;

  public MineSoundGenerateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ImageView rootImage) {
    // Views arrive in alphabetical field order (recyclerView, refreshLayout, rootImage), and
    // MineSoundGenerateBindingImpl feeds them from slots 5, 4 and 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootImage = rootImage;
  }

  @NonNull
  public static MineSoundGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineSoundGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineSoundGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root non-null and attachToRoot true the inflated view is added to root; with false,
    // root only shapes the layout parameters.
    return ViewDataBinding.<MineSoundGenerateBinding>inflateInternal(inflater, R.layout.activity_mine_sound_generate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MineSoundGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineSoundGenerateBinding>inflateInternal(inflater, R.layout.activity_mine_sound_generate, null, false, component);
  }

  public static MineSoundGenerateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineSoundGenerateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id here, not the class name, decides which layout a bound view must come from.
    return (MineSoundGenerateBinding)bind(component, view, R.layout.activity_mine_sound_generate);
  }
}
