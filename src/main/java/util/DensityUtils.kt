/*
 * Converts dips to pixels with the system-wide display density, not any context's; adding 0.5
 * before truncating rounds, so 10 dp at 2.75 is 27.5 and becomes 28.
 */
package util

import android.content.res.Resources

object DensityUtils {
    /** Dips to whole pixels at the screen's density, rounded. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
