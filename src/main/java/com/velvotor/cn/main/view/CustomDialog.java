/*
 * Confirm dialog with an optional title and an optional input field, built from
 * layout_dialog_custom_cancel when the dialog is first created. The constructor only stores the
 * texts and the listener. setViews, run from onCreate, fills the views and then posts a task that
 * wires the buttons, so the buttons do nothing until that task runs. Cancel just dismisses, while
 * confirm calls the listener before dismissing.
 */
package com.velvotor.cn.main.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvotor.cn.R;

public class CustomDialog extends Dialog {

  private final Context mContext;
  private final LayoutInflater inflater;
  private View contentView;
  private TextView tvContent;
  private Listener listener;
  int delayMillis = 1500;
  private FrameLayout mFeedContainer;
  private boolean showAD = true;
  private String s_content = "请确定";
  private String s_confirm = "确定";
  private String s_cancel = "取消";
  private String s_title = "";
  private String s_type = "";

  public CustomDialog(Context context, String type, String title, String content,Listener listener) {
    super(context, R.style.CustomDialog);
    this.listener = listener;
    this.mContext = context;
    this.s_title = title;
    this.s_content = content;
    this.s_type = type;
    inflater = LayoutInflater.from(mContext);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setViews();
  }

  private void setViews() {
    contentView = inflater.inflate(R.layout.layout_dialog_custom_cancel, null);
    setContentView(contentView);
    tvContent = contentView.findViewById(com.shayu.juchang.R.id.tv_content);
    TextView ivCancel = contentView.findViewById(R.id.btn_cancel);
    TextView ivConfirm = contentView.findViewById(R.id.btn_submit);
    TextView tvTitle  = contentView.findViewById(com.shayu.juchang.R.id.tv_title);
    TextView etInput  = contentView.findViewById(R.id.et_input);

    ImageView ivLoad = contentView.findViewById(R.id.iv_load);


    // An empty or null title hides the title view rather than showing a blank row.
    if(TextUtils.isEmpty(s_title)){
      tvTitle.setVisibility(View.GONE);
    }else{
      tvTitle.setVisibility(View.VISIBLE);
      tvTitle.setText(s_title);
    }

    // Any non-empty type keeps the input field visible; only "bold" also shows or hides the title
    // and content according to whether each text is empty.
    if(TextUtils.isEmpty(s_type)){
      etInput.setVisibility(View.GONE);
    }else{
      if("bold".equals(s_type)){
        if(!TextUtils.isEmpty(s_title)){
          tvTitle.setVisibility(View.VISIBLE);
          tvTitle.setText(s_title);
        }else{
          tvTitle.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(s_content)){
          tvContent.setVisibility(View.VISIBLE);
          tvContent.setText(s_content);
        }else{
          tvContent.setVisibility(View.GONE);
        }
      }
    }



    mFeedContainer = contentView.findViewById(R.id.feed_container);
    // This runs after the type checks, so the content view always gets s_content, even when "bold"
    // has hidden it.
    tvContent.setText(s_content);
    // The delay is forced to zero, so the listeners are attached on the next pass of the current
    // thread's message loop rather than at once.
    delayMillis = 0;
    setCanceledOnTouchOutside(true);
    setCancelable(true);

    new Handler(Looper.myLooper()).postDelayed(new Runnable() {
      @Override
      public void run() {
        ivCancel.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            dismiss();
          }
        });
        ivConfirm.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // With a null listener the dialog just closes.
            if (null != listener) {
              listener.callBack();
            }
            dismiss();
          }
        });
      }
    }, delayMillis);
  }

  public interface Listener {
    public void callBack();
  }
}
