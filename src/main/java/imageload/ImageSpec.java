/*
 * Base holder for the core of an image request: the url, the requested width and height, an int
 * scale type and a single ImageView target. ImageLoadOptions fills these through the setters in
 * its constructor. Every field is public and mutable and defaults to null or 0 until set.
 */
package imageload;

import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * 图片加载CONFIG
 */
public class ImageSpec {
    @Nullable
    public String url;

    public int width;

    public int height;

    public int scaleType;

    @Nullable
    public ImageView target;

    public final int getWidth() {
        return this.width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    @Nullable
    public final ImageView getTarget() {
        return this.target;
    }

    public final void setTarget(@Nullable ImageView target) {
        this.target = target;
    }

    public final int getScaleType() {
        return this.scaleType;
    }

    public final void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }
}
