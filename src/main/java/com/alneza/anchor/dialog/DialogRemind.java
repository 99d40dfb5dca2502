/*
 * Centered reminder popup that shows a title and message and runs a callback when the confirm text
 * is tapped. The three TextViews are found lazily through the static finder methods and first read
 * in onCreate, where their text, font size and click handling are set.
 */
package com.alneza.anchor.dialog;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.alneza.anchor.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 通用提醒弹窗
 */
public final class DialogRemind extends CenterPopupView {

    public final String title;
    public final String content;
    public final Function0<Unit> confirmCallback;
    /**
     * Each Lazy runs its findViewById once and then returns the same view, which the getTv*
     * accessors cast to TextView.
     */
    public final Lazy titleView = LazyKt.lazy(() -> findTitleView(this));
    public final Lazy contentView = LazyKt.lazy(() -> findContentView(this));
    public final Lazy confirmView = LazyKt.lazy(() -> findConfirmView(this));

    public DialogRemind(Context context, String title, String content, Function0<Unit> confirmCallback) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmCallback = confirmCallback;
    }

    public static final TextView findConfirmView(DialogRemind remind) {
        return (TextView) remind.findViewById(R.id.tv_confirm);
    }

    public static final TextView findContentView(DialogRemind remind) {
        return (TextView) remind.findViewById(R.id.tv_content);
    }

    public static final TextView findTitleView(DialogRemind remind) {
        return (TextView) remind.findViewById(R.id.tv_title);
    }

    public final Function0<Unit> getConfirmCallback() {
        return confirmCallback;
    }

    public final String getContent() {
        return content;
    }

    private TextView getTvConfirm() {
        return (TextView) confirmView.getValue();
    }

    private TextView getTvContent() {
        return (TextView) contentView.getValue();
    }

    private TextView getTvTitle() {
        return (TextView) titleView.getValue();
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_remind;
    }

    @Override
    public int getMaxHeight() {
        // Caps the popup at 70% of screen height; on a 2000 px tall screen the limit is (int)(2000
        // * 0.7) = 1400 px.
        return (int) (ScreenUtils.getScreenHeight() * 0.7);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getTvTitle().setText(title);
        getTvContent().setText(content);
        // Long messages get a smaller font: 151 characters gives 12sp, while exactly 150 still
        // gives 16sp. content must not be null, since length() is called on it.
        if (content.length() > 150) {
            getTvContent().setTextSize(12);
        } else {
            getTvContent().setTextSize(16);
        }
        getTvConfirm().setOnClickListener(v -> {
            // The popup is dismissed before the callback runs, so the callback starts with the
            // dialog already closing.
            dismiss();
            confirmCallback.invoke();
        });
    }
}
