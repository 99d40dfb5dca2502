/*
 * Wraps the app's order and payment endpoints as suspend functions. Each one posts a single
 * request through RxHttp and suspends until the response is parsed into the requested type.
 * Creation calls return order info, and the pay calls take an order or trade number as a string,
 * so a caller creates an order first and then pays it. Member orders and mall orders each have
 * their own create and pay endpoints.
 */
package com.alneza.anchor.network.api

import com.alneza.anchor.bean.OrderCreateInfo
import com.alneza.anchor.bean.PayAliBean
import com.alneza.anchor.bean.PayResultBean
import com.alneza.anchor.bean.VipOrderInfo
import rxhttp.RxHttp
import rxhttp.toAwaitResponse

internal object OrderApi {
    //创建会员订单 获取交易订单号
    suspend fun createMemberOrder(id: Long): VipOrderInfo {
        // Sends a JSON body with productCount fixed at 1, so each call orders exactly one unit of
        // the chosen member product.
        return RxHttp.postJson("/api/MemberOrder_submitOpenedMemberOrder")
            .add("memberOfOpenedProductId", id)
            .add("productCount", 1)
            .toAwaitResponse<VipOrderInfo>().await()
    }

    //支付交易订单
    suspend fun payMemberOrderForTran(orderNumber: String): PayResultBean {
        return RxHttp.postJson("/api/MemberOrder_payOrderForTran")
            .add("orderNumber", orderNumber)
            .toAwaitResponse<PayResultBean>().await()
    }

    /**
     * 创建虚拟视频生成订单
     * @return [OrderCreateInfo]
     */
    suspend fun createAvatarVideoModelDrawWorkOrder(drawWorkId: Long): OrderCreateInfo {
        // Only drawWorkId is sent. Like the audio variant below, this goes to a MallOrder
        // endpoint, in the same group as payMallOrderInfo.
        return RxHttp.postJson("/api/MallOrder_createAvatarVideoModelDrawWorkOrder")
            .add("drawWorkId", drawWorkId)
            .toAwaitResponse<OrderCreateInfo>()
            .await()
    }

    /**
     * 支付商城订单
     * @return [PayResultBean]
     */
    suspend fun payMallOrderInfo(tradeNo: String): PayResultBean {
        return RxHttp.postJson("/api/MallOrder_payMallOrderInfo")
            .add("tradeNo", tradeNo)
            .toAwaitResponse<PayResultBean>()
            .await()
    }

    /**
     * 创建虚拟音频生成订单
     * @return [OrderCreateInfo]
     */
    suspend fun createAvatarAudioModelDrawWorkOrder(drawWorkId: Long): OrderCreateInfo {
        return RxHttp.postJson("/api/MallOrder_createAvatarAudioModelDrawWorkOrder")
            .add("drawWorkId", drawWorkId)
            .toAwaitResponse<OrderCreateInfo>()
            .await()
    }


    /**
     * 兑换密钥订单
     * @return [String]
     */
    suspend fun exchangeKbKeysOrder(gainKeys: String): String {
        // From here on the requests are form-encoded rather than JSON, and this call returns the
        // server's result as a plain String.
        return RxHttp.postForm("api/MallOrderManager_exchangeKbKeysOrder")
            .add("gainKeys", gainKeys)
            .toAwaitResponse<String>()
            .await()
    }

    /**
     * 阿里支付
     * @param [tranOrderId] 订单id
     * @return [PayAliBean]
     */
    suspend fun alipayFastPayTran(tranOrderId: String): PayAliBean {
        // Has the same form-encoded shape as walletPayTran and sends tranOrderId unchanged. Only
        // the endpoint and the parsed result type differ.
        return RxHttp.postForm("api/Pay_alipayFastPayTran")
            .add("tranOrderId", tranOrderId)
            .toAwaitResponse<PayAliBean>()
            .await()
    }

    /**
     * 余额支付
     * @param [tranOrderId] 订单交易号
     */
    suspend fun walletPayTran(tranOrderId: String): String {
        return RxHttp.postForm("api/Pay_walletPayTran")
            .add("tranOrderId", tranOrderId)
            .toAwaitResponse<String>()
            .await()
    }

}
