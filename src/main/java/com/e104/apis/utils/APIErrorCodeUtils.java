/*
 * Turns a failed Retrofit call into a short error tag for user-facing messages. The tag is built
 * from the request's "Api-Code" header and, when a Throwable is given, a two-digit client code for
 * that failure type. For example, header C1108 with a SocketTimeoutException gives "(C1108_92)".
 * Without the header, the result is an empty string.
 */
package com.e104.apis.utils;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;

public class APIErrorCodeUtils {
    private static final String JSON_PARSER_ERROR_CODE = "90";
    private static final String NET_WORK_ERROR_CODE = "91";
    private static final String CONNECTION_TIME_OUT_ERROR_CODE = "92";
    private static final String UNABLE_ERROR_CODE = "99";

    /**
     * Header only, for example "(C1101)". A null call, null request or missing header gives "".
     */
    public static String paserApiErrorCode(Call reqCall) {
        if (reqCall != null && reqCall.request() != null && reqCall.request().header("Api-Code") != null) {
            //Use header to report request api error info.
            return "(" + reqCall.request().header("Api-Code") + ")";
        } else {
            return "";
        }
    }

    public static String paserApiErrorCode(Call reqCall, Throwable t) {
        // Computed before the header check, but it is discarded when the header is absent.
        String clientErrorCode = clientErrorCodeCheck(t);
        if (reqCall != null && reqCall.request() != null && reqCall.request().header("Api-Code") != null) {
            //Use header to report request api error info.
            return "(" + reqCall.request().header("Api-Code") + clientErrorCode + ")";
        } else {
            return "";
        }
    }

    /**
     * The checks run in order. A null or unmatched Throwable fails every instanceof test and gives
     * "_99".
     */
    private static String clientErrorCodeCheck(Throwable t) {
        String clientErrorCode = "99";
        if (t instanceof JsonParseException || t instanceof ClassCastException || t instanceof MalformedJsonException) {
            clientErrorCode = JSON_PARSER_ERROR_CODE;
        } else if (t instanceof UnknownHostException || t instanceof ConnectException) {
            clientErrorCode = NET_WORK_ERROR_CODE;
        } else if (t instanceof SocketTimeoutException) {
            clientErrorCode = CONNECTION_TIME_OUT_ERROR_CODE;
        } else {
            clientErrorCode = UNABLE_ERROR_CODE;
        }

        return "_" + clientErrorCode;
    }
}
