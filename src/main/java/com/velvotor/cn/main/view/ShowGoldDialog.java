/*
 * Single-button dialog that shows a gold amount, inflated from layout_dialog_show_gold when first
 * created. Of the three constructors, only the one taking a String gold sets the amount, and that
 * one sets no listener; the other two supply a listener. Tapping OK fires the listener at most
 * once and then dismisses.
 */
package com.velvotor.cn.main.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvotor.cn.R;

public class ShowGoldDialog  extends Dialog {

    private final Context mContext;
    private final LayoutInflater inflater;
    private View contentView;
    private Listener listener;
    private String title;
    private String gold;


    public ShowGoldDialog(Context context,Listener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }
    public ShowGoldDialog(Context context,String gold) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.gold = gold;
        inflater = LayoutInflater.from(mContext);
    }
    public ShowGoldDialog(Context context, String title, Listener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.mContext = context;
        this.title = title;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViews();
    }

    private void setViews() {
        contentView = inflater.inflate(R.layout.layout_dialog_show_gold, null);
        setContentView(contentView);
        TextView tvOk = contentView.findViewById(R.id.tv_ok);
        TextView tvGold = contentView.findViewById(R.id.tv_gold);
        // With a null or empty amount the text view keeps whatever text the layout defines.
        if(!TextUtils.isEmpty(gold)){
           tvGold.setText(gold);
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    // Clearing the listener after the call stops a repeated tap, made before the
                    // dismiss takes effect, from calling back twice.
                    listener.callBack();
                    listener = null;
                }
                dismiss();
            }
        });
    }

    public interface Listener {
        public void callBack();
    }
}
