/*
 * Builds a popup message as a TextView: centered, near-opaque white text on a rounded, partly
 * transparent dark background, with padding and a small elevation. createView reads every style
 * value through public getters, so a subclass can restyle the message by overriding a single
 * getter. Sizes given in dp or sp are turned into pixels with the context's display metrics.
 */
package app.ui.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import popupapi.ViewFactory;

public class MessageViewFactory implements ViewFactory<TextView> {

    @Override
    public TextView createView(Context context) {
        TextView view = new TextView(context);
        view.setId(android.R.id.message);
        view.setGravity(getTextGravity(context));
        view.setTextColor(getTextColor(context));
        // getTextSize already returns pixels, so the unit here is PX; passing SP would scale the
        // size a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize(context));

        int horizontalPadding = getHorizontalPadding(context);
        int verticalPadding = getVerticalPadding(context);
        // Relative padding sets start and end, so the same values mirror in right-to-left layouts.
        view.setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        view.setBackground(createBackground(context));
        view.setZ(getElevation(context));
        return view;
    }

    public Drawable createBackground(Context context) {
        GradientDrawable background = new GradientDrawable();
        // ARGB colour with alpha 0x88 over black, so the background is partly see-through.
        background.setColor(0x88000000);
        background.setCornerRadius(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10F,
                context.getResources().getDisplayMetrics()
        ));
        return background;
    }

    public int getHorizontalPadding(Context context) {
        // The result is truncated to an int; at density 3, 24dp gives 72 px.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24F,
                context.getResources().getDisplayMetrics()
        );
    }

    public int getTextColor(Context context){
        return 0xEEFFFFFF;
    }

    public int getTextGravity(Context context){
        return Gravity.CENTER;
    }

    public float getTextSize(Context context){
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                14F,
                context.getResources().getDisplayMetrics()
        );
    }

    public float getElevation(Context context) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                3F,
                context.getResources().getDisplayMetrics()
        );
    }

    public int getVerticalPadding(Context context) {
        // At density 3, 16dp gives 48 px, so the vertical padding is smaller than the horizontal
        // one.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16F,
                context.getResources().getDisplayMetrics()
        );
    }
}
