/*
 * Raised by CheckApiHelper when a response is the firewall's block page instead of an API answer.
 * It is an IOException so that it leaves an OkHttp interceptor as a failed call.
 */
package com.m104.cac.exception;

import java.io.IOException;

public class WafException extends IOException {
    public WafException() {
        super("Request blocked by web application firewall");
    }
}
