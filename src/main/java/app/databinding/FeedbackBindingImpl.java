/*
 * Binds a layout made of a root RelativeLayout, an included transparent toolbar, a
 * SmartRefreshLayout, a RecyclerView and a view with id bottom_linear cast to TextView. The public
 * constructor has mapBindings walk the view tree into five slots, and the second constructor casts
 * each slot into its field, registers the toolbar as contained, tags the root and marks everything
 * dirty. mDirtyFlags is shared under this object's lock: invalidateAll and onChangeToolbar set
 * bits, hasPendingBindings reads them, and executeBindings clears them before running the
 * toolbar's own bindings. Invalidation and the lifecycle owner are passed on to the toolbar so
 * both bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alneza.anchor.R;

/**
 * Passes the views of the refresh list layout up to FeedbackBinding. The toolbar comes from an
 * included layout and is the one observed field.
 */
public class FeedbackBindingImpl extends FeedbackBinding  {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Five slots: 0 is the root, 1 is the included toolbar_transparent layout, and 2 to 4 are
        // the views with ids below. This size must match the count given to mapBindings.
        INCLUDES = new IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[] {"toolbar_transparent"}, new int[] {1}, new int[] {R.layout.toolbar_transparent});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.refreshLayout, 2);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 3);
        VIEWS_WITH_IDS.put(R.id.bottom_linear, 4);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public FeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The 5 here must equal the slot count of INCLUDES and cover every index in
        // VIEWS_WITH_IDS, or the array is too short for the casts below.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    public FeedbackBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 1 makes the toolbar binding observed field 0, which onFieldChange
        // relies on. Each cast reads the slot its id was given above, so a wrong index casts the
        // wrong view.
        super(bindingComponent, view, 1
            , (TextView) bindings[4]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (ToolbarTransparentBinding) bindings[1]
            );
        // Slot 0 holds the root view that mapBindings found by its mapping tag.
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tag only served to find the root while mapping. Clearing it leaves the view tag free
        // for app use.
        this.rootLayout.setTag(null);
        // Registers the toolbar as a child binding so that each pass of this binding also reaches
        // it. It must come after the super call, which is where toolbarBinding gets set.
        setContainedBinding(this.toolbarBinding);
        
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Gives the new binding one pending full rebind and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets flag 1, the full-rebind bit, and overwrites rather than ORs any pending toolbar
            // bit.
            mDirtyFlags = 0x2L;
        }
        // The included toolbar keeps its own flags, so it must be invalidated as well.
        toolbarBinding.invalidateAll();
        // Queues a pass rather than running it now, so executeBindings runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work is checked outside this object's lock.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so any id is reported as set and its value is
        // dropped.
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, which is the toolbar binding counted by the field count
        // of 1 in the constructor. Any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarTransparentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Any other field id returns false, so that change schedules no rebind.
     */
    public final boolean onChangeToolbar(ToolbarTransparentBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // ORing keeps any bit that is already pending. For example, flags of 0x2 from
                    // invalidateAll become 0x3 rather than 0x1.
                    mDirtyFlags |= 0x1L;
            }
            // True tells the caller that the change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The base class takes the owner first, and the toolbar then gets the same one.
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Both bits, 0x1 and 0x2, are dropped at once. No expression reads them, so clearing
            // them is this binding's whole pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's own pending bindings after this binding's flags are cleared.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
