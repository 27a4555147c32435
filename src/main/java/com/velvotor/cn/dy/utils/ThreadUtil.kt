/*
 * Runs code on the main thread through one shared main-looper Handler, either inline or queued.
 */
package com.velvotor.cn.dy.utils

import android.os.Handler
import android.os.Looper

/**
 * @description 线程相关工具
 */
object ThreadUtil {

	private val mainHandler: Handler = Handler(Looper.getMainLooper())

	/**
	 * 如果在UI线程就执行Runnable，如果不是UI线程则通过handle执行
	 */
	fun runOnUIThread(run: Runnable){
		// On the UI thread the runnable finishes before this returns; elsewhere it runs later.
		if (isUIThread()){
			run.run()
		}else{
			mainHandler.post(run)
		}
	}

	/**
	 * 如果在UI线程就执行Runnable，如果不是UI线程则通过handle执行
	 */
	fun runOnUIThread(run: () -> Unit) = runOnUIThread(Runnable { run() })

	/**
	 * 通过handle执行Runnable
	 */
	fun postOnUIThread(run: Runnable){
		// Queues even from the UI thread, so the runnable runs after the current message.
		mainHandler.post(run)
	}

	/**
	 * 通过handle执行Runnable
	 */
	fun postOnUIThread(run: () -> Unit) = postOnUIThread(Runnable { run() })

	/**
	 * 判断是否为UI线程：使用Looper
	 */
	fun isUIThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
