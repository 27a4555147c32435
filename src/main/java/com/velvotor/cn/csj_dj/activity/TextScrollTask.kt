/*
 * Timer task that on each tick posts a TextScrollRunnable to the activity's UI thread, because
 * views must be changed there.
 */
package com.velvotor.cn.csj_dj.activity

import java.util.TimerTask

class TextScrollTask(val activity: SearchDramaDetailActivity): TimerTask() {
    override fun run() {
        activity.runOnUiThread(TextScrollRunnable(this))

    }

}
