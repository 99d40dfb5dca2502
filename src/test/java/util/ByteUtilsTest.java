/*
 * Pins the byte layouts of ByteUtils: ints, shorts and floats are little-endian, while longs are
 * big-endian and a short input is padded on the right. It also covers the clamping and normalising
 * conversions from doubles and the helpers that append to a file and read it back, including the
 * null result for a missing file.
 */
package util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Test;

public class ByteUtilsTest {

    @Test
    public void intsShortsAndFloatsAreLittleEndianAndRoundTrip() {
        assertArrayEquals(new byte[]{0x78, 0x56, 0x34, 0x12}, ByteUtils.intToBytes(0x12345678));
        byte[] shifted = ByteUtils.joinArrays(new byte[]{9, 9}, ByteUtils.intToBytes(0xCAFEBABE));
        // The int starts after the two 9 bytes, so bytesToIntAt must read from offset 2, not from
        // the array's start.
        assertEquals(0xCAFEBABE, ByteUtils.bytesToIntAt(shifted, 2));
        assertEquals(0xCAFEBABE, ByteUtils.bytesToInt(ByteUtils.intToBytes(0xCAFEBABE)));
        assertArrayEquals(new byte[]{0x34, 0x12}, ByteUtils.shortToBytes((short) 0x1234));
        short[] shorts = {0x1234, -2, Short.MIN_VALUE};
        assertArrayEquals(shorts, ByteUtils.bytesToShorts(ByteUtils.shortsToBytes(shorts)));
        // 1.0f has the IEEE 754 bits 0x3F800000, and little-endian order puts 0x3F last.
        assertArrayEquals(new byte[]{0, 0, (byte) 0x80, 0x3F}, ByteUtils.floatToBytes(1.0f));
    }

    @Test
    public void longsAreBigEndianAndShortInputIsPaddedOnTheRight() {
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8}, ByteUtils.longToBytes(0x0102030405060708L));
        assertEquals(-987654321012L, ByteUtils.bytesToLong(ByteUtils.longToBytes(-987654321012L)));
        // A single byte becomes the most significant one: {1} reads as 0x01 followed by seven zero
        // bytes.
        assertEquals(0x0100000000000000L, ByteUtils.bytesToLong(new byte[]{1}));
    }

    @Test
    public void conversionsClampAndNormalise() {
        // 300 clamps to 127, and 100.7 becomes 100, not 101.
        assertArrayEquals(new byte[]{127, 100, -5}, ByteUtils.doublesToBytes(new double[]{300, 100.7, -5}));
        // 40000 clamps to Short.MAX_VALUE, and -7.9 becomes -7, so fractions are dropped toward
        // zero rather than floored.
        assertArrayEquals(new short[]{Short.MAX_VALUE, -7}, ByteUtils.doublesToShorts(new double[]{40000, -7.9}));
        assertEquals(0.0, ByteUtils.max(new double[]{-3, -1}), 0.0); // the search starts at 0
        // Maximum 256 divides by 2: 256 -> 128, clamped to 127 for bytes; 100 -> 50.
        assertArrayEquals(new byte[]{127, 50}, ByteUtils.normalizeToBytes(new double[]{256, 100}));
        // Shorts have room for 128, so the same input is not clamped here.
        assertArrayEquals(new short[]{128, 50}, ByteUtils.normalizeToShorts(new double[]{256, 100}));
    }

    @Test
    public void appendsToFilesAndReadsThemBack() throws Exception {
        File file = File.createTempFile("bytes", ".bin");
        file.deleteOnExit();
        ByteUtils.appendBytes(new byte[]{1, 2}, file);
        // The 3 is appended after the earlier 1 and 2, and the whole file comes back.
        assertArrayEquals(new byte[]{1, 2, 3}, ByteUtils.appendAndReadBytes(new byte[]{3}, file));
        assertNull(ByteUtils.readFileBytes(new File(file.getPath() + ".missing")));
    }
}
