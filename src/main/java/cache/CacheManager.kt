/*
 * Measures and empties the app's internal and external cache directories, both gathered by
 * cacheDirs, and turns a byte count into display text.
 */
package cache

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * The app's caches: its internal and external cache directories (network replies, picked and
 * compressed pictures, image loading). Measured and emptied from the settings screen.
 */
object CacheManager {

    /** The bytes held under both cache directories. */
    fun getTotalSize(context: Context): Long = cacheDirs(context).sumOf { sizeOf(it) }

    /** Deletes everything inside both cache directories (the directories themselves stay). */
    fun clear(context: Context) {
        // listFiles gives null for a directory it cannot read, and such a directory is skipped.
        // The result of deleteRecursively is not checked, so a file that cannot be removed stays
        // without any error.
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    /** A byte count as a short text: "0B", "512B", "1.50KB", "12.30MB", "1.02GB". */
    fun formatSize(size: Long): String {
        // For example, 1536 bytes gives kb 1.5 and "1.50KB", and 1048576 bytes gives kb 1024.0 and
        // "1.00MB". Locale.US keeps the decimal point a dot.
        val kb = size / 1024.0
        return when {
            size < 1024 -> "${size}B"
            kb < 1024 -> String.format(Locale.US, "%.2fKB", kb)
            kb < 1024 * 1024 -> String.format(Locale.US, "%.2fMB", kb / 1024)
            else -> String.format(Locale.US, "%.2fGB", kb / 1024 / 1024)
        }
    }

    /**
     * externalCacheDir can be null, and listOfNotNull drops it. distinct keeps a directory that
     * appears twice from being counted or cleared twice.
     */
    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)
        .distinct()

    /**
     * A file that is not a directory adds its length. A directory whose listing fails adds 0.
     */
    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()
}
