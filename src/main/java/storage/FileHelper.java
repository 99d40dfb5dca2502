/*
 * Picks a cache directory and prefers external storage. It only chooses between the two platform
 * directories and creates nothing, and the private constructor keeps the class static-only.
 */
package storage;

import android.content.Context;

import java.io.File;

public final class FileHelper {
    private FileHelper() {}

    /** The app's cache directory on external storage, or the internal one when that is missing. */
    public static File getCacheDir(Context context) {
        File external = context.getExternalCacheDir();
        return external != null ? external : context.getCacheDir();
    }
}
