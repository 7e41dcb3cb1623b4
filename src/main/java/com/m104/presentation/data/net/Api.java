/*
 * Static glue between the repositories and the API library: builds the ClientBaseMethod that every
 * call of com.m104.cac carries (caller identity plus the base URL of the call), keeps the last one
 * built for callers that have no user at hand, turns an API error block into an ErrorModel, copies
 * paging values, and reads the text flags and numbers the server sends as strings.
 */
package com.m104.presentation.data.net;

import android.content.Context;
import android.text.TextUtils;

import com.m104.cac.m104v2api.api.general.entity.ErrorDataEntity;
import com.m104.cac.m104v2api.api.general.entity.ErrorEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.presentation.data.DeviceHelper;
import com.m104.presentation.model.ErrorModel;
import com.m104.presentation.model.PaginationResult;
import com.m104.presentation.model.User;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public final class Api {

    private static final String DEFAULT_APP_VERSION = "3.29.0";

    /**
     * The base method built last; null until the first getBaseMethod call.
     */
    private static volatile ClientBaseMethod sCachedBaseMethod;

    private Api() {
    }

    /**
     * Builds the identity of one request. A null user sends the plain device id and no login
     * values; a logged-in user sends the hashed device id with id_ck_n, pid and id number.
     */
    public static ClientBaseMethod getBaseMethod(Context context, String url, User user) {
        final Context appContext = context != null && context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        final String deviceId = appContext != null ? DeviceHelper.getDeviceId(appContext) : DeviceHelper.getDeviceId();
        final String hashDeviceId = user != null && appContext != null ? DeviceHelper.getHashDeviceId(appContext, user) : "";
        final String skinColor = appContext != null ? DeviceHelper.getSystemDefaultDarkMode(appContext) : "";
        BaseMethod baseMethod = new BaseMethod(
                DeviceHelper.getAppVersionName(appContext, DEFAULT_APP_VERSION),
                user != null ? text(user.getIdCkN()) : "",
                hashDeviceId,
                deviceId,
                DeviceHelper.getDeviceType(),
                user != null ? text(user.getPid()) : "",
                user != null ? text(user.getIdNo()) : "",
                skinColor,
                text(url));
        sCachedBaseMethod = baseMethod;
        return baseMethod;
    }

    public static ClientBaseMethod getCachedBaseMethod() {
        return sCachedBaseMethod;
    }

    /**
     * The query values that identify the user on links to API-served files: the same names the
     * API calls send.
     */
    public static HashMap<String, String> getUserParams(Context context, User user) {
        ClientBaseMethod base = getBaseMethod(context, sCachedBaseMethod != null ? sCachedBaseMethod.getUrl() : "", user);
        HashMap<String, String> params = new HashMap<>();
        params.put("app_version", base.getAppVersion());
        params.put("device_type", base.getDeviceType());
        if (!TextUtils.isEmpty(base.getIdCkN())) {
            params.put("device_id", base.getHashDeviceId());
            params.put("id_ck_n", base.getIdCkN());
        } else {
            params.put("device_id", base.getDeviceId());
        }
        return params;
    }

    /**
     * Joins the map as key=value pairs with '&', values URL-encoded, after the given prefix.
     */
    public static String convertHashMapToQueryString(Map<String, String> params, String prefix) {
        StringBuilder sb = new StringBuilder(prefix != null ? prefix : "");
        if (params == null) {
            return sb.toString();
        }
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!first) {
                sb.append("&");
            }
            first = false;
            sb.append(entry.getKey()).append("=").append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    /**
     * True when the URL's host is the host of the API base URL in use.
     */
    public static boolean isApiDomain(String url) {
        ClientBaseMethod base = sCachedBaseMethod;
        if (TextUtils.isEmpty(url) || base == null || TextUtils.isEmpty(base.getUrl())) {
            return false;
        }
        String host = host(url);
        return host != null && host.equalsIgnoreCase(host(base.getUrl()));
    }

    /**
     * Copies the server's error block (number, code, message, detail, action) into an ErrorModel.
     * An entity without an error block gives an empty ErrorModel.
     */
    public static ErrorModel newErrorModelFromEntity(ErrorEntity entity) {
        ErrorModel errorModel = new ErrorModel();
        ErrorDataEntity err = entity != null ? entity.getErr() : null;
        if (err != null) {
            errorModel.setErrNo(text(err.getErrNo()));
            errorModel.setErrCode(text(err.getErrCode()));
            errorModel.setErrMessage(text(err.getErrMsg()));
            errorModel.setErrDetail(text(err.getErrDetail()));
            errorModel.action(text(err.getErrAction()), text(err.getErrActionParam()));
        }
        return errorModel;
    }

    /**
     * Copies page, page size, page count and record count; a null entity leaves the result as is.
     */
    public static void bindPaginationEntity(PaginationResult<?> result, PaginationEntity<?> entity) {
        if (result == null || entity == null) {
            return;
        }
        result.setPage(Response.toInt(entity.getPage()));
        result.setPageSize(Response.toInt(entity.getPageSize()));
        result.setPageCount(Response.toInt(entity.getPageCount()));
        result.setRecordCount(Response.toInt(entity.getRecordCount()));
    }

    private static String text(String value) {
        return value != null ? value : "";
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value != null ? value : "", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    private static String host(String url) {
        try {
            return new URI(url).getHost();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Readers for the values the server sends as text.
     */
    public static final class Response {

        private Response() {
        }

        public static String getText(String text, String defaultText) {
            return !TextUtils.isEmpty(text) ? text : defaultText;
        }

        /**
         * The server marks a set flag with "1" (some answers use "true" or "Y").
         */
        public static boolean isTrue(String flag) {
            return "1".equals(flag) || "true".equalsIgnoreCase(flag) || "Y".equalsIgnoreCase(flag);
        }

        /**
         * For answers that already carry the flag as a boolean.
         */
        public static boolean isTrue(boolean flag) {
            return flag;
        }

        public static int getCount(String count) {
            return getInt(count, 0);
        }

        public static int getInt(String number, int defaultValue) {
            if (TextUtils.isEmpty(number)) {
                return defaultValue;
            }
            try {
                return Integer.parseInt(number.trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        public static int toInt(String number) {
            return getInt(number, 0);
        }

    }

    /**
     * The identity of one request as the API library reads it.
     */
    private static final class BaseMethod implements ClientBaseMethod {
        private final String appVersion;
        private final String idCkN;
        private final String hashDeviceId;
        private final String deviceId;
        private final String deviceType;
        private final String pid;
        private final String idNo;
        private final String skinColor;
        private final String url;

        BaseMethod(String appVersion, String idCkN, String hashDeviceId, String deviceId, String deviceType,
                   String pid, String idNo, String skinColor, String url) {
            this.appVersion = appVersion;
            this.idCkN = idCkN;
            this.hashDeviceId = hashDeviceId;
            this.deviceId = deviceId;
            this.deviceType = deviceType;
            this.pid = pid;
            this.idNo = idNo;
            this.skinColor = skinColor;
            this.url = url;
        }

        @Override
        public String getAppVersion() {
            return appVersion;
        }

        @Override
        public String getIdCkN() {
            return idCkN;
        }

        @Override
        public String getHashDeviceId() {
            return hashDeviceId;
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public String getDeviceType() {
            return deviceType;
        }

        @Override
        public String getPid() {
            return pid;
        }

        @Override
        public String getIdNo() {
            return idNo;
        }

        @Override
        public String getSkinColor() {
            return skinColor;
        }

        @Override
        public String getUrl() {
            return url;
        }
    }
}
