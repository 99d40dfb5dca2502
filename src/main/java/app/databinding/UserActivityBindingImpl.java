/*
 * Builds the activity_user binding. mapBindings fills sixteen slots from the view tree, and the
 * second constructor casts fourteen of them into the base fields, keeps the toolbar include and
 * the root in its own fields, and requests a first bind. Nothing is bound per variable and no
 * field is observed, so mDirtyFlags only says whether a pass is pending. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding first and
 * then on the toolbar, which keeps its own flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.alneza.anchor.R;

/**
 * Concrete binding for activity_user. The root (a LinearLayout tagged layout/activity_user_0)
 * holds the toolbar_transparent include as a direct child; the other views are found by id
 * anywhere below it.
 */
public class UserActivityBindingImpl extends UserActivityBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 the root, 1 the included toolbar, 2 to 15 the ids below.
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"toolbar_transparent"}, new int[] {1}, new int[] {R.layout.toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.iv_camera, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.tv_user_id, 5);
        sViewsWithIds.put(R.id.layout_nickname, 6);
        sViewsWithIds.put(R.id.tv_user_name2, 7);
        sViewsWithIds.put(R.id.btn_keys, 8);
        sViewsWithIds.put(R.id.btnClearCache, 9);
        sViewsWithIds.put(R.id.layout_feedback, 10);
        sViewsWithIds.put(R.id.btn_user_agreement, 11);
        sViewsWithIds.put(R.id.btn_privacy_policy, 12);
        sViewsWithIds.put(R.id.tv_app_version, 13);
        sViewsWithIds.put(R.id.layout_clear_user, 14);
        sViewsWithIds.put(R.id.layout_logout, 15);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ToolbarTransparentBinding toolbarBinding;

    public UserActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 must equal the size of sIncludes and exceed the largest index in sViewsWithIds,
        // which is 15, or the casts read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public UserActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots in the base constructor's (alphabetical) parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[13]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        // Slot 1 is filled by mapBindings from sIncludes rather than by view id. The toolbar is
        // registered as contained so that each pass reaches it.
        this.toolbarBinding = (ToolbarTransparentBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's mapping tag so setRootTag can store this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough, because any nonzero value means a pass is pending.
            mDirtyFlags = 0x1L;
        }
        // The toolbar has its own flags, so it is invalidated too and reruns on the next pass.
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
        // Pending when either this binding or the toolbar has work. The toolbar is asked outside
        // this object's lock.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so a field change never asks for a
        // rebind.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar follows the same lifecycle owner as this screen.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bit is this binding's whole pass, since there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
        // The toolbar's own pending bindings then run as part of the same pass.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
