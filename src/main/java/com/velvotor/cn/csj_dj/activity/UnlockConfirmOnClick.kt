/*
 * Click handler that confirms an ad unlock of activity.lockSet episodes for the given drama
 * through the SDK callback. The unlock mode follows the activity's enableContinuesUnlock flag, so
 * the confirmation matches how DramaDetailActivity treats continuous unlocks.
 */
package com.velvotor.cn.csj_dj.activity

import android.view.View
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.model.DJXUnlockModeType

class UnlockConfirmOnClick(
    private val activity: DramaDetailActivity,
    private val drama: DJXDrama,
    private val callback: IDJXDramaUnlockListener.UnlockCallback
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Read at click time from the activity's lazy Intent extra, which defaults to false.
        val unlockModeType = if (activity.enableContinuesUnlock) {
            DJXUnlockModeType.UNLOCKTYPE_CONTINUES
        } else {
            DJXUnlockModeType.UNLOCKTYPE_DEFAULT
        }
        val djxDramaUnlockInfo = DJXDramaUnlockInfo(
            drama.id,
            activity.lockSet,
            DJXDramaUnlockMethod.METHOD_AD,
            false,
            null,
            false,
            unlockModeType
        )
        callback.onConfirm(djxDramaUnlockInfo)
    }
}
