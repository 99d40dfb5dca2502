/*
 * Declares typed fields for the dialog_vip_pay_select layout. It has three payment rows named
 * cashier, wx and zfb, each with a container layout, an icon and a radio button, plus a cancel
 * button, a pay button, a cashier balance text and an amount text. A concrete subclass hands all
 * thirteen views to the constructor in parameter order. The inflate and bind overloads create or
 * attach that subclass for this layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

public abstract class VipPaySelectDialogBinding extends ViewDataBinding {

    /**
     * Many parameters share a type: three ImageViews, three RadioButtons, three LinearLayouts and
     * four TextViews. A subclass that passes them in the wrong order therefore still compiles but
     * stores views under the wrong row's fields.
     */
    public VipPaySelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelButton, TextView payButton, ImageView cashierIcon, ImageView wxIcon, ImageView zfbIcon, RadioButton cashierRadio, RadioButton wxRadio, RadioButton zfbRadio, LinearLayout cashierLayout, LinearLayout wxLayout, LinearLayout zfbLayout, TextView cashierBalanceText, TextView vipMoneyText) { super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.payButton = payButton;
        this.cashierIcon = cashierIcon;
        this.wxIcon = wxIcon;
        this.zfbIcon = zfbIcon;
        this.cashierRadio = cashierRadio;
        this.wxRadio = wxRadio;
        this.zfbRadio = zfbRadio;
        this.cashierLayout = cashierLayout;
        this.wxLayout = wxLayout;
        this.zfbLayout = zfbLayout;
        this.cashierBalanceText = cashierBalanceText;
        this.vipMoneyText = vipMoneyText;
    }
    @NonNull

    public final TextView cancelButton;
    @NonNull

    public final TextView payButton;
    @NonNull

    public final ImageView cashierIcon;
    @NonNull

    public final ImageView wxIcon;
    @NonNull

    public final ImageView zfbIcon;
    @NonNull

    public final RadioButton cashierRadio;
    @NonNull

    public final RadioButton wxRadio;
    @NonNull

    public final RadioButton zfbRadio;
    @NonNull

    public final LinearLayout cashierLayout;
    @NonNull

    public final LinearLayout wxLayout;
    @NonNull

    public final LinearLayout zfbLayout;
    /**
     * Only the cashier row has a balance text; the other two rows expose just a layout, an icon
     * and a radio button.
     */
    @NonNull

    public final TextView cashierBalanceText;
    @NonNull

    public final TextView vipMoneyText;

    @NonNull
    public static VipPaySelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static VipPaySelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This four-argument form does the inflating, while the three-argument overload only
        // supplies the default component.
        return ViewDataBinding.<VipPaySelectDialogBinding>inflateInternal(inflater, R.layout.dialog_vip_pay_select, root, attachToRoot, component);
    }
    @NonNull

    public static VipPaySelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated

    @SuppressWarnings("unchecked")
    public static VipPaySelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VipPaySelectDialogBinding>inflateInternal(inflater, R.layout.dialog_vip_pay_select, null, false, component);
    }

    public static VipPaySelectDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings("unchecked")
    public static VipPaySelectDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // bind expects a view already inflated from dialog_vip_pay_select; the layout id picks the
        // binding class before the cast.
        return (VipPaySelectDialogBinding)bind(component, view, R.layout.dialog_vip_pay_select);
    }
}
