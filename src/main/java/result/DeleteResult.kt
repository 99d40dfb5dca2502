/*
 * Reduces a failed request's throwable to a code and display text, and can show that text as a
 * toast.
 */
package result

import com.alneza.anchor.network.errorCode
import com.alneza.anchor.network.errorMsg
import util.ToastUtils

/**
 * A failed request as the screens read it: [code] is the server's reply code, the HTTP status,
 * or -1 for any other failure; [errorMessage] is the text to show.
 */
class DeleteResult(throwable: Throwable) {
    val code: Int = throwable.errorCode
    val errorMessage: String = throwable.errorMsg

    /** Shows the text to the user. */
    fun handle() {
        ToastUtils.show(errorMessage)
    }
}
