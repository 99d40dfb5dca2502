/*
 * Checks DisplayUtils's dp conversion, its rounded-rectangle drawable and its colour lookup
 * against a Robolectric application whose display density each test sets directly.
 */
package app.ui.display;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisplayUtilsTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final DisplayUtils utils = DisplayUtils.instance;

    @Test
    public void dpToPxScalesByDensityAndRoundsToNearest() {
        context.getResources().getDisplayMetrics().density = 2.75f;
        // 10 × 2.75 = 27.5 gives 28, so an exact half rounds up.
        assertEquals(28, utils.dpToPx(context, 10));    // 27.5
        context.getResources().getDisplayMetrics().density = 2f;
        // At density 2, 20.8 rounds up to 21 and 20.4 rounds down to 20, which is rounding to the
        // nearest value rather than truncating.
        assertEquals(21, utils.dpToPx(context, 10.4f)); // 20.8
        assertEquals(20, utils.dpToPx(context, 10.2f)); // 20.4
    }

    @Test
    public void roundedDrawableIsARectangleWithEqualCornerRadiiInPx() {
        context.getResources().getDisplayMetrics().density = 3f;
        // 4 dp at density 3 is 12 px; the eight radii are the x and y radius of each of the four
        // corners.
        GradientDrawable drawable = utils.createRoundedDrawable(context, 0xFF112233, 4);
        assertEquals(GradientDrawable.RECTANGLE, drawable.getShape());
        assertArrayEquals(new float[]{12, 12, 12, 12, 12, 12, 12, 12}, drawable.getCornerRadii(), 0f);
        assertEquals(0xFF112233, drawable.getColor().getDefaultColor());
    }

    @Test
    public void resolveColorLooksUpResourcesAndPassesRawColoursThrough() {
        assertEquals(0xFF3D7BFF, utils.resolveColor(context, com.alneza.anchor.R.color.colorPrimary));
        // A value that names no resource comes back unchanged as the colour itself, alpha
        // included.
        assertEquals(0x80123456, utils.resolveColor(context, 0x80123456));
        // A null view has a visible top of 0.
        assertEquals(0, utils.getVisibleTop(null));
    }
}
