/*
 * Sends order and WeChat Pay requests through the shared MyOkHttp client and reports to a Success
 * listener with Success and fail methods. Each method spawns a thread that only enqueues the call,
 * so listener methods run on OkHttp callback threads. mallOrder passes its response to regexDate,
 * which maps a code/msg envelope to success or failure. system_wechatPay reads the payment fields
 * under "data", builds a PayReq and submits it through an IWXAPI created on the caller's thread.
 * It then reports whether sendReq accepted the request.
 */
package com.velvotor.cn.app.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.UrlCenter;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.utils.LogK;

import java.io.IOException;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class InternetWx {
    private OkHttpClient client = MyOkHttp.myClient();


    /**
     * Unlike InternetRegular's version, a body without "code" reports success with an empty data
     * string. The code is read only as a string, so a non-numeric code such as "abc" fails
     * Integer.parseInt and ends in the outer catch as FAIL_AND_AGAIN.
     */
    private void regexDate(Response response, Success success) {
        try {
            String body = response.body().string();
            LogK.e(body);
            if (body != null && body.contains("code")) {
                JSONObject jsonObject = new JSONObject(body);
                String code = jsonObject.getString("code");
                String msg;
                try {
                    // The message falls back from "msg" to "message" and then to an empty string.
                    msg = jsonObject.getString("msg");
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        msg = jsonObject.getString("message");
                    } catch (Exception es) {
                        es.printStackTrace();
                        msg = "";
                    }
                }
                if (!TextUtils.isEmpty(code)) {
                    switch (code) {
                        // Only "200" succeeds; for example {"code":"500","msg":"busy"} calls
                        // fail(500, "busy").
                        case "200":
                            success.Success(body, msg);
                            break;
                        case "401":
                        default:
                            success.fail(Integer.parseInt(code), msg);
                            break;
                    }
                } else {
                    success.fail(Constants.FAIL_AND_AGAIN, msg);
                }
            } else {
                success.Success("", "msg");
            }
        } catch (Exception e) {
            e.printStackTrace();
            success.fail(Constants.FAIL_AND_AGAIN, Constants.FAIL_AND_AGAIN + "");
        }
    }

    public interface Success {
        public void Success(String data, String msg);

        public void fail(int code, String msg);
    }

    /**
     * Sends a JSON POST to UrlCenter.BASE_URL and routes the reply through regexDate. A transport
     * failure calls fail with FAIL_AND_AGAIN and the message "1".
     */
    public void mallOrder(String uuid, String images, String goodsName, String goodsCode, String goodsPrice, String goodsAddress, String goodPhoneNum, String consignee, String otherRemarks, Success success) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                String beanString = new Gson().toJson("bean");
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(beanString));
                Request request = new Request.Builder()
                        .url(UrlCenter.BASE_URL)
                        .post(body)
                        .build();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        success.fail(Constants.FAIL_AND_AGAIN, "1");
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        regexDate(response, success);
                    }
                });
            }
        }.start();
    }

    public void system_wechatPay(String totalPrice, String orderNum, String description, String goodsName, Success success) {
        // Created on the calling thread before the worker starts. The response callback uses this
        // same instance.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(YcApp.getInstances(), Constants.WX_APP_ID, false);
        new Thread() {
            @Override
            public void run() {
                super.run();
                String query = UrlCenter.BASE_URL + "?totalPrice=" + totalPrice + "&orderNum=" + orderNum + "&description=" + description + "&goodsName=" + goodsName;
                Request request = new Request.Builder()
                        .url(query)
                        .get()
                        .build();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        success.fail(Constants.FAIL_AND_AGAIN, "1");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String body = response.body().string();
                        // Only a 2xx response is parsed. On any other status, or a JSONException
                        // from a missing field, neither listener method is called.
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                // All seven fields under "data" are required, and the first
                                // missing one throws JSONException.
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                String appid = dataObject.getString("appid");//应用ID
                                String partnerid = dataObject.getString("partnerid");//商户号
                                String prepayid = dataObject.getString("prepayid");//预支付交易会话ID
                                String packages = dataObject.getString("package");//扩展字段
                                String noncestr = dataObject.getString("noncestr");//随机字符串
                                String timestamp = dataObject.getString("timestamp");//时间戳
                                String sign = dataObject.getString("sign");//签名

                                // Each PayReq field is copied from the server data as is,
                                // including the server-made sign.
                                PayReq payReq = new PayReq();
                                payReq.appId = appid;
                                payReq.partnerId = partnerid;
                                payReq.prepayId = prepayid;
                                payReq.packageValue = packages;
                                payReq.nonceStr = noncestr;
                                payReq.timeStamp = timestamp;
                                payReq.sign = sign;

                                SortedMap<String, String> params = new TreeMap<>();
                                params.put("appid", appid);
                                params.put("noncestr", noncestr);
                                params.put("package", packages);
                                params.put("partnerid", partnerid);
                                params.put("prepayid", prepayid);
                                params.put("timestamp", timestamp);
                                params.put("sign", sign);

                                // Registers the app id right before sendReq on the same instance.
                                wxapi.registerApp(Constants.WX_APP_ID);
                                boolean resp = wxapi.sendReq(payReq);
                                // Passes sendReq's result as the string "true" or "false". It only
                                // tells whether the request was handed to WeChat, not whether the
                                // payment finished.
                                success.Success(resp + "", "");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        }.start();
    }

}
