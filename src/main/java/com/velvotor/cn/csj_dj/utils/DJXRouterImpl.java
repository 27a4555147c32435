/*
 * Handles the SDK router's login request by giving the SDK's Boolean callback to a freshly created
 * LoginState as its login listener.
 */
package com.velvotor.cn.csj_dj.utils;

import com.bytedance.sdk.djx.IDJXRouter;
import com.bytedance.sdk.djx.IDJXService;
import com.velvotor.cn.main.login.LoginState;

public class DJXRouterImpl implements IDJXRouter {

    //实现账户服务接口, 当SDK需要调用登录模块时会触发onLogin回调
    @Override
    public void onLogin(final IDJXService.IDJXCallback<Boolean> callback) {
        new LoginState().setLoginListener(callback);
    }



}
