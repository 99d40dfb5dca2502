/*
 * Concrete binding for activity_mine. It walks the inflated tree once, stores each found view in a
 * slot of a 20-element array and hands those slots to the MineBinding constructor. Slot 0 is the
 * root LinearLayout, slot 1 is the included toolbar_transparent binding, and slots 2 to 19 hold
 * the views listed by id in viewsWithIds. The toolbar is a child binding, so invalidation, pending
 * checks, the lifecycle owner and execution are all forwarded to it. Binding work itself is only
 * clearing dirtyFlags and running the toolbar's bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

public class MineBindingImpl extends MineBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // The count 20 matches the array size given to mapBindings. The include found inside slot
        // 0 under the tag toolbar_transparent lands in slot 1, inflated from
        // R.layout.toolbar_transparent.
        includes = new ViewDataBinding.IncludedLayouts(20);
        includes.setIncludes(0, new String[] {"toolbar_transparent"}, new int[] {1}, new int[] {R.layout.toolbar_transparent});
        // Maps each resource id to its slot. For example, R.id.btnCancel goes to 18, and
        // bindings[18] is then passed as the btnCancel argument below.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.layout_user_info, 2);
        viewsWithIds.put(R.id.iv_logo, 3);
        viewsWithIds.put(R.id.tv_user_name, 4);
        viewsWithIds.put(R.id.tv_user_id, 5);
        viewsWithIds.put(R.id.tv_vip_name, 6);
        viewsWithIds.put(R.id.tv_video_duration, 7);
        viewsWithIds.put(R.id.tv_open, 8);
        viewsWithIds.put(R.id.tv_work, 9);
        viewsWithIds.put(R.id.tv_work_count, 10);
        viewsWithIds.put(R.id.view_work, 11);
        viewsWithIds.put(R.id.layout_work_delete, 12);
        viewsWithIds.put(R.id.iv_work_delete, 13);
        viewsWithIds.put(R.id.refreshLayout, 14);
        viewsWithIds.put(R.id.recyclerView, 15);
        viewsWithIds.put(R.id.deletePanel, 16);
        viewsWithIds.put(R.id.tvDeleteCount, 17);
        viewsWithIds.put(R.id.btnCancel, 18);
        viewsWithIds.put(R.id.btnDelete, 19);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @Nullable
    public final app.databinding.ToolbarTransparentBinding toolbarBinding;

    public MineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }
    public MineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: unlike in VideoFileDetailsBindingImpl, the toolbar is not observed, so
        // onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            );
        // The toolbar must be assigned before the invalidateAll call at the end of this
        // constructor, because invalidateAll calls toolbarBinding.invalidateAll().
        this.toolbarBinding = (app.databinding.ToolbarTransparentBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared and setRootTag then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is handed to the included toolbar binding.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single invalidate-all bit. It replaces the all-ones starting value during
            // construction, and requestRebind then schedules executeBindings.
            dirtyFlags = 0x1L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar keeps this binding reported as pending even when
        // its own flags are zero.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled and false is returned.
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        // Nothing is stored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work, so an invalidate arriving during
            // executeBindingsOn sets them again instead of being lost.
            dirtyFlags = 0L;
        }
        // Runs whatever bindings the included toolbar has pending.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
