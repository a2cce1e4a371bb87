package com.pelmetia.sdk.core.model;

/**
 * The account that a switch ends in.
 */
public class SYUserInfo {
    private String token;

    public SYUserInfo(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
