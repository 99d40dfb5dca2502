/*
 * Holds the form state for making an avatar video draw work and submits it.
 * createAvatarVideoDrawWork checks four things in order: the artistic detail, its style config,
 * drawStyle and the input text. At the first failed check it shows a toast and returns. Otherwise
 * it runs a request with loading shown, reads the avatar style id from the config JSON and calls
 * DrawApi. On success it resets the form and publishes the result; on error the message goes to
 * both the toast event and errorMessage.
 */
package com.alneza.anchor.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.alneza.anchor.R
import com.alneza.anchor.bean.ArtisticDetailBean
import com.alneza.anchor.bean.DrawStyleBean
import com.alneza.anchor.bean.DrawWorkResult
import com.alneza.anchor.bean.LocationMediaBean
import com.alneza.anchor.network.api.DrawApi
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.base.BaseViewModel

class MainViewModel : BaseViewModel() {
    /**
     * Starts at 0 and is set back to 0 after each successful request.
     */
    val tabIndex = MutableLiveData(0)
    val location = MutableLiveData<LocationMediaBean>()
    val artisticDetail = MutableLiveData<ArtisticDetailBean>()
    val drawStyle = MutableLiveData<DrawStyleBean>()
    val inputText = MutableLiveData<String>()

    val drawWorkResult = MutableLiveData<DrawWorkResult>()

    val errorMessage = MutableLiveData<String>()

    /**
     * 生成形象视频
     */
    fun createAvatarVideoDrawWork() {
        // A drawStyleId of 0 is treated the same as having no selection.
        if (artisticDetail.value == null || artisticDetail.value?.drawStyleId == 0L) {
            uiChange.toastEvent.value = BaseApplication.instance.getString(R.string.text_toast_select_digital)
            return
        }
        // Checked before the request so the JSON parse in the request block never gets null or
        // empty input.
        if (artisticDetail.value!!.styleConfigData.isNullOrEmpty()) {
            uiChange.toastEvent.value = BaseApplication.instance.getString(R.string.text_toast_select_digital_error)
            return
        }
        if (drawStyle.value == null || drawStyle.value?.drawStyleId == 0L) {
            uiChange.toastEvent.value = BaseApplication.instance.getString(R.string.text_toast_select_voice_style)
            return
        }
        // Both null and "" are rejected, so after a success resets the text to "", calling again
        // fails here until new text is entered.
        if (inputText.value.isNullOrEmpty()) {
            uiChange.toastEvent.value = BaseApplication.instance.getString(R.string.text_toast_enter_text_or_file)
            return
        }

        // The form is reset before drawWorkResult is set, so observers of the result see the
        // cleared inputs.
        launchRequest(block = {
            val styleConfigData = JSON.parseObject(
                artisticDetail.value!!.styleConfigData,
                object :
                    TypeReference<DrawStyleBean.StyleConfigData>() {})
            val result = DrawApi.createAvatarVideoDrawWork(
                styleConfigData.avatarDrawStyleId.toLong(),
                drawStyle.value!!.drawStyleId.toLong(),
                4254,
                3996,
                1f,
                100,
                inputText.value,
                null,
                2025,
            )
            tabIndex.value = 0
            drawStyle.value = DrawStyleBean()
            inputText.value = ""
            drawWorkResult.value = result
        }, error = {
            uiChange.toastEvent.value = it.errorMessage
            errorMessage.value = it.errorMessage
        }, complete = {}, showLoading = true)
    }
}
