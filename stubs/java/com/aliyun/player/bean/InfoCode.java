/**
 * Stand-in for the Aliyun player's InfoCode (com.aliyun.player.bean), written from the app's
 * callers (not the vendor's code): the kinds of InfoBean the app tells apart.
 */
package com.aliyun.player.bean;

public enum InfoCode {
    /** Extra value: the playback position in ms. */
    CurrentPosition,
    CacheSuccess,
    CacheError,
    SwitchToSoftwareVideoDecoder
}
