/*
 * Keeps typed references to the two views of the activity_sound_clone_creation layout, an
 * ImageView and a ViewPager2, and offers static factories to inflate that layout or bind to an
 * already inflated tree. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate, so every path reaches ViewDataBinding with
 * this single layout resource id. The fields are final and set once, by a subclass constructor
 * that has already located both views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alneza.anchor.R;

public abstract class ActivitySoundCloneCreationBinding extends ViewDataBinding {

    @NonNull
    public final ImageView rootImage;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Views arrive by position from a subclass that has already found them. _localFieldCount is
     * forwarded unchanged to ViewDataBinding.
     */
    public ActivitySoundCloneCreationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView rootImage, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootImage = rootImage;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivitySoundCloneCreationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySoundCloneCreationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySoundCloneCreationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is null, the tree is returned detached and attachToRoot is ignored.
        return ViewDataBinding.<ActivitySoundCloneCreationBinding>inflateInternal(inflater, R.layout.activity_sound_clone_creation, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySoundCloneCreationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Equivalent to the four-argument form with a null parent and no attachment.
        return ViewDataBinding.<ActivitySoundCloneCreationBinding>inflateInternal(inflater, R.layout.activity_sound_clone_creation, null, false, component);
    }

    public static ActivitySoundCloneCreationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySoundCloneCreationBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps an existing view tree of this layout instead of inflating a new one.
        return (ActivitySoundCloneCreationBinding)bind(component, view, R.layout.activity_sound_clone_creation);
    }
}
