// A stand-in for XPopup (com.lxj.xpopup), written for this app, not the library's code.
package com.lxj.xpopup.impl;
import android.content.Context;
import android.text.TextUtils;
import android.view.*;
import android.widget.*;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** A sheet at the bottom: a title if any, then one row per item; a tap dismisses, then hands on the row. */
public class BottomListPopupView extends BottomPopupView {
    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener listener;

    public BottomListPopupView(Context context, CharSequence title, String[] data, OnSelectListener listener) {
        super(context);
        this.title = title;
        this.data = data;
        this.listener = listener;
    }

    @Override protected View createContent(ViewGroup parent) {
        LinearLayout card = ConfirmPopupView.card(getContext());
        if (!TextUtils.isEmpty(title)) ConfirmPopupView.text(card, title, 15, 0xFF888888);
        for (int i = 0; i < data.length; i++) {
            int index = i;
            TextView row = ConfirmPopupView.text(card, data[i], 17, 0xFF222222);
            row.setGravity(Gravity.CENTER);
            row.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            row.setOnClickListener(v -> {
                // As in ConfirmPopupView, this stub always dismisses before handing on the row,
                // while XPopup calls the listener first and dismisses only when autoDismiss is on.
                dismiss();
                if (listener != null) listener.onSelect(index, data[index]);
            });
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        scroll.addView(card);
        return scroll;
    }
}
