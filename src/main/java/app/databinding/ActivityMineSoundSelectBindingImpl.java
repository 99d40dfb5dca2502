/*
 * Concrete binding for activity_mine_sound_select that resolves every view once, in its
 * constructor, from a nine-slot array and then tracks whether a rebind is pending. The static
 * tables place tagged views in slots 0 and 1, the included toolbar binding in slot 2, and views
 * found by id in slots 3 to 8. The second constructor casts each slot to its field type, so the
 * slot numbers in both places must agree. Pending work is the union of mDirtyFlags and the
 * toolbar's own state. executeBindings clears the flag and then only runs the toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

public class ActivityMineSoundSelectBindingImpl extends ActivityMineSoundSelectBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 9 must cover every slot index used here and in the constructor, 0 through 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The layout included inside slot 1, the container, is kept in slot 2 as a
        // toolbar_close_transparent binding object rather than as a plain view.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_close_transparent"},
            new int[] {2},
            new int[] {R.layout.toolbar_close_transparent});
        // For example, R.id.btn_confirm maps to slot 8, which the constructor casts to TextView
        // and passes as confirmButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_image, 3);
        sViewsWithIds.put(R.id.layout_sound_create, 4);
        sViewsWithIds.put(R.id.recyclerview_type, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.recyclerview_sound, 7);
        sViewsWithIds.put(R.id.btn_confirm, 8);
    }
    /**
     * Starts with every bit set, so a rebind counts as pending even before the constructor's
     * invalidateAll narrows the flags to bit 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @Nullable
    public final app.databinding.ToolbarCloseTransparentBinding toolbar;

    public ActivityMineSoundSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityMineSoundSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.toolbar = (app.databinding.ToolbarCloseTransparentBinding) bindings[2];
        // Marks this binding as the container of the included toolbar binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Must run after toolbar is assigned, because invalidateAll calls toolbar.invalidateAll
        // and would throw on a null field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the included toolbar as well, so that its bindings also rerun on the next
        // pass.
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
        // Even with the local flags clear, work is still pending if the toolbar has unexecuted
        // bindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every variable id and reports it as set without storing the value anywhere.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the toolbar so both bindings share the same lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With no bindings of its own, the only remaining work is flushing the toolbar's pending
        // bindings.
        executeBindingsOn(toolbar);
    }
}
