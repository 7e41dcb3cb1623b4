/*
 * Wraps the outcome of a use case as a status string, a typed payload, an optional ErrorModel and
 * an optional Throwable. The status is one of OK, FAIL or EXCEPTION. setError() forces FAIL and
 * setThrowable() forces EXCEPTION, so whichever status-setting call comes last decides the status.
 */
package com.m104.presentation.model;

import com.google.gson.annotations.Expose;

/**
 * use case 資料存取結果的資料模型
 */
public class UseCaseResult<T> {

    //variable /////////////////////////////////////////////////////////////////

    private static final String EXCEPTION = "-1";
    private static final String FAIL = "0";
    private static final String OK = "1";

    /**
     * Null after the no-argument constructor, so isSuccessful() is false until setOK() is called
     * or a status of "1" is given.
     */
    private String status;
    private T payload;
    private ErrorModel error;
    @Expose(serialize = false, deserialize = false)
    private transient Throwable throwable;

    //constructor //////////////////////////////////////////////////////////////

    public UseCaseResult() {
    }

    public UseCaseResult(String status, T payload) {
        this.status = status;
        this.payload = payload;
    }

    //service implement ////////////////////////////////////////////////////////

    public boolean isSuccessful() {
        return OK.equals(this.status);
    }

    /**
     * Checks only for an error object, independent of status, so calling setOK() after setError()
     * gives an OK result that still has an error.
     */
    public boolean hasError() {
        return this.error != null;
    }

    //getter/setter ////////////////////////////////////////////////////////////

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOK() {
        this.status = OK;
    }

    public void setFail() {
        this.status = FAIL;
    }

    public void setException() {
        this.status = EXCEPTION;
    }

    public T getPayload() {
        return payload;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }

    public ErrorModel getError() {
        return error;
    }

    public void setError(ErrorModel error) {
        this.status = FAIL;
        this.error = error;
    }

    public void setThrowable(Throwable throwable) {
        this.status = EXCEPTION;
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return this.throwable;
    }
}
