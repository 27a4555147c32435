/*
 * Shows a bottom-anchored sheet offering five playback speeds, 0.75, 1, 1.25, 1.5 and 2, with the
 * speed passed to the constructor highlighted. Each speed option reports its value through
 * Listener.callBack and then dismisses the dialog, while the close icon only dismisses it. The
 * dialog can also be cancelled by the back key or an outside touch, in which case no callback
 * runs.
 */
package com.velvotor.cn.csj_dj.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvotor.cn.R;

public class OpenSpeedDialog extends Dialog {

    /**
     * Current speed, used only to pick which option is highlighted when the view is built.
     */
    private float speed=0.0f;
    private final LayoutInflater inflater;
    private final Listener listener;
    private Context mContext;

    /**
     * Receives the speed the user tapped, always one of the five fixed values.
     */
    public interface Listener{
        void callBack(float speed);
    }

    public OpenSpeedDialog(Context context,float speed,Listener listener) {
        super(context, R.style.CustomDialog);
        this.listener=listener;
        mContext = context;
        this.speed=speed;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViews();
    }

    /**
     * Builds the layout, sets full-width bottom placement, styles the options and wires their
     * clicks; runs once from onCreate.
     */
    private void setViews() {
        View root = inflater.inflate(R.layout.layout_dialog_speed, null);
        setContentView(root);

        ImageView iv_close = root.findViewById(com.shayu.juchang.R.id.iv_close);
        TextView tv_speed075 = root.findViewById(R.id.tv_speed075);
        TextView tv_speed1 = root.findViewById(R.id.tv_speed1);
        TextView tv_speed125 = root.findViewById(R.id.tv_speed125);
        TextView tv_speed15 = root.findViewById(R.id.tv_speed15);
        TextView tv_speed2 = root.findViewById(R.id.tv_speed2);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置宽度
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels*1.0);
        // 设置位置为底部
        params.gravity= Gravity.BOTTOM;
        window.setAttributes(params);

        // All five options are first reset to black text on the unselected background, so at most
        // one ends up highlighted below.
        tv_speed075.setTextColor(Color.parseColor("#000000"));
        tv_speed075.setBackgroundResource(R.drawable.ll_radio_rectangle50);

        tv_speed1.setTextColor(Color.parseColor("#000000"));
        tv_speed1.setBackgroundResource(R.drawable.ll_radio_rectangle50);

        tv_speed125.setTextColor(Color.parseColor("#000000"));
        tv_speed125.setBackgroundResource(R.drawable.ll_radio_rectangle50);

        tv_speed15.setTextColor(Color.parseColor("#000000"));
        tv_speed15.setBackgroundResource(R.drawable.ll_radio_rectangle50);

        tv_speed2.setTextColor(Color.parseColor("#000000"));
        tv_speed2.setBackgroundResource(R.drawable.ll_radio_rectangle50);
        // Exact float comparison: a speed other than the five listed values, such as 0.0f, leaves
        // every option unhighlighted.
        if (speed==0.75f){
            tv_speed075.setTextColor(Color.parseColor("#e34e36"));
            tv_speed075.setBackgroundResource(R.drawable.ll_radio_rectangle51);

        }else if (speed==1.0f){
            tv_speed1.setTextColor(Color.parseColor("#e34e36"));
            tv_speed1.setBackgroundResource(R.drawable.ll_radio_rectangle51);
        }else if (speed==1.25f){
            tv_speed125.setTextColor(Color.parseColor("#e34e36"));
            tv_speed125.setBackgroundResource(R.drawable.ll_radio_rectangle51);
        }else if (speed==1.5f){
            tv_speed15.setTextColor(Color.parseColor("#e34e36"));
            tv_speed15.setBackgroundResource(R.drawable.ll_radio_rectangle51);
        }else if (speed==2.0f){
            tv_speed2.setTextColor(Color.parseColor("#e34e36"));
            tv_speed2.setBackgroundResource(R.drawable.ll_radio_rectangle51);
        }
        // Closing reports nothing to the listener.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Each option calls the listener before dismissing, so the caller receives the value while
        // the dialog is still showing.
        tv_speed075.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.callBack(0.75f);
                dismiss();
            }
        });
        tv_speed1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.callBack(1.0f);
                dismiss();
            }
        });
        tv_speed125.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.callBack(1.25f);
                dismiss();
            }
        });
        tv_speed15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.callBack(1.5f);
                dismiss();
            }
        });
        tv_speed2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.callBack(2.0f);
                dismiss();
            }
        });
    }
}
