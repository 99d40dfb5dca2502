/*
 * Runs a one-second-tick CountDownTimer that relabels a TextView on each tick. When it finishes,
 * when stop is called or when the view detaches, it restores the saved text and the enabled state.
 * The timer field doubles as the running flag that start, stop and the detach listener all share.
 */
package widget

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

/**
 * Blocks repeat taps on a button for a while: start() disables it and shows the seconds left on
 * it ("60s", "59s", ...), then gives back its text and enables it. Leaving the window stops it.
 */
class ViewClickDebouncer(
    private val view: TextView,
    private val seconds: Int = 60
) {
    /**
     * Null when idle; start refuses to begin while it is set, and stop does nothing while it is
     * null.
     */
    private var timer: CountDownTimer? = null
    private var originalText: CharSequence? = null

    init {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) = stop()
        })
    }

    /** Starts the countdown; a call while it runs does nothing. */
    fun start() {
        if (timer != null) return
        originalText = view.text
        view.isEnabled = false
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds the time left up to whole seconds: 59001 ms left shows 60s, and 58999 ms
                // shows 59s.
                view.text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() = this@ViewClickDebouncer.stop()
        }.start()
    }

    /** Stops the countdown and restores the view. */
    fun stop() {
        val running = timer ?: return
        // Clearing the field before cancelling makes stop run its restore once, and lets a later
        // start begin again.
        timer = null
        running.cancel()
        // Puts back the text start saved before the first tick overwrote it.
        view.text = originalText
        view.isEnabled = true
    }
}
