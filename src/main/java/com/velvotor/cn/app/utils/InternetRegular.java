/*
 * Sends GET requests through the shared MyOkHttp client and reports results to a Listener with
 * Success and fail methods. Each public method starts a thread that only enqueues the call, so
 * Listener methods run on OkHttp callback threads, not on the caller's thread. The public methods
 * wrap the raw body as {"data": body} and report a transport failure as Constants.FAIL_AND_AGAIN
 * with an empty message. regexDate instead parses a code/msg envelope and picks Success or fail
 * from the code.
 */
package com.velvotor.cn.app.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.UrlCenter;
import com.velvotor.cn.utils.LogK;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class InternetRegular {
    /**
     * MyOkHttp builds the client only once, so every instance shares it. Creating an instance also
     * runs MyOkHttp's connectivity check, which may show a toast.
     */
    private OkHttpClient client = MyOkHttp.myClient();


    private void regexDate(Response response, Listener listener) {
        try {
            // string() consumes the response body, so the body is read only once and the same text
            // is reused below.
            String body = response.body().string();
            LogK.e(body);
            // A body that lacks the substring "code" anywhere counts as success, with the literal
            // message "msg".
            if (body != null && body.contains("code")) {
                JSONObject jsonObject = new JSONObject(body);
                // getInt fails on a non-numeric code, which drops to the outer catch and reports
                // FAIL_AND_AGAIN.
                int icode=jsonObject.getInt("code");
                LogK.e("icode="+icode);
                String code = jsonObject.getString("code");
                LogK.e("code="+code);
                String msg;
                // The message falls back from "msg" to "message" and then to an empty string.
                try {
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
                    // Only "200" succeeds. "401" and every other code go to fail with the parsed
                    // number; for example {"code":401,"message":"x"} gives fail(401, "x").
                    switch (code) {
                        case "200":
                            listener.Success(body, msg);
                            break;
                        case "401":
                        default:
                            listener.fail(Integer.parseInt(code), msg);
                            break;
                    }
                } else {
                    listener.fail(Constants.FAIL_AND_AGAIN, msg);
                }
            } else {
                listener.Success(body, "msg");
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.fail(Constants.FAIL_AND_AGAIN, Constants.FAIL_AND_AGAIN + "");
        }
    }

    /**
     * Success receives the body and a message. fail receives a numeric code, FAIL_AND_AGAIN for
     * transport or parse errors.
     */
    public interface Listener {
        void Success(String data,String msg);

        void fail(int code,String msg);
    }

    public static String url_title = "http://localhost:10000/get-url/getTitle?id=1&address=http://www.soutiyi.com/search.php&name=庆余年&params=a.stui-vodlist__thumb.lazyload/title";

    public void url_title(Listener listener) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                Request request = new Request.Builder()
                        .url(url_title)
                        .get()
                        .build();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        listener.fail(Constants.FAIL_AND_AGAIN, "");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is inserted unescaped, so it must itself be valid JSON for the
                        // result to parse. This happens for any HTTP status.
                        listener.Success("{\"data\":" + response.body().string() + "}","");
                    }
                });
            }
        }.start();
    }

    public void url_rule_list(Listener listener) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                Request request = new Request.Builder()
                        .url(UrlCenter.url_rule_list)
                        .get()
                        .build();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        listener.fail(Constants.FAIL_AND_AGAIN, "");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Same wrapping as url_title, with no status check.
                        listener.Success("{\"data\":" + response.body().string() + "}","");
                    }
                });
            }
        }.start();
    }

    public interface Listener2 {
        void Success(String data);
    }

    public void insertSearch_videoName(String videoName, Listener listener) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                Request request = new Request.Builder()
                        .url(UrlCenter.insertSearch + "?videoName=" + Uri.encode(videoName))
                        .get()
                        .build();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        listener.fail(Constants.FAIL_AND_AGAIN, "");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        listener.Success("{\"data\":" + response.body().string() + "}","");
                    }
                });
            }
        }.start();
    }

}
