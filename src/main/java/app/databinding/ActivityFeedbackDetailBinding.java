/*
 * Holds typed references to the views of R.layout.activity_feedback_detail and produces them
 * either by inflating that layout or by wrapping an already inflated view. Each static entry point
 * without a component argument fetches DataBindingUtil's default component and forwards to its
 * component-taking twin, and that twin hands the layout id to ViewDataBinding. A concrete subclass
 * looks the views up and passes them to the constructor, which fills the final fields once.
 * Callers then read the views straight from those fields instead of searching the tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alneza.anchor.R;

public abstract class ActivityFeedbackDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyTime;

  /**
   * Called by a subclass with the views already resolved. _localFieldCount goes to ViewDataBinding
   * unchanged, and each view is stored in the final field of the same name.
   */
  public ActivityFeedbackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LinearLayout replyLayout, TextView tvContent, TextView tvCreateTime,
      TextView tvQuestion, TextView tvReply, TextView tvReplyContent, TextView tvReplyTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.replyLayout = replyLayout;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvQuestion = tvQuestion;
    this.tvReply = tvReply;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyTime = tvReplyTime;
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root comes back detached and gets
    // no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback_detail, null, false, component);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root during
    // inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback_detail, root, attachToRoot, component);
  }

  public static ActivityFeedbackDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_feedback_detail. The layout id tells
    // ViewDataBinding which binding to create.
    return (ActivityFeedbackDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_feedback_detail);
  }
}
