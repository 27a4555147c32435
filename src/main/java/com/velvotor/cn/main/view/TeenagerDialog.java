/*
 * Dialog that either sets or checks a teenager-mode password kept in shared preferences under
 * "teenager_pwd". setViews reads the stored value once, when the dialog is first created. "-1",
 * the default when nothing is stored, puts the submit button into set mode, and any other value
 * puts it into check mode. In both modes the input must be non-empty and at least four characters
 * long. Input that passes is committed, the listener is called and the dialog is dismissed, while
 * input that fails only shows a toast and keeps the dialog open.
 */
package com.velvotor.cn.main.view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvotor.cn.R;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.utils.SpManager;
import com.velvotor.cn.utils.ToastUtil;

public class TeenagerDialog extends Dialog {

  private final Context mContext;
  private final LayoutInflater inflater;
  private View contentView;
  private TextView tvContent;
  private Listener listener;
  private String s_content = "请确定";
  private String s_title = "";
  private int open_or_close;

  public TeenagerDialog(Context context, int open_or_close,String title, String content,Listener listener) {
    super(context, R.style.CustomDialog);
    this.listener = listener;
    this.mContext = context;
    this.s_title = title;
    this.s_content = content;
    this.open_or_close = open_or_close;
    inflater = LayoutInflater.from(mContext);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setViews();
  }

  private void setViews() {
    contentView = inflater.inflate(R.layout.layout_dialog_teenager, null);
    setContentView(contentView);
    tvContent = contentView.findViewById(com.shayu.juchang.R.id.tv_content);
    TextView btnCancel = contentView.findViewById(R.id.btn_cancel);
    TextView btnSubmit = contentView.findViewById(R.id.btn_submit);
    TextView tvTitle  = contentView.findViewById(com.shayu.juchang.R.id.tv_title);
    TextView etInput  = contentView.findViewById(R.id.et_input);

    tvTitle.setText(s_title);
    tvContent.setText(s_content);
    setCanceledOnTouchOutside(true);
    setCancelable(true);
    btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
    // The password is captured here, so a change saved elsewhere while this dialog is open is not
    // seen by the submit handler.
    String teenager_pwd = SpManager.startRead(mContext, Constants
        .SP_NAME).getString("teenager_pwd", "-1");

    btnSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
          String inputText = etInput.getText().toString();
          // This dialog can never save "-1" as the password, because two-character input fails the
          // length check, so this default reliably means no password is set yet.
          if("-1".equals(teenager_pwd)){//设置
              if(TextUtils.isEmpty(inputText)){
                  ToastUtil.showShort(mContext,"请先输入四位密码");
              }else{
                  // Only a minimum length is enforced; for example "12345" passes and is saved as
                  // entered.
                  if(inputText.length() < 4){
                      ToastUtil.showShort(mContext,"请输入四位密码");
                  }else{
                      SharedPreferences.Editor editor = SpManager.startWrite(YcApp.getContext(), Constants.SP_NAME);
                      editor.putString("teenager_pwd", inputText);
                      editor.commit();
                      if (null != listener) {
                          listener.callBack();
                      }
                      dismiss();
                  }
              }
          }else{
              if(TextUtils.isEmpty(inputText)){
                  ToastUtil.showShort(mContext,"请先输入四位密码");
              }else{
                  if(inputText.length() < 4){
                      ToastUtil.showShort(mContext,"请输入四位密码");
                  }else{
                      // On a match the same value is written back unchanged before the callback
                      // runs.
                      if(inputText.equals(teenager_pwd)){
                          SharedPreferences.Editor editor = SpManager.startWrite(YcApp.getContext(), Constants.SP_NAME);
                          editor.putString("teenager_pwd", inputText);
                          editor.commit();
                          if (null != listener) {
                              listener.callBack();
                          }
                          dismiss();
                      }else{
                          ToastUtil.showShort(mContext,"四位密码不正确");
                      }
                  }
              }
          }
      }
    });
  }

  public interface Listener {
    public void callBack();
  }
}
