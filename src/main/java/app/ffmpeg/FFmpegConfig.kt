/*
 * Turns a WAV URL into the path of a local copy re-encoded by FFmpeg and passes that path to a
 * callback. The entry point first checks the extension and whether a repaired file already exists.
 * Otherwise it shows a progress dialog on the main dispatcher and runs FFmpeg on a cached
 * original, or downloads the original first on the IO dispatcher. The FFmpeg callback switches to
 * the UI thread, dismisses the dialog and calls the callback only on success. Both files share one
 * app directory and are named from the URL's last segment plus a suffix.
 */
package app.ffmpeg

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.ReturnCode
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.maning.mndialoglibrary.MProgressDialog
import com.alneza.anchor.network.api.CommonApi
import com.zt.commonlib.base.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ToastUtils
import result.DeleteResult
import storage.StorageHelper
import java.io.File

// Produces a repaired copy of a WAV file with FFmpeg, downloading the original first when it is not cached.
fun transWavRepair(url: String, onComplete: (String) -> Unit) {
    // Non-WAV URLs are returned unchanged, and no dialog is shown.
    if (!url.endsWith(".wav")) {
        onComplete(url)
        return
    }
    val repairPath = getRepairPath(url)
    // When the repair path already exists, it is reused and FFmpeg is skipped.
    if (FileUtils.isFileExists(repairPath)) {
        onComplete(repairPath)
        return
    }
    val originalPath = getOriginalPath(url)
    // Both paths are wrapped in double quotes, and buildOutputPath replaces quote characters in
    // the name, so a quote taken from the URL cannot end an argument early.
    val command = "-i \"$originalPath\" \"$repairPath\""

    CoroutineScope(Dispatchers.Main).launch {
        showConvertingProgress()
        try {
            if (hasOriginalFile(url)) {
                executeFFmpegCommand(command, repairPath, onComplete)
            } else {
                downloadAndConvert(url, originalPath, command, repairPath, onComplete)
            }
        } catch (e: Throwable) {
            // Only errors thrown while starting work land here; a failed FFmpeg run is reported by
            // a toast instead. The progress stays up until the session ends (handleSessionResult).
            hideLoading()
            handleError(e)
        }
    }
}

private suspend fun downloadAndConvert(
    url: String,
    originalPath: String,
    command: String,
    repairPath: String,
    onComplete: (String) -> Unit
) {
    withContext(Dispatchers.IO) {
        // FFmpeg is started only after downLoadFile returns, inside the same IO block.
        CommonApi.downLoadFile(url, originalPath)
        executeFFmpegCommand(command, repairPath, onComplete)
    }
}

private suspend fun executeFFmpegCommand(
    command: String,
    repairPath: String,
    onComplete: (String) -> Unit
) {
    withContext(Dispatchers.IO) {
        // executeAsync returns at once, so this coroutine ends before FFmpeg finishes, and the try
        // in transWavRepair does not cover the conversion itself.
        FFmpegKit.executeAsync(command) { session ->
            onSessionComplete(onComplete, repairPath, session)
        }
    }
}

private fun onSessionComplete(
    onComplete: (String) -> Unit,
    repairPath: String,
    session: FFmpegSession
) {
    ThreadUtils.runOnUiThread {
        handleSessionResult(session, onComplete, repairPath)
    }
}

private fun handleSessionResult(
    session: FFmpegSession,
    onComplete: (String) -> Unit,
    repairPath: String
) {
    hideLoadingOnUiThread()
    // On failure onComplete is never called, so the caller is left with only the toast.
    if (ReturnCode.isSuccess(session.returnCode)) {
        onComplete(repairPath)
    } else {
        ToastUtils.show("Conversion failed: ${session.failStackTrace}")
    }
}

fun getRepairPath(url: String) = buildOutputPath(url, "_repair")

fun getOriginalPath(url: String) = buildOutputPath(url, "_original")

/**
 * For example, ".../a/song.wav" with "_repair" gives "<fileDir>/song_repair.wav". Any URL not
 * ending in .wav or .mp3 yields an empty string.
 */
private fun buildOutputPath(url: String, suffix: String): String {
    val fileExtension = when {
        url.endsWith(".wav") -> ".wav"
        url.endsWith(".mp3") -> ".mp3"
        else -> return ""
    }
    val baseName = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."))
    val fileName = replaceQuoteChars(baseName) + suffix + fileExtension
    return StorageHelper.getFileDir(BaseApplication.instance) + File.separator + fileName
}

/**
 * Each double quote, single quote and backslash becomes an underscore, so my"mix becomes my_mix.
 */
private fun replaceQuoteChars(name: String): String =
    name.map { if (it == '"' || it == '\'' || it == '\\') '_' else it }.joinToString("")

fun hasOriginalFile(url: String) = FileUtils.isFileExists(getOriginalPath(url))
fun hasRepairFile(url: String) = FileUtils.isFileExists(getRepairPath(url))

private fun showConvertingProgress() =
    ThreadUtils.runOnUiThread(::showConvertingProgressOnUiThread)

private fun showConvertingProgressOnUiThread() {
    MProgressDialog.showProgress(BaseApplication.instance, "Converting...")
}

private fun hideLoading() =
    ThreadUtils.runOnUiThread(::hideLoadingOnUiThread)

private fun hideLoadingOnUiThread() {
    MProgressDialog.dismissProgress()
}

private fun handleError(ex: Throwable) {
    DeleteResult(ex).handle()
}
