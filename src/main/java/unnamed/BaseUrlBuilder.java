/*
 * Base for tag-driven URL builders: a subclass maps a tag and parameters to a URL, and toUrl calls
 * it with the stored tag. Static helpers build the query string, URL-encoding non-empty String
 * values through UrlCodec and adding a random timestamp.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@Deprecated
public abstract class BaseUrlBuilder {

	private String category;
	private String tag;

	public abstract String buildUrl(final String tag, final Map<String, Object> params);

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTag() {
		return tag;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCategory() {
		return category;
	}

	/**
	 * Uses the tag from setTag, so if none was set, null is passed to buildUrl.
	 */
	public String toUrl(Map<String, Object> params) {
		return buildUrl(tag, params);
	}

	public static final StringBuffer buildQueryString(Map<String, Object> params) {
		StringBuffer buffer = new StringBuffer();
		if (params != null && params.size() > 0) {
			Map<String, Object> encodedParams = encodeParams(params);
			// A random value supplied by the caller is kept; otherwise the current time in
			// milliseconds is added.
			if (!encodedParams.containsKey("random")) {
				// 加入時間戳
				encodedParams.put("random", System.currentTimeMillis());
			}
			Set<Map.Entry<String, Object>> entries = encodedParams.entrySet();
			for (Map.Entry<String, Object> entry : entries) {
				// Every pair is followed by "&", so the result ends with one, and entry order
				// follows the HashMap and is not fixed. Null or empty params give an empty buffer
				// with no random value.
				buffer.append(entry.getKey()).append("=").append(String.valueOf(entry.getValue())).append("&");
			}
		}
		return buffer;
	}

	/**
	 * 處理url參數
	 */
	public static Map encodeParams(Map<String, Object> params) {
		Map result = new HashMap<String, Object>();
		if (params != null && params.size() > 0) {
			Set<String> keys = params.keySet();
			for (String key : keys) {
				if (params.get(key) instanceof String) {
					// Null and empty strings are copied unencoded, as are non-String values.
					// String.valueOf later renders each of them, and a null becomes "null".
					if (params.get(key) != null && !UrlCodec.isEmpty((String) params.get(key))) {
						result.put(key, UrlCodec.encode((String) params.get(key)));
					} else {
						result.put(key, params.get(key));
					}
				} else {
					result.put(key, params.get(key));
				}
			}
		}
		return result;
	}
}
