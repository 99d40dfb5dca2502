/*
 * Runs the account settings screen: it shows the avatar, nickname and user ID, and sends each tap
 * to name editing, key exchange, cache clearing, feedback, agreement pages, logout or account
 * removal. User info is fetched over the network on lazy load and again on each lazy resume, and
 * the callback fills the views directly. The view model's userInfo LiveData also repaints the
 * avatar, for example after modifyHeader receives a newly picked image. Confirm dialogs are
 * suspending calls inside lifecycleScope, so each action waits for the user's answer and is
 * cancelled along with the activity.
 */
package com.alneza.anchor.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.luck.picture.lib.entity.LocalMedia
import com.alneza.anchor.R
import com.alneza.anchor.config.clearLoginInfo
import com.alneza.anchor.config.configUserInfoByNet
import com.alneza.anchor.network.LoginFactory
import com.alneza.anchor.ui.app.AppViewModel
import com.alneza.anchor.ui.feedback.FeedbackActivity
import com.alneza.anchor.ui.login.LoginActivity
import com.alneza.anchor.ui.setting.viewmodel.UserViewModel
import com.alneza.anchor.ui.web.SystemWebViewActivity
import com.zt.commonlib.base.BaseActivity
import app.databinding.UserActivityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ext.showConfirmDialog
import util.ToastUtils
import cache.CacheManager
import dialog.ActionSheetDialog.ActionSheetDialogBuilder
import image.loadImage

class UserActivity :
    BaseActivity<UserViewModel, UserActivityBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UserActivity::class.java))
        }
    }

    override fun layoutId() = R.layout.activity_user

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Observing with the activity as lifecycle owner delivers updates only while the screen is
        // at least started, and the placeholder icon shows while the new avatar loads.
        viewModel.userInfo.observe(this) {
            mBinding.ivLogo.loadImage(mContext, it.headLogo, R.mipmap.icon_user_header_placeholder)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.appVersionText.text = "V1.0.2"
        mBinding.logoutLayout.setOnClickListener {
            lifecycleScope.launch {
                if (showConfirmDialog(mContext,getString(R.string.text_logout),"",resources.getString(R.string.text_btn_cancel),resources.getString(R.string.text_btn_exit))) {
                    clearLoginInfo()
                    LoginFactory().login()
                }
            }
        }

        mBinding.cameraIcon.setOnClickListener {
            // The action sheet passes the tapped index: 0 opens the camera, 1 opens the gallery,
            // and any other index does nothing.
            ActionSheetDialogBuilder(mContext)
                .setItems(getString(R.string.text_title_select_one),
                    arrayOf(getString(R.string.text_btn_take_photo), getString(R.string.text_btn_take_album))
                ) { i, _ ->
                    when (i) {
                        // 拍照
                        0 -> selectImageCamera()
                        // 相册
                        1 -> selectImageGallery(1)
                    }
                }
                .show()
        }
        mBinding.nicknameLayout.setOnClickListener {
            UserEditNameActivity.launcher.start(mContext)
        }
        mBinding.logoutLayout.setOnClickListener {
            lifecycleScope.launch {
                // showConfirmDialog suspends until the user answers, and only a true result runs
                // the steps below.
                if (showConfirmDialog(
                        mContext,
                        getString(R.string.text_dialog_hint_title),
                        getString(R.string.text_logout),
                        resources.getString(R.string.text_btn_cancel),
                        resources.getString(R.string.text_btn_exit)
                    )
                ) {
                    // Login info is cleared before every activity is finished and the login screen
                    // is opened, so the new screen starts without the old session.
                    clearLoginInfo()
                    ActivityUtils.finishAllActivities()
                    LoginActivity.start(mContext)
                }
            }
        }
        mBinding.btnKeys.setOnClickListener {
            KeysExchangeActivity.launcher.start(mContext)
        }
        mBinding.btnClearCache.setOnClickListener {
            clearCacheAndDownloads()
        }
        mBinding.feedbackLayout.setOnClickListener {
            FeedbackActivity.start(mContext)
        }
        mBinding.userAgreementLayout.setOnClickListener {
            // loadSzrOemInstitution hands the loaded institution data to this callback, which
            // opens its service agreement URL in the web view with a localized title.
            AppViewModel.getInstance().loadSzrOemInstitution {
                SystemWebViewActivity.start(
                    mContext,
                    it.serviceProtocolUrl.toString(),
                    getString(R.string.app_terms_service2)
                )
            }
        }
        mBinding.privacyPolicyLayout.setOnClickListener {
            AppViewModel.getInstance().loadSzrOemInstitution {
                SystemWebViewActivity.start(
                    mContext,
                    it.privacyProtocolUrl.toString(),
                    getString(R.string.app_privacy_policy2)
                )
            }
        }
        // Confirming here runs the same local steps as the logout handler: clear login info, close
        // all activities, open login.
        mBinding.clearUserLayout.setOnClickListener {
            lifecycleScope.launch {
                if (showConfirmDialog(
                        mContext,
                        getString(R.string.text_title_feedback_write_off),
                        getString(R.string.text_toast_clear_user),
                        resources.getString(R.string.text_btn_cancel),
                        resources.getString(R.string.text_btn_confirm)
                    )
                ) {
                    clearLoginInfo()
                    ActivityUtils.finishAllActivities()
                    LoginActivity.start(mContext)
                }
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // isShowTip is false for the first load.
        refreshUserInfo(false)
    }

    override fun lazyResumeData() {
        super.lazyResumeData()
        // Refreshing on every resume means an edit made in UserEditNameActivity shows here once
        // the user comes back.
        refreshUserInfo(false)
    }

    override fun onImageSelected(paths: List<String>, list: List<LocalMedia>) {
        super.onImageSelected(paths, list)
        // Only the first selected path becomes the new avatar, and an empty selection changes
        // nothing.
        if (paths.isNotEmpty()){
            viewModel.modifyHeader(paths[0])
        }
    }

/**
     * 清理应用缓存和下载文件
     */
    fun clearCacheAndDownloads() {
        // The dialog, loading indicator and toast run on the main thread, and only the file work
        // moves to the IO dispatcher.
        lifecycleScope.launch {
            val confirmed = showConfirmDialog(
                this@UserActivity,
                "清理缓存",
                "确定要清理应用缓存和下载文件吗？",
                getString(R.string.text_btn_cancel),
                getString(R.string.text_btn_confirm)
            )
            if (confirmed) {
                showLoading("正在清理缓存...")
                // The total is measured before clear runs, so the toast reports the amount removed
                // rather than what is left, which would be near zero.
                val totalSize = withContext(Dispatchers.IO) {
                    CacheManager.getTotalSize(this@UserActivity)
                        .also { CacheManager.clear(this@UserActivity) }
                }
                // withContext returns to the main thread before this line, so the loading
                // indicator is dismissed only after clearing has finished.
                dismissLoading()
                CacheManager.formatSize(totalSize).let {
                    ToastUtils.show("已清理 $it 的缓存和下载文件")
                }
            }
        }
    }

    /**
     * 刷新用户信息
     */
    fun refreshUserInfo(isShowTip: Boolean) {
        // Each successful fetch writes the avatar, both name fields and the ID text, so these
        // views match the server even if the LiveData never emits.
        configUserInfoByNet(this@UserActivity, lifecycleScope, true, false, { val userInfo = this // block runs with the user info as its receiver
            // 加载用户头像
            mBinding.ivLogo.loadImage(mContext, userInfo.headLogo, R.mipmap.icon_user_header_placeholder)

            // 设置用户名
            mBinding.userNameText.text = userInfo.nickName
            // The same nickname is shown in two places on the screen, and both must be set here to
            // keep them in step.
            mBinding.userName2Text.text = userInfo.nickName

            // 设置用户ID
            mBinding.userIdText.text = userInfo.userId.toString()
        })
    }


}
