/*
 * Backs a paged list of the user's avatar draw works and their batch deletion. getMyAvatarDrawList
 * publishes each fetched page and always fires loadFinishedEvent when done. batchRemoveDrawWork
 * sends the ids and signals success through batchRemoveState.
 */
package com.alneza.anchor.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alneza.anchor.bean.ArtisticDetailBean
import com.alneza.anchor.network.api.DrawApi
import com.alneza.anchor.network.api.UserApi
import com.zt.commonlib.base.BaseViewModel

class MineViewModel : BaseViewModel() {
    val avatarDrawList = MutableLiveData<List<ArtisticDetailBean>>()
    /**
     * Created on first access; only "" is ever posted, so observers react to the emission, not the
     * value.
     */
    val batchRemoveState by lazy { MutableLiveData<String>() }

    /**
     * 批量删除
     */
    fun batchRemoveDrawWork(artList: List<Long>) {
        // Ids are sent as one comma-joined string, e.g. [3, 7] becomes "3,7".
        launchRequest(block = {
            DrawApi.batchRemoveDrawWork(
                artList.joinToString(","),
            )
            batchRemoveState.value = ""
        }, error = { uiChange.errorMsgEvent.value = it.errorMessage }, complete = {}, showLoading = true)
    }


    /**
     * Each call replaces the list with that page alone; nothing is appended here.
     */
    fun getMyAvatarDrawList(page: Int) {
        launchRequest(block = {
            avatarDrawList.value = UserApi.myAvatarVideoDrawWorkList(2025, page)
        }, error = {
            if (it.code == -1) {
                // An error with code -1 yields an empty list instead of a toast.
                avatarDrawList.value = arrayListOf()
            } else {
                uiChange.toastEvent.value = it.errorMessage
            }
        }, complete = { uiChange.loadFinishedEvent.value = "" }, showLoading = false)
    }

}
