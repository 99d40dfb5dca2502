// A stand-in for StatusBarUtil (com.jaeger.library), written for this app, not the library's code.
package com.jaeger.library;
import android.app.Activity;
import android.view.*;
import java.util.*;

/** A transparent status bar: content kept below it, or a top view moved down while the rest runs under it. */
public class StatusBarUtil {
    private static final Map<Object, Boolean> underBar = new WeakHashMap<>();

    /** Transparent bar; content starts below it unless a view of this activity was set to run under it. */
    public static void setTransparent(Activity activity) {
        View root = drawUnderBar(activity);
        if (root != null && !underBar.containsKey(activity)) {
            root.setFitsSystemWindows(true);
            root.requestApplyInsets();
        }
    }

    /** Transparent bar with the content under it; needOffsetView moves down by the bar's height, once. */
    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        View root = drawUnderBar(activity);
        if (root != null) root.setFitsSystemWindows(false);
        underBar.put(activity, true);
        if (needOffsetView == null || underBar.put(needOffsetView, true) != null) return;
        int h = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        ViewGroup.LayoutParams lp = needOffsetView.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += h;
            needOffsetView.setLayoutParams(lp);
        } else {
            needOffsetView.setPadding(needOffsetView.getPaddingLeft(), needOffsetView.getPaddingTop() + h,
                    needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
        }
    }

    /** The same, for a view in one of the activity's fragments. */
    public static void setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTransparentForImageView(activity, needOffsetView);
    }

    /** Makes the bar clear and lets the window draw under it; returns the content's root view. */
    private static View drawUnderBar(Activity activity) {
        Window w = activity.getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(0);
        w.getDecorView().setSystemUiVisibility(w.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content == null ? null : content.getChildAt(0);
    }
}
