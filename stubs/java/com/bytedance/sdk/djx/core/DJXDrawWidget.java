/** Part of the stand-in for the DJX short-drama content SDK (not the vendor's code): the draw (feed) widget, one drama a page. */
package com.bytedance.sdk.djx.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.djx.DJXPlaySpeedScope;
import com.bytedance.sdk.djx.IDJXDramaDetailDelegate;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A vertical ViewPager2 over the catalogue (the topDramaId drama first), each page playing the
 * drama's first episode on a main-looper clock. Page changes go to the draw listener with the
 * ordered map of IDJXDramaListener; "进入短剧" hands the drama (index 1) and the seconds watched to
 * the enter delegate. A tap pauses/resumes; a long press plays at double speed while held (unless
 * hideLongClickSpeed). At an episode's end the feed moves to the next drama. With a detail config,
 * each drama page carries the custom view its listener gives for that drama.
 */
public final class DJXDrawWidget implements IDJXWidget, DJXWidgetFragment.Host {
    private static final long TICK_MS = 1000;
    private static final long AUTO_NEXT_MS = 1500;
    private static final int FEED_EPISODE = 1;

    private final DJXWidgetDrawParams params;
    private final List<DJXCatalog.Entry> dramas = new ArrayList<>();
    private final DJXWidgetFragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Holder> bound = new HashMap<>();

    private boolean destroyed;
    private int current = -1;
    private int pendingPage = -1;
    private long position;
    private long duration;
    private boolean userPaused;
    private boolean ended;
    private boolean boosted;
    private float dramaSpeed = 1f;
    private float episodeSpeed;

    private ViewPager2 pager;

    DJXDrawWidget(DJXWidgetDrawParams params) {
        this.params = params;
        DJXCatalog.Entry top = params.getTopDramaId() > 0 ? DJXCatalog.get().find(params.getTopDramaId()) : null;
        if (top != null) {
            dramas.add(top);
        }
        for (DJXCatalog.Entry e : DJXCatalog.get().all()) {
            if (e != top) {
                dramas.add(e);
            }
        }
        this.fragment = DJXWidgetFragment.create(this);
    }

    // ---------------------------------------------------------------- IDJXWidget

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    /** 1-based position in the feed. */
    @Override
    public void setCurrentDramaIndex(int index) {
        if (destroyed || dramas.isEmpty()) {
            return;
        }
        int page = Math.max(0, Math.min(dramas.size() - 1, index - 1));
        if (pager == null) {
            pendingPage = page;
        } else {
            pager.setCurrentItem(page, false);
        }
    }

    @Override
    public void seekTo(long ms) {
        if (destroyed || current < 0) {
            return;
        }
        position = Math.max(0, Math.min(duration - TICK_MS, ms));
        ended = false;
        schedule();
        render();
    }

    @Override
    public void openDramaGallery() {
        Activity activity = fragment.getActivity();
        if (destroyed || activity == null || dramas.isEmpty()) {
            return;
        }
        String[] items = new String[dramas.size()];
        for (int i = 0; i < dramas.size(); i++) {
            DJXCatalog.Entry e = dramas.get(i);
            items[i] = e.title + " · " + e.type + " · 全" + e.total + "集";
        }
        new AlertDialog.Builder(activity)
                .setTitle("短剧列表")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setCurrentDramaIndex(which + 1);
                    }
                })
                .show();
    }

    @Override
    public void openMoreDialog() {
        Activity activity = fragment.getActivity();
        if (destroyed || activity == null) {
            return;
        }
        final float[] speeds = {0.75f, 1f, 1.5f, 2f};
        String[] items = new String[speeds.length];
        for (int i = 0; i < speeds.length; i++) {
            items[i] = "倍速 " + DJXViews.speed(speeds[i]);
        }
        new AlertDialog.Builder(activity)
                .setTitle("更多")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setSpeedPlay(speeds[which], DJXPlaySpeedScope.DJX_VIDEO_SPEED_SCOPE_DRAMA);
                    }
                })
                .show();
    }

    @Override
    public void setSpeedPlay(float speed, DJXPlaySpeedScope scope) {
        if (speed <= 0 || destroyed) {
            return;
        }
        if (scope == DJXPlaySpeedScope.DJX_VIDEO_SPEED_SCOPE_EPISODE) {
            episodeSpeed = speed;
        } else {
            dramaSpeed = speed;
            episodeSpeed = 0;
        }
        render();
    }

    @Override
    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        DJXWidgetFragment.release(this);
    }

    // ---------------------------------------------------------------- fragment host

    @Override
    public View createView(Context context) {
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(Color.BLACK);
        bound.clear();
        pager = new ViewPager2(context);
        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        pager.setAdapter(new PageAdapter());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int page) {
                select(page);
            }
        });
        int start = pendingPage >= 0 ? pendingPage : Math.max(0, current);
        pendingPage = -1;
        if (start > 0 && start < dramas.size()) {
            pager.setCurrentItem(start, false);
        }
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int pad = DJXViews.dp(context, 16);
        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setPadding(pad, DJXViews.dp(context, 36), pad, 0);
        if (!params.isHideChannelName()) {
            TextView channel = DJXViews.text(context, 16, Color.WHITE, true);
            channel.setText("短剧推荐");
            top.addView(channel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        if (!params.isHideClose()) {
            TextView close = DJXViews.button(context, "关闭");
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View.OnClickListener l = params.getCloseListener();
                    if (l != null) {
                        l.onClick(v);
                    }
                }
            });
            top.addView(close);
        }
        root.addView(top, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return root;
    }

    @Override
    public void onViewReady() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // In case the pager reported no first selection.
                if (!destroyed && pager != null && current != pager.getCurrentItem()) {
                    select(pager.getCurrentItem());
                }
            }
        });
    }

    @Override
    public void onViewGone() {
        handler.removeCallbacks(tick);
        bound.clear();
        pager = null;
    }

    @Override
    public void onPlayStateInputsChanged() {
        schedule();
        render();
    }

    // ---------------------------------------------------------------- pages

    private void select(int page) {
        if (destroyed || page < 0 || page >= dramas.size() || page == current) {
            return;
        }
        boolean first = current < 0;
        current = page;
        handler.removeCallbacks(autoNext);
        DJXCatalog.Entry e = dramas.get(page);
        duration = e.episodeDurationMs(FEED_EPISODE);
        position = 0;
        ended = false;
        userPaused = false;
        boosted = false;
        if (!first) {
            // An episode-scoped speed ends with its episode.
            episodeSpeed = 0;
        }
        IDJXDrawListener l = params.getListener();
        if (l != null) {
            l.onDJXPageChange(page, e.pageMap(FEED_EPISODE));
        }
        schedule();
        render();
    }

    private void enter(int page) {
        IDJXDramaDetailDelegate delegate = params.getEnterDelegate();
        Activity activity = fragment.getActivity();
        if (delegate == null || page < 0 || page >= dramas.size()) {
            return;
        }
        int seconds = page == current ? (int) (position / 1000) : 0;
        Context context = activity != null ? activity : DJXState.context();
        delegate.onEnter(context, dramas.get(page).toDrama(FEED_EPISODE), seconds);
    }

    private void togglePlay(int page) {
        if (page != current) {
            return;
        }
        if (ended) {
            position = 0;
            ended = false;
            userPaused = false;
        } else {
            userPaused = !userPaused;
        }
        schedule();
        render();
    }

    // ---------------------------------------------------------------- playback clock

    private float speed() {
        if (boosted) {
            return 2f;
        }
        return episodeSpeed > 0 ? episodeSpeed : dramaSpeed;
    }

    private boolean isPlaying() {
        return !destroyed && current >= 0 && pager != null && !userPaused && !ended && fragment.isShowing();
    }

    private void schedule() {
        handler.removeCallbacks(tick);
        if (isPlaying()) {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!isPlaying()) {
                return;
            }
            position += (long) (TICK_MS * speed());
            if (position >= duration) {
                position = duration;
                ended = true;
                render();
                handler.removeCallbacks(autoNext);
                handler.postDelayed(autoNext, AUTO_NEXT_MS);
                return;
            }
            render();
            schedule();
        }
    };

    private final Runnable autoNext = new Runnable() {
        @Override
        public void run() {
            if (destroyed || !ended || pager == null) {
                return;
            }
            if (current < dramas.size() - 1) {
                pager.setCurrentItem(current + 1, true);
            } else {
                position = 0;
                ended = false;
                schedule();
                render();
            }
        }
    };

    // ---------------------------------------------------------------- drawing

    private void render() {
        for (Map.Entry<Integer, Holder> b : bound.entrySet()) {
            b.getValue().show(b.getKey());
        }
    }

    private final class Holder extends RecyclerView.ViewHolder {
        final TextView frameText;
        final TextView stateText;
        final TextView progressText;
        final TextView titleText;
        final TextView descText;
        final TextView enterButton;
        final FrameLayout customLayer;
        int page = -1;

        Holder(FrameLayout root) {
            super(root);
            Context c = root.getContext();
            int gap = DJXViews.dp(c, 8);
            int pad = DJXViews.dp(c, 16);
            LinearLayout center = new LinearLayout(c);
            center.setOrientation(LinearLayout.VERTICAL);
            center.setGravity(Gravity.CENTER);
            frameText = DJXViews.text(c, 26, Color.WHITE, true);
            frameText.setGravity(Gravity.CENTER);
            stateText = DJXViews.text(c, 14, 0xCCFFFFFF, false);
            progressText = DJXViews.text(c, 14, 0xCCFFFFFF, false);
            center.addView(frameText);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp1.topMargin = gap;
            center.addView(stateText, lp1);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp2.topMargin = gap;
            center.addView(progressText, lp2);
            root.addView(center, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            customLayer = new FrameLayout(c);
            root.addView(customLayer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout bottom = new LinearLayout(c);
            bottom.setOrientation(LinearLayout.VERTICAL);
            bottom.setPadding(pad, 0, pad, DJXViews.dp(c, 24));
            titleText = DJXViews.text(c, 18, Color.WHITE, true);
            descText = DJXViews.text(c, 14, 0xDDFFFFFF, false);
            descText.setMaxLines(2);
            enterButton = DJXViews.button(c, "进入短剧");
            bottom.addView(titleText);
            bottom.addView(descText);
            LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp3.topMargin = gap;
            bottom.addView(enterButton, lp3);
            root.addView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePlay(page);
                }
            });
            if (!params.isHideLongClickSpeed()) {
                root.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (page == current && isPlaying()) {
                            boosted = true;
                            DJXDrawWidget.this.render();
                        }
                        return true;
                    }
                });
                root.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = event.getActionMasked();
                        if (boosted && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                            boosted = false;
                            DJXDrawWidget.this.render();
                        }
                        return false;
                    }
                });
            }
            enterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enter(page);
                }
            });
        }

        /** The detail config listener's custom view for this page's drama, if any. */
        void custom(int page) {
            customLayer.removeAllViews();
            DJXDramaDetailConfig config = params.getDetailConfig();
            IDJXDramaListener l = config != null ? config.getListener() : null;
            if (l == null) {
                return;
            }
            View v = l.createCustomView(customLayer, dramas.get(page).pageMap(FEED_EPISODE));
            if (v != null) {
                if (v.getParent() instanceof ViewGroup) {
                    ((ViewGroup) v.getParent()).removeView(v);
                }
                customLayer.addView(v);
            }
        }

        void show(int page) {
            DJXCatalog.Entry e = dramas.get(page);
            itemView.setBackgroundColor(DJXViews.tint(e.id));
            frameText.setText(e.title + "\n第" + FEED_EPISODE + "集");
            boolean now = page == current;
            if (now) {
                String state = ended ? "本集播放完毕" : isPlaying() ? (boosted ? "2倍速播放中" : "播放中") : "已暂停";
                stateText.setText(state);
                progressText.setText(DJXViews.clock(position) + " / " + DJXViews.clock(duration) + "   " + DJXViews.speed(speed()));
            } else {
                stateText.setText("");
                progressText.setText("00:00 / " + DJXViews.clock(e.episodeDurationMs(FEED_EPISODE)));
            }
            titleText.setVisibility(params.isHideDramaInfo() ? View.GONE : View.VISIBLE);
            descText.setVisibility(params.isHideDramaInfo() ? View.GONE : View.VISIBLE);
            titleText.setText(e.title + " · 第" + FEED_EPISODE + "集");
            descText.setText(e.desc);
            enterButton.setVisibility(params.isHideDramaEnter() || params.getEnterDelegate() == null ? View.GONE : View.VISIBLE);
            enterButton.setText("进入短剧 · 全" + e.total + "集 ›");
        }
    }

    private final class PageAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout page = new FrameLayout(parent.getContext());
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new Holder(page);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            if (holder.page >= 0 && bound.get(holder.page) == holder) {
                bound.remove(holder.page);
            }
            holder.page = position;
            bound.put(position, holder);
            holder.custom(position);
            holder.show(position);
        }

        @Override
        public void onViewRecycled(Holder holder) {
            if (holder.page >= 0 && bound.get(holder.page) == holder) {
                bound.remove(holder.page);
            }
            holder.page = -1;
        }

        @Override
        public int getItemCount() {
            return dramas.size();
        }
    }
}
