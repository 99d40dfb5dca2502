/*
 * Two unrelated popups for Kotlin and Java callers. The first is a confirm popup whose answer
 * becomes a suspend result. The second is an image source chooser that hands the fragment to the
 * caller's camera or album action.
 */
@file:JvmName("ImageChooseDialogs")

package ext

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.lxj.xpopup.XPopup
import com.zt.commonlib.dialog.CommDialogTakePhoto
import dialog.ActionSheetDialog
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Shows a confirm popup and suspends until it closes: true for confirm, false for cancel or any
 * other close (back, outside tap). Cancelling the caller closes the popup.
 */
suspend fun showConfirmDialog(
    context: Context,
    title: String,
    message: String,
    cancelText: String,
    confirmText: String
): Boolean = suspendCancellableCoroutine { cont ->
    val popup = ActionSheetDialog.ActionSheetDialogBuilder(context).setConfirm(
        title, message, cancelText, confirmText,
        { if (cont.isActive) cont.resume(true) },
        { if (cont.isActive) cont.resume(false) }
    )
    // A button closes the popup before it runs its block, so a close waits one turn of the main
    // loop before it counts as a cancel.
    popup.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP || event == Lifecycle.Event.ON_DESTROY) {
            // A cancellable continuation resumes only once, so isActive turns this later attempt
            // into a no-op when a button has already answered.
            Handler(Looper.getMainLooper()).post { if (cont.isActive) cont.resume(false) }
        }
    })
    // Cancellation can arrive on any thread, so the dismiss is posted to the main thread.
    cont.invokeOnCancellation { Handler(Looper.getMainLooper()).post { popup.dismiss() } }
    // With no activity to show on, the popup stays closed: that answers no.
    if (!popup.show().isShow && cont.isActive) cont.resume(false)
}

/**
 * Offers "take a photo" and "choose from the album" at the bottom of the screen; the chosen one
 * runs with [fragment] (which asks for the permission and opens the picker).
 */
fun <F : Fragment> showChooseImageDialog(
    fragment: F,
    context: Context,
    camera: (F) -> Unit,
    album: (F) -> Unit
) {
    // No flags are set here, so XPopup's own defaults decide whether back or a tap outside closes
    // the popup.
    XPopup.Builder(context)
        .asCustom(CommDialogTakePhoto(context, { camera(fragment) }, { album(fragment) }))
        .show()
}
