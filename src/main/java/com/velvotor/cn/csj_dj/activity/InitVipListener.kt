/*
 * Network listener that logs the response body and hands it to InitVipRunnable on the UI thread
 * for parsing.
 */
package com.velvotor.cn.csj_dj.activity

import com.velvotor.cn.app.utils.Internet
import com.velvotor.cn.utils.LogK

class InitVipListener(val activity: SearchDramaDetailActivity): Internet.Listener2 {
    override fun Success(data: String?) {
        LogK.e("data=${data}")
        activity.runOnUiThread(InitVipRunnable(this, data))

    }

}
