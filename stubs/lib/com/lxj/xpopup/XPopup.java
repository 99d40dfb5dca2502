// A stand-in for XPopup (com.lxj.xpopup), written for this app, not the library's code.
package com.lxj.xpopup;
import android.content.Context;
import com.lxj.xpopup.core.*;
import com.lxj.xpopup.impl.*;
import com.lxj.xpopup.interfaces.*;

public class XPopup {
    /** Collects the flags and hands them to the popup it returns, not yet shown. */
    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) { this.context = context; }
        public Builder dismissOnBackPressed(boolean dismiss) { info.isDismissOnBackPressed = dismiss; return this; }
        public Builder dismissOnTouchOutside(boolean dismiss) { info.isDismissOnTouchOutside = dismiss; return this; }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        /** Title, text, cancel and confirm (only confirm when isHideCancel). */
        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                CharSequence confirmBtnText, OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
            return (ConfirmPopupView) asCustom(new ConfirmPopupView(context, title, content, cancelBtnText, confirmBtnText,
                    confirmListener, cancelListener, isHideCancel));
        }

        /** Title, text, an input line, cancel and confirm; confirm hands on the input. */
        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, OnInputConfirmListener listener) {
            return (InputConfirmPopupView) asCustom(new InputConfirmPopupView(context, title, content, listener));
        }

        /** A title over one row per item, at the bottom; a tap hands on the row's index and text. */
        public BottomListPopupView asBottomList(CharSequence title, String[] data, OnSelectListener listener) {
            return (BottomListPopupView) asCustom(new BottomListPopupView(context, title, data, listener));
        }
    }
}
