/*
 * Reduces a URL to its scheme and host by keeping everything before the third slash.
 */
package com.velvotor.cn.aliplayer.geturl;

/**
 * 网络地址处理工具类
 */
public class UrlUtils {

    public static String getBaseUrl(String url) {
        int count = 0, index = -1;
        for (int i = 0; i < url.length(); i++) {
            if (url.charAt(i) == '/') {
                count++;
                if (count == 3) {
                    index = i;
                    break;
                }
            }
        }
        return (index == -1) ? url : url.substring(0, index);
    }
}
