package com.velvotor.cn.dy.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvotor.cn.R;

/**
 * The DouYin short-series home tab (dy_fragment_series_home). The DouYin SDK supplies no series
 * page of its own here, so the tab says so in tv_video_state.
 */
public class SeriesHomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dy_fragment_series_home, container, false);
        TextView state = root.findViewById(R.id.tv_video_state);
        if (state != null) {
            state.setText("暂无短剧内容");
            state.setVisibility(View.VISIBLE);
        }
        return root;
    }
}
