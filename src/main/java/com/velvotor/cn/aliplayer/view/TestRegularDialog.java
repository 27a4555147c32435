/*
 * Shows a cancellable list of strings in a dialog, and tapping a row copies that row's text to the
 * clipboard. The list comes from the first constructor. onCreate inflates the layout, attaches a
 * RegularTestAdapter set up through RecyclerViewHelper and loads data into it. The close icon,
 * back press or an outside touch dismisses the dialog.
 */
package com.velvotor.cn.aliplayer.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvotor.cn.R;
import com.velvotor.cn.aliplayer.adapter.RegularTestAdapter;
import com.velvotor.cn.utils.ClipboardUtils;
import com.velvotor.cn.utils.RecyclerViewHelper;

import java.util.List;

public class TestRegularDialog extends Dialog {

    private Activity mActivity;
    private Context mContext;
    private Listener listener;
    private LayoutInflater inflater;
    private View contentView;
    private String title;
    private String address;
    private String name;
    private String params;
    private List<String> data;

    /**
     * Every constructor casts the context to Activity, so it must be an Activity context or
     * construction throws ClassCastException. Only this constructor sets data. The others leave it
     * null, and setNewData receives that null as is.
     */
    public TestRegularDialog(Context context,List<String> data) {
        super(context, R.style.CustomDialog);
        this.mActivity = (Activity) context;
        this.mContext = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    public TestRegularDialog(Context context,String address,String name,String params) {
        super(context, R.style.CustomDialog);
        this.mActivity = (Activity) context;
        this.mContext = context;
        this.address = address;
        this.name = name;
        this.params = params;
        inflater = LayoutInflater.from(context);
    }

    public TestRegularDialog(Context context, String address, String name, String params, Listener listener) {
        super(context, R.style.CustomDialog);
        this.mActivity = (Activity) context;
        this.mContext = context;
        this.address = address;
        this.name = name;
        this.params = params;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViews();
    }

    private void setViews() {

        contentView = inflater.inflate(R.layout.dialog_test_regular_layout, null);
        setContentView(contentView);

        RecyclerView mRecyclerView = contentView.findViewById(R.id.recycler_view);
        ImageView iv_close = contentView.findViewById(R.id.image_view);

        RegularTestAdapter mAdapter = new RegularTestAdapter(R.layout.item_test_layout);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerViewHelper.initRecyclerViewV(mContext, mRecyclerView, mAdapter);

        mAdapter.setNewData(data);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads from the adapter's own list at the clicked position rather than from the
                // data field, so the copy matches what is on screen even if the adapter's contents
                // were replaced. For example, tapping the third row copies getData().get(2).
                ClipboardUtils.copyTextToClipboard(mContext, mAdapter.getData().get(position));
            }
        });

        // Unlike the rule-name dialog, this one can be closed by back press or outside touch as
        // well as by the close icon.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    public interface Listener {
        void callBack();
    }
}
