/*
 * Holds the Rx consumers for requests that screens run themselves. The error consumer looks up the
 * handler registered at start-up on every failure, so a later change there takes effect.
 */
package helper

import com.maning.mndialoglibrary.MProgressDialog
import com.zt.commonlib.base.DefaultErrorHandler
import io.reactivex.functions.Consumer
import registry.ActivityRegistry

/** What the screens hand to Rx requests they subscribe to themselves. */
object RequestHelper {

    /**
     * The error end of a request: closes the loading dialog the screen opened (when [showLoading]),
     * passes the failure through the app's error handler (which also sends a lost session to the
     * login screen) and shows its text.
     */
    class ErrorHandler(private val showLoading: Boolean) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            if (showLoading) MProgressDialog.dismissProgress()
            // Falls back to a new default handler when none was configured.
            val handler = ActivityRegistry.get().errorHandler ?: DefaultErrorHandler()
            handler.handle(t).handle()
        }
    }
}
