/*
 * A non-cancelable loading dialog that plays a frame animation. Its layout is inflated in
 * onCreate, and the image view's background is started as an AnimationDrawable. The window width
 * and height are then both set from UIUtils.dp2px with 1.0f.
 */
package com.velvotor.cn.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.velvotor.cn.R;
import com.velvotor.cn.ad.UIUtils;

/**
 * 过渡动画
 */
public class TransitionDialog extends Dialog  {
	private View contentView;
	private Listener listener;
	private final Context mContext;
	private final LayoutInflater inflater;
	public TransitionDialog(@NonNull Context context) {
		super(context, R.style.CustomDialog);
		mContext = context;
		inflater = LayoutInflater.from(mContext);
	}
	public TransitionDialog(@NonNull Context context, Listener listener) {
		super(context, R.style.CustomDialog);
		this.listener = listener;
		mContext = context;
		inflater = LayoutInflater.from(mContext);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setViews();
	}

	private void setViews() {
		contentView = inflater.inflate(R.layout.layout_dialog_loading, null);
		setContentView(contentView);
		// The background of loading_imageview must be an AnimationDrawable, otherwise the cast
		// below throws.
		ImageView animaView = contentView.findViewById(R.id.loading_imageview);
		//帧动画
		AnimationDrawable animaDra = (AnimationDrawable) animaView.getBackground();
		//启动帧动画
		animaDra.start();

		Window dialogWindow = getWindow();
		// The attributes are read out, changed and written back, because edits to lp take effect
		// only through setAttributes.
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = UIUtils.dp2px(mContext, 1.0f);
		lp.height = UIUtils.dp2px(mContext, 1.0f);
		dialogWindow.setAttributes(lp);
		// 点击dialog外部不能隐藏
		setCanceledOnTouchOutside(false);
		// 点击返回键不能隐藏
		setCancelable(false);
	}
	/**
	 * Callback type accepted by the second constructor.
	 */
	public interface Listener {
		void callBack();
	}

}
