package com.alneza.anchor.ui.setting.viewmodel

import com.alneza.anchor.network.api.OrderApi
import com.zt.commonlib.base.BaseViewModel
import androidx.lifecycle.MutableLiveData

class KeysExchangeViewModel : BaseViewModel() {

    val exchangeResult: MutableLiveData<String> by lazy {
        createExchangeResult()
    }

    private fun createExchangeResult(): MutableLiveData<String> {
        return MutableLiveData()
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
