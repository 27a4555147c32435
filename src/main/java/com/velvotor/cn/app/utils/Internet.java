package com.velvotor.cn.app.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.UrlCenter;
import com.velvotor.cn.main.bean.UserVipBean;
import com.velvotor.cn.utils.DateUtils;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.ToastUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The app's own server. One method an endpoint; the full table (method, path, fields, reply) is in
 * stubs/server/PROTOCOL.md, in short:
 * <pre>
 * own server (UrlCenter, BASE_URL): POST, form body (UTF-8); user-bound calls send uuid = Constants.uuid
 *   reply {"code":200,"msg":"..","data":..}; code 200 -> Success(body, msg), other -> fail(code, msg)
 *   getPhoneCode  tb-user-model/code/{phone}  phone          login     tb-user-model/login  phone, code
 *   verifyToken   youmeng/verifyToken  token, phone          toLoginQQ QQ/login  openid, access_token
 *   wx_login      wx/login  code                             wx_pay    weiXinPay/appWeChat  uuid, totalFee (fen)
 *   signature     tb-video-detail-model/signature  uuid      user_info tb-user-model/getInfo  uuid (-> data)
 *   user_logout   tb-user-model/remove  uuid                 uservip   tb-user-model/uservip  uuid
 *   vip_level     tb-vip-model/list                          uservip_record tb-vip-model/select  uuid
 *   aliPay        alipay/pay  uuid, type, price, title       aliLogin  alipay/alilogin  uuid (-> data.account, data.userId)
 *   alipay_getpayInfo tb-user-model/getpayInfo uuid (-> data) aliPay_withdraw alipay/cashwithdrawal  uuid, userId, price
 *   aliPayWidthdraw_Record tb-payouts/getlist  uuid          newStatus tb-user-model/newStatus  uuid
 *   newSgin       tb-sign-model/newSgin  uuid                addcoins  tb-user-model/addcoins  uuid
 *   frequency     tb-user-model/frequency  uuid, gold        convert   tb-user-model/convert?id={uuid}  uuid
 *   get_gold      tb-gold-model/selectGold  uuid             videoduration tb-user-model/videoduration  uuid, duration, gold
 *   service_phone tb-serve/serveSelect                       showQrCodeImg QRCode/urlcode  uuid
 *   feedback      Feedback/feedback  userText, userPhoneName, uuid   feedbackUid Feedback/feedbackUid  uuid
 *   searchhistory tb-search-history-model/searchhistory  uuid, videoname, address, source, picture, route,
 *                 episodes, vhref, vlength, vsource, vtext  gethistory / deletehistory (same model)  uuid
 *   hotSearch     hit-video/newhotSearch                     hotvideo  tb-hot-video-model/hotvideo  page, pageSize
 *   dramaTypeInfo tb-video-detail-model/sendCategory         dramaListInfo tb-video-detail-model/sendCategoryId  categoryId, page, pageSize
 *   duanju..zongyi tb-charts-model/{duanjv,dianshijv,dongman,dianying,zongyi}
 *   getAppAD      tb-app-ad/ADS                              getVersion tb-app-ad/update
 * media site and rule files: GET, raw body handed on (no code/msg rule)
 *   ahailove      https://media.example/api.php/app/nav/          (JSON object)
 *   dramaNoOneInfo https://media.example/api.php/app/qjvideo?type_id=&class=&page=&limit=20  (AES text)
 *   urlAddRule / urlAddRuleNoLogin  the given URL (+ ?uuid= when logged in for urlAddRule)  (AES text)
 *   When velvotor.base_url is set, https://media.example/ and https://rules.example/ go to BASE_URL.
 * </pre>
 * Listeners are called on the main thread.
 */
public class Internet {
    private OkHttpClient client = MyOkHttp.myClient();

    /**
     * Hosts that are not the app's server; see route().
     */
    private static final String[] OTHER_HOSTS = {"https://media.example/", "https://rules.example/"};

    public interface Listener {
        void Success(String data, String msg);

        void fail(int code, String msg);
    }

    public interface Listener2 {
        void Success(String data);
    }

    /**
     * Same rule as InternetRegular.regexDate: a body with "code" 200 goes to Success(body, msg),
     * any other code to fail(code, msg); a body without "code" goes to Success(body, "msg"); an
     * unreadable body to fail(FAIL_AND_AGAIN). The listener runs on the main thread.
     */
    private void regexDate(Response response, Listener listener) {
        try {
            String body = response.body().string();
            LogK.e(body);
            if (body != null && body.contains("code")) {
                JSONObject jsonObject = new JSONObject(body);
                // getInt throws if code is not numeric; that lands in the catch below.
                int code = jsonObject.getInt("code");
                String msg;
                try {
                    msg = jsonObject.getString("msg");
                } catch (Exception e) {
                    try {
                        msg = jsonObject.getString("message");
                    } catch (Exception es) {
                        msg = "";
                    }
                }
                if (code == 200) {
                    success(listener, body, msg);
                } else {
                    fail(listener, code, msg);
                }
            } else {
                success(listener, body, "msg");
            }
        } catch (Exception e) {
            e.printStackTrace();
            fail(listener, Constants.FAIL_AND_AGAIN, Constants.FAIL_AND_AGAIN + "");
        }
    }

    /**
     * For the media site and rule files: a 2xx reply hands its body on as it is, anything else
     * fails with the HTTP status.
     */
    private void rawDate(Response response, Listener listener) {
        try {
            String body = response.body().string();
            LogK.e(body);
            if (response.isSuccessful() && body != null) {
                success(listener, body.trim(), "");
            } else {
                fail(listener, response.code(), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            fail(listener, Constants.FAIL_AND_AGAIN, Constants.FAIL_AND_AGAIN + "");
        }
    }

    private static void success(Listener listener, String data, String msg) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.Success(data, msg);
            }
        });
    }

    private static void fail(Listener listener, int code, String msg) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.fail(code, msg);
            }
        });
    }

    /**
     * Sends the request from a new thread, as InternetRegular does; a transport failure reports
     * FAIL_AND_AGAIN with msg "".
     */
    private void send(Request request, boolean raw, Listener listener) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogK.e("request failed " + request.url() + " " + e);
                        fail(listener, Constants.FAIL_AND_AGAIN, "");
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (raw) {
                            rawDate(response, listener);
                        } else {
                            regexDate(response, listener);
                        }
                    }
                });
            }
        }.start();
    }

    private void post(String url, FormBody.Builder form, Listener listener) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            fail(listener, Constants.FAIL_AND_AGAIN, "地址无效");
            return;
        }
        Request request = new Request.Builder()
                .url(httpUrl)
                .post(form.build())
                .build();
        send(request, false, listener);
    }

    private void get(String url, Listener listener) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(route(url));
        if (httpUrl == null) {
            fail(listener, Constants.FAIL_AND_AGAIN, "地址无效");
            return;
        }
        get(httpUrl, listener);
    }

    private void get(HttpUrl url, Listener listener) {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        send(request, true, listener);
    }

    /**
     * A form with the fields given as name, value pairs; null values are left out.
     */
    private static FormBody.Builder form(String... pairs) {
        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                builder.add(pairs[i], pairs[i + 1]);
            }
        }
        return builder;
    }

    /**
     * A form for a user-bound call: the given pairs, then uuid.
     */
    private static FormBody.Builder userForm(String... pairs) {
        return form(pairs).add("uuid", uuid());
    }

    private static String uuid() {
        return Constants.uuid == null ? "" : Constants.uuid;
    }

    /**
     * The media site and the rule host are placeholders of other servers; when the base address is
     * set (the start and the tests), they are served under BASE_URL with the same path.
     */
    static String route(String url) {
        if (url == null || System.getProperty("velvotor.base_url") == null) return url;
        for (String host : OTHER_HOSTS) {
            if (url.startsWith(host)) {
                return UrlCenter.BASE_URL + url.substring(host.length());
            }
        }
        return url;
    }

    /**
     * Hands on only the reply's "data" (an object or a string) as Success's first argument.
     */
    private static Listener dataOnly(Listener listener) {
        return new Listener() {
            @Override
            public void Success(String body, String msg) {
                try {
                    Object data = new JSONObject(body).opt("data");
                    listener.Success(data == null || data == JSONObject.NULL ? "" : String.valueOf(data), msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.fail(Constants.FAIL_AND_AGAIN, Constants.FAIL_AND_AGAIN + "");
                }
            }

            @Override
            public void fail(int code, String msg) {
                listener.fail(code, msg);
            }
        };
    }

    // ---------------------------------------------------------------- login

    public void getPhoneCode(String phone, Listener listener) {
        HttpUrl base = HttpUrl.parse(UrlCenter.getCode);
        if (base == null || TextUtils.isEmpty(phone)) {
            fail(listener, Constants.FAIL_AND_AGAIN, "手机号不能为空");
            return;
        }
        // The phone is the last path segment (UrlCenter.getCode ends in "/"), encoded as one.
        String url = base.newBuilder().setPathSegment(base.pathSize() - 1, phone).build().toString();
        post(url, form("phone", phone), listener);
    }

    public void login(String phone, String code, Listener listener) {
        post(UrlCenter.login, form("phone", phone, "code", code), listener);
    }

    public void verifyToken(String token, String phone, Listener listener) {
        post(UrlCenter.verifyToken, form("token", token, "phone", phone), listener);
    }

    /**
     * values is what the QQ SDK handed to the login listener.
     */
    public void toLoginQQ(JSONObject values, Listener listener) {
        String openid = values == null ? "" : values.optString("openid");
        String accessToken = values == null ? "" : values.optString("access_token");
        post(UrlCenter.qq_login, form("openid", openid, "access_token", accessToken), listener);
    }

    public void wx_login(String code, Listener listener) {
        post(UrlCenter.wx_login, form("code", code == null ? "" : code), listener);
    }

    public void wx_pay(int totalFen, Listener listener) {
        post(UrlCenter.wx_pay, userForm("totalFee", String.valueOf(totalFen)), listener);
    }

    public void signature(Listener listener) {
        post(UrlCenter.signature, userForm(), listener);
    }

    public void user_logout(String uuid, Listener listener) {
        post(UrlCenter.user_logout, form("uuid", uuid), listener);
    }

    // ---------------------------------------------------------------- user, VIP

    /**
     * Success gets the reply's data object (UserInfoBean's JSON), not the envelope.
     */
    public void user_info(Listener listener) {
        post(UrlCenter.user_info, userForm(), dataOnly(listener));
    }

    public void uservip(Listener listener) {
        post(UrlCenter.uservip, userForm(), listener);
    }

    /**
     * Reads the VIP state into Constants.USER_ISVIP_NO_AD and USER_ISVIP_DAY; a failure leaves
     * them as they are.
     */
    public void uservip(Activity activity) {
        uservip(new Listener() {
            @Override
            public void Success(String data, String msg) {
                try {
                    UserVipBean bean = new Gson().fromJson(data, UserVipBean.class);
                    if (bean == null || bean.getData() == null) return;
                    if (bean.getData().getIsVip() != 0) {
                        Constants.USER_ISVIP_NO_AD = true;
                        String endTime = bean.getData().getEndTime();
                        if (!TextUtils.isEmpty(endTime)) {
                            Constants.USER_ISVIP_DAY = DateUtils.getVipDay(endTime);
                        }
                    } else {
                        Constants.USER_ISVIP_NO_AD = false;
                        Constants.USER_ISVIP_DAY = "";
                    }
                    LogK.e("uservip isVip=" + bean.getData().getIsVip() + " activity=" + activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(int code, String msg) {
                LogK.e("uservip fail " + code + " " + msg);
            }
        });
    }

    /**
     * Listener2 hears only a code-200 reply (the whole body).
     */
    public void vip_level(Listener2 listener2) {
        post(UrlCenter.vip_level, form(), new Listener() {
            @Override
            public void Success(String data, String msg) {
                listener2.Success(data);
            }

            @Override
            public void fail(int code, String msg) {
                LogK.e("vip_level fail " + code + " " + msg);
            }
        });
    }

    public void uservip_record(Listener listener) {
        post(UrlCenter.uservip_record, userForm(), listener);
    }

    /**
     * Asks the server for an Alipay order. The app carries no Alipay SDK, so an order cannot be
     * paid here: the user is told so, and Listener2 then lets the caller re-read the VIP state
     * from the server. A refusal is shown as the server's msg.
     */
    public void aliPay(int type, String price, String title, Activity activity, Listener2 listener2) {
        post(UrlCenter.aliPay, userForm("type", type + "", "price", price, "title", title), new Listener() {
            @Override
            public void Success(String data, String msg) {
                LogK.e("aliPay order=" + data);
                ToastUtil.showShort(activity, "未安装支付宝,无法完成支付");
                if (listener2 != null) listener2.Success(data);
            }

            @Override
            public void fail(int code, String msg) {
                ToastUtil.showShort(activity, TextUtils.isEmpty(msg) ? "支付失败,请重试" : msg);
            }
        });
    }

    // ---------------------------------------------------------------- Alipay account, withdrawal

    /**
     * Success(account shown to the user, Alipay user id) from the reply's data.
     */
    public void aliLogin(Activity activity, Listener listener) {
        post(UrlCenter.aliLogin, userForm(), new Listener() {
            @Override
            public void Success(String body, String msg) {
                try {
                    JSONObject data = new JSONObject(body).getJSONObject("data");
                    listener.Success(data.optString("account"), data.optString("userId"));
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.fail(Constants.FAIL_AND_AGAIN, msg);
                }
            }

            @Override
            public void fail(int code, String msg) {
                listener.fail(code, msg);
            }
        });
    }

    /**
     * Success gets the bound account as display text (data).
     */
    public void alipay_getpayInfo(Listener listener) {
        post(UrlCenter.alipay_getpayInfo, userForm(), dataOnly(listener));
    }

    public void aliPay_withdraw(String userId, String price, Listener listener) {
        post(UrlCenter.aliPay_withdraw, userForm("userId", userId, "price", price), listener);
    }

    public void aliPayWidthdraw_Record(Listener listener) {
        post(UrlCenter.aliPayWidthdraw_Record, userForm(), listener);
    }

    // ---------------------------------------------------------------- gold, sign-in

    public void newStatus(Listener listener) {
        post(UrlCenter.newStatus, userForm(), listener);
    }

    public void newSgin(Listener listener) {
        post(UrlCenter.newSgin, userForm(), listener);
    }

    public void addcoins(Listener listener) {
        post(UrlCenter.addcoins, userForm(), listener);
    }

    public void frequency(int gold, Listener listener) {
        post(UrlCenter.frequency, userForm("gold", gold + ""), listener);
    }

    public void convert(Listener listener) {
        post(UrlCenter.convert + uuid(), userForm(), listener);
    }

    public void get_gold(Listener listener) {
        post(UrlCenter.get_gold, userForm(), listener);
    }

    /**
     * minutes watched today, and the bonus of the milestone just reached (0 = none).
     */
    public void videoduration(int minutes, int gold) {
        post(UrlCenter.videoduration, userForm("duration", minutes + "", "gold", gold + ""), null);
    }

    // ---------------------------------------------------------------- service, feedback

    public void service_phone(Listener listener) {
        post(UrlCenter.service_phone, form(), listener);
    }

    public void showQrCodeImg(Listener listener) {
        post(UrlCenter.showQrCodeImg, userForm(), listener);
    }

    /**
     * uid is the caller's user id; the logged-in user's when it is null.
     */
    public void feedback(String problem, String tel, String uid, Listener listener) {
        String user = TextUtils.isEmpty(uid) ? uuid() : uid;
        post(UrlCenter.feedback, form("userText", problem, "userPhoneName", tel, "uuid", user), listener);
    }

    public void feedbackUid(Listener listener) {
        post(UrlCenter.feedbackUid, userForm(), listener);
    }

    public void getAppAD(Listener listener) {
        post(UrlCenter.getAppAD_New, form(), listener);
    }

    public void getVersion(Listener listener) {
        post(UrlCenter.getAppUpdate, form(), listener);
    }

    // ---------------------------------------------------------------- watch history

    /**
     * Adds or updates the user's history entry of this title; the reply is not read.
     */
    public void searchhistory(String videoname, String address, String source, String picture, int route, int episodes,
                              String vhref, String vlength, String vsource, String vtext) {
        post(UrlCenter.searchhistory, userForm("videoname", videoname, "address", address, "source", source,
                "picture", picture, "route", route + "", "episodes", episodes + "", "vhref", vhref,
                "vlength", vlength, "vsource", vsource, "vtext", vtext), null);
    }

    public void gethistory(Listener listener) {
        post(UrlCenter.gethistory, userForm(), listener);
    }

    public void deletehistory(Listener listener) {
        post(UrlCenter.deletehistory, userForm(), listener);
    }

    // ---------------------------------------------------------------- dramas

    public void hotSearch(Listener listener) {
        post(UrlCenter.hotSearch, form(), listener);
    }

    /**
     * page is 1-based, 15 a page.
     */
    public void hotvideo(int page, Listener listener) {
        post(UrlCenter.hotvideo, form("page", page + "", "pageSize", "15"), listener);
    }

    public void dramaTypeInfo(Listener listener) {
        post(UrlCenter.dramaTypeInfo, form(), listener);
    }

    /**
     * categoryId holds one or more category ids, comma separated ("3,15"); page is 1-based.
     */
    public void dramaListInfo(String categoryId, int page, int pageSize, Listener listener) {
        post(UrlCenter.dramaListInfo, form("categoryId", categoryId, "page", page + "", "pageSize", pageSize + ""), listener);
    }

    public void duanju(Listener listener) {
        post(UrlCenter.duanjv, form(), listener);
    }

    public void dianshijv(Listener listener) {
        post(UrlCenter.dianshijv, form(), listener);
    }

    public void dongman(Listener listener) {
        post(UrlCenter.dongman, form(), listener);
    }

    public void dianying(Listener listener) {
        post(UrlCenter.dianying, form(), listener);
    }

    public void zongyi(Listener listener) {
        post(UrlCenter.zongyi, form(), listener);
    }

    // ---------------------------------------------------------------- media site, rule files

    /**
     * The media site's navigation; Success gets the raw body when it is a JSON object.
     */
    public void ahailove(Listener listener) {
        get(UrlCenter.ahailove, new Listener() {
            @Override
            public void Success(String data, String msg) {
                try {
                    new JSONObject(data);
                    listener.Success(data, msg);
                } catch (Exception e) {
                    LogK.e("ahailove: not a JSON object");
                    listener.fail(Constants.FAIL_AND_AGAIN, "");
                }
            }

            @Override
            public void fail(int code, String msg) {
                listener.fail(code, msg);
            }
        });
    }

    /**
     * One page (20) of a media-site sub-category; Success gets the AES text as it came.
     */
    public void dramaNoOneInfo(String typeId, String className, int page, Listener listener) {
        HttpUrl base = HttpUrl.parse(route(UrlCenter.qjvideo));
        if (base == null) {
            fail(listener, Constants.FAIL_AND_AGAIN, "地址无效");
            return;
        }
        HttpUrl url = base.newBuilder()
                .addQueryParameter("type_id", typeId)
                .addQueryParameter("class", className)
                .addQueryParameter("page", page + "")
                .addQueryParameter("limit", "20")
                .build();
        get(url, listener);
    }

    /**
     * A rule file from the given address, with the user's uuid when logged in; Success gets the
     * AES text as it came.
     */
    public void urlAddRule(String url, Listener listener) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(route(url.trim()));
        if (httpUrl == null) {
            fail(listener, Constants.FAIL_AND_AGAIN, "规则地址无效");
            return;
        }
        if (!TextUtils.isEmpty(Constants.uuid)) {
            httpUrl = httpUrl.newBuilder().addQueryParameter("uuid", Constants.uuid).build();
        }
        get(httpUrl, listener);
    }

    /**
     * A rule file from the given address, without user data; Success gets the AES text.
     */
    public void urlAddRuleNoLogin(String url, Listener listener) {
        get(url == null ? null : url.trim(), listener);
    }
}
