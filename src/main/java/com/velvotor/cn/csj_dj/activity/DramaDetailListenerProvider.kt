/*
 * Builds the listener that the drama widget reports to and passes each callback on to
 * SearchDramaDetailActivity. On a page change, the page map is saved in activity.drama_map and
 * then sets the layout. A null or empty map tears down the bottom feed ad and hides the bottom
 * controls. A filled map loads the ad for users without VIP or no-ad state and shows the controls.
 * Play, continue and over events toggle activity.watching and schedule the bottom button timers.
 */
package com.velvotor.cn.csj_dj.activity

import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.velvotor.cn.R
import com.velvotor.cn.ad.taku.AdFeedUtilsBottom_Taku
import com.velvotor.cn.ad.taku.Taku_ID
import com.velvotor.cn.app.Constants
import com.velvotor.cn.app.YcApp
import com.velvotor.cn.utils.LogK

/**
 * Each invocation returns a new listener bound to the same activity.
 */
class DramaDetailListenerProvider (private val activity: SearchDramaDetailActivity) : () -> IDJXDramaListener {
    override fun invoke(): IDJXDramaListener {
        return object : IDJXDramaListener() {
            override fun createCustomView(
                parent: ViewGroup?,
                map: Map<String, Any>?
            ): View? {
                // The overlay is opt-in per launch: without a true key_drama_insert_custom_view
                // extra, the base class's view is returned.
                val intent = activity.intent
                return if (intent.getBooleanExtra(
                        "key_drama_insert_custom_view",
                        false
                    )
                ) {
                    // The parent supplies the context and the map supplies the title, so if either
                    // is null no overlay is made.
                    if (parent == null || map == null) {
                        return null
                    }
                    Log.d(
                        "DramaDetailActivity",
                        "createCustomView: map=$map"
                    )
                    val customiseTextView = TextView(parent.context)
                    // A missing title key shows empty text rather than the word null.
                    customiseTextView.text = map["title"]?.toString() ?: ""
                    customiseTextView.setTextColor(Color.parseColor("#f1f1f1"))
                    customiseTextView.textSize = 40F
                    val layoutParams =
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                    // The margin is in pixels, so the text sits 300 px below the top of the
                    // full-size container.
                    layoutParams.topMargin = 300
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                    customiseTextView.layoutParams = layoutParams

                    val container = FrameLayout(parent.context)
                    container.layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    container.addView(customiseTextView)

                    LogK.e("1111111111111111111333333")

                    //返回自定义View
                    container
                } else {
                    super.createCustomView(parent, map)
                }
            }
            override fun onDJXPageChange(index: Int, map: MutableMap<String, Any>?) {
                super.onDJXPageChange(index, map)
                LogK.e("onDJXPageChange " + javaClass.name)
                map?.forEach(DramaPageLogger)
                // The map is stored before the branch so that a later gallery dialog sees this
                // page's map, even when it is null.
                activity.drama_map = map


                // A null map, or one with no entries (which prints as {}), counts as having no
                // page to show.
                if (map == null || "{}".equals(map) || map.isEmpty() || map.toString() == "{}") {
                    LogK.e("page 指定位置 map==null 2")
                    activity.watching(false)
                    AdFeedUtilsBottom_Taku.pauseAd()
                    AdFeedUtilsBottom_Taku.removeAd()
                    // skipped only for users on the no-ad flag without VIP state
                    if (!Constants.USER_ISVIP_NO_AD || YcApp.getInstances().vipState) {
                        val llVip = activity.findViewById<LinearLayout>(R.id.ll_vip)
                        llVip.visibility = View.VISIBLE
                        // Clearing ad_container here stops an old ad from staying on screen when
                        // ll_vip is shown instead.
                        activity.findViewById<FrameLayout>(R.id.ad_container)?.removeAllViews()
                    }
                    activity.hide_botton()
                }else{
                    //判断是否vip
                    if (!Constants.USER_ISVIP_NO_AD && !YcApp.getInstances().vipState) {
                        LogK.e("AdFeedUtils开始加载广告1")
                        // The ad loads only when both the no-ad flag and the VIP state are false;
                        // the views passed in are looked up by id on every page change.
                        AdFeedUtilsBottom_Taku().getAdView(
                            activity,
                            activity.findViewById(R.id.native_ad_view),
                            activity.findViewById(R.id.native_selfrender_view),
                            activity.findViewById(R.id.iv_close),
                            activity.findViewById(R.id.rl_at_view),
                            activity.findViewById(R.id.rl),
                            Taku_ID.skitInformation_id
                        )
                    }else{
                        // Users with VIP or no-ad state get the ad container hidden instead of an
                        // ad load.
                        LogK.e("ad_container.visibility = View.GONE")
                        val ad_container = activity.findViewById<FrameLayout>(R.id.ad_container)
                        ad_container.visibility = View.GONE
                    }
                    // ll_vip is hidden in both sub-cases because a page is present.
                    val llVip = activity.findViewById<LinearLayout>(R.id.ll_vip)
                    llVip.visibility = View.GONE
                    activity.show_botton(map)
                }
            }

            override fun onDJXVideoPlay(map: MutableMap<String, Any>?) {
                super.onDJXVideoPlay(map)
                // Playback start schedules hiding with 3, while continue and over pass 5 and first
                // show the bottom buttons.
                activity.watching(true)
                activity.timer_hide_button(3)
            }

            override fun onDJXVideoContinue(map: MutableMap<String, Any>?) {
                super.onDJXVideoContinue(map)
                activity.watching(true)
                activity.timer_show_botton()
                activity.timer_hide_button(5)
            }

            override fun onDJXVideoOver(map: MutableMap<String, Any>?) {
                super.onDJXVideoOver(map)
                activity.watching(false)
                activity.timer_show_botton()
                activity.timer_hide_button(5)
            }

            override fun onDramaGalleryShow(map: MutableMap<String, Any>?) {
                // Only logs; the base implementation is not called.
                LogK.e("onDramaGalleryShow 222222222222222222222222222222")
            }
        }
    }
}
