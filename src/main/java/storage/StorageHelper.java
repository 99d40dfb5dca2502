/*
 * Resolves the app's files directory as an absolute path string, preferring external storage, in a
 * static-only holder.
 */
package storage;

import android.content.Context;

import java.io.File;

public final class StorageHelper {
    private StorageHelper() {}

    /** The app's files directory on external storage, or the internal one when that is missing, created if needed. */
    public static String getFileDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        // When the directory already exists, mkdirs returns false; that result is ignored.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
