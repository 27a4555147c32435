/**
 * Stand-in for the Aliyun player's Definition (com.aliyun.player.source), written from the app's
 * callers (not the vendor's code): the definitions a vid source may ask for.
 */
package com.aliyun.player.source;

public enum Definition {
    DEFINITION_AUTO
}
