// A stand-in for XPopup (com.lxj.xpopup), written for this app, not the library's code.
package com.lxj.xpopup.impl;
import android.content.Context;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/** The confirm card with an input line; confirm hands on the text typed. */
public class InputConfirmPopupView extends ConfirmPopupView {
    public InputConfirmPopupView(Context context, CharSequence title, CharSequence content, OnInputConfirmListener listener) {
        super(context, title, content, null, null, null, null, false);
        inputListener = listener;
    }
}
