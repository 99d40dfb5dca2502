/*
 * Inflates a layout resource as a popup view and takes its placement (gravity, margins, offsets)
 * from an optional delegate factory. The delegate supplies placement only, and its createView is
 * not called. With a null delegate the view is centered, with zero margins and offsets.
 */
package app.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import popupapi.ViewFactory;

public class LayoutIdViewFactory implements ViewFactory<View> {
    public final int layoutId;
    public final ViewFactory<?> delegate;

    public LayoutIdViewFactory(int layoutId, ViewFactory<?> delegate) {
        this.layoutId = layoutId;
        this.delegate = delegate;
    }

    @Override
    public View createView(Context context) {
        // With a null root the inflated view is not attached, and the root's layout_ attributes
        // have no parent to apply against.
        return LayoutInflater.from(context).inflate(layoutId,null);
    }

    @Override
    public int getGravity() {
        return delegate==null?Gravity.CENTER:delegate.getGravity();
    }

    @Override
    public float getHorizontalMargin() {
        return delegate==null?0.0F:delegate.getHorizontalMargin();
    }

    @Override
    public float getVerticalMargin() {
        return delegate==null?0.0F:delegate.getVerticalMargin();
    }

    @Override
    public int getXOffset() {
        return delegate==null?0:delegate.getXOffset();
    }

    @Override
    public int getYOffset() {
        return delegate==null?0:delegate.getYOffset();
    }
}
