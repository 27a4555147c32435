/**
 * Stand-in for the Aliyun player UI module's Theme (com.aliyun.player.alivcplayerexpand.theme),
 * written from the app's callers (not the vendor's code): the colour of the player view's controls.
 */
package com.aliyun.player.alivcplayerexpand.theme;

public enum Theme {
    Blue
}
