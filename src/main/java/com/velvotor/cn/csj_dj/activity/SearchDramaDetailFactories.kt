/*
 * Top-level factory functions that hand SearchDramaDetailActivity its listeners, tasks and
 * defaults. Each one delegates to a class or object of this package with the same role. Most pass
 * the activity (and sometimes the widget) through to what they create. The reward, pay and
 * scroll-restore factories return a named instance directly without constructing anything.
 */
package com.velvotor.cn.csj_dj.activity

import android.text.style.ClickableSpan
import android.view.View
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.velvotor.cn.ad.taku.AdRewardUtils_Taku
import com.velvotor.cn.app.utils.Internet
import java.util.TimerTask
import kotlin.jvm.internal.Ref

/*
 * The helpers SearchDramaDetailActivity builds, one factory each over the class of the same role
 * in this package.
 */

fun defaultFreeSet(): Int = FreeSetProvider()

fun defaultLockSet(): Int = LockSetProvider()

/**
 * Calls DramaDetailListenerProvider with the activity and then invokes the result, so the listener
 * is whatever that second call returns.
 */
fun createDramaDetailListener(activity: SearchDramaDetailActivity): IDJXDramaListener =
    DramaDetailListenerProvider(activity)()

fun initVipListener(activity: SearchDramaDetailActivity): Internet.Listener2 = InitVipListener(activity)

fun galleryClickListener(activity: SearchDramaDetailActivity): View.OnClickListener =
    GalleryDialogClickListener(activity)

fun speedClickListener(activity: SearchDramaDetailActivity): View.OnClickListener =
    SpeedDialogClickListener(activity)

fun goClickListener(widget: IDJXWidget, activity: SearchDramaDetailActivity): View.OnClickListener =
    DramaIndexClickListener(widget, activity)

fun goMsecClickListener(widget: IDJXWidget, activity: SearchDramaDetailActivity): View.OnClickListener =
    DramaMsecClickListener(widget, activity)

fun openGalleryClickListener(widget: IDJXWidget): View.OnClickListener = OpenDramaGalleryClickListener(widget)

/**
 * Returns TemporaryVipRewardListener itself, so every caller receives that same reference.
 */
fun rewardAdListener(): AdRewardUtils_Taku.Listener = TemporaryVipRewardListener

fun aliPayListener(): Internet.Listener2 = EmptySuccessListener

fun favorListCallback(activity: SearchDramaDetailActivity): IDJXService.IDJXCallback<List<DJXDrama>> =
    DramaListCallback(activity)

fun scrollRestoreRunnable(): Runnable = DisableScrollRunnable

/**
 * java.util.Timer refuses a TimerTask that was already scheduled or cancelled, so each scheduling
 * needs a task that has not been used yet.
 */
fun textScrollTask(activity: SearchDramaDetailActivity): TimerTask = TextScrollTask(activity)

/**
 * The collapsed text's "...展开" span; the reference starts with the full text and ExpandSpan
 * keeps it current.
 */
fun moreSpanClick(activity: SearchDramaDetailActivity, content: String, allContent: String): ClickableSpan =
    MoreSpan(activity, content, Ref.ObjectRef<String>().apply { element = allContent }, allContent)
