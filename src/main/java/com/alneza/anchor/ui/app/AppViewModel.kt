/*
 * Holds one app-wide view model that fetches and caches two institution records from CommonApi.
 * Each loader first checks its ObservableField cache and, on a match, answers from it without a
 * request; otherwise it runs launchRequest, stores the result, then calls the callback. Errors
 * only show a toast, leaving the cache untouched.
 */
package com.alneza.anchor.ui.app

import androidx.databinding.ObservableField
import com.alneza.anchor.bean.OemConfigBean
import com.alneza.anchor.bean.OemInstitutionAuthBean
import com.alneza.anchor.network.api.CommonApi
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.base.BaseViewModel
import util.ToastUtils

class AppViewModel(val app: BaseApplication): BaseViewModel(){
    companion object{
        /**
         * Created on first access from BaseApplication.instance and never cleared afterwards.
         */
        private var instance: AppViewModel? = null
        @Synchronized
        fun getInstance():AppViewModel{
            return ensureInstance()!!
        }

        fun ensureInstance(): AppViewModel? {
            var appViewModel = instance
            if (appViewModel == null){
                instance = AppViewModel(BaseApplication.instance)
            }
            return instance
        }
    }

    private val institutionAuthLiveData: ObservableField<OemInstitutionAuthBean> = ObservableField()
    private val oemConfigLiveData: ObservableField<OemConfigBean> = ObservableField()


    /**
     * 获取机构配置信息
     * @param c 获取成功后的回调，如果已有机构编号为290880的数据，会直接返回
     */
    fun loadSzrOemInstitution(c: ((OemConfigBean) -> Unit)? = null){
        val bean = oemConfigLiveData.get()
        // A cached bean with any other number, or no cached bean, leads to a fresh request on
        // every call.
        if (bean != null && bean.oemInstitutionNo.toString() == "290880"){
            c?.invoke(bean)
            return
        }
        launchRequest(
            block = {
                val oemInstitution = CommonApi.getSzrOemInstitution()
                oemConfigLiveData.set(oemInstitution)
                c?.invoke(oemInstitution)
            },
            {
                ToastUtils.show(it.errorMessage)
            },
            {},
            false
        )
    }

    /**
     * 获取机构认证信息
     * @param c 获取成功后的回调，如果已有机构编号为290880的数据，会直接返回
     */
    fun oemInstitutionAuth(c: ((OemInstitutionAuthBean) -> Unit)? = null){
        val bean = institutionAuthLiveData.get()
        // Same cache rule as loadSzrOemInstitution, using its own separate field.
        if (bean != null && bean.oemInstitutionNo.toString() == "290880"){
            c?.invoke(bean)
            return
        }
        launchRequest(
            block = {
                val oemConfig = CommonApi.oemInstitutionAuth()
                institutionAuthLiveData.set(oemConfig)
                c?.invoke(oemConfig)
            },
            {
                // Only the toast runs on failure, so the callback is not invoked.
                ToastUtils.show(it.errorMessage)
            },
            {},
            false
        )
    }
}
