/*
 * Builds the key exchange binding by mapping four slots from the view tree, casting the key field
 * and button into the base fields, keeping the toolbar include and root in its own fields, and
 * then requesting a first bind. There are no variables and no observed fields, so mDirtyFlags only
 * records that a pass is pending. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding and then on the toolbar, which keeps its own flags.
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

import com.alneza.anchor.R;

/**
 * Concrete binding for activity_key_exchange. The root (a LinearLayout tagged
 * layout/activity_key_exchange_0) holds the toolbar_transparent include as a direct child.
 */
public class KeyExchangeActivityBindingImpl extends KeyExchangeActivityBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the root, 1 the included toolbar, 2 and 3 the ids below.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"toolbar_transparent"}, new int[] {1}, new int[] {R.layout.toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_keys, 2);
        sViewsWithIds.put(R.id.btn_complete, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ToolbarTransparentBinding toolbarBinding;

    public KeyExchangeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 must equal the size of sIncludes and exceed the largest index in sViewsWithIds,
        // which is 3, or the casts below read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public KeyExchangeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false. Slots 3 and 2 are passed in the base constructor's order, button first and then
        // key field.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (EditText) bindings[2]
            );
        this.toolbarBinding = (ToolbarTransparentBinding) bindings[1];
        // Registered as contained so that executeBindingsOn below reaches it on each pass.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag stores this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough, because any nonzero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        // The toolbar keeps its own dirty flags, so it has to be invalidated as well.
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
        // Pending when either this binding or the included toolbar still has work. The toolbar is
        // asked outside this object's lock.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // With nothing of its own to evaluate, the pass only runs the toolbar's pending bindings.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
