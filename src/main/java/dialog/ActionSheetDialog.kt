/*
 * Each ActionSheetDialogBuilder wraps one XPopup builder. Flag calls change that builder and
 * return the wrapper for chaining. Each popup-making call builds its popup with whatever flags
 * have been set so far.
 */
package dialog

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * The app's popups, built over XPopup's Builder. Each as/set call hands back the popup, not yet
 * shown; the caller shows it.
 */
object ActionSheetDialog {

    /**
     * Holds no popup itself; the context is the screen that the popups show on.
     */
    class ActionSheetDialogBuilder(private val context: Context) {
        /**
         * Shared by every popup this wrapper makes, so flags set before one call carry over into
         * the next.
         */
        private val builder = XPopup.Builder(context)

        fun dismissOnBackPressed(dismiss: Boolean): ActionSheetDialogBuilder = apply {
            // False keeps the back key from closing popups made after this call.
            builder.dismissOnBackPressed(dismiss)
        }

        fun dismissOnTouchOutside(dismiss: Boolean): ActionSheetDialogBuilder = apply {
            builder.dismissOnTouchOutside(dismiss)
        }

        /** Any popup of the app, with this builder's flags. */
        fun asCustom(popupView: BasePopupView): BasePopupView = builder.asCustom(popupView)

        /** A bottom list under title; a tap hands on the row's index and text. */
        fun setItems(title: String, items: Array<String>, onSelect: (Int, String) -> Unit): BasePopupView =
            builder.asBottomList(title, items) { position, text -> onSelect(position, text) }

        /** Title, text, cancel and confirm; each button closes the popup, then runs its block. */
        fun setConfirm(
            title: String,
            content: String,
            cancelText: String,
            confirmText: String,
            confirmBlock: (() -> Unit)?,
            cancelBlock: (() -> Unit)?,
            isHideCancel: Boolean = false
        ): BasePopupView = builder.asConfirm(
            title, content, cancelText, confirmText,
            { confirmBlock?.invoke() }, { cancelBlock?.invoke() }, isHideCancel
        )
    }
}
