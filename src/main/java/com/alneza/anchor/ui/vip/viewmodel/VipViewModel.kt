/*
 * Buys a VIP membership through one of two payment methods, each a three-step chain of order API
 * calls run inside launchRequest. The final payment result is exposed through LiveData for the
 * screen to observe, and errors are posted to the toast event.
 */
package com.alneza.anchor.ui.vip.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alneza.anchor.bean.PayAliBean
import com.alneza.anchor.bean.VipInfoBean
import com.alneza.anchor.network.api.OrderApi
import com.zt.commonlib.base.BaseViewModel

class VipViewModel : BaseViewModel() {
    val vipInfoResult = MutableLiveData<VipInfoBean>()
    /**
     * Filled only by the last step of payByAli; postValue allows setting it from any thread.
     */
    val aliPayData = MutableLiveData<PayAliBean>()
    val walletPayData = MutableLiveData<String>()

    /**
     * 支付宝支付VIP
     */
    fun payByAli(vipInfo: VipInfoBean) {
        // Each step needs the previous result, so a failing step skips those after it.
        launchRequest({
            // 1.创建会员付款订单
            val createMemberOrderResult = OrderApi.createMemberOrder(vipInfo.memberOfOpenedProductId)
            // 2.会员付款订单根据订单id转化为可支付订单记录
            val changeToTranResult = OrderApi.payMemberOrderForTran(createMemberOrderResult.orderNumber)
            // 3.可支付订单记录支付成功
            aliPayData.postValue(OrderApi.alipayFastPayTran(changeToTranResult.tranOrderId))
        }, { m -> //失败回调
            uiChange.toastEvent.postValue(m.errorMessage)
        }, { //完成回调

        }, true)
    }

    /**
     * 钱包支付VIP
     */
    fun payByWallet(vipInfo: VipInfoBean) {
        // Same chain as payByAli, but the final wallet call returns a String.
        launchRequest({
            // 1.创建会员付款订单
            val createMemberOrderResult = OrderApi.createMemberOrder(vipInfo.memberOfOpenedProductId)
            // 2.会员付款订单根据订单id转化为可支付订单记录
            val changeToTranResult = OrderApi.payMemberOrderForTran(createMemberOrderResult.orderNumber)
            // 3.可支付订单记录支付成功
            walletPayData.postValue(OrderApi.walletPayTran(changeToTranResult.tranOrderId))
        }, { m -> //失败回调
            uiChange.toastEvent.postValue(m.errorMessage)
        }, { //完成回调

        }, true)
    }
}
