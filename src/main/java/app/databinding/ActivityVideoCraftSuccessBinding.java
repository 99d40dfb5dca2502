/*
 * Gives typed access to the views of the activity_video_craft_success layout, created by binding
 * an existing view tree or inflating the layout. The constructor copies eight views into final
 * fields. Each static factory ends in ViewDataBinding's bind or inflateInternal with this layout's
 * id, then casts the result to this abstract type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

public abstract class ActivityVideoCraftSuccessBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLook;

  @NonNull
  public final ImageView ivAirplaneImage;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivVideoThumbnail;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvPercent;

  /**
   * The first three arguments go to the superclass, and the remaining views map one-to-one, by
   * position and name, onto the fields. Three parameters are ImageViews, so an ordering mistake
   * among ivAirplaneImage, ivMine and ivVideoThumbnail would compile unnoticed.
   */
  public ActivityVideoCraftSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnLook, ImageView ivAirplaneImage, ImageView ivMine,
      ImageView ivVideoThumbnail, LinearLayout layoutBottom, ProgressBar progressBar,
      FrameLayout topLayout, TextView tvPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLook = btnLook;
    this.ivAirplaneImage = ivAirplaneImage;
    this.ivMine = ivMine;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.layoutBottom = layoutBottom;
    this.progressBar = progressBar;
    this.topLayout = topLayout;
    this.tvPercent = tvPercent;
  }

  public static ActivityVideoCraftSuccessBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoCraftSuccessBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast succeeds only if the binding returned for this layout id is an instance of this
    // class; otherwise it throws ClassCastException.
    return (ActivityVideoCraftSuccessBinding)bind(bindingComponent, view, R.layout.activity_video_craft_success);
  }

  @NonNull
  public static ActivityVideoCraftSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoCraftSuccessBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCraftSuccessBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Unlike inflateWithComponent, this passes the caller's root and attachToRoot through, so the
    // layout can be attached to a parent during inflation.
    return (ActivityVideoCraftSuccessBinding)inflateInternal(inflater, R.layout.activity_video_craft_success, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCraftSuccessBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent and a false attach flag mean the result is a detached view tree.
    return (ActivityVideoCraftSuccessBinding)inflateInternal(inflater, R.layout.activity_video_craft_success, null, false, bindingComponent);
  }
}
