/*
 * onStartCompress queues one task per source on a single worker thread. Each task calls compress
 * and posts the answer to the main thread, keyed by the source's uri string. compress opens each
 * source up to three times: to count its bytes, to read only its size and type, and to decode a
 * scaled bitmap, which it writes to a new cache file.
 */
package image;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * PictureSelector's compression: each picked picture larger than 100 KB is scaled down to at most
 * 1920 px on its long side and saved as a JPEG (quality 80) in the app's cache. The answer for each
 * source is its compressed path, or null when it is kept as it is (small, a GIF, or unreadable).
 */
public final class PictureCompressEngine implements CompressFileEngine {

    private static final long IGNORE_BELOW_BYTES = 100 * 1024;
    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 80;
    /**
     * With one thread, pictures compress one at a time and the answers arrive in source order.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // Uses the application context, so queued tasks hold no reference to a screen.
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        for (Uri uri : source) {
            WORKER.execute(() -> {
                String compressed = compress(app, uri);
                // PictureSelector takes the answers on the main thread.
                main.post(() -> {
                    // The uri string is the key that ties each answer back to its source.
                    if (call != null) call.onCallback(uri.toString(), compressed);
                });
            });
        }
    }

    /** The compressed file's path, or null when the source is kept. */
    static String compress(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            long size = 0;
            try (InputStream in = resolver.openInputStream(uri)) {
                // A uri that the resolver cannot open as a stream is kept as it is.
                if (in == null) return null;
                byte[] buffer = new byte[8192];
                // The size decides whether the picture is worth compressing at all.
                for (int n; (n = in.read(buffer)) > 0; ) size += n;
            }
            try (InputStream in = resolver.openInputStream(uri)) {
                // A bounds-only decode fills outWidth, outHeight and outMimeType without
                // allocating pixels. An unreadable image leaves the sizes at zero or below, which
                // the next check catches.
                BitmapFactory.decodeStream(in, null, bounds);
            }
            // Example: a 60 KB picture is kept on its size alone, whatever its dimensions.
            if (size < IGNORE_BELOW_BYTES || bounds.outWidth <= 0 || bounds.outHeight <= 0
                    || "image/gif".equals(bounds.outMimeType)) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Example: 4000 x 3000 gives a sample of 4 and decodes at 1000 x 750. A picture
            // already within 1920 gets a sample of 1 and is only re-encoded as a JPEG.
            options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
            Bitmap bitmap;
            try (InputStream in = resolver.openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) return null;
            File dir = new File(context.getCacheDir(), "compress");
            // If the cache folder cannot be made, the source is kept as it is.
            if (!dir.isDirectory() && !dir.mkdirs()) return null;
            File out = new File(dir, "IMG_" + System.nanoTime() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            } finally {
                // Frees the pixels once they are written, even when the write throws.
                bitmap.recycle();
            }
            return out.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The power of two that brings the long side to MAX_SIDE or below. */
    static int sampleSize(int width, int height) {
        // Only powers of two are used, so a long side above the limit ends up roughly between 960
        // and 1920.
        int sample = 1;
        while (Math.max(width, height) / sample > MAX_SIDE) sample *= 2;
        return sample;
    }
}
