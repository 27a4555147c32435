/**
 * Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), written from the app's
 * callers (not the library's code). Called on the main thread.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** permissions: those granted; all: every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: those denied; never: the system will not ask again (only Settings can grant them). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
