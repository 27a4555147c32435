package com.shayu.juchang.wxapi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.UrlCenter;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.app.utils.MyOkHttp;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.ToastUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * WeChat Pay: the server makes the order (weiXinPay/appWeChat, form uuid + totalFee in fen) and
 * answers the seven PayReq fields in data {appid, partnerid, prepayid, package, noncestr,
 * timestamp, sign}; they go to WeChat. Success means the request reached WeChat, not that payment
 * completed. A refusal (e.g. payment not open) is toasted and reported to fail. Callbacks run on
 * the main thread.
 */
public class Internet_wxpay {

    public interface Listener2 {
        void Success(String data);

        void fail(String data);
    }

    public void wechatPay(int totalFen, final Listener2 listener) {
        FormBody form = new FormBody.Builder()
                .add("uuid", Constants.uuid == null ? "" : Constants.uuid)
                .add("totalFee", String.valueOf(totalFen))
                .build();
        post(UrlCenter.wx_pay, form, new Reply() {
            @Override
            public void ok(JSONObject body) {
                try {
                    JSONObject data = body.getJSONObject("data");
                    PayReq req = new PayReq();
                    req.appId = data.getString("appid");
                    req.partnerId = data.getString("partnerid");
                    req.prepayId = data.getString("prepayid");
                    req.packageValue = data.getString("package");
                    req.nonceStr = data.getString("noncestr");
                    req.timeStamp = data.getString("timestamp");
                    req.sign = data.getString("sign");
                    IWXAPI api = WXAPIFactory.createWXAPI(YcApp.getContext(), Constants.WX_APP_ID, false);
                    api.registerApp(Constants.WX_APP_ID);
                    boolean sent = api.sendReq(req);
                    listener.Success(String.valueOf(sent));
                } catch (Exception e) {
                    LogK.e("wechatPay bad order " + e);
                    ToastUtil.showShort("支付失败,请重试");
                    listener.fail(e.toString());
                }
            }

            @Override
            public void error(int code, String msg) {
                ToastUtil.showShort(YcApp.getContext(), msg, "支付失败,请重试");
                listener.fail(msg);
            }
        });
    }

    /**
     * Reply of post(): ok with the whole body when its code is 200, else error(code, msg).
     */
    interface Reply {
        void ok(JSONObject body);

        void error(int code, String msg);
    }

    /**
     * POSTs the form and reports on the main thread; a transport failure or an unreadable body
     * reports Constants.FAIL_AND_AGAIN.
     */
    static void post(String url, FormBody form, final Reply reply) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).post(form).build();
        MyOkHttp.myClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogK.e("request failed " + call.request().url() + " " + e);
                deliverError(main, reply, Constants.FAIL_AND_AGAIN, "");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String text = response.body().string();
                    LogK.e(text);
                    final JSONObject body = new JSONObject(text);
                    int code = body.optInt("code", Constants.FAIL_AND_AGAIN);
                    String msg = body.optString("msg", body.optString("message", ""));
                    if (code == 200) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                reply.ok(body);
                            }
                        });
                    } else {
                        deliverError(main, reply, code, TextUtils.isEmpty(msg) ? "" : msg);
                    }
                } catch (Exception e) {
                    LogK.e("bad reply " + e);
                    deliverError(main, reply, Constants.FAIL_AND_AGAIN, "");
                }
            }
        });
    }

    private static void deliverError(Handler main, final Reply reply, final int code, final String msg) {
        main.post(new Runnable() {
            @Override
            public void run() {
                reply.error(code, msg);
            }
        });
    }
}
