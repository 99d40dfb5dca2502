package imageload;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import listener.OnProgressListener;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import pn.d_2;
import pn.e_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.bumptech.glide.RequestBuilder;

/**
 * 图片加载CONFIG
 */
public final class ImageLoadOptions extends ImageSpec {
    @d_2
    public static final Companion Companion = new Companion(null);
    /**
     * 占位图
     */
    @e_2
    public final Drawable placeholder;
    /**
     * Both arrays are the builder's own references, not copies. Changing an element later shows up
     * in every options object built from that builder.
     */
    @e_2
    public final Transformation<Bitmap> [] transformations;
    @e_2
    public final ImageView [] targets;
    /**
     * The placeholder drawable and the placeholder resource id are both kept; nothing here chooses
     * one over the other.
     */
    public final int placeholderResId;
    public final int errorResId;
    public final int borderWidth;
    public final int cornerRadius;
    public final int maxWidth;
    public final int maxHeight;

    public final boolean dontTransform;
    public final boolean centerCrop;
    public final boolean circleCrop;
    public final boolean asBitmap;
    public final boolean preloadOnly;
    public final boolean animated;
    /**
     * null when the builder's disk strategy was never set or was set to null.
     */
    @e_2
    public final DiskCacheStrategy diskStrategy;

    /**
     * The listener and the request builder are the only non-final fields declared here, so they
     * can still be replaced after build().
     */
    @e_2
    public OnProgressListener progressListener;
    @e_2

    public RequestBuilder<Drawable> requestBuilder;

    /**
     * The marker argument is ignored; build() passes null only to reach the main constructor.
     */
    public ImageLoadOptions(Builder builder, DefaultConstructorMarker marker) {
        this(builder);
    }

    @e_2
    public final Drawable getPlaceholder() {
        return this.placeholder;
    }

    @e_2
    public final Transformation<Bitmap> [] getTransformations() {
        return this.transformations;
    }

    @e_2
    public final ImageView [] getTargets() {
        return this.targets;
    }

    public final int getPlaceholderResId() {
        return this.placeholderResId;
    }

    public final boolean isAnimated() {
        return this.animated;
    }

    public final boolean isPreloadOnly() {
        return this.preloadOnly;
    }

    public final boolean isDontTransform() {
        return this.dontTransform;
    }

    public final int getMaxWidth() {
        return this.maxWidth;
    }

    public final boolean isCircleCrop() {
        return this.circleCrop;
    }

    public final int getCornerRadius() {
        return this.cornerRadius;
    }

    public final boolean isAsBitmap() {
        return this.asBitmap;
    }

    /**
     * A negative radius counts as no radius, the same as 0.
     */
    public final boolean hasCornerRadius() {
        return this.cornerRadius > 0;
    }

    public final boolean isCenterCrop() {
        return this.centerCrop;
    }

    public final int getBorderWidth() {
        return this.borderWidth;
    }

    /**
     * Likewise, a width of 0 or below means no border.
     */
    public final boolean hasBorder() {
        return this.borderWidth > 0;
    }

    @e_2
    public final DiskCacheStrategy getDiskStrategy() {
        return this.diskStrategy;
    }

    public final void setOnProgressListener(@e_2 OnProgressListener listener) {
        this.progressListener = listener;
    }

    @e_2
    public final OnProgressListener getProgressListener() {
        return this.progressListener;
    }

    @e_2
    public final RequestBuilder<Drawable> getRequestBuilder() {
        return this.requestBuilder;
    }

    public final void setRequestBuilder( @e_2 RequestBuilder<Drawable> requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    public final int getMaxHeight() {
        return this.maxHeight;
    }

    public final int getErrorResId() {
        return this.errorResId;
    }

    /**
     * Values are read from the builder once, at build time. Later builder changes to int or
     * boolean fields do not reach this object, but the arrays, placeholder, listener and request
     * builder are shared references.
     */
    public ImageLoadOptions(Builder builder) {
        this.setUrl(builder.getUrl());
        this.setWidth(builder.getWidth());
        this.setTarget(builder.getTarget());
        this.setScaleType(builder.getScaleType());
        this.placeholder = builder.getPlaceholder();
        this.setHeight(builder.getHeight());
        this.errorResId = builder.getErrorRes();
        this.placeholderResId = builder.getPlaceholderRes();
        this.transformations = builder.getTransformations();
        this.targets = builder.getTargets();
        this.animated = builder.isAnimated();
        this.preloadOnly = builder.isPreloadOnly();
        this.maxWidth = builder.getOverrideWidth();
        this.maxHeight = builder.getOverrideHeight();

        this.centerCrop = builder.isCenterCrop();
        this.dontTransform = builder.isDontTransform();

        this.diskStrategy = builder.getDiskStrategy();

        this.circleCrop = builder.isCircleCrop();
        this.asBitmap = builder.isAsBitmap();

        this.borderWidth = builder.getMaxWidth();
        this.cornerRadius = builder.getCornerRadius();
        this.progressListener = builder.getProgressListener();
        this.requestBuilder = builder.getRequestBuilder();
    }



    /**
     * Mutable and reusable. Each property has a chaining with-method plus a plain setter and
     * getter, and the fields are public as well. Unset ints are 0, booleans false and references
     * null.
     */
    public static final class Builder {
        /**
         * 占位图
         */
        @e_2
        public Drawable placeholder;

        public int placeholderRes;
        /**
         * 失败图片
         */
        public int errorRes;

        /**
         * 圆角
         */
        public int cornerRadius;
        @e_2
        public String url;
        public int maxWidth;
        /**
         * 宽度
         */
        public int width;
        /**
         * 高度
         */
        public int height;
        /**
         * 重写宽度
         */
        public int overrideWidth;

        /**
         * 重写高度
         */
        public int overrideHeight;

        /**
         * 尺寸类型
         */
        public int scaleType;

        /**
         * 磁盘缓存
         */
        @e_2
        public DiskCacheStrategy diskStrategy;

        @e_2
        public Transformation<Bitmap> [] transformations;

        @e_2
        public ImageView [] targets;
        /**
         * 图片框
         */
        @e_2
        public ImageView target;


        public boolean dontTransform;
        public boolean centerCrop;
        public boolean circleCrop;
        public boolean asBitmap;
        public boolean preloadOnly;
        public boolean animated;
        /**
         * 载入进度监听
         */
        @e_2
        public OnProgressListener progressListener;
        @e_2
        public RequestBuilder<Drawable> requestBuilder;



        @d_2
        public final Builder withDontTransform(boolean dontTransform) {
            this.dontTransform = dontTransform;
            return this;
        }
        public final boolean isDontTransform() {
            return this.dontTransform;
        }
        @d_2
        public final Builder withCenterCrop(boolean centerCrop) {
            this.centerCrop = centerCrop;
            return this;
        }
        public final boolean isCenterCrop() {
            return this.centerCrop;
        }

        @d_2
        public final Builder withCircleCrop(boolean circleCrop) {
            this.circleCrop = circleCrop;
            return this;
        }

        public final boolean isCircleCrop() {
            return this.circleCrop;
        }

        @d_2
        public final Builder withAsBitmap(boolean asBitmap) {
            this.asBitmap = asBitmap;
            return this;
        }


        public final boolean isAsBitmap() {
            return this.asBitmap;
        }

        @d_2
        public final Builder withPreloadOnly(boolean preloadOnly) {
            this.preloadOnly = preloadOnly;
            return this;
        }

        public final boolean isPreloadOnly() {
            return this.preloadOnly;
        }

        @d_2
        public final Builder withAnimated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public final boolean isAnimated() {
            return this.animated;
        }

        public final void setDontTransform(boolean dontTransform) {
            this.dontTransform = dontTransform;
        }

        public final void setCenterCrop(boolean centerCrop) {
            this.centerCrop = centerCrop;
        }

        public final void setCircleCrop(boolean circleCrop) {
            this.circleCrop = circleCrop;
        }

        public final void setAsBitmap(boolean asBitmap) {
            this.asBitmap = asBitmap;
        }

        public final void setPreloadOnly(boolean preloadOnly) {
            this.preloadOnly = preloadOnly;
        }

        public final void setAnimated(boolean animated) {
            this.animated = animated;
        }

        @d_2
        public final Builder withMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public final int getMaxWidth() {
            return this.maxWidth;
        }

        public final void setMaxWidth( int maxWidth) {
            this.maxWidth = maxWidth;
        }

        /**
         * 对图片进行变换
         */
        @d_2
        public final Builder withTransformations(@d_2 Transformation<Bitmap>... transformation) {
            // Called with no arguments this stores an empty array, not null. An array passed in
            // directly is kept by reference, not copied.
            Intrinsics.checkNotNullParameter(transformation, "transformation");
            this.transformations = transformation;
            return this;
        }

        public final void setTransformations(@e_2 Transformation<Bitmap> [] transformations) {
            this.transformations = transformations;
        }

        @e_2
        public final Transformation<Bitmap> [] getTransformations() {
            return this.transformations;
        }

        @d_2
        public final Builder withTargets(@d_2 ImageView...imageViews) {
            // Same as withTransformations: no arguments gives an empty array, and a passed array
            // is kept by reference.
            Intrinsics.checkNotNullParameter(imageViews, "imageViews");
            this.targets = imageViews;
            return this;
        }

        public final void setTargets(@e_2 ImageView [] targets) {
            this.targets = targets;
        }

        @e_2
        public final ImageView [] getTargets() {
            return this.targets;
        }

        /**
         * target and targets are separate fields; setting one never changes the other.
         */
        @d_2
        public final Builder withTarget(@e_2 ImageView target) {
            this.target = target;
            return this;
        }

        public final void setTarget(@e_2 ImageView target) {
            this.target = target;
        }

        @e_2
        public final ImageView getTarget() {
            return this.target;
        }

        @d_2
        public final Builder withScaleType( int scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public final void setScaleType(int scaleType) {
            this.scaleType = scaleType;
        }

        public final int getScaleType() {
            return this.scaleType;
        }

        @d_2
        public final Builder withPlaceholder(@e_2 Drawable placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public final void setPlaceholder(@e_2 Drawable placeholder) {
            this.placeholder = placeholder;
        }

        @e_2
        public final Drawable getPlaceholder() {
            return this.placeholder;
        }

        @d_2
        public final Builder withProgressListener(@e_2 OnProgressListener progressListener) {
            this.progressListener = progressListener;
            return this;
        }
        public final void setOnProgressListener(@e_2 OnProgressListener progressListener) {
            this.progressListener = progressListener;
        }

        @e_2
        public final OnProgressListener getProgressListener() {
            return this.progressListener;
        }

        @d_2
        public final Builder withRequestBuilder(@e_2 RequestBuilder<Drawable> requestBuilder) {
            this.requestBuilder = requestBuilder;
            return this;
        }

        public final void setRequestBuilder(@e_2 RequestBuilder<Drawable> requestBuilder) {
            this.requestBuilder = requestBuilder;
        }

        @e_2
        public final RequestBuilder<Drawable> getRequestBuilder() {
            return this.requestBuilder;
        }

        /**
         * Sets both override dimensions in one call; there is no with-method for either one alone.
         */
        @d_2
        public final Builder withOverrideSize(int width, int height) {
            this.overrideWidth = width;
            this.overrideHeight = height;
            return this;
        }

        public final int getOverrideWidth() {
            return this.overrideWidth;
        }

        public final void setOverrideWidth(int overrideWidth) {
            this.overrideWidth = overrideWidth;
        }


        public final int getOverrideHeight() {
            return this.overrideHeight;
        }

        public final void setOverrideHeight(int overrideHeight) {
            this.overrideHeight = overrideHeight;
        }

        @d_2
        public final Builder withErrorRes(int errorRes) {
            this.errorRes = errorRes;
            return this;
        }

        public final void setErrorRes(int errorRes) {
            this.errorRes = errorRes;
        }

        public final int getErrorRes() {
            return this.errorRes;
        }

        @d_2
        public final Builder withUrl(@e_2 String url) {
            this.url = url;
            return this;
        }

        public final void setUrl(@e_2 String url) {
            this.url = url;
        }

        @e_2
        public final String getUrl() {
            return this.url;
        }

        @d_2
        public final Builder withCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public final void setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
        }

        public final int getCornerRadius() {
            return this.cornerRadius;
        }

        @d_2
        public final Builder withPlaceholderRes(int placeholderRes) {
            this.placeholderRes = placeholderRes;
            return this;
        }

        public final int getPlaceholderRes() {
            return this.placeholderRes;
        }

        public final void setPlaceholderRes(int placeholderRes) {
            this.placeholderRes = placeholderRes;
        }
        @d_2
        public final Builder withWidth(int width) {
            this.width = width;
            return this;
        }

        public final void setWidth(int width) {
            this.width = width;
        }

        public final int getWidth() {
            return this.width;
        }

        /**
         * The argument is stored as the height, whatever its name.
         */
        @d_2
        public final Builder withHeight(int width) {
            this.height = width;
            return this;
        }

        public final void setHeight(int height) {
            this.height = height;
        }

        public final int getHeight() {
            return this.height;
        }
        /**
         * cache 硬盘缓存
         */
        @d_2
        public final Builder withDiskStrategy(@e_2 DiskCacheStrategy diskStrategy) {
            this.diskStrategy = diskStrategy;
            return this;
        }

        public final void setDiskStrategy(@e_2 DiskCacheStrategy diskStrategy) {
            this.diskStrategy = diskStrategy;
        }

        @e_2
        public final DiskCacheStrategy getDiskStrategy() {
            return this.diskStrategy;
        }
        /**
         * 生成最终的配置类ImageLoadOptions
         */
        @d_2
        public final ImageLoadOptions build() {
            // Every call returns a new options object and the builder stays usable. Objects built
            // from the same builder share its arrays, placeholder, listener and request builder.
            return new ImageLoadOptions(this, (DefaultConstructorMarker)null);
        }
    }

    public static final class Companion {
        /**
         * The marker is ignored; this just delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a fresh Builder on every call, so two callers never share one through this
         * method.
         */
        @d_2
        public final Builder newBuilder() {
            return new Builder();
        }

        public Companion() {}
    }
}
