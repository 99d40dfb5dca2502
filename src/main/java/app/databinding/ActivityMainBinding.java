/*
 * Holds typed references to the views of the activity_main layout and builds them either by
 * binding an inflated view or by inflating the layout. The constructor receives each view by
 * position and copies it to a final field. Every static factory routes to ViewDataBinding's bind
 * or inflateInternal with the activity_main layout id, casting the result back to this type.
 * Factories without a component argument pass DataBindingUtil's default component.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alneza.anchor.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutMiddle;

  @NonNull
  public final ImageView ivFirst;

  /**
   * Filled from the constructor parameter ivSecond, not from a parameter of the same name.
   */
  @NonNull
  public final ImageView ivSelectVideo;

  @NonNull
  public final ImageView ivThird;

  /**
   * Filled from the constructor parameter ivFourth.
   */
  @NonNull
  public final ImageView ivVideoThumbnail;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout layoutSide;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvThree;

  /**
   * Views arrive in parameter-list order. For ivFirst through ivFourth, arguments a, b, c, d give
   * ivFirst = a, ivSelectVideo = b, ivThird = c and ivVideoThumbnail = d, so the two renamed
   * fields follow the second and fourth image positions. Several parameters share a type, so an
   * argument-order mistake would compile unnoticed.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, ImageView ivBack, LinearLayout layoutTop, LinearLayout layoutMiddle,
      ImageView ivFirst, ImageView ivSecond, ImageView ivThird, ImageView ivFourth,
      LinearLayout layoutBottom, FrameLayout flContainer, ConstraintLayout clRoot,
      PlayerView playerView, ProgressBar progressBar, LinearLayout layoutSide, CardView cardView,
      TextView tvOne, TextView tvTwo, TextView tvThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.ivBack = ivBack;
    this.layoutTop = layoutTop;
    this.layoutMiddle = layoutMiddle;
    this.ivFirst = ivFirst;
    this.ivSelectVideo = ivSecond;
    this.ivThird = ivThird;
    this.ivVideoThumbnail = ivFourth;
    this.layoutBottom = layoutBottom;
    this.flContainer = flContainer;
    this.clRoot = clRoot;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.layoutSide = layoutSide;
    this.cardView = cardView;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvThree = tvThree;
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast succeeds only if the binding returned for the activity_main id is an instance of
    // this class; otherwise it throws ClassCastException.
    return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root view comes back detached and no
    // parent layout params are applied to it.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, a non-null root
    // only supplies layout params, and a null root makes the flag irrelevant.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
  }
}
