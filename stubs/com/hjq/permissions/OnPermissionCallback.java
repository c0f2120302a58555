// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: the result callback.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Some or all of the asked permissions are granted; allGranted tells which. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Some permissions were refused; doNotAskAgain when Android will no longer show the question. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
