/*
 * Each click creates a new OpenSpeedDialog seeded with activity.float_speed, stores it in
 * openSpeedDialog and shows it. A chosen speed is first written back to float_speed, so the next
 * dialog opens at that speed. It is then applied to the widget with drama-wide scope.
 */
package com.velvotor.cn.csj_dj.activity

import android.view.View

import com.bytedance.sdk.djx.DJXPlaySpeedScope
import com.velvotor.cn.csj_dj.views.OpenSpeedDialog

class SpeedDialogClickListener(private val activity: SearchDramaDetailActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.openSpeedDialog =
            OpenSpeedDialog(
                activity,
                activity.float_speed,
                object : OpenSpeedDialog.Listener {
                    override fun callBack(speed: Float) {
                        activity.float_speed = speed
                        // If dpWidget is null, the speed is remembered but not applied.
                        activity.dpWidget?.setSpeedPlay(
                            activity.float_speed,
                            DJXPlaySpeedScope.DJX_VIDEO_SPEED_SCOPE_DRAMA
                        )
                    }
                })
        if (!activity.openSpeedDialog!!.isShowing) {
            activity.openSpeedDialog!!.show()
        }
    }
}
