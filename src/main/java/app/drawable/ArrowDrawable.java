/*
 * Draws a downward-pointing arrow that fills the drawable's bounds as one closed path painted with
 * the inherited paint. The path is rebuilt only when the bounds' width or height differs from the
 * size it was last built for.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import base.BaseDrawable;

public class ArrowDrawable extends BaseDrawable {
    public Path path = new Path();
    public int cachedWidth = 0;
    public int cachedHeight = 0;

    @Override
    public void draw(@NonNull Canvas canvas) {
        final Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        if (cachedWidth != width || cachedHeight != height) {
            // Integer arithmetic makes the stem 30/225 of the width: 225 gives 30, 90 gives 12.
            int stemWidth = width * 30 / 225;
            // 0.70710677 is cos(45°): inset of the head's diagonal edge and the stem's offset below it
            float arrowExtensionX = stemWidth * 0.70710677f;
            float arrowExtensionY = stemWidth / 0.70710677f;
            path.reset();
            // Starts at the tip, bottom centre, since y grows downward. The outline then runs to
            // the left head corner, in along the head edge, up the stem, across the top, down, and
            // out to the right corner.
            path.moveTo((float) width / 2, height);
            path.lineTo(0, (float) height / 2);
            path.lineTo(arrowExtensionX, (float) height / 2 - arrowExtensionX);
            path.lineTo((float) (width - stemWidth) / 2, height - arrowExtensionY - stemWidth / 2f);
            path.lineTo((float) (width - stemWidth) / 2, 0);
            path.lineTo((float) (width + stemWidth) / 2, 0);
            path.lineTo((float) (width + stemWidth) / 2, height - arrowExtensionY - stemWidth / 2f);
            path.lineTo(width - arrowExtensionX, (float) height / 2 - arrowExtensionX);
            path.lineTo(width, (float) height / 2);
            path.close();
            // Recording the size after building lets later draws at the same size reuse the path.
            cachedWidth = width;
            cachedHeight = height;
        }

        canvas.drawPath(path, paint);
    }
}
