/*
 * Parses "&"-separated key=value pairs into a map. A repeated key has its values joined by commas,
 * and a key with no value maps to an empty string.
 */
package com.m104.presentation.util.utilities;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class QueryUtil {
    private QueryUtil() {
    }

    public static Map<String, String> splitQuery(String queryStr) {
        Map<String, String> resultMap = new HashMap<>();
        String[] pairs = queryStr.split("&");
        for (String pair : pairs) {
            String key, value = null;
            int eIdx = pair.indexOf("=");
            key = eIdx > 0 ? pair.substring(0, eIdx) : pair;
            if (!resultMap.containsKey(key))
                resultMap.put(key, "");
            // The ++ moves past '=', so "k=" gives no value and "k=v" gives "v".
            if (eIdx > 0 && pair.length() > ++eIdx)//try get = tail
                value = pair.substring(eIdx);
            if (value != null) {//has value
                // An empty stored value is replaced rather than prefixed, so "a=&a=2" gives "2"
                // rather than ",2", and "a=1&a=&a=2" gives "1,2".
                if (TextUtils.isEmpty(resultMap.get(key)))//got no add value
                    resultMap.put(key, value);
                else//had concat with ,
                    resultMap.put(key, String.format("%s,%s", resultMap.get(key), value));
            }
        }
        return resultMap;
    }
}
