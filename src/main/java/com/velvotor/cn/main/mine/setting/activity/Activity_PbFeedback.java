/*
 * Collects a feedback text and a phone number and submits them through Internet.feedback. A 记录
 * action in the title bar opens Activity_FbFeedback_List. onClick dispatches the three clickable
 * views by id, and save checks the trimmed inputs in order and sends the request only when every
 * check passes. Success closes the form and shows a confirmation; failure shows the server message
 * and leaves the form open.
 */
package com.velvotor.cn.main.mine.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.shayu.juchang.R;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.base.BaseActivity;
import com.velvotor.cn.utils.AppUtil;
import com.velvotor.cn.utils.ToastUtil;

public class Activity_PbFeedback extends BaseActivity {
    private EditText etProblem;
    private EditText etTel;
    private String uId;


    @Override
    protected int initLayout() {
        return com.velvotor.cn.R.layout.activity_pb_feedback_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowTitleBar(false);
        // The status bar and title bar settings precede super.onCreate so the base class's
        // onCreate sees them.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this::onClick);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("用户反馈");
        TextView tvCommit = findViewById(com.velvotor.cn.R.id.tv_commit);
        tvCommit.setOnClickListener(this::onClick);
        etProblem = findViewById(com.velvotor.cn.R.id.et_problem);
        etTel = findViewById(com.velvotor.cn.R.id.et_tel);
        // The shared title bar's right-hand text is relabelled 记录 and reused as the link to the
        // record list.
        TextView tvRight = findViewById(com.velvotor.cn.R.id.tv_right);
        tvRight.setText("记录");
        tvRight.setOnClickListener(this::onClick);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void onClick(View view) {
        // Back, submit and record clicks all come here; any other id does nothing.
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == com.velvotor.cn.R.id.tv_commit) {
            save();
        } else if (id == com.velvotor.cn.R.id.tv_right) {
            Intent intent = new Intent(Activity_PbFeedback.this, Activity_FbFeedback_List.class);
            startActivity(intent);
        }

    }

    private void save() {
        // Both inputs are trimmed first, so text made only of spaces counts as empty.
        String problem = etProblem.getText().toString().trim();
        String tel = etTel.getText().toString().trim();
        // Checks run in order and stop at the first failure, so only one toast appears: with both
        // fields blank, only the empty-content message is shown.
        if (TextUtils.isEmpty(problem)) {
            Toast.makeText(this, "反馈的内容不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tel)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
        } else if (!AppUtil.regexPhoneNum(tel)) {
            Toast.makeText(this, "您填写的手机号码不正确", Toast.LENGTH_SHORT).show();
        } else {
            new Internet().feedback(problem, tel, uId, new Internet.Listener() {
                @Override
                public void Success(String data, String msg) {
                    // On success the form is closed, so the user must open it again to submit more
                    // feedback.
                    Activity_PbFeedback.this.finish();
                    ToastUtil.showShort("您的反馈提交成功");
                }

                @Override
                public void fail(int errorCode, String message) {
                    // On failure the form stays open with its input kept, so the user can retry.
                    ToastUtil.showShort(message);
                }
            });
        }

    }

}
