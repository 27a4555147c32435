/*
 * Collects the drama options from the config screen. On the enter button it checks the SDK and the
 * drama id, requests that one drama and clamps its start episode. It then stores the drama on
 * DramaDetailActivity's companion and opens that activity with every option as an extra. Blank or
 * unparsable fields fall back to fixed defaults, and missing views read as unchecked or empty.
 */
package com.velvotor.cn.csj_dj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.velvotor.cn.R;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.ToastUtil;

import java.util.Collections;
import java.util.List;

/**
 * The drama player's option screen (drama_activity_detail_config): a drama id and episode, the
 * free/lock episode counts, margins and the switches of DramaDetailActivity. "进入短剧" looks the
 * drama up and opens DramaDetailActivity with those options as extras.
 */
public class DramaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drama_activity_detail_config);
        findViewById(R.id.btn_enter_drama_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterDramaDetail();
            }
        });
    }

    private void enterDramaDetail() {
        // Stops before any request when the SDK has not started, and tells the user instead.
        if (!DJXSdk.isStartSuccess()) {
            ToastUtil.showShort(this, "sdk还未初始化");
            return;
        }
        // A blank or non-numeric id gives -1, which the check below rejects together with 0 and
        // negative ids.
        final long dramaId = readLong(R.id.item_et_drama_id, -1);
        if (dramaId <= 0) {
            ToastUtil.showShort(this, "请输入正确的短剧id");
            return;
        }
        // The episode defaults to 1 and is raised to at least 1, so "0" and "-3" both start at
        // episode 1.
        final int index = Math.max(1, readInt(R.id.item_et_drama_index, 1));
        // Asks for just this one id; only the first drama returned is used.
        DJXSdk.service().requestDrama(Collections.singletonList(dramaId), new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> dramas, DJXOthers others) {
                // The reply can arrive after the screen has begun closing; in that case nothing is
                // shown or started.
                if (isFinishing()) {
                    return;
                }
                if (dramas == null || dramas.isEmpty()) {
                    ToastUtil.showShort(DramaActivity.this, "当前短剧id不正确");
                    return;
                }
                DJXDrama drama = dramas.get(0);
                // Caps the episode at the drama's total, with the total treated as at least 1. For
                // example, index 8 with total 5 gives 5, and a total of 0 gives episode 1.
                drama.index = Math.min(index, Math.max(1, drama.total));
                // The drama is stored before the intent is sent.
                DramaDetailActivity.Companion.setOuterDrama(drama);
                startActivity(buildIntent());
            }

            @Override
            public void onError(DJXError error) {
                LogK.e("requestDrama error " + error);
                ToastUtil.showShort(DramaActivity.this, "短剧异常");
            }
        });
    }

    private Intent buildIntent() {
        Intent intent = new Intent(this, DramaDetailActivity.class);
        // A checked ad-mode switch selects MODE_SPECIFIC; an unchecked or missing one selects
        // MODE_COMMON.
        intent.putExtra("key_drama_ad_mode", isChecked(R.id.item_btn_ad_mode) ? DJXDramaUnlockAdMode.MODE_SPECIFIC : DJXDramaUnlockAdMode.MODE_COMMON);
        // Blank or unparsable counts fall back to 5 free episodes, 2 locked episodes and a play
        // duration of 0.
        intent.putExtra("key_drama_free_set", readInt(R.id.item_et_free_set, 5));
        intent.putExtra("key_drama_lock_set", readInt(R.id.item_et_lock_set, 2));
        intent.putExtra("key_drama_play_duration", readInt(R.id.item_et_play_duration, 0));
        intent.putExtra("key_drama_enable_infinity", isChecked(R.id.item_btn_infinity_scroll));
        intent.putExtra("key_drama_enable_continues_unlock", isChecked(R.id.item_btn_enable_unlock));
        intent.putExtra("key_custom_report_page", isChecked(R.id.item_btn_custom_report_page));
        intent.putExtra("key_drama_insert_draw_ad", isChecked(R.id.item_btn_insert_draw_ad));
        // readText gives null for a blank field, so this extra may be null.
        intent.putExtra("key_drama_insert_draw_ad_config", readText(R.id.item_et_insert_draw_ad_config));
        intent.putExtra("key_drama_insert_custom_view", isChecked(R.id.item_btn_insert_custom_view));
        intent.putExtra("key_drama_hide_like_button", isChecked(R.id.item_btn_hide_like_button));
        intent.putExtra("key_drama_hide_favor_button", isChecked(R.id.item_btn_hide_favor_button));
        intent.putExtra("key_drama_hide_reward_dialog", isChecked(R.id.item_btn_hide_reward_dialog));
        intent.putExtra("key_drama_hide_back", isChecked(R.id.item_btn_hide_back));
        intent.putExtra("key_drama_hide_top_info", isChecked(R.id.item_btn_hide_top_info));
        intent.putExtra("key_drama_hide_bottom_info", isChecked(R.id.item_btn_hide_bottom_info));
        intent.putExtra("key_drama_hide_more", isChecked(R.id.item_btn_hide_more));
        intent.putExtra("key_drama_hide_cellular_toast", isChecked(R.id.item_btn_hide_toast));
        // Each margin and offset is -1 when its field is blank or not a whole number.
        intent.putExtra("key_drama_script_top_margin", readInt(R.id.item_et_script_margin, -1));
        intent.putExtra("key_drama_icp_bottom_margin", readInt(R.id.item_et_icp_margin, -1));
        intent.putExtra("key_drama_top_offset", readInt(R.id.item_et_top_info_offset, -1));
        intent.putExtra("key_drama_bottom_offset", readInt(R.id.item_et_bottom_info_offset, -1));
        return intent;
    }

    /**
     * A missing view, or one that is not a CompoundButton, reads as unchecked.
     */
    private boolean isChecked(int id) {
        View view = findViewById(id);
        return view instanceof CompoundButton && ((CompoundButton) view).isChecked();
    }

    /**
     * The trimmed text, or null when the field is empty or missing.
     */
    private String readText(int id) {
        View view = findViewById(id);
        if (!(view instanceof EditText)) {
            return null;
        }
        // Trimming lets " 7 " parse as 7 and makes a field of only spaces count as empty.
        String text = ((EditText) view).getText().toString().trim();
        return TextUtils.isEmpty(text) ? null : text;
    }

    /**
     * Non-int text such as "12a", or a value past Integer.MAX_VALUE, gives the fallback, as does
     * an empty field.
     */
    private int readInt(int id, int fallback) {
        try {
            String text = readText(id);
            return text == null ? fallback : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Works the same way as readInt but for long ids; parse errors and empty fields give the
     * fallback.
     */
    private long readLong(int id, long fallback) {
        try {
            String text = readText(id);
            return text == null ? fallback : Long.parseLong(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
