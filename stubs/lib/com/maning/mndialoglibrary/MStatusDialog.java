// A stand-in for MNDialog (com.maning.mndialoglibrary), written for this app, not the library's code.
package com.maning.mndialoglibrary;
import android.app.*;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.*;
import android.widget.*;
import com.maning.mndialoglibrary.config.MDialogConfig;
import static com.maning.mndialoglibrary.MProgressDialog.*;

/** An icon and a line of text that close after two seconds, or on back; then the config's dismiss listener runs. */
public class MStatusDialog {
    private final Context context;
    private final MDialogConfig config;

    public MStatusDialog(Context context, MDialogConfig config) {
        this.context = context;
        this.config = config == null ? new MDialogConfig() : config;
    }

    public void show(String msg, Drawable icon) {
        Activity a = activity(context);
        if (a == null) return;
        LinearLayout card = card(a);
        ImageView image = new ImageView(a);
        image.setImageDrawable(icon);
        card.addView(image, new LinearLayout.LayoutParams(dp(a, 40), dp(a, 40)));
        text(card, msg);
        Dialog dialog = MProgressDialog.show(a, card, true);
        if (dialog == null) return;
        dialog.setOnDismissListener(d -> {
            if (config.onDialogDismissListener != null) config.onDialogDismissListener.onDismiss();
        });
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing() && !a.isDestroyed()) dialog.dismiss();
        }, 2000);
    }
}
