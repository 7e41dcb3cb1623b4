/*
 * Provides a shared builder for the common request parameters, read from the application
 * singleton. Each call returns a fresh HashMap that the caller may modify.
 */
package unnamed;

import com.m104.MainApp;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {

    private volatile static RequestParams instance;

    public static RequestParams getInstance() {
        if (instance == null) {
            synchronized (RequestParams.class) {
                instance = new RequestParams();
            }
        }
        return instance;
    }

    /**
     * Adds id_ck and id_ck_n only when the user is logged in; the remaining entries match
     * getDeviceParams.
     */
    public Map getLoginParams() {
        Map<String, String> request = new HashMap<>();
        if (MainApp.getInstance().isLoggedIn()) {
            request.put("id_ck", MainApp.getInstance().currentUser.getIdCk());
            request.put("id_ck_n", MainApp.getInstance().currentUser.getIdCK_N());
        }
        request.put(MainApp.getInstance().uidKey, MainApp.getInstance().userJobbankToken);
        request.put("device_id", MainApp.getInstance().userJobbankToken);
        request.put("device_type", "1");
        request.put("app_version", MainApp.getInstance().appVersionName);
        return request;
    }

    public Map getDeviceParams() {
        Map<String, String> request = new HashMap<>();
        // The same token is stored under uidKey and under device_id; device_type is always "1".
        request.put(MainApp.getInstance().uidKey, MainApp.getInstance().userJobbankToken);
        request.put("device_id", MainApp.getInstance().userJobbankToken);
        request.put("device_type", "1");
        request.put("app_version", MainApp.getInstance().appVersionName);
        return request;
    }
}
