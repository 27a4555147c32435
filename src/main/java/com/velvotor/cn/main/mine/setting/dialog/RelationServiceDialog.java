/*
 * Shows a customer-service dialog with a phone number and places a call when the phone row is
 * tapped. The layout is inflated in onCreate, so the views exist only once the dialog is first
 * shown. A tap with CALL_PHONE granted opens a confirmation CustomDialog, and its callback dials
 * the number read from the label. Without the permission, the tap asks the hosting Activity for
 * CALL_PHONE with request code 1002.
 */
package com.velvotor.cn.main.mine.setting.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velvotor.cn.R;
import com.velvotor.cn.main.view.CustomDialog;

public class RelationServiceDialog extends Dialog{
    private final Context mContext;
    private View contentView;
    private String servePhone;
    private final LayoutInflater inflater;


    /**
     * Leaves servePhone null, so the phone label is blank unless the two-argument constructor is
     * used.
     */
    public RelationServiceDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    public RelationServiceDialog(Context context, String servePhone) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.servePhone = servePhone;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViews();
    }

    private void setViews() {
        contentView = inflater.inflate(R.layout.layout_dialog_relation_service, null);
        setContentView(contentView);

        TextView tvPhone = contentView.findViewById(R.id.tv_phone);
        ImageView ivPhone = contentView.findViewById(R.id.iv_phone);
        LinearLayout layout = contentView.findViewById(R.id.ll_phone);


        tvPhone.setText(servePhone);
        // Tapping outside the dialog or pressing back dismisses it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED) {
                    getCall();
                } else {
                    // Casts mContext to Activity, so the dialog must be built with an Activity
                    // context. The permission result is delivered to that Activity, not to this
                    // dialog.
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.
                            CALL_PHONE}, 1002);
                }
            }

            private void getCall() {
                int permissionCheck = ContextCompat.checkSelfPermission(mContext,
                        android.Manifest.permission.CALL_PHONE);
                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                    new CustomDialog(mContext, "bold", "申请权限", "拨打客服电话需要电话权限, 请先同意后方可使用", new CustomDialog.Listener() {
                        @Override
                        public void callBack() {
                            call(tvPhone);
                        }
                    }).show();
                } else {
                    call(tvPhone);
                }
            }
        });
    }

    /**
     * Builds an ACTION_CALL intent from the label's current text as a tel: URI. That action places
     * the call directly instead of opening the dialer, and it requires CALL_PHONE.
     */
    private void call(TextView tvPhone) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + tvPhone.getText().toString()));
        mContext.startActivity(intent);
    }
}
