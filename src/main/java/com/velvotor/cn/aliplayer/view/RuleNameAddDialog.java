/*
 * Modal dialog for typing a rule name, optionally pre-filled and with a custom title. The views
 * are built in onCreate, so constructor values are read when the dialog is first shown. OK trims
 * the input: empty input shows a toast and keeps the dialog open, otherwise the text goes to
 * Listener.callBack and the dialog closes. Back presses and outside taps do not close it, so the
 * user leaves only through cancel or OK.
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

public class RuleNameAddDialog extends Dialog {
    private final Context mContext;
    private final LayoutInflater inflater;
    private final Listener listener;
    private View contentView;
    private String name;
    private String title;
    private String type;

    /**
     * Without a name or title, the field starts empty and the title keeps the layout's text. Both
     * fields stay null, and TextUtils.isEmpty treats null as empty.
     */
    public RuleNameAddDialog(@NonNull Context context, Listener listener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.listener = listener;
        inflater = LayoutInflater.from(mContext);
    }

    public RuleNameAddDialog(@NonNull Context context, String name, Listener listener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.listener = listener;
        this.name = name;
        inflater = LayoutInflater.from(mContext);
    }
    public RuleNameAddDialog(@NonNull Context context,  String name,String title,String type,Listener listener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.listener = listener;
        this.name = name;
        this.title = title;
        this.type = type;
        inflater = LayoutInflater.from(mContext);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViews();
    }

    private void setViews() {
        contentView = inflater.inflate(R.layout.dialog_rule_name_add_layout, null);
        setContentView(contentView);
        EditText et_name = contentView.findViewById(R.id.et_name);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        // This id comes from the com.shayu.juchang R class, not com.velvotor.cn.R.
        TextView tv_title = contentView.findViewById(com.shayu.juchang.R.id.tv_title);
        if (!TextUtils.isEmpty(name)) {
            et_name.setText(name);
            // Puts the cursor after the pre-filled text so that typing appends to it.
            et_name.setSelection(et_name.getText().toString().length());
        }
        // An empty or null title leaves the layout's default text in place.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RuleNameAddDialog.this.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input of only spaces counts as empty and gets the prompt
                // to enter a rule name first.
                String content = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort(mContext, "请先输入规则名称");
                } else {
                    // callBack runs before dismiss and receives the trimmed name.
                    listener.callBack(content);
                    RuleNameAddDialog.this.dismiss();
                }
            }
        });
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * desName is the trimmed, non-empty text from the field.
     */
    public interface Listener {
        void callBack(String desName);
    }
}
