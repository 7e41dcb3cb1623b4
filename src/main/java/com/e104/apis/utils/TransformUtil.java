package com.e104.apis.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Conversions the old entities and requests share.
 */
public class TransformUtil {

	/** The number in the text, or 0 for null, empty or non-numeric text. */
	public static int strTransInt(String value) {
		if (value == null) {
			return 0;
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** "k1=v1&k2=v2" with the values URL-encoded as UTF-8 (a null value as ""). */
	public static String mapToQueryString(Map<String, String> params) {
		StringBuilder sb = new StringBuilder();
		if (params == null) {
			return "";
		}
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			String value = entry.getValue() == null ? "" : entry.getValue();
			try {
				value = URLEncoder.encode(value, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is always supported
			}
			sb.append(entry.getKey()).append('=').append(value);
		}
		return sb.toString();
	}
}
