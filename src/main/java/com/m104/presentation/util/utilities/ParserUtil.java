/*
 * Splits a query such as "a=1&b=2&a=3" into a map in which repeated keys have their values joined
 * by commas, giving {a="1,3", b="2"}. Values are not URL-decoded, and a null string throws
 * NullPointerException.
 */
package com.m104.presentation.util.utilities;

import java.util.HashMap;
import java.util.Map;

public class ParserUtil {

    public static Map<String, String> splitQuery(String queryString) {
        Map<String, String> params = new HashMap<>();
        String[] pairs = queryString.split("&");
        for (String pair : pairs) {
            String key = null;
            String value = null;
            int del = pair.indexOf("=");
            // With no '=', or with '=' at index 0, the whole pair becomes the key: "flag" gives
            // key "flag" with value "", and "=x" gives key "=x".
            key = (del > 0) ? pair.substring(0, del) : pair;
            if (!params.containsKey(key)) {
                params.put(key, "");
            }
            // The pre-increment moves past '=', so "a=" yields no value and leaves "a" mapped to
            // "".
            if (del > 0 && pair.length() > ++del) {
                value = pair.substring(del);
            }
            if (value != null) {
                String temp = params.get(key);
                if(temp != null && !temp.isEmpty())
                    params.put(key, String.format("%s,%s", params.get(key), value));
                else
                    params.put(key, value);
            }
        }
        return params;
    }
}
