/*
 * Supplies a popup's view and where to place it. Only createView has to be written, since gravity,
 * offsets and margins all have defaults.
 */
package popupapi;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * Makes a popup's view and says where it goes: by default centered, with no offsets or margins.
 */
public interface ViewFactory<V extends View> {

    V createView(Context context);

    default int getGravity() {
        return Gravity.CENTER;
    }

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }

    default float getHorizontalMargin() {
        return 0;
    }

    default float getVerticalMargin() {
        return 0;
    }
}
