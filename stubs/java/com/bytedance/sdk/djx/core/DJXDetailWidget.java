/** Part of the stand-in for the DJX short-drama content SDK (not the vendor's code): the drama detail widget (one drama, episode by episode). */
package com.bytedance.sdk.djx.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.djx.DJXPlaySpeedScope;
import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXCustomView;
import com.bytedance.sdk.djx.IDJXReportDelegate;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaAdCustomProvider;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One drama, one page per episode, plus the app's inserted pages after the episode numbers its
 * IDJXDramaAdCustomProvider gives. Swipe up/down or 上一集/下一集 move between pages; a tap or the
 * play button pauses and resumes. "Playing" is a clock on the main looper: each episode has a fixed
 * length, and at its end the widget reports onDJXVideoOver and moves on. Episodes past the config's
 * free set go through the unlock listener; unlocks are kept per user. Every episode that plays is
 * written to the user's history with its number.
 */
public final class DJXDetailWidget extends DJXPlayWidget {
    private static final String TAG = "DJXSdk";

    private final DJXDramaDetailConfig config;
    private final DJXCatalog.Entry entry;
    private final List<Page> pages = new ArrayList<>();

    private int startIndex;
    private long startPosition;
    private boolean started;
    private UnlockFlow flow;
    private IDJXCustomView customView;

    private FrameLayout root;
    private FrameLayout customLayer;
    private FrameLayout overlayLayer;
    private Picture picture;
    private TextView unlockButton;
    private TextView titleText;
    private TextView infoText;
    private TextView playButton;
    private TextView favorButton;

    DJXDetailWidget(DJXWidgetDramaDetailParams params) {
        this.config = params.getConfig();
        this.entry = DJXCatalog.get().find(params.getDramaId());
        this.startIndex = params.getIndex();
        this.startPosition = Math.max(0, params.getCurrentDuration());
        if (entry != null) {
            buildPages();
        } else {
            Log.e(TAG, "detail widget: unknown drama id " + params.getDramaId());
        }
    }

    /** An episode page, or (custom) the app's page inserted after that episode. */
    private static final class Page {
        final int episode;
        final boolean custom;
        boolean removed;

        Page(int episode, boolean custom) {
            this.episode = episode;
            this.custom = custom;
        }
    }

    private void buildPages() {
        Set<Integer> after = new HashSet<>();
        IDJXDramaAdCustomProvider provider = config.getAdCustomProvider();
        if (provider != null) {
            try {
                List<Integer> positions = provider.getDetailDrawAdPositions();
                if (positions != null) {
                    for (Integer p : positions) {
                        if (p != null && p >= 1 && p < entry.total) {
                            after.add(p);
                        }
                    }
                }
            } catch (RuntimeException e) {
                Log.e(TAG, "getDetailDrawAdPositions failed; no pages inserted", e);
            }
        }
        for (int ep = 1; ep <= entry.total; ep++) {
            pages.add(new Page(ep, false));
            if (after.contains(ep)) {
                pages.add(new Page(ep, true));
            }
        }
    }

    // ---------------------------------------------------------------- IDJXWidget

    @Override
    public void setCurrentDramaIndex(int index) {
        if (entry == null || destroyed) {
            return;
        }
        int ep = Math.max(1, Math.min(entry.total, index));
        if (!started) {
            startIndex = ep;
            startPosition = 0;
            return;
        }
        goToPage(pageOf(ep), 1, 0);
    }

    @Override
    public void seekTo(long ms) {
        if (destroyed) {
            return;
        }
        if (!started) {
            startPosition = Math.max(0, ms);
        } else if (onEpisode()) {
            position = Math.max(0, Math.min(duration - TICK_MS, ms));
            ended = false;
            schedule();
            render();
        }
    }

    @Override
    public void openDramaGallery() {
        final Activity activity = fragment.getActivity();
        if (entry == null || destroyed || activity == null) {
            return;
        }
        final int now = onEpisode() ? episode() : 0;
        String[] items = new String[entry.total];
        Set<Integer> unlocked = DJXStore.unlocked(entry.id);
        for (int i = 1; i <= entry.total; i++) {
            String label = "第" + i + "集";
            if (i > config.getFreeSet() && !unlocked.contains(i)) {
                label += "（未解锁）";
            }
            if (i == now) {
                label += "（播放中）";
            }
            items[i - 1] = label;
        }
        new AlertDialog.Builder(activity)
                .setTitle(entry.title + " · " + (entry.finished ? "已完结" : "连载中") + " · 全" + entry.total + "集")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int ep = which + 1;
                        IDJXDramaListener l = config.getListener();
                        if (l != null) {
                            l.onDramaGalleryClick(entry.pageMap(ep));
                        }
                        setCurrentDramaIndex(ep);
                    }
                })
                .show();
        IDJXDramaListener l = config.getListener();
        if (l != null) {
            l.onDramaGalleryShow(entry.pageMap(now > 0 ? now : 1));
        }
    }

    @Override
    public void openMoreDialog() {
        final Activity activity = fragment.getActivity();
        if (entry == null || destroyed || activity == null) {
            return;
        }
        final List<String> items = new ArrayList<>();
        items.add("选集");
        items.add("重新播放本集");
        items.add("倍速 0.75x");
        items.add("倍速 1.0x");
        items.add("倍速 1.5x");
        items.add("倍速 2.0x");
        final IDJXReportDelegate report = config.getCustomReport();
        if (report != null) {
            items.add("举报");
        }
        new AlertDialog.Builder(activity)
                .setTitle("更多")
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String item = items.get(which);
                        if (item.equals("选集")) {
                            openDramaGallery();
                        } else if (item.equals("重新播放本集")) {
                            replay();
                        } else if (item.startsWith("倍速 ")) {
                            float speed = Float.parseFloat(item.substring(3, item.length() - 1));
                            setSpeedPlay(speed, DJXPlaySpeedScope.DJX_VIDEO_SPEED_SCOPE_DRAMA);
                        } else if (item.equals("举报")) {
                            report.onEnter(activity, entry.id);
                        }
                    }
                })
                .show();
    }

    @Override
    public void destroy() {
        super.destroy();
        dropCustomView();
    }

    // ---------------------------------------------------------------- fragment host

    @Override
    public View createView(Context context) {
        root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(entry != null ? DJXViews.tint(entry.id) : Color.BLACK);

        customLayer = new FrameLayout(context);
        customLayer.setVisibility(View.GONE);
        root.addView(customLayer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The centre column: the "picture" of the episode and, under it, the controls (kept in
        // the middle, clear of the host's own overlays at the edges).
        LinearLayout videoPanel = new LinearLayout(context);
        videoPanel.setOrientation(LinearLayout.VERTICAL);
        videoPanel.setGravity(Gravity.CENTER);
        picture = new Picture(context);
        unlockButton = DJXViews.button(context, "解锁本集");
        unlockButton.setVisibility(View.GONE);
        unlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEpisode() && locked(episode()) && flow == null) {
                    startUnlock(episode());
                }
            }
        });
        int gap = DJXViews.dp(context, 8);
        videoPanel.addView(picture.column);
        DJXViews.addBelow(videoPanel, unlockButton, gap * 2);
        root.addView(videoPanel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        overlayLayer = new FrameLayout(context);
        root.addView(overlayLayer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int pad = DJXViews.dp(context, 16);
        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setPadding(pad, DJXViews.dp(context, 36) + Math.max(0, config.getTopOffset()), pad, 0);
        if (!config.isHideBack()) {
            TextView back = DJXViews.button(context, "返回");
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
            top.addView(back);
        }
        if (!config.isHideTopInfo()) {
            titleText = DJXViews.text(context, 18, Color.WHITE, true);
            titleText.setPadding(pad, 0, 0, 0);
            top.addView(titleText);
        }
        root.addView(top, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        if (!config.isHideBottomInfo()) {
            infoText = DJXViews.text(context, 14, Color.WHITE, false);
            infoText.setPadding(pad, 0, DJXViews.dp(context, 96), DJXViews.dp(context, 28) + Math.max(0, config.getBottomOffset()));
            root.addView(infoText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }

        LinearLayout side = new LinearLayout(context);
        side.setOrientation(LinearLayout.HORIZONTAL);
        side.setGravity(Gravity.CENTER_VERTICAL);
        TextView prev = DJXViews.button(context, "上一集");
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previous();
            }
        });
        playButton = DJXViews.button(context, "暂停");
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
        TextView next = DJXViews.button(context, "下一集");
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        side.addView(prev);
        DJXViews.addBeside(side, playButton, gap);
        DJXViews.addBeside(side, next, gap);
        if (!config.isHideFavorButton()) {
            favorButton = DJXViews.button(context, "收藏");
            favorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleFavor();
                }
            });
            DJXViews.addBeside(side, favorButton, gap);
        }
        if (!config.isHideMore()) {
            TextView more = DJXViews.button(context, "更多");
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMoreDialog();
                }
            });
            DJXViews.addBeside(side, more, gap);
        }
        DJXViews.addBelow(videoPanel, side, gap * 3);

        final GestureDetector gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                togglePlay();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(velocityY) < Math.abs(velocityX)) {
                    return false;
                }
                if (e2.getY() < e1.getY()) {
                    next();
                } else {
                    previous();
                }
                return true;
            }
        });
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestures.onTouchEvent(event);
            }
        });
        if (entry == null) {
            picture.frame.setText("短剧不存在");
        }
        return root;
    }

    @Override
    public void onViewReady() {
        if (entry == null || destroyed) {
            return;
        }
        if (started) {
            // The view was rebuilt (e.g. the fragment came back): show the current page again.
            reshowCurrent();
            return;
        }
        final Runnable first = new Runnable() {
            @Override
            public void run() {
                if (started || destroyed || root == null) {
                    return;
                }
                started = true;
                int ep = Math.max(1, Math.min(entry.total, startIndex));
                goToPage(pageOf(ep), 1, startPosition);
            }
        };
        // The first page shows once the widget has been laid out, as a pager binds its first page.
        final View view = root;
        if (view.isLaidOut()) {
            handler.post(first);
        } else {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    handler.post(first);
                }
            });
        }
    }

    @Override
    public void onViewGone() {
        handler.removeCallbacks(tick);
        if (customLayer != null) {
            customLayer.removeAllViews();
        }
        root = null;
        customLayer = null;
        overlayLayer = null;
        picture = null;
        unlockButton = titleText = infoText = playButton = favorButton = null;
    }

    // ---------------------------------------------------------------- pages

    private int pageOf(int ep) {
        for (int i = 0; i < pages.size(); i++) {
            Page p = pages.get(i);
            if (!p.custom && p.episode == ep) {
                return i;
            }
        }
        return 0;
    }

    private boolean onEpisode() {
        return current >= 0 && current < pages.size() && !pages.get(current).custom;
    }

    private int episode() {
        return pages.get(current).episode;
    }

    private void next() {
        if (destroyed || !started) {
            return;
        }
        if (!hasPageAfter(current)) {
            toast("已经是最后一集了");
            return;
        }
        goToPage(current + 1, 1, 0);
    }

    private void previous() {
        if (destroyed || !started) {
            return;
        }
        int i = current - 1;
        while (i >= 0 && pages.get(i).custom) {
            i--;
        }
        if (i < 0) {
            toast("已经是第一集了");
            return;
        }
        goToPage(i, -1, 0);
    }

    private boolean hasPageAfter(int idx) {
        for (int i = idx + 1; i < pages.size(); i++) {
            if (!pages.get(i).custom) {
                return true;
            }
        }
        return false;
    }

    /** Goes to page idx; inserted pages that give no view are passed over in direction dir. */
    private void goToPage(int idx, int dir, long startPos) {
        if (destroyed) {
            return;
        }
        int step = dir < 0 ? -1 : 1;
        while (idx >= 0 && idx < pages.size() && pages.get(idx).custom) {
            Page p = pages.get(idx);
            if (step > 0 && !p.removed && openCustomPage(idx)) {
                return;
            }
            idx += step;
        }
        if (idx < 0 || idx >= pages.size()) {
            return;
        }
        leavePage();
        current = idx;
        showEpisode(startPos);
    }

    private void leavePage() {
        leaveEpisode();
        flow = null;
        dropCustomView();
        if (customLayer != null) {
            customLayer.removeAllViews();
            customLayer.setVisibility(View.GONE);
        }
        if (overlayLayer != null) {
            overlayLayer.removeAllViews();
        }
    }

    private void dropCustomView() {
        if (customView != null) {
            IDJXCustomView cv = customView;
            customView = null;
            cv.onDestroy();
        }
    }

    private boolean openCustomPage(final int idx) {
        IDJXDramaAdCustomProvider provider = config.getAdCustomProvider();
        if (provider == null || root == null) {
            return false;
        }
        final IDJXCustomView cv = provider.getDetailAdDrawView();
        if (cv == null) {
            return false;
        }
        final Page page = pages.get(idx);
        cv.notifyListener(new IDJXCustomView.IDJXNotifyListener() {
            @Override
            public void notifyDelete() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        page.removed = true;
                        if (!destroyed && customView == cv && current == idx) {
                            goToPage(idx + 1, 1, 0);
                        }
                    }
                });
            }
        });
        cv.createHolder(idx, page.episode);
        View v = cv.bindHolder(idx, page.episode);
        if (v == null) {
            cv.onDestroy();
            return false;
        }
        leavePage();
        current = idx;
        customView = cv;
        DJXViews.place(customLayer, v);
        customLayer.setVisibility(View.VISIBLE);
        render();
        IDJXDramaListener l = config.getListener();
        if (l != null) {
            l.onDJXPageChange(idx, new LinkedHashMap<String, Object>());
        }
        cv.selectHolder(idx, page.episode);
        return true;
    }

    private void showEpisode(long startPos) {
        int ep = episode();
        duration = entry.episodeDurationMs(ep);
        position = Math.max(0, Math.min(duration - TICK_MS, startPos));
        IDJXDramaListener l = config.getListener();
        if (overlayLayer != null) {
            overlay(l, overlayLayer, entry.pageMap(ep));
        }
        render();
        if (l != null) {
            l.onDJXPageChange(current, entry.pageMap(ep));
        }
        if (locked(ep)) {
            startUnlock(ep);
        } else {
            startPlaying(ep);
        }
    }

    private void reshowCurrent() {
        if (current < 0) {
            return;
        }
        if (customView != null && customLayer != null) {
            Page page = pages.get(current);
            View v = customView.bindHolder(current, page.episode);
            if (v != null) {
                DJXViews.place(customLayer, v);
                customLayer.setVisibility(View.VISIBLE);
            }
        }
        schedule();
        render();
    }

    private void startPlaying(int ep) {
        DJXStore.recordHistory(entry.id, ep);
        IDJXDramaListener l = config.getListener();
        if (l != null) {
            l.onDJXVideoPlay(entry.pageMap(ep));
        }
        play();
    }

    // ---------------------------------------------------------------- playback clock

    @Override
    boolean playable() {
        return onEpisode() && !locked(episode());
    }

    @Override
    void afterEnd() {
        if (onEpisode() && hasPageAfter(current)) {
            goToPage(current + 1, 1, 0);
        }
    }

    @Override
    void onOver() {
        IDJXDramaListener l = config.getListener();
        if (l != null) {
            l.onDJXVideoOver(entry.pageMap(episode()));
        }
    }

    @Override
    void onContinue() {
        IDJXDramaListener l = config.getListener();
        if (l != null) {
            l.onDJXVideoContinue(entry.pageMap(episode()));
        }
    }

    @Override
    void togglePlay() {
        if (destroyed || !onEpisode()) {
            return;
        }
        if (locked(episode())) {
            if (flow == null) {
                startUnlock(episode());
            }
            return;
        }
        super.togglePlay();
    }

    @Override
    void replay() {
        if (destroyed || !onEpisode() || locked(episode())) {
            return;
        }
        position = 0;
        startPlaying(episode());
    }

    // ---------------------------------------------------------------- unlock

    private boolean locked(int ep) {
        return ep > config.getFreeSet() && !DJXStore.unlocked(entry.id).contains(ep);
    }

    /** One run of the unlock flow for an episode; answers after the page changed are ignored. */
    private final class UnlockFlow implements IDJXDramaUnlockListener.UnlockCallback, IDJXDramaUnlockListener.CustomAdCallback {
        final int ep;
        final DJXDrama drama;
        final Map<String, Object> extra = new LinkedHashMap<>();
        boolean confirmed;
        boolean finished;
        int count = 1;

        UnlockFlow(int ep) {
            this.ep = ep;
            this.drama = entry.toDrama(ep);
            extra.put("is_continuity_unlock", Boolean.FALSE);
            extra.put("first_unlock_index", Integer.valueOf(ep));
        }

        private boolean live() {
            return flow == this && !finished && !destroyed;
        }

        @Override
        public void onConfirm(final DJXDramaUnlockInfo info) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!live() || confirmed) {
                        return;
                    }
                    confirmed = true;
                    if (info == null || info.isCancel()) {
                        end(IDJXDramaUnlockListener.UnlockErrorStatus.USER_CANCEL);
                        return;
                    }
                    count = Math.max(1, info.getUnlockCount());
                    IDJXDramaUnlockListener l = config.getUnlockListener();
                    if (config.getAdMode() == DJXDramaUnlockAdMode.MODE_SPECIFIC && l != null) {
                        l.showCustomAd(drama, UnlockFlow.this);
                    } else {
                        // MODE_COMMON plays the SDK's own ad; this replacement has none to show.
                        grant();
                    }
                }
            });
        }

        @Override
        public void onCancel() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (live()) {
                        end(IDJXDramaUnlockListener.UnlockErrorStatus.USER_CANCEL);
                    }
                }
            });
        }

        @Override
        public void onShow(String s) {
            Log.d(TAG, "unlock ad shown for " + drama.id + " episode " + ep);
        }

        @Override
        public void onRewardVerify(final DJXRewardAdResult result) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!live() || !confirmed) {
                        return;
                    }
                    if (result != null && result.isVerified()) {
                        grant();
                    } else {
                        end(IDJXDramaUnlockListener.UnlockErrorStatus.REWARD_NOT_VERIFIED);
                    }
                }
            });
        }

        @Override
        public void onError() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (live()) {
                        end(IDJXDramaUnlockListener.UnlockErrorStatus.AD_ERROR);
                    }
                }
            });
        }

        private void grant() {
            finished = true;
            flow = null;
            DJXStore.addUnlocked(entry.id, ep, Math.min(entry.total, ep + count - 1));
            IDJXDramaUnlockListener l = config.getUnlockListener();
            if (l != null) {
                l.unlockFlowEnd(drama, null, extra);
            }
            if (onEpisode() && episode() == ep) {
                startPlaying(ep);
            } else {
                render();
            }
        }

        private void end(IDJXDramaUnlockListener.UnlockErrorStatus status) {
            finished = true;
            flow = null;
            IDJXDramaUnlockListener l = config.getUnlockListener();
            if (l != null) {
                l.unlockFlowEnd(drama, status, extra);
            }
            render();
        }
    }

    private void startUnlock(int ep) {
        IDJXDramaUnlockListener l = config.getUnlockListener();
        UnlockFlow f = new UnlockFlow(ep);
        flow = f;
        render();
        if (l == null) {
            // No unlock listener: the SDK's own ad would run; this replacement has none to show.
            f.confirmed = true;
            f.grant();
            return;
        }
        l.unlockFlowStart(f.drama, f, f.extra);
    }

    // ---------------------------------------------------------------- favour

    private void toggleFavor() {
        if (entry == null || destroyed) {
            return;
        }
        final boolean favor = !DJXStore.isFavorite(entry.id) || !DJXSdk.service().isLogin();
        DJXSdk.service().favorDrama(entry.id, favor, new IDJXService.IDJXCallback<Object>() {
            @Override
            public void onSuccess(Object data, DJXOthers others) {
                toast(favor ? "已收藏" : "已取消收藏");
                render();
            }

            @Override
            public void onError(DJXError error) {
                toast("收藏失败");
            }
        });
        if (!DJXSdk.service().isLogin()) {
            toast("请先登录");
        }
    }

    // ---------------------------------------------------------------- drawing

    private void toast(String text) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    void render() {
        if (root == null || entry == null) {
            return;
        }
        boolean custom = current >= 0 && !onEpisode();
        picture.column.setVisibility(custom ? View.GONE : View.VISIBLE);
        if (custom) {
            unlockButton.setVisibility(View.GONE);
        }
        if (titleText != null) {
            titleText.setText(entry.title);
        }
        if (!onEpisode()) {
            if (infoText != null) {
                infoText.setVisibility(custom ? View.GONE : View.VISIBLE);
            }
            playButton.setText("播放");
            return;
        }
        int ep = episode();
        boolean isLocked = locked(ep);
        String state = !isLocked ? stateText() : flow != null ? "第" + ep + "集 解锁中…" : "第" + ep + "集需解锁后观看";
        picture.show(entry, ep, state, clockText());
        unlockButton.setVisibility(isLocked && flow == null ? View.VISIBLE : View.GONE);
        playButton.setText(isPlaying() ? "暂停" : "播放");
        if (infoText != null) {
            infoText.setVisibility(View.VISIBLE);
            infoText.setText("第" + ep + "集 · 全" + entry.total + "集" + (entry.finished ? "" : "（连载中）") + "\n" + entry.desc);
        }
        if (favorButton != null) {
            favorButton.setText(DJXSdk.service().isLogin() && DJXStore.isFavorite(entry.id) ? "已收藏" : "收藏");
        }
    }
}
