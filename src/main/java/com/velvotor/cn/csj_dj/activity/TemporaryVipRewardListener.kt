/*
 * After a successful reward, saves the current timestamp as USER_ISVIP_TEMPORARY_LAST_TIME, both
 * in shared preferences and in Constants. A failed reward changes nothing.
 */
package com.velvotor.cn.csj_dj.activity

import com.velvotor.cn.ad.taku.AdRewardUtils_Taku
import com.velvotor.cn.app.Constants
import com.velvotor.cn.app.YcApp
import com.velvotor.cn.utils.DateUtils
import com.velvotor.cn.utils.SpManager

object TemporaryVipRewardListener: AdRewardUtils_Taku.Listener {
    override fun success(s: Boolean, v: Double) {
        //更新最新视频免广时间在sp
        if (s) {
            val dateTime = DateUtils.timeStamp()
            val userTemporaryVipLastOptTime = java.lang.Long.parseLong(dateTime)
            val spEditor = SpManager.startWrite(YcApp.getContext(), Constants.SP_NAME)
            spEditor.putLong("USER_ISVIP_TEMPORARY_LAST_TIME", userTemporaryVipLastOptTime)
            // commit writes synchronously, so preferences hold the time before the in-memory copy
            // is updated.
            spEditor.commit()
            Constants.USER_ISVIP_TEMPORARY_LAST_TIME = userTemporaryVipLastOptTime
        }
    }

}
