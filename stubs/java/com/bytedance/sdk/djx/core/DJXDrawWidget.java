/** Part of the stand-in for the DJX short-drama content SDK (not the vendor's code): the draw (feed) widget, one drama a page. */
package com.bytedance.sdk.djx.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.djx.IDJXDramaDetailDelegate;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A vertical ViewPager2 over the catalogue, each page playing the drama's first episode on a
 * main-looper clock. Page changes go to the draw listener with the ordered map of
 * IDJXDramaListener; "进入短剧" hands the drama (index 1) and the seconds watched to the enter
 * delegate. A tap pauses/resumes; a long press plays at double speed while held. At an episode's
 * end the feed moves to the next drama. With a detail config, each drama page carries the custom
 * view its listener gives for that drama.
 */
public final class DJXDrawWidget extends DJXPlayWidget {
    private static final int FEED_EPISODE = 1;

    private final DJXWidgetDrawParams params;
    private final List<DJXCatalog.Entry> dramas = DJXCatalog.get().all();
    private final Map<Integer, Holder> bound = new HashMap<>();

    private boolean boosted;
    private ViewPager2 pager;

    DJXDrawWidget(DJXWidgetDrawParams params) {
        this.params = params;
    }

    // ---------------------------------------------------------------- IDJXWidget

    // The app moves the feed by swipes and taps only: it asks it for no index, position, gallery
    // or menu.

    @Override
    public void setCurrentDramaIndex(int index) {
    }

    /**
     * This body is empty in this stub, so the clock's position does not move and the page does not
     * redraw; the SDK's widget seeks the episode's playback to the given milliseconds.
     */
    @Override
    public void seekTo(long ms) {
    }

    @Override
    public void openDramaGallery() {
    }

    @Override
    public void openMoreDialog() {
    }

    // ---------------------------------------------------------------- fragment host

    @Override
    public View createView(Context context) {
        bound.clear();
        pager = new ViewPager2(context);
        pager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.setBackgroundColor(Color.BLACK);
        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        pager.setAdapter(new PageAdapter());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int page) {
                select(page);
            }
        });
        if (current > 0) {
            pager.setCurrentItem(current, false);
        }
        return pager;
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

    // ---------------------------------------------------------------- pages

    private void select(int page) {
        if (destroyed || page < 0 || page >= dramas.size() || page == current) {
            return;
        }
        leaveEpisode();
        current = page;
        DJXCatalog.Entry e = dramas.get(page);
        duration = e.episodeDurationMs(FEED_EPISODE);
        position = 0;
        boosted = false;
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

    // ---------------------------------------------------------------- playback clock

    @Override
    boolean playable() {
        return current >= 0 && pager != null;
    }

    @Override
    float speed() {
        return boosted ? 2f : super.speed();
    }

    @Override
    void afterEnd() {
        if (pager == null) {
            return;
        }
        if (current < dramas.size() - 1) {
            pager.setCurrentItem(current + 1, true);
        } else {
            replay();
        }
    }

    // ---------------------------------------------------------------- drawing

    @Override
    void render() {
        for (Map.Entry<Integer, Holder> b : bound.entrySet()) {
            b.getValue().show(b.getKey());
        }
    }

    private final class Holder extends RecyclerView.ViewHolder {
        final Picture picture;
        final TextView titleText;
        final TextView descText;
        final TextView enterButton;
        final FrameLayout customLayer;
        int page = -1;

        Holder(FrameLayout root) {
            super(root);
            Context c = root.getContext();
            int pad = DJXViews.dp(c, 16);
            picture = new Picture(c);
            root.addView(picture.column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
            DJXViews.addBelow(bottom, enterButton, DJXViews.dp(c, 8));
            root.addView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (page == current) {
                        togglePlay();
                    }
                }
            });
            root.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (page == current && isPlaying()) {
                        boosted = true;
                        render();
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
                        render();
                    }
                    return false;
                }
            });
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
            overlay(config != null ? config.getListener() : null, customLayer, dramas.get(page).pageMap(FEED_EPISODE));
        }

        void show(int page) {
            DJXCatalog.Entry e = dramas.get(page);
            itemView.setBackgroundColor(DJXViews.tint(e.id));
            if (page == current) {
                picture.show(e, FEED_EPISODE, isPlaying() && boosted ? "2倍速播放中" : stateText(), clockText());
            } else {
                picture.show(e, FEED_EPISODE, "", "00:00 / " + DJXViews.clock(e.episodeDurationMs(FEED_EPISODE)));
            }
            titleText.setText(e.title + " · 第" + FEED_EPISODE + "集");
            descText.setText(e.desc);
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
