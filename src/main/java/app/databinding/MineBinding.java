/*
 * Declares typed handles for the views of the activity_mine layout, along with static factories
 * that create or attach them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_mine. Each bind overload ends in ViewDataBinding.bind with the same id, and
 * the result is cast to MineBinding. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. The fields are public
 * and final and are set once in the constructor, so callers read them straight after inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alneza.anchor.R;

/**
 * Abstract: a subclass finds the views and hands them to the constructor, and the static methods
 * here never construct it directly.
 */
public abstract class MineBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ConstraintLayout deletePanel;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivWorkDelete;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final RelativeLayout layoutWorkDelete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvDeleteCount;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvWork;

  @NonNull
  public final TextView tvWorkCount;

  @NonNull
  public final View viewWork;

  /**
   * A subclass must pass the views in exactly this positional order. Two TextViews swapped here
   * would still compile and point a field at the wrong view. _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  public MineBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel,
      TextView btnDelete, ConstraintLayout deletePanel, ImageView ivLogo, ImageView ivWorkDelete,
      LinearLayout layoutUserInfo, RelativeLayout layoutWorkDelete, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView tvDeleteCount, TextView tvOpen, TextView tvUserId,
      TextView tvUserName, TextView tvVideoDuration, TextView tvVipName, TextView tvWork,
      TextView tvWorkCount, View viewWork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.deletePanel = deletePanel;
    this.ivLogo = ivLogo;
    this.ivWorkDelete = ivWorkDelete;
    this.layoutUserInfo = layoutUserInfo;
    this.layoutWorkDelete = layoutWorkDelete;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvDeleteCount = tvDeleteCount;
    this.tvOpen = tvOpen;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVipName = tvVipName;
    this.tvWork = tvWork;
    this.tvWorkCount = tvWorkCount;
    this.viewWork = viewWork;
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent() returns a DataBindingComponent, so this resolves to the two-argument
    // overload taking Object, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated
    // layout is added to root.
    return (MineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine, root, attachToRoot, component);
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (MineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine, null, false, bindingComponent);
  }

  /**
   * Attaches to a view tree already inflated from activity_mine instead of inflating a new one.
   */
  public static MineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineBinding) ViewDataBinding.bind(component, view, R.layout.activity_mine);
  }
}
