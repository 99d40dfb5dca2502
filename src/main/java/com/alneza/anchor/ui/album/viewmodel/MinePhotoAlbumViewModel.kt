/*
 * Reformats a local portrait video into a 9:16 clip of 10 to 60 seconds with an FFmpeg-style
 * command, uploads a clip with a title as a new work, loads the user's works with their style
 * data, and lists the device's videos from MediaStore. Results reach the UI through the LiveData
 * fields and the inherited uiChange events, while network work runs inside launchRequest with
 * success, error and finish blocks. convertVideoWithTitleInput chains the steps in order:
 * conversion, then a title prompt from the caller, then createAvatarVideoModel.
 */
package com.alneza.anchor.ui.album.viewmodel

import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.alneza.anchor.R
import com.alneza.anchor.bean.ArtisticDetailBean
import com.alneza.anchor.bean.LocationMediaBean
import com.alneza.anchor.network.api.CommonApi
import com.alneza.anchor.network.api.DrawApi
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.base.BaseViewModel
import media.encoder.EncoderSelector
import media.encoder.VideoMetadataReader
import utils.FileUtils
import java.io.File

class MinePhotoAlbumViewModel : BaseViewModel() {


    /**
     * Filled by getCreationList with the fetched works, or with an empty list when the request
     * fails with code -1.
     */
    val myAlbumList = MutableLiveData<List<ArtisticDetailBean?>?>()
    val locationMediaList = MutableLiveData<List<LocationMediaBean?>?>()

    /**
     * Gets an empty string only after both the upload and the work creation succeed, so observers
     * react to the event and not to its value.
     */
    val uploadResult: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    /**
     * Conversion percent from the encoder callback, cut to an Int.
     */
    val progress: MutableLiveData<Int> = MutableLiveData()

    /**
     * The file checks run on the calling thread before any background work. A timestamp goes into
     * the output name so each run writes a new file. onConversionSuccess gets the produced path on
     * the UI thread.
     */
    fun convertVideo(videoPath: String, onConversionSuccess: (String) -> Unit) {
        val outputDirectory = FileUtils.getOutputDir(BaseApplication.instance)
        val outputPath = "${outputDirectory}${File.separator}converted_${System.currentTimeMillis()}.mp4"
        val file = File(videoPath)
        val outputFile = File(outputDirectory)
        if (!file.exists()) {
            com.blankj.utilcode.util.LogUtils.e("Input file does not exist: $videoPath")
            uiChange.toastEvent.postValue("输入视频文件不存在")
            return
        }
        if (!outputFile.canWrite()) {
            com.blankj.utilcode.util.LogUtils.e("Output directory is not writable: $outputDirectory")
            uiChange.toastEvent.postValue("无法写入输出目录")
            return
        }

        launchRequest({
            val videoMetadataReader = VideoMetadataReader()
            val metadata = videoMetadataReader.readMetadata(videoPath)
            if (metadata == null) {
                uiChange.toastEvent.postValue("无法获取视频元数据")
                return@launchRequest
            }
            // Clips shorter than 10 seconds are rejected. Longer ones are cut to at most 60
            // seconds through the -t option.
            if (metadata.durationSeconds < 10) {
                uiChange.toastEvent.postValue("视频时长小于10秒，无法转换")
                return@launchRequest
            }
            val duration = minOf(metadata.durationSeconds, 60).toString()
            val rawWidth: Int
            val rawHeight: Int
            // A rotation of 90 or 270 means the frames are stored sideways, so the sizes are
            // swapped to get the shown size: stored 1920x1080 with rotation 90 is handled as
            // 1080x1920.
            if (metadata.rotation == 90 || metadata.rotation == 270) {
                rawWidth = metadata.height
                rawHeight = metadata.width
            } else {
                rawWidth = metadata.width
                rawHeight = metadata.height
            }

            // 验证输入尺寸是否为纵向
            if (rawWidth >= rawHeight) {
                com.blankj.utilcode.util.LogUtils.w("Video is not vertical: width=$rawWidth, height=$rawHeight")
                uiChange.toastEvent.postValue("视频需为纵向（高大于宽）")
                return@launchRequest
            }

            // 计算缩放与裁剪滤镜，目标为9:16
            val scaleFilter: String
            val cropFilter: String
            val aspectRatio = rawWidth.toDouble() / rawHeight
            if (rawWidth <= 1080 && rawHeight <= 1920) {
                // 条件1：尺寸不超过1080x1920
                val targetHeight = (rawWidth / 0.5625).toInt()
                // Only a width of exactly 1080 with enough height skips scaling. For example,
                // 1080x2000 gets a target of 1920 and only the middle 1080x1920 is cropped.
                if (rawWidth == 1080 && targetHeight <= rawHeight) {
                    // 尺寸正好时，不执行缩放，maintain原始尺寸
                    scaleFilter = ""
                    cropFilter = "crop=${rawWidth}:${targetHeight}"
                } else {
                    // 尺寸不正好，先缩放到9:16再裁剪
                    scaleFilter = "scale=${rawWidth}:${targetHeight}:force_original_aspect_ratio=increase"
                    // The scale keeps the shape and covers the 9:16 size, and the crop cuts the middle
                    // of it. For example, 720x1200 is scaled to 768x1280 and 720x1600 stays as it is.
                    cropFilter = "crop=${rawWidth}:${targetHeight}"
                }
            } else {
                // 条件2：尺寸超过1080x1920
                if (aspectRatio > (1080.0 / 1920.0)) {
                    // 宽高比大于目标宽高比
                    val scaledWidth = (1920 * aspectRatio).toInt()
                    scaleFilter = "scale=$scaledWidth:1920"
                    cropFilter = "crop=1080:1920:((in_w-1080)/2):0"
                } else {
                    // 宽高比小于目标宽高比
                    val scaledHeight = (1080 / aspectRatio).toInt()
                    scaleFilter = "scale=1080:$scaledHeight"
                    cropFilter = "crop=1080:1920:0:((in_h-1920)/2)"
                }
            }

            // 组合FFmpeg过滤器图
            val fullFilter = if (scaleFilter.isNotEmpty()) {
                "$scaleFilter,$cropFilter"
            } else {
                cropFilter
            }

            // 音频编码支持直接复制AAC
            val audioEncodingOptions = if (metadata.audioCodec == "aac") {
                listOf("-c:a", "copy")
            } else {
                listOf("-c:a", "aac")
            }

            // 码率控制 不低于8Mbps
            val bitRate = metadata.bitrate?.takeIf{ it > 8_000_000L }?.toString() ?: "8000000"

            // The output path must stay the last argument, so the audio options go in at its
            // index, between "-y" and the path.
            val command = mutableListOf(
                "-i", videoPath,
                "-vf", fullFilter,
                "-r", "25",
                "-t", duration,
                "-b:v", bitRate,
                "-y", outputPath
            ).apply {
                // 在输出路径前插入音频选项
                addAll(indexOf(outputPath), audioEncodingOptions)
            }

            com.blankj.utilcode.util.LogUtils.d("Input: width=$rawWidth, height=$rawHeight, rotation=${metadata.rotation}")
            com.blankj.utilcode.util.LogUtils.d("Output path: $outputPath")
            uiChange.showLoadingEvent.postValue("视频转换中...")
            // Both the success and the failure callbacks dismiss the loading shown just before.
            // The progress callback is given the full source duration, not the trimmed one.
            val encoder = EncoderSelector(
                BaseApplication.instance,
                command,
                outputPath,
                metadata.durationSeconds,
                { percent ->
                    progress.postValue(percent.toInt())
                },
                { outputFilePath ->
                    uiChange.dismissLoadingEvent.postValue("")
                    // FFmpeg calls back on a worker thread; the caller goes on to show a dialog
                    com.blankj.utilcode.util.ThreadUtils.runOnUiThread { onConversionSuccess(outputFilePath) }
                },
                { message ->
                    uiChange.dismissLoadingEvent.postValue("")
                    uiChange.toastEvent.postValue(message)
                }
            )
            // Conversion goes on through the callbacks after this block returns. The false
            // argument means launchRequest shows no loading of its own, so loading is handled by
            // hand here.
            encoder.startConversion()
        }, {
            // Setup errors thrown before or during the encoder start land here and close the
            // loading that may already be on screen.
            uiChange.dismissLoadingEvent.postValue("")
            uiChange.toastEvent.postValue(it.errorMessage)
        }, {}, false)
    }


    /**
     * The caller's onInputTitle gets a callback to call once a title is entered. The converted
     * file is then uploaded with a null workId.
     */
    fun convertVideoWithTitleInput(
        videoPath: String,
        onInputTitle: (onTitleEntered: (String) -> Unit) -> Unit
    ) {
        convertVideo(videoPath) { convertedPath ->
            // 转换完成后请求输入作品标题，再上传
            onInputTitle { title ->
                createAvatarVideoModel(null, convertedPath, title)
            }
        }
    }

    /**
     * Both checks run before any network call. The title is checked first, so when both inputs are
     * empty only the title toast shows.
     */
    fun createAvatarVideoModel(workId: Long?, videoPath: String, workTitle: String) {
        if (workTitle.isEmpty()) {
            uiChange.toastEvent.postValue(BaseApplication.instance.getString(R.string.text_toast_input_video_name))
            return
        }
        if (videoPath.isEmpty()) {
            uiChange.toastEvent.postValue(BaseApplication.instance.getString(R.string.text_toast_input_video_file))
            return
        }
        launchRequest({
            val url: String
            // The upload must finish first, because its URL is sent in the work creation call. A
            // failure in either step goes to errorMsgEvent and skips uploadResult.
            val vResult = CommonApi.uploadVideo(videoPath)
            url = vResult.url
            DrawApi.createAvatarVideoModelDrawWork(
                workId,
                workTitle,
                url,
                2032
            )
            uploadResult.postValue("")
        }, {
            uiChange.errorMsgEvent.postValue(it.errorMessage)
        }, {}, showLoading = true)
    }

    /**
     * One list request is followed by one style request per item, made one after another, so 10
     * works cost 11 calls. The list is posted only after every item has been filled.
     */
    fun getCreationList(status: Int) {
        launchRequest({
            // 获取作品列表
            val list = DrawApi.myAvatarVideoModelDrawWorkList(2032, status)
            
            // 为每个作品获取样式配置
            for (item in list) {
                val detail = DrawApi.myAvatarVideoModelDrawStyle(item.drawWorkId.toLong())
                if (detail != null) {
                    // 将样式配置转换为JSON字符串设置到styleConfigData字段
                    item.styleConfigData = JSON.toJSONString(detail)
                    
                    // 使用AvatarDrawStyleImage作为封面，如果为空则使用原来的workCoverImage
                    item.workCoverImage = detail.avatarDrawStyleImage ?: item.workCoverImage
                }
            }
            
            myAlbumList.postValue(list)
        }, {
            // Code -1 is shown as an empty list rather than as an error message.
            if (it.code == -1)
                myAlbumList.postValue(ArrayList())
            else
                uiChange.errorMsgEvent.postValue(it.errorMessage)
        }, {
            uiChange.loadFinishedEvent.postValue("")
        }, false)
    }


    /**
     * The query runs on the calling thread, newest videos first by date added. postValue lets this
     * run off the main thread.
     */
    fun loadLocalVideos() {
        val videoList = mutableListOf<LocationMediaBean>()
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATA
        )
        val sortOrder = "${MediaStore.Video.Media.DATE_ADDED} DESC"

        val cursor = BaseApplication.instance.contentResolver.query(
            uri,
            projection,
            null,
            null,
            sortOrder
        )

        // A null cursor skips the loop, so an empty list is still posted. use closes the cursor
        // even when a column lookup throws.
        cursor?.use {
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val nameColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            val durationColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val filePathColumn = it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)


            while (it.moveToNext()) {
                val videoId = it.getInt(idColumn)
                // A video with no name is listed with an empty one; one with no file path is skipped.
                val videoName = it.getString(nameColumn) ?: ""
                // Duration is in milliseconds, as the log line below shows.
                val videoDuration = it.getLong(durationColumn)
                val videoUrl = it.getString(filePathColumn) ?: continue

                videoList.add(
                    LocationMediaBean(
                        videoId,
                        videoName,
                        videoDuration,
                        videoUrl
                    )
                )

                com.blankj.utilcode.util.LogUtils.d("Loaded video: $videoName, Duration: $videoDuration ms")
            }
        }

        locationMediaList.postValue(videoList)
    }

}
