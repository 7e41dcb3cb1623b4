/*
 * Extends ActionModel with four error strings, so one object can carry both an error and the
 * action to take next. message() builds a fresh error from one text, and changeMessage() rewrites
 * an existing error in place. copy() gives an independent duplicate, so the copy can be changed
 * without touching the original.
 */
package com.m104.presentation.model;

/**
 * 錯誤類型的資料模型
 */
public class ErrorModel extends ActionModel {

    //variable /////////////////////////////////////////////////////////////////

    private String errNo = "";
    private String errCode = "";
    private String errMessage = "";
    private String errDetail = "";

    //service implement ////////////////////////////////////////////////////////

    public ErrorModel copy() {
        // Copies the inherited action and actionParams as well as the four error fields, since the
        // protected fields are reachable from this subclass.
        ErrorModel newErrorModel = new ErrorModel();
        newErrorModel.errNo = this.errNo;
        newErrorModel.errCode = this.errCode;
        newErrorModel.errMessage = this.errMessage;
        newErrorModel.errDetail = this.errDetail;
        newErrorModel.action = this.action;
        newErrorModel.actionParams = this.actionParams;
        return newErrorModel;
    }

    public static ErrorModel message(String message) {
        ErrorModel errorModel = new ErrorModel();
        // Number and code stay empty; message and detail both get the same text.
        errorModel.errNo = "";
        errorModel.errCode = "";
        errorModel.errMessage = message;
        errorModel.errDetail = message;
        errorModel.action = "";
        errorModel.actionParams = "";
        return errorModel;
    }

    //service override /////////////////////////////////////////////////////////

    @Override
    public ErrorModel action(String action, String actionParams) {
        // Narrows the return type so chained calls keep ErrorModel methods, e.g.
        // ErrorModel.message(m).action(a, p).changeMessage(n).
        super.action(action, actionParams);
        return this;
    }

    //getter setter ////////////////////////////////////////////////////////////

    public String getErrNo() {
        return errNo;
    }

    public void setErrNo(String errNo) {
        this.errNo = errNo;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public String getErrDetail() {
        return errDetail;
    }

    public void setErrDetail(String errDetail) {
        this.errDetail = errDetail;
    }

    public ErrorModel changeMessage(String message) {
        // Mutates this instance and returns it; call copy() first to keep the original text.
        this.errMessage = message;
        this.errDetail = message;
        return this;
    }

    //override /////////////////////////////////////////////////////////////////

    @Override
    public String toString() {
        return String.format(
            "{errNo: %s, errMsg: %s, errDetail: %s, action: %s, params: %s}",
            errNo, errMessage, errDetail, action, actionParams);
    }
}
