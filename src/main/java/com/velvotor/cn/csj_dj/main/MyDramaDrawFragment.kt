/*
 * Hosts a short-drama feed widget built by the DJX SDK inside a tab fragment and wires its detail
 * page, unlock flow, ads and watch-time counting. The widget is built by init only after the SDK
 * has started: either at once in onViewCreated or later when a successful DJXStartEvent arrives on
 * the bus. The isInited flag makes sure the widget is built once. initDrawWidget builds a detail
 * config and the feed params, and its enter delegate opens SearchDramaDetailActivity for a result,
 * where code 1001 switches MainActivity's pager to page 4. Lifecycle and visibility callbacks are
 * forwarded by hand to the widget's fragment and start or pause SpUtilAddSeconds.
 */
package com.velvotor.cn.csj_dj.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXPlaySpeedScope
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXDramaDetailDelegate
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaAdCustomProvider
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.model.DJXUnlockModeType
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import com.velvotor.cn.R
import com.velvotor.cn.app.Constants
import com.velvotor.cn.csj_dj.activity.DramaSearchActivity
import com.velvotor.cn.csj_dj.activity.SearchDramaDetailActivity
import com.velvotor.cn.csj_dj.bus.Bus
import com.velvotor.cn.csj_dj.bus.BusEvent
import com.velvotor.cn.csj_dj.bus.event.DJXStartEvent
import com.velvotor.cn.csj_dj.utils.DefaultAdListener
import com.velvotor.cn.csj_dj.utils.DefaultDramaListener
import com.velvotor.cn.csj_dj.utils.DefaultDrawListener
import com.velvotor.cn.csj_dj.utils.SpUtilAddSeconds
import com.velvotor.cn.main.MainActivity
import com.velvotor.cn.utils.LogK
import com.velvotor.cn.utils.TitleBarUtils

class MyDramaDrawFragment : Fragment() {

    /**
     * Stays null until initDrawWidget runs after SDK start, so every lifecycle method reaches it
     * through safe calls.
     */
    private var dpWidget: IDJXWidget? = null

    /**
     * Both the bus event and onViewCreated can call init; without this flag a second call would
     * build a new widget and replace the child fragment in fl_container.
     */
    private var isInited = false

    private val adMode: DJXDramaUnlockAdMode by lazy { DJXDramaUnlockAdMode.MODE_SPECIFIC }

    /**
     * Read by getDetailDrawAdPositions as comma-separated integers, for example "3,8" gives [3,
     * 8]; toInt throws on any item that is not a plain integer, spaces included.
     */
    private val insertDrawAdConfigStr: String by lazy { Constants.insertDrawAdConfigStr }

    /**
     * The view check matters because init calls requireView, which throws when the fragment has no
     * view.
     */
    private val listener: (BusEvent) -> Unit = { event ->
        if (event is DJXStartEvent) {
            if (event.isSuccess && view != null) {
                init()
            }
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is started; the cast assumes the host activity is MainActivity.
     */
    private val activityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            LogK.e("result.resultCode= " + result.resultCode)
            if (result.resultCode == 1001) {
                val mainActivity = activity as MainActivity
                mainActivity.changeViewPager(4)
            }
        }

    /**
     * Holds the last value given to setUserVisibleHint and starts false, so onResume starts no
     * timer until the pager marks this tab visible.
     */
    private var isVisible: Boolean? = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_main_drama, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        TitleBarUtils.hideTitle(true, activity)
        super.onViewCreated(view, savedInstanceState)

        // The listener is added before the start check, so an SDK start that finishes after the
        // check still reaches init through the bus.
        Bus.getInstance().addListener(listener)

        if (DJXSdk.isStartSuccess()) {
            init()
        }
    }

    /**
     * Shows the search bar, builds the widget and attaches its fragment as a child of this one; it
     * runs once, and setSpeedPlay is called only after the fragment is attached.
     */
    private fun init() {
        if (isInited) {
            return
        }
        // The search bar is revealed only here, so it stays hidden until the SDK has started;
        // tapping it opens DramaSearchActivity.
        val llSearch = requireView().findViewById<RelativeLayout>(R.id.ll_search)
        llSearch.visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.ll_search).setOnClickListener {

            val intent = Intent(activity, DramaSearchActivity::class.java)
            startActivity(intent)

        }

        initDrawWidget()
        val drawWidget = dpWidget
        if (drawWidget != null) {
            val drawFragment = drawWidget.fragment
            // commitAllowingStateLoss lets the transaction go through even when the bus event
            // arrives after this fragment's state was saved.
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_container, drawFragment)
                .commitAllowingStateLoss()
        }
        this.isInited = true

        dpWidget?.setSpeedPlay(3f, DJXPlaySpeedScope.DJX_VIDEO_SPEED_SCOPE_EPISODE)
    }

    /**
     * Builds the detail-page config first, because the feed params take it through detailConfig,
     * and then asks the SDK factory for the feed widget.
     */
    private fun initDrawWidget() {
        LogK.e("adMode=" + adMode)
        val dramaEnterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.SKIT_MIXED
        val config = DJXDramaDetailConfig.obtain(
            adMode,
            Constants.KEY_DRAMA_FREE_SET,
            object : IDJXDramaUnlockListener {
                override fun unlockFlowStart(
                    drama: DJXDrama,
                    callback: IDJXDramaUnlockListener.UnlockCallback,
                    map: Map<String, *>?
                ) {

                    // Each unlock flow is confirmed at once with this same info object, so the SDK
                    // gets its answer without any dialog in this app.
                    val dJXDramaUnlockInfo = DJXDramaUnlockInfo(
                        drama.id, //剧场Id
                        Constants.KEY_DRAMA_LOCK_SET,  //解锁的剧集号
                        DJXDramaUnlockMethod.METHOD_AD,
                        false,
                        null,
                        false,
                        DJXUnlockModeType.UNLOCKTYPE_DEFAULT //广告解锁类型
                    )
                    callback.onConfirm(dJXDramaUnlockInfo)
                }

                override fun unlockFlowEnd(
                    drama: DJXDrama,
                    errCode: IDJXDramaUnlockListener.UnlockErrorStatus,
                    map: Map<String, *>?
                ) {
                    LogK.d("unlockFlowEnd: $drama, code: $errCode, map: $map")
                }

                override fun showCustomAd(
                    drama: DJXDrama,
                    callback: IDJXDramaUnlockListener.CustomAdCallback
                ) {
                    // 不展示自定义激励广告，直接回调奖励验证成功
                    callback.onShow("")
                    callback.onRewardVerify(DJXRewardAdResult(true))
                }
            })

        // The config gets its drama listener and ad listener wrapped in the app's default listener
        // classes; using dramaDetailListener here creates its lazy object.
        config.infiniteScrollEnabled(false)
        config.listener(DefaultDramaListener(dramaDetailListener))
        config.adListener(DefaultAdListener())


        // 显示点赞和收藏按钮
        config.hideLikeButton(false)
        config.hideFavorButton(false)

        // 隐藏奖励弹窗
        config.hideRewardDialog(true)

        // 显示返回按钮
        config.hideBack(false, null)

        // 显示详情页顶部信息
        config.hideTopInfo(false)

        // 显示详情页底部信息
        config.hideBottomInfo(false)

        // 是否隐藏右侧更多区域
        config.hideMore(false)
        // The offsets below use -1 for every margin, as the comment above them says.
        config.hideCellularToast(true)

        // 偏移量设置为-1，表示使用默认值
        config.setScriptTipsTopMargin(-1)
        config.setIcpTipsBottomMargin(-1)
        config.setTopOffset(-1)
        config.setBottomOffset(-1)

        LogK.e("Constants.USER_ISVIP_NO_AD2222=" + Constants.USER_ISVIP_NO_AD)
        // The custom provider is registered only for users without the no-ad flag, so VIP users
        // get no ad positions from this fragment.
        if (!Constants.USER_ISVIP_NO_AD) {
            config.adCustomProvider(object : IDJXDramaAdCustomProvider {
                override fun getDetailDrawAdPositions(): List<Int> {
                    return insertDrawAdConfigStr.split(",").map { it.toInt() };
                }


                // Returning null means no custom banner view is supplied for the box ad.
                override fun getDrawBoxAdBannerView(): View? {
                    // 不使用自定义广告视图
                    return null
                }
            })
        }


        // 创建剧场信息流参数
        val drawParams = DJXWidgetDrawParams.obtain().adOffset(0)
            .drawContentType(1) // 流内容类型

            .drawChannelType(1) // 频道获取策略
            .hideLikeButton(true) // 是否隐藏喜欢按钮
            .hideChannelName(true) // 是否隐藏频道Tab
            .hideDramaInfo(false) // 是否隐藏剧名
            .hideDramaEnter(false) //是否影藏入口
            .dramaFree(Constants.KEY_DRAMA_FREE_SET)
            .topDramaId(-1)

            .hideClose(true, null)

            .hideLongClickSpeed(false) // 是否隐藏长按加速
            .detailConfig(config)
            .listener(DefaultDrawListener(drawListener))
            .adListener(DefaultAdListener(adListener))

            .setEnterDelegate(object : IDJXDramaDetailDelegate {
                //跳转剧场详情页面
                override fun onEnter(
                    context: Context?,
                    outerDrama: DJXDrama?,
                    enterSource: Int
                ) {
                    // The drama and enter source go to the detail page through static fields on
                    // SearchDramaDetailActivity and Constants, not through the intent.
                    SearchDramaDetailActivity.outerDrama = outerDrama
                    SearchDramaDetailActivity.enterFrom = dramaEnterFrom
                    Constants.outerDrama = outerDrama
                    val intent =
                        Intent(context, SearchDramaDetailActivity::class.java)
                    // The intent extras pass the same settings used in the config above: free
                    // episodes, ad mode, the no-ad flag and the ad position string.
                    intent.putExtra(
                        "key_drama_play_duration",
                        enterSource
                    )
                    // 隐藏奖励弹窗
                    intent.putExtra("key_drama_hide_reward_dialog", true)
                    // 隐藏流量提示弹窗
                    intent.putExtra("key_drama_hide_cellular_toast", true)
                    // 选取限时免费模式
                    intent.putExtra("key_drama_ad_mode", DJXDramaUnlockAdMode.MODE_SPECIFIC)
                    // 限时免费集数
                    intent.putExtra("key_drama_free_set", Constants.KEY_DRAMA_FREE_SET)
                    // 剧场详情页信息流插广告
                    intent.putExtra("key_drama_insert_draw_ad", Constants.USER_ISVIP_NO_AD)
                    intent.putExtra("key_drama_insert_draw_ad_config", Constants.insertDrawAdConfigStr)
                    intent.putExtra("isFavor_type", 1)


                    // Launching through activityResult is what lets a 1001 result from the detail
                    // page switch the main pager.
                    activityResult.launch(intent)
                }
            })
        dpWidget = DJXSdk.factory().createDraw(drawParams)
        // The widget fragment starts marked as not visible; setUserVisibleHint later passes it the
        // real visibility from the pager.
        dpWidget?.fragment?.userVisibleHint = false

    }

    /**
     * Lazy, so the object is built on first use in initDrawWidget rather than while the fragment
     * is constructed.
     */
    private val dramaDetailListener: IDJXDramaListener by lazy {
        object : IDJXDramaListener() {
            override fun createCustomView(container: ViewGroup?, map: Map<String, Any>?): View? {

                // Without a container there is no context to build views with, and without a map
                // there is no title, so no custom view is returned.
                if (container == null || map == null) {
                    return null
                }
                LogK.e("createCustomView: map=" + map)

                val textView = TextView(container.context)
                // A missing title gives an empty string, so the text view is still added.
                textView.text = map["title"]?.toString() ?: ""
                textView.setTextColor(Color.parseColor("#f1f1f1"))
                textView.textSize = 20f
                val layoutParamsg = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Layout margins are in raw pixels, so this top margin is 300 px whatever the
                    // screen density.
                    topMargin = 300
                    gravity = Gravity.CENTER_HORIZONTAL
                }
                textView.layoutParams = layoutParamsg
                val frameLayout = FrameLayout(container.context)

                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    500,
                )

                // This overrides the 500 passed to the constructor, so the frame ends up 300 px
                // tall and fills the container's width.
                layoutParams.height = 300

                frameLayout.layoutParams = layoutParams
                LogK.e("11111111111111111113")
                frameLayout.setBottom(50)
                frameLayout.addView(textView)
                return frameLayout


            }

            override fun onDramaGalleryShow(map: Map<String, Any>?) {
                LogK.e("onDramaGalleryShow 1111111111111111111111")
            }

            override fun onDramaGalleryClick(map: Map<String, Any>?) {
                super.onDramaGalleryClick(map)
            }

            override fun onDJXPageChange(position: Int, map: Map<String, Any>?) {
                LogK.e("map3=" + map)
                // Null maps are only logged; every non-null map goes on to the default handling in
                // super.
                if (map != null && !map.equals("{}")) {
                    super.onDJXPageChange(position, map)
                } else {
                    LogK.e("map.equals(\"{}\")")
                }
            }
        }
    }

    // 剧场信息流监听回调
    private val drawListener: IDJXDrawListener by lazy {
        object : IDJXDrawListener() {
            override fun onDJXPageChange(position: Int, map: Map<String, Any>?) {
                LogK.e("map4=" + map)
                // Same handling as the detail listener: a null map is logged, and any other map is
                // passed to super.
                if (map != null && !map.equals("{}")) {
                    super.onDJXPageChange(position, map)
                } else {
                    LogK.e("map.equals(\"{}\")")
                }
            }
        }
    }

    // 广告监听回调
    private val adListener: IDJXAdListener by lazy {
        object : IDJXAdListener() {
            /**
             * Calls super before logging, so the base handling runs for every ad request.
             */
            override fun onDJXAdRequest(map: Map<String, Any>?) {
                super.onDJXAdRequest(map)
                LogK.e("p0=" + map)
            }
        }
    }

    /**
     * Only logs; the tab switch for result 1001 is handled by the activityResult callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogK.e("result2.resultCode= " + resultCode + " requestCode=" + requestCode)

    }

    override fun onResume() {
        super.onResume()
        LogK.e("super.onResume1 isVisible=" + isVisible)

        // The host passes its resume on to the widget fragment itself; the timer starts only when
        // the last hint was visible and the widget exists.
        dpWidget?.fragment?.onResume()
        // 观看时长：信息流在前台播放时计时
        if (isVisible == true && dpWidget != null) {
            SpUtilAddSeconds.startAddTime()
        }
    }

    override fun onPause() {
        super.onPause()
        LogK.e("super.onPause1")
        dpWidget?.fragment?.onPause()
        // Pausing always stops the watch-time count, whatever the visibility state.
        SpUtilAddSeconds.pauseAddTime()
    }

    override fun onHiddenChanged(hidden: Boolean) {

        LogK.e("hidden=" + hidden)
        super.onHiddenChanged(hidden)
        // The hidden state is passed to the widget fragment, but the timer is not started or
        // paused here.
        dpWidget?.fragment?.onHiddenChanged(hidden)

    }

    /**
     * The pager can call this before the view exists; then dpWidget is still null, only isVisible
     * is stored, and the widget fragment gets no hint.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isVisible = isVisibleToUser
        LogK.e("isVisibleToUser=" + isVisibleToUser)
        // isVisible is read again in onResume (watch time). The hint itself goes on to the widget fragment.
        dpWidget?.fragment?.setUserVisibleHint(isVisibleToUser)
        // The timer starts here only when already resumed; otherwise onResume starts it later,
        // using the isVisible value stored above.
        if (isVisibleToUser && isResumed && dpWidget != null) {
            SpUtilAddSeconds.startAddTime()
        } else if (!isVisibleToUser) {
            SpUtilAddSeconds.pauseAddTime()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removed in onDestroy to match the addListener call in onViewCreated, so the bus no
        // longer calls init on this fragment.
        Bus.getInstance().removeListener(listener)
    }
}
