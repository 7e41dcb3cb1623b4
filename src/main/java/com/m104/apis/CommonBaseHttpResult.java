package com.m104.apis;

import com.privitra.modules.common.tasks.BaseResult;

/**
 * What an old API task hands to its callbacks: the parsed response data, the server's error code
 * and message, the raw JSON, and the exception when the request failed.
 */
public class CommonBaseHttpResult<T> extends BaseResult<T> {

    private T responseData;
    private String errCode;
    private String errMsg;
    private String rawJson;
    private Exception exception;

    public T getResponseData() {
        return responseData;
    }

    public void setResponseData(T responseData) {
        this.responseData = responseData;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getRawJson() {
        return rawJson;
    }

    public void setRawJson(String rawJson) {
        this.rawJson = rawJson;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
