/**
 * Stand-in for the Aliyun player base module's tips-view ErrorInfo
 * (com.aliyun.player.aliyunplayerbase.view.tipsview), written from the app's callers (not the
 * vendor's code): the network state the app keeps.
 */
package com.aliyun.player.aliyunplayerbase.view.tipsview;

public enum ErrorInfo {
    Normal,
    UnConnectInternet
}
