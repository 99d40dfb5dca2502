/*
 * Wraps another factory to reuse its view, while all placement values come from this object's own
 * fixed fields. createView passes straight through to the delegate. Gravity, offsets and margins
 * ignore whatever the delegate would return.
 */
package app.ui.popup;

import android.content.Context;
import android.view.View;

import popupapi.ViewFactory;

public class OffsetViewFactory implements ViewFactory<View> {
    public final ViewFactory<?> delegate;
    public final int gravity;
    public final int xOffset;
    public final int yOffset;
    public final float horizontalMargin;
    public final float verticalMargin;

    /**
     * The short form places the view by gravity alone, with zero offsets and margins.
     */
    public OffsetViewFactory(ViewFactory<?> delegate, int gravity) {
        this(delegate, gravity, 0, 0, 0, 0);
    }

    public OffsetViewFactory(ViewFactory<?> delegate, int gravity, int xOffset, int yOffset, float horizontalMargin, float verticalMargin) {
        this.delegate = delegate;
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
    }

    @Override
    public View createView(Context context) {
        // The raw cast lets a wildcard-typed delegate's view be returned as a View; a null
        // delegate fails here with a NullPointerException.
        return ((ViewFactory) delegate).createView(context);
    }

    @Override
    public int getGravity() {
        return gravity;
    }

    @Override
    public float getHorizontalMargin() {
        return horizontalMargin;
    }

    @Override
    public float getVerticalMargin() {
        return verticalMargin;
    }

    @Override
    public int getXOffset() {
        return xOffset;
    }

    @Override
    public int getYOffset() {
        return yOffset;
    }
}
