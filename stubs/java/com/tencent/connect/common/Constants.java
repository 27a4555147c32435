/**
 * Stand-in for the QQ Connect SDK's Constants (com.tencent.connect.common), written from the app's
 * callers (not the vendor's code): the keys of the login() parameter map.
 */
package com.tencent.connect.common;

public final class Constants {

    /** Boolean: put the activity back in landscape after sign-in. */
    public static final String KEY_RESTORE_LANDSCAPE = "key_restore_landscape";
    /** String: the permissions asked for ("all"). */
    public static final String KEY_SCOPE = "scope";
    /** Boolean: sign in by QR code. */
    public static final String KEY_QRCODE = "key_qrcode";
    /** Boolean: offer a download link when QQ is not installed. */
    public static final String KEY_ENABLE_SHOW_DOWNLOAD_URL = "key_enable_show_download_url";

    private Constants() {
    }
}
