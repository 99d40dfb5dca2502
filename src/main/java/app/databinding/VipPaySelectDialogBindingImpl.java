/*
 * Maps the pay-select dialog into a fourteen-slot array, with slot 0 for the root LinearLayout and
 * slots 1 to 13 for the views with ids. It then passes those thirteen views to the parent
 * constructor in its parameter order. With no variables or includes, invalidateAll only marks the
 * binding dirty and schedules a rebind, and executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

public class VipPaySelectDialogBindingImpl extends VipPaySelectDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers group by row: 1 is the amount text, 2 to 4 the wx row, 5 to 7 the zfb row,
        // 8 to 11 the cashier row including its balance text, and 12 and 13 the two buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_vip_money, 1);
        sViewsWithIds.put(R.id.rl_wx_pay, 2);
        sViewsWithIds.put(R.id.iv_wx_icon, 3);
        sViewsWithIds.put(R.id.rb_wx_pay, 4);
        sViewsWithIds.put(R.id.rl_zfb_pay, 5);
        sViewsWithIds.put(R.id.iv_zfb_icon, 6);
        sViewsWithIds.put(R.id.rb_zfb_pay, 7);
        sViewsWithIds.put(R.id.rl_cashier_pay, 8);
        sViewsWithIds.put(R.id.iv_cashier_icon, 9);
        sViewsWithIds.put(R.id.tv_cashier_balance, 10);
        sViewsWithIds.put(R.id.rb_cashier_pay, 11);
        sViewsWithIds.put(R.id.btn_cancel, 12);
        sViewsWithIds.put(R.id.btn_pay, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public VipPaySelectDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public VipPaySelectDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here differs from the id table. Cancel (12) and pay (13) come first, then the
        // icons 9, 3 and 6, the radios 11, 4 and 7, and the rows 8, 2 and 5, each with cashier
        // first. As a result, cashier slots 8 to 11 fill cashierLayout, cashierIcon,
        // cashierBalanceText and cashierRadio.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // The root is not among the parent's fields, so this class keeps it itself and clears the
        // tag the mapping read.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
