/** Stand-in for the DJX short-drama content SDK's IDJXRouter, the app's login hook: written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx;

/**
 * Handed to the SDK through {@link DJXSdkConfig.Builder#router(IDJXRouter)}. The SDK calls
 * {@link #onLogin} when an action needs a logged-in user (favouring a drama); the app answers the
 * callback once its own login and {@link IDJXService#login} have succeeded.
 */
public interface IDJXRouter {
    void onLogin(IDJXService.IDJXCallback<Boolean> callback);
}
