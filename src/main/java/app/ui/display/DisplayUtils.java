/*
 * Converts density-independent sizes to pixels and builds on that a rounded-rectangle drawable, a
 * color lookup that falls back to its input, and the top edge of the visible window frame. The
 * methods keep no state and are reached through the one shared instance.
 */
package app.ui.display;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DisplayUtils {

    public static final DisplayUtils instance = new DisplayUtils();

    public final int dpToPx(@NotNull Context context, float dp) {
        Resources resources = context.getResources();
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g.
        // density 2.75 and 10 dp give 27.5 + 0.5 = 28 px.
        return (int) (resources.getDisplayMetrics().density * dp + 0.5f);
    }

    @NotNull
    public final GradientDrawable createRoundedDrawable(@NotNull Context context, int color, int radiusDp) {
        int dpToPx = dpToPx(context, radiusDp);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        // The eight values are x/y radius pairs for the four corners, so every corner gets the
        // same radius.
        gradientDrawable.setCornerRadii(new float[]{dpToPx, dpToPx, dpToPx, dpToPx, dpToPx, dpToPx, dpToPx, dpToPx});
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    public final int resolveColor(@NotNull Context context, int color) {
        try {
            return ContextCompat.getColor(context, color);
        } catch (Exception e) {
            return color;
        }
    }

    public final int getVisibleTop(@Nullable ViewGroup swipeRefreshLayout) {
        int top = 0;
        if (swipeRefreshLayout != null) {
            Rect rect = new Rect();
            swipeRefreshLayout.getWindowVisibleDisplayFrame(rect);
            top = rect.top;
        }
        return top;
    }
}
