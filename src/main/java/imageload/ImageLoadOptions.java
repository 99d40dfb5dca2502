/*
 * Carries the settings for one image load. A mutable Builder collects them and build() copies them
 * into an ImageLoadOptions whose fields are mostly final. Callers get a Builder from
 * Companion.newBuilder(), chain the with* calls or use the plain setters, then call build(). The
 * constructor puts the url, width, height, scale type and single target into the inherited
 * ImageSpec fields through its setters, and everything else into this class's own fields. Only the
 * progress listener and the request builder can still be reassigned after building, and arrays are
 * passed by reference, so the built options share them with the Builder.
 */
package imageload;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import listener.OnProgressListener;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.bumptech.glide.RequestBuilder;

/**
 * 图片加载CONFIG
 */
public final class ImageLoadOptions extends ImageSpec {
    /**
     * The one shared Companion, whose newBuilder() starts a new configuration; the null argument
     * goes to a constructor that ignores it.
     */
    @NonNull
    public static final Companion Companion = new Companion(null);
    /**
     * 占位图
     */
    @Nullable
    public final Drawable placeholder;
    /**
     * The same array the Builder held, not a copy. It is null when no transformations were given,
     * and empty if withTransformations was called with no arguments.
     */
    @Nullable
    public final Transformation<Bitmap> [] transformations;
    /**
     * Several target views for one load, held beside the single inherited target; null unless
     * withTargets or setTargets was used on the Builder.
     */
    @Nullable
    public final ImageView [] targets;
    /**
     * Placeholder and error resource ids are 0 when the Builder never received one, since 0 is the
     * int default.
     */
    public final int placeholderResId;
    public final int errorResId;
    public final int borderWidth;
    /**
     * Read by hasCornerRadius(), which treats only positive values as a radius.
     */
    public final int cornerRadius;
    /**
     * Filled from the Builder's override size (withOverrideSize), not from its maxWidth field, so
     * both are 0 when no override was set.
     */
    public final int maxWidth;
    public final int maxHeight;

    /**
     * Flags copied once at build time; each is false unless the matching with* or set* call on the
     * Builder turned it on.
     */
    public final boolean dontTransform;
    public final boolean centerCrop;
    public final boolean circleCrop;
    public final boolean asBitmap;
    public final boolean preloadOnly;
    public final boolean animated;
    /**
     * Null when no strategy was chosen on the Builder.
     */
    @Nullable
    public final DiskCacheStrategy diskStrategy;

    /**
     * Not final: it starts as whatever the Builder held and can be swapped after building without
     * affecting the Builder.
     */
    @Nullable
    public OnProgressListener progressListener;
    /**
     * A ready Glide request carried with the options; null unless supplied, and reassignable after
     * building like the listener.
     */
    @Nullable

    public RequestBuilder<Drawable> requestBuilder;

    /**
     * Called by Builder.build(). The marker is ignored and all work happens in the one-argument
     * constructor.
     */
    public ImageLoadOptions(Builder builder, DefaultConstructorMarker marker) {
        this(builder);
    }

    @Nullable
    public final Drawable getPlaceholder() {
        return this.placeholder;
    }

    @Nullable
    public final Transformation<Bitmap> [] getTransformations() {
        return this.transformations;
    }

    @Nullable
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
     * True only for a strictly positive radius, so 0 or a value such as -4 both mean no rounding.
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
     * Strictly positive only: a width of 0 or below reports no border.
     */
    public final boolean hasBorder() {
        return this.borderWidth > 0;
    }

    @Nullable
    public final DiskCacheStrategy getDiskStrategy() {
        return this.diskStrategy;
    }

    /**
     * Changes only this options object; the Builder it was built from keeps its own listener
     * reference.
     */
    public final void setOnProgressListener(@Nullable OnProgressListener listener) {
        this.progressListener = listener;
    }

    @Nullable
    public final OnProgressListener getProgressListener() {
        return this.progressListener;
    }

    @Nullable
    public final RequestBuilder<Drawable> getRequestBuilder() {
        return this.requestBuilder;
    }

    /**
     * Replaces the request only on this object, so other options built from the same Builder keep
     * the old one.
     */
    public final void setRequestBuilder( @Nullable RequestBuilder<Drawable> requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    public final int getMaxHeight() {
        return this.maxHeight;
    }

    public final int getErrorResId() {
        return this.errorResId;
    }

    /**
     * Reads every Builder value once, when the constructor runs, so later changes to the Builder's
     * int and boolean fields do not reach this object. Arrays, views, the drawable, the listener
     * and the request are shared references. The url, width, target, scale type and height are
     * stored in the ImageSpec base fields through its setters.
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
        // The override size becomes the maximum size here; for example withOverrideSize(200, 100)
        // gives getMaxWidth() 200 and getMaxHeight() 100.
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
     * Mutable holder for settings before build(). No value is validated, so negative sizes or any
     * resource id pass straight through. Each property has a chaining with* method and a void
     * setter that write the same field, so either style works and they can be mixed.
     */
    public static final class Builder {
        /**
         * 占位图
         */
        @Nullable
        public Drawable placeholder;

        /**
         * Resource id of the placeholder image; 0 until set, and independent of the placeholder
         * drawable above it.
         */
        public int placeholderRes;
        /**
         * 失败图片
         */
        public int errorRes;

        /**
         * 圆角
         */
        public int cornerRadius;
        @Nullable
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
        @Nullable
        public DiskCacheStrategy diskStrategy;

        /**
         * Stored exactly as given, with no copy; see withTransformations.
         */
        @Nullable
        public Transformation<Bitmap> [] transformations;

        /**
         * Extra targets kept apart from the single target field; both can be set at once, and
         * build() copies each.
         */
        @Nullable
        public ImageView [] targets;
        /**
         * 图片框
         */
        @Nullable
        public ImageView target;


        /**
         * Flags start false and each is copied into the option of the same name at build time.
         */
        public boolean dontTransform;
        public boolean centerCrop;
        public boolean circleCrop;
        public boolean asBitmap;
        public boolean preloadOnly;
        public boolean animated;
        /**
         * 载入进度监听
         */
        @Nullable
        public OnProgressListener progressListener;
        @Nullable
        public RequestBuilder<Drawable> requestBuilder;



        /**
         * Same field as setDontTransform, but returns this so calls can be chained.
         */
        @NonNull
        public final Builder withDontTransform(boolean dontTransform) {
            this.dontTransform = dontTransform;
            return this;
        }
        public final boolean isDontTransform() {
            return this.dontTransform;
        }
        /**
         * Nothing here prevents centerCrop and circleCrop from both being true; the builder only
         * records the flags.
         */
        @NonNull
        public final Builder withCenterCrop(boolean centerCrop) {
            this.centerCrop = centerCrop;
            return this;
        }
        public final boolean isCenterCrop() {
            return this.centerCrop;
        }

        @NonNull
        public final Builder withCircleCrop(boolean circleCrop) {
            this.circleCrop = circleCrop;
            return this;
        }

        public final boolean isCircleCrop() {
            return this.circleCrop;
        }

        @NonNull
        public final Builder withAsBitmap(boolean asBitmap) {
            this.asBitmap = asBitmap;
            return this;
        }


        public final boolean isAsBitmap() {
            return this.asBitmap;
        }

        @NonNull
        public final Builder withPreloadOnly(boolean preloadOnly) {
            this.preloadOnly = preloadOnly;
            return this;
        }

        public final boolean isPreloadOnly() {
            return this.preloadOnly;
        }

        @NonNull
        public final Builder withAnimated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public final boolean isAnimated() {
            return this.animated;
        }

        /**
         * Void setter forms that write the same fields as the with* methods above.
         */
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

        @NonNull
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
        @NonNull
        public final Builder withTransformations(@NonNull Transformation<Bitmap>... transformation) {
            // Throws when the array itself is null, for example an explicit null cast to the array
            // type. Calling with no arguments stores an empty array instead of null.
            Intrinsics.checkNotNullParameter(transformation, "transformation");
            // The varargs array is kept as is, so a caller that passes an existing array and edits
            // it later changes what every built options object sees.
            this.transformations = transformation;
            return this;
        }

        /**
         * Unlike withTransformations, this accepts null and so can clear the field.
         */
        public final void setTransformations(@Nullable Transformation<Bitmap> [] transformations) {
            this.transformations = transformations;
        }

        @Nullable
        public final Transformation<Bitmap> [] getTransformations() {
            return this.transformations;
        }

        @NonNull
        public final Builder withTargets(@NonNull ImageView...imageViews) {
            // Same rule as withTransformations: a null array throws, and the array is stored
            // without copying.
            Intrinsics.checkNotNullParameter(imageViews, "imageViews");
            this.targets = imageViews;
            return this;
        }

        public final void setTargets(@Nullable ImageView [] targets) {
            this.targets = targets;
        }

        @Nullable
        public final ImageView [] getTargets() {
            return this.targets;
        }

        /**
         * Null is accepted and clears the single target.
         */
        @NonNull
        public final Builder withTarget(@Nullable ImageView target) {
            this.target = target;
            return this;
        }

        public final void setTarget(@Nullable ImageView target) {
            this.target = target;
        }

        @Nullable
        public final ImageView getTarget() {
            return this.target;
        }

        /**
         * Stored as a plain int with no range check; any meaning is left to whoever reads
         * ImageSpec.scaleType.
         */
        @NonNull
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

        /**
         * Null clears the drawable; the placeholder resource id is a separate field and is not
         * touched.
         */
        @NonNull
        public final Builder withPlaceholder(@Nullable Drawable placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public final void setPlaceholder(@Nullable Drawable placeholder) {
            this.placeholder = placeholder;
        }

        @Nullable
        public final Drawable getPlaceholder() {
            return this.placeholder;
        }

        /**
         * The listener is copied into the options at build time, and the options can later swap it
         * without touching this Builder.
         */
        @NonNull
        public final Builder withProgressListener(@Nullable OnProgressListener progressListener) {
            this.progressListener = progressListener;
            return this;
        }
        public final void setOnProgressListener(@Nullable OnProgressListener progressListener) {
            this.progressListener = progressListener;
        }

        @Nullable
        public final OnProgressListener getProgressListener() {
            return this.progressListener;
        }

        /**
         * Null is accepted; the request is handed to the options by reference.
         */
        @NonNull
        public final Builder withRequestBuilder(@Nullable RequestBuilder<Drawable> requestBuilder) {
            this.requestBuilder = requestBuilder;
            return this;
        }

        public final void setRequestBuilder(@Nullable RequestBuilder<Drawable> requestBuilder) {
            this.requestBuilder = requestBuilder;
        }

        @Nullable
        public final RequestBuilder<Drawable> getRequestBuilder() {
            return this.requestBuilder;
        }

        /**
         * Sets both override dimensions together; on the built options they become maxWidth and
         * maxHeight. Passing 0 leaves them at the default value.
         */
        @NonNull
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

        /**
         * Resource id for the error image; 0, the default, when never set.
         */
        @NonNull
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

        /**
         * Any string, including null or empty, is stored unchecked.
         */
        @NonNull
        public final Builder withUrl(@Nullable String url) {
            this.url = url;
            return this;
        }

        public final void setUrl(@Nullable String url) {
            this.url = url;
        }

        @Nullable
        public final String getUrl() {
            return this.url;
        }

        /**
         * A zero or negative radius is stored as given, but hasCornerRadius() on the built options
         * reports false for it.
         */
        @NonNull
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

        @NonNull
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
        /**
         * The requested width, kept separate from the override width that becomes maxWidth.
         */
        @NonNull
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

        @NonNull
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
        @NonNull
        public final Builder withDiskStrategy(@Nullable DiskCacheStrategy diskStrategy) {
            this.diskStrategy = diskStrategy;
            return this;
        }

        public final void setDiskStrategy(@Nullable DiskCacheStrategy diskStrategy) {
            this.diskStrategy = diskStrategy;
        }

        @Nullable
        public final DiskCacheStrategy getDiskStrategy() {
            return this.diskStrategy;
        }
        /**
         * 生成最终的配置类ImageLoadOptions
         */
        @NonNull
        public final ImageLoadOptions build() {
            // Each call makes a new options object from the current state, so one Builder can
            // produce several variants with fields changed between calls.
            return new ImageLoadOptions(this, (DefaultConstructorMarker)null);
        }
    }

    /**
     * Factory holder for Builder instances; the marker constructor just delegates to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final Builder newBuilder() {
            // Returns a fresh Builder on each call, with every field at its default of null, 0 or
            // false.
            return new Builder();
        }

        public Companion() {}
    }
}
