/*
 * Decides where the app goes at launch. If the agreement was accepted for the current app version,
 * it waits two seconds; otherwise it shows a policy dialog that Back and outside taps cannot
 * dismiss. Accepting stores the flag and the current version code in PrefsHelper, then waits 100
 * ms. Both paths end in actionHomeAfter, which opens MainActivity when a positive userId is
 * stored, otherwise LoginActivity, and then finishes the splash.
 */
package com.alneza.anchor.ui.login

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.alneza.anchor.R
import com.alneza.anchor.dialog.DialogPolicy
import com.alneza.anchor.ui.main.MainActivity
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.NoViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dialog.ActionSheetDialog
import prefs.PrefsHelper

class SplashActivity : BaseActivity<NoViewModel, ViewDataBinding>() {
    private val isAgreementAccepted: Boolean by lazy { PrefsHelper.getBoolean("key_user_agreement") }

    private val isFirstUser: Boolean by lazy { PrefsHelper.getBoolean("key_user_first") }

    /**
     * Version code saved at the last acceptance. For example, stored 12 while the app runs 13
     * fails isVersionUpToDate, so the dialog is shown again.
     */
    private val nextVersionCode: Int by lazy { PrefsHelper.getInt("next_app_version_code") }

    override fun initListener(savedInstanceState: Bundle?) {}

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        when {
            // 版本更新重新勾选
            isAgreementAccepted && isVersionUpToDate() -> actionHomeDelayed()
            else -> {
                ActionSheetDialog.ActionSheetDialogBuilder(mContext)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(DialogPolicy(mContext) { onAgreementAccepted() })
                    .show()
            }
        }
    }

    override fun layoutId(): Int = R.layout.activity_splash

    /**
     * 延迟跳转
     */
    fun actionHomeAfter(timeMillis: Long) {
        // Launched in lifecycleScope, so if the activity is destroyed before the delay ends, the
        // coroutine is cancelled and no navigation happens.
        lifecycleScope.launch {
            delay(timeMillis)
            if (hasUserId()) {
                // 跳到主界面
                MainActivity.start(mContext)
            } else {
                // 跳登陆
                LoginActivity.start(mContext)
            }
            // Finishing after starting the next screen keeps the splash out of the back stack.
            finish()
        }
    }

    /**
     * super is not called, so Back never leaves this screen and only shows the toast.
     */
    override fun onBackPressed() {
        ToastUtils.showShort("再按一次返回桌面")
    }

    private fun onAgreementAccepted() {
        PrefsHelper.putBoolean("key_user_agreement", true)
        // 存储当前保存的版本号
        PrefsHelper.putInt("next_app_version_code", AppUtils.getAppVersionCode())
        actionHomeAfter(100L)
    }

    private fun isVersionUpToDate(): Boolean {
        return AppUtils.getAppVersionCode() == nextVersionCode
    }

    private fun hasUserId(): Boolean {
        return PrefsHelper.getLong("userId") > 0L
    }

    private fun actionHomeDelayed() {
        actionHomeAfter(2000L)
    }
}
