/*
 * Handles the media permission result for MinePhotoAlbumActivity. Only a full grant loads local
 * videos through the activity's albumViewModel; a partial grant or a denial toasts and opens the
 * permission settings page, started from the application instance rather than the activity.
 */
package com.alneza.anchor.ui.album

import androidx.fragment.app.FragmentActivity
import com.alneza.anchor.R
import com.zt.commonlib.base.BaseApplication
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import util.ToastUtils

class VideoStoragePermissionListener(private val context: FragmentActivity) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        if (allGranted) {
            (context as MinePhotoAlbumActivity).albumViewModel.loadLocalVideos()
        } else {
            ToastUtils.show(context.getString(R.string.text_toast_no_permission_video))
            XXPermissions.startPermissionActivity(BaseApplication.instance)
        }
    }

    override fun onDenied(permissions: List<String>, allGranted: Boolean) {
        ToastUtils.show(context.getString(R.string.text_toast_no_permission_video))
        XXPermissions.startPermissionActivity(BaseApplication.instance)
    }
}
