/*
 * Holds the text input, clear icon, confirm text and title of R.layout.activity_text_creation. It
 * obtains them by inflating that layout or by binding an already inflated view. Component-free
 * overloads pass DataBindingUtil's default component to the deprecated versions, which call
 * ViewDataBinding with the layout id. The four views are final and set once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

public abstract class ActivityTextCreationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order differs from the field order, and the etContent argument ends up in
   * etText. A subclass must therefore pass the EditText second among the views.
   */
  public ActivityTextCreationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, EditText etContent, ImageView ivClear, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.etText = etContent;
    this.ivClear = ivClear;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ActivityTextCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTextCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the tree comes back detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_text_creation, null, false, component);
  }

  @NonNull
  public static ActivityTextCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTextCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Behaves the same as the overload above, but with a parent chosen by the caller and optional
    // attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_text_creation, root, attachToRoot, component);
  }

  public static ActivityTextCreationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextCreationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_text_creation.
    return (ActivityTextCreationBinding) ViewDataBinding.bind(component, view, R.layout.activity_text_creation);
  }
}
