/*
 * Maps the craft-success screen's eight id views and its included toolbar into a ten-slot array;
 * the views go to the base constructor and the toolbar is kept as a contained child binding. The
 * binding has no expressions of its own, so each call works on its one dirty bit and then forwards
 * to the toolbar, which must therefore be assigned before the constructor's invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

/**
 * Concrete binding for activity_video_craft_success: the included transparent toolbar plus eight
 * views found by id, with no variables.
 */
public class ActivityVideoCraftSuccessBindingImpl extends ActivityVideoCraftSuccessBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot map; mapBindings stores each matching view at its slot.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 is the include, and 2 to 9 are the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include named toolbar_transparent lives directly under slot 0, and its binding fills
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_transparent"},
            new int[] {1},
            new int[] {R.layout.toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.iv_video_thumbnail, 3);
        sViewsWithIds.put(R.id.tv_percent, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.ivAirplaneImage, 6);
        sViewsWithIds.put(R.id.layout_bottom, 7);
        sViewsWithIds.put(R.id.btn_look, 8);
        sViewsWithIds.put(R.id.iv_mine, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @Nullable
    public final ToolbarTransparentBinding includedToolbar;

    /**
     * Inflation entry: mapBindings walks root once and hands the filled array to the constructor
     * below.
     */
    public ActivityVideoCraftSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 must cover the highest slot index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the layout's view class at that slot, or a ClassCastException is
     * thrown; slot 8, btn_look, must be a LinearLayout.
     */
    public ActivityVideoCraftSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's alphabetical parameter order. For example, btnLook is slot 8
        // and tvPercent is slot 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 1 holds the include's binding object rather than a view, because sIncludes marks it
        // so.
        this.includedToolbar = (ToolbarTransparentBinding) bindings[1];
        // Registered as a child so lifecycle and rebind calls reach the toolbar.
        setContainedBinding(this.includedToolbar);
        // Slot 0 must be a LinearLayout for this cast to succeed.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag once bound, then stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must come after includedToolbar is assigned, since invalidateAll calls into the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit stands for everything, since there are no variables.
                mDirtyFlags = 0x1L;
        }
        // Invalidating this screen also invalidates the toolbar.
        includedToolbar.invalidateAll();
        // Schedules the pending bindings for later rather than running them here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that invalidateAll and executeBindings also hold when writing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        // Only when neither this binding nor the toolbar has work is nothing pending.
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
        // The toolbar gets the same lifecycle owner as this binding.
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
            // The own bit is cleared before the toolbar's pass runs.
            mDirtyFlags = 0;
        }
        // There are no expressions of its own, so only the toolbar's bindings run.
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
