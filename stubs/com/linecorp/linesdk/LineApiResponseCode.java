/*
 * Stand-in for the LINE SDK's LineApiResponseCode (com.linecorp.linesdk:linesdk, not served): how
 * a LINE login ended.
 */
package com.linecorp.linesdk;

public enum LineApiResponseCode {
    SUCCESS,
    CANCEL,
    AUTHENTICATION_AGENT_ERROR,
    SERVER_ERROR,
    NETWORK_ERROR,
    INTERNAL_ERROR
}
