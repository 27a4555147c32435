/**
 * Stand-in for Umeng one-click sign-in's UMTokenRet (com.umeng.umverify.model), written from the
 * app's callers (not the vendor's code): the token result the app parses from the listener's JSON.
 */
package com.umeng.umverify.model;

public class UMTokenRet {

    private String code;
    private String token;

    public UMTokenRet() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
