/*
 * Pins the value semantics of EncoderConfig and VideoMetadata. The static copy helpers take a
 * source object, one new value per field and a bit mask: a set bit keeps the source's field and a
 * clear bit takes the new value. Equality and hashCode must cover every field, checked by changing
 * one field at a time.
 */
package media.encoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class EncoderValuesTest {
    private static final List<String> MIMES = Collections.singletonList("video/avc");
    private static final List<String> ARGS = Arrays.asList("-b:v", "2M");

    @Test
    public void copyKeepsTheSourceFieldsWhoseMaskBitIsSet() {
        EncoderConfig config = new EncoderConfig("h264", ARGS, MIMES);
        List<String> none = Collections.emptyList();
        // Mask 5 is binary 101: bits 0 and 2 keep the name and the mime list from config, and bit
        // 1 is clear, so the arguments become the empty list.
        assertEquals(new EncoderConfig("h264", none, MIMES), EncoderConfig.copy(config, "x", none, none, 5, null));

        VideoMetadata video = new VideoMetadata(1920, 1080, 60, 90, "aac", 4_000_000L);
        assertEquals(new VideoMetadata(1920, 1080, 3, 4, "opus", 5L),
                VideoMetadata.copy(video, 1, 2, 3, 4, "opus", 5L, 0x3, null));
        assertEquals(new VideoMetadata(1, 2, 60, 90, "aac", 4_000_000L),
                VideoMetadata.copy(video, 1, 2, 3, 4, "opus", 5L, 0x3C, null));
    }

    @Test
    public void equalityCoversEveryField() {
        EncoderConfig config = new EncoderConfig("h264", ARGS, MIMES);
        EncoderConfig sameConfig = new EncoderConfig("h264", Arrays.asList("-b:v", "2M"), MIMES);
        assertEquals(config, sameConfig);
        assertEquals(config.hashCode(), sameConfig.hashCode());
        // The instance copy sets all three fields. Each line changes one, and the last two put a
        // list in the other list's place, so the two lists must be compared as separate fields.
        assertNotEquals(config, config.copy("h265", ARGS, MIMES));
        assertNotEquals(config, config.copy("h264", MIMES, MIMES));
        assertNotEquals(config, config.copy("h264", ARGS, ARGS));

        VideoMetadata video = new VideoMetadata(640, 480, 10, 0, null, null);
        VideoMetadata sameVideo = new VideoMetadata(640, 480, 10, 0, null, null);
        assertEquals(video, sameVideo);
        assertEquals(video.hashCode(), sameVideo.hashCode());
        for (int bit = 0; bit < 6; bit++) { // change one field at a time, both directions
            // 0x3F & ~(1 << bit) clears just one of the six bits, so only that field takes the new
            // value. For example, bit 2 gives 0x3B and the third field becomes 3 instead of 10.
            // Every new value differs from video's, so each pass must be unequal.
            VideoMetadata other = VideoMetadata.copy(video, 1, 2, 3, 4, "aac", 1L, 0x3F & ~(1 << bit), null);
            assertNotEquals(other.toString(), video, other);
            assertNotEquals(other.toString(), other, video);
        }
    }
}
