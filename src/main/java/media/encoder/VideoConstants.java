/*
 * Fixed limits and encoding defaults: duration bounds of 10 to 60 seconds, a 1080 by 1920 size
 * cap, "25" as frame rate and GOP size, an 8,000,000 default bitrate and the 9:16 ratio.
 */
package media.encoder;

import androidx.annotation.NonNull;

public final class VideoConstants {
    public static final int MIN_DURATION_SECONDS = 10;
    public static final int MAX_DURATION_SECONDS = 60;
    public static final int MAX_WIDTH = 1080;
    public static final int MAX_HEIGHT = 1920;
    @NonNull
    public static final String FRAME_RATE = "25";
    public static final long DEFAULT_BITRATE = 8_000_000L;
    @NonNull
    public static final String GOP_SIZE = "25";

    public static final double ASPECT_RATIO_9_16 = 9.0 / 16.0;  // 0.5625

    @NonNull
    public static final VideoConstants INSTANCE = new VideoConstants();
}
