package com.alneza.anchor.ui.album

import androidx.fragment.app.FragmentActivity
import com.alneza.anchor.R
import com.zt.commonlib.base.BaseApplication
import kc.i
import kc.t0
import util.ToastUtils

/**
 * The context must be MinePhotoAlbumActivity. Local videos load only when every requested
 * permission is granted; both denial paths act the same.
 */
class VideoStoragePermissionListener(private val context: FragmentActivity) : i {
    override fun b(permissions: List<String>, allGranted: Boolean) {
        if (allGranted) {
            (context as MinePhotoAlbumActivity).albumViewModel.loadLocalVideos()
        } else {
            ToastUtils.show(context.getString(R.string.text_toast_no_permission_video))
            t0.N(BaseApplication.instance)
        }
    }

    override fun a(permissions: List<String>, allGranted: Boolean) {
        ToastUtils.show(context.getString(R.string.text_toast_no_permission_video))
        t0.N(BaseApplication.instance)
    }
}
