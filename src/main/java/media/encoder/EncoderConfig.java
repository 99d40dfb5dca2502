/*
 * Holds one FFmpeg video encoder choice as an immutable value: a name, the arguments inserted into
 * the command line, and the MIME types a device encoder must offer before the choice counts as
 * usable. EncoderSelector builds a fixed list of these, filters it by MIME support and tries each
 * entry's params in turn. Equality and hashing cover all three fields, so two configs match only
 * when name, params and MIME lists are equal element by element and in the same order.
 */
package media.encoder;

import java.util.List;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class EncoderConfig {
    @NonNull
    public final String name;
    @NonNull
    public final List<String> params;
    @NonNull
    public final List<String> supportedMimeTypes;
    /**
     * Each argument is null-checked and a null throws a NullPointerException naming it; the lists
     * are stored as passed, so later changes to the caller's list show through here.
     */
    public EncoderConfig(@NonNull String name, @NonNull List<String> params, @NonNull List<String> supportedMimeTypes) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(supportedMimeTypes, "supportedMimeTypes");
        this.name = name;
        this.params = params;
        this.supportedMimeTypes = supportedMimeTypes;
    }

    /**
     * Each set bit in mask keeps the existing field instead of the passed one: 1 for name, 2 for
     * params, 4 for MIME types; for example mask 5 with a new params list changes only params.
     */
    public static EncoderConfig copy(EncoderConfig encoderConfig, String name, List params, List supportedMimeTypes, int mask, Object defaultMarker) {
        if ((mask & 1) != 0) {
            name = encoderConfig.name;
        }
        if ((mask & 2) != 0) {
            params = encoderConfig.params;
        }
        if ((mask & 4) != 0) {
            supportedMimeTypes = encoderConfig.supportedMimeTypes;
        }
        return encoderConfig.copy(name, params, supportedMimeTypes);
    }

    @NonNull
    public final String component1() {
        return this.name;
    }

    @NonNull
    public final List<String> component2() {
        return this.params;
    }

    @NonNull
    public final List<String> component3() {
        return this.supportedMimeTypes;
    }

    @NonNull
    public final EncoderConfig copy(@NonNull String name, @NonNull List<String> params, @NonNull List<String> supportedMimeTypes) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(supportedMimeTypes, "supportedMimeTypes");
        return new EncoderConfig(name, params, supportedMimeTypes);
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EncoderConfig)) {
            return false;
        }
        EncoderConfig encoderConfig = (EncoderConfig) other;
        if (!Intrinsics.areEqual(this.name, encoderConfig.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.params, encoderConfig.params)) {
            return false;
        }
        return Intrinsics.areEqual(this.supportedMimeTypes, encoderConfig.supportedMimeTypes);
    }

    @NonNull
    public final String getName() {
        return this.name;
    }

    @NonNull
    public final List<String> getParams() {
        return this.params;
    }

    @NonNull
    public final List<String> getSupportedMimeTypes() {
        return this.supportedMimeTypes;
    }

    public int hashCode() {
        // Combines the three field hashes with factor 31 in field order, so it agrees with equals.
        return (((this.name.hashCode() * 31) + this.params.hashCode()) * 31) + this.supportedMimeTypes.hashCode();
    }

    @NonNull
    public String toString() {
        return "EncoderConfig(name=" + this.name + ", params=" + this.params + ", supportedMimeTypes=" + this.supportedMimeTypes + ")";
    }
}
