/*
 * Lets the user pick one of five playback speeds in a dialog sized to 60% of the screen width.
 * Each speed row passes a fixed SpeedValue to the Listener. Every row except the first also shows
 * a toast, and then the dialog dismisses. Cancel, back press or an outside touch closes it without
 * calling the listener.
 */
package com.velvotor.cn.aliplayer.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aliyun.player.alivcplayerexpand.view.more.SpeedValue;
import com.velvotor.cn.R;
import com.velvotor.cn.utils.ToastUtil;

public class VideoSpeedDialog extends Dialog {

    private Listener listener;
    private LayoutInflater inflater;
    private Context mContext;

    /**
     * Keeps the context for the width calculation and the toasts. The listener must be non-null
     * because every speed row calls it.
     */
    public VideoSpeedDialog(Context context, Listener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViews();
    }

    private void setViews() {
        View contentView = inflater.inflate(R.layout.dialog_video_speed_layout, null);
        setContentView(contentView);

        Window dialogWindow = getWindow();
        // The width is derived from the display. On a screen 1080 pixels wide, 1080 * 0.6 = 648.0,
        // which the cast makes 648 pixels; any fraction is cut off, not rounded.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //宽
        lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels*0.6);
        dialogWindow.setAttributes(lp);

        // Views tv_1 through tv_5 map, in that order, to SpeedValue One, OneQuartern, OneHalf,
        // Twice and Thrice in the listeners below. Each toast text is a fixed string written next
        // to its call.
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_speed_1 = contentView.findViewById(R.id.tv_1);
        TextView tv_speed_2 = contentView.findViewById(R.id.tv_2);
        TextView tv_speed_3 = contentView.findViewById(R.id.tv_3);
        TextView tv_speed_4 = contentView.findViewById(R.id.tv_4);
        TextView tv_speed_5 = contentView.findViewById(R.id.tv_5);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_speed_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The normal-speed row confirms without a toast.
                listener.callBack(SpeedValue.One);
                dismiss();
            }
        });

        tv_speed_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.callBack(SpeedValue.OneQuartern);
                // The callback runs before the toast and the dismiss, so the listener receives the
                // new speed before the dialog closes.
                ToastUtil.showShort(mContext,"已选择0.5倍速");
                dismiss();
            }
        });

        tv_speed_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.callBack(SpeedValue.OneHalf);
                ToastUtil.showShort(mContext,"已选择1.5倍速");
                dismiss();
            }
        });

        tv_speed_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.callBack(SpeedValue.Twice);
                ToastUtil.showShort(mContext,"已选择2倍速");
                dismiss();
            }
        });

        tv_speed_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.callBack(SpeedValue.Thrice);
                ToastUtil.showShort(mContext,"已选择3倍速");
                dismiss();
            }
        });

        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public interface Listener{
        void callBack(SpeedValue speedValue);
    }

}
