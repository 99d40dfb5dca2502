/*
 * Exposes the views of the fragment_sound_clone_creation_one layout that code reaches by id: two
 * choice buttons, a next button, a name field and a header image. A subclass maps the inflated
 * tree and hands the views to the constructor. The inflate and bind factories produce that
 * subclass through the data-binding library for this layout id.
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

public abstract class SoundCloneCreationOneBinding extends ViewDataBinding {

    /**
     * Parameters are filled by position from the subclass. Reordering them without matching it
     * swaps views between fields of the same type, such as tvMale and tvFemale or btnNext, and
     * no cast error would reveal it.
     */
    public SoundCloneCreationOneBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView manButton, TextView womanButton, TextView startRecordButton, EditText nameEdit, ImageView headerImage) { super(_bindingComponent, _root, _localFieldCount);
        this.tvMale = manButton;
        this.tvFemale = womanButton;
        this.btnNext = startRecordButton;
        this.etSoundName = nameEdit;
        this.ivHeader = headerImage;
    }
    /**
     * Receives the manButton argument; field and parameter names differ, so match them by
     * position, not by name.
     */
    @NonNull

    public final TextView tvMale;
    @NonNull

    public final TextView tvFemale;
    /**
     * Holds the view passed as startRecordButton.
     */
    @NonNull

    public final TextView btnNext;
    /**
     * The only editable view here; callers read the entered name through getText().
     */
    @NonNull

    public final EditText etSoundName;
    @NonNull

    public final ImageView ivHeader;

    @NonNull
    public static SoundCloneCreationOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static SoundCloneCreationOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends in inflateInternal with this same layout id, so the returned
        // object's class always matches that layout.
        return ViewDataBinding.<SoundCloneCreationOneBinding>inflateInternal(inflater, R.layout.fragment_sound_clone_creation_one, root, attachToRoot, component);
    }
    @NonNull

    public static SoundCloneCreationOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated

    @SuppressWarnings("unchecked")
    public static SoundCloneCreationOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SoundCloneCreationOneBinding>inflateInternal(inflater, R.layout.fragment_sound_clone_creation_one, null, false, component);
    }

    public static SoundCloneCreationOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings("unchecked")
    public static SoundCloneCreationOneBinding bind(@NonNull View view, @Nullable Object component) {
        // The library chooses the binding class from the layout id given here, and the cast
        // narrows the general ViewDataBinding result.
        return (SoundCloneCreationOneBinding)bind(component, view, R.layout.fragment_sound_clone_creation_one);
    }
}
