/*
 * Drives an AI voice screen: it loads audio draw works, creates an order for one, pays that order
 * by Alipay or wallet, and removes works. Each method passes a request block and an error block to
 * launchRequest and publishes results to a LiveData the screen observes. Errors are shown as a
 * toast. Paying needs the OrderCreateInfo that createAvatarAudioModelDrawWork attaches to the
 * bean.
 */
package com.alneza.anchor.ui.sound.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alneza.anchor.bean.ArtisticDetailBean
import com.alneza.anchor.bean.OrderCreateInfo
import com.alneza.anchor.bean.PayAliBean
import com.alneza.anchor.network.api.DrawApi
import com.alneza.anchor.network.api.OrderApi
import com.zt.commonlib.base.BaseViewModel

class MineSoundGenerateViewModel : BaseViewModel() {
    //    可用AI声音
    val artisticListLiveData = MutableLiveData<List<ArtisticDetailBean>>()
    val detailLiveData = MutableLiveData<ArtisticDetailBean>()
    /**
     * Stores the returned order on the bean passed in, then posts that same bean, so observers get
     * the changed object.
     */
    fun createAvatarAudioModelDrawWork(detailBean: ArtisticDetailBean) {
        launchRequest({
            val orderResult = OrderApi.createAvatarAudioModelDrawWorkOrder(detailBean.drawWorkId)
            detailBean.orderCreateInfo = orderResult
            detailLiveData.value = detailBean
        }, {
            uiChange.toastEvent.value = it.errorMessage
        }, {

        }, true)
    }

    fun loadAudioDrawWorkList(type: Int) {
        launchRequest({
            val list = DrawApi.getAudioDrawList(type)
            val resultList = arrayListOf<ArtisticDetailBean>()
            // Type 1 puts a blank ArtisticDetailBean first; two fetched works give a list of
            // three, with the blank one at position 0.
            if (type == 1) {
                resultList.add(ArtisticDetailBean())
            }
            resultList.addAll(list)
            artisticListLiveData.value = resultList
        }, {
            // code -1: treat as an empty list instead of an error
            if (it.code == -1) {
                // Builds the same list with nothing fetched: type 1 gives only the blank entry,
                // and other types give an empty list.
                val resultList = arrayListOf<ArtisticDetailBean>()
                if (type == 1) {
                    resultList.add(ArtisticDetailBean())
                }
                resultList.addAll(arrayListOf<ArtisticDetailBean>())
                artisticListLiveData.value = resultList
            } else {
                uiChange.toastEvent.value = it.errorMessage
            }
        }, {
            uiChange.loadFinishedEvent.value = ""
        }, false)
    }

    val payAliLiveData = MutableLiveData<PayAliBean>()

    fun payForAli(orderCreateInfo: OrderCreateInfo) {
        launchRequest({
            // Both payment methods first turn the order's tradeNo into a tranOrderId, then request
            // the transaction with it.
            val payOrderInfo = OrderApi.payMallOrderInfo(orderCreateInfo.tradeNo)
            val info = OrderApi.alipayFastPayTran(payOrderInfo.tranOrderId)
            payAliLiveData.value = info
        }, {
            uiChange.toastEvent.value = it.errorMessage
        }, {

        }, true)
    }

    val payWalletLiveData = MutableLiveData<String>()

    fun payForWalle(orderCreateInfo: OrderCreateInfo) {
        launchRequest({
            val payOrderInfo = OrderApi.payMallOrderInfo(orderCreateInfo.tradeNo)
            val info = OrderApi.walletPayTran(payOrderInfo.tranOrderId)
            payWalletLiveData.value = info
        }, {
            uiChange.toastEvent.value = it.errorMessage
        }, {

        }, true)
    }

    val removeResultLiveData = MutableLiveData<String>()

    fun removeDrawWork(drawWorkId: Long) {
        launchRequest({
            DrawApi.removeDrawWork(drawWorkId)
            // The empty string only signals that the removal succeeded.
            removeResultLiveData.value = ""
        }, {
            uiChange.toastEvent.value = it.errorMessage
        }, {

        }, true)
    }
}
