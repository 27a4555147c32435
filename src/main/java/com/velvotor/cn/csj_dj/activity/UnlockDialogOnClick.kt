/*
 * Click handler that hides the given UnlockDialog and then confirms an ad unlock of
 * activity.lockSet episodes for the drama through the SDK callback.
 */
package com.velvotor.cn.csj_dj.activity

import android.view.View
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.velvotor.cn.csj_dj.views.UnlockDialog

class UnlockDialogOnClick(
    private val dialog: UnlockDialog,
    private val activity: DramaDetailActivity,
    private val drama: DJXDrama,
    private val callback: IDJXDramaUnlockListener.UnlockCallback
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.hide()
        // Uses the same arguments as the closing button in showContinuesDialog: the sixth argument
        // is true and the mode is passed as null.
        val djxDramaUnlockInfo = DJXDramaUnlockInfo(
            drama.id, activity.lockSet, DJXDramaUnlockMethod.METHOD_AD, false,
            null, true, null
        )
        callback.onConfirm(djxDramaUnlockInfo)
    }
}
