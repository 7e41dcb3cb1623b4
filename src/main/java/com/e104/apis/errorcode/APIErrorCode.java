package com.e104.apis.errorcode;

/**
 * Server 的 ERROR_CODE 及 APP 端自訂的錯誤代碼
 */
public interface APIErrorCode {

    String API_TAG = "Api-Code";
    /**
     * Evaluates to "Api-Code: ".
     */
    String API_TAG_STRING = API_TAG+": ";
    /**
     * Prefix of the app-side codes, e.g. "C0101".
     */
    String CLIENT_CODE = "C";
}
