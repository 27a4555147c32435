/**
 * Stand-in for the Aliyun player UI module's TimeFormater
 * (com.aliyun.player.alivcplayerexpand.util), written from the app's callers (not the vendor's
 * code): reads a credential expiry time.
 */
package com.aliyun.player.alivcplayerexpand.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeFormater {

    private static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd HH:mm:ss"
    };

    /**
     * An expiry time in GMT ("2024-01-31T12:00:00Z") as Unix seconds, which the app compares with
     * the current time in seconds. 0 when the text is empty or not a time.
     */
    public static long getExpirationInGMTFormat(String expiration) {
        if (expiration == null || expiration.trim().isEmpty()) {
            return 0;
        }
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            format.setLenient(false);
            try {
                Date date = format.parse(expiration.trim());
                if (date != null) {
                    return date.getTime() / 1000;
                }
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return 0;
    }
}
