/*
 * Base IUiListener for the Tencent QQ SDK that forwards successful responses to an overridable
 * doComplete hook and only logs errors, cancellation and warnings.
 */
package com.velvotor.cn.main.login.qq.listener;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.velvotor.cn.utils.LogK;

/**
 * QQ登录授权请求执行
 */
public class BaseApiListener implements IUiListener {

    /**
     * Both constructor arguments are ignored.
     */
    public BaseApiListener(String scope, boolean bActions) {

    }

    @Override
    public void onComplete(Object response) {
        doComplete(response);
    }

    /**
     * Empty hook; subclasses override it to handle the response.
     */
    protected void doComplete(Object values) {

    }

    @Override
    public void onError(UiError e) {
        LogK.e("onError:" + "code:" + e.errorCode + ", msg:"
                + e.errorMessage + ", detail:" + e.errorDetail);
    }

    @Override
    public void onCancel() {
        LogK.e("onCancel");
    }

    @Override
    public void onWarning(int arg0) {
        LogK.e("onWarning " + arg0);

    }


}
