/*
 * Loads voice categories and paged voices through DrawApi and posts them to styleList and
 * soundList for the selection screen to observe. requestSoundTypes prepends two local entries with
 * ids 0 and 1000000. requestSoundList recognises these ids and drops the category filter for them;
 * for 1000000 it also asks only for the user's own voices.
 */
package com.alneza.anchor.ui.sound.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alneza.anchor.bean.DrawStyleBean
import com.alneza.anchor.network.api.DrawApi
import com.zt.commonlib.base.BaseViewModel
import util.ToastUtils

class MineSoundSelectViewModel : BaseViewModel() {

    val styleList = MutableLiveData<List<DrawStyleBean>>()
    val soundList = MutableLiveData<List<DrawStyleBean>>()

    fun requestSoundList(page: Int, drawStyleBean: DrawStyleBean) {
        launchRequest({
            val id = drawStyleBean.drawStyleId
            //我的音色drawStyleId = 1000000
            val isMine = if (id != null && id == 1000000L) 1 else 0
            val result = DrawApi.getDrawStyleList(
                page,
                null,
                2021,
                if (id == null || id == 0L || id == 1000000L) null else id,
                null,
                null,
                isMine
            )
            soundList.postValue(result)
        }, {
            // Code -1 becomes an empty list, so the observer still advances the page and ends
            // load-more. Other errors only show a toast.
            if (it.code == -1) {
                soundList.postValue(ArrayList())
            } else {
                ToastUtils.show(it.errorMessage)
            }
        }, {
            uiChange.loadFinishedEvent.postValue("")
        }, false)
    }

    fun requestSoundTypes() {
        launchRequest({
            val method = 1
            val result = DrawApi.getDrawStyleList(
                method, null, 2020,
                null,
                null
            ).toMutableList()

            val drawStyleBeanNo = DrawStyleBean()
            drawStyleBeanNo.drawStyleId = 0
            drawStyleBeanNo.isVipExclusive = 0
            drawStyleBeanNo.styleName = "全部"
            drawStyleBeanNo.styleType = 2020
            // Inserted at index 0, so the screen selects this entry first and "我的音色" follows at
            // index 1.
            result.add(0, drawStyleBeanNo)

            val drawStyleBeanSelf = DrawStyleBean()
            drawStyleBeanSelf.drawStyleId = 1000000
            drawStyleBeanSelf.isVipExclusive = 0
            drawStyleBeanSelf.styleName = "我的音色"
            drawStyleBeanSelf.styleType = 2020
            result.add(1, drawStyleBeanSelf)

            styleList.postValue(result)
        }, {
            uiChange.toastEvent.postValue(it.errorMessage)
        }, {}, true)
    }
}
