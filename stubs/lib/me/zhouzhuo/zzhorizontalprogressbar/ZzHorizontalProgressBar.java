// A stand-in for ZzHorizontalProgressBar (me.zhouzhuo.zzhorizontalprogressbar), written for this app, not the library's code.
package me.zhouzhuo.zzhorizontalprogressbar;
import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.view.View;

/** A rounded pale track, filled from the left by progress out of max. */
public class ZzHorizontalProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100, progress;

    public ZzHorizontalProgressBar(Context context) { super(context); }
    /**
     * The view's styled attributes in attrs are never read here, unlike the library's view, so
     * colours set in a layout have no effect.
     */
    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) { super(context, attrs); }
    public ZzHorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setMax(int max) {
        this.max = Math.max(0, max);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, progress);
        invalidate();
    }

    @Override protected void onDraw(Canvas canvas) {
        float l = getPaddingLeft(), t = getPaddingTop(), w = getWidth() - l - getPaddingRight(), h = getHeight() - t - getPaddingBottom();
        paint.setColor(0xFFE0E0E0);
        canvas.drawRoundRect(l, t, l + w, t + h, h / 2, h / 2, paint);
        if (max <= 0 || progress <= 0) return;
        paint.setColor(0xFF3D7BFF);
        canvas.drawRoundRect(l, t, l + w * Math.min(progress, max) / max, t + h, h / 2, h / 2, paint);
    }
}
