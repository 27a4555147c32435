/*
 * Dialog button handler that confirms an ad-method unlock of lockSet episodes of the stored drama,
 * in continuous unlock mode, through the SDK callback.
 */
package com.velvotor.cn.csj_dj.activity

import android.content.DialogInterface

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.model.DJXUnlockModeType

class ContinuesUnlockConfirmListener(private val drama: DJXDrama, private  val lockSet: Int, private  val callback: IDJXDramaUnlockListener.UnlockCallback): DialogInterface.OnClickListener {
   /**
    * The pressed button index i is ignored, so every button wired to this listener confirms the
    * same unlock.
    */
   override fun onClick(di: DialogInterface?, i: Int) {
        //下面是使用广告解锁的内容，若不使用广告解锁，可注释掉
        val unlockInfo = DJXDramaUnlockInfo(
            drama.id,
            lockSet,
            DJXDramaUnlockMethod.METHOD_AD,
            false,
            null,
            false,
            DJXUnlockModeType.UNLOCKTYPE_CONTINUES
        )
        // Unlike the cancel listener, this handler does not dismiss the dialog.
        callback.onConfirm(unlockInfo)

    }

}
