/*
 * Shows a fixed 70dp square loading dialog that plays a frame animation and cannot be dismissed by
 * the user. The layout and window size are set in onCreate, so they take effect only once show()
 * creates the dialog. Callers must call dismiss() themselves.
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

import com.velvotor.cn.R;
import com.velvotor.cn.ad.UIUtils;

public class LoadingDialog extends Dialog {
    private final Context mContext;           //上下文
    private final LayoutInflater inflater;    //LayoutInflater 对象
    private Listener listener;
    private View contentView;

    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
    }

    public LoadingDialog(Context context, Listener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViews();
    }


    private void setViews() {
        // Inflated with no parent because setContentView attaches it to the dialog window.
        contentView = inflater.inflate(R.layout.layout_dialog_loading, null);
        //设置内容布局
        setContentView(contentView);

        ImageView loading_imageview = contentView.findViewById(R.id.loading_imageview);
        // The cast needs the image view's background in the layout to be an AnimationDrawable; any
        // other drawable throws ClassCastException here.
        AnimationDrawable animation = (AnimationDrawable) loading_imageview.getBackground();
        animation.start(); //开启动画
        //拿到Dialog的Window, 修改Window的属性
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // dp2px scales 70dp by screen density, so the box keeps the same physical size on every
        // screen.
        params.width = UIUtils.dp2px(mContext, 70);//宽度
        params.height = UIUtils.dp2px(mContext, 70);//高度
        //最后, 别忘记将. 这一设置返回给 Window
        window.setAttributes(params);

        // With both calls, neither an outside touch nor the back key closes the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * 自定义 Listener
     */
    public interface Listener {
        /**
         * 我们自己添加的点击事件回调方法 (姑且认为这是一个"点击事件")
         */
        void callBack();
    }
}
