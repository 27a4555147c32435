/*
 * Enumerates four colour choices, the values passed to ITheme.setTheme.
 */
package com.velvotor.cn.aliplayer.aliplayertools.theme;


public enum Theme {
    Blue,Green,Orange,Red
}
