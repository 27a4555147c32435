/*
 * Hosts a full-screen short-drama player built on the DJX SDK's drama detail widget, and lays its
 * own controls over it: episode text, favor toggle, speed and gallery buttons, a reward-ad entry
 * and a VIP purchase entry. onCreate sets up the window and runs init once, only if the SDK has
 * started; init builds the widget through initWidget and places its fragment in fl_container. The
 * unlock listener answers the SDK with DJXDramaUnlockInfo for single or continuous unlocks.
 * DramaDrawAdView fills draw-ad slots and, when one is selected, blocks manual swipes for three
 * seconds through the shared Constants.isScrollDisabled flag that dispatchTouchEvent reads.
 * Episode text is built by show_botton and shortened with an expand span by set_more, while
 * SpUtilAddSeconds counts watch time in step with playback and the lifecycle.
 */
package com.velvotor.cn.csj_dj.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.anythink.nativead.api.ATNativeView
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXCustomView
import com.bytedance.sdk.djx.IDJXReportDelegate
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaAdCustomProvider
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.model.DJXUnlockModeType
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.gyf.immersionbar.ImmersionBar
import com.velvotor.cn.R
import com.velvotor.cn.ad.ADUtils
import com.velvotor.cn.ad.taku.AdDrawUtils_Taku
import com.velvotor.cn.ad.taku.AdFeedUtilsBottom_Taku
import com.velvotor.cn.ad.taku.AdRewardUtils_Taku
import com.velvotor.cn.ad.taku.Taku_ID
import com.velvotor.cn.app.Constants
import com.velvotor.cn.app.YcApp
import com.velvotor.cn.app.utils.Internet
import com.velvotor.cn.csj_dj.utils.DefaultAdListener
import com.velvotor.cn.csj_dj.utils.DefaultDramaListener
import com.velvotor.cn.csj_dj.utils.SpUtilAddSeconds
import com.velvotor.cn.csj_dj.views.OpenGalleryDialog
import com.velvotor.cn.csj_dj.views.OpenSpeedDialog
import com.velvotor.cn.main.MainActivity
import com.velvotor.cn.main.mine.bean.LevelBean
import com.velvotor.cn.utils.LogK
import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Intent extras are read lazily, so each value is taken from the launching Intent the first time
 * it is used, which is during onCreate or later.
 */
class SearchDramaDetailActivity : AppCompatActivity(){
    private val blockView by lazy { findViewById<LinearLayout>(R.id.block_view) }
    private val freeSet by lazy { defaultFreeSet() }
    private val lockSet by lazy { defaultLockSet() }
    /**
     * The extra is given in seconds and converted to milliseconds for currentDuration; for
     * example, 30 becomes 30000. A missing extra gives 0.
     */
    private val playDuration by lazy { intent.getIntExtra("key_drama_play_duration", 0) * 1000 }
    private val enableInfiniteScroll by lazy {
        intent.getBooleanExtra(
            "key_drama_enable_infinity",
            true
        )
    }
    private val enableContinuesUnlock by lazy {
        intent.getBooleanExtra(
            "key_drama_enable_continues_unlock",
            false
        )
    }
    private val enableCustomReport by lazy {
        intent.getBooleanExtra(
            "key_custom_report_page",
            false
        )
    }
    /**
     * Falls back to MODE_COMMON when the extra is missing or is not a DJXDramaUnlockAdMode.
     */
    private val adMode by lazy {
        intent.getSerializableExtra("key_drama_ad_mode") as? DJXDramaUnlockAdMode
            ?: DJXDramaUnlockAdMode.MODE_COMMON
    }
    private val fromGid by lazy { intent.getLongExtra("from_gid", -1) }
    private val insertDrawAd by lazy { intent.getBooleanExtra("key_drama_insert_draw_ad", false) }
    private val insertDrawAdConfigStr by lazy { intent.getStringExtra("key_drama_insert_draw_ad_config") }
    private val dramaDetailListener by lazy { createDramaDetailListener(this) }
    var dpWidget: IDJXWidget? = null
    private var isInited = false
    private var isRewardArrived = false
    /**
     * This handler is created on the main thread with the activity and runs the delayed hide of
     * the overlay controls through timer_hide_button.
     */
    private val handler = android.os.Handler()
    val speed=1.0f
    /**
     * Both drama and pendingDrama take Constants.outerDrama when the activity is constructed.
     * onCreate copies pendingDrama into drama before the widget is built.
     */
    var drama: DJXDrama? = Constants.outerDrama
    private var pendingDrama: DJXDrama? = Constants.outerDrama
    private val adPositions: MutableList<Int> = ArrayList()
    var openGalleryDialog: OpenGalleryDialog? = null
    var openSpeedDialog: OpenSpeedDialog? = null
    companion object {
        private const val TAG = "DramaDetailActivity"
        /**
         * enterFrom is shared by every instance and is passed to the widget params through from(),
         * so callers must set it before starting this activity.
         */
        var outerDrama: DJXDrama? = Constants.outerDrama
        var enterFrom: DJXWidgetDramaDetailParams.DJXDramaEnterFrom =
            DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar is set up before super.onCreate and setContentView, so the layout draws
        // under a transparent bar with light icons.
        ImmersionBar.with(this)
            .transparentStatusBar() //透明状态栏
            .statusBarDarkFont(false) //状态栏字体颜色不使用暗色
            .init()
        super.onCreate(savedInstanceState)
        //把窗口设置为常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_drama_search_detail)
        blockView.isClickable = true
        blockView.visibility = View.GONE
        // initWidget reads drama. If it is null, no widget is created and the widget-dependent
        // buttons in init stay unwired.
        drama = pendingDrama
        // The player and its overlay are built only when the SDK reports a successful start.
        // Otherwise the page shows the layout without a player, but the VIP levels are still
        // loaded.
        if (DJXSdk.isStartSuccess()) {
            init()
            initCustomUi()
        }
        initVip()
    }

    /**
     * levelBeans is reset to an empty list before the request, so it is never null once this has
     * run. initVipListener receives the response.
     */
    private fun initVip() {
        levelBeans = ArrayList()
        Internet().vip_level(initVipListener(this))
    }

    /**
     * levelBean must be set before the VIP button can start a payment. While it is null, that
     * button's click does nothing.
     */
    var levelBeans: List<LevelBean.DataBean>? =null
    var levelBean: LevelBean.DataBean? = null
    /**
     * The gallery and speed listeners are built by helper factories that receive this activity.
     * The more button is a no-op while dpWidget is null.
     */
    private fun initCustomUi() {

        //菜单
        findViewById<ImageView>(R.id.iv_drama_more).setOnClickListener {
            dpWidget?.openMoreDialog()
        }
        findViewById<TextView>(R.id.tv_gallery).setOnClickListener (galleryClickListener(this))
        findViewById<TextView>(R.id.tv_speed).setOnClickListener (speedClickListener(this))
    }

    /**
     * Guarded by isInited because the fragment transaction and the listener setup must happen only
     * once per activity.
     */
    private fun init() {
        //防止重复运行init()函数
        if (isInited) {
            return
        }

        //创建组件实例
        initWidget()
        // dpWidget stays null when there was no drama. In that case no fragment is committed and
        // the go, leave and gallery buttons get no listener.
        val widget = dpWidget
        if (widget != null) {
            //显示组件
            supportFragmentManager.beginTransaction().replace(R.id.fl_container, widget.fragment)
                .commit()
            //访问组件实例
            findViewById<Button>(R.id.btn_go).setOnClickListener(goClickListener(widget,this))
            findViewById<Button>(R.id.btn_go_msec).setOnClickListener(goMsecClickListener(widget,this))
            findViewById<Button>(R.id.btn_leave).setOnClickListener {
                finish()
            }

            findViewById<Button>(R.id.btn_open_drama_gallery).setOnClickListener(openGalleryClickListener(widget))
        }
        isInited = true

        //激励广告
        findViewById<TextView>(R.id.tv_look_reward).setOnClickListener{
            // The reward ad is shown on every tap; what happens on reward is decided by
            // rewardAdListener.
            AdRewardUtils_Taku().show(this,Taku_ID.inspirit_id,rewardAdListener())
        }
        //跳转到VIP页
        findViewById<TextView>(R.id.tv_go_open_vip).setOnClickListener{
            // With no user id, the user is sent to MainActivity with position 4 and this page
            // closes. With an id, the price and privilege of the selected level go to the Alipay
            // request.
            if(TextUtils.isEmpty(Constants.uuid)){
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("position", 4)
                startActivity(intent)
                finish()
            }else{
                val bean = levelBean ?: return@setOnClickListener
                val vipprice = bean.price
                val privilege = bean.privilege
                Internet().aliPay(0, "" + vipprice, privilege, this, aliPayListener())
            }
        }
        //返回
        findViewById<ImageView>(R.id.iv_back).setOnClickListener{
            finish()
        }
    }


    private var hideLikeAndFavorButton = false

    var drama_map : Map<String, Any?>? =null
    var float_speed=1.0f
    /**
     * The config must be fully set before createDramaDetail below, because the widget is created
     * from it once.
     */
    private fun initWidget() {
        LogK.e("adMode="+adMode)
        val config = DJXDramaDetailConfig.obtain(adMode, freeSet, object : IDJXDramaUnlockListener {
            override fun unlockFlowStart(
                curDrama: DJXDrama,
                unlockCallback: IDJXDramaUnlockListener.UnlockCallback,
                extraMap: Map<String, Any>?
            ) {
                // The continuous dialog is used only when the intent enables it and the SDK marks
                // this unlock with is_continuity_unlock = true. Every other case confirms at once
                // with lockSet episodes unlocked by ad.
                if (enableContinuesUnlock && extraMap?.get("is_continuity_unlock") as? Boolean == true) { //是否连续解锁
                    showContinuesDialog(this@SearchDramaDetailActivity, //context
                        lockSet, //连续解锁集数
                        curDrama, //当前短剧信息
                        unlockCallback, //解锁回调
                        extraMap, //额外信息字典
                        curDrama.index, //解锁起始集
                        extraMap?.get("first_unlock_index") as? Int) //连续解锁起始集
                } else { //单集解锁
                    //开始解锁流程
                    LogK.e("lockSet="+lockSet )
                    // Confirming here tells the SDK to run its ad-based unlock for lockSet
                    // episodes starting at the current one, with no dialog shown.
                    unlockCallback.onConfirm(
                        DJXDramaUnlockInfo(
                            curDrama.id,
                            lockSet,
                            DJXDramaUnlockMethod.METHOD_AD,
                            false,
                            null,
                            false,
                            DJXUnlockModeType.UNLOCKTYPE_DEFAULT
                        )
                    )
                }
            }

            override fun unlockFlowEnd(
                curDrama: DJXDrama,
                code: IDJXDramaUnlockListener.UnlockErrorStatus?,
                extraMap: Map<String, Any>?
            ) {
                LogK.d("unlockFlowEnd: $curDrama, code: $code, map: $extraMap")
                // A null status is treated as success: blockView is hidden again. On any error
                // status blockView keeps its current visibility.
                if (code == null) {
                    blockView.visibility = View.GONE
                }
            }

            override fun showCustomAd(
                drama: DJXDrama,
                customListener: IDJXDramaUnlockListener.CustomAdCallback
            ) {
                // Reports the custom ad as shown and the reward as verified straight away, so a
                // custom-ad unlock succeeds without anything being displayed.
                customListener.onShow("")
                customListener.onRewardVerify(DJXRewardAdResult(true))
            }
        })
        //设置观看过程中是否无限滑动。
        config.infiniteScrollEnabled(enableInfiniteScroll)

        //监听组件行为。
        config.listener(DefaultDramaListener(dramaDetailListener))
        config.adListener(DefaultAdListener())
        config.hideLikeButton(true)
        config.hideFavorButton(true)
        //false：显示提醒弹窗，true：不显示
        config.hideRewardDialog(intent.getBooleanExtra("key_drama_hide_reward_dialog", false))
        config.hideBack(true, null)
        config.hideTopInfo(true)
        config.hideBottomInfo(true)
        //隐藏更多按钮
        config.hideMore(true)
        //关闭非WIFI网络弹窗
        config.hideCellularToast(true)
        // These margins and offsets come as string extras. A missing extra falls back to -1 (the
        // bottom offset to 5), and a non-numeric string throws NumberFormatException.
        config.setScriptTipsTopMargin(intent.getStringExtra("key_drama_script_top_margin")?.toInt() ?: -1)
        config.setIcpTipsBottomMargin(intent.getStringExtra("key_drama_icp_bottom_margin")?.toInt() ?: -1)
        config.setTopOffset(intent.getStringExtra("key_drama_top_offset")?.toInt() ?: -1)
        config.setBottomOffset(intent.getStringExtra("key_drama_bottom_offset")?.toInt() ?: 5)

        if (enableCustomReport) { //是否启用点播类上报。
            config.setCustomReport(object : IDJXReportDelegate {
                override fun onEnter(context: Context, gid: Long) {
                    enterCustomReport(context, gid)
                }
            })
        }

        // The custom draw-ad provider is installed only when key_drama_insert_draw_ad is false.
        if (!insertDrawAd) {
            LogK.e("!insertDrawAd="+ !insertDrawAd)
            config.adCustomProvider(object : IDJXDramaAdCustomProvider {
                override fun getDetailDrawAdPositions(): List<Int>? {
                    // Positions come from a comma-separated string such as "2,6,10" and go to the
                    // SDK as [2, 6, 10]. A missing string returns null.
                    return insertDrawAdConfigStr?.let { toNumberList(it) }
                }

                override fun getDetailAdDrawView(): IDJXCustomView? {
                    LogK.e("YcApp.getInstances().vip="+YcApp.getInstances().vip)
                    // No custom view is given to VIP users or when ADUtils.draw is off. Otherwise
                    // each slot gets a new DramaDrawAdView.
                    if(YcApp.getInstances().vip||!ADUtils.draw){
                        return null
                    }else{
                        return DramaDrawAdView(this@SearchDramaDetailActivity)
                    }
                }
            })
        }

        val currentDrama = drama

        // The widget starts at the drama's saved index and at playDuration milliseconds into it,
        // and fromGid is passed as its decimal string (-1 when absent).
        if (currentDrama != null) {
            //创建DJX短剧组件
            dpWidget = DJXSdk.factory().createDramaDetail(
                DJXWidgetDramaDetailParams.obtain(currentDrama.id, currentDrama.index, config)
                    .currentDuration(playDuration)
                    .fromGid(fromGid.toString())
                    .from(enterFrom)
            )
        }
        //查询收藏列表是否存在已经收藏的当前短剧合集
        if(!hideLikeAndFavorButton) {
            // Runs while hideLikeAndFavorButton is false. favorListCallback receives the list to
            // find out whether the current drama is already favored.
            DJXSdk.service().getFavorList(0, 0, favorListCallback(this))
        }
    }


    //设置"是否收藏"图标颜色
    var favor :Boolean?=false
    /**
     * Redraws the favor icon and label from favor, then installs the tap handler again.
     */
    fun setFavor(){
        if(favor==true){
            findViewById<ImageView>(R.id.ic_favor).setImageDrawable(
                getDrawable(R.mipmap.ic_favor_checked))
            findViewById<TextView>(R.id.tv_favor).setText("已收藏")
        }else{
            findViewById<ImageView>(R.id.ic_favor).setImageDrawable(
                getDrawable(R.mipmap.ic_favor_check))
            findViewById<TextView>(R.id.tv_favor).setText("收藏")
        }
        //收藏
        findViewById<ImageView>(R.id.ic_favor).setOnClickListener{
            // The icon is switched before the request returns, but favor itself changes only in
            // userActionCallback, so the next tap decides its action from the last confirmed
            // value.
            if(favor==false){
                findViewById<ImageView>(R.id.ic_favor).setImageDrawable(
                    getDrawable(R.mipmap.ic_favor_checked)
                )
                findViewById<TextView>(R.id.tv_favor).setText("已收藏")
                // No request is sent while drama is null. The `favor != null` check only matters
                // if favor is ever assigned null.
                if (drama != null && favor!=null) {
                    DJXSdk.service().favorDrama(drama!!.id, true, userActionCallback("favor", true))
                }
            } else {
                findViewById<ImageView>(R.id.ic_favor).setImageDrawable(
                    getDrawable(R.mipmap.ic_favor_check))
                findViewById<TextView>(R.id.tv_favor).setText("收藏")
                if (drama != null && favor!=null) {
                    DJXSdk.service().favorDrama(drama!!.id, false, userActionCallback("cancel_favor", false))
                }
            }
        }
    }
    /**
     * favor changes only on success. On error favor keeps the old value and the icon is redrawn
     * from it.
     */
    private fun userActionCallback(action: String, isAction: Boolean): IDJXService.IDJXCallback<Any> {
        return object : IDJXService.IDJXCallback<Any> {
            override fun onSuccess(data: Any?, others: DJXOthers?) {
                if (isAction) {
                    favor=true
                } else {
                    favor=false
                }
            }

            override fun onError(error: DJXError) {
                runOnUiThread { setFavor() }
            }
        }
    }

    /**
     * The dialog is not cancelable, so the user has to press one of its two buttons. That way the
     * SDK callback always gets either onConfirm or onCancel.
     */
    private fun showContinuesDialog(
        activity: Activity,
        unlockCount: Int, //连续解锁
        drama: DJXDrama, //短剧
        unlockListenercallback: IDJXDramaUnlockListener.UnlockCallback, //弹窗回调，
        extraMap: Map<String, Any>?, //额外信息
        currIndex: Int, //当前索引
        continueIt: Int?, //连续解锁起始索引
    ) {
        val builder = AlertDialog.Builder(activity)
        val finalI = unlockCount

        // With unlockCount 3 and currIndex 5 the title reads "您已解锁第5-7集". With a count of 1 only
        // the first argument is used by the single %d.
        val title = when (finalI) {
            1 -> String.format(
                Locale.getDefault(),
                "您已解锁第%d集",
                currIndex,
                currIndex + finalI - 1
            )

            else -> String.format(
                Locale.getDefault(),
                "您已解锁第%d-%d集",
                currIndex,
                currIndex + finalI - 1
            )
        }
        // When the SDK gives no first_unlock_index, the method returns here: no dialog is shown,
        // and unlockListenercallback gets neither onConfirm nor onCancel.
        val it = continueIt ?: return
        val earnTitle = when (finalI) {
            1 -> String.format(Locale.getDefault(), "再解锁第%d集", it, it + finalI - 1)
            else -> String.format(Locale.getDefault(), "再解锁%d-%d集", it, it + finalI - 1)
        }
        builder
            .setMessage(title)
            .setCancelable(false)
            .setPositiveButton(earnTitle) { dialog, _ ->
                unlockListenercallback.onConfirm(
                    DJXDramaUnlockInfo(
                        drama.id,
                        finalI,
                        DJXDramaUnlockMethod.METHOD_AD,
                        false,
                        null,
                        false,
                        DJXUnlockModeType.UNLOCKTYPE_DEFAULT
                    )
                )
                // The confirm button asks the SDK for finalI more episodes by ad, the same count
                // that was just unlocked.
                dialog.dismiss()
            }
            .setNegativeButton("关闭弹窗") { dialog, _ ->
                unlockListenercallback.onCancel()
                dialog.dismiss()
            }
        val dialog = builder.create()
        dialog.show()
    }

    // 观看时长：剧集播放时计时，播放结束、进入广告页或离开页面时暂停，回到页面时继续
    private var playing = false

    /**
     * The flag is kept so that onResume can restart counting only when an episode was playing
     * before the pause.
     */
    fun watching(playing: Boolean) {
        this.playing = playing
        if (playing) {
            SpUtilAddSeconds.startAddTime()
        } else {
            SpUtilAddSeconds.pauseAddTime()
        }
    }

    /**
     * Resuming restarts the watch-time counter only if playback was active, which matches the
     * pause in onPause.
     */
    override fun onResume() {
        super.onResume()
        if (playing) {
            SpUtilAddSeconds.startAddTime()
        }
    }

    /**
     * Counting is paused every time the page is left, whether or not an episode is playing.
     */
    override fun onPause() {
        super.onPause()
        SpUtilAddSeconds.pauseAddTime()
    }

    /**
     * The widget is destroyed here, the bottom feed ad is paused, and the scroll-text timer is
     * cancelled so its task stops running after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        dpWidget?.destroy()
        AdFeedUtilsBottom_Taku.pauseAd()
        if (timer != null) {
            timer!!.cancel()
        }
    }

    /**
     * Opens the custom report page for the group id the SDK passes in, and only while a drama is
     * loaded.
     */
    private fun enterCustomReport(context: Context, gid: Long) {
        if (drama != null) {
            startActivity(
                Intent(context, DramaCustomReportActivity::class.java)
                    .putExtra("drama_group_id", gid)
            )
        }
    }


    /**
     * Coordinates of the last ACTION_DOWN, stored as whole pixels, that dispatchTouchEvent
     * compares moves against while scrolling is blocked.
     */
    var mLastXIntercept = 0
    var mLastYIntercept = 0
    /**
     * An inner class, so it can reach the activity's setTextScroll and use it as the host for the
     * draw ad.
     */
    inner class DramaDrawAdView(val ctx: Context) : IDJXCustomView {
        private var myListener: IDJXCustomView.IDJXNotifyListener? = null
        override fun notifyListener(listener: IDJXCustomView.IDJXNotifyListener?) {
            myListener = listener
        }

        override fun createHolder(position: Int, type: Int) {
            LogK.e("DramaDrawAdView createHolder")
        }

        /**
         * Each bind builds a new view tree: a centred white prompt inside an ATNativeView, which
         * is filled with a draw ad for users who are neither no-ad nor VIP, all wrapped in a
         * full-size black LinearLayout.
         */
        override fun bindHolder(position: Int, type: Int): View? {
            LogK.e("DramaDrawAdView bindHolder")
            val textView = TextView(ctx).apply {
                text = "上滑继续观看短剧"
                setTextColor(Color.parseColor("#FFFFFF"))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
                setTypeface(Typeface.DEFAULT_BOLD)
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
                )
            }
            //广告容器
            val adContainer = ATNativeView(ctx)
            val layoutParams =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    addRule(
                        RelativeLayout.CENTER_IN_PARENT,
                        RelativeLayout.TRUE
                    )
                }
            adContainer.addView(textView)
            // The ad request is skipped for no-ad or VIP users, and the container then shows only
            // the prompt text.
            if(!Constants.USER_ISVIP_NO_AD&&!YcApp.getInstances().vipState){
                LogK.e("!!Constants.USER_ISVIP_NO_AD="+!Constants.USER_ISVIP_NO_AD+" !YcApp.getInstances().vipState="+!YcApp.getInstances().vipState)
                AdDrawUtils_Taku().show(this@SearchDramaDetailActivity,Taku_ID.draw_id,adContainer)
            }
            return LinearLayout(ctx).apply {
                this.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                background = ctx.getDrawable(R.color.black)
                setVerticalGravity(Gravity.CENTER)
                setHorizontalGravity(Gravity.CENTER)
                addView(adContainer)
            }
        }

        /**
         * Each ad view has its own handler, created on the thread that builds the view.
         */
        private val handler = Handler()
        /**
         * Selecting an ad slot is what starts the three-second swipe block.
         */
        override fun selectHolder(position: Int, index: Int) {
            LogK.e("DramaDrawAdView selectHolder")
            disableScrollTemporarily();
        }

        override fun onDestroy() {
            LogK.e("DramaDrawAdView onDestroy")
        }
        /**
         * showText is reset to false first so that setTextScroll passes its check and sets it back
         * to true. Each call posts another restore task, and these tasks are not removed when the
         * view is destroyed.
         */
        fun disableScrollTemporarily() {
            Constants.showText=false
            // 先禁用滚动
            Constants.isScrollDisabled=true

            // 3秒后恢复滚动
            handler.postDelayed(scrollRestoreRunnable(), 3000)
            // Runs right after scrolling is blocked, so the scroll-type text appears while the
            // block is active.
            setTextScroll()
        }
    }


    /**
     * While Constants.isScrollDisabled is set, this filters touches before any child sees them.
     * No-ad and VIP users always take the normal path.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if(Constants.USER_ISVIP_NO_AD||YcApp.getInstances().vipState){
            return super.dispatchTouchEvent(ev)
        }else{
            // Returning false without calling super keeps the event from reaching the player, so
            // the swipe never starts.
            if (Constants.isScrollDisabled) {
                when (ev?.action) {
                    // The down event is recorded and delivered, so taps still begin normally.
                    MotionEvent.ACTION_DOWN -> {
                        mLastXIntercept = ev.x.toInt()
                        mLastYIntercept = ev.y.toInt()
                        return super.dispatchTouchEvent(ev)
                    }

                    // Deltas are measured from the last down point in pixels. For example, down at
                    // (100, 500) and a move to (102, 300) give deltaX 2 and deltaY -200.
                    MotionEvent.ACTION_MOVE -> {
                        val x = ev.x
                        val y = ev.y
                        val deltaX = x - mLastXIntercept
                        val deltaY = y - mLastYIntercept

                        // 根据滑动方向判断是否为手动滑动
                        if (deltaX > deltaY || deltaY > deltaX) {
                            // The test is true whenever the two deltas differ, so only moves with
                            // exactly equal deltas are passed on.
                            return false // 拦截手动滑动事件
                        }
                        return super.dispatchTouchEvent(ev)
                    }

                    MotionEvent.ACTION_UP -> return super.dispatchTouchEvent(ev)
                }
                // Any other action, such as CANCEL or a second pointer, is dropped while the block
                // is active.
                return false // 拦截其他事件
            }
            return super.dispatchTouchEvent(ev)
        }
    }


    var timer: Timer? = null
    var task: TimerTask? =null
    /**
     * Does nothing for no-ad or VIP users.
     */
    fun setTextScroll(){
        if(Constants.USER_ISVIP_NO_AD||YcApp.getInstances().vipState){

        }else{
            // showText acts as a once-per-block latch. The timer is created only while both timer
            // and task are null, and since neither is cleared in this class, at most one timer is
            // ever started per activity.
            if(!Constants.showText){
                Constants.showText=true
                // 如果已经存在定时器，则不重新创建
                if (task == null && timer == null) {
                    // The scroll-type text is made visible before the timer starts; textScrollTask
                    // then runs right away and again every 1000 ms on the Timer's own thread.
                    findViewById<TextView>(R.id.tv_scroll_type).visibility= View.VISIBLE
                    val text1 = findViewById<TextView>(R.id.tv_scroll_type).text.toString()
                    LogK.e("text1="+text1)
                    timer = Timer()
                    // 创建新的定时器任务
                    task = textScrollTask(this)
                    // 安排定时器任务，每隔1000毫秒执行一次
                    timer!!.schedule(task, 0, 1000)
                }
            }
        }
    }
    // 自定义Banner视图（FrameLayout作为容器）
    fun getBannerView(mContext: Context?): View? {
        // Returns a new, empty FrameLayout for a non-null context, and null otherwise.
        if (mContext != null) {
            val bannerView = FrameLayout(mContext)
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, // 宽度占满屏幕
                RelativeLayout.LayoutParams.WRAP_CONTENT // 高度自适应
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)   // 底部对齐
            }
            return bannerView
        }
        return null
    }

    // 解析以逗号分隔的字符串，返回整数列表
    private fun toNumberList(jsonStr: String): List<Int> {
        // Each comma-separated piece must be a plain integer: "1,5,9" gives [1, 5, 9], while "1,
        // 5" throws NumberFormatException because of the space.
        if (jsonStr.isEmpty()) {
            return emptyList()
        } else {
            return jsonStr.split(",").map { it.toInt() }
        }
    }

    /**
     * A single shared Runnable, so that removeCallbacks in timer_hide_button can cancel an earlier
     * hide that is still pending.
     */
    val runnable = Runnable {
        hide_botton()
    }

    /**
     * Restarts the countdown: any pending hide is removed first, so only the latest call takes
     * effect. For example, time 5 hides the controls after 5000 ms.
     */
    fun timer_hide_button(time:Int){
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, time*1000L) // 时间
    }
    /**
     * Hides every overlay control, including the back button, so only the player stays visible.
     */
    fun hide_botton(){
        findViewById<TextView>(R.id.tv_index).visibility= View.GONE
        findViewById<TextView>(R.id.tv_title).visibility= View.GONE
        findViewById<TextView>(R.id.tv_content).visibility= View.GONE
        findViewById<TextView>(R.id.tv_gallery).visibility= View.GONE
        findViewById<LinearLayout>(R.id.ll_favor).visibility= View.GONE
        findViewById<ImageView>(R.id.iv_drama_more).visibility= View.GONE
        findViewById<TextView>(R.id.tv_speed).visibility= View.GONE
        findViewById<ImageView>(R.id.iv_back).visibility= View.GONE

    }
    /**
     * Brings back the same controls that hide_botton hides, without changing their text.
     */
    fun timer_show_botton(){
        findViewById<ImageView>(R.id.iv_back).visibility= View.VISIBLE
        findViewById<TextView>(R.id.tv_index).visibility= View.VISIBLE
        findViewById<TextView>(R.id.tv_title).visibility= View.VISIBLE
        findViewById<TextView>(R.id.tv_content).visibility= View.VISIBLE
        findViewById<TextView>(R.id.tv_gallery).visibility= View.VISIBLE
        findViewById<ImageView>(R.id.iv_drama_more).visibility= View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_favor).visibility= View.VISIBLE
        findViewById<TextView>(R.id.tv_speed).visibility= View.VISIBLE
    }
    /**
     * Fills the episode label, title and description from the widget's data map, shows all overlay
     * controls, and shortens the description when it is wider than two lines.
     */
    fun show_botton(drama_map: Map<String, Any?>?){
        findViewById<TextView>(R.id.tv_gallery).visibility= View.VISIBLE
        var index :String=""
        var total :String=""
        var text :String=""
        var content:String=""
        var fl:Float=0.0f
        if (drama_map != null) {
            // The description text is assembled in map iteration order. With index 3, total 20 and
            // desc "abc" in that order, tv_content gets "第3集·全20集 | abc"; if desc comes before
            // total, the total part is missing from what tv_content shows.
            for ((key, value) in drama_map) {
                LogK.e("$key -> $value\n")
                if (key == "index") {
                    index = value.toString()
                    val t_s: String = "第" + index + "集"
                    text = t_s
                    val tvIndex = findViewById<TextView>(R.id.tv_index)
                    tvIndex?.text = t_s
                }
                if (key == "total") {
                    total = value.toString()
                    val t_s: String = "·全" + total + "集 | "
                    text += t_s
                }
                if (key == "title") {
                    val t_s: String = value.toString()
                    val tvTitle = findViewById<TextView>(R.id.tv_title)
                    tvTitle?.text = t_s
                }
                if (key == "desc") {
                    val t_s: String = value.toString()
                    text += t_s
                    LogK.e("content content =" + text)
                    val tvDesc = findViewById<TextView>(R.id.tv_content)
                    tvDesc?.setText(text)
                }
            }
        }
        // The controls are made visible even when the map is null; the labels then keep their
        // previous text.
        findViewById<ImageView>(R.id.iv_drama_more).visibility= View.VISIBLE
        findViewById<TextView>(R.id.tv_index).visibility= View.VISIBLE
        findViewById<TextView>(R.id.tv_title).visibility= View.VISIBLE
        findViewById<TextView>(R.id.tv_content).visibility= View.VISIBLE
        findViewById<ImageView>(R.id.iv_back).visibility= View.VISIBLE
        findViewById<TextView>(R.id.tv_speed).visibility= View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_favor).visibility= View.VISIBLE
        // 处理 TextView 的更多/折叠
        val tvContent : TextView = findViewById<TextView>(R.id.tv_content)
        // The budget is two lines of the view's current pixel width. If the view has not been laid
        // out, the width is 0 and the text is left as it is.
        val twoLineWidth = tvContent.width * 2
        // fl is the pixel width of the whole description on a single line, measured with the
        // view's own paint.
        fl = tvContent.paint.measureText(text)
        fl = fl + tvContent.paint.measureText(content)
        LogK.e("fl=" + fl + "  width=" + twoLineWidth)
        // Shortening happens only after layout (a width above 0) and only when the text is wider
        // than two lines.
        if (twoLineWidth > 0 && !(fl <= twoLineWidth)) {
            set_more(text,fl, twoLineWidth,text)
        }
    }
    /**
     * content and all_content receive the same text from show_botton. The cut point is estimated
     * from the average character width, not measured per character.
     */
    fun set_more(content: String,fl: Float, width:Int,all_content: String){
        val text1: String = all_content
        // 计算两行宽度内可容纳的字符数
        val maxLines = fl / width
        // maxLines is the number of two-line blocks the text fills. For example, with 120
        // characters, fl 1800 and width 1200, maxLines is 1.5 and fl1 is 80.
        var fl1 = content.length / maxLines
        LogK.e("fl1=$fl1")
        // Three characters are dropped to make room for the suffix, with 0 as the lower bound. In
        // the example, the cut is at index 77 and "...展开" is added.
        var s = text1.substring(0, (fl1.toInt() - 3).coerceAtLeast(0)) // 保证不超过两行
        // 处理 TextView 的更多/折叠
        val tvContent = findViewById<TextView>(R.id.tv_content)
        s += "...展开"
        LogK.e("s=$s")
        // 设置TextView文本
        tvContent?.text = s
        // 使用SpannableStringBuilder设置样式和点击事件
        val text = tvContent?.text ?: return
        val spannableStringBuilder = SpannableStringBuilder(text)

        // The span end of firstIndex + 2 covers the header up to and including "|", for example
        // "第3集·全20集 |". If " | " is missing, firstIndex is -1 and only the first character is
        // styled.
        val firstIndex = tvContent.text.toString().indexOf(" | ")
        val secondIndex = tvContent.text.toString().lastIndexOf("...展开")
        // 将要改变颜色的字符设置为白色
        spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, firstIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 将"...展开"设置为白色
        spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#FFFFFF")), secondIndex, tvContent.text.toString().length , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 将要加粗的字符设置为加粗
        spannableStringBuilder.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, firstIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(StyleSpan(android.graphics.Typeface.BOLD), secondIndex, tvContent.text.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 显示 spannable
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
        tvContent?.highlightColor = Color.TRANSPARENT
        // LinkMovementMethod, set above, is what makes this clickable span respond. The click is
        // handled by moreSpanClick with the full text, and the transparent highlight hides the
        // press colour.
        spannableStringBuilder.setSpan(
            moreSpanClick(this,content,all_content),
            secondIndex,
            tvContent.text.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The styled text replaces the plain shortened string set earlier, which was needed only
        // to compute the span indices.
        tvContent?.text = spannableStringBuilder
    }


}
