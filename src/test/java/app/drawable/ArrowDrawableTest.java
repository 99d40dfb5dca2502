/*
 * Checks that ArrowDrawable's path spans its bounds and is rebuilt when the bounds change, by
 * drawing it onto real bitmaps under Robolectric.
 */
package app.drawable;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArrowDrawableTest {
    private final ArrowDrawable arrow = new ArrowDrawable();

    /**
     * Drawing builds the path for the current bounds; computeBounds then reads the path's extent
     * back as a rectangle.
     */
    private RectF drawAndMeasure(int size) {
        arrow.setBounds(0, 0, size, size);
        arrow.draw(new Canvas(Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)));
        RectF bounds = new RectF();
        arrow.path.computeBounds(bounds, true);
        return bounds;
    }

    @Test
    public void arrowFillsItsBoundsAndFollowsASizeChange() {
        assertEquals(new RectF(0, 0, 225, 225), drawAndMeasure(225));
        // The size of the last build is kept in fields, which are read here after each draw.
        assertEquals(225, arrow.cachedWidth);
        // A new size rebuilds the path for it.
        assertEquals(new RectF(0, 0, 100, 100), drawAndMeasure(100));
        assertEquals(100, arrow.cachedHeight);
    }
}
