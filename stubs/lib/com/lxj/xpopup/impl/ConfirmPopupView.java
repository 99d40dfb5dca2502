// A stand-in for XPopup (com.lxj.xpopup), written for this app, not the library's code.
package com.lxj.xpopup.impl;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.*;
import android.widget.*;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.*;

/** A white card: title, text, an input line for InputConfirmPopupView, cancel and confirm; a button dismisses, then calls its listener. */
public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title, content, cancelText, confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;
    OnInputConfirmListener inputListener;
    private EditText input;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
            CharSequence confirmText, OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = TextUtils.isEmpty(cancelText) ? context.getString(android.R.string.cancel) : cancelText;
        this.confirmText = TextUtils.isEmpty(confirmText) ? context.getString(android.R.string.ok) : confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    @Override protected View createContent(ViewGroup parent) {
        LinearLayout card = card(getContext());
        if (!TextUtils.isEmpty(title)) text(card, title, 18, 0xFF222222).getPaint().setFakeBoldText(true);
        if (!TextUtils.isEmpty(content)) text(card, content, 15, 0xFF555555);
        if (inputListener != null) {
            card.addView(input = new EditText(getContext()));
            input.setSingleLine();
        }
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.END);
        card.addView(row);
        if (!isHideCancel) text(row, cancelText, 16, 0xFF888888).setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) cancelListener.onCancel();
        });
        text(row, confirmText, 16, 0xFF3D7BFF).setOnClickListener(v -> onConfirmClick());
        return card;
    }

    private void onConfirmClick() {
        // This stub always dismisses before calling the listener, while XPopup calls the listener
        // first and dismisses only when the builder's autoDismiss is on.
        dismiss();
        if (inputListener != null) inputListener.onConfirm(input.getText().toString());
        else if (confirmListener != null) confirmListener.onConfirm();
    }

    static LinearLayout card(Context c) {
        LinearLayout card = new LinearLayout(c);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        int p = dp(c, 12);
        card.setPadding(p, p, p, p);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(p);
        card.setBackground(bg);
        return card;
    }

    static TextView text(LinearLayout parent, CharSequence s, int sp, int color) {
        TextView t = new TextView(parent.getContext());
        t.setText(s);
        t.setTextSize(sp);
        t.setTextColor(color);
        int p = dp(t.getContext(), 10);
        t.setPadding(p, p, p, p);
        parent.addView(t);
        return t;
    }

    static int dp(Context c, int dp) { return Math.round(dp * c.getResources().getDisplayMetrics().density); }
}
