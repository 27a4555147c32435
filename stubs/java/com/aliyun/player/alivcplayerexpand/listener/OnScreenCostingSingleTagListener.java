/**
 * Stand-in for the Aliyun player UI module's OnScreenCostingSingleTagListener
 * (com.aliyun.player.alivcplayerexpand.listener), written from the app's callers (not the
 * vendor's code): screen casting's single tap. The stand-in has no screen casting, so it never
 * calls it.
 */
package com.aliyun.player.alivcplayerexpand.listener;

public interface OnScreenCostingSingleTagListener {
    void onScreenCostingSingleTag();
}
