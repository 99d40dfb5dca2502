/*
 * Holds the views of R.layout.activity_feedback_new and creates them: a text input, two lists, a
 * submit text, a title, and the binding of an included toolbar. The inflate and bind overloads
 * without a component look up DataBindingUtil's default one and delegate to the component-taking
 * versions. Those versions leave inflation and view lookup to ViewDataBinding and a concrete
 * subclass. After the constructor has stored the views, the fields never change.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alneza.anchor.R;

public abstract class ActivityFeedbackNewBinding extends ViewDataBinding {
  @NonNull
  public final EditText edContent;

  @NonNull
  public final RecyclerView recyclerViewContact;

  @NonNull
  public final RecyclerView recyclerViewImages;

  @NonNull
  public final ToolbarTransparentBinding toolbarBinding;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * The arguments come in a different order from the field declarations, so a subclass must pass
   * the views in this parameter order. The etContent argument is stored in edContent.
   */
  public ActivityFeedbackNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, EditText etContent, RecyclerView recyclerViewImages,
      ToolbarTransparentBinding toolbarBinding, TextView tvSubmit, RecyclerView recyclerViewContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.edContent = etContent;
    this.recyclerViewImages = recyclerViewImages;
    // The toolbar is held as its own binding rather than as a view, so the included layout's views
    // are reached through it.
    this.toolbarBinding = toolbarBinding;
    this.tvSubmit = tvSubmit;
    this.recyclerViewContact = recyclerViewContact;
  }

  @NonNull
  public static ActivityFeedbackNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the new root is not attached anywhere and gets no container layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback_new, null, false, component);
  }

  @NonNull
  public static ActivityFeedbackNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root supplies layout params but the tree is not
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback_new, root, attachToRoot, component);
  }

  public static ActivityFeedbackNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type. The layout id selects which binding ViewDataBinding creates.
    return (ActivityFeedbackNewBinding) ViewDataBinding.bind(component, view, R.layout.activity_feedback_new);
  }
}
