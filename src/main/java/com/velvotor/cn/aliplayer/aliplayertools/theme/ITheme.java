/*
 * Declares a single callback through which an implementer receives a Theme value.
 */
package com.velvotor.cn.aliplayer.aliplayertools.theme;


public interface ITheme {
    void setTheme(Theme aTheme);
}
