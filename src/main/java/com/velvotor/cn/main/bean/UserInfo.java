/*
 * Holds an OkHttpClient from MyOkHttp.myClient and a parser that turns a response body into a
 * single Success callback. Codes "0" and "200" call Success with the raw body and the message, and
 * any other code or any parse error calls fail.
 */
package com.velvotor.cn.main.bean;

import android.text.TextUtils;

import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.utils.MyOkHttp;
import com.velvotor.cn.utils.LogK;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

public class UserInfo {


  private final OkHttpClient client = MyOkHttp.myClient();


  private void regexDate(Response response, Success success) {
    String message;
    String result = null;
    try {
      result = response.body().string();
      LogK.e(result);
      JSONObject jsonObject = new JSONObject(result);
      // getString turns a numeric code such as 200 into "200". A missing code throws, which ends
      // in the outer catch.
      String code = jsonObject.getString("code");
      // The message falls back from "message" to "msg" and then to an empty string.
      try {
        message = jsonObject.getString("message");
      } catch (Exception e) {
        e.printStackTrace();
        try {
          message = jsonObject.getString("msg");
        } catch (Exception e1) {
          e1.printStackTrace();
          message = "";
        }
      }
      if (!TextUtils.isEmpty(code)) {
        switch (code) {
          case "0":
          case "200":
            success.Success(result, message);
            break;
          default:
            // A non-numeric code such as "ok" makes parseInt throw, so fail is reached through the
            // outer catch with URL_REQUEST_ERROR instead.
            success.fail(Integer.parseInt(code),message);
            break;
        }
      } else {
        success.fail(Constants.URL_REQUEST_ERROR, message);
      }
    } catch (Exception e) {
      e.printStackTrace();
      success
          .fail(Constants.URL_REQUEST_ERROR,
              Constants.URL_REQUEST_ERROR + "");
    }
  }



  public interface Success {

    void Success(String result, String message);

    void fail(int code, String message);

  }


}
