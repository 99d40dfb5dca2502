/*
 * Shows one work's cover and video, plays the video in place with ExoPlayer, saves it to the
 * device, and deletes the work from an action sheet. The work arrives as a JSON string extra
 * written by start() and is parsed lazily into mArtDetail, which every action reads. Player state
 * callbacks flow through updatePlaybackStateOnUi into applyPlaybackState, which toggles the
 * loading spinner, play icon and cover. Deleting goes through the view model, whose LiveData
 * result triggers an event post and closes the screen.
 */
package com.alneza.anchor.ui.video

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.alneza.anchor.R
import com.alneza.anchor.bean.ArtisticDetailBean
import com.zt.commonlib.base.BaseActivity
import app.databinding.VideoFileDetailsBinding
import dialog.ActionSheetDialog
import video.download.VideoDownloader
import event.EventMessage
import image.loadImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import util.ToastUtils

class VideoFileDetailsActivity : BaseActivity<VideoFileDetailsViewModel, VideoFileDetailsBinding>() {

    /**
     * Parsed on first access from the extra written by start(), so the activity must be launched
     * through start() or with the same key holding the same JSON shape.
     */
    private val mArtDetail by lazy {
        JSON.parseObject<ArtisticDetailBean>(
            intent.getStringExtra("artisticDetailBean"),
            object : TypeReference<ArtisticDetailBean>() {})
    }
    /**
     * Used only for the storage permission check and the download in onDownloadClick.
     */
    val adapter: VideoDownloader by lazy { VideoDownloader(this) }

    /**
     * Built in initView; onPause and onResume check isInitialized because they can run when it has
     * not been assigned.
     */
    private lateinit var player: ExoPlayer

    companion object {
        fun start(context: Context, artisticDetailBean: ArtisticDetailBean) {
            val intent = Intent(context, VideoFileDetailsActivity::class.java)
            intent.putExtra("artisticDetailBean", JSON.toJSONString(artisticDetailBean))
            context.startActivity(intent)
        }
    }

    override fun layoutId(): Int = R.layout.activity_video_file_details

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView(savedInstanceState: Bundle?) {
        setTitle(mArtDetail.workTitle)
        mBinding.ivVideoThumbnail.loadImage(mContext, mArtDetail.workCoverImage)
        mBinding.ivDownload.setOnClickListener { onDownloadClick(it) }
        mBinding.ivThumbnail.setOnClickListener { onPlayClick(it) }
        mBinding.ivShare.setOnClickListener { onShareClick(it) }
        //初始化播放视图
        player = ExoPlayer.Builder(this).build() // 显式创建
        // Both callbacks pass the current playing flag together with the current state, so the UI
        // always gets a consistent pair whichever of the two changed.
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                updatePlaybackStateOnUi(player.isPlaying, state)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                updatePlaybackStateOnUi(isPlaying, player.playbackState)
            }

        })
        mBinding.playerView.setPlayer(player)
    }

    override fun initData(savedInstanceState: Bundle?) {}

    /**
     * The view model posts the bean only after a successful delete request, so this observer runs
     * once per completed deletion.
     */
    override fun initListener(savedInstanceState: Bundle?) {
        //删除作品
        viewModel.artisticLiveData.observe(this) {
            postResultAndFinish(it)
        }
    }


    /**
     * 删除作品
     *
     */
    private fun onDeleteSelected(index: Int, name: String) {
        // The sheet has a single entry, so index 0 is the delete item and any other index does
        // nothing.
        when (index) {
            0 -> viewModel.batchRemoveDrawWork(mArtDetail)
        }
    }

    /**
     * 弹出作品操作菜单
     *
     */
    fun onShareClick(v: View) {
        // The menu holds only the delete entry, so despite its name this click opens the delete
        // option.
        ActionSheetDialog.ActionSheetDialogBuilder(mContext)
            .setItems(
                "", arrayOf(
                    getString(R.string.text_btn_delete),
                )
            ) { index, name -> onDeleteSelected(index, name) }
            .show()
    }


    /**
     * 播放当前视频
     */
    private fun playVideo(url: String) {
        // Setting a new item replaces whatever was loaded, so tapping play again restarts from the
        // beginning.
        val mediaItem = MediaItem.fromUri(Uri.parse(url))
        player.setMediaItem(mediaItem)
        player.prepare()          // 准备播放
        player.play()       // 开始播放
    }

    /**
     * 统一 UI 状态更新逻辑
     */
    private fun applyPlaybackState(state: Int, isPlaying: Boolean) {
        // Example: while buffering the spinner shows and the play icon hides; once READY and
        // playing, the icon and cover both hide; READY but paused, ENDED and IDLE bring the icon
        // and cover back.
        when (state) {
            Player.STATE_BUFFERING -> {
                mBinding.progressLoading.visibility = View.VISIBLE
                mBinding.ivThumbnail.visibility = View.GONE
            }
            Player.STATE_READY -> {
                mBinding.progressLoading.visibility = View.GONE
                if (isPlaying) {
                    mBinding.ivThumbnail.visibility = View.GONE
                    mBinding.ivVideoThumbnail.visibility = View.GONE
                } else {
                    mBinding.ivThumbnail.visibility = View.VISIBLE
                    mBinding.ivVideoThumbnail.visibility = View.VISIBLE
                }
            }
            Player.STATE_ENDED -> {
                mBinding.ivThumbnail.visibility = View.VISIBLE
                mBinding.ivVideoThumbnail.visibility = View.VISIBLE
            }
            Player.STATE_IDLE -> {
                mBinding.ivThumbnail.visibility = View.VISIBLE
                mBinding.ivVideoThumbnail.visibility = View.VISIBLE
            }
        }
    }

    private fun updatePlaybackStateOnUi(isPlaying: Boolean, state: Int) {
        // Posts the view changes to the main thread in case the player calls back from another
        // thread.
        runOnUiThread {
            applyPlaybackState(state, isPlaying)
        }
    }

    /**
     * 删除作品后通知并返回
     *
     */
    fun postResultAndFinish(bean: ArtisticDetailBean) {
        // Publishes the removed work under a fixed event code so other screens subscribed on
        // EventBus can react before this screen closes.
        EventBus.getDefault().post(EventMessage(327696, bean))
        finish()
    }

    /**
     * 下载作品
     *
     */
    fun onDownloadClick(v: View) {
        val url = mArtDetail.workVideoUrl
        // The current time in milliseconds keeps each saved file name different from earlier
        // downloads.
        val fileName = "${getString(R.string.app_name)}_${System.currentTimeMillis()}.mp4"
        CoroutineScope(Dispatchers.Main).launch {
            // When permission is missing it only asks for it and stops, so the user has to tap
            // download again after granting.
            if (!adapter.hasStoragePermission()) {
                requestWritePermission()
                return@launch
            }
            // The loading indicator stays up until the download reports success or failure, and it
            // is dismissed in both cases.
            showLoading()
            val success = adapter.downloadAndSaveVideo(url, fileName)
            if (success) {
                ToastUtils.show(getString(R.string.text_toast_save_success))
            } else {
                ToastUtils.show(getString(R.string.text_toast_error))
            }
            dismissLoading()
        }
    }

    /**
     * 播放视频
     *
     */
    fun onPlayClick(v: View) {
        val url = mArtDetail.workVideoUrl
        // An empty URL shows a toast instead of giving the player an empty item.
        if (url.isNotEmpty()) {
            playVideo(url)
        } else {
            ToastUtils.show(getString(R.string.text_toast_no_video))
        }
    }

    /**
     * 申请存储权限
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun requestWritePermission() {
        // The write permission is requested only below Android Q; on Q and later nothing is
        // requested here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                100
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release() // 释放资源
    }

    override fun onPause() {
        super.onPause()
        if (this::player.isInitialized) {
            // Stops playback while the screen is not visible without dropping the loaded item, so
            // onResume can continue from the same position.
            player.playWhenReady = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (this::player.isInitialized) {
            player.playWhenReady = true
        }
    }

}
