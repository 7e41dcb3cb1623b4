/*
 * Small helpers of the API library. getEnv gives the path prefix that the service interfaces put
 * before "/2.0/..." (their {env} segment): the path of the caller's base URL without its trailing
 * slash, so "https://host/" gives "" and "https://host/api/" gives "/api", and each request lands
 * under the base URL. urlEncodeUTF8 joins a map into an encoded query string.
 */
package com.m104.cac.m104v2api.data;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.HttpUrl;

public class Utils {

    private Utils() {
    }

    public static String getEnv(ClientBaseMethod method) {
        HttpUrl url = method.getUrl() != null ? HttpUrl.parse(method.getUrl()) : null;
        if (url == null) {
            return "";
        }
        String path = url.encodedPath();
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    public static String urlEncodeUTF8(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException(e);
        }
    }

    public static String urlEncodeUTF8(Map<?, ?> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(String.format("%s=%s",
                    urlEncodeUTF8(entry.getKey().toString()),
                    urlEncodeUTF8(entry.getValue() != null ? entry.getValue().toString() : "")));
        }
        return sb.toString();
    }
}
