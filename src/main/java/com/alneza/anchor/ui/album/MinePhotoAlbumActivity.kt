/*
 * Shows a picker screen with two 4-column grids: local videos (led by a capture tile) and the
 * user's created works. Tapping the capture tile asks for camera permission through
 * VideoCapturePermissionListener, which opens the recorder via videoCaptureLauncher; a readable
 * result is inserted after the tile and submitted at once. Confirm either posts a completed work
 * on EventBus and closes, or submits the selected local video, which needs a valid VIP and a
 * non-blank title before the view model converts it. LiveData from the view model fills both
 * grids, and a coroutine redraws in-progress works every 3 seconds between onStart and onStop.
 */
package com.alneza.anchor.ui.album

import album.MinePhotoLocationAdapter
import album.MinePhotoNetworkAdapter
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alneza.anchor.R
import com.alneza.anchor.bean.LocationMediaBean
import com.alneza.anchor.config.configVipState
import com.alneza.anchor.ui.album.viewmodel.MinePhotoAlbumViewModel
import com.alneza.anchor.ui.vip.VipActivity
import com.zt.commonlib.base.BaseActivity
import common.VipExpireChecker
import app.ffmpeg.WorkStatusConfig
import app.databinding.ActivityMinePhoneAlbumBinding
import decoration.GridDividerDecoration
import event.EventMessage
import permission.PermissionDescriptionProviderImpl
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import com.lxj.xpopup.XPopup
import util.DensityUtils
import util.ToastUtils

class MinePhotoAlbumActivity : BaseActivity<MinePhotoAlbumViewModel, ActivityMinePhoneAlbumBinding>() {

    companion object {

        /**
         * Column count for both grids; with the capture tile at index 0, the first row of the
         * local grid holds it plus three videos.
         */
        const val GRID_SPAN_COUNT = 4

        fun start(context: Context) {

            context.startActivity(

                Intent(context, MinePhotoAlbumActivity::class.java)

            )

        }

    }

    /**
     * Receives the result of the capture intent launched from VideoCapturePermissionListener. A
     * cancelled capture or a result with no data URI does nothing; a readable video is shown and
     * submitted right away, without the user pressing confirm.
     */
    internal val videoCaptureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data ?: return@registerForActivityResult
            val bean = getVideoInfo(uri)
            if (bean != null) {
                // Insert right after the capture entry
                mediaAdapter.addData(1, bean)
                submitVideoPath(bean.path)
            } else {
                ToastUtils.show("无法获取视频信息")
            }
        }
    }

    // Gives the permission callbacks access to the view model
    internal val albumViewModel: MinePhotoAlbumViewModel
        get() = viewModel

    /**
     * Returns null when the descriptor can't be opened or the query finds no row. Any exception
     * shows a toast and also returns null. The retriever is released on every path, and the
     * descriptor is closed once the retriever has it.
     */
    private fun getVideoInfo(
        uri: Uri
    ): LocationMediaBean? {
        val retriever = MediaMetadataRetriever()
        return try {
            contentResolver.openFileDescriptor(uri, "r")?.use { retriever.setDataSource(it.fileDescriptor) } ?: return null
            // Duration comes back as millisecond text; a missing value becomes 0, while text that
            // isn't a number throws and ends in the catch below.
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            val projection = arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATA
            )
            // The query result is the value of the try; a null cursor or an empty cursor also
            // gives null.
            contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                    val name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                    val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                    LocationMediaBean(id, name, duration, path)
                } else null
            }
        } catch (e: Exception) {
            ToastUtils.show("视频读取失败: ${e.message}")
            null
        } finally {
            retriever.release()
        }
    }

    private fun requestCameraPermission() {
        // Only the camera is requested here; the recorder is launched from the listener's
        // onGranted.
        XXPermissions.with(this)
            .permission(arrayOf(Manifest.permission.CAMERA))
            .interceptor(PermissionDescriptionProviderImpl())
            .request(VideoCapturePermissionListener(this))
    }

    /**
     * Index 0 is always the capture placeholder with id -1 and an empty path; the observer in
     * initListener rebuilds it the same way, so positions from 1 onward are real videos.
     */
    private val mediaAdapter: MinePhotoLocationAdapter by lazy {

        MinePhotoLocationAdapter().apply {

            // Selecting a video passes -1 to the works grid, and the works listener passes -1 back
            // here, so picking in one grid clears the other.
            setOnItemClickListener { _, _, position ->
                // The first item is the capture entry
                if (position == 0) {
                    requestCameraPermission()
                } else {
                    setSelectedId(getItem(position).id)
                    workAdapter.setSelectedDrawWorkId(-1)
                }
            }

            setList(listOf(
                LocationMediaBean(-1, "Capture", 0L, "")
            ))

        }

    }

    private val workAdapter by lazy {

        MinePhotoNetworkAdapter().apply {

            setOnItemClickListener { _, _, position ->
                mediaAdapter.setSelectedId(-1)
                setSelectedDrawWorkId(getItem(position).drawWorkId)
            }

        }

    }

    /**
     * Works take priority: when a work is selected, only its status matters and the local
     * selection is never checked. A work in a completed status is posted as EventMessage 65538
     * with the bean, then the screen closes; any other status only toasts.
     */
    private fun submitSelection() {

        val selectedWork = workAdapter.getSelectedItem()
        if (selectedWork != null) {
            val status = selectedWork.workResultStatus
            if (status in WorkStatusConfig.completedStatuses()) {
                EventBus.getDefault().post(
                    EventMessage(65538, selectedWork)
                )
                finish()
            } else {
                ToastUtils.show(getString(R.string.text_toast_creation_or_loading))
            }
            return
        }

        val selectedMedia = mediaAdapter.getSelectedItem()
        if (selectedMedia != null) {
            submitVideoPath(selectedMedia.path)
        } else {
            ToastUtils.show("请选择视频")
        }
    }

    /**
     * The block given to configVipState gets the VIP info as its receiver. A valid kbExpireTime
     * starts conversion through the view model, which hands back a workTitle callback; the dialog
     * forwards only non-blank input to it. An expired VIP opens VipActivity instead.
     */
    private fun submitVideoPath(videoPath: String) {
        configVipState(
            this,
            lifecycleScope,
            false,
            { val vipInfo = this
                try {
                    if (VipExpireChecker.isVipValid(vipInfo.kbExpireTime)) {
                        viewModel.convertVideoWithTitleInput(videoPath) { workTitle ->
                            XPopup.Builder(mContext)
                                .asInputConfirm(getString(R.string.text_toast_input_video_name), "") { inputTitle ->
                                    if (inputTitle.isBlank()) {
                                        ToastUtils.show(getString(R.string.text_toast_input_video_name))
                                    } else {
                                        workTitle(inputTitle)
                                    }
                                }
                                .show()
                        }
                    } else {
                        VipActivity.start(mContext)
                    }
                } catch (_: Exception) {
                    // Any exception while checking expiry, starting conversion or building the
                    // dialog ends in this generic toast.
                    ToastUtils.show(getString(R.string.text_toast_error))
                }
            }
        )
    }

    private fun setupRecyclerViews() {

        mBinding.recyclerviewLocation.apply {
            layoutManager = GridLayoutManager(context, GRID_SPAN_COUNT)
            adapter = mediaAdapter
            // The builder takes a LinearLayoutManager; GridLayoutManager is a subclass, so the
            // cast holds.
            addItemDecoration(
                GridDividerDecoration.Builder(
                    layoutManager as LinearLayoutManager,
                    context
                )
                    .setDividerColor(0x00000000)
                    .setLeftMargin(DensityUtils.dpToPx(4f))
                    .setRightMargin(DensityUtils.dpToPx(4f))
                    .build()
            )
            // With no animator, the rebinds from the progress loop don't play change animations.
            itemAnimator = null
        }

        mBinding.recyclerviewUploaded.apply {
            layoutManager = GridLayoutManager(context, GRID_SPAN_COUNT)
            adapter = workAdapter
            addItemDecoration(
                GridDividerDecoration.Builder(
                    layoutManager as LinearLayoutManager,
                    context
                )
                    .setDividerColor(0x00000000)
                    .setLeftMargin(DensityUtils.dpToPx(4f))
                    .setRightMargin(DensityUtils.dpToPx(4f))
                    .build()
            )
            itemAnimator = null

            // Shown whenever workAdapter has no items, such as when myAlbumList emits an empty
            // list.
            workAdapter.setEmptyView(
                layoutInflater.inflate(
                    R.layout.layout_empty_custom,
                    mBinding.recyclerviewUploaded,
                    false
                )
            )
        }

    }

    /**
     * Non-null only while the refresh loop runs, from onStart until onStop.
     */
    private var progressJob: Job? = null

    // Refreshes items still in progress every 3 seconds while the activity is visible
    private fun startProgressRefresh() {
        // Cancelling first keeps a single loop even if onStart runs again before a matching stop.
        stopProgressRefresh()
        progressJob = lifecycleScope.launch {
            while (isActive) {
                // Only rows whose status is in processingStatuses are rebound; nothing is fetched
                // here.
                workAdapter.data.forEachIndexed { index, bean ->
                    if (bean.workResultStatus in WorkStatusConfig.processingStatuses()) {
                        workAdapter.notifyItemChanged(index)
                    }
                }
                // The delay is cancellable, so stopProgressRefresh ends the loop even during the
                // wait.
                delay(3000)
            }
        }
    }

    private fun stopProgressRefresh() {
        progressJob?.cancel()
        progressJob = null
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Each emission rebuilds the list with the capture placeholder first and drops null
        // entries; a null list leaves only the placeholder.
        viewModel.locationMediaList.observe(this) { list ->
            val result = ArrayList<LocationMediaBean>()
            result.add(
                LocationMediaBean(-1, "Capture", 0L, "")
                )
            result.addAll(list.orEmpty().filterNotNull())
            mediaAdapter.setList(result)
        }

        // Only the first 8 works are shown, however many the view model holds.
        viewModel.myAlbumList.observe(this) { list ->
            workAdapter.setList(list?.take(8))
        }

        // After an upload result arrives, page 1 of the creation list is requested again.
        viewModel.uploadResult.observe(this) {
            viewModel.getCreationList(1)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.text_title_mine_album))
        setupRecyclerViews()

        mBinding.btnConfirm.setOnClickListener {
            submitSelection()
        }

        mBinding.btnAllDigital.setOnClickListener {
            MineDigitalActivity.start(mContext)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_mine_phone_album
    }

    /**
     * Loads page 1 of works, then asks for media permissions; local videos load only from
     * VideoStoragePermissionListener on a full grant.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        viewModel.getCreationList(1)
        requestMediaPermissions()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so the refresh loop runs only while the screen is visible.
        startProgressRefresh()
    }

    override fun onStop() {
        super.onStop()
        stopProgressRefresh()
    }

    private fun requestMediaPermissions() {
        XXPermissions.with(this)
            .permission(
                arrayOf(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
            .interceptor(PermissionDescriptionProviderImpl())
            .request(VideoStoragePermissionListener(this))
    }

}
