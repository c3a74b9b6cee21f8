package com.netease.nimlib.sdk.auth;

/**
 * Plain stand-in for the IM service: an IM account and its token.
 */
public class LoginInfo {
    private final String account;

    public LoginInfo(String account, String token) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }
}
