/*
 * Captures microphone PCM on its own thread into a timestamped WAV file under the app's files
 * folder. startRecording checks the config and microphone, creates the file, sets RECORDING and
 * starts the thread. stopRecording only switches the volatile state to STOP, which ends the
 * thread's read loop. The thread then writes the real header over a placeholder, releases the
 * AudioRecord and posts the outcome to the main thread. There the finished or error callback runs
 * and the state returns to IDLE.
 */
package recorderlib;

import android.annotation.SuppressLint;
import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alneza.anchor.utils.recorderlib.recorder.RecordConfig;
import com.alneza.anchor.utils.recorderlib.recorder.RecorderStates.RecordState;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import listener.RecordStateListener;

/**
 * Records the microphone through AudioRecord into a WAV file (PCM, as the config says: by default
 * mono, 16 bit, 16 kHz). startRecording goes IDLE to RECORDING; stopRecording goes to STOP, the file
 * is finished and handed to the finished listener, then the state is IDLE again. Every listener is
 * called on the main thread. The caller must hold the RECORD_AUDIO permission.
 */
public final class AudioRecorder {

    private static final String TAG = "AudioRecorder";
    private static final int WAV_HEADER_SIZE = 44;

    /** The loudness of the last read buffer, in dB (0 for silence, about 90 for full scale). */
    public interface VolumeListener {
        void onVolume(int db);
    }

    /** The finished recording. */
    public interface RecordFinishedListener {
        void onFinished(File file);
    }

    private static final AudioRecorder INSTANCE = new AudioRecorder();

    private final Handler main = new Handler(Looper.getMainLooper());
    private Application app;
    private boolean showLog;
    private RecordConfig config = new RecordConfig(RecordConfig.AudioFormat.WAV,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 16000);
    private RecordStateListener stateListener;
    private VolumeListener volumeListener;
    private RecordFinishedListener finishedListener;
    /**
     * Volatile because the recording thread reads it on every loop pass while stopRecording writes
     * it from another thread.
     */
    private volatile RecordState state = RecordState.IDLE;

    private AudioRecorder() {
    }

    public static AudioRecorder getInstance() {
        return INSTANCE;
    }

    /** Keeps the application (its files folder holds the recordings); showLog logs each step. */
    public void init(Application application, boolean showLog) {
        this.app = application;
        this.showLog = showLog;
    }

    /** The config of the next recording. */
    public void setConfig(RecordConfig config) {
        this.config = config;
    }

    public void setStateListener(RecordStateListener listener) {
        this.stateListener = listener;
    }

    public void setVolumeListener(VolumeListener listener) {
        this.volumeListener = listener;
    }

    public void setRecordFinishedListener(RecordFinishedListener listener) {
        this.finishedListener = listener;
    }

    public RecordState getState() {
        return state;
    }

    /** Starts a new recording when IDLE; otherwise does nothing. */
    @SuppressLint("MissingPermission")
    public void startRecording() {
        if (state != RecordState.IDLE) return;
        if (app == null) {
            notifyError("AudioRecorder.init was not called");
            return;
        }
        // Taken once, so a setConfig during a recording cannot change the format that the running
        // thread writes into the header.
        RecordConfig cfg = config;
        int minBuffer = AudioRecord.getMinBufferSize(cfg.getSampleRate(), cfg.getChannelConfig(), cfg.getEncoding());
        // getMinBufferSize returns an error code of 0 or less when the rate, channel and encoding
        // combination is unsupported.
        if (minBuffer <= 0) {
            notifyError("unsupported recording config");
            return;
        }
        AudioRecord record;
        try {
            // The AudioRecord's internal buffer is twice the minimum, while each read in record
            // takes at most minBuffer bytes.
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, cfg.getSampleRate(),
                    cfg.getChannelConfig(), cfg.getEncoding(), minBuffer * 2);
        } catch (RuntimeException e) {
            notifyError("cannot open the microphone: " + e.getMessage());
            return;
        }
        // The constructor can return an uninitialized object without throwing, so its state is
        // checked and the object released.
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            notifyError("cannot open the microphone");
            return;
        }
        File file = newFile();
        if (file == null) {
            // Every failure after construction releases the AudioRecord before reporting, so the
            // microphone is not left held.
            record.release();
            notifyError("cannot create the recording file");
            return;
        }
        // The state is set before the thread starts, so its loop condition is already true on
        // entry.
        setState(RecordState.RECORDING);
        Thread thread = new Thread(() -> record(record, cfg, minBuffer, file), TAG);
        thread.start();
    }

    /** Ends the recording; the file follows through the finished listener. */
    public void stopRecording() {
        if (state != RecordState.RECORDING) return;
        // Returns at once; the finished file arrives later, after the thread notices the change on
        // its next loop check.
        setState(RecordState.STOP);
    }

    /** Runs on the recording thread until the state leaves RECORDING. */
    private void record(AudioRecord record, RecordConfig cfg, int bufferSize, File file) {
        String error = null;
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // Truncating first means a reused name starts empty. The 44 zero bytes reserve the
            // header, which can only be filled once the data size is known.
            out.setLength(0);
            out.write(new byte[WAV_HEADER_SIZE]);
            record.startRecording();
            byte[] buffer = new byte[bufferSize];
            long dataSize = 0;
            while (state == RecordState.RECORDING) {
                int read = record.read(buffer, 0, buffer.length);
                // Negative reads are AudioRecord error codes and end the recording as a failure; a
                // read of 0 just tries again.
                if (read < 0) {
                    error = "recording failed (" + read + ")";
                    break;
                }
                if (read == 0) continue;
                out.write(buffer, 0, read);
                dataSize += read;
                notifyVolume(volumeDb(buffer, read, cfg.getBitsPerSample()));
            }
            // For example, 10 seconds at 16 kHz, mono, 16 bit leave dataSize at 320000 for the
            // header.
            out.seek(0);
            out.write(wavHeader(dataSize, cfg.getSampleRate(), cfg.getChannelCount(), cfg.getBitsPerSample()));
            log("recorded " + dataSize + " bytes into " + file);
        } catch (IOException | RuntimeException e) {
            error = "recording failed: " + e.getMessage();
        } finally {
            try {
                // stop throws IllegalStateException when startRecording never ran, for example
                // after a failed file write. release still always runs.
                record.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            record.release();
        }
        // Copied into an effectively final local so the lambda can capture it.
        String failure = error;
        main.post(() -> {
            if (failure != null) {
                // A failure deletes the partial file and goes straight to IDLE without reporting
                // STOP.
                file.delete();
                state = RecordState.IDLE;
                if (stateListener != null) stateListener.onError(failure);
                return;
            }
            // Makes sure the listener has seen STOP before the file is handed over, whatever ended
            // the loop.
            if (state == RecordState.RECORDING) setState(RecordState.STOP);
            if (finishedListener != null) finishedListener.onFinished(file);
            // IDLE is set without onStateChanged, so the listener hears RECORDING and STOP only.
            state = RecordState.IDLE;
        });
    }

    /** The 44-byte RIFF/WAVE header of dataSize bytes of PCM. */
    static byte[] wavHeader(long dataSize, int sampleRate, int channels, int bitsPerSample) {
        // blockAlign is bytes per frame. At 16 kHz, mono, 16 bit it is 2, and byteRate is 32000.
        int blockAlign = channels * bitsPerSample / 8;
        long byteRate = (long) sampleRate * blockAlign;
        byte[] h = new byte[WAV_HEADER_SIZE];
        ascii(h, 0, "RIFF");
        // The RIFF size counts everything after its first 8 bytes, so 32000 data bytes give 32036.
        le32(h, 4, 36 + dataSize);
        ascii(h, 8, "WAVE");
        ascii(h, 12, "fmt ");
        // The fmt chunk of plain PCM is 16 bytes long.
        le32(h, 16, 16);
        le16(h, 20, 1); // PCM
        le16(h, 22, channels);
        le32(h, 24, sampleRate);
        le32(h, 28, byteRate);
        le16(h, 32, blockAlign);
        le16(h, 34, bitsPerSample);
        ascii(h, 36, "data");
        le32(h, 40, dataSize);
        return h;
    }

    /** The buffer's loudness: 20·log10 of its mean absolute sample, 16-bit full scale about 90 dB. */
    static int volumeDb(byte[] buffer, int length, int bitsPerSample) {
        long sum = 0;
        int samples;
        if (bitsPerSample == 8) {
            samples = length;
            // 8-bit PCM is unsigned and centred on 128. The distance from 128 is shifted left by 8
            // to match the 16-bit scale, so a byte of 0 counts as 32768.
            for (int i = 0; i < length; i++) sum += Math.abs((buffer[i] & 0xFF) - 128) << 8;
        } else {
            samples = length / 2;
            // Samples are little-endian: the low byte is masked, and the high byte keeps its sign.
            // A trailing odd byte is skipped.
            for (int i = 0; i + 1 < length; i += 2) sum += Math.abs((short) ((buffer[i] & 0xFF) | (buffer[i + 1] << 8)));
        }
        // An empty or silent buffer returns 0 instead of taking log10 of 0.
        if (samples == 0 || sum == 0) return 0;
        // A mean absolute sample of 1000 gives 20·log10(1000) = 60 dB.
        return (int) Math.round(20 * Math.log10((double) sum / samples));
    }

    private static void ascii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) b[at + i] = (byte) s.charAt(i);
    }

    private static void le16(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }

    private static void le32(byte[] b, int at, long v) {
        // Writes the low four bytes, least significant first.
        for (int i = 0; i < 4; i++) b[at + i] = (byte) (v >> (8 * i));
    }

    private File newFile() {
        // getExternalFilesDir can return null, and then the internal files folder is used.
        File base = app.getExternalFilesDir(null);
        File dir = new File(base != null ? base : app.getFilesDir(), "record");
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        // A timestamp down to the millisecond keeps consecutive recordings apart, and Locale.US
        // keeps the digits ASCII.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return new File(dir, "record_" + name + ".wav");
    }

    private void setState(RecordState newState) {
        state = newState;
        log("state " + newState);
        // Read once into a local so a listener swap between the null check and the call cannot
        // cause a null call.
        RecordStateListener listener = stateListener;
        if (listener != null) listener.onStateChanged(newState);
    }

    private void notifyError(String msg) {
        log(msg);
        RecordStateListener listener = stateListener;
        if (listener != null) listener.onError(msg);
    }

    private void notifyVolume(int db) {
        VolumeListener listener = volumeListener;
        // Volume is computed on the recording thread and delivered through the main-thread
        // handler.
        if (listener != null) main.post(() -> listener.onVolume(db));
    }

    private void log(String msg) {
        if (showLog) Log.d(TAG, msg);
    }
}
