/*
 * Holds the recording settings, which never change after construction, and derives the channel
 * count and sample width from the platform constants. Any channel value other than
 * CHANNEL_IN_STEREO counts as one channel. Any encoding other than ENCODING_PCM_8BIT counts as 16
 * bits per sample, so unexpected values fall back to mono 16-bit.
 */
package com.alneza.anchor.utils.recorderlib.recorder;

/**
 * What the recorder records: the file format, the channel layout and sample encoding (the
 * android.media.AudioFormat constants) and the sample rate in Hz.
 */
public final class RecordConfig {

    /** The file the recorder writes. */
    public enum AudioFormat {
        /** A RIFF/WAVE file of PCM samples. */
        WAV
    }

    private final AudioFormat format;
    private final int channelConfig;
    private final int encoding;
    private final int sampleRate;

    public RecordConfig(AudioFormat format, int channelConfig, int encoding, int sampleRate) {
        this.format = format;
        this.channelConfig = channelConfig;
        this.encoding = encoding;
        this.sampleRate = sampleRate;
    }

    public AudioFormat getFormat() {
        return format;
    }

    /** AudioFormat.CHANNEL_IN_MONO or CHANNEL_IN_STEREO. */
    public int getChannelConfig() {
        return channelConfig;
    }

    /** AudioFormat.ENCODING_PCM_16BIT or ENCODING_PCM_8BIT. */
    public int getEncoding() {
        return encoding;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannelCount() {
        return channelConfig == android.media.AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
    }

    public int getBitsPerSample() {
        return encoding == android.media.AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }
}
