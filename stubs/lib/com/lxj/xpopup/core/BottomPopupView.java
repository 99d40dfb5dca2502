// A stand-in for XPopup (com.lxj.xpopup), written for this app, not the library's code.
package com.lxj.xpopup.core;
import android.content.Context;
import android.view.Gravity;

/** Content across the bottom of the screen. */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) { super(context); }
    @Override int contentGravity() { return Gravity.BOTTOM; }
}
