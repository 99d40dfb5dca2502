/*
 * Concrete binding for the feedback detail layout. It resolves every view in one tree walk, wires
 * in the included transparent toolbar as a child binding, and keeps a single dirty bit.
 * mapBindings fills a ten-slot array from INCLUDES and VIEWS_WITH_IDS, and the three-argument
 * constructor casts those slots into the base-class fields. The layout declares no variables or
 * expressions, so a rebind only clears the bit and runs the toolbar's pending bindings.
 * Invalidation, pending checks and the lifecycle owner are likewise passed down to that child
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alneza.anchor.R;

public class ActivityFeedbackDetailBindingImpl extends ActivityFeedbackDetailBinding  {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new IncludedLayouts(10);
        // The root in slot 0 contains one include of toolbar_transparent, and its binding goes
        // into slot 1. That is why the id'd views below start at slot 2.
        INCLUDES.setIncludes(0, new String[] {"toolbar_transparent"}, new int[] {1}, new int[] {R.layout.toolbar_transparent});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_question, 2);
        VIEWS_WITH_IDS.put(R.id.tv_reply, 3);
        VIEWS_WITH_IDS.put(R.id.tv_create_time, 4);
        VIEWS_WITH_IDS.put(R.id.tv_content, 5);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 6);
        VIEWS_WITH_IDS.put(R.id.reply_layout, 7);
        VIEWS_WITH_IDS.put(R.id.tv_reply_time, 8);
        VIEWS_WITH_IDS.put(R.id.tv_reply_content, 9);
    }
    // views
    @Nullable
    public final ToolbarTransparentBinding toolbarBinding;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityFeedbackDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The array has ten slots: 0 is the root layout, 1 the toolbar binding, and 2 through 9
        // the views keyed in VIEWS_WITH_IDS.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, INCLUDES, VIEWS_WITH_IDS));
    }
    public ActivityFeedbackDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (RecyclerView) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        this.toolbarBinding = (ToolbarTransparentBinding) bindings[1];
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the layout placed on the root. setRootTag then attaches this binding to
        // the inflated view.
        this.rootLayout.setTag(null);
        
        setRootTag(view);
        // Sets the dirty bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is used, as the flag mapping below records.
            mDirtyFlags = 0x1L;
        }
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
        // A pending rebind in the included toolbar also counts, even when this binding's own bit
        // is clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the toolbar binding on the same lifecycle owner as this one.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding has nothing of its own to bind, so the only work is running the toolbar's
        // pending bindings.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
