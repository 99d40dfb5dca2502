// A stand-in for XXPermissions (OnPermissionCallback), written for this app, not the library's code.
package com.hjq.permissions;

import java.util.List;

/** The answer to XXPermissions.request(). */
public interface OnPermissionCallback {
    /** Some or all were granted; allGranted tells which. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Some were denied; doNotAskAgain is true when the system will not ask again for one of them. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
