/**
 * Stand-in for the QQ Connect SDK's DefaultUiListener (com.tencent.tauth), written from the app's
 * callers (not the vendor's code): an IUiListener whose methods do nothing, for subclasses to
 * override the ones they need.
 */
package com.tencent.tauth;

public class DefaultUiListener implements IUiListener {

    public DefaultUiListener() {
    }

    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWarning(int code) {
    }
}
