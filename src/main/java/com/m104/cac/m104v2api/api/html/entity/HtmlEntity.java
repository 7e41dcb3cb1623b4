/*
 * A web page the app opens: its full URL with the caller's parameters and, for pages that need
 * it, the credential that goes with those parameters. HtmlApi builds it locally; no request is
 * made.
 */
package com.m104.cac.m104v2api.api.html.entity;

public class HtmlEntity {
    private String url;

    private String credential;

    public HtmlEntity(String url, String credential) {
        this.url = url;
        this.credential = credential;
    }

    public String getUrl() {
        return url;
    }

    public String getCredential() {
        return credential;
    }
}
