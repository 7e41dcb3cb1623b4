/*
 * Holds an action name and its parameter string, and answers which known action it carries by
 * comparing the name against the ACTION_ constants. The constant comes first in each comparison,
 * so a null action makes every isAction check return false instead of throwing. action(String,
 * String) sets both fields together and returns this for chaining; ErrorModel extends this class
 * and reuses the two protected fields.
 */
package com.m104.presentation.model;

/**
 * 動作型態的資料模型
 */
public class ActionModel {

    //signature ////////////////////////////////////////////////////////////////

    public static final String ACTION_APPLY = "apply";
    public static final String ACTION_BROWSER = "browser";
    public static final String ACTION_WEB_VIEW = "webView";
    public static final String ACTION_RESUME = "missingResume";
    public static final String ACTION_WEB_REDIRECT = "webRedirect";
    public static final String ACTION_LOGOUT = "logout";
    public static final String ACTION_BACK = "back";
    public static final String ACTION_OUT = "out";
    public static final String ACTION_HOLD = "hold";
    public static final String ACTION_DIALOG = "dialog";
    public static final String ACTION_REFRESH = "refresh";
    public static final String ACTION_OVER_SAVE_JOB_BOUNDARY = "overSavedJobBoundary";
    public static final String ACTION_OVER_SAVE_COMPANY_BOUNDARY = "overSavedCompanyBoundary";

    //signature ////////////////////////////////////////////////////////////////

    public static final String PARAMS_RESUME_LIST = "target=resumeList";

    //variable /////////////////////////////////////////////////////////////////

    protected String action = "";
    /**
     * Both fields start empty, so hasAction() is false until an action is set; the setters accept
     * null, which hasAction() also treats as no action.
     */
    protected String actionParams = "";

    //service implement ////////////////////////////////////////////////////////


    public ActionModel action(String action, String params) {
        // Overwrites both fields even when params is null; returning this lets a caller set the
        // model and pass it on in one expression.
        this.action = action;
        this.actionParams = params;
        return this;
    }

    //getter/setter ////////////////////////////////////////////////////////////

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionParams() {
        return actionParams;
    }

    public void setActionParams(String actionParams) {
        this.actionParams = actionParams;
    }

    /**
     * 是否是應徵的動作
     *
     * @return 是否
     */
    public boolean isActionApply() {
        return ACTION_APPLY.equals(action);
    }

    /**
     * 是否是開啟外部瀏覽器的動作
     *
     * @return 是否
     */
    public boolean isActionBrowser() {
        return ACTION_BROWSER.equals(action);
    }

    /**
     * 是否為開啟內建瀏覽器的動作
     *
     * @return 是否
     */
    public boolean isActionWebView() {
        return ACTION_WEB_VIEW.equals(action);
    }

    /**
     * 是否原因需要建立履歷
     *
     * @return 是否
     */
    public boolean isActionResume() {
        // Matches the stored value of ACTION_RESUME, which is "missingResume".
        return ACTION_RESUME.equals(action);
    }

    /**
     * 是否原因需要認證登入
     *
     * @return 是否
     */
    public boolean isActionLogout() {
        return ACTION_LOGOUT.equals(action);
    }

    /**
     * 是否為返回上頁的動作
     *
     * @return 是否
     */
    public boolean isActionBack() {
        return ACTION_BACK.equals(action);
    }

    /**
     * 是否脫離此App的動作
     *
     * @return 是否
     */
    public boolean isActionOut() {
        return ACTION_OUT.equals(action);
    }

    /**
     * 是否原因是暫停但動作未完成的狀態(ex. 有另案應徵、自傳不足等狀況)
     *
     * @return 是否
     */
    public boolean isActionHold() {
        return ACTION_HOLD.equals(action);
    }

    /**
     * 是否原因是工作動作未完成且有 Dialog 出現給繼續點選的狀況
     *
     * @return 是否
     */
    public boolean isActionDialog() {
        return ACTION_DIALOG.equals(action);
    }

    /**
     * Matches "overSavedJobBoundary"; the company variant below matches
     * "overSavedCompanyBoundary".
     */
    public boolean isActionOverSavedJobBoundary() {
        return ACTION_OVER_SAVE_JOB_BOUNDARY.equals(action);
    }

    public boolean isActionOverSavedCompanyBoundary() {
        return ACTION_OVER_SAVE_COMPANY_BOUNDARY.equals(action);
    }

    public boolean hasAction() {
        // True only for a non-null, non-empty name; the name is not checked against the ACTION_
        // constants, so any other string also counts as an action.
        return (action != null && action.length() > 0);
    }
}
