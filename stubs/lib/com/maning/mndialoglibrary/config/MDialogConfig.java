// A stand-in for MNDialog (com.maning.mndialoglibrary), written for this app, not the library's code.
package com.maning.mndialoglibrary.config;
import com.maning.mndialoglibrary.listeners.OnDialogDismissListener;

/** What a dialog tells on its way: here, whom to call when it is dismissed. */
public class MDialogConfig {
    public OnDialogDismissListener onDialogDismissListener;

    public static class Builder {
        private final MDialogConfig config = new MDialogConfig();

        public Builder setOnDialogDismissListener(OnDialogDismissListener listener) {
            config.onDialogDismissListener = listener;
            return this;
        }

        public MDialogConfig build() { return config; }
    }
}
