/*
 * Use-case result for a web page the app opens with the user's sign-in: the page url and the
 * credential to post with it.
 */
package com.m104.presentation.model;

public class HtmlDataResult extends UseCaseResult<HtmlDataResult.Data> {

    public static final class Data {
        private String url;
        private String credential;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCredential() {
            return credential;
        }

        public void setCredential(String credential) {
            this.credential = credential;
        }
    }
}
