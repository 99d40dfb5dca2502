/*
 * Gives typed access to the activity_sound_clone_protocol layout, exposing one text view and one
 * image view. The concrete subclass fills both through the constructor. The inflate and bind
 * factories create or attach an instance for that layout id, with the shorter overloads passing
 * the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

public abstract class SoundCloneProtocolBinding extends ViewDataBinding {

    /**
     * The two view parameters have different types, so a subclass whose casts did not follow this
     * order would not compile.
     */
    public SoundCloneProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText, ImageView closeImage) { super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.closeImage = closeImage;
    }
    @NonNull

    public final TextView contentText;
    @NonNull

    public final ImageView closeImage;

    @NonNull
    public static SoundCloneProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static SoundCloneProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SoundCloneProtocolBinding>inflateInternal(inflater, R.layout.activity_sound_clone_protocol, root, attachToRoot, component);
    }
    @NonNull

    public static SoundCloneProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated

    @SuppressWarnings("unchecked")
    public static SoundCloneProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Unlike the three-argument form, no parent is given, so the root's layout parameters are
        // not resolved until it is added somewhere.
        return ViewDataBinding.<SoundCloneProtocolBinding>inflateInternal(inflater, R.layout.activity_sound_clone_protocol, null, false, component);
    }

    public static SoundCloneProtocolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings("unchecked")
    public static SoundCloneProtocolBinding bind(@NonNull View view, @Nullable Object component) {
        return (SoundCloneProtocolBinding)bind(component, view, R.layout.activity_sound_clone_protocol);
    }
}
