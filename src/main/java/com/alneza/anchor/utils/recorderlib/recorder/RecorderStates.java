/*
 * Holds only the RecordState enum; the private constructor keeps the holder class from being
 * instantiated.
 */
package com.alneza.anchor.utils.recorderlib.recorder;

/** The recorder's states. */
public final class RecorderStates {

    private RecorderStates() {
    }

    public enum RecordState {
        /** Not recording; a recording may start. */
        IDLE,
        RECORDING,
        /** Stopped; the file is being finished, then the recorder is IDLE again. */
        STOP
    }
}
