/*
 * Declares the typed view fields of the activity_feedback layout: an empty-state text, a list, a
 * pull-to-refresh container from the SmartRefreshLayout library and an included toolbar binding. A
 * concrete subclass supplies those objects through the constructor. The static inflate and bind
 * overloads create or attach an instance, routing the shorter overloads through the default
 * binding component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alneza.anchor.R;

public abstract class FeedbackBinding extends ViewDataBinding {

    /**
     * Each argument is stored in the field for its role by position, so a subclass must pass the
     * views in this order: empty text, list, refresh layout, toolbar binding.
     */
    public FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ToolbarTransparentBinding toolbarBinding) { super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbarBinding = toolbarBinding;
    }
    @NonNull

    public final TextView emptyText;
    @NonNull

    public final RecyclerView recyclerView;
    @NonNull

    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument form with the default component, so callers
        // need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
    }
    @NonNull

    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated

    @SuppressWarnings("unchecked")
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent with false returns the root detached, leaving the caller to add it to a
        // window or container.
        return ViewDataBinding.<FeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
    }

    public static FeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings("unchecked")
    public static FeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        return (FeedbackBinding)bind(component, view, R.layout.activity_feedback);
    }
    /**
     * Declared after the factories but set in the constructor like the other fields. It is marked
     * non-null, so code using this class reaches the toolbar's views without a null check.
     */
    @NonNull
    public final ToolbarTransparentBinding toolbarBinding;
}
