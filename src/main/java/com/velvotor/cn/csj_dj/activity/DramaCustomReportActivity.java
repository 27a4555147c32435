/*
 * Shows a report form for one drama, built in code, and sends the chosen reason plus an optional
 * note as a single line of text through Internet().feedback. onCreate reads the group id and
 * builds the views. The Submit button calls submit, which reads the RadioGroup and EditText that
 * buildContent stored in fields. The submitting flag guards the request. On success the screen
 * closes; on failure the flag is cleared so the user can try again.
 */
package com.velvotor.cn.csj_dj.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.utils.ToastUtil;

/**
 * "Report this drama" for the group id in the Long extra "drama_group_id": the user picks a
 * reason, may add a note, and the report goes to the operator through the feedback channel.
 * The screen is built in code (the app has no layout for it).
 */
public class DramaCustomReportActivity extends AppCompatActivity {

    /**
     * One radio button is made per label, in this order. The checked button's label text is copied
     * as-is into the report, so editing a label changes what the operator receives.
     */
    private static final String[] REASONS = {"色情低俗", "政治敏感", "违法犯罪", "血腥暴力", "侵权盗版", "内容质量差", "其他"};

    /**
     * Is -1 when the launching Intent has no "drama_group_id" extra; submit still puts the value
     * into the report text unchanged.
     */
    private long groupId;
    private RadioGroup reasonGroup;
    private EditText detailEdit;
    /**
     * Is set just before the request and cleared only on failure. Success finishes the activity,
     * so the flag stays set and a second tap can never send a duplicate report.
     */
    private boolean submitting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupId = getIntent().getLongExtra("drama_group_id", -1);
        setContentView(buildContent());
    }

    /**
     * A vertical LinearLayout holds the title, hint, reasons, note field and button. It is wrapped
     * in a ScrollView so the form can still scroll when it is taller than the window.
     */
    private View buildContent() {
        int pad = dp(16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(this);
        title.setText("举报");
        title.setTextColor(Color.parseColor("#292929"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView hint = new TextView(this);
        hint.setText("请选择举报原因");
        hint.setTextColor(Color.parseColor("#969696"));
        hint.setPadding(0, pad, 0, dp(8));
        root.addView(hint);

        reasonGroup = new RadioGroup(this);
        for (int i = 0; i < REASONS.length; i++) {
            RadioButton button = new RadioButton(this);
            // RadioGroup tracks the checked button by view id, and submit looks the button up
            // again by that id, so each button needs its own generated id.
            button.setId(View.generateViewId());
            button.setText(REASONS[i]);
            button.setTextColor(Color.parseColor("#292929"));
            reasonGroup.addView(button);
        }
        root.addView(reasonGroup);

        detailEdit = new EditText(this);
        detailEdit.setHint("补充说明(选填)");
        detailEdit.setMinLines(3);
        detailEdit.setGravity(Gravity.TOP | Gravity.START);
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editParams.topMargin = dp(8);
        root.addView(detailEdit, editParams);

        Button submit = new Button(this);
        submit.setText("提交");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        LinearLayout.LayoutParams submitParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        submitParams.topMargin = pad;
        root.addView(submit, submitParams);

        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        return scroll;
    }

    private void submit() {
        if (submitting) {
            return;
        }
        // With nothing checked, getCheckedRadioButtonId returns View.NO_ID, so findViewById
        // returns null and the toast branch runs.
        RadioButton checked = findViewById(reasonGroup.getCheckedRadioButtonId());
        if (checked == null) {
            ToastUtil.showShort(this, "请选择举报原因");
            return;
        }
        String detail = detailEdit.getText().toString().trim();
        // With groupId 123, reason label R and note " abc ", the trimmed note gives "举报短剧(123): R
        // abc". An empty or whitespace-only note adds nothing after the label.
        String problem = "举报短剧(" + groupId + "): " + checked.getText() + (TextUtils.isEmpty(detail) ? "" : " " + detail);
        submitting = true;
        new Internet().feedback(problem, "", null, new Internet.Listener() {
            @Override
            public void Success(String data, String msg) {
                ToastUtil.showShort("举报成功");
                // finish is posted with runOnUiThread so it runs on the main thread, whichever
                // thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }

            @Override
            public void fail(int code, String msg) {
                // Clearing the flag re-enables Submit. The form keeps the user's choice and note
                // for the retry.
                submitting = false;
                ToastUtil.showShort(DramaCustomReportActivity.this, msg, "举报失败,请重试");
            }
        });
    }

    /**
     * Converts dp to pixels as value times display density, and the int cast truncates. For
     * example, 3 dp at density 1.5 is 4.5, which becomes 4 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
