/*
 * Shows the dislike reasons of a CSJ express ad in the app's own list dialog and reports the one
 * the user picks. The constructor copies the filter words once. onCreate maps them to their names
 * in the same order, so a row's position indexes straight back into words. Tapping a row dismisses
 * the dialog and then hands the FilterWord to the listener set through setOnDislikeItemClick.
 */
package com.velvotor.cn.ad.csjad;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.velvotor.cn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own "not interested" dialog for a CSJ express ad: lists the ad's filter words and
 * reports the one the user taps, then closes.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    /**
     * Filled only in the constructor and only read after that. It is empty when the info or its
     * word list is null, and the list then shows no rows.
     */
    private final List<FilterWord> words = new ArrayList<>();
    private OnDislikeItemClick onDislikeItemClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context, R.style.CustomDialog);
        if (dislikeInfo != null && dislikeInfo.getFilterWords() != null) {
            words.addAll(dislikeInfo.getFilterWords());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The prompt view is null-checked, but the list view below is used without a check, so the
        // layout must contain lv_dislike_custom.
        setContentView(R.layout.dlg_dislike_custom);
        TextView prompt = findViewById(R.id.tv_personalize_prompt);
        if (prompt != null) {
            prompt.setText("选择不感兴趣的原因");
        }
        List<String> names = new ArrayList<>();
        for (FilterWord word : words) {
            names.add(word.getName());
        }
        ListView list = findViewById(R.id.lv_dislike_custom);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed first; the report is skipped only when no listener was
                // set.
                dismiss();
                if (onDislikeItemClick != null) {
                    onDislikeItemClick.onItemClick(words.get(position));
                }
            }
        });
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
