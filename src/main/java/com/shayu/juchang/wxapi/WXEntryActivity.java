/*
 * Receives the answers WeChat sends back to the app and turns a granted sign-in into an app login.
 * Both onCreate and onNewIntent pass the intent to handle, and the WeChat API then calls onReq or
 * onResp. A granted SendAuth answer goes to login, which sets the login state and the duration
 * from the server reply, then tells the static listener and closes the screen. The screen that
 * starts sign-in sets the listener beforehand, and it stays set until setListener replaces it.
 */
package com.shayu.juchang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.csj_dj.utils.SpUtilAddSeconds;
import com.velvotor.cn.main.login.LoginState;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.ToastUtil;


import org.json.JSONObject;

/**
 * WeChat's callback screen. A granted sign-in (SendAuth.Resp) sends its code to the server's
 * WeChat login (wx/login, form code; data {nickname, head, gold, surplus, id, duration} as the QQ
 * login answers), stores the login as WeChat (type 1) like the QQ path, and tells the listener
 * set by the screen that asked. Any other answer closes the screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public interface Listener {
        void success();
    }

    /**
     * Static, so every instance of this screen shares one listener; passing null to setListener
     * turns the notice off.
     */
    private static Listener listener;

    public static void setListener(Listener l) {
        listener = l;
    }

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery when WeChat reuses a running
        // instance.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        try {
            // handleIntent returns false when the intent is not a WeChat message, so there is
            // nothing to wait for and the screen closes.
            if (!api.handleIntent(intent, this)) {
                finish();
            }
        } catch (Exception e) {
            LogK.e("WXEntryActivity handleIntent " + e);
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only sign-in answers are handled here; an answer of any other type just closes the
        // screen.
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            finish();
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The type check above makes this cast valid; the server exchanges the grant code for
            // the account.
            login(((SendAuth.Resp) resp).code);
        } else {
            // ERR_USER_CANCEL gets the cancelled text, and every other error code gets the general
            // authorisation-failed text.
            ToastUtil.showShort(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消登录" : "微信授权失败");
            finish();
        }
    }

    private void login(String code) {
        new Internet().wx_login(code, new Internet.Listener() {
            @Override
            public void Success(String body, String msg) {
                JSONObject data = null;
                try {
                    // optJSONObject gives null when data is missing or not an object. A body that
                    // is not JSON throws and also leaves data null, so both cases end in the
                    // failure branch below.
                    data = new JSONObject(body).optJSONObject("data");
                } catch (Exception e) {
                    LogK.e("wx login reply " + e);
                }
                if (data == null) {
                    ToastUtil.showShort(WXEntryActivity.this, "登录失败");
                    finish();
                    return;
                }
                String id = data.optString("id");
                // optString turns missing fields into empty strings and optInt turns a missing
                // duration into 0, so a partial reply still logs in.
                LoginState.setLoginState(WXEntryActivity.this, true, 1, data.optString("nickname"), data.optString("head"), id);
                SpUtilAddSeconds.setDuration(data.optInt("duration"));
                new Internet().uservip(WXEntryActivity.this);
                if (listener != null) {
                    listener.success();
                }
                // Every path in both callbacks finishes the screen.
                finish();
            }

            @Override
            public void fail(int code, String msg) {
                ToastUtil.showShort(WXEntryActivity.this, msg, "登录失败");
                finish();
            }
        });
    }
}
