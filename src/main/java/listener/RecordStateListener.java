/*
 * Callback pair through which the audio recorder reports state transitions and error text.
 */
package listener;

import com.alneza.anchor.utils.recorderlib.recorder.RecorderStates;

/** The recorder's state changes and failures, told on the main thread. */
public interface RecordStateListener {
    void onStateChanged(RecorderStates.RecordState state);

    void onError(String msg);
}
