/*
 * Concrete binding for activity_sound_clone_creation that maps the views of the layout into a
 * five-slot array once, at construction. Slot 0 is the root FrameLayout, slot 1 the container,
 * slot 2 the included toolbar_transparent binding, and slots 3 and 4 the image and pager found by
 * id. The dirty flag and the toolbar's state together decide hasPendingBindings. Binding work
 * consists only of clearing the flag and flushing the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

public class ActivitySoundCloneCreationBindingImpl extends ActivitySoundCloneCreationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots, indexed 0 to 4; every index used in sViewsWithIds and in the constructor
        // must stay below this size.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include nested in slot 1 is stored in slot 2 as a binding object, which is why the
        // constructor casts that slot to ToolbarTransparentBinding.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_transparent"},
            new int[] {2},
            new int[] {R.layout.toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_image, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    /**
     * All bits set until the constructor's invalidateAll narrows the flags to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @Nullable
    public final app.databinding.ToolbarTransparentBinding toolbar;

    public ActivitySoundCloneCreationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivitySoundCloneCreationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 comes from R.id.root_image and slot 4 from R.id.view_pager, in the same order the
        // superclass constructor expects.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.toolbar = (app.databinding.ToolbarTransparentBinding) bindings[2];
        // Registers this binding as the container of the toolbar binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last, since it dereferences toolbar and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Dirties the included toolbar too, so its bindings rerun along with this one.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the toolbar also counts, even when the local flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id is reported as accepted, and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the same lifecycle owner with the included toolbar binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing local to bind; only the toolbar's pending bindings are executed.
        executeBindingsOn(toolbar);
    }
}
