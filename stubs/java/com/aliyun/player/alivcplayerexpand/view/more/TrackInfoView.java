/**
 * Stand-in for the Aliyun player UI module's TrackInfoView
 * (com.aliyun.player.alivcplayerexpand.view.more), written from the app's callers (not the
 * vendor's code): a list of tracks built in code; choosing one reports it through the listener
 * of its track type. Bitrate lists get an "自动" choice with the app's id R.id.auto_bitrate;
 * subtitle lists get a "关闭字幕" choice (onSubtitleCancel).
 */
package com.aliyun.player.alivcplayerexpand.view.more;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aliyun.player.nativeclass.TrackInfo;
import com.velvotor.cn.R;

import java.util.ArrayList;
import java.util.List;

public class TrackInfoView extends LinearLayout {

    public interface OnDefinitionChangedListrener {
        void onDefinitionChanged(TrackInfo trackInfo);
    }

    public interface OnBitrateChangedListener {
        /** bitrateIndex: the id of the chosen item; R.id.auto_bitrate for "自动" (trackInfo null then). */
        void onBitrateChanged(TrackInfo trackInfo, int bitrateIndex);
    }

    public interface OnAudioChangedListener {
        void onAudioChanged(TrackInfo trackInfo);
    }

    public interface OnSubtitleChangedListener {
        void onSubtitleChanged(TrackInfo trackInfo);

        void onSubtitleCancel();
    }

    private OnDefinitionChangedListrener definitionListener;
    private OnBitrateChangedListener bitrateListener;
    private OnAudioChangedListener audioListener;
    private OnSubtitleChangedListener subtitleListener;

    private final RadioGroup group;
    private final TextView emptyView;
    private final List<TrackInfo> tracks = new ArrayList<>();
    private final List<Integer> trackIds = new ArrayList<>();
    private TrackInfo.Type type;
    private int subtitleCancelId = View.NO_ID;
    private boolean filling;

    public TrackInfoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xEE1E1E1E);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);

        emptyView = new TextView(context);
        emptyView.setText("没有可选的轨道");
        emptyView.setTextColor(Color.LTGRAY);
        addView(emptyView);

        group = new RadioGroup(context);
        group.setOrientation(VERTICAL);
        addView(group, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (!filling) {
                    onChosen(checkedId);
                }
            }
        });
    }

    public void setTrackInfoLists(List<TrackInfo> trackInfos) {
        filling = true;
        group.removeAllViews();
        tracks.clear();
        trackIds.clear();
        subtitleCancelId = View.NO_ID;
        type = null;
        if (trackInfos != null) {
            for (TrackInfo info : trackInfos) {
                if (info == null) {
                    continue;
                }
                if (type == null) {
                    type = info.getType();
                }
                int id = View.generateViewId();
                tracks.add(info);
                trackIds.add(id);
                addChoice(id, label(info));
            }
        }
        if (type == TrackInfo.Type.TYPE_VIDEO) {
            addChoice(R.id.auto_bitrate, "自动");
        } else if (type == TrackInfo.Type.TYPE_SUBTITLE) {
            subtitleCancelId = View.generateViewId();
            addChoice(subtitleCancelId, "关闭字幕");
        }
        emptyView.setVisibility(tracks.isEmpty() ? VISIBLE : GONE);
        filling = false;
    }

    /** Marks the current track (no listener call). */
    public void setCurrentTrackInfo(TrackInfo trackInfo) {
        int index = tracks.indexOf(trackInfo);
        if (index >= 0) {
            filling = true;
            group.check(trackIds.get(index));
            filling = false;
        }
    }

    public void setOnDefinitionChangedListener(OnDefinitionChangedListrener listener) {
        definitionListener = listener;
    }

    public void setOnBitrateChangedListener(OnBitrateChangedListener listener) {
        bitrateListener = listener;
    }

    public void setOnAudioChangedListener(OnAudioChangedListener listener) {
        audioListener = listener;
    }

    public void setOnSubtitleChangedListener(OnSubtitleChangedListener listener) {
        subtitleListener = listener;
    }

    private void onChosen(int checkedId) {
        if (checkedId == R.id.auto_bitrate) {
            if (bitrateListener != null) {
                bitrateListener.onBitrateChanged(null, checkedId);
            }
            return;
        }
        if (checkedId == subtitleCancelId) {
            if (subtitleListener != null) {
                subtitleListener.onSubtitleCancel();
            }
            return;
        }
        int index = trackIds.indexOf(checkedId);
        if (index < 0) {
            return;
        }
        TrackInfo info = tracks.get(index);
        TrackInfo.Type infoType = info.getType();
        if (infoType == TrackInfo.Type.TYPE_VOD) {
            if (definitionListener != null) {
                definitionListener.onDefinitionChanged(info);
            }
        } else if (infoType == TrackInfo.Type.TYPE_VIDEO) {
            if (bitrateListener != null) {
                bitrateListener.onBitrateChanged(info, checkedId);
            }
        } else if (infoType == TrackInfo.Type.TYPE_AUDIO) {
            if (audioListener != null) {
                audioListener.onAudioChanged(info);
            }
        } else if (infoType == TrackInfo.Type.TYPE_SUBTITLE) {
            if (subtitleListener != null) {
                subtitleListener.onSubtitleChanged(info);
            }
        }
    }

    private static String label(TrackInfo info) {
        if (info.getType() == TrackInfo.Type.TYPE_VIDEO) {
            return info.getVideoBitrate() / 1000 + " kbps";
        } else if (info.getType() == TrackInfo.Type.TYPE_VOD && info.getVodDefinition() != null) {
            return info.getVodDefinition();
        }
        return info.getDescription() == null ? "" : info.getDescription();
    }

    private void addChoice(int id, String text) {
        RadioButton button = new RadioButton(getContext());
        button.setId(id);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        group.addView(button);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
