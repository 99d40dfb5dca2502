// A stand-in for the app's server, for local runs and tests: the placeholder media it makes itself and its WAV check.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** Tiny WAV, PNG and MP4 files made with code, and the content check of a recorded line. */
final class Media {
    private static volatile byte[] mp4;

    private Media() {
    }

    /** A mono 16-bit 16 kHz WAV: a sine tone of the given pitch (0 gives silence), faded in and out. */
    static byte[] tone(double seconds, double hz, double amplitude) {
        int rate = 16000, n = (int) (seconds * rate), fade = rate / 50;
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put(ascii("RIFF")).putInt(36 + n * 2).put(ascii("WAVE"));
        b.put(ascii("fmt ")).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16);
        b.put(ascii("data")).putInt(n * 2);
        for (int i = 0; i < n; i++) {
            double env = Math.min(1.0, Math.min(i, n - 1 - i) / (double) fade);
            b.putShort((short) Math.round(Math.sin(2 * Math.PI * hz * i / rate) * amplitude * env * 32767));
        }
        return b.array();
    }

    /** A PNG of one colour, written by hand (signature, IHDR, IDAT, IEND). */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + w * 3];
                for (int x = 0; x < w; x++) {
                    row[1 + x * 3] = (byte) (rgb >> 16);
                    row[2 + x * 3] = (byte) (rgb >> 8);
                    row[3 + x * 3] = (byte) rgb;
                }
                for (int y = 0; y < h; y++) z.write(row);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(ascii(type));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(ascii(type));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A 2 s placeholder video made by the machine's ffmpeg when there is one; else a bare MP4 header. */
    static byte[] mp4() {
        byte[] v = mp4;
        if (v != null) return v;
        try {
            File f = File.createTempFile("stubserver", ".mp4");
            try {
                Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error",
                        "-f", "lavfi", "-i", "color=c=0x3366aa:s=320x240:d=2:r=10",
                        "-f", "lavfi", "-i", "anullsrc=r=16000:cl=mono", "-t", "2",
                        "-pix_fmt", "yuv420p", "-shortest", f.getAbsolutePath())
                        .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
                if (p.waitFor(30, TimeUnit.SECONDS) && p.exitValue() == 0 && f.length() > 0) v = Files.readAllBytes(f.toPath());
                else p.destroy();
            } finally {
                f.delete();
            }
        } catch (IOException | InterruptedException e) {
            // no ffmpeg here: fall through to the bare header
        }
        if (v == null) {
            v = ByteBuffer.allocate(32).putInt(24).put(ascii("ftypisom")).putInt(0x200).put(ascii("isommp41"))
                    .putInt(8).put(ascii("free")).array();
        }
        return mp4 = v;
    }

    /** What the line check found in a recording: its length, loudness, and the reason it fails (null = pass). */
    record Check(double seconds, double rms, String reason) {
        boolean pass() {
            return reason == null;
        }
    }

    /** Judges a recorded line from its WAV content: a PCM WAV of 1 to 60 seconds whose RMS is above -40 dBFS. */
    static Check checkLine(byte[] b) {
        if (b.length < 12 || !"RIFF".equals(new String(b, 0, 4, StandardCharsets.ISO_8859_1))
                || !"WAVE".equals(new String(b, 8, 4, StandardCharsets.ISO_8859_1))) {
            return new Check(0, 0, "无法识别的音频，请重新录制");
        }
        ByteBuffer bb = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
        int format = 0, channels = 0, rate = 0, bits = 0, start = -1, len = 0, off = 12;
        while (off + 8 <= b.length) {
            String id = new String(b, off, 4, StandardCharsets.ISO_8859_1);
            long size = bb.getInt(off + 4) & 0xffffffffL;
            if (id.equals("fmt ") && off + 24 <= b.length) {
                format = bb.getShort(off + 8) & 0xffff;
                channels = bb.getShort(off + 10) & 0xffff;
                rate = bb.getInt(off + 12);
                bits = bb.getShort(off + 22) & 0xffff;
            } else if (id.equals("data")) {
                start = off + 8;
                long rest = b.length - start;
                len = (int) (size == 0 || size > rest ? rest : size); // recorders may leave the size unset
                break;
            }
            off += 8 + (int) Math.min(size + (size & 1), Integer.MAX_VALUE - off - 8);
        }
        int width = bits / 8;
        boolean pcm = format == 1 || format == 3 || format == 0xfffe;
        if (start < 0 || !pcm || channels < 1 || rate < 1000 || width < 1 || width > 4) {
            return new Check(0, 0, "音频格式不支持，请重新录制");
        }
        long count = len / width;
        double sum = 0;
        for (long i = 0; i < count; i++) {
            int p = start + (int) (i * width);
            double s;
            if (width == 1) s = ((b[p] & 0xff) - 128) / 128.0;
            else if (width == 2) s = bb.getShort(p) / 32768.0;
            else if (width == 3) s = (((b[p + 2]) << 16) | ((b[p + 1] & 0xff) << 8) | (b[p] & 0xff)) / 8388608.0;
            else s = format == 3 ? bb.getFloat(p) : bb.getInt(p) / 2147483648.0;
            sum += s * s;
        }
        double seconds = count / (double) channels / rate;
        double rms = count == 0 ? 0 : Math.sqrt(sum / count);
        String reason = seconds < 1.0 ? "录音时间太短，请完整朗读"
                : seconds > 60 ? "录音时间过长，请只朗读本句"
                : rms < 0.01 ? "未检测到声音，请靠近麦克风重新录制" : null;
        return new Check(seconds, rms, reason);
    }

    /** A content type from the first bytes, else the declared one. */
    static String sniff(byte[] b, String declared) {
        String head = new String(b, 0, Math.min(12, b.length), StandardCharsets.ISO_8859_1);
        if (head.startsWith("RIFF") && head.endsWith("WAVE")) return "audio/wav";
        if (head.startsWith("\u0089PNG")) return "image/png";
        if (head.startsWith("\u00ff\u00d8")) return "image/jpeg";
        if (head.startsWith("GIF8")) return "image/gif";
        if (head.length() >= 8 && head.startsWith("ftyp", 4)) return "video/mp4";
        if (head.startsWith("ID3")) return "audio/mpeg";
        return declared == null || declared.isEmpty() ? "application/octet-stream" : declared;
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }
}
