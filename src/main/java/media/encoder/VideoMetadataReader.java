/*
 * Gathers a video file's metadata in one pass and returns null when the file is unusable.
 * MediaMetadataRetriever supplies size, duration, rotation and bitrate, and a separate
 * MediaExtractor finds the audio codec. Unreadable numbers count as 0, so only a missing width or
 * height, or an exception, makes the whole result null.
 */
package media.encoder;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import com.blankj.utilcode.util.LogUtils;

import androidx.annotation.Nullable;

/**
 * Reads a local video's size, duration, rotation, bitrate and audio codec.
 */
public final class VideoMetadataReader {

    /** The metadata of the file at path, or null when it cannot be read or has no video size. */
    @Nullable
    public VideoMetadata readMetadata(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            int width = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // A width or height that is absent or not a number parses to 0 and rejects the file.
            if (width <= 0 || height <= 0) return null;
            long durationMs = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            int rotation = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            long bitrate = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            // Duration is cut to whole seconds, so 2999 ms gives 2. A bitrate of 0 (missing or
            // unparsable) becomes null. Audio problems only leave the codec null.
            return new VideoMetadata(width, height, (int) (durationMs / 1000), rotation,
                    readAudioCodec(path), bitrate > 0 ? Long.valueOf(bitrate) : null);
        } catch (Exception e) {
            LogUtils.e("Cannot read video metadata: " + path, e);
            return null;
        } finally {
            // Release runs on every path, and its own failure is ignored so it cannot replace the
            // result.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** "aac" for AAC audio, else the subtype of the first audio track's MIME type; null without audio. */
    @Nullable
    private static String readAudioCodec(String path) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                // Tracks are scanned in order, and the first audio track decides the codec.
                if (mime == null || !mime.startsWith("audio/")) continue;
                if (MediaFormat.MIMETYPE_AUDIO_AAC.equals(mime)) return "aac";
                // For example, "audio/opus" gives "opus".
                return mime.substring("audio/".length());
            }
        } catch (Exception e) {
            LogUtils.w("Cannot read audio track: " + path, e);
        } finally {
            extractor.release();
        }
        return null;
    }

    /**
     * Null, blank or non-numeric text gives 0 instead of throwing.
     */
    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long parseLong(String value) {
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
