// A stand-in for MNDialog (com.maning.mndialoglibrary), written for this app, not the library's code.
package com.maning.mndialoglibrary;
import android.app.*;
import android.content.Context;
import android.widget.*;
import static com.maning.mndialoglibrary.MProgressDialog.*;

/** A dialog with a percent bar and a line of text (one look for every style). */
public class MProgressBarDialog {
    private final Context context;
    private Dialog dialog;
    private ProgressBar bar;
    private TextView message;

    private MProgressBarDialog(Context context) { this.context = context; }

    /** Shows the dialog if it is not up, sets the text and moves the bar to progress (0-100). */
    public void showProgress(int progress, String msg, boolean animate) {
        if (dialog == null || !dialog.isShowing()) {
            Activity a = activity(context);
            if (a == null) return;
            LinearLayout card = card(a);
            bar = new ProgressBar(a, null, android.R.attr.progressBarStyleHorizontal);
            card.addView(bar, new LinearLayout.LayoutParams(dp(a, 180), -2));
            message = text(card, msg);
            if ((dialog = show(a, card, false)) == null) return;
        }
        setText(message, msg);
        bar.setProgress(progress, animate);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }

    public static class Builder {
        private final Context context;
        private int style;

        public Builder(Context context) { this.context = context; }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public MProgressBarDialog build() { return new MProgressBarDialog(context); }
    }
}
