/*
 * Exposes typed handles for activity_video_file_details and provides inflate and bind factories
 * for that layout. The handles include a PlayerView, a ProgressBar, the included toolbar's
 * ToolbarTransparentBinding and several image and text views. All factories reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_video_file_details and cast the result, and those without a component use
 * DataBindingUtil.getDefaultComponent(). The constructor stores some parameters under fields with
 * other names, so callers must go by the field names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.alneza.anchor.R;

public abstract class VideoFileDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVideoThumbnail;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView ivDownload;

  @NonNull
  public final ToolbarTransparentBinding toolbarBinding;

  /**
   * btnPlayer is stored in ivThumbnail, btnSaveVideo in ivDownload, ivMore in ivShare and
   * ivThumbnail in ivVideoThumbnail. The remaining parameters keep their names. A subclass passes
   * views by this parameter order.
   */
  public VideoFileDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPlayer, TextView btnSaveVideo, ImageView ivMore, ImageView ivThumbnail,
      LinearLayout layoutBottom, ToolbarTransparentBinding toolbarBinding, PlayerView playerView,
      ProgressBar progressLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbnail = btnPlayer;
    this.ivShare = ivMore;
    this.ivVideoThumbnail = ivThumbnail;
    this.layoutBottom = layoutBottom;
    // The included toolbar is held as its own binding object, not as a View.
    this.toolbarBinding = toolbarBinding;
    this.playerView = playerView;
    this.progressLoading = progressLoading;
    this.ivDownload = btnSaveVideo;
  }

  @NonNull
  public static VideoFileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the Object overload, so the layout is inflated with no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoFileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (VideoFileDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_file_details, root, attachToRoot, component);
  }

  @NonNull
  public static VideoFileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoFileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (VideoFileDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_file_details, null, false, bindingComponent);
  }

  /**
   * Attaches to a view tree already inflated from activity_video_file_details.
   */
  public static VideoFileDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoFileDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoFileDetailsBinding) ViewDataBinding.bind(component, view, R.layout.activity_video_file_details);
  }
}
