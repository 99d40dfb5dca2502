/*
 * Concrete binding for fragment_sound_clone_creation_two. It walks the view tree once to collect
 * ten id'd views, hands them to the base constructor, and keeps a one-bit dirty state. mapBindings
 * fills eleven slots using VIEWS_WITH_IDS, then the array constructor casts them in parameter
 * order. The layout has no variables or expressions, so setVariable and onFieldChange do no
 * binding work, and executeBindings only clears the bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.alneza.anchor.R;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class FragmentSoundCloneCreationTwoBindingImpl extends FragmentSoundCloneCreationTwoBinding  {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // These numbers are array slots filled by mapBindings, not view ids. Slot 0 is kept for
        // the root.
        VIEWS_WITH_IDS.put(R.id.tv_sound_clone_creation_schedule, 1);
        VIEWS_WITH_IDS.put(R.id.progress_sound, 2);
        VIEWS_WITH_IDS.put(R.id.btn_sound_clone_up, 3);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 4);
        VIEWS_WITH_IDS.put(R.id.btn_sound_clone_down, 5);
        VIEWS_WITH_IDS.put(R.id.tv_audio_state, 6);
        VIEWS_WITH_IDS.put(R.id.btn_audio_record, 7);
        VIEWS_WITH_IDS.put(R.id.btn_listening, 8);
        VIEWS_WITH_IDS.put(R.id.btn_next, 9);
        VIEWS_WITH_IDS.put(R.id.btn_complete, 10);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentSoundCloneCreationTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The array has 11 slots: the root plus the ten mapped views. Every number in
        // VIEWS_WITH_IDS must stay below this count.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, INCLUDES, VIEWS_WITH_IDS));
    }
    public FragmentSoundCloneCreationTwoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Tracing one field: R.id.btn_audio_record maps to 7, so bindings[7] is cast to ImageView
        // and becomes btnAudioRecord.
        super(bindingComponent, view, 0
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ZzHorizontalProgressBar) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag attaches this binding to the view.
        this.rootLayout.setTag(null);
        
        setRootTag(view);
        // Leaves bit 0x1 set with a rebind requested, so a pending binding exists right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind here. hasPendingBindings then reports false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
