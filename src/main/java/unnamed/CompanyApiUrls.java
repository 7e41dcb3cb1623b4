/*
 * Maps a tag string to a company-related endpoint URL built from the ApiConfig host and prefix, a
 * fixed path and a query string produced from the parameter map. buildUrl compares the tag with
 * ten known constants and returns an empty string for anything else. The saved, noticed and
 * browsed list builders add default paging when the caller leaves those keys out. The two delete
 * builders also append the device_type, app_version, id_ck, id_ck_n, device_id and uid entries
 * found in the map.
 */
package unnamed;

import java.util.Map;

@Deprecated
public class CompanyApiUrls extends BaseUrlBuilder {

	@Override
	public String buildUrl(String tag, Map<String, Object> paramMap) {
		String url = "";
		// Tags are matched exactly, including the spelling TAG_RRMOVE_BROWSED_LIST_URL, so callers
		// must pass these exact strings.
		if("TAG_FETCH_COMPANY_SAVED_LIST_URL".equals(tag)) {
			url = buildFetchSavedListUrl(paramMap);
		} else if("TAG_SAVE_COMPANY_URL".equals(tag)) {
			url = buildSaveCompanyUrl (paramMap);
		} else if("TAG_UNSAVE_COMPANY_URL".equals(tag)) {
			url = buildUnsaveCompanyUrl(paramMap);
		} else if("TAG_SUBSCRIBE_COMPANY_URL".equals(tag)) {
			url = buildSubscribeCompanyUrl(paramMap);
		} else if("TAG_UNSUBSCRIBE_COMPANY_URL".equals(tag)) {
			url = buildUnsubscribeCompanyUrl(paramMap);
		} else if("TAG_FETCH_NEW_NOTICED_LIST_URL".equals(tag)) {
			url = buildFetchNoticedListUrl(paramMap);
		} else if("TAG_DELETE_NOTICED_LIST_URL".equals(tag)) {
			url = buildDeleteNoticedListUrl(paramMap);
		} else if("TAG_FETCH_BROWSED_LIST_URL".equals(tag)) {
			url = buildFetchBrowsedListUrl(paramMap);
		} else if("TAG_RRMOVE_BROWSED_LIST_URL".equals(tag)) {
			url = buildRemoveBrowsedListUrl(paramMap);
		} else if("TAG_FETCH_COMPANY_LIST_SUGGESTION_URL".equals(tag)) {
			url = buildSuggestionUrl(paramMap);
		}
		return url;
	}

	public static final String buildFetchSavedListUrl(Map<String, Object> paramMap) {
		StringBuffer params = buildQueryString(paramMap);
		// Each missing default is appended with a leading "&"; for example, a map with page=3 but
		// no pgsz gets only &pgsz=20 added.
		if(!paramMap.containsKey("page")) {
			params.append("&").append("page").append("=").append("1");
		}

		if(!paramMap.containsKey("pgsz")) {
			params.append("&").append("pgsz").append("=").append("20");
		}
		return StringUtils.joinNonEmpty(ApiConfig.host , ApiConfig.prefix , "/api/1.0/companylist/saved.php" , "?" , params.toString());
	}

	public static final String buildSaveCompanyUrl(Map<String, Object> paramMap) {
		StringBuffer params = buildQueryString(paramMap);
		return StringUtils.joinNonEmpty(ApiConfig.host , ApiConfig.prefix , "/api/1.0/company/save.php" , "?" , params.toString());

	}

	public static final String buildUnsaveCompanyUrl(Map<String, Object> paramMap) {
		StringBuffer params = buildQueryString(paramMap);
		return StringUtils.joinNonEmpty(ApiConfig.host , ApiConfig.prefix , "/api/1.0/company/unsave.php" , "?" , params.toString());
	}

	public static final String buildSubscribeCompanyUrl(Map<String, Object> paramMap) {
		StringBuffer params = buildQueryString(paramMap);
		return StringUtils.joinNonEmpty(ApiConfig.host , ApiConfig.prefix , "/api/1.0/company/subscribe.php" , "?" , params.toString());
	}

	public static final String buildUnsubscribeCompanyUrl(Map<String, Object> paramMap) {
		StringBuffer params = buildQueryString(paramMap);
		return StringUtils.joinNonEmpty(ApiConfig.host , ApiConfig.prefix , "/api/1.0/company/unsubscribe.php" , "?" , params.toString());
	}

	public static final String buildFetchNoticedListUrl(Map<String, Object> paramMap) {
		StringBuffer params = buildQueryString(paramMap);
		// This endpoint takes its page number under pageno rather than page, with the same default
		// of 1.
		if(!paramMap.containsKey("pageno")) {
			params.append("&").append("pageno").append("=").append("1");
		}

		if(!paramMap.containsKey("pgsz")) {
			params.append("&").append("pgsz").append("=").append("20");
		}

		return StringUtils.joinNonEmpty(ApiConfig.host + ApiConfig.prefix + "/api/1.0/companylist/new/bc/noticed.php", "?", params.toString());
	}

	public static final String buildDeleteNoticedListUrl(Map<String, Object> paramMap) {
		StringBuffer params = buildQueryString(paramMap);
		// Only the six identity keys are copied, each written as key=value& in the map's iteration
		// order.
		if(paramMap != null && paramMap.size() > 0) {
			for(String key : paramMap.keySet()) {
				if(key.equals("device_type") || key.equals("app_version") || key.equals("id_ck") || key.equals("id_ck_n") || key.equals("device_id") || key.equals("uid")) {
					params.append(key).append("=").append(paramMap.get(key)).append("&");
				}
			}
			// Removes the "&" the loop leaves at the end of the string.
			params.deleteCharAt(params.length() - 1);
		}

		return StringUtils.joinNonEmpty(ApiConfig.host + ApiConfig.prefix + "/api/1.0/companylist/new/bc/noticed_del.php", "?", params.toString());
	}

	public static final String buildFetchBrowsedListUrl(Map<String, Object> paramMap) {
		StringBuffer params = buildQueryString(paramMap);
		if(!paramMap.containsKey("page")) {
			params.append("&").append("page").append("=").append("1");
		}

		// Same paging defaults as the saved list: page 1 and pgsz 20 when absent.
		if(!paramMap.containsKey("pgsz")) {
			params.append("&").append("pgsz").append("=").append("20");
		}

		return StringUtils.joinNonEmpty( ApiConfig.host + ApiConfig.prefix + "/api/1.0/companylist/browsed_api.php" ,  "?", params.toString());
	}

	public static final String buildRemoveBrowsedListUrl(Map<String, Object> paramMap) {
		StringBuffer params = buildQueryString(paramMap);
		if(paramMap != null && paramMap.size() > 0) {
			for(String key : paramMap.keySet()) {
				// Same identity-key selection as the noticed-list delete, sent to the browsed-list
				// delete endpoint.
				if(key.equals("device_type") || key.equals("app_version") || key.equals("id_ck") || key.equals("id_ck_n") || key.equals("device_id") || key.equals("uid")) {
					params.append(key).append("=").append(paramMap.get(key)).append("&");
				}
			}
			params.deleteCharAt(params.length() - 1);
		}
		return StringUtils.joinNonEmpty( ApiConfig.host + ApiConfig.prefix + "/api/1.0/companylist/browsed_del_api.php" , "?", params.toString());
	}

	public static final String buildSuggestionUrl(Map<String, Object> paramMap) {
		StringBuffer params = buildQueryString(paramMap);
		// Passes the query string through unchanged, with no paging defaults.
		return StringUtils.joinNonEmpty( ApiConfig.host , ApiConfig.prefix , "/api/1.0/companylist/suggestion.php", "?", params.toString() );
	}
}
