/*
 * A bottom popup shows a VIP plan's price, lets the user pick one of three payment types, and
 * passes that choice and the plan to the optional callback. The price label is built once in
 * onCreate, and that method also wires every click handler. The row handlers and the pay button
 * share selectedPayType. A coroutine started alongside fetches the account balance in the
 * background and shows it only if the popup is still open.
 */
package com.alneza.anchor.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.BottomPopupView
import com.alneza.anchor.R
import com.alneza.anchor.bean.VipInfoBean
import com.alneza.anchor.network.api.UserApi
import coroutine.CoroutineCalls
import format.DayCountFormat
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import util.ToastUtils

class DialogPayVipSelect(
    context: Context,
    val vipInfoBean: VipInfoBean,
    val choseCallback: ((Int, VipInfoBean) -> Unit)? = null
) : BottomPopupView(context) {
    /**
     * These values are what choseCallback receives as its first argument; 0 is kept free to mean
     * that nothing is chosen yet.
     */
    companion object{
        val PAY_TYPE_ALIPAY = 1
        val PAY_TYPE_WX = 2
        val PAY_TYPE_CASHIER = 3
    }

    /**
     * Stays 0 until a payment row is tapped, and the pay button refuses to continue while it is 0.
     */
    private var selectedPayType = 0

    /**
     * Each view is looked up on first use, and the first use is in onCreate, after
     * super.onCreate().
     */
    private val rlWxPay: LinearLayout by lazy {
        findViewById(R.id.rl_wx_pay)
    }
    private val rlAliPay: LinearLayout by lazy {
        findViewById(R.id.rl_zfb_pay)
    }
    private val rlCashierPay: LinearLayout by lazy {
        findViewById(R.id.rl_cashier_pay)
    }
    private val rbWxPay: RadioButton by lazy {
        findViewById(R.id.rb_wx_pay)
    }
    private val rbAliPay: RadioButton by lazy {
        findViewById(R.id.rb_zfb_pay)
    }
    private val rbCashierPay: RadioButton by lazy {
        findViewById(R.id.rb_cashier_pay)
    }
    private val tvVipMoney: TextView by lazy {
        findViewById(R.id.tv_vip_money)
    }
    private val tvCancel: TextView by lazy {
        findViewById(R.id.btn_cancel)
    }
    private val tvPay: TextView by lazy {
        findViewById(R.id.btn_pay)
    }
    private val tvCashierBalance: TextView by lazy {
        findViewById(R.id.tv_cashier_balance)
    }

    @SuppressLint("StringFormatMatches")
    override fun onCreate() {
        super.onCreate()

        // For a price of 30.0 this gives "30.00", so the spans below depend on the length of this
        // string rather than of the raw number.
        val price = String.format("%.2f", vipInfoBean.price)
        val spannableString =
            SpannableStringBuilder("$price/" + DayCountFormat.format(vipInfoBean.dayCount))
        // Only the price is bold; for "30.00/…" that covers characters 0 to 5, and the slash is
        // left out.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            price.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Starting at price.length + 1 skips the slash, so only the day-count text after it is
        // shrunk to 80%.
        spannableString.setSpan(
            RelativeSizeSpan(0.8f),
            price.length + 1,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvVipMoney.text = spannableString

        // Each row checks its own radio and clears the other two by hand, so exactly one stays
        // checked and matches selectedPayType.
        rlWxPay.setOnClickListener {
            rbWxPay.isChecked = true
            rbAliPay.isChecked = false
            rbCashierPay.isChecked = false
            selectedPayType = PAY_TYPE_WX
        }
        rlAliPay.setOnClickListener {
            rbWxPay.isChecked = false
            rbAliPay.isChecked = true
            rbCashierPay.isChecked = false
            selectedPayType = PAY_TYPE_ALIPAY
        }
        rlCashierPay.setOnClickListener {
            rbWxPay.isChecked = false
            rbAliPay.isChecked = false
            rbCashierPay.isChecked = true
            selectedPayType = PAY_TYPE_CASHIER
        }
        tvCancel.setOnClickListener {
            dismiss()
        }
        tvPay.setOnClickListener {
            // Without a chosen type the popup stays open and only a toast appears.
            if (selectedPayType == 0) {
                ToastUtils.show(context.getString(R.string.text_toast_select_pay_type))
            } else {
                // If no callback was given, the tap still closes the popup, and the choice is
                // lost.
                choseCallback?.invoke(selectedPayType, vipInfoBean)
                dismiss()
            }
        }

        // Load the cashier balance and show it while the dialog is still open
        lifecycleScope.launch {
            coroutineScope {
                runCatching {
                    val userAccount = CoroutineCalls.onBackground { UserApi.myAccountInfo() }
                    // The request may finish after the popup has closed, so the balance is written
                    // only while it is still shown.
                    if (isShow && !isDismiss) {
                        CoroutineCalls.onMain {
                            tvCashierBalance.visibility = View.VISIBLE
                            tvCashierBalance.text = context.getString(
                                R.string.text_cashier_balance_amount_parenthesis,
                                userAccount.balanceAmount
                            )
                        }
                    }
                }.onFailure {
                    // Any failure in the fetch, including errors thrown from the API call, only
                    // shows its message, and the balance view keeps the state set by the layout.
                    ToastUtils.show(it.message)
                }
            }
        }
    }

    /**
     * BottomPopupView inflates this layout, and it must contain every id looked up above.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_vip_pay_select
    }
}
