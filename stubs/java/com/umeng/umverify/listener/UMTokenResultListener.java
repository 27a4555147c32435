/**
 * Stand-in for Umeng one-click sign-in's UMTokenResultListener (com.umeng.umverify.listener),
 * written from the app's callers (not the vendor's code): the token result as JSON text
 * ({"code": ..., "msg": ..., "token": ...}).
 */
package com.umeng.umverify.listener;

public interface UMTokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
