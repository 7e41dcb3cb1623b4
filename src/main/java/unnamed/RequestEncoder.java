package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Prepares request parameters for the old API services: the services take them as a query or
 * field map, which may hold no null key or value, so encode copies the map in its order and turns a
 * null value into an empty string and leaves out a null key.
 */
public final class RequestEncoder {

    private RequestEncoder() {
    }

    public static Map<String, String> encode(Map<String, String> params) {
        Map<String, String> encoded = new LinkedHashMap<String, String>();
        if (params == null) {
            return encoded;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() == null) {
                continue;
            }
            encoded.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return encoded;
    }

    /** Same preparation as encode, for parameters taken from a URL. */
    public static Map<String, String> signParams(Map<String, String> params) {
        return encode(params);
    }

    /**
     * The query parameters of a URL, decoded as UTF-8, in their order; a later duplicate name
     * replaces an earlier one, and a name without "=" gets an empty value.
     */
    public static Map<String, String> extractParams(URL url) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        String query = url.getQuery();
        if (query == null || query.length() == 0) {
            return params;
        }
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int idx = pair.indexOf('=');
            String name = idx >= 0 ? pair.substring(0, idx) : pair;
            String value = idx >= 0 ? pair.substring(idx + 1) : "";
            try {
                params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                params.put(name, value);
            }
        }
        return params;
    }
}
