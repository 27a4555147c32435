package com.shayu.juchang.wxapi;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.ToastUtil;

import org.json.JSONObject;

/**
 * WeChat Pay: the server makes the order (Internet.wx_pay) and answers the seven PayReq fields in
 * data {appid, partnerid, prepayid, package, noncestr, timestamp, sign}; they go to WeChat. Success
 * means the request reached WeChat, not that payment completed. A refusal (e.g. payment not open)
 * is toasted and reported to fail. Callbacks run on the main thread.
 */
public class Internet_wxpay {

    public interface Listener2 {
        void Success(String data);

        void fail(String data);
    }

    public void wechatPay(int totalFen, final Listener2 listener) {
        new Internet().wx_pay(totalFen, new Internet.Listener() {
            @Override
            public void Success(String body, String msg) {
                try {
                    JSONObject data = new JSONObject(body).getJSONObject("data");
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
            public void fail(int code, String msg) {
                ToastUtil.showShort(YcApp.getContext(), msg, "支付失败,请重试");
                listener.fail(msg);
            }
        });
    }
}
