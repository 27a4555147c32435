/*
 * Dialog button handler that reports an ad-method unlock result for the stored drama and episode
 * count to the SDK callback, then cancels the dialog.
 */
package com.velvotor.cn.csj_dj.activity

import android.content.DialogInterface

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod

class ContinuesUnlockCancelListener(private val drama: DJXDrama, private  val lockSet: Int, private  val callback: IDJXDramaUnlockListener.UnlockCallback): DialogInterface.OnClickListener{
    override fun onClick(di: DialogInterface?, i: Int) {
        // The arguments match the confirm listener's, except that the sixth flag is true here and
        // no unlock mode type is passed.
        val unlockInfo = DJXDramaUnlockInfo(
            drama.id,
            lockSet,
            DJXDramaUnlockMethod.METHOD_AD,
            false,
            null,
            true
        )
        callback.onConfirm(unlockInfo)
        // The cancel runs only after onConfirm has answered the callback, and di must be non-null
        // or this throws.
        di!!.cancel()
    }

}
