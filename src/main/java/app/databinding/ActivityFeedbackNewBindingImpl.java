/*
 * Maps the feedback form's views into a seven-slot array, passes them to the base constructor and
 * keeps the toolbar include as a contained child binding. With no variables or expressions, the
 * dirty bit is the only own state: the constructor sets it through invalidateAll, executeBindings
 * clears it and then runs the toolbar's pending bindings, and hasPendingBindings also asks the
 * toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alneza.anchor.R;

/**
 * Concrete binding for activity_feedback_new. The root (a LinearLayout tagged
 * layout/activity_feedback_new_0) holds the toolbar_transparent include as a direct child; below
 * it the type tabs (type_list), the text (ed_content) with its length counter (tv_content_num),
 * the image grid (recyclerview_image) and the submit button (tv_title).
 */
public class ActivityFeedbackNewBindingImpl extends ActivityFeedbackNewBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 the root, 1 the included toolbar, 2 to 6 the ids below.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"toolbar_transparent"}, new int[] {1}, new int[] {R.layout.toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        // mapBindings stores the view carrying each id at the mapped slot.
        sViewsWithIds.put(R.id.type_list, 2);
        sViewsWithIds.put(R.id.ed_content, 3);
        sViewsWithIds.put(R.id.tv_content_num, 4);
        sViewsWithIds.put(R.id.recyclerview_image, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityFeedbackNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the layout's view class at that slot, or a ClassCastException is
     * thrown.
     */
    public ActivityFeedbackNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots in the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (EditText) bindings[3]
            , (RecyclerView) bindings[5]
            , (ToolbarTransparentBinding) bindings[1]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[2]
            );
        // Registers the toolbar as contained so its rebinds go through this binding.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's mapping tag, then setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones start value with one bit, since nothing finer is tracked.
            mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, so both rebind together.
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
        // With this binding clean, pending toolbar work still counts.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar follows the same lifecycle owner as the screen.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
