/*
 * A bottom popup shows an order's pay amount, lets the user pick one of three payment methods and
 * hands the choice back through choseCallback. onCreate fills in the amount, then wires the
 * listeners. Each row click checks its own radio button, unchecks the other two and stores the
 * matching constant in selectedPayType, which the pay button reads. The account balance is fetched
 * in the background and written beside the cashier option only if the popup is still showing.
 */
package com.alneza.anchor.dialog

import android.content.Context
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.core.BottomPopupView
import com.alneza.anchor.R
import com.alneza.anchor.bean.OrderCreateInfo
import com.alneza.anchor.network.api.UserApi

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch


import util.MoneyFormat
import util.ToastUtils

import coroutine.CoroutineCalls

class DialogPayOrderCustom(
    context: Context,
    private val orderCreateInfo: OrderCreateInfo,
    val choseCallback: ((payType: Int, orderInfo: OrderCreateInfo) -> Unit)? = null
) :
    BottomPopupView(context) {
    /**
     * 0 means no method chosen yet; the pay button will not proceed until a row click sets one of
     * the companion constants.
     */
    private var selectedPayType = 0

    companion object {
        /**
         * These values are what choseCallback receives as payType.
         */
        val ALI_PAY_TYPE = 1
        val WX_PAY_TYPE = 2
        val CASHIER_PAY_TYPE = 3

    }

    private val rbWxPay: RadioButton by lazy { findViewById<RadioButton>(R.id.rb_wx_pay) }
    private val rlWxPay: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_wx_pay) }
    private val rbAliPay: RadioButton by lazy { findViewById<RadioButton>(R.id.rb_ali_pay) }
    private val rlAliPay: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_ali_pay) }

    private val rbCashierPay: RadioButton by lazy { findViewById<RadioButton>(R.id.rb_cashier_pay) }
    private val rlCashierPay: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_cashier_pay) }

    private val tvCancel: TextView by lazy { findViewById<TextView>(R.id.tv_cancel) }
    private val tvPayMoney: TextView by lazy { findViewById<TextView>(R.id.tv_pay_money) }

    private val btnPay: TextView by lazy { findViewById<TextView>(R.id.btn_pay) }
    private val tvCashierBalance: TextView by lazy { findViewById<TextView>(R.id.tv_cashier_balance) }

    override fun getImplLayoutId(): Int = R.layout.dialog_custom_order_pay


    override fun onCreate() {
        super.onCreate()
        // payMoney is converted to Double before MoneyFormat formats it for display.
        tvPayMoney.text = MoneyFormat.format(orderCreateInfo.payMoney.toDouble())

        initListener()
    }

    fun initListener() {
        ClickUtils.applyPressedViewScale(tvCancel)
        ClickUtils.applyPressedViewScale(btnPay)
        ClickUtils.applyPressedViewAlpha(rlWxPay)
        ClickUtils.applyPressedViewAlpha(rlAliPay)

        tvCancel.setOnClickListener {
            dismiss()
        }

        // The radio buttons are set by hand in every row listener, so exactly one stays checked
        // after any tap.
        rlWxPay.setOnClickListener {
            rbWxPay.isChecked = true
            rbAliPay.isChecked = false
            rbCashierPay.isChecked = false
            selectedPayType = WX_PAY_TYPE

        }
        rlAliPay.setOnClickListener {
            rbWxPay.isChecked = false
            rbAliPay.isChecked = true
            rbCashierPay.isChecked = false
            selectedPayType = ALI_PAY_TYPE
        }

        rlCashierPay.setOnClickListener {
            rbWxPay.isChecked = false
            rbAliPay.isChecked = false
            rbCashierPay.isChecked = true
            selectedPayType = CASHIER_PAY_TYPE
        }

        btnPay.setOnClickListener {
            // For example, tapping pay before any row shows a toast, and the popup stays open.
            if (selectedPayType == 0) {
                ToastUtils.show(context.getString(R.string.text_toast_select_pay_type))
            } else {
                // The callback receives the chosen type and the same orderCreateInfo passed to the
                // constructor; the popup is dismissed even when no callback was given.
                choseCallback?.invoke(selectedPayType, orderCreateInfo)
                dismiss()
            }
        }


        // Load the account balance shown next to the cashier option
        lifecycleScope.launch {
            coroutineScope {
                try {
                    val balanceInfo = CoroutineCalls.onBackground { UserApi.myAccountInfo() }
                    // The request can finish after the popup is closed, so the views are only
                    // updated while it is shown and not dismissed.
                    if (isShow && !isDismiss) {
                        CoroutineCalls.onMain {
                            tvCashierBalance.text = "(" + resources.getString(
                                R.string.text_cashier_balance_amount,
                                balanceInfo.balanceAmount
                            ) + ")"
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure, network or otherwise, only shows its message, and the balance
                    // text is left as it was.
                    ToastUtils.show(e.message)
                }
            }
        }
    }


}
