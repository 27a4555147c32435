/*
 * Shows toast messages from any thread by running them on an Activity's UI thread, optionally
 * hiding a RelativeLayout first. The message paths all end in show or show_long, which substitute
 * a fixed failure text when the message is blank. With a null Activity, the methods other than the
 * main-thread branch of to_msg_long do nothing.
 */
package com.velvotor.cn.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

public class Toak {
	public static void to_msg(final int what, final String str, final Activity context) {
		if (null != context) {
			try {
				// runOnUiThread runs the Runnable at once when already on the UI thread and posts
				// it otherwise. The catch covers only that call, not failures inside run.
				context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						show(str, context);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void to_msg(final int what, final String str, final Activity context, final RelativeLayout rl) {
		if (null != context) {
			try {
				context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The layout is hidden before the toast is shown, and both happen inside
						// the same UI-thread step.
						rl.setVisibility(View.GONE);
						show(str, context);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void to_msg(final String str, final Activity context, final RelativeLayout rl) {
		if (null != context) {
			try {
				context.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						rl.setVisibility(View.GONE);
						show(str, context);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * This overload only hides rl and shows no toast.
	 */
	public static void to_msg( final Activity activity, final RelativeLayout rl) {
		if (null != activity) {
			try {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						rl.setVisibility(View.GONE);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void to_msg(final String str, final Activity context) {
		if (null != context) {
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					show(str, context);
				}
			});

		}
	}

	private static void show(String str, Activity activity) {
		// An empty message, a null one or the literal text "null" shows the fixed failure message
		// instead, so a stringified null never reaches the user.
		if (!TextUtils.isEmpty(str) && !"null".equals(str)) {
			ToastUtil.showShort(activity, str);
		} else {
			ToastUtil.showShort(activity, "操作失败, 请稍后再试!");
		}

	}

	public static void to_msg_long(final int what, final String str, final Activity context) {
		// On the thread named "main", str is shown directly through show_long, and context is
		// not null-checked.
		if ("main".equals(Thread.currentThread().getName())) {
			show_long(str, context);
		} else if (null != context) {
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					show_long(str, context);
				}
			});
		}
	}

	public static void to_msg_long(final String str, final Activity context) {
		if (null != context) {
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					show_long(str, context);
				}
			});
		}
	}

	/**
	 * This is the long-duration twin of show and uses the same fallback rule.
	 */
	private static void show_long(String str, Activity activity) {
		if (!TextUtils.isEmpty(str) && !"null".equals(str)) {
			ToastUtil.showLong(activity, str);
		} else {
			ToastUtil.showLong(activity, "操作失败,请稍后再试!");
		}

	}

}
