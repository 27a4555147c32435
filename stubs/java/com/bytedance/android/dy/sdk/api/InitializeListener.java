/**
 * Stand-in for the DouYin open SDK's InitializeListener (com.bytedance.android.dy.sdk.api), written
 * from the app's callers (not the vendor's code): the outcome of DouYinSDK.init, on the main thread.
 */
package com.bytedance.android.dy.sdk.api;

public interface InitializeListener {

    void onInitializeFail(int errCode);

    void onInitializeSuccess();
}
