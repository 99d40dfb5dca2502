// A stand-in for XPopup (com.lxj.xpopup), written for this app, not the library's code.
package com.lxj.xpopup.core;

/** The builder's flags, given to the popup by XPopup.Builder.asCustom. */
public class PopupInfo {
    public boolean isDismissOnBackPressed = true, isDismissOnTouchOutside = true;
}
