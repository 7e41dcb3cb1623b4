/*
 * Static helpers for Retrofit calls: reading a call's URL, reading an error body as text, and
 * packing error details into a MedicRoomErrorModel. Any exception is logged through Timber and
 * turned into an empty string instead of being thrown.
 */
package com.m104.presentation.feature.medicroom.helpers;

import com.privitra.modules.common.util.StringUtil;
import com.m104.presentation.feature.medicroom.models.MedicRoomErrorModel;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import okhttp3.ResponseBody;

import retrofit2.Call;

import timber.log.Timber;

public class RetrofitBodyHelper {

    /**
     * Returns an empty string when the request or its URL cannot be read.
     */
    public static String getUrl(Call call) {
        try {
            return call.request().url().toString();
        }
        catch (Exception e) {
            Timber.e(e);
            return "";
        }
    }

    /**
     * Lines are joined with no separator, so a body of "a", "b" on two lines yields "ab".
     */
    public static String getErrorMsg(ResponseBody responseBody) {
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(responseBody.byteStream()));
            StringBuffer stringBuffer = new StringBuffer();
            String line;
            // Reading stops at the end of the stream or at the first empty line
            while (!StringUtil.isNullOrEmpty((line = bufferedReader.readLine()))) {
                stringBuffer.append(line);
            }
            return stringBuffer.toString();
        }
        catch (Exception e) {
            Timber.e(e);
        }
        return "";
    }

    private static final String JSON_PARSER_ERROR_CODE = "90";
    private static final String NET_WORK_ERROR_CODE = "91";
    private static final String CONNECTION_TIME_OUT_ERROR_CODE = "92";
    private static final String UNABLE_ERROR_CODE = "99";
    public static MedicRoomErrorModel getErrorModel(String errorNo, String msg, String exceptionMsg) {
        // Built as an anonymous subclass; the three values are stored exactly as given, nulls
        // included.
        MedicRoomErrorModel errorModel = new MedicRoomErrorModel() {
        };
        errorModel.setErrNo(errorNo);
        errorModel.setErrMsg(msg);
        errorModel.setErrMsgDetail(exceptionMsg);
        return errorModel;
    }

}
