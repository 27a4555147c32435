/*
 * Receives the SDK's favourites list and checks whether the activity's current drama is in it,
 * setting the activity's favor flag when it is; it then posts FavorRunnable so the favor state is
 * shown on the UI thread.
 */
package com.velvotor.cn.csj_dj.activity

import com.bytedance.djxdemo.utils.JsonFormat
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.velvotor.cn.utils.LogK

class DramaListCallback(val activity: SearchDramaDetailActivity) : IDJXService.IDJXCallback<List<DJXDrama>> {
    override fun onError(error: DJXError) {
        LogK.e("clearDramaHistory error code = ${error}")
    }

    override fun onSuccess(dataList: List<DJXDrama>?, others: DJXOthers?) {
        var content = JsonFormat.format(dataList)
        // The match is a text search in the formatted JSON for "id": followed by the drama id and
        // a comma, so it depends on that exact spacing; favor is only ever set to true here.
        if (content.contains("\"id\": ${activity.drama?.id},")) {
            activity.favor = true
            LogK.e("收藏列表中包含了这个短剧 所以应该显示是收藏的")
        }else{
            LogK.e("收藏列表中未包含这个短剧 所以应该显示是未收藏")
        }
        activity.runOnUiThread(FavorRunnable(this))

    }
}
