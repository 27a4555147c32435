/*
 * Hosts the DJX SDK short-drama player widget in a fragment container and drives its unlock and ad
 * behaviour from Intent extras. onCreate takes the drama from the static outerDrama. Only when the
 * SDK has started does init run: it builds the widget through initWidget, attaches its fragment
 * and wires the index, seek, leave and gallery buttons. initWidget assembles a
 * DJXDramaDetailConfig whose unlock listener either confirms an ad unlock of lockSet episodes at
 * once or, for continuous unlocks, asks the user through showContinuesDialog; it can also load a
 * reward video as a custom ad. The companion fields outerDrama and enterFrom must be set before
 * the activity starts, because the widget is created only when a drama is present.
 */
package com.velvotor.cn.csj_dj.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXCustomView
import com.bytedance.sdk.djx.IDJXReportDelegate
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaAdCustomProvider
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.model.DJXUnlockModeType
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.velvotor.cn.R
import com.velvotor.cn.csj_dj.utils.DefaultAdListener
import com.velvotor.cn.csj_dj.utils.DefaultDramaListener
import com.velvotor.cn.utils.LogK
import java.util.Locale

class DramaDetailActivity : AppCompatActivity() {

    /**
     * Stays null when no drama was handed in or the SDK has not started; every use goes through a
     * safe call, and onDestroy releases it.
     */
    private var dpWidget: IDJXWidget? = null

    /**
     * Guards init so the fragment commit and the button listeners are set up at most once.
     */
    private var isInited = false

    /**
     * Reference to outerDrama taken in onCreate; initWidget and enterCustomReport read this field
     * rather than the companion one.
     */
    private var drama: DJXDrama? = null

    /**
     * Set by onRewardArrived and cleared before each custom ad, so onSkippedVideo can tell whether
     * a negative verification still has to be sent.
     */
    private var isRewardArrived = false

    /**
     * Resolved on first access, which happens in onCreate after setContentView; touching it before
     * the layout is set would find no view.
     */
    private val blockView: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.block_view)
    }

    /**
     * Episode count passed to DJXDramaDetailConfig.obtain together with adMode; 5 when the extra
     * is absent.
     */
    private val freeSet by lazy {
        intent.getIntExtra("key_drama_free_set", 5)
    }

    /**
     * Episodes granted per unlock, 2 by default; internal so the click handlers in this package
     * build unlock info with the same count.
     */
    internal val lockSet by lazy {
        intent.getIntExtra("key_drama_lock_set", 2)
    }

    /**
     * The extra is in seconds and the widget receives milliseconds, so an extra of 12 becomes
     * 12000.
     */
    private val playDuration by lazy {
        intent.getIntExtra("key_drama_play_duration", 0) * 1000
    }

    private val enableInfiniteScroll by lazy {
        intent.getBooleanExtra("key_drama_enable_infinity", true)
    }

    internal val enableContinuesUnlock by lazy {
        intent.getBooleanExtra("key_drama_enable_continues_unlock", false)
    }

    private val enableCustomReport by lazy {
        intent.getBooleanExtra("key_custom_report_page", false)
    }

    /**
     * Falls back to MODE_COMMON when the extra is missing or is not a DJXDramaUnlockAdMode.
     */
    private val adMode by lazy {
        intent.getSerializableExtra("key_drama_ad_mode") as? DJXDramaUnlockAdMode
            ?: DJXDramaUnlockAdMode.MODE_COMMON
    }

    /**
     * -1 when not supplied; it is handed to the widget as a string, so the SDK then receives "-1".
     */
    private val fromGid by lazy {
        intent.getLongExtra("from_gid", -1)
    }

    private val insertDrawAd by lazy {
        intent.getBooleanExtra("key_drama_insert_draw_ad", false)
    }

    /**
     * Comma-separated positions such as "3,7"; toNumberList parses them when the SDK asks for draw
     * ad positions.
     */
    private val insertDrawAdConfigStr by lazy {
        intent.getStringExtra("key_drama_insert_draw_ad_config")
    }

    private val adPositions = mutableListOf<Int>()

    /**
     * blockView is made clickable so it swallows touches while shown; it starts hidden and is
     * hidden again when an unlock flow ends without error. If the SDK has not started, init is
     * skipped in this call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.drama_activity_detail)
        blockView.isClickable = true
        blockView.visibility = View.GONE
        drama = outerDrama
        if (DJXSdk.isStartSuccess()) {
            init()
        }
    }

    /**
     * Commits the widget fragment into fl_container and wires the controls; when initWidget
     * produced no widget the buttons get no listeners, yet isInited still becomes true.
     */
    private fun init() {
        if (isInited) return
        initWidget()
        dpWidget?.let { widget ->
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, widget.fragment).commit()
            findViewById<Button>(R.id.btn_go).setOnClickListener {
                val editText = findViewById<EditText>(R.id.et_drama_index)
                // Empty or non-numeric input returns from the click without touching the widget.
                val index = editText.editableText.toString().toIntOrNull() ?: return@setOnClickListener
                widget.setCurrentDramaIndex(index)
            }
            findViewById<Button>(R.id.btn_go_msec).setOnClickListener {
                val editText = findViewById<EditText>(R.id.et_drama_msec)
                // Parsed as a Long, so input "1500" calls seekTo(1500L); anything unparsable is
                // ignored.
                val msec = editText.text.toString().toLongOrNull() ?: return@setOnClickListener
                widget.seekTo(msec)
            }
            findViewById<Button>(R.id.btn_leave).setOnClickListener {
                finish()
            }
            findViewById<Button>(R.id.btn_open_drama_gallery).setOnClickListener {
                widget.openDramaGallery()
            }
        }
        isInited = true
    }

    private fun initWidget() {
        // Unlock listener the SDK drives for locked episodes: unlockFlowStart decides how to
        // confirm, showCustomAd plays a reward video and reports the result, and unlockFlowEnd
        // reacts to the outcome.
        val adUnlockListener = object : IDJXDramaUnlockListener {
            override fun unlockFlowStart(
                drama: DJXDrama,
                unlockListener: IDJXDramaUnlockListener.UnlockCallback,
                extraInfo: Map<String, Any>?
            ) {
                // The dialog path is taken only when continuous unlock is enabled and the SDK's
                // is_continuity_unlock flag is exactly true; anything else, including a null
                // extraInfo, falls through to an immediate ad unlock.
                if (enableContinuesUnlock) {
                    val isContinuity = extraInfo?.get("is_continuity_unlock") == true
                    if (isContinuity) {
                        // The dialog answers the callback from its own buttons, so this return
                        // keeps the callback from being confirmed a second time below.
                        showContinuesDialog(
                            this@DramaDetailActivity,
                            lockSet,
                            drama,
                            unlockListener,
                            extraInfo,
                            drama.index,
                            extraInfo?.get("first_unlock_index") as? Int
                        )
                        return
                    }
                }
                // Confirms lockSet episodes by ad with the fourth argument true, without asking
                // the user.
                unlockListener.onConfirm(
                    DJXDramaUnlockInfo(
                        drama.id,
                        lockSet,
                        DJXDramaUnlockMethod.METHOD_AD,
                        true
                    )
                )
            }

            override fun unlockFlowEnd(
                drama: DJXDrama,
                errorStatus: IDJXDramaUnlockListener.UnlockErrorStatus?,
                extraInfo: Map<String, Any>?
            ) {
                LogK.d("unlockFlowEnd: $drama, code: $errorStatus, map: $extraInfo")
                // Only a flow that ends with a null errorStatus hides blockView; on an error its
                // visibility is left as it was.
                if (errorStatus == null) {
                    blockView.visibility = View.GONE
                }
            }

            override fun showCustomAd(
                drama: DJXDrama,
                customAdCallback: IDJXDramaUnlockListener.CustomAdCallback
            ) {
                // Cleared for each ad, so a reward recorded during an earlier ad cannot suppress
                // the skip report below.
                isRewardArrived = false
                // 加载激励视频作为自定义广告展示
                val mAdNative = TTAdSdk.getAdManager().createAdNative(this@DramaDetailActivity)
                val adSlot = AdSlot.Builder()
                    .setCodeId("YOUR_REWARD_AD_CODE_ID")
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .build()
                // A load failure is reported through customAdCallback.onError; a successful load
                // with a null ad reports nothing and shows nothing.
                mAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                    override fun onError(code: Int, message: String?) {
                        customAdCallback.onError()
                    }

                    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                        if (ad != null) {
                            ad.setRewardAdInteractionListener(object :
                                TTRewardVideoAd.RewardAdInteractionListener {
                                override fun onAdShow() {
                                    Toast.makeText(
                                        this@DramaDetailActivity, "自定义广告展示", Toast.LENGTH_LONG
                                    ).show()
                                    // Tells the SDK the custom ad is on screen, so it can go on to
                                    // wait for the reward verification.
                                    customAdCallback.onShow("")
                                }

                                override fun onAdVideoBarClick() {
                                }

                                override fun onAdClose() {
                                }

                                override fun onVideoComplete() {
                                }

                                override fun onVideoError() {
                                    customAdCallback.onRewardVerify(
                                        DJXRewardAdResult(true)
                                    )
                                }

                                override fun onRewardArrived(
                                    isRewardValid: Boolean,
                                    rewardType: Int,
                                    extraInfo: Bundle
                                ) {
                                    // Forwards the reward validity and records it, so a skip after
                                    // a valid reward does not also report a failure.
                                    val result = DJXRewardAdResult(isRewardValid)
                                    isRewardArrived = isRewardValid
                                    customAdCallback.onRewardVerify(result)
                                }

                                override fun onRewardVerify(
                                    rewardVerify: Boolean,
                                    rewardAmount: Int,
                                    rewardName: String,
                                    errorCode: Int,
                                    errorMsg: String
                                ) {
                                }

                                override fun onSkippedVideo() {
                                    // A skip before any valid reward reports a failed
                                    // verification; a skip after one sends nothing more.
                                    if (!isRewardArrived)
                                        customAdCallback.onRewardVerify(
                                            DJXRewardAdResult(false)
                                        )
                                }
                            })
                            ad.showRewardVideoAd(this@DramaDetailActivity)
                        }
                    }

                    override fun onRewardVideoCached() {
                    }

                    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {

                    }
                })
            }

        }
        // freeSet and adMode come from the Intent. Every hide flag below defaults to false except
        // hideCellularToast, which defaults to true.
        val configBuilder = DJXDramaDetailConfig.obtain(
            adMode,
            freeSet,
            adUnlockListener,
        )
        configBuilder.infiniteScrollEnabled(enableInfiniteScroll)
        configBuilder.listener(DefaultDramaListener(dramaDetailListener))
        configBuilder.adListener(DefaultAdListener())

        configBuilder.hideLikeButton(
            intent.getBooleanExtra(
                "key_drama_hide_like_button", false
            )
        )
        configBuilder.hideFavorButton(
            intent.getBooleanExtra(
                "key_drama_hide_favor_button", false
            )
        )
        configBuilder.hideRewardDialog(
            intent.getBooleanExtra(
                "key_drama_hide_reward_dialog", false
            )
        )
        configBuilder.hideBack(
            intent.getBooleanExtra(
                "key_drama_hide_back", false
            ), null
        )
        configBuilder.hideTopInfo(
            intent.getBooleanExtra(
                "key_drama_hide_top_info", false
            )
        )
        configBuilder.hideBottomInfo(
            intent.getBooleanExtra(
                "key_drama_hide_bottom_info", false
            )
        )
        configBuilder.hideMore(
            intent.getBooleanExtra(
                "key_drama_hide_more", false
            )
        )
        configBuilder.hideCellularToast(
            intent.getBooleanExtra(
                "key_drama_hide_cellular_toast", true
            )
        )
        // These margin and offset extras default to -1 when the Intent does not carry them.
        configBuilder.setScriptTipsTopMargin(
            intent.getIntExtra(
                "key_drama_script_top_margin", -1
            )
        )
        configBuilder.setIcpTipsBottomMargin(
            intent.getIntExtra(
                "key_drama_icp_bottom_margin", -1
            )
        )
        configBuilder.setTopOffset(
            intent.getIntExtra(
                "key_drama_top_offset", -1
            )
        )
        configBuilder.setBottomOffset(
            intent.getIntExtra(
                "key_drama_bottom_offset", -1
            )
        )
        // The SDK's report entry is routed to enterCustomReport, which opens
        // DramaCustomReportActivity.
        if (enableCustomReport) {
            configBuilder.setCustomReport(object : IDJXReportDelegate {
                override fun onEnter(context: Context, groupId: Long) {
                    this@DramaDetailActivity.enterCustomReport(context, groupId)
                }
            })
        }

        // The positions come from insertDrawAdConfigStr: a missing string yields null and an empty
        // one an empty list. Each getDetailAdDrawView call returns a new DramaDrawAdView.
        if (insertDrawAd) {
            configBuilder.adCustomProvider(object : IDJXDramaAdCustomProvider {
                override fun getDetailDrawAdPositions(): List<Int>? {
                    return insertDrawAdConfigStr?.toNumberList()
                }

                override fun getDetailAdDrawView(): IDJXCustomView? {
                    return DramaDrawAdView(this@DramaDetailActivity)
                }

            })
        }

        // Without a drama, dpWidget stays null and init attaches nothing. Otherwise the widget
        // starts at drama.index and playDuration, and carries fromGid and the static enterFrom.
        drama?.let { drama ->
            dpWidget = DJXSdk.factory().createDramaDetail(
                DJXWidgetDramaDetailParams.obtain(
                    drama.id, drama.index, configBuilder
                ).currentDuration(playDuration).fromGid(fromGid.toString()).from(enterFrom)
            )
        }
    }

    /**
     * Lazy, so it is built on its first read, when initWidget wraps it in DefaultDramaListener.
     */
    private val dramaDetailListener by lazy {
        object : IDJXDramaListener() {
            override fun createCustomView(parent: ViewGroup?, map: Map<String, Any>?): View? {
                // When the key_drama_insert_custom_view extra is true, a centred title overlay
                // replaces the default view; a null parent or map then gives no view at all rather
                // than the default one.
                if (intent.getBooleanExtra("key_drama_insert_custom_view", false)) {
                    if (parent != null && map != null) {
                        Log.d(TAG, "createCustomView: map=$map")
                        val textView = TextView(parent.context).apply {
                            text = (map["title"]?.toString() ?: "")
                            setTextColor(Color.parseColor("#f1f1f1"))
                            textSize = 20f
                            layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                // The margin value is in pixels, because layout margins are set in
                                // pixels.
                                topMargin = 300
                                gravity = Gravity.CENTER_HORIZONTAL
                            }
                        }
                        val frameLayout = FrameLayout(parent.context).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            addView(textView)
                        }
                        LogK.e("1111111111111111111333")
                        return frameLayout
                    }
                    return null
                }
                return super.createCustomView(parent, map)
            }
        }
    }

    /**
     * Shows a dialog that states the range just unlocked; for example, currentIndex 3 with lockSet
     * 2 gives 3 and 4. The positive button confirms a further lockSet-episode ad unlock in
     * UNLOCKTYPE_CONTINUES mode and names startIndex in its label. The negative button confirms
     * with the sixth argument true and no mode, then cancels the dialog. When startIndex is null,
     * no dialog is shown and the callback is not called.
     */
    internal fun showContinuesDialog(
        context: Activity,
        lockSet: Int,
        drama: DJXDrama,
        unlockCallback: IDJXDramaUnlockListener.UnlockCallback,
        extraInfo: Map<String, Any>?,
        currentIndex: Int,
        startIndex: Int?,
    ) {
        val builder = AlertDialog.Builder(context)
        val message = if (lockSet == 1) {
            String.format(
                Locale.getDefault(), "您已解锁第%d集", currentIndex, currentIndex + lockSet - 1
            )
        } else {
            String.format(
                Locale.getDefault(),
                "您已解锁第%d-%d集",
                currentIndex,
                currentIndex + lockSet - 1
            )
        }
        startIndex?.let {
            val confirmText = if (lockSet == 1) {
                String.format(
                    Locale.getDefault(), "再解锁第%d集", startIndex, startIndex + lockSet - 1
                )
            } else {
                String.format(
                    Locale.getDefault(), "再解锁%d-%d集", startIndex, startIndex + lockSet - 1
                )
            }
            // Not cancelable, so the dialog closes only through one of its two buttons, and each
            // button answers the unlock callback.
            builder.setMessage(message).setCancelable(false).setPositiveButton(confirmText) { _, _ ->
                unlockCallback.onConfirm(
                    DJXDramaUnlockInfo(
                        drama.id,
                        lockSet,
                        DJXDramaUnlockMethod.METHOD_AD,
                        false,
                        null,
                        false,
                        DJXUnlockModeType.UNLOCKTYPE_CONTINUES
                    )
                )
            }.setNegativeButton("关闭弹窗") { dialog, _ ->
                unlockCallback.onConfirm(
                    DJXDramaUnlockInfo(
                        drama.id,
                        lockSet,
                        DJXDramaUnlockMethod.METHOD_AD,
                        false,
                        null,
                        true
                    )
                )
                dialog.cancel()
            }
            val dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * dpWidget is null here when init never ran or no drama was given, and then nothing is
     * released.
     */
    override fun onDestroy() {
        super.onDestroy()
        dpWidget?.destroy()
    }

    /**
     * outerDrama is read in onCreate and enterFrom in initWidget, so both must be assigned before
     * the activity is started; they are shared by every instance.
     */
    companion object {
        private const val TAG = "DramaDetailActivity"

        var outerDrama: DJXDrama? = null

        var enterFrom: DJXWidgetDramaDetailParams.DJXDramaEnterFrom =
            DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
    }

    /**
     * Does nothing when no drama is loaded; otherwise starts the report screen with the group id
     * the SDK passes in.
     */
    private fun enterCustomReport(context: Context, groupId: Long) {
        drama?.let {
            val intent = Intent(context, DramaCustomReportActivity::class.java)
            intent.putExtra("drama_group_id", groupId)
            startActivity(intent)
        }
    }

    /**
     * Turns "3,7,12" into [3, 7, 12] and an empty string into an empty list; a part with spaces or
     * non-digits makes toInt throw NumberFormatException.
     */
    private fun String.toNumberList(): List<Int> {
        if (this.isEmpty()) {
            return emptyList()
        }
        val numbers = mutableListOf<Int>()
        val split = this.split(",")
        for (i in split) {
            numbers.add(i.toInt())
        }
        return numbers
    }

    /**
     * Custom view the SDK places at draw ad positions; only bindHolder builds anything, while the
     * other hooks just log.
     */
    class DramaDrawAdView(val ctx: Context) : IDJXCustomView {
        private var myListener: IDJXCustomView.IDJXNotifyListener? = null

        /**
         * The SDK hands over its listener here; the click handler built in bindHolder uses it to
         * ask for this item's removal.
         */
        override fun notifyListener(listener: IDJXCustomView.IDJXNotifyListener?) {
            this.myListener = listener
        }

        override fun createHolder(position: Int, index: Int) {
            LogK.d("DramaDrawAdView createHolder")
        }

        /**
         * Builds a new full-size LinearLayout with a vertically centred label on each call;
         * tapping the label calls notifyDelete only once a listener has been set.
         */
        override fun bindHolder(position: Int, index: Int): View? {
            LogK.d("DramaDrawAdView bindHolder")
            return TextView(ctx).apply {
                text = String.format("这是一个伪 Draw 广告")
                setTextColor(Color.BLACK)
                setOnClickListener { myListener?.notifyDelete() }
            }.let {
                LinearLayout(ctx).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    background = ctx.getDrawable(R.color.default_window_bg)
                    setVerticalGravity(Gravity.CENTER)
                    addView(it)
                }
            }
        }

        override fun selectHolder(position: Int, index: Int) {
            LogK.d("DramaDrawAdView selectHolder")
        }

        override fun onDestroy() {
            LogK.d("DramaDrawAdView onDestroy")
        }

    }

}
