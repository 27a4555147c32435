/*
 * Forwards each detail-widget callback it overrides to the wrapped IDJXDramaListener. It tolerates
 * a null delegate, so callers can always pass an instance to the widget and plug in real handling
 * when they have it.
 */
package com.velvotor.cn.csj_dj.utils;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;

import java.util.Map;

/**
 * Passes every detail-widget event on to the listener it wraps.
 */
public class DefaultDramaListener extends IDJXDramaListener {

    /**
     * Fixed at construction and may be null; every override checks it before forwarding.
     */
    private final IDJXDramaListener listener;

    public DefaultDramaListener(IDJXDramaListener listener) {
        this.listener = listener;
    }

    @Override
    public View createCustomView(ViewGroup parent, Map<String, Object> map) {
        // With no delegate this returns null, so the widget gets no custom view.
        return listener != null ? listener.createCustomView(parent, map) : null;
    }

    /**
     * position and map are forwarded unchanged; nothing is recorded here.
     */
    @Override
    public void onDJXPageChange(int position, Map<String, Object> map) {
        if (listener != null) {
            listener.onDJXPageChange(position, map);
        }
    }

    @Override
    public void onDJXVideoPlay(Map<String, Object> map) {
        if (listener != null) {
            listener.onDJXVideoPlay(map);
        }
    }

    @Override
    public void onDJXVideoContinue(Map<String, Object> map) {
        if (listener != null) {
            listener.onDJXVideoContinue(map);
        }
    }

    @Override
    public void onDJXVideoOver(Map<String, Object> map) {
        if (listener != null) {
            listener.onDJXVideoOver(map);
        }
    }

    @Override
    public void onDramaGalleryShow(Map<String, Object> map) {
        if (listener != null) {
            listener.onDramaGalleryShow(map);
        }
    }

    @Override
    public void onDramaGalleryClick(Map<String, Object> map) {
        if (listener != null) {
            listener.onDramaGalleryClick(map);
        }
    }
}
