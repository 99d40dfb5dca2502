package com.zt.commonlib.base;

import pn.d_2;

/**
 * Exposes one item together with a count, an enabled flag and a label.
 */
public interface ItemProvider<T> {
    int getCount();

    boolean isEnabled();

    @d_2
    String getLabel();

    T getItem();
}
