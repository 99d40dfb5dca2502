/*
 * Binding for view_toolbar_action_view_text that exposes its single TextView as tvActionText. The
 * inflate overloads all reach ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads reach ViewDataBinding.bind, each casting the result. Overloads lacking a component
 * pass DataBindingUtil.getDefaultComponent().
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

import com.alneza.anchor.R;

public abstract class ToolbarActionTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvActionText;

  /**
   * The subclass supplies the TextView it found under R.id.text.
   */
  public ToolbarActionTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvActionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvActionText = tvActionText;
  }

  @NonNull
  public static ToolbarActionTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the Object-component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarActionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ToolbarActionTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_toolbar_action_view_text, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarActionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarActionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ToolbarActionTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_toolbar_action_view_text, null, false, bindingComponent);
  }

  public static ToolbarActionTextBinding bind(@NonNull View view) {
    // Attaches to a view tree already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarActionTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarActionTextBinding) ViewDataBinding.bind(component, view, R.layout.view_toolbar_action_view_text);
  }
}
