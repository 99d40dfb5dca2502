/*
 * Sends the delete request for a work and reports the result to the details screen. On success the
 * deleted bean is posted to artisticLiveData; on failure the error message goes to the shared
 * toast event.
 */
package com.alneza.anchor.ui.video

import com.alneza.anchor.bean.ArtisticDetailBean
import com.alneza.anchor.network.api.DrawApi
import com.zt.commonlib.base.BaseViewModel
import androidx.lifecycle.MutableLiveData

/**
 * 作品详情ViewModel
 */
class VideoFileDetailsViewModel : BaseViewModel() {

    val artisticLiveData by lazy { MutableLiveData<ArtisticDetailBean>() }

    /**
     * 删除创作
     *
     */
    fun batchRemoveDrawWork(artisticDetailBean: ArtisticDetailBean) {
        launchRequest(
            {
                DrawApi.removeDrawWork(artisticDetailBean.drawWorkId.toLong())
                // Posted only after removeDrawWork returns without throwing, so observers see the
                // bean only for a completed delete.
                artisticLiveData.postValue(artisticDetailBean)
            },
            {
                // 请求失败时提示错误信息
                uiChange.toastEvent.postValue(it.errorMessage)
            },
            {},
            true
        )
    }
}
