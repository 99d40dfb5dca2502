/*
 * Runs Alipay payments on one background daemon thread and hands each result back on the main
 * thread.
 */
package pay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import java.util.concurrent.Executors

object AliPayHelper {
    /** The SDK call blocks until the payment ends, so it runs here, one at a time. */
    private val payThread = Executors.newSingleThreadExecutor { Thread(it, "alipay").apply { isDaemon = true } }

    /**
     * Pays the signed order payInfo with Alipay off the main thread, then calls back on the main
     * thread with the SDK's resultStatus (9000: paid; -1 if unreadable) and its memo.
     */
    @JvmStatic
    fun pay(activity: Activity, payInfo: String?, callback: (resultStatus: Int, resultMsg: String) -> Unit) {
        // Bound to the main looper, so the callback lands on the main thread whichever thread
        // called pay.
        val mainHandler = Handler(Looper.getMainLooper())
        payThread.execute {
            // A null payInfo is passed to the SDK as an empty string.
            val result = PayTask(activity).payV2(payInfo ?: "", true)
            val status = result["resultStatus"]?.toIntOrNull() ?: -1
            val message = result["memo"] ?: ""
            mainHandler.post { callback(status, message) }
        }
    }
}
