package com.velvotor.cn.csj_dj.utils;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.velvotor.cn.utils.LogK;

import java.util.Map;

/**
 * Passes every widget ad event on to the listener it wraps; without one, logs it.
 */
public class DefaultAdListener extends IDJXAdListener {

    private final IDJXAdListener listener;

    public DefaultAdListener() {
        this(null);
    }

    public DefaultAdListener(IDJXAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDJXAdRequest(Map<String, Object> map) {
        if (listener != null) {
            listener.onDJXAdRequest(map);
        } else {
            LogK.e("onDJXAdRequest " + map);
        }
    }
}
