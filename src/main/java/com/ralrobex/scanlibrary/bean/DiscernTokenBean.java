/*
 * Gson target for the token answer; toString prints only the lifetime and leaves the token out.
 */
package com.ralrobex.scanlibrary.bean;

/**
 * Answer of oauth/2.0/token: the access token and its lifetime in seconds.
 */
public class DiscernTokenBean {
    private String access_token;
    private long expires_in;

    public String getAccess_token() {
        return access_token;
    }

    /**
     * Seconds, so the expiry in milliseconds is now plus expires_in times 1000; a value of 3600
     * means one hour.
     */
    public long getExpires_in() {
        return expires_in;
    }

    @Override
    public String toString() {
        return "DiscernTokenBean{expires_in=" + expires_in + "}";
    }
}
