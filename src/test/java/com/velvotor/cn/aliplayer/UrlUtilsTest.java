/*
 * Checks that UrlUtils.getBaseUrl cuts a URL down to scheme, host and port, and returns a URL
 * without a path unchanged.
 */
package com.velvotor.cn.aliplayer;

import static org.junit.Assert.assertEquals;

import com.velvotor.cn.aliplayer.geturl.UrlUtils;
import org.junit.Test;

public class UrlUtilsTest {
    @Test
    public void baseUrlKeepsSchemeAndHostOnly() {
        assertEquals("http://127.0.0.1:8080", UrlUtils.getBaseUrl("http://127.0.0.1:8080/vod/1.html"));
        assertEquals("http://host", UrlUtils.getBaseUrl("http://host"));
    }
}
