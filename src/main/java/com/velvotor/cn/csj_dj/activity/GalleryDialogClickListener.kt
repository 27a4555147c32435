/*
 * Each click builds a new OpenGalleryDialog from the activity's current drama, page map and drama
 * status. The dialog is stored in activity.openGalleryDialog and shown if it is not already
 * showing. Picking an episode cancels that stored dialog and moves the widget to the chosen index.
 */
package com.velvotor.cn.csj_dj.activity

import android.view.View

import com.velvotor.cn.csj_dj.views.OpenGalleryDialog

class GalleryDialogClickListener(private val activity: SearchDramaDetailActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.openGalleryDialog =
            activity.drama?.let { drama ->
                OpenGalleryDialog(
                    activity,
                    activity.drama_map,
                    drama.status,
                    object : OpenGalleryDialog.Listener {
                        override fun callBack(index: Int) {
                            activity.openGalleryDialog!!.cancel()
                            // If dpWidget is null, the dialog still closes but the episode does
                            // not change.
                            activity.dpWidget?.setCurrentDramaIndex(index)
                        }
                    })
            }
        if (!activity.openGalleryDialog!!.isShowing) {
            activity.openGalleryDialog!!.show()
        }
    }
}
