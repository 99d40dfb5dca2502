/*
 * Gives the absolute path where converted videos go and creates it; the internal fallback is a
 * video subfolder of filesDir, not its root.
 */
package utils

import android.content.Context
import android.os.Environment
import java.io.File

object FileUtils {
    /** The directory converted videos are written to (the app's external Movies dir, or internal files), created if missing. */
    @JvmStatic
    fun getOutputDir(context: Context): String {
        val base = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: File(context.filesDir, "video")
        // An existing directory makes mkdirs fail quietly; the path is returned either way.
        base.mkdirs()
        return base.absolutePath
    }
}
