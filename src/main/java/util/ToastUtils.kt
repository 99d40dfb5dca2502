/*
 * Shows a short toast only on the main thread, and re-posts the same call there when it comes from
 * any other thread.
 */
package util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.zt.commonlib.base.BaseApplication

/** Shows short toasts from any thread; null or empty texts show nothing. */
object ToastUtils {
    @JvmStatic
    fun show(message: CharSequence?) {
        if (message.isNullOrEmpty()) return
        val mainLooper = Looper.getMainLooper()
        // Toasts need the main looper; off it, show re-enters through a Handler on that looper and
        // then takes this branch.
        if (Looper.myLooper() == mainLooper) {
            Toast.makeText(BaseApplication.instance, message, Toast.LENGTH_SHORT).show()
        } else {
            Handler(mainLooper).post { show(message) }
        }
    }
}
