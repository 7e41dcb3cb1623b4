/*
 * Helpers for reporting a failed Retrofit call: the request URL, the response body as text, an
 * error model from three strings, and a short bracketed code chosen by exception type. The URL and
 * body readers log any exception and return "" instead of throwing.
 */
package unnamed;

import okhttp3.ResponseBody;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.m104.medicroom.models.MedicRoomErrorModel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;

public class ErrorHelper {

    public static String getRequestUrl(Call call) {
        String result;
        try {
            // A call whose request or URL cannot be read yields "" rather than an exception.
            result = call.request().url().toString();
        } catch (Exception e) {
            LogUtils.logThrowable(e);
            result = "";
        }
        return result;
    }

    public static String readResponseBody(ResponseBody responseBody) {
        String result;
        try {
            // Stops at the first line StringUtils.isEmpty treats as empty, so text after a blank
            // line is not read, and joins lines without breaks: "a\nb" becomes "ab".
            BufferedReader reader = new BufferedReader(new InputStreamReader(responseBody.byteStream()));
            StringBuffer sb = new StringBuffer();
            String line;
            while (!StringUtils.isEmpty(line = reader.readLine())) {
                sb.append(line);
            }
            result = sb.toString();
        } catch (Exception e) {
            LogUtils.logThrowable(e);
            result = "";
        }
        return result;
    }

    public static MedicRoomErrorModel buildErrorModel(String errNo, String errMsg, String errMsgDetail) {
        MedicRoomErrorModel model = new MedicRoomErrorModel() {
        };
        model.setErrNo(errNo);
        model.setErrMsg(errMsg);
        model.setErrMsgDetail(errMsgDetail);
        return model;
    }

    public static String getErrorCode(Throwable t) {
        String prefix;
        // Example: a SocketTimeoutException gives "(92)"; any other type gives "(99)", and so does
        // null, since instanceof is false for null.
        if (t instanceof JsonParseException
                || t instanceof ClassCastException
                || t instanceof MalformedJsonException) {
            prefix = "90";
        } else if (t instanceof UnknownHostException
                || t instanceof ConnectException) {
            prefix = "91";
        } else if (t instanceof SocketTimeoutException) {
            prefix = "92";
        } else {
            prefix = "99";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("(").append(prefix).append(")");
        return builder.toString();
    }
}
