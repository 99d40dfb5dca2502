/*
 * Concrete binding for the edit-name layout. The two-argument constructor maps the root once into
 * slots, hands the two views to the parent and adopts the included toolbar binding as a child.
 * With no variables and no observed fields, its own dirty state is a single bit. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then on
 * the toolbar, so the toolbar always follows this binding's rebind cycle. mDirtyFlags is read and
 * written only while synchronized on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

/**
 * Concrete binding for the register screen. It has no variables, only the included transparent
 * toolbar and two views found by id.
 */
public class UserEditNameActivityBindingImpl extends UserEditNameActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 is the included toolbar, and 2 and 3 are the id-mapped
        // views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits inside slot 0 (the root) under the name toolbar_transparent, and its
        // binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_transparent"},
            new int[] {1},
            new int[] {R.layout.toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indices the three-argument constructor reads: et_user_name in
        // slot 2 becomes nameEditText, and btn_complete in slot 3 becomes saveButton.
        sViewsWithIds.put(R.id.et_user_name, 2);
        sViewsWithIds.put(R.id.btn_complete, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @Nullable
    public final ToolbarTransparentBinding includedToolbar;

    public UserEditNameActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of 4 from sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UserEditNameActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Slots 3 and 2 are passed in the parent constructor's parameter order,
        // not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        // Slot 1 holds the binding that mapBindings built for the include, so this field is a
        // ToolbarTransparentBinding and not a view.
        this.includedToolbar = (ToolbarTransparentBinding) bindings[1];
        // Registering the child lets lifecycle and rebind calls reach the toolbar binding.
        setContainedBinding(this.includedToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag the root carried once it is bound.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // This runs last because invalidateAll dereferences includedToolbar, which is only
        // assigned above. It sets the single dirty bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because, with no variables, the only dirty state is
                // "everything". The field starts with all bits set, and this call narrows it to
                // 0x1.
                mDirtyFlags = 0x1L;
        }
        // A full invalidate also marks the included toolbar dirty.
        includedToolbar.invalidateAll();
        // This only asks for a later executeBindings pass. Nothing is bound during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Its own flag is checked under the lock and the toolbar outside it. onFieldChange and
        // setVariable never set a bit, so after an execute only a new invalidateAll makes this
        // flag nonzero again.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id and value is ignored and true is returned.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The parent records the owner first, and the toolbar then gets the same owner, so both
        // bindings work under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This is always false because the parent was given a local field count of 0, so no
        // watched field exists whose change could dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the toolbar runs. An invalidateAll that arrives during
            // execution therefore sets the bit again and is not lost.
            mDirtyFlags = 0;
        }
        // This screen binds nothing of its own, so only the included toolbar is executed.
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
