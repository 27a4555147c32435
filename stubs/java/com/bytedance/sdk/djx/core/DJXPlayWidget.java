/** Part of the stand-in for the DJX short-drama content SDK (not the vendor's code): what the detail and draw widgets share, their fragment and playback clock. */
package com.bytedance.sdk.djx.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.DJXPlaySpeedScope;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;

import java.util.Map;

/**
 * A widget behind a DJXWidgetFragment whose "playing" is a clock on the main looper: while an
 * episode the user may watch is on screen and the fragment is showing, position moves on each
 * tick by the speed; at the episode's end the widget reports it and, a moment later, moves on.
 * A speed of episode scope ends with the episode it was set on; one of drama scope stays.
 */
abstract class DJXPlayWidget implements IDJXWidget, DJXWidgetFragment.Host {
    static final long TICK_MS = 1000;
    private static final long AUTO_NEXT_MS = 1500;

    final DJXWidgetFragment fragment = DJXWidgetFragment.create(this);
    final Handler handler = new Handler(Looper.getMainLooper());

    boolean destroyed;
    /** The page on screen; -1 before the first. */
    int current = -1;
    long position;
    long duration;
    boolean userPaused;
    boolean ended;
    private float dramaSpeed = 1f;
    private float episodeSpeed;

    /** Whether the page on screen is an episode the user may watch. */
    abstract boolean playable();

    abstract void render();

    /** Some time after the episode on screen ended, while it still has: what comes next. */
    abstract void afterEnd();

    /** The episode on screen played to its end. */
    void onOver() {
    }

    /** The user resumed the episode on screen after a pause. */
    void onContinue() {
    }

    /** Plays the episode on screen again from its start. */
    void replay() {
        position = 0;
        play();
    }

    @Override
    public Fragment getFragment() {
        return fragment;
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

    @Override
    public void onPlayStateInputsChanged() {
        schedule();
        render();
    }

    // ---------------------------------------------------------------- playback clock

    float speed() {
        return episodeSpeed > 0 ? episodeSpeed : dramaSpeed;
    }

    boolean isPlaying() {
        return !destroyed && playable() && !userPaused && !ended && fragment.isShowing();
    }

    void schedule() {
        handler.removeCallbacks(tick);
        if (isPlaying()) {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    /** The page on screen is left: the clock stops, and a speed of episode scope ends. */
    void leaveEpisode() {
        handler.removeCallbacks(tick);
        handler.removeCallbacks(autoNext);
        ended = false;
        userPaused = false;
        if (current >= 0) {
            episodeSpeed = 0;
        }
    }

    /** (Re)starts the clock of the episode on screen at position. */
    void play() {
        handler.removeCallbacks(autoNext);
        ended = false;
        userPaused = false;
        schedule();
        render();
    }

    /** A tap: pause or resume; an ended episode plays again. */
    void togglePlay() {
        if (ended) {
            replay();
            return;
        }
        userPaused = !userPaused;
        if (!userPaused) {
            onContinue();
        }
        schedule();
        render();
    }

    final Runnable tick = new Runnable() {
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
                onOver();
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
            if (!destroyed && ended) {
                afterEnd();
            }
        }
    };

    // ---------------------------------------------------------------- drawing

    String stateText() {
        return ended ? "本集播放完毕" : isPlaying() ? "播放中" : "已暂停";
    }

    String clockText() {
        return DJXViews.clock(position) + " / " + DJXViews.clock(duration) + "   " + DJXViews.speed(speed());
    }

    /** The detail listener's view laid over an episode page, if it gives one. */
    static void overlay(IDJXDramaListener l, ViewGroup layer, Map<String, Object> map) {
        View v = l != null ? l.createCustomView(layer, map) : null;
        if (v != null) {
            DJXViews.place(layer, v);
        }
    }

    /** The "picture" of an episode, a centred column: drama and episode, play state, clock. */
    static final class Picture {
        final LinearLayout column;
        final TextView frame;
        final TextView state;
        final TextView progress;

        Picture(Context c) {
            column = new LinearLayout(c);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER);
            frame = DJXViews.text(c, 26, Color.WHITE, true);
            frame.setGravity(Gravity.CENTER);
            state = DJXViews.text(c, 14, 0xCCFFFFFF, false);
            progress = DJXViews.text(c, 14, 0xCCFFFFFF, false);
            column.addView(frame);
            DJXViews.addBelow(column, state, DJXViews.dp(c, 8));
            DJXViews.addBelow(column, progress, DJXViews.dp(c, 8));
        }

        void show(DJXCatalog.Entry e, int ep, String stateText, String progressText) {
            frame.setText(e.title + "\n第" + ep + "集");
            state.setText(stateText);
            progress.setText(progressText);
        }
    }
}
