/**
 * Stand-in for the Aliyun player base module's AliyunScreenMode
 * (com.aliyun.player.aliyunplayerbase.util), written from the app's callers (not the vendor's
 * code): the player view in its place (Small) or filling the window (Full).
 */
package com.aliyun.player.aliyunplayerbase.util;

public enum AliyunScreenMode {
    Small,
    Full
}
