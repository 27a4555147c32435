/** Stand-in for the DJX short-drama content SDK's IDJXCustomView (a page the app inserts into the detail widget): written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx;

import android.view.View;

/**
 * A page the app inserts between episodes. The widget calls notifyListener, createHolder and
 * bindHolder when the page comes up (a null view skips the page), selectHolder once it is the
 * current page, and onDestroy when the page is left or the widget is destroyed.
 */
public interface IDJXCustomView {
    void notifyListener(IDJXNotifyListener listener);

    void createHolder(int position, int index);

    View bindHolder(int position, int index);

    void selectHolder(int position, int index);

    void onDestroy();

    /** Implemented by the widget: notifyDelete removes the inserted page and moves on. */
    interface IDJXNotifyListener {
        void notifyDelete();
    }
}
