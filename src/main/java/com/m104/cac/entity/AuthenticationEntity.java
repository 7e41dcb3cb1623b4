/*
 * Carries the values that AuthenticationHelper builds for one request: the timestamp the token was
 * made with, the encrypted access token (capp-authentication) and the key header naming the
 * environment (capp-authentication-key).
 */
package com.m104.cac.entity;

public class AuthenticationEntity {
    private final long timestamp;
    private final String authentication;
    private final String authenticationKey;

    public AuthenticationEntity(long timestamp, String authentication, String authenticationKey) {
        this.timestamp = timestamp;
        this.authentication = authentication;
        this.authenticationKey = authenticationKey;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getAuthentication() {
        return authentication;
    }

    public String getAuthenticationKey() {
        return authenticationKey;
    }
}
