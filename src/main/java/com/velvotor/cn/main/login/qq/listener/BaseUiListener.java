/*
 * Base IRequestListener for QQ SDK data requests: onComplete logs the JSON response and hands it
 * to the overridable doComplete hook. Every exception callback is empty, so failures are dropped
 * unless a subclass overrides them.
 */
package com.velvotor.cn.main.login.qq.listener;

import com.tencent.open.utils.HttpUtils;
import com.tencent.tauth.IRequestListener;
import com.velvotor.cn.utils.LogK;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ登录数据请求回调
 */
public class BaseUiListener implements IRequestListener {

    /**
     * Left empty, like the other exception callbacks, so each subclass decides how a failure is
     * handled.
     */
    @Override
    public void onIOException(IOException e) {

    }

    @Override
    public void onMalformedURLException(MalformedURLException e) {

    }

    @Override
    public void onJSONException(JSONException e) {

    }

    @Override
    public void onSocketTimeoutException(SocketTimeoutException arg0) {

    }

    @Override
    public void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException arg0) {

    }

    @Override
    public void onHttpStatusException(HttpUtils.HttpStatusException arg0) {

    }

    @Override
    public void onUnknowException(Exception arg0) {

    }

    @Override
    public void onComplete(JSONObject response) {
        // Logged before doComplete, so the raw response appears even when the hook is not
        // overridden.
        LogK.e("IRequestListener.onComplete:" + response.toString());
        doComplete(response);
    }

    protected void doComplete(JSONObject values) {

    }
}
