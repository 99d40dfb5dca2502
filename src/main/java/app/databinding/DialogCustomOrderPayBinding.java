/*
 * Gives typed access to the views of the dialog_custom_order_pay layout. For each of three payment
 * options named Ali, Cashier and Wx it holds a RelativeLayout, an ImageView and a RadioButton,
 * plus four text views for pay, cancel, the cashier balance and the amount. The overloads without
 * a component add DataBindingUtil's default one and forward to the deprecated overloads, which
 * inflate or bind the layout through ViewDataBinding. All fields are final and set only by the
 * constructor, so they stay fixed for the life of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alneza.anchor.R;

public abstract class DialogCustomOrderPayBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView ivAliIcon;

  @NonNull
  public final ImageView ivCashierIcon;

  @NonNull
  public final ImageView ivWxIcon;

  @NonNull
  public final RadioButton rbAliPay;

  @NonNull
  public final RadioButton rbCashierPay;

  @NonNull
  public final RadioButton rbWxPay;

  @NonNull
  public final RelativeLayout rlAliPay;

  @NonNull
  public final RelativeLayout rlCashierPay;

  @NonNull
  public final RelativeLayout rlWxPay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCashierBalance;

  @NonNull
  public final TextView tvPayMoney;

  public DialogCustomOrderPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPay, ImageView ivAliIcon, ImageView ivCashierIcon, ImageView ivWxIcon,
      RadioButton rbAliPay, RadioButton rbCashierPay, RadioButton rbWxPay, RelativeLayout rlAliPay,
      RelativeLayout rlCashierPay, RelativeLayout rlWxPay, TextView tvCancel,
      TextView tvCashierBalance, TextView tvPayMoney) {
    // The thirteen views arrive in alphabetical field order, so a caller passing them positionally
    // must keep that order. Swapping two views of the same type would still compile but wire the
    // wrong view to a field.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.ivAliIcon = ivAliIcon;
    this.ivCashierIcon = ivCashierIcon;
    this.ivWxIcon = ivWxIcon;
    this.rbAliPay = rbAliPay;
    this.rbCashierPay = rbCashierPay;
    this.rbWxPay = rbWxPay;
    this.rlAliPay = rlAliPay;
    this.rlCashierPay = rlCashierPay;
    this.rlWxPay = rlWxPay;
    this.tvCancel = tvCancel;
    this.tvCashierBalance = tvCashierBalance;
    this.tvPayMoney = tvPayMoney;
  }

  @NonNull
  public static DialogCustomOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCustomOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true the inflated dialog view is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<DialogCustomOrderPayBinding>inflateInternal(inflater, R.layout.dialog_custom_order_pay, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCustomOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCustomOrderPayBinding>inflateInternal(inflater, R.layout.dialog_custom_order_pay, null, false, component);
  }

  public static DialogCustomOrderPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomOrderPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from dialog_custom_order_pay; the result of bind is cast
    // to this type.
    return (DialogCustomOrderPayBinding)bind(component, view, R.layout.dialog_custom_order_pay);
  }
}
