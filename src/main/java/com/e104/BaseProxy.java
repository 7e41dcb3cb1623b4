package com.e104;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Base of the old HTTP proxies: the API server they call and the query-string builder they share.
 */
public class BaseProxy {

	public static String API_PROTOCOL = "https://";
	public static String API_SERVER = "appapi.jobsite.example";
	public static String MOBILE_SERVER = "mobile.jobsite.example";

	/** Sent as User-Agent by HttpClient; the application sets it once it knows its version. */
	public static String userAgent = "m104/Android";

	/**
	 * Builds "k1=v1&k2=v2" from the map, URL-encoding each value as UTF-8; a null value is sent as
	 * an empty string.
	 */
	protected StringBuffer queryToQueryString(Map<String, String> query) {
		StringBuffer buffer = new StringBuffer();
		if (query == null) {
			return buffer;
		}
		for (Map.Entry<String, String> entry : query.entrySet()) {
			if (buffer.length() > 0) {
				buffer.append("&");
			}
			String value = entry.getValue() == null ? "" : entry.getValue();
			try {
				value = URLEncoder.encode(value, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is always supported
			}
			buffer.append(entry.getKey()).append("=").append(value);
		}
		return buffer;
	}
}
