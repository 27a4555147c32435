/**
 * Stand-in for XXPermissions' Permission constants (com.hjq.permissions), written from the app's
 * callers (not the library's code): the platform permission names the app asks for.
 */
package com.hjq.permissions;

public final class Permission {

    /** All-files access (Android 11+, granted on a Settings page, not by a dialog). */
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    private Permission() {
    }
}
