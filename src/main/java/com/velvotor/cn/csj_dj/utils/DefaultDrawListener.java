/*
 * Forwards page changes to the wrapped IDJXDrawListener, doing nothing when it is null. Other
 * callbacks keep the base class's behavior.
 */
package com.velvotor.cn.csj_dj.utils;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;

import java.util.Map;

/**
 * Passes every draw-feed event on to the listener it wraps.
 */
public class DefaultDrawListener extends IDJXDrawListener {

    /**
     * May be null; onDJXPageChange checks it before forwarding.
     */
    private final IDJXDrawListener listener;

    public DefaultDrawListener(IDJXDrawListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDJXPageChange(int position, Map<String, Object> map) {
        if (listener != null) {
            listener.onDJXPageChange(position, map);
        }
    }
}
