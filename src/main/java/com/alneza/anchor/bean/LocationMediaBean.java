/*
 * Holds one media entry's id, name, duration and path, with name and path kept non-null by runtime
 * checks in both the constructor and the setters.
 */
package com.alneza.anchor.bean;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class LocationMediaBean {
    private int id;
    @NonNull
    private String name;
    /**
     * Neither the constructor nor setDuration limits this value, so zero or negative numbers are
     * stored as given.
     */
    private long duration;
    @NonNull
    private String path;

    /**
     * name and path go through the same Intrinsics.checkNotNullParameter call here as in their setters, so both ways into
     * those fields treat input alike.
     */
    public LocationMediaBean(int id, @NonNull String name, long duration, @NonNull String path) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(path, "path");
        this.id = id;
        this.name = name;
        this.duration = duration;
        this.path = path;
    }

    public final long getDuration() {
        return duration;
    }

    public final int getId() {
        return id;
    }

    @NonNull
    public final String getName() {
        return name;
    }

    @NonNull
    public final String getPath() {
        return path;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setId(int id) {
        this.id = id;
    }

    /**
     * A null argument throws before the assignment and leaves the old name in place; the error
     * names the parameter "<set-?>" rather than "name" as the constructor does.
     */
    public final void setName(@NonNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setPath(@NonNull String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }
}
