/**
 * Stand-in for the Aliyun player UI module's SpeedValue
 * (com.aliyun.player.alivcplayerexpand.view.more), written from the app's callers (not the
 * vendor's code). AliyunVodPlayerView maps them to rates as the app labels them
 * (VideoSpeedDialog): One 1x, OneQuartern 0.5x, OneHalf 1.5x, Twice 2x, Thrice 3x.
 */
package com.aliyun.player.alivcplayerexpand.view.more;

public enum SpeedValue {
    One,
    OneQuartern,
    OneHalf,
    Twice,
    Thrice
}
