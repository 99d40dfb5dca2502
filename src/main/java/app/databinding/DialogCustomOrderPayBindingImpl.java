/*
 * Maps the pay dialog's thirteen id views into a fourteen-slot array for the base constructor:
 * three option rows, each a RelativeLayout with an icon and a radio button, plus tv_cancel,
 * tv_pay_money, tv_cashier_balance and btn_pay. Nothing is bound by expression, so the dirty flag
 * set by the constructor's invalidateAll and cleared by executeBindings is its only state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

/**
 * Concrete binding for the payment dialog. It has no variables or expressions, so it only maps
 * views.
 */
public class DialogCustomOrderPayBindingImpl extends DialogCustomOrderPayBinding {

    /**
     * Assigned null in the static block, so mapBindings finds views only through sViewsWithIds.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes, so only the id map is used.
        sIncludes = null;
        // Thirteen id-carrying views fill slots 1 to 13. With the root in slot 0 that gives the 14
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 1);
        // Slot numbers here must agree with the indices the constructor reads; a mismatch hands a
        // base field the wrong view or fails its cast.
        sViewsWithIds.put(R.id.tv_pay_money, 2);
        sViewsWithIds.put(R.id.rl_wx_pay, 3);
        sViewsWithIds.put(R.id.iv_wx_icon, 4);
        sViewsWithIds.put(R.id.rb_wx_pay, 5);
        sViewsWithIds.put(R.id.rl_ali_pay, 6);
        sViewsWithIds.put(R.id.iv_ali_icon, 7);
        sViewsWithIds.put(R.id.rb_ali_pay, 8);
        sViewsWithIds.put(R.id.rl_cashier_pay, 9);
        sViewsWithIds.put(R.id.iv_cashier_icon, 10);
        sViewsWithIds.put(R.id.tv_cashier_balance, 11);
        sViewsWithIds.put(R.id.rb_cashier_pay, 12);
        sViewsWithIds.put(R.id.btn_pay, 13);
    }
    /**
     * All bits are set. The constructor's invalidateAll resets this to 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout layoutRoot;

    public DialogCustomOrderPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Inflation entry: mapBindings walks root once and hands the filled array to the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the layout's view class at that slot, or a ClassCastException is
     * thrown; slots 5, 8 and 12 must be RadioButtons.
     */
    public DialogCustomOrderPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the base constructor's alphabetical order. For example, btn_pay
        // from slot 13 comes first and tv_pay_money from slot 2 comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 must be a LinearLayout; its tag is then cleared and setRootTag stores this
        // binding on root.
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the pending bindings for later rather than running them here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no contained bindings, so the flag alone decides.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no field change is ever handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions, executing only clears the dirty flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
