/*
 * Reads the app's own package info, takes the first signing certificate and digests it with SHA1.
 * Any exception, including a package that cannot be found, is logged through LogK and gives the
 * empty string.
 */
package com.velvotor.cn.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;

/**
 * The SHA1 of the app's signing certificate, as colon-separated upper-case hex
 * ("AB:CD:..."), or "" when the package has no readable signature.
 */
public class AppSigning {

    public static String getSha1(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            Signature[] signatures;
            // From API 28 the signers come from signingInfo instead of the older signatures field.
            // signingInfo can be null, which leads to the empty result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                signatures = info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
            } else {
                PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                signatures = info.signatures;
            }
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            // Example: digest bytes 0x0A and 0xFF give "0A:FF". The colon goes before every byte
            // but the first, and & 0xff passes each byte as an int from 0 to 255.
            for (int i = 0; i < digest.length; i++) {
                if (i > 0) {
                    sb.append(':');
                }
                sb.append(String.format("%02X", digest[i] & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            LogK.e("getSha1 " + e);
            return "";
        }
    }
}
