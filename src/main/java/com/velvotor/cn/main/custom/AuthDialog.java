/*
 * Two-button dialog whose title, text, icons and click handling depend on a type string given at
 * construction. The constructors only store the context, listener and type; onCreate calls
 * setViews, which inflates the layout and branches on type, so that in each case one image fires
 * Listener.callBack and the other, where shown, only closes the dialog.
 */
package com.velvotor.cn.main.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvotor.cn.R;

public class AuthDialog extends Dialog {
    private final Listener listener;
    private final LayoutInflater inflater;
    private final Context mContext;
    private View contentView;
    /**
     * Compared with string literals in setViews; it is null after the two-argument constructor,
     * which sends the dialog to the default branch.
     */
    private String type;

    public AuthDialog(Context context, Listener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public AuthDialog(Context context, String type, Listener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.mContext = context;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViews();
    }

    private void setViews() {
        // Inflated without a parent view; setContentView then attaches it to the dialog window.
        contentView = inflater.inflate(R.layout.layout_dialog_auth, null);
        setContentView(contentView);

        ImageView ivLeft = contentView.findViewById(R.id.iv_left);
        ImageView ivRight = contentView.findViewById(R.id.iv_right);
        TextView tvContent = contentView.findViewById(com.shayu.juchang.R.id.tv_content);
        TextView tvTitle = contentView.findViewById(com.shayu.juchang.R.id.tv_title);

        // This check is separate from the chain below, so "privacy" only sets texts and icons and
        // then reaches the else branch: the right image fires the callback and the left one
        // dismisses.
        if ("privacy".equals(type)) {
            tvTitle.setText("隐私权限管理");
            tvContent.setText("请在本应用的详情页面的权限列表找到'权限'并打开进行设置。");
            ivLeft.setImageDrawable(mContext.getDrawable(R.mipmap.ic_cancel));
            ivRight.setImageDrawable(mContext.getDrawable(R.mipmap.ic_confirm));
        }

        // Roles are swapped from the default here: the left image fires callBack before
        // dismissing, the right only dismisses, and the icons stay as the layout defines them.
        if ("authorizatio".equals(type)) {
            tvTitle.setText("撤回隐私授权");
            tvContent.setText("若您撤回本App的隐私授权，我们将会停止收集您的个人信息,并且不再为您提供相应服务，谨慎进行此步操作。");
            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            ivLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.callBack();
                    dismiss();
                }
            });
        } else if ("playUrl".equals(type)) {
            tvTitle.setText("此链接无效");
            tvContent.setText("请输入正确地址");
            tvContent.setGravity(Gravity.CENTER);
            ivLeft.setVisibility(View.GONE);
            ivRight.setImageDrawable(mContext.getDrawable(R.mipmap.ic_confirm));
            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, then calls back; only this branch checks for a null
                    // listener.
                    dismiss();
                    if (listener != null)
                        listener.callBack();
                }
            });
            // Back key and outside taps are disabled, so the right image is the only way to close
            // this notice.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        } else {
            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.callBack();
                    dismiss();
                }
            });
            ivLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public interface Listener {
        void callBack();
    }
}
