/**
 * Stand-in for Umeng one-click sign-in's UMPreLoginResultListener (com.umeng.umverify.listener),
 * written from the app's callers (not the vendor's code): the outcome of the prefetch step.
 */
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {

    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
