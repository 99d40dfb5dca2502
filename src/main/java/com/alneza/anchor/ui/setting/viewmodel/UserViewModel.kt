/*
 * Updates the user's avatar or nickname in background requests that show loading. Each flow reads
 * the current profile and resends it with one field changed. It then refetches the profile, caches
 * it as JSON under "user_info" and posts it to a LiveData. Failures post their message to
 * errorMsgEvent.
 */
package com.alneza.anchor.ui.setting.viewmodel

import com.alibaba.fastjson.JSON
import com.alneza.anchor.R
import com.alneza.anchor.bean.UserInfo
import com.alneza.anchor.network.api.CommonApi
import com.alneza.anchor.network.api.UserApi
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import prefs.PrefsHelper

class UserViewModel : BaseViewModel() {

    val userInfo: MutableLiveData<UserInfo> by lazy {
        createUserInfoLiveData()
    }

    val editedUserInfo: MutableLiveData<UserInfo> by lazy {
        createEditedUserInfoLiveData()
    }

    private fun createUserInfoLiveData(): MutableLiveData<UserInfo> {
        return MutableLiveData()
    }

    private fun createEditedUserInfoLiveData(): MutableLiveData<UserInfo> {
        return MutableLiveData()
    }

    fun modifyHeader(locationHeaderPath: String) {
        launchRequest({
            // The image is uploaded first because its returned URL becomes the new avatar.
            val imgInfo = CommonApi.uploadImage(locationHeaderPath)
            val oldInfo = UserApi.getUserInfo()
            // The current nickname is resent so that only the avatar changes; a null nickname
            // throws here.
            UserApi.modifyMyInfo(oldInfo.nickName!!, imgInfo.url)
            // The profile is read again after the change, so the cached and posted copy come from
            // the server.
            val newInfo = UserApi.getUserInfo()
            PrefsHelper.putString("user_info", JSON.toJSONString(newInfo))
            userInfo.postValue(newInfo)
            uiChange.toastEvent.postValue(BaseApplication.instance.getString(R.string.text_toast_edit_success))
        }, {
            uiChange.errorMsgEvent.postValue(it.errorMessage)
        }, {

        }, true)
    }

    fun modifyNickname(nickname: String) {
        launchRequest({
            val oldInfo = UserApi.getUserInfo()
            // The existing headLogo is kept so that only the nickname changes.
            UserApi.modifyMyInfo(nickname, oldInfo.headLogo)
            val newInfo = UserApi.getUserInfo()
            PrefsHelper.putString("user_info", JSON.toJSONString(newInfo))
            // This posts to editedUserInfo, not userInfo, so userInfo observers are not notified
            // and no toast is shown.
            editedUserInfo.postValue(newInfo)
        }, {
            uiChange.errorMsgEvent.postValue(it.errorMessage)
        }, {

        }, true)
    }

}
