/**
 * Stand-in for the Aliyun player UI module's AliyunShowMoreValue
 * (com.aliyun.player.alivcplayerexpand.view.more), written from the app's callers (not the
 * vendor's code): the current settings ShowMoreView starts from.
 */
package com.aliyun.player.alivcplayerexpand.view.more;

import com.aliyun.player.IPlayer;

public class AliyunShowMoreValue {

    private float speed = 1f;
    private int volume;
    private IPlayer.ScaleMode scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
    private boolean loop;

    public AliyunShowMoreValue() {
    }

    /** The play rate (1 = normal). */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public IPlayer.ScaleMode getScaleMode() {
        return scaleMode;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }
}
