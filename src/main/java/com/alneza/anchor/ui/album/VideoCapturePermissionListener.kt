/*
 * Handles the camera permission result for MinePhotoAlbumActivity: on a full grant it opens the
 * system video recorder, limited to 60 seconds, through the activity's videoCaptureLauncher, while
 * partial grants and denials only toast. The context must be that activity, or the cast throws.
 */
package com.alneza.anchor.ui.album

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import com.hjq.permissions.OnPermissionCallback
import util.ToastUtils

class VideoCapturePermissionListener(
    private val context: Context,
) : OnPermissionCallback {

    override fun onGranted(permissions: List<String?>, isAllGranted: Boolean) {
        if (isAllGranted) {
            (context as MinePhotoAlbumActivity).videoCaptureLauncher
                .launch(
                    Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
                        putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60)
                        putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                    }
                )
        } else {
            ToastUtils.show("请授予相机权限")
        }
    }

    override fun onDenied(permissions: List<String?>, isAllGranted: Boolean) {
        ToastUtils.show("请授予相机权限")
    }

}
