// A stand-in for MNDialog (com.maning.mndialoglibrary), written for this app, not the library's code.
package com.maning.mndialoglibrary.listeners;

public interface OnDialogDismissListener {
    void onDismiss();
}
