/*
 * Runs on the UI thread and applies the favor flag through the activity's setFavor.
 */
package com.velvotor.cn.csj_dj.activity

class FavorRunnable(private val callback: DramaListCallback): Runnable {
    override fun run() {
        callback.activity.setFavor()
    }

}
