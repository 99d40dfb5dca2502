package imageload;

import android.widget.ImageView;

import pn.e_2;

/**
 * 图片加载CONFIG
 */
public class ImageSpec {
    /**
     * The fields are public, so writes can skip these setters. No setter checks its value; the
     * ints start at 0 and the references at null.
     */
    @e_2
    public String url;

    public int width;

    public int height;

    public int scaleType;

    @e_2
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

    @e_2
    public final ImageView getTarget() {
        return this.target;
    }

    public final void setTarget(@e_2 ImageView target) {
        this.target = target;
    }

    public final int getScaleType() {
        return this.scaleType;
    }

    public final void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    @e_2
    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(@e_2 String url) {
        this.url = url;
    }
}
