/*
 * Exposes a count, an enabled flag, a non-null label and a T item.
 */
package com.zt.commonlib.base;

import androidx.annotation.NonNull;

public interface ItemProvider<T> {
    int getCount();

    boolean isEnabled();

    @NonNull
    String getLabel();

    T getItem();
}
