/*
 * A view model for a voice clone creation screen. It loads demonstration samples into
 * styleListLiveData. It uploads and checks each recorded sample, returning it through styleEvent.
 * It then submits every sample together with the name, sex and description as one JSON payload.
 * Form fields are ObservableFields, and results leave through LiveData, with failures going to
 * uiChange events.
 */
package com.alneza.anchor.ui.sound.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.alneza.anchor.bean.SoundCloneDataBean
import com.alneza.anchor.bean.SoundCloneStyleBean
import com.alneza.anchor.network.api.CommonApi
import com.alneza.anchor.network.api.DrawApi
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.base.BaseViewModel
import helper.SoundCloneDataHelper

class SoundCloneCreationViewModel : BaseViewModel() {

    //参考语audioId
    val audioId = ObservableField<Long>()

    //音频文件名称
    val audioName = ObservableField("")

    //音频性别
    val soundSex = ObservableField(1)

    //音频描述
    val description = ObservableField("")


    //提示弹窗
    val textEvent: MutableLiveData<String> by lazy {
        createTextEvent()
    }
    private fun createTextEvent(): MutableLiveData<String> {
        return MutableLiveData<String>()
    }

    val toastEvent: MutableLiveData<String> by lazy { createToastEvent() }
    private fun createToastEvent(): MutableLiveData<String> {
        return MutableLiveData<String>()
    }


    /**
     * Carries back the very object given to uploadAudioAndPass, changed in place.
     */
    val styleEvent: MutableLiveData<SoundCloneStyleBean> by lazy { createStyleEvent() }
    private fun createStyleEvent(): MutableLiveData<SoundCloneStyleBean> {
        return MutableLiveData<SoundCloneStyleBean>()
    }


    val styleListLiveData = MutableLiveData<List<SoundCloneStyleBean>>()


    //创建audio作品
    val dataLiveData = MutableLiveData<SoundCloneDataBean>()



    /**
     * Reads audioPath and the pass flag that uploadAudioAndPass wrote, so the samples should be
     * uploaded first.
     */
    fun createAvatarAudioModelDrawWork(soundCloneStyle: List<SoundCloneStyleBean>) {
        launchRequest(
            {
                var bean = SoundCloneDataBean()
                bean.soundSex = soundSex.get()

                // Each sample becomes an inner-class instance created from bean, copying only the
                // id, uploaded URL and pass flag; reason is not sent.
                bean.soundCloneInfoDataDtos.addAll(soundCloneStyle.map { item->
                    bean.SoundCloneDataDtos().apply {
                        audioId = item.audioId
                        audioUrl = item.audioPath
                        setIsSuccess(item.getIsPass())
                    }
                })
                // The name and description fall back to empty strings when null.
                DrawApi.createAvatarAudioModelDrawWork(
                    audioId.get(),
                    audioName.get() ?: "",
                    description.get() ?: "",
                    JSON.toJSONString(bean)
                )
                // The clone is submitted, so no unfinished draft is left to offer again
                SoundCloneDataHelper.clear(BaseApplication.instance)


                // The empty string carries no text; it only signals that submission succeeded,
                // whereas failures go to uiChange.toastEvent.
                toastEvent.postValue("")
            }, {
                uiChange.toastEvent.postValue(it.errorMessage)
            }, showLoading = true)
    }


    /**
     * 声音作品示例
     */
    fun getAudioDrawWorkList() {
        launchRequest(
            {
                styleListLiveData.postValue(DrawApi.getAudioModelDemonstration())
            }, {
                // A failure with code -1 is shown as an empty demonstration list rather than an
                // error; any other code goes to errorMsgEvent.
                if (it.code == -1){
                    styleListLiveData.postValue(listOf<SoundCloneStyleBean>())
                }else{
                    uiChange.errorMsgEvent.postValue(it.errorMessage)
                }
            }, {
                // Posted from the third callback, so the screen can stop its loading state.
                uiChange.loadFinishedEvent.postValue("")
            }, false
        )
    }

    /**
     * 上传音频并检测
     */
    fun uploadAudioAndPass(musicPath: String,soundCloneStyle:SoundCloneStyleBean) {
        launchRequest(
            {

                val bean = CommonApi.uploadAudio(musicPath)
                // The detection call uses the URL returned by the upload, and the Long id is
                // converted with toInt().
                val response = DrawApi.avatarAudioModelDetect(soundCloneStyle.audioId.toInt(), bean.url)
                // The sample is changed only after both calls return, so a failure leaves its
                // earlier path and flags untouched.
                soundCloneStyle.audioPath=bean.url
                soundCloneStyle.setIsPass(response.getIsPass())
                soundCloneStyle.reason=response.reason
                soundCloneStyle.setPass(response.isPass())

                styleEvent.postValue(soundCloneStyle)
            }, {
                uiChange.toastEvent.postValue(it.errorMessage)
            }, showLoading = true)
    }
}
