/*
 * Concrete binding for the video-details layout. The two-argument constructor maps the root into
 * nine slots. The three-argument one gives the parent the player, thumbnail, buttons, progress
 * bar, bottom bar and included toolbar binding. dirtyFlags is written only under
 * synchronized(this): invalidateAll sets 0x2, a change the toolbar reports as local field 0 ORs in
 * 0x1, and executeBindings clears both before running the toolbar's own bindings. Lifecycle,
 * invalidation and pending checks all reach toolbarBinding, so it must be assigned before
 * invalidateAll first runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

/**
 * Concrete binding for the video details layout. It observes, invalidates, executes and forwards
 * the lifecycle to the included toolbar along with itself.
 */
public class VideoFileDetailsBindingImpl extends VideoFileDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // Size 9 must match the mapBindings count: slot 0 is the root, 1 is the included toolbar,
        // and 2..8 are the tagged views.
        includes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits under the view in slot 0, and its binding lands in slot 1, which the
        // constructor reads as toolbarBinding.
        includes.setIncludes(0, new String[] {"toolbar_transparent"}, new int[] {1}, new int[] {R.layout.toolbar_transparent});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.playerView, 2);
        viewsWithIds.put(R.id.iv_video_thumbnail, 3);
        viewsWithIds.put(R.id.btn_player, 4);
        viewsWithIds.put(R.id.progress_loading, 5);
        viewsWithIds.put(R.id.layout_bottom, 6);
        viewsWithIds.put(R.id.btn_save_video, 7);
        // These seven ids fill slots 2 to 8. The constructor casts each slot to a fixed widget
        // type, so the view behind each id in the layout has to be of that type or construction
        // fails with a ClassCastException.
        viewsWithIds.put(R.id.iv_more, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VideoFileDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[9]: each id-mapped view goes into its slot, the root into
        // slot 0, and the binding built for the toolbar include into slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    public VideoFileDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the toolbar is watched as local field 0, which is the case
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (app.databinding.ToolbarTransparentBinding) bindings[1]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            );
        // toolbarBinding is set only by the super call, so registering it as a child has to come
        // after it.
        setContainedBinding(this.toolbarBinding);
        // The root is not one of the parent's fields, so it is kept here. Clearing its tag removes
        // the "layout/activity_video_file_details_0" marker that the mapper matched when choosing
        // this class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This stores this binding on the root, so a later lookup from that view can find it.
        setRootTag(root);
        // invalidateAll dereferences toolbarBinding, so it can only run once the super call has
        // assigned it.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar observes under the same lifecycle as this binding.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full invalidate and 0x1 a toolbar change, so the two causes stay
            // apart.
            dirtyFlags = 0x2L;
        }
        this.toolbarBinding.invalidateAll();
        // This only schedules executeBindings; no binding runs inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the writers hold, while the toolbar is asked
        // outside it.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Still pending while the toolbar has work of its own, even with this binding's flags
        // clear.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one that exists, because the parent was given a count of 1.
        // Any other id reports no change.
        switch (localFieldId) {
            case 0: {
                return onToolbarChanged((app.databinding.ToolbarTransparentBinding) object, fieldId);
            }
        }
        return false;
    }
    /**
     * This returns true only for field id 0, after ORing 0x1 into dirtyFlags, and that true result
     * is what leads the parent to request a rebind. The Toolbar argument itself is not read.
     */
    public final boolean onToolbarChanged(app.databinding.ToolbarTransparentBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for a change of the whole included binding
            case 0: {
                synchronized(this) {
                    // An OR is used rather than an assignment, so a pending 0x2 from invalidateAll
                    // survives: 0x2 | 0x1 leaves 0x3.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        // No variables exist, so the id and value are ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Both bits go to 0 before the toolbar executes, so a change reported meanwhile sets a
            // fresh bit and gets its own pass.
            dirtyFlags = 0L;
        }
        // No flag bit is read, so execution is just clearing the flags and running the toolbar's
        // bindings.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
