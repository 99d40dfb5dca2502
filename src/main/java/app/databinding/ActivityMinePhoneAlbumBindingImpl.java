/*
 * Maps the album screen's four id views and the included close toolbar into a six-slot array,
 * passes the views to the base constructor and keeps the toolbar as a contained child binding.
 * Every call fans out to that child after this binding's own single dirty bit: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each reach the toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

/**
 * Concrete binding for the phone album screen, with a close toolbar included directly under the
 * root.
 */
public class ActivityMinePhoneAlbumBindingImpl extends ActivityMinePhoneAlbumBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, the toolbar include at 1, and the ids at 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_close_transparent"},
            new int[] {1},
            new int[] {R.layout.toolbar_close_transparent});
        // Id-to-slot map; mapBindings stores each matching view at its slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnAllDigital, 2);
        sViewsWithIds.put(R.id.recyclerview_uploaded, 3);
        sViewsWithIds.put(R.id.recyclerview_location, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    @Nullable
    public final app.databinding.ToolbarCloseTransparentBinding includedToolbar;
    @NonNull
    public final android.widget.LinearLayout layoutRoot;

    public ActivityMinePhoneAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 matches the six slots declared in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the layout's view class at that slot, or a ClassCastException is
     * thrown.
     */
    public ActivityMinePhoneAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to the base's alphabetical parameters: btnAllDigital 2,
        // btn_confirm 5, location list 4, uploaded list 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Slot 1 holds the include's binding object rather than a view, because sIncludes marks it
        // so.
        this.includedToolbar = (app.databinding.ToolbarCloseTransparentBinding) bindings[1];
        // The include is registered as contained so it executes with this binding.
        setContainedBinding(this.includedToolbar);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        // Root is slot 0; its mapping tag is cleared and setRootTag then stores this binding on
        // root.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Must come after includedToolbar is assigned, since invalidateAll calls into the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, so both rebind on the next frame.
        includedToolbar.invalidateAll();
        // Schedules the pending bindings for later rather than running them here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flag is read first, under the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so the toolbar's observers follow the same lifecycle.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // There are no expressions here, so only the toolbar has bindings to run.
        executeBindingsOn(includedToolbar);
    }
}
