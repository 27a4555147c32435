/*
 * Static helpers that attach a layout manager, a DefaultItemAnimator and an adapter to a
 * RecyclerView in one call. The vertical and horizontal setups build a LinearLayoutManager with an
 * optional reversed layout. The shorter overloads pass false for reverseLayout and delegate to the
 * full ones. The BaseQuickAdapter overloads run the plain vertical setup first and then register a
 * load-more listener, and the flow variant uses ChipsLayoutManager instead of a linear one.
 */
package com.velvotor.cn.utils;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class RecyclerViewHelper {
	private RecyclerViewHelper(){
		// Throwing here makes even a reflective instantiation fail, so the class is only used
		// through its static methods.
		throw new RuntimeException("RecyclerViewHelper cannot be initialized!");
	}
	/**
	 * 初始化recyclerview(纵向)
	 *
	 * @param context
	 * @param recyclerView
	 * @param mAdapter
	 */
	public static void  initRecyclerViewV(Context context,
										  RecyclerView recyclerView,
										  boolean reverseLayout,
										  RecyclerView.Adapter mAdapter) {
		// The manager is built before the null check, so a null recyclerView just discards it and
		// leaves nothing configured.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		// With reverseLayout true, items are laid out from the bottom, so item 0 sits at the end
		// of the list.
		linearLayoutManager.setReverseLayout(reverseLayout);
		if (recyclerView != null) {
			recyclerView.setLayoutManager(linearLayoutManager);
			recyclerView.setItemAnimator(new DefaultItemAnimator());
			recyclerView.setAdapter(mAdapter);
		}
	}
	/**
	 * 初始化recyclerview(纵向)
	 *
	 * @param context
	 * @param recyclerView
	 * @param mAdapter
	 */
	public static void  initRecyclerViewV(Context context, RecyclerView recyclerView, RecyclerView.Adapter mAdapter) {
		initRecyclerViewV(context, recyclerView,false, mAdapter);
	}

	/**
	 * 初始化recyclerview(横向)
	 *
	 * @param context
	 * @param recyclerView
	 * @param mAdapter
	 */
	public static void  initRecyclerViewH(Context context, RecyclerView recyclerView, RecyclerView.Adapter mAdapter) {
		initRecyclerViewH(context, recyclerView,false, mAdapter);
	}
	/**
	 * 初始化recyclerview(纵向)
	 *
	 * @param context
	 * @param recyclerView
	 * @param mAdapter
	 */
	public static void  initRecyclerViewV(Context context,
										  RecyclerView recyclerView,
										  BaseQuickAdapter mAdapter,
										  BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener) {
		initRecyclerViewV(context, recyclerView,false,  mAdapter, requestLoadMoreListener);
	}
	/**
	 * 初始化recyclerview(纵向)
	 *
	 * @param context
	 * @param recyclerView
	 * @param mAdapter
	 */
	public static void  initRecyclerViewV(Context context,
										  RecyclerView recyclerView,
										  boolean reverseLayout,
										  BaseQuickAdapter mAdapter,
										  BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener) {
		// The adapter is installed before the listener is registered, so setOnLoadMoreListener
		// gets a RecyclerView that already shows this adapter. mAdapter must be non-null here
		// because it is dereferenced directly.
		initRecyclerViewV(context, recyclerView, reverseLayout, mAdapter);
		mAdapter.setOnLoadMoreListener(requestLoadMoreListener, recyclerView);
	}

	/**
	 * 初始化recyclerview(横向)
	 *
	 * @param context
	 * @param recyclerView
	 * @param mAdapter
	 */
	public static void  initRecyclerViewH(Context context, RecyclerView recyclerView, boolean reverseLayout, RecyclerView.Adapter mAdapter) {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		// This matches the vertical setup except for the HORIZONTAL orientation, and a reversed
		// horizontal layout starts from the end edge.
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		linearLayoutManager.setReverseLayout(reverseLayout);
		if (null != recyclerView) {
			recyclerView.setLayoutManager(linearLayoutManager);
			recyclerView.setItemAnimator(new DefaultItemAnimator());
			recyclerView.setAdapter(mAdapter);
		}
	}
	/**
	 * 流式布局(横向)
	 * @param context
	 * @param recyclerView
	 * @param mAdapter
	 */
	public static void initRecyclerViewF(Context context, RecyclerView recyclerView, RecyclerView.Adapter mAdapter) {
		// Unlike the linear setups there is no null check here, so recyclerView must not be null.
		// The chips builder is used with its defaults.
		recyclerView.setLayoutManager(ChipsLayoutManager.newBuilder(context)
		        .build());
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(mAdapter);
	}

}
