// A stand-in for XPopup (com.lxj.xpopup), written for this app, not the library's code.
package com.lxj.xpopup.core;
import android.content.Context;

/** Content in the middle, at most 86% of the screen wide. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) { super(context); }
    @Override int contentMaxWidth() { return (int) (getResources().getDisplayMetrics().widthPixels * 0.86f); }
}
