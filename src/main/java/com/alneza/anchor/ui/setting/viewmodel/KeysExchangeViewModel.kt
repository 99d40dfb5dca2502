package com.alneza.anchor.ui.setting.viewmodel

import com.alneza.anchor.network.api.OrderApi
import com.zt.commonlib.base.BaseViewModel
import livedata.LiveData2

class KeysExchangeViewModel : BaseViewModel() {

    val exchangeResult: LiveData2<String> by lazy {
        createExchangeResult()
    }

    private fun createExchangeResult(): LiveData2<String> {
        return LiveData2()
    }

    fun exchangeKeys(keys: String) {
        // request, error handler, completion handler, show loading
        launchRequest({
            OrderApi.exchangeKbKeysOrder(keys)
            // The empty string only signals success. It is posted after the exchange call returns,
            // so a failed call reaches errorMsgEvent instead.
            exchangeResult.postValue("")
        }, {
            uiChange.errorMsgEvent.postValue(it.errorMessage)
        }, {
        }, true)
    }

}
