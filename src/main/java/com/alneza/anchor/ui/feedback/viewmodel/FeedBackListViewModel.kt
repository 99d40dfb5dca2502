/*
 * Runs the feedback requests for the feedback screens. getSelfFeedBack posts each fetched page to
 * feedBackList, and addFeedBack posts to resultEvent once a submission succeeds. Other failures
 * are shown through the base class's toast event.
 */
package com.alneza.anchor.ui.feedback.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alneza.anchor.bean.FeedBackBean
import com.alneza.anchor.network.api.CommonApi
import com.zt.commonlib.base.BaseViewModel

class FeedBackListViewModel : BaseViewModel() {
    val feedBackList: MutableLiveData<List<FeedBackBean>> = MutableLiveData()
    val resultEvent: MutableLiveData<String> by lazy { createResultEvent() }

    private fun createResultEvent(): MutableLiveData<String> {
        return MutableLiveData()
    }

    fun addFeedBack(title: String, content: String, images: String) {
        launchRequest({
            CommonApi.addFeedBack(title, content, images)
            // The posted value carries no data; only the emission signals success.
            resultEvent.postValue("")
        }, { error ->
            uiChange.toastEvent.postValue(error.errorMessage)
        }, { }, true)
    }

    fun getSelfFeedBack(page: Int) {
        launchRequest({
            val list = CommonApi.getSelfFeedBack(page)
            feedBackList.postValue(list)
        }, { error ->
            if (error.code == -1) {
                feedBackList.postValue(ArrayList<FeedBackBean>())
            } else {
                uiChange.toastEvent.postValue(error.errorMessage)
            }
        }, { uiChange.loadFinishedEvent.postValue("") }, false)
    }
}
