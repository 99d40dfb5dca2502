/*
 * Binds a layout made of a root LinearLayout, an included transparent toolbar, a
 * SmartRefreshLayout, a RecyclerView and a TextView confirm button. The public constructor maps
 * the view tree into five slots and the second constructor casts them into fields, so the slot
 * numbers in sViewsWithIds and in the casts must agree. There are no variables and nothing is
 * observed. hasPendingBindings reports this binding's one dirty bit together with the toolbar's
 * own flags, and executeBindings clears the bit and runs the toolbar. Invalidation and the
 * lifecycle owner are passed on to the toolbar so the two stay in step.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

public class MineDigitalBindingImpl extends MineDigitalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, the toolbar include at 1, and the refresh layout, list and
        // confirm button at 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_transparent"},
            new int[] {1},
            new int[] {R.layout.toolbar_transparent});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
    }
    /**
     * -1L is all ones, so the binding counts as pending from creation until invalidateAll narrows
     * it to a single bit.
     */
    public long mDirtyFlags = -1L;
    // views
    @Nullable
    public final app.databinding.ToolbarTransparentBinding includedToolbar;
    @NonNull
    public final android.widget.LinearLayout layoutRoot;

    public MineDigitalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 must match the size of sIncludes and exceed the largest index in sViewsWithIds,
        // which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MineDigitalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        // Slot 1 holds the include. It is registered as contained so it executes together with
        // this binding.
        this.includedToolbar = (app.databinding.ToolbarTransparentBinding) bindings[1];
        setContainedBinding(this.includedToolbar);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag. setRootTag then stores this binding on the root view.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is a single dirty bit, and any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated as well, otherwise hasPendingBindings could report false
        // while it is stale.
        includedToolbar.invalidateAll();
        // Queues a bind pass, and executeBindings runs on that pass rather than here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is asked outside the lock, so only this binding's own flag is read under it.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is accepted and its value is dropped.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the toolbar runs, so an invalidateAll that arrives during that run
            // sets the bit again and is kept.
            mDirtyFlags = 0;
        }
        // This binding evaluates nothing itself, so the pass only runs the toolbar's pending
        // bindings.
        executeBindingsOn(includedToolbar);
    }
}
