/*
 * Binds the toolbar_transparent layout, an AppBarLayout root that holds a Toolbar and its title
 * TextView, found by id into three slots. The other bindings in this package include this layout,
 * cast its binding from their slot 1, and forward invalidateAll, hasPendingBindings and
 * executeBindingsOn to it. Its own state is one dirty flag that records whether a pass is pending.
 * executeBindings only clears that flag, since there is nothing to evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

/**
 * Concrete binding for toolbar_transparent, with no variables and no includes.
 */
public class ToolbarTransparentBindingImpl extends ToolbarTransparentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so slots are filled by view id alone.
        sIncludes = null;
        // Three slots: 0 is the root AppBarLayout, 1 is toolbar, and 2 is toolbarTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbarTitle, 2);
    }

    public ToolbarTransparentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 covers the root at slot 0 plus the highest index in sViewsWithIds, which is 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ToolbarTransparentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange always returns false. The
        // casts follow the base constructor's order: app bar, then toolbar, then title.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // appBar is the root (slot 0), and its mapping tag is cleared once bound.
        this.appBar.setTag(null);
        // Lets the binding be found again from the root view.
        setRootTag(root);
        // Marks the binding dirty and queues its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit covers everything because nothing is bound per variable.
                mDirtyFlags = 0x1L;
        }
        // Queues a pass rather than binding now. A parent's executeBindingsOn can also run it
        // during the parent's pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // A parent's hasPendingBindings relies on this result to see a stale toolbar.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is accepted and ignored.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole bind pass, since there are no expressions to run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
