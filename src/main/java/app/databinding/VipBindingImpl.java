/*
 * Concrete binding for the vip layout. Mapping walks the root into seven slots. The parent
 * receives the layout_mine_vip container, the list, the included close-toolbar binding and three
 * text views, and this class keeps only the root LinearLayout. Its dirty state uses two bits:
 * invalidateAll writes 0x2, a toolbar change ORs in 0x1, and executeBindings zeroes both and then
 * executes the toolbar. Lifecycle owner, invalidation and pending checks are all passed through to
 * toolbarBinding, which the super call assigns before any of them can run.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

/**
 * Binding for the vip screen layout. Its only dynamic part is the included close toolbar, which it
 * observes, invalidates and executes along with itself.
 */
public class VipBindingImpl extends VipBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0, the included toolbar at 1, and the five id-mapped views at 2
        // to 6. This must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The toolbar include sits directly inside the root view (index 0), and its binding lands
        // in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_close_transparent"},
            new int[] {1},
            new int[] {R.layout.toolbar_close_transparent});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_mine_vip, 2);
        sViewsWithIds.put(R.id.tv_vip_name, 3);
        sViewsWithIds.put(R.id.tv_video_duration, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        // The slot numbers here do not follow the parent constructor's order. The casts below read
        // 2, 5, 1, 4, 6, 3, so a change to either list has to keep both in step.
        sViewsWithIds.put(R.id.tv_open, 6);
    }
    /**
     * All bits are set so everything counts as dirty. The constructor's invalidateAll then
     * overwrites this with 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout layoutRoot;

    public VipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must equal the size given to sIncludes, since both describe the same slot
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public VipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the toolbar binding.
        // onFieldChange routes field 0 to onToolbarChanged.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (app.databinding.ToolbarCloseTransparentBinding) bindings[1]
            // tv_video_duration shows the days, tv_open is the pay button
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 holds the root view itself, and the cast needs the layout's root to be a
        // LinearLayout.
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the "layout/activity_vip_0" marker that the mapper checked.
        // Only the root tag set just below stays on the view.
        this.layoutRoot.setTag(null);
        // Registers the toolbar as a child, so its bindings execute when this binding executes.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // This has to follow the super call, because invalidateAll dereferences toolbarBinding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. Bit 0x1 is set separately when the toolbar field
                // changes.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so it does not keep stale bindings.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included toolbar also counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, any id is accepted and ignored, and nothing is marked dirty.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed down, so the toolbar is tied to the lifecycle this binding
        // uses.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed. Other ids are ignored and report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((app.databinding.ToolbarCloseTransparentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks this binding dirty. Any other id is ignored and returns false.
     */
    public final boolean onToolbarChanged(app.databinding.ToolbarCloseTransparentBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // any field of the included toolbar changed
            case 0: {
                synchronized(this) {
                        // ORing keeps any 0x2 already set, so after an invalidateAll and then a
                        // toolbar change the flags read 0x3 until the next execute.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared first. There are no expressions of its own, so only the toolbar is
            // executed.
            mDirtyFlags = 0;
        }
        // This runs the toolbar's pending bindings now, even though this binding never inspects
        // its own bits.
        executeBindingsOn(toolbarBinding);
    }
}
