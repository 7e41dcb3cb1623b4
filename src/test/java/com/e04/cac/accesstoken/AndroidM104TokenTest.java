package com.e04.cac.accesstoken;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Each signed request names its environment in the capp-authentication-key header, chosen from the
 * host of the request's base URL: "-dev." hosts are lab, "-staging." hosts staging, any other host
 * production.
 */
public class AndroidM104TokenTest {

    @Test
    public void keyHeaderFollowsTheHostOfTheBaseUrl() {
        AndroidM104Token token = new AndroidM104Token();
        assertEquals("l-capp-20231219", token.getHeader(token.getEnv("https://appapi.jobbank-dev.example/")));
        assertEquals("s-capp-20231219", token.getHeader(token.getEnv("https://appapi.jobbank-staging.example/")));
        assertEquals("p-capp-20231219", token.getHeader(token.getEnv("http://127.0.0.1:18080/")));
    }
}
