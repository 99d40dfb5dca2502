/*
 * Keeps typed references to the views of the activity_mine_sound_select layout and offers static
 * factories that either inflate that layout or attach to a view tree that is already inflated.
 * Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to its component-taking form. Those forms reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource id, so
 * every path lands on this one layout. The view fields are final and assigned once, by a subclass
 * constructor that has already located the views.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alneza.anchor.R;

public abstract class ActivityMineSoundSelectBinding extends ViewDataBinding {

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final LinearLayout soundCreateLayout;

    @NonNull
    public final RecyclerView soundRecyclerView;

    @NonNull
    public final RecyclerView typeRecyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ImageView rootImage;

    /**
     * Arguments are matched by position only, and two parameters share the RecyclerView type, so
     * swapping soundRecyclerView and typeRecyclerView at a call site would compile and silently
     * wire the wrong lists.
     */
    public ActivityMineSoundSelectBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView confirmButton, LinearLayout soundCreateLayout,
        RecyclerView soundRecyclerView, RecyclerView typeRecyclerView,
        SmartRefreshLayout refreshLayout, ImageView rootImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.soundCreateLayout = soundCreateLayout;
        this.soundRecyclerView = soundRecyclerView;
        this.typeRecyclerView = typeRecyclerView;
        this.refreshLayout = refreshLayout;
        this.rootImage = rootImage;
    }

    @NonNull
    public static ActivityMineSoundSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attachment, through the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineSoundSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMineSoundSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root and attachToRoot false, the view tree is returned detached. With a
        // root, that container supplies the layout parameters, and the tree is also added to it
        // when attachToRoot is true.
        return ViewDataBinding.<ActivityMineSoundSelectBinding>inflateInternal(inflater, R.layout.activity_mine_sound_select, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityMineSoundSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument form with no parent, so the returned root carries no layout
        // parameters from a container.
        return ViewDataBinding.<ActivityMineSoundSelectBinding>inflateInternal(inflater, R.layout.activity_mine_sound_select, null, false, component);
    }

    public static ActivityMineSoundSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineSoundSelectBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps views that were inflated elsewhere instead of inflating new ones; the view must
        // come from this layout resource for the cast to hold.
        return (ActivityMineSoundSelectBinding)bind(component, view, R.layout.activity_mine_sound_select);
    }
}
