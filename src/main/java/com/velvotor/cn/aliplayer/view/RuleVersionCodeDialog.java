/*
 * Shows a modal dialog that asks for a rule name. The caller may pass an initial name and title
 * plus a Listener, and onCreate inflates the layout and wires the buttons. Confirming hands the
 * trimmed, non-empty text to Listener.callBack and then dismisses. Cancel dismisses without
 * calling the listener. Back press and outside touch are disabled, so these two buttons are the
 * only ways to close the dialog.
 */
package com.velvotor.cn.aliplayer.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvotor.cn.R;
import com.velvotor.cn.utils.ToastUtil;

public class RuleVersionCodeDialog extends Dialog {

    private Context mContext;
    private Listener listener;
    private LayoutInflater inflater;
    private View contentView;
    private String name;
    private String title;
    private String type;

    /**
     * The three constructors differ only in which optional fields they fill. Fields left out stay
     * null, which setViews treats like empty, so the layout's own text shows.
     */
    public RuleVersionCodeDialog(Context context, Listener listener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public RuleVersionCodeDialog(Context context,String name, Listener listener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.listener = listener;
        this.name = name;
        inflater = LayoutInflater.from(context);
    }

    public RuleVersionCodeDialog(Context context,String name,String title, String type,Listener listener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.listener = listener;
        this.name = name;
        this.title = title;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViews();
    }

    private void setViews() {

        contentView = inflater.inflate(R.layout.dialog_rule_versioncode_layout, null);
        setContentView(contentView);
        EditText et_name = contentView.findViewById(R.id.et_name);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        TextView tv_title = contentView.findViewById(com.shayu.juchang.R.id.tv_title);

        if (!TextUtils.isEmpty(name)){
            et_name.setText(name);
            // Places the cursor after the prefilled text so typing appends to it. For example, the
            // name "abc" puts the cursor at index 3.
            et_name.setSelection(et_name.getText().toString().length());
        }

        if (!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }

        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //确定  我们需要在此获取到输入的名称
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shadows the name field and sends the trimmed text, so "  a " yields "a". An
                // entry of only spaces counts as empty: it only shows a toast asking for a rule
                // name, and the dialog stays open.
                String name = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)){
                    ToastUtil.showShort(mContext,"请先输入规则名称");
                    return;
                }
                // Requires a non-null listener. The callback runs before dismiss, while the dialog
                // is still showing.
                listener.callBack(name);
                dismiss();
            }
        });

        setCanceledOnTouchOutside(false);
        setCancelable(false);

    }

    public interface Listener {
        void callBack(String name);
    }
}
