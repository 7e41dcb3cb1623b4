/*
 * Builds the account-center address through HtmlApi from a fixed client description and checks
 * that the requested tab comes last in the URL as an encoded target parameter. getAccountCenter
 * returns an observable, and blockingFirst makes the test wait for its first emitted value.
 */
package com.m104.cac.m104v2api.api.html.datastore;

import static org.junit.Assert.assertTrue;

import com.m104.cac.m104v2api.data.ClientBaseMethod;

import org.junit.Test;

/** The account center opens on the tab asked for. */
public class HtmlApiTest {

    /**
     * Fixed answers to the client-description methods, so the two built URLs differ only by the
     * tab argument.
     */
    private static final ClientBaseMethod BASE = new ClientBaseMethod() {
        public String getAppVersion() { return "1.0"; }
        public String getIdCkN() { return ""; }
        public String getHashDeviceId() { return "h"; }
        public String getDeviceId() { return "device1"; }
        public String getDeviceType() { return "1"; }
        public String getPid() { return ""; }
        public String getIdNo() { return ""; }
        public String getSkinColor() { return ""; }
        public String getUrl() { return "https://api.example/"; }
    };

    @Test
    public void accountCenterUrlNamesTheRequestedTab() {
        String setting = new HtmlApi().getAccountCenter(BASE, "setting").blockingFirst().getUrl();
        String profile = new HtmlApi().getAccountCenter(BASE, "profile").blockingFirst().getUrl();
        // The slash before the tab name is percent-encoded as %2F, so "setting" has to appear as
        // target=%2Fsetting at the very end.
        assertTrue(setting, setting.endsWith("&target=%2Fsetting"));
        assertTrue(profile, profile.endsWith("&target=%2Fprofile"));
    }
}
