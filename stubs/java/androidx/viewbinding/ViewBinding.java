/**
 * Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime the Android Gradle plugin
 * adds), written from the app's generated binding classes: a binding hands out its root view.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
