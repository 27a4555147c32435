/**
 * Stand-in for the QQ Connect SDK's IUiListener (com.tencent.tauth), written from the app's callers
 * (not the vendor's code): the outcome of a QQ sign-in. Called on the main thread.
 */
package com.tencent.tauth;

public interface IUiListener {

    /** response: an org.json.JSONObject with openid, access_token and expires_in. */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
