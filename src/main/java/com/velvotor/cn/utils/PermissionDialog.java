/*
 * Shows a permission prompt whose text, confirm icon and button actions depend on a type string:
 * "cancel_authorization", "reject_authorization", "isLocServiceEnable" or "request_per". The
 * constructors differ only in which of the four callback interfaces they store. Both click
 * handlers call listener_location without a null check for "isLocServiceEnable", so that type
 * needs the Listener_Location constructor. The other branches test their listeners for null. The
 * views and listeners are wired in onCreate, which runs on show().
 */
package com.velvotor.cn.utils;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvotor.cn.R;
import com.velvotor.cn.app.YcApp;

public class PermissionDialog extends Dialog {
    private final Context mContext;           //上下文
    private final LayoutInflater inflater;    //LayoutInflater 对象
    private Listener listener;
    /**
     * Receives true on confirm or false on cancel for the reject and request types.
     */
    private Listener_Result listener_result;
    /**
     * When set, replaces the built-in jump to the app's settings page on confirm for
     * "reject_authorization".
     */
    private Listener_Intent listener_intent;
    /**
     * Receives true after the location settings screen is launched, or false on cancel.
     */
    private Listener_Location listener_location;
    /**
     * Selects the branch in setViews and both click handlers; a null or unknown value sets no text
     * and falls through to the generic confirm branch.
     */
    private String type;

    /**
     * 自定义 Listener
     */
    public interface Listener {
        void success();
    }

    public interface Listener_Result {
        void success(boolean success);
    }

    public interface Listener_Intent {
        void success();
    }

    public interface Listener_Location {
        void success(boolean success);
    }

    private View contentView;
    private String title, content;

    public PermissionDialog(Context context, String type, String title, String content, Listener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.mContext = context;
        this.type = type;
        this.title = title;
        this.content = content;

        inflater = LayoutInflater.from(mContext);
    }

    public PermissionDialog(Context context, String type, String title, String content, Listener listener, Listener_Intent listener_intent) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.listener_intent = listener_intent;
        this.mContext = context;
        this.type = type;
        this.title = title;
        this.content = content;

        inflater = LayoutInflater.from(mContext);
    }
    public PermissionDialog(Context context, String type, String title, String content, Listener_Result listener_result) {
        super(context, R.style.CustomDialog);
        this.listener_result = listener_result;
        this.mContext = context;
        this.type = type;
        this.title = title;
        this.content = content;

        inflater = LayoutInflater.from(mContext);
    }
    public PermissionDialog(Context context, String type, String title, String content, Listener_Location listener_location) {
        super(context, R.style.CustomDialog);
        this.listener_location = listener_location;
        this.mContext = context;
        this.type = type;
        this.title = title;
        this.content = content;

        inflater = LayoutInflater.from(mContext);
    }
    public PermissionDialog(Context context, String type) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.type = type;
        this.title = title;
        this.content = content;

        inflater = LayoutInflater.from(mContext);
    }
    public PermissionDialog(Context context, String type, String title, String content) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.type = type;
        this.title = title;
        this.content = content;

        inflater = LayoutInflater.from(mContext);
    }
    /**
     * Leaves type null, so no text is set, cancel only dismisses, and confirm calls listener.
     */
    public PermissionDialog(Context context, Listener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.mContext = context;

        inflater = LayoutInflater.from(mContext);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViews();
    }

    private void setViews() {
        contentView = inflater.inflate(R.layout.layout_dialog_permission, null);
        //设置内容布局
        setContentView(contentView);

        // These two ids come from another package's R class, while the layout and button ids use
        // this app's R.
        TextView tv_title = contentView.findViewById(com.shayu.juchang.R.id.tv_title);
        TextView tv_content = contentView.findViewById(com.shayu.juchang.R.id.tv_content);
        ImageView iv_confirm = contentView.findViewById(R.id.iv_confirm);
        ImageView iv_cancel = contentView.findViewById(R.id.iv_cancel);
        // The logout notice has a single button, so cancel is hidden and the text is centered.
        if ("cancel_authorization".equals(type)) {
            iv_cancel.setVisibility(View.GONE);
            tv_content.setText(content);
            tv_title.setText(title);
            tv_content.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        } else if ("reject_authorization".equals(type)) {
            tv_content.setText(content);
            tv_title.setText(title);
            // The drawable is loaded through the application context rather than mContext.
            iv_confirm.setImageDrawable(YcApp.getContext().getDrawable(R.mipmap.ic_confirm));
        } else if ("isLocServiceEnable".equals(type)) {
            tv_content.setText(content);
            tv_title.setText(title);
            iv_confirm.setImageDrawable(YcApp.getContext().getDrawable(R.mipmap.ic_confirm));
        } else if ("request_per".equals(type)) {
            tv_content.setText(content);
            tv_title.setText(title);
            iv_confirm.setImageDrawable(YcApp.getContext().getDrawable(R.mipmap.ic_confirm));
        }

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拒绝
                if ("isLocServiceEnable".equals(type)) {
                    // Called with no null check, so this type must carry a Listener_Location.
                    listener_location.success(false);
                } else if ("reject_authorization".equals(type)) {
                    // A rejection notifies both the plain and the boolean listener if both exist.
                    if (listener != null) {
                        listener.success();
                    }
                    if (listener_result != null) {
                        listener_result.success(false);
                    }
                } else if ("request_per".equals(type)) {
                    if (listener_result != null) {
                        listener_result.success(false);
                    }
                }

                // Cancel always closes the dialog after the callbacks, whatever the type.
                dismiss();
            }
        });
        iv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without listener_intent, this opens the system details page for this app; the
                // dialog is not dismissed in this branch.
                if ("reject_authorization".equals(type)) {//跳转到设置
                    if (listener_intent != null) {
                        listener_intent.success();
                    } else {
                        Intent localIntent = new Intent();
                        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // "package:" plus this app's name points the settings screen at this app.
                        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                        localIntent.setData(uri);
                        mContext.startActivity(localIntent);
                    }
                } else if ("cancel_authorization".equals(type)) {//注销
                    dismiss();
                } else if ("isLocServiceEnable".equals(type)) {

                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // NEW_TASK lets the settings screen start when mContext is not an Activity.
                    intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                    try {
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // If no activity handles the location settings action, the general
                        // settings screen is tried; a second failure is only printed.
                        intent.setAction(Settings.ACTION_SETTINGS);
                        try {
                            mContext.startActivity(intent);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }


                    // Reports true once a launch was attempted, even if both attempts failed.
                    listener_location.success(true);
                    dismiss();

                } else {

                    // For "request_per" or a null type, the plain listener takes priority; if
                    // neither listener is set, the dialog stays open.
                    if (listener != null) {
                        listener.success();
                        dismiss();
                    } else {
                        if (listener_result != null) {
                            listener_result.success(true);
                            dismiss();
                        }
                    }

                }
            }
        });


    }
}
