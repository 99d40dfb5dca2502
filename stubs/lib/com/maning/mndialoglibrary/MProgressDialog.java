// A stand-in for MNDialog (com.maning.mndialoglibrary), written for this app, not the library's code.
package com.maning.mndialoglibrary;
import android.app.*;
import android.content.*;
import android.graphics.drawable.*;
import android.text.TextUtils;
import android.util.Log;
import android.view.*;
import android.widget.*;
import com.blankj.utilcode.util.ActivityUtils;

/** One loading dialog for the app: a spinner and a line of text if any. Also the card the other dialogs show. */
public class MProgressDialog {
    private static Dialog dialog;
    private static TextView message;

    public static void showProgress(Context context) { showProgress(context, null); }

    /** Shows the dialog, or only sets its text when it is already up on that activity. */
    public static void showProgress(Context context, String msg) {
        Activity a = activity(context);
        if (a != null && dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == a) {
            setText(message, msg);
            return;
        }
        dismissProgress();
        if (a == null) return;
        LinearLayout card = card(a);
        card.addView(new ProgressBar(a));
        message = text(card, msg);
        dialog = show(a, card, false);
    }

    public static void dismissProgress() {
        try {
            if (dialog != null) dialog.dismiss();
        } catch (RuntimeException e) { // its window went with its activity
        }
        dialog = null;
    }

    /** The activity to show on: the context's own, else the top one; null when none is alive. */
    static Activity activity(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        Activity a = c instanceof Activity ? (Activity) c : ActivityUtils.getTopActivity();
        return a == null || a.isFinishing() ? null : a;
    }

    /** A small dark rounded card, its items centred one under another. */
    static LinearLayout card(Context c) {
        LinearLayout card = new LinearLayout(c);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        int p = dp(c, 20);
        card.setPadding(p, p, p, p);
        card.setMinimumWidth(dp(c, 110));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(p / 2f);
        card.setBackground(bg);
        return card;
    }

    static TextView text(LinearLayout card, String s) {
        TextView t = new TextView(card.getContext());
        t.setTextColor(0xFFFFFFFF);
        t.setGravity(Gravity.CENTER);
        t.setPadding(0, dp(t.getContext(), 10), 0, 0);
        setText(t, s);
        card.addView(t);
        return t;
    }

    static void setText(TextView t, String s) {
        t.setText(s);
        t.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }

    /** The card in a dialog over a clear window, owned by the activity; null when it cannot show. */
    static Dialog show(Activity a, View card, boolean cancelable) {
        try {
            Dialog d = new Dialog(a);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(card);
            d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            d.setCancelable(cancelable);
            d.setCanceledOnTouchOutside(false);
            d.setOwnerActivity(a);
            d.show();
            return d;
        } catch (RuntimeException e) {
            Log.w("MNDialog", "cannot show the dialog", e);
            return null;
        }
    }

    static int dp(Context c, int dp) { return Math.round(dp * c.getResources().getDisplayMetrics().density); }
}
