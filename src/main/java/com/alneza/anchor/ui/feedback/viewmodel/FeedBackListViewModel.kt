package com.alneza.anchor.ui.feedback.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alneza.anchor.bean.FeedBackBean
import com.alneza.anchor.network.api.CommonApi
import com.zt.commonlib.base.BaseViewModel
import kg.LiveData2

class FeedBackListViewModel : BaseViewModel() {
    /**
     * Holds only the latest page; FeedbackActivity merges the pages itself.
     */
    val feedBackList: MutableLiveData<List<FeedBackBean>> = MutableLiveData()
    val resultEvent: LiveData2<String> by lazy { createResultEvent() }

    private fun createResultEvent(): LiveData2<String> {
        return LiveData2()
    }

    fun addFeedBack(title: String, content: String, images: String) {
        A({
            CommonApi.addFeedBack(title, content, images)
            resultEvent.o("")
        }, { error ->
            t().w().o(error.e())
        }, { }, true)
    }

    fun getSelfFeedBack(page: Int) {
        A({
            val list = CommonApi.getSelfFeedBack(page)
            feedBackList.o(list)
        }, { error ->
            if (error.d() == -1) {
                // Error code -1 becomes an empty list, so the list observer still runs.
                feedBackList.o(ArrayList<FeedBackBean>())
            } else {
                t().w().o(error.e())
            }
        }, { t().s().o("") }, false)
    }
}
