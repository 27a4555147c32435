/*
 * Loads the signed-in user's profile through Internet.user_info and parses the reply with Gson
 * into a UserInfoBean on the given Activity's UI thread. It stores the bean in
 * Constants.userInfoBean and notifies the stored listener once. Nothing is requested when
 * Constants.uuid is null or empty. The listener field is cleared after it fires, so a later
 * getInfo(Context) with no new listener only refreshes Constants.userInfoBean.
 */
package com.velvotor.cn.app.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.main.bean.UserInfoBean;
import com.velvotor.cn.utils.ToastUtil;

public class UserInfo {

    /**
     * Listener from the latest getInfo call. It is set before the request and cleared after its
     * first success.
     */
    private Listener listener;

    public interface Listener {
        public void Success(UserInfoBean data);
    }

    public UserInfo() {
    }
    public void getInfo(Context mContext) {
        // Reuses whatever listener is stored, which is null once a previous success has cleared
        // it.
        getInfo(mContext,this.listener);
    }

    public void getInfo(Context mContext, Listener listener) {
        this.listener = listener;
        if (Constants.uuid == null || TextUtils.isEmpty(Constants.uuid)) return;
        new Internet().user_info(new Internet.Listener() {
            @Override
            public void Success(String data, String msg) {
                // The context must be an Activity, because it is cast for runOnUiThread. A null
                // context drops the result.
                if (mContext == null) return;
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A parse error is printed and leaves both Constants.userInfoBean and
                            // the listener unchanged.
                            UserInfoBean infoBean=new Gson().fromJson(data,UserInfoBean.class);
                            if (infoBean!=null){
                                Constants.userInfoBean=infoBean;
                                if (UserInfo.this.listener!=null) {
                                    UserInfo.this.listener.Success(infoBean);
                                    UserInfo.this.listener =null;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            @Override
            public void fail(int code, String msg) {
                // Shows the failure message as a short toast on the same context.
                ToastUtil.showShort(mContext,msg);
            }
        });
    }


}
