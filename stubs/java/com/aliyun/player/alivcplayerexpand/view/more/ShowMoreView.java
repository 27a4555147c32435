/**
 * Stand-in for the Aliyun player UI module's ShowMoreView
 * (com.aliyun.player.alivcplayerexpand.view.more), written from the app's callers (not the
 * vendor's code): the "more" panel built in code — 投屏 / 弹幕 buttons, speed, scale mode and
 * loop choices, brightness and volume bars — starting from an AliyunShowMoreValue and reporting
 * the user's changes through the listeners the app sets. The choices carry the app's ids
 * (R.id.rb_speed_*, rb_scale_*, rb_loop_open), which the app compares.
 */
package com.aliyun.player.alivcplayerexpand.view.more;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.velvotor.cn.R;

public class ShowMoreView extends LinearLayout {

    public interface OnScreenCastButtonClickListener {
        void onScreenCastClick();
    }

    public interface OnBarrageButtonClickListener {
        void onBarrageClick();
    }

    public interface OnSpeedCheckedChangedListener {
        void onSpeedChanged(RadioGroup group, int checkedId);
    }

    public interface OnScaleModeCheckedChangedListener {
        void onScaleModeChanged(RadioGroup group, int checkedId);
    }

    public interface OnLoopCheckedChangedListener {
        void onLoopChanged(RadioGroup group, int checkedId);
    }

    public interface OnLightSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public interface OnVoiceSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    private OnScreenCastButtonClickListener screenCastListener;
    private OnBarrageButtonClickListener barrageListener;
    private OnSpeedCheckedChangedListener speedListener;
    private OnScaleModeCheckedChangedListener scaleModeListener;
    private OnLoopCheckedChangedListener loopListener;
    private OnLightSeekChangeListener lightListener;
    private OnVoiceSeekChangeListener voiceListener;

    private final SeekBar lightSeekBar;
    private final SeekBar voiceSeekBar;

    public ShowMoreView(Context context, AliyunShowMoreValue value) {
        super(context);
        if (value == null) {
            value = new AliyunShowMoreValue();
        }
        setOrientation(VERTICAL);
        setBackgroundColor(0xEE1E1E1E);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        TextView cast = button(context, "投屏");
        cast.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (screenCastListener != null) {
                    screenCastListener.onScreenCastClick();
                }
            }
        });
        TextView barrage = button(context, "弹幕");
        barrage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barrageListener != null) {
                    barrageListener.onBarrageClick();
                }
            }
        });
        buttons.addView(cast);
        buttons.addView(barrage);
        addView(buttons);

        RadioGroup speedGroup = group(context, "倍速");
        addChoice(speedGroup, R.id.rb_speed_onequartern, "0.5X");
        addChoice(speedGroup, R.id.rb_speed_normal, "正常");
        addChoice(speedGroup, R.id.rb_speed_onehalf, "1.5X");
        addChoice(speedGroup, R.id.rb_speed_twice, "2X");
        addChoice(speedGroup, R.id.rb_speed_triple, "3X");
        speedGroup.check(speedId(value.getSpeed()));
        speedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (speedListener != null) {
                    speedListener.onSpeedChanged(group, checkedId);
                }
            }
        });

        RadioGroup scaleGroup = group(context, "画面");
        addChoice(scaleGroup, R.id.rb_scale_aspect_fit, "适应");
        addChoice(scaleGroup, R.id.rb_scale_aspect_fill, "填充");
        addChoice(scaleGroup, R.id.rb_scale_to_fill, "拉伸");
        IPlayer.ScaleMode scaleMode = value.getScaleMode();
        if (scaleMode == IPlayer.ScaleMode.SCALE_ASPECT_FILL) {
            scaleGroup.check(R.id.rb_scale_aspect_fill);
        } else if (scaleMode == IPlayer.ScaleMode.SCALE_TO_FILL) {
            scaleGroup.check(R.id.rb_scale_to_fill);
        } else {
            scaleGroup.check(R.id.rb_scale_aspect_fit);
        }
        scaleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (scaleModeListener != null) {
                    scaleModeListener.onScaleModeChanged(group, checkedId);
                }
            }
        });

        RadioGroup loopGroup = group(context, "循环");
        addChoice(loopGroup, R.id.rb_loop_open, "开");
        int loopCloseId = View.generateViewId();
        addChoice(loopGroup, loopCloseId, "关");
        loopGroup.check(value.isLoop() ? R.id.rb_loop_open : loopCloseId);
        loopGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (loopListener != null) {
                    loopListener.onLoopChanged(group, checkedId);
                }
            }
        });

        lightSeekBar = seekBar(context, "亮度");
        lightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (lightListener != null) {
                    lightListener.onProgress(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (lightListener != null) {
                    lightListener.onStart(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (lightListener != null) {
                    lightListener.onStop(seekBar);
                }
            }
        });

        voiceSeekBar = seekBar(context, "音量");
        voiceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (voiceListener != null) {
                    voiceListener.onProgress(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (voiceListener != null) {
                    voiceListener.onStart(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (voiceListener != null) {
                    voiceListener.onStop(seekBar);
                }
            }
        });
    }

    /** Brightness in percent (0..100). */
    public void setBrightness(int brightness) {
        lightSeekBar.setProgress(Math.max(0, Math.min(100, brightness)));
    }

    /** Volume from 0 to 1. */
    public void setVoiceVolume(float volume) {
        voiceSeekBar.setProgress(Math.max(0, Math.min(100, Math.round(volume * 100))));
    }

    public void setOnScreenCastButtonClickListener(OnScreenCastButtonClickListener listener) {
        screenCastListener = listener;
    }

    public void setOnBarrageButtonClickListener(OnBarrageButtonClickListener listener) {
        barrageListener = listener;
    }

    public void setOnSpeedCheckedChangedListener(OnSpeedCheckedChangedListener listener) {
        speedListener = listener;
    }

    public void setOnScaleModeCheckedChangedListener(OnScaleModeCheckedChangedListener listener) {
        scaleModeListener = listener;
    }

    public void setOnLoopCheckedChangedListener(OnLoopCheckedChangedListener listener) {
        loopListener = listener;
    }

    public void setOnLightSeekChangeListener(OnLightSeekChangeListener listener) {
        lightListener = listener;
    }

    public void setOnVoiceSeekChangeListener(OnVoiceSeekChangeListener listener) {
        voiceListener = listener;
    }

    private static int speedId(float speed) {
        if (speed < 0.75f) {
            return R.id.rb_speed_onequartern;
        } else if (speed < 1.25f) {
            return R.id.rb_speed_normal;
        } else if (speed < 1.75f) {
            return R.id.rb_speed_onehalf;
        } else if (speed < 2.5f) {
            return R.id.rb_speed_twice;
        }
        return R.id.rb_speed_triple;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.LTGRAY);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setPadding(0, dp(8), 0, dp(4));
        return label;
    }

    private TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(12), dp(8), dp(12), dp(8));
        return button;
    }

    private RadioGroup group(Context context, String title) {
        addView(label(context, title));
        RadioGroup group = new RadioGroup(context);
        group.setOrientation(HORIZONTAL);
        addView(group, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return group;
    }

    private void addChoice(RadioGroup group, int id, String text) {
        RadioButton button = new RadioButton(group.getContext());
        button.setId(id);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        group.addView(button);
    }

    private SeekBar seekBar(Context context, String title) {
        addView(label(context, title));
        SeekBar seekBar = new SeekBar(context);
        seekBar.setMax(100);
        addView(seekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return seekBar;
    }
}
