/*
 * Bottom sheet popup that only inflates R.layout.dialog_more; onCreate adds nothing beyond the
 * base setup, so view wiring belongs there.
 */
package com.alneza.anchor.dialog;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;
import com.alneza.anchor.R;

/**
 * 更多弹窗
 */
public final class DialogMore extends BottomPopupView {

    public DialogMore(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_more;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
