/*
 * Immutable value describing a video's width, height, duration in seconds, rotation, and optional
 * audio codec and bitrate, with field-by-field equality, hashing, copying and text output. Width,
 * height, duration and rotation are plain ints with no range checks; audio codec and bitrate may
 * be null, and null counts as equal only to null.
 */
package media.encoder;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class VideoMetadata {
    public final int width;
    public final int height;
    public final int durationSeconds;

    public final int rotation;

    @Nullable
    public final String audioCodec;
    @Nullable
    public final Long bitrate;

    /**
     * Stores the values as given; a null bitrate stays null rather than becoming 0.
     */
    public VideoMetadata(int width, int height, int durationSeconds, int rotation, @Nullable String audioCodec, @Nullable Long bitrate) {
        this.width = width;
        this.height = height;
        this.durationSeconds = durationSeconds;
        this.rotation = rotation;
        this.audioCodec = audioCodec;
        this.bitrate = bitrate;
    }

    /**
     * Each set bit in mask keeps the existing field: 1 width, 2 height, 4 duration, 8 rotation,
     * 0x10 audio codec, 0x20 bitrate; mask 0x3C with width 720 and height 1280 changes only the
     * size.
     */
    public static VideoMetadata copy(VideoMetadata metadata, int width, int height, int durationSeconds, int rotation,
            String audioCodec, Long bitrate, int mask, Object defaultMarker) {
        if ((mask & 1) != 0) {
            width = metadata.width;
        }
        if ((mask & 2) != 0) {
            height = metadata.height;
        }
        if ((mask & 4) != 0) {
            durationSeconds = metadata.durationSeconds;
        }
        if ((mask & 8) != 0) {
            rotation = metadata.rotation;
        }
        if ((mask & 0x10) != 0) {
            audioCodec = metadata.audioCodec;
        }
        if ((mask & 0x20) != 0) {
            bitrate = metadata.bitrate;
        }
        return metadata.copy(width, height, durationSeconds, rotation, audioCodec, bitrate);
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final int getDurationSeconds() {
        return durationSeconds;
    }

    public final int getRotation() {
        return rotation;
    }

    @Nullable
    public final String getAudioCodec() {
        return audioCodec;
    }

    @Nullable
    public final Long getBitrate() {
        return bitrate;
    }

    /**
     * The componentN methods return the fields in constructor order, from width at position 1 to
     * bitrate at position 6.
     */
    public final int component1() {
        return width;
    }

    public final int component2() {
        return height;
    }

    public final int component3() {
        return durationSeconds;
    }

    public final int component4() {
        return rotation;
    }

    @Nullable
    public final String component5() {
        return audioCodec;
    }

    @Nullable
    public final Long component6() {
        return bitrate;
    }

    @NonNull
    public final VideoMetadata copy(int width, int height, int durationSeconds, int rotation, @Nullable String audioCodec, @Nullable Long bitrate) {
        return new VideoMetadata(width, height, durationSeconds, rotation, audioCodec, bitrate);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoMetadata)) {
            return false;
        }
        VideoMetadata metadata = (VideoMetadata) other;
        if (width != metadata.width) {
            return false;
        }
        if (height != metadata.height) {
            return false;
        }
        if (durationSeconds != metadata.durationSeconds) {
            return false;
        }
        if (rotation != metadata.rotation) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value.
        if (!Intrinsics.areEqual(audioCodec, metadata.audioCodec)) {
            return false;
        }
        return Intrinsics.areEqual(bitrate, metadata.bitrate);
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with factor 31, nulls adding 0; width 1, height 2,
        // duration 3, rotation 0 with null codec and bitrate gives 30565566.
        int result = (((Integer.hashCode(width) * 31 + Integer.hashCode(height)) * 31 + Integer.hashCode(durationSeconds)) * 31
                + Integer.hashCode(rotation)) * 31;
        result = (result + (audioCodec == null ? 0 : audioCodec.hashCode())) * 31;
        return result + (bitrate != null ? bitrate.hashCode() : 0);
    }

    @Override
    @NonNull
    public String toString() {
        // Lists every field, printing null for an absent codec or bitrate.
        return "VideoMetadata(width=" + width + ", height=" + height + ", durationSeconds=" + durationSeconds + ", rotation=" + rotation
                + ", audioCodec=" + audioCodec + ", bitrate=" + bitrate + ")";
    }
}
