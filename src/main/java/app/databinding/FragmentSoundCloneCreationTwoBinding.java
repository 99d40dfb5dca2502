/*
 * Exposes the controls of R.layout.fragment_sound_clone_creation_two: a horizontal progress bar, a
 * RecyclerView, three ImageView buttons, three LinearLayout buttons and two TextViews. It creates
 * them by inflation or by binding an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated component-taking ones, which
 * pass the layout id to ViewDataBinding. A concrete subclass resolves the views and passes them to
 * the constructor, and every field stays fixed after that.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alneza.anchor.R;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public abstract class FragmentSoundCloneCreationTwoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAudioRecord;

  @NonNull
  public final LinearLayout btnComplete;

  @NonNull
  public final LinearLayout btnListening;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final ImageView btnSoundCloneDown;

  @NonNull
  public final ImageView btnSoundCloneUp;

  @NonNull
  public final ZzHorizontalProgressBar progressSound;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAudioState;

  @NonNull
  public final TextView tvSoundCloneCreationSchedule;

  /**
   * The views arrive in field-declaration order and are stored unchanged. Type checking cannot
   * catch a swap among the three LinearLayout parameters or among the three ImageView ones, so
   * their order matters.
   */
  public FragmentSoundCloneCreationTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnAudioRecord, LinearLayout btnComplete,
      LinearLayout btnListening, LinearLayout btnNext, ImageView btnSoundCloneDown,
      ImageView btnSoundCloneUp, ZzHorizontalProgressBar progressSound, RecyclerView recyclerView,
      TextView tvAudioState, TextView tvSoundCloneCreationSchedule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAudioRecord = btnAudioRecord;
    this.btnComplete = btnComplete;
    this.btnListening = btnListening;
    this.btnNext = btnNext;
    this.btnSoundCloneDown = btnSoundCloneDown;
    this.btnSoundCloneUp = btnSoundCloneUp;
    this.progressSound = progressSound;
    this.recyclerView = recyclerView;
    this.tvAudioState = tvAudioState;
    this.tvSoundCloneCreationSchedule = tvSoundCloneCreationSchedule;
  }

  @NonNull
  public static FragmentSoundCloneCreationTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSoundCloneCreationTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless, unattached inflation, so no layout params come from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sound_clone_creation_two, null, false, component);
  }

  @NonNull
  public static FragmentSoundCloneCreationTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSoundCloneCreationTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root supplies layout params but the tree is not
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sound_clone_creation_two, root, attachToRoot, component);
  }

  public static FragmentSoundCloneCreationTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSoundCloneCreationTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_sound_clone_creation_two.
    return (FragmentSoundCloneCreationTwoBinding) ViewDataBinding.bind(component, view, R.layout.fragment_sound_clone_creation_two);
  }
}
