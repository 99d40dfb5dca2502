/*
 * Static conversions between primitives, primitive arrays and bytes, plus file append and read
 * helpers. Byte order differs by method: int and short encode and decode low byte first and
 * floatToBytes also emits low byte first, while longToBytes and bytesToLong use ByteBuffer's
 * big-endian order, so each encoder should be paired with its own decoder. The double array
 * helpers narrow sample values to byte or short, and the normalizing ones first scale by the peak
 * that max finds. No state is shared; the file helpers report failure by returning false or null
 * instead of throwing.
 */
package util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class ByteUtils {
    public static final String NAME = "a";


    /**
     * Starts from 0, so an empty array or one holding only negative values returns 0.
     */
    public static double max(double[] in) {
        double max = 0;
        for (double v : in) {
            if (v > max) {
                max = v;
            }
        }
        return max;
    }


    /**
     * joinArrays
     *
     * @param array1 字节数组1
     * @param array2 字节数组2
     * @return byte[]
     */
    public static byte[] joinArrays(byte[] array1, byte[] array2) {
        // The result is array1 followed by array2: {1, 2} and {3} give {1, 2, 3}.
        byte[] result = new byte[array1.length + array2.length];
        System.arraycopy(array1, 0, result, 0, array1.length);
        System.arraycopy(array2, 0, result, array1.length, array2.length);
        return result;
    }

    /**
     * float类型转byte数组
     *
     * @param f 传入一个float类型的值
     * @return byte[]
     */
    public static byte[] floatToBytes(float f) {
        int intBits = Float.floatToIntBits(f);
        byte[] src = new byte[4];
        for (int i = 0; i < 4; i++) {
            // Big-endian order is built first: 1.0f has bits 0x3F800000, giving 3F 80 00 00, which
            // the swap below turns into 00 00 80 3F.
            src[i] = (byte) (intBits >> (24 - i * 8));
        }
        // 翻转字节数组，转为小端序
        byte[] tmp = new byte[4];
        System.arraycopy(src, 0, tmp, 0, src.length);

        for (int i = 0; i < src.length / 2; i++) {
            byte temp = tmp[i];
            tmp[i] = tmp[src.length - 1 - i];
            tmp[src.length - 1 - i] = temp;
        }
        return tmp;
    }

    /**
     * 小端模式，int类型转byte数组
     * @return byte[]
     */
    public static byte[] intToBytes(int i) {
        byte[] result = new byte[4];
        // Lowest byte goes first: 0x12345678 gives 78 56 34 12; bytesToInt reverses this.
        result[0] = (byte)(i & 0xff);
        result[1] = (byte)((i >> 8) & 0xff);
        result[2] = (byte)((i >> 16) & 0xff);
        result[3] = (byte)((i >> 24) & 0xff);
        return result;
    }

    public static boolean appendBytes(byte[] data,File inputFile){
        try (RandomAccessFile raf = new RandomAccessFile(inputFile, "rw")) {
            // Seeking to the current length makes the write an append. A failure returns false.
            raf.seek(inputFile.length());
            raf.write(data);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * The result is the whole file after the append, its old contents followed by data, not data
     * alone.
     */
    public static byte[] appendAndReadBytes(byte[] data, File inputFile) {
        try (RandomAccessFile raf = new RandomAccessFile(inputFile, "rw")) {
            raf.seek(inputFile.length());
            raf.write(data);
        } catch (Exception ignored) {
            // A failed append returns null, as a failed read does.
            return null;
        }
        // readFileBytes returns null when it cannot read the file.
        return readFileBytes(inputFile);
    }

    /**
     * 将byte类型的数组转化成String
     * @param paramArray byte[]
     */
    public static String bytesToString(byte[] paramArray){
        // Arrays.toString gives a list such as "[1, -2, 3]", and "null" for a null array; it does
        // not decode text.
        return Arrays.toString(paramArray);
    }

    /**
     * 合并多个byte类型的数组
     * @param paramArray1 ,paramArray2  byte[]
     */
    public static byte[] concatArrays(byte[] paramArray1, byte[] paramArray2) {
        // Same layout as joinArrays: the first array's bytes, then the second's.
        byte [] imagBa =new byte[paramArray1.length + paramArray2.length];
        System.arraycopy(paramArray1, 0, imagBa, 0, paramArray1.length);
        System.arraycopy(paramArray2, 0, imagBa, paramArray1.length, paramArray2.length);
        return imagBa;
    }

    /**
     * long类型转byte数组
     *
     * @param paramLong
     */
    public static byte[] longToBytes(long paramLong) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        // ByteBuffer writes big-endian, so the most significant byte comes first, the reverse of
        // intToBytes.
        buffer.putLong(0, paramLong);
        byte[] newbyte = buffer.array();
        return newbyte;
    }

    /**
     * String类型转byte
     * @param paramString
     */
    public static byte[] stringToBytes(String paramString) {
        // getBytes without a charset uses the platform default encoding.
        byte[] bytes = paramString.getBytes();
        return bytes;
    }

    /**
     * short类型转byte
     * @param paramShort short
     */
    public static byte[] shortToBytes(short paramShort) {
        byte[] shortBuf = new byte[2];
        // Low byte first: 0x1234 gives {0x34, 0x12}; shortsToBytes lays out each element the same
        // way.
        byte a = (byte) paramShort;
        byte b = (byte) (paramShort >> 8);
        shortBuf[0] = a;
        shortBuf[1] = b;
        return shortBuf;
    }

    /**
     * short数组，转换成byte数组
     * @param paramArray short[]
     */
    public static byte[] shortsToBytes(short[] paramArray) {
        byte[] sarray = new byte[paramArray.length * 2];
        for (int i = 0; i < paramArray.length; i++) {
            sarray[i * 2] = (byte) (paramArray[i]);
            sarray[i * 2 + 1] = (byte) ((paramArray[i]) >> 8);
        }
        return sarray;
    }

    /**
     * double数组转成byte数组
     * @param paramArray
     * @return byte[]
     */
    public static byte[] doublesToBytes(double[] paramArray) {
        byte[] doubleBuf = new byte[paramArray.length];
        for (int i = 0; i < paramArray.length; i++) {
            // Only values above 127 are clamped; the rest go through a plain narrowing cast, which
            // drops the fraction.
            doubleBuf[i] = paramArray[i] > 127 ? 127 : (byte) paramArray[i];
        }
        return doubleBuf;
    }

    /**
     * 转成double类型数组
     * @param paramArray short[]
     */
    public static double[] shortsToDoubles(short[] paramArray) {
        // The output always has 512 entries, so the input must hold at least 512 values, and any
        // beyond the first 512 are ignored.
        double[] doubleBuf = new double[512];
        for (int i = 0; i < doubleBuf.length; i++) {
            doubleBuf[i] = paramArray[i];
        }
        return doubleBuf;
    }

    /**
     * 转成short类型
     * @param paramArray double[]
     * @return short[]
     */
    public static short[] doublesToShorts(double[] paramArray) {
        short[] doubleBuf = new short[paramArray.length];
        for (int i = 0; i < paramArray.length; i++) {
            // Values above Short.MAX_VALUE clamp to it; the rest are cast with the fraction
            // dropped.
            doubleBuf[i] = paramArray[i] > Short.MAX_VALUE ? Short.MAX_VALUE : (short) paramArray[i];
        }
        return doubleBuf;
    }

    /**
     * 小端模式，byte数组转int
     * @param paramArray byte[]
     * @return int
     */
    public static int bytesToInt(byte[] paramArray) {
        // Reads four bytes low byte first, the inverse of intToBytes; the array needs at least
        // four bytes and any extra are ignored.
        return (paramArray[0] & 0xff) | (paramArray[1] & 0xff) << 8 | (paramArray[2] & 0xff) << 16 | (paramArray[3] & 0xff) << 24;
    }

    /**
     * 转int类型
     * @param src byte[]数组
     * @param offset 偏移量
     */
    public static int bytesToIntAt(byte[] src, int offset) {
        // Same decoding as bytesToInt but starting at offset, so offset + 3 must lie inside src.
        int int1 = src[offset] & 0xFF;
        int int2 = (src[offset + 1] & 0xFF) << 8;
        int int3 = (src[offset + 2] & 0xFF) << 16;
        int int4 = (src[offset + 3] & 0xFF) << 24;
        return int1 | int2 | int3 | int4;
    }

    /**
     * 转long类型
     *
     * @param paramArray byte[]
     * @return long
     */
    public static long bytesToLong(byte[] paramArray) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        // The bytes fill the buffer from the front and are read big-endian, matching longToBytes
        // for eight-byte input; a shorter array is padded with zeros at the low end, so {1} reads
        // as 1 << 56, and more than eight bytes do not fit the buffer.
        buffer.put(paramArray, 0, paramArray.length);
        return buffer.getLong(0);
    }

    /**
     * byte[] 转成short[]
     * @param paramArray
     * @return short[]
     */
    public static short[] bytesToShorts(byte[] paramArray) {
        // An odd trailing byte is ignored; each pair is read low byte first, matching
        // shortsToBytes.
        short[] snds = new short[paramArray.length >> 1];
        for (int i = 0; i < snds.length; i++) {
            snds[i] = (short) ((short) (paramArray[i << 1] & 0xff) | (paramArray[(i << 1) + 1] & 0xff) << 8);
        }
        return snds;
    }

    /**
     * double[] 标准化转成byte[]
     * @param paramArray
     * @return byte[]
     */
    public static byte[] normalizeToBytes(double[] paramArray) {
        double max = max(paramArray);
        // When the peak exceeds 127 the divisor is peak / 128, so the peak maps to 128 and is then
        // clamped: a peak of 256 divides every value by 2, and 256 ends as 127. Otherwise values
        // are divided by 1.
        max = max > Byte.MAX_VALUE ? max / (Byte.MAX_VALUE + 1) : 1;
        byte[] doubleBuf = new byte[paramArray.length];
        for (int i = 0; i < paramArray.length; i++) {
            double v = paramArray[i] / max;
            doubleBuf[i] = v > Byte.MAX_VALUE ? Byte.MAX_VALUE : (byte) v;
        }
        return doubleBuf;
    }

    /**
     * double[] 标准化转成short[]
     * @param paramArray
     */
    public static short[] normalizeToShorts(double[] paramArray) {
        double max =max(paramArray);
        // Uses the same byte-range divisor as normalizeToBytes, so a peak above 127 scales to 128,
        // far inside the short range.
        max=max>Byte.MAX_VALUE?max/(Byte.MAX_VALUE+1):1;
        short[] doubleBuf=new short[paramArray.length];
        for(int i=0;i<paramArray.length;i++){
            double v = paramArray[i] / max;
            doubleBuf[i]=v>Short.MAX_VALUE?Short.MAX_VALUE:(short)v;
        }
        return doubleBuf;
    }

    /**
     * 读取文件,文件转成byte
     */
    public static byte[] readFileBytes(File file) {
        byte[] bytes = null;
        try (FileInputStream fileInputStream = new FileInputStream(file);
             ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();) {
            // Reads in 1 KB chunks; any exception, such as a missing file, leaves bytes null, so
            // null is returned.
            byte[] readBytes = new byte[1024];
            int read;
            while ((read = fileInputStream.read(readBytes)) != -1) {
                byteArrayOutputStream.write(readBytes, 0, read);
            }
            bytes = byteArrayOutputStream.toByteArray();
        } catch (Exception ignored) { }
        return bytes;
    }

}
