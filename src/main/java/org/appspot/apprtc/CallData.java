/*
 * Holds one call's identifiers and builds them into a URL query string. Serializable lets an
 * instance travel as one object, and getResult reads the public fields each time it runs, so edits
 * to those fields show up in the next result.
 */
package org.appspot.apprtc;

import android.text.TextUtils;

import java.io.Serializable;
import java.net.URLEncoder;

public class CallData implements Serializable {
    public String call_from;
    public String b_login_no;
    public String cust_no;
    public String job_no;
    public String user_name;

    public String targetRoomId;
    public String target_id_no;

    public CallData(String call_from, String b_login_no, String cust_no, String job_no, String user_name, String targetRoomId) {
        this.call_from = call_from;
        this.b_login_no = b_login_no;
        this.cust_no = cust_no;
        this.job_no = job_no;
        this.user_name = user_name;
        this.targetRoomId = targetRoomId;
    }

    /**
     * Same as the shorter constructor but also sets target_id_no, which getResult does not read.
     */
    public CallData(String call_from, String b_login_no, String cust_no, String job_no, String user_name, String targetRoomId, String target_id_no) {
        this.call_from = call_from;
        this.b_login_no = b_login_no;
        this.cust_no = cust_no;
        this.job_no = job_no;
        this.user_name = user_name;
        this.targetRoomId = targetRoomId;
        this.target_id_no = target_id_no;
    }

    /**
     * Appends each field as name=encoded&, in fixed order, skipping null or empty ones. For
     * example, call_from "a b" and job_no "7" give "call_from=a+b&job_no=7&".
     */
    public String getResult() {
        String result = "";

        if (!TextUtils.isEmpty(call_from)) {
            result += "call_from=" + URLEncoder.encode(call_from) + "&";
        }

        if (!TextUtils.isEmpty(b_login_no)) {
            result += "b_login_no=" + URLEncoder.encode(b_login_no) + "&";
        }

        if (!TextUtils.isEmpty(cust_no)) {
            result += "cust_no=" + URLEncoder.encode(cust_no) + "&";
        }

        if (!TextUtils.isEmpty(job_no)) {
            result += "job_no=" + URLEncoder.encode(job_no) + "&";
        }

        if (!TextUtils.isEmpty(user_name)) {
            result += "user_name=" + URLEncoder.encode(user_name) + "&";
        }

        if (!TextUtils.isEmpty(targetRoomId)) {
            result += "targetRoomId=" + URLEncoder.encode(targetRoomId) + "&";
        }

        // Removes the trailing '&'. If every field is empty the result is "", and this guard
        // avoids substring(0, -1).
        if (result.length() > 0) {
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }
}
