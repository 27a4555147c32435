package YMX;

import android.app.Activity;

/**
 * A hook the main screen calls on every resume. Nothing in the app says what it is for, so it
 * does nothing.
 */
public class MAX {

    public static void zhubo(Activity activity) {
    }
}
