/*
 * Downloads a video from a URL and stores it as an mp4 in the shared video collection, reporting
 * success as a Boolean. downloadAndSaveVideo does the network read on the IO dispatcher and then
 * passes the bytes to writeVideo. Any exception on either step is printed and turned into false.
 * hasStoragePermission is separate and is not called by the download path.
 */
package video.download

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

class VideoDownloader(private val context: Context) {

    suspend fun downloadAndSaveVideo(url: String, fileName: String): Boolean {
        // The value of this block, whether from writeVideo or from the catch, is what the caller
        // receives.
        return withContext(Dispatchers.IO) {
            try {
                val connection = URL(url).openConnection()
                connection.connect()
                val inputStream = connection.getInputStream()
                // The whole response is read into memory before anything is inserted, so a failed
                // download never creates a media store row. The stream is closed on every path.
                val bytes = inputStream.use { it.readBytes() }

                writeVideo(bytes, fileName)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

    }



    fun hasStoragePermission(): Boolean {
        // From Android 10 the insert goes through scoped storage and needs no permission, so true
        // is returned without a check.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

    }


    /**
     * 直接保存 视频的 byte到媒体库
     */
    private fun writeVideo(bytes: ByteArray, fileName: String): Boolean {
        try {
            val values = ContentValues().apply {
                put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, so 1700000000123
                // ms becomes 1700000000 here.
                put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // RELATIVE_PATH is only applied on Android 10 and above, so on older versions
                    // the system chooses the folder.
                    put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                }
            }

            context.contentResolver.apply {
                // A null uri means no row was created, so nothing is written and false is
                // returned.
                val uri = insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                    ?: return false
                openOutputStream(uri)?.use {
                    it.write(bytes)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        return true

    }
}
