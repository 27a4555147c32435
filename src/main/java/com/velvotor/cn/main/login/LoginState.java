/*
 * Records a login or logout and, for a login with an id, signs the user into the DJX SDK.
 * setLoginState writes the flags and profile fields to shared preferences, mirrors them into
 * static fields of Constants and clears cached user data. It then asks the server for a signature
 * on the UI thread, and toLogin parses that signature and passes it to the DJX login. Both DJX
 * outcomes, and a failed signature request, go to the single static idjxCallback, so it must be
 * set through setLoginListener beforehand or they are dropped.
 */
package com.velvotor.cn.main.login;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;
import com.google.gson.Gson;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.csj_dj.bean.SignBean;
import com.velvotor.cn.main.mine.setting.activity.Activity_AliPay_Withdraw;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.SpManager;

public class LoginState {

	/**
	 * Static, so it is shared by every caller; the last listener set replaces any earlier one.
	 */
	public static IDJXService.IDJXCallback<Boolean> idjxCallback;

	public static void setLoginState(Activity activity, boolean login, int loginType, String username,
									 String figureurl, String show_id) {
		SharedPreferences.Editor edit = SpManager.startWrite(YcApp.getContext(), Constants.SP_NAME);
		edit.putBoolean("user_login", login);
		edit.putInt("USER_LOGIN_TYPE", loginType);
		edit.putString("username", username);
		// An id longer than 9 characters keeps only its last 9 here and in Constants. For example,
		// "1234567890123" is stored as "567890123", while the full id still goes under "uuid".
		if(!TextUtils.isEmpty(show_id) && show_id.length()>9){
			edit.putString("show_id", show_id.substring(show_id.length()-9));
		}else {
			edit.putString("show_id", show_id);
		}
		edit.putString("figureurl", figureurl);
		edit.putString("uuid", show_id);
		// commit() writes synchronously, so getLoginState sees the new flag as soon as this
		// returns.
		edit.commit();
		if(!TextUtils.isEmpty(show_id) && show_id.length()>9){
			Constants.show_id =  show_id.substring(show_id.length()-9);
		}else {
			Constants.show_id =  show_id;
		}
		Constants.username = username;
		Constants.USER_LOGIN = login;
		Constants.USER_LOGIN_TYPE = loginType;
		Constants.figureurl = figureurl;
		Constants.uuid = show_id;
		Constants.userInfoBean = null;
		Activity_AliPay_Withdraw.duration = 0;
		LogK.e("login="+login + " uuid="+show_id);
		// A logout, an empty id or a null activity ends here, so no signature is requested and
		// idjxCallback is not called.
		if(login && !TextUtils.isEmpty(show_id) && activity != null){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					new Internet().signature(new Internet.Listener() {
						@Override
						public void Success(String response, String extra) {
							toLogin(response);
						}

						@Override
						public void fail(int num, String msg) {
							LogK.e("fail(int num, String msg)");
							if (idjxCallback != null) {
								idjxCallback.onSuccess(false, null);
							}
						}
					});
					// This is logged right after the signature request is sent, so it shows the
					// SDK state before that signature is used.
					LogK.e("login="+DJXSdk.service().isLogin());
				}
			});
		}
	}

	private static void toLogin(final String response) {
		final SignBean signBean = new Gson().fromJson(response, SignBean.class);
		final String signature = signBean.getData();
		DJXSdk.service().login(signature, new IDJXService.IDJXCallback<DJXUser>() {
			@Override
			public void onSuccess(DJXUser data, DJXOthers others) {
				if (idjxCallback != null) {
					idjxCallback.onSuccess(true, others);
				}
			}

			@Override
			public void onError(DJXError error) {
				if (idjxCallback != null) {
					idjxCallback.onError(error);
				}
			}
		});
	}

	public static boolean getLoginState() {
		SharedPreferences read = SpManager.startRead(YcApp.getInstances(),Constants.SP_NAME);
		return read.getBoolean("user_login", false);
	}

	public void setLoginListener(IDJXService.IDJXCallback<Boolean> loginListener) {
		LoginState.idjxCallback = loginListener;
	}
}
