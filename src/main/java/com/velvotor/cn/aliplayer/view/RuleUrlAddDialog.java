/*
 * Modal dialog for entering a rule URL, reusing the rule-name layout with its title set to a fixed
 * URL label. It is built in onCreate, and the optional name pre-fills the field with the cursor at
 * the end. OK trims the text: empty text shows a toast and keeps the dialog open, otherwise the
 * text goes to Listener.callBack and the dialog is dismissed. Back presses and outside taps are
 * disabled.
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

import androidx.annotation.NonNull;

import com.velvotor.cn.R;
import com.velvotor.cn.utils.ToastUtil;

public class RuleUrlAddDialog extends Dialog {
    private final Context mContext;
    private final LayoutInflater inflater;
    private final Listener listener;
    private View contentView;
    private String name;

    public RuleUrlAddDialog(@NonNull Context context, Listener listener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.listener = listener;
        inflater = LayoutInflater.from(mContext);
    }

    public RuleUrlAddDialog(@NonNull Context context, String name, Listener listener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.listener = listener;
        this.name = name;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViews();
    }

    private void setViews() {
        // Uses the same layout as RuleNameAddDialog, so the ids match; the title id again comes
        // from com.shayu.juchang.R.
        contentView = inflater.inflate(R.layout.dialog_rule_name_add_layout, null);
        setContentView(contentView);
        EditText et_name = contentView.findViewById(R.id.et_name);
        TextView tv_title = contentView.findViewById(com.shayu.juchang.R.id.tv_title);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        // The layout title is overwritten every time, unlike RuleNameAddDialog, where the title is
        // optional.
        tv_title.setText("规则链接地址");
        if (!TextUtils.isEmpty(name)) {
            et_name.setText(name);
            et_name.setSelection(et_name.getText().toString().length());
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RuleUrlAddDialog.this.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_name.getText().toString().trim();
                // Input of only spaces is trimmed to empty and rejected.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort(mContext, "请先输入规则地址");
                } else {
                    listener.callBack(content);
                    RuleUrlAddDialog.this.dismiss();
                }
            }
        });
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * desName carries the trimmed URL text.
     */
    public interface Listener {
        void callBack(String desName);
    }
}
