/*
 * Hosts five bottom-tab pages in a NoScrollViewPager and keeps the tab bar's icons and colours in
 * step with the selected page. onCreate builds the tabs, starts the SDK, requests a Taku ad and
 * schedules an update check five seconds later, which onDestroy cancels if still pending. Another
 * screen can choose a page by delivering an intent with a "position" extra, which onNewIntent
 * stores and onResume consumes once. Activity results go on to the Fm_Page_Setting fragment, and
 * Back sends the task to the background instead of finishing.
 */
package com.velvotor.cn.main

import YMX.MAX
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bytedance.android.dy.sdk.DouYinSDK
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.velvotor.cn.R
import com.velvotor.cn.ad.taku.AdCQPUtils_Taku
import com.velvotor.cn.ad.taku.Taku_ID
import com.velvotor.cn.csj_dj.main.MyChannelTypeFragment
import com.velvotor.cn.csj_dj.main.MyDramaCorrelation
import com.velvotor.cn.csj_dj.main.MyDramaDrawFragment
import com.velvotor.cn.csj_dj.views.NoScrollViewPager
import com.velvotor.cn.main.fragment.Fm_Page_Setting
import com.velvotor.cn.main.fragment.Fm_Welfare
import com.velvotor.cn.utils.LogK
import com.velvotor.cn.utils.update.AppUpdateUtils

class MainActivity : AppCompatActivity() {
	private val pager: NoScrollViewPager by lazy { findViewById(R.id.vp_pager) }
	private val tabLayout: TabLayout by lazy { findViewById(R.id.tl_tabs) }
	/**
	 * Tab titles, parallel by index to mRes and to the fragment list in initTabs; a tab's position
	 * indexes all three.
	 */
	private val mTitles: MutableList<String> = mutableListOf()
	/**
	 * Icon pair per tab: first is shown while the tab is selected, second while it is not.
	 */
	private val mRes: MutableList<Pair<Int, Int>> = mutableListOf()
	/**
	 * Built during construction on the main thread, so it posts to the main looper; it only
	 * carries the delayed update check.
	 */
	private val mHandler = Handler()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_main)
		DouYinSDK.getInstance().start()
		initTabs()
		// Runs 5000 ms after onCreate unless onDestroy has removed it first.
		mHandler.postDelayed(Runnable {
			AppUpdateUtils.versionUpdate(this@MainActivity, 0, null)
		}, 5000)
		AdCQPUtils_Taku().showAd(this, "homeScreen", Taku_ID.homeScreen_id)
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// Replaces the stored intent so onResume reads the newest "position" extra, not the launch
		// intent's.
		setIntent(intent)
	}

	override fun onResume() {
		super.onResume()
		MAX.zhubo(this)
		// -1 means no page was requested; removing the extra stops a later resume from jumping to
		// the same page again.
		val position = intent.getIntExtra("position", -1)
		LogK.e("position=$position")
		if (position != -1) {
			intent.removeExtra("position")
			changeViewPager(position)
		}
	}

	private fun initTabs() {
		val list = arrayListOf<Fragment>()
		list.add(MyChannelTypeFragment())
		mTitles.add("首页")
		mRes.add(Pair(R.mipmap.image_iv_11, R.mipmap.image_iv_10))

		list.add(MyDramaDrawFragment())
		mTitles.add("短剧")
		mRes.add(Pair(R.mipmap.image_iv_21, R.mipmap.image_iv_20))

		list.add(Fm_Welfare())
		mTitles.add("福利")
		mRes.add(Pair(R.mipmap.image_iv_51, R.mipmap.image_iv_50))

		list.add(MyDramaCorrelation())
		mTitles.add("片单")
		mRes.add(Pair(R.mipmap.image_iv_41, R.mipmap.image_iv_40))

		list.add(Fm_Page_Setting())
		mTitles.add("我的")
		mRes.add(Pair(R.mipmap.image_iv_61, R.mipmap.image_iv_60))

		pager.adapter = HomePagerAdapter(list, supportFragmentManager)
		// A limit of 5 keeps every page's fragment alive while switching tabs.
		pager.offscreenPageLimit = list.size

		tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabReselected(tab: TabLayout.Tab) {
				// The tab stays selected when tapped twice, so it keeps its selected icon.
				tab?.setIcon(mRes[tab.position].first)
				LogK.e("onTabReselected position=${tab.position}")
			}

			override fun onTabUnselected(tab: TabLayout.Tab) {
				tab.setIcon(mRes[tab.position].second)
				LogK.e("onTabUnselected position=${tab.position}")
			}

			// Position 1 turns the bar black with #969696 text; the other positions use white with
			// #292929 text, and position 2 alone asks for a light status-bar font.
			override fun onTabSelected(tab: TabLayout.Tab) {
				tab.setIcon(mRes[tab.position].first)
				if (tab?.position == 0) {
					tabLayout?.setBackground(resources.getDrawable(R.color.white))
					tabLayout?.setSelectedTabIndicatorColor(R.color.white)
					tabLayout?.setTabRippleColorResource(R.color.white)
					tabLayout?.setSelectedTabIndicatorColor(
						ContextCompat.getColor(this@MainActivity, R.color.white)
					)
					ImmersionBar.with(this@MainActivity).statusBarDarkFont(true)
						.navigationBarColor(R.color.white).init()
					tabLayout?.setTabTextColors(
						Color.parseColor("#292929"), Color.parseColor("#292929")
					)
				} else if (tab?.position == 1) {
					tabLayout?.setBackground(resources.getDrawable(R.color.black))
					tabLayout?.setSelectedTabIndicatorColor(R.color.black)
					tabLayout?.setTabRippleColorResource(R.color.black)
					tabLayout?.setSelectedTabIndicatorColor(
						ContextCompat.getColor(this@MainActivity, R.color.black)
					)
					ImmersionBar.with(this@MainActivity).statusBarDarkFont(true)
						.navigationBarColor(R.color.black).init()
					tabLayout?.setTabTextColors(
						Color.parseColor("#969696"), Color.parseColor("#969696")
					)
				} else if (tab?.position == 2) {
					tabLayout?.setBackground(resources.getDrawable(R.color.white))
					tabLayout?.setSelectedTabIndicatorColor(R.color.white)
					tabLayout?.setTabRippleColorResource(R.color.white)
					tabLayout?.setSelectedTabIndicatorColor(
						ContextCompat.getColor(this@MainActivity, R.color.white)
					)
					ImmersionBar.with(this@MainActivity).statusBarDarkFont(false)
						.navigationBarColor(R.color.white).init()
					tabLayout?.setTabTextColors(
						Color.parseColor("#292929"), Color.parseColor("#292929")
					)
				} else if (tab?.position == 3) {
					tabLayout?.setBackground(resources.getDrawable(R.color.white))
					tabLayout?.setSelectedTabIndicatorColor(R.color.white)
					tabLayout?.setTabRippleColorResource(R.color.white)
					tabLayout?.setSelectedTabIndicatorColor(
						ContextCompat.getColor(this@MainActivity, R.color.white)
					)
					ImmersionBar.with(this@MainActivity).statusBarDarkFont(true)
						.navigationBarColor(R.color.white).init()
					tabLayout?.setTabTextColors(
						Color.parseColor("#292929"), Color.parseColor("#292929")
					)
				} else if (tab?.position == 4) {
					tabLayout?.setBackground(resources.getDrawable(R.color.white))
					tabLayout?.setSelectedTabIndicatorColor(R.color.white)
					tabLayout?.setTabRippleColorResource(R.color.white)
					tabLayout?.setSelectedTabIndicatorColor(
						ContextCompat.getColor(this@MainActivity, R.color.white)
					)
					ImmersionBar.with(this@MainActivity).statusBarDarkFont(true)
						.navigationBarColor(R.color.white).init()
					tabLayout?.setTabTextColors(
						Color.parseColor("#292929"), Color.parseColor("#292929")
					)
				}  else if (tab?.position == 5) {
					tabLayout?.setBackground(resources.getDrawable(R.color.white))
					tabLayout?.setSelectedTabIndicatorColor(R.color.white)
					tabLayout?.setTabRippleColorResource(R.color.white)
					tabLayout?.setSelectedTabIndicatorColor(
						ContextCompat.getColor(this@MainActivity, R.color.white)
					)
					ImmersionBar.with(this@MainActivity).statusBarDarkFont(true)
						.navigationBarColor(R.color.white).init()
					tabLayout?.setTabTextColors(
						Color.parseColor("#292929"), Color.parseColor("#292929")
					)
				}
			}
		})
		// Links tab taps and page changes both ways and fills tabs from the adapter; those tabs
		// are then replaced by ones with icons.
		tabLayout.setupWithViewPager(pager)

		tabLayout.removeAllTabs()
		for (index in 0 until mTitles.size) {
			// Each tab starts with its unselected icon; the first addTab into the emptied layout
			// selects it, so onTabSelected gives tab 0 its selected icon and the white scheme.
			tabLayout.newTab().let { tab ->
				tab.setIcon(mRes[index].second)
				tab.setText(mTitles[index])
				tabLayout.addTab(tab)
			}
		}
	}

	/**
	 * Smooth-scrolls to the first page, the same as changeViewPager(0).
	 */
	fun changeViewPager() {
		pager.setCurrentItem(0, true)
	}

	fun changeViewPager(position: Int) {
		pager.setCurrentItem(position, true)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// Clearing after super drops the fragment state it wrote, so a recreated activity gets
		// fresh fragments from initTabs.
		super.onSaveInstanceState(outState)
		// 清空保存的状态
		outState.clear()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		LogK.e("requestCode=${requestCode} resultCode=${resultCode}")
		// Forwards the result to the first attached Fm_Page_Setting; with none attached, the
		// result is only logged.
		supportFragmentManager.fragments.filterIsInstance<Fm_Page_Setting>().firstOrNull()
			?.onActivity(requestCode, resultCode, data)
	}

	override fun onDestroy() {
		// A null token removes every pending callback, including the delayed update check.
		mHandler.removeCallbacksAndMessages(null)
		super.onDestroy()
	}

	// 返回键只将应用退到后台
	override fun onBackPressed() {
		moveTaskToBack(true)
	}
}
