/**
 * Stand-in for the Aliyun player base module's OnTipsViewBackClickListener
 * (com.aliyun.player.aliyunplayerbase.view.tipsview), written from the app's callers (not the
 * vendor's code): the back control of the player's tips. AliyunVodPlayerView keeps it but has no
 * such control, so it never calls it.
 */
package com.aliyun.player.aliyunplayerbase.view.tipsview;

public interface OnTipsViewBackClickListener {
    void onBackClick();
}
