/** Stand-in for the CSJ (Pangle) ad SDK's dislike TTDislikeListView: a plain ListView for the app's dislike dialog layout (not the vendor's code). */
package com.bytedance.sdk.openadsdk.dislike;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class TTDislikeListView extends ListView {

    public TTDislikeListView(Context context) {
        super(context);
    }

    public TTDislikeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
