/*
 * Builds request URLs for the company and job save, unsave, subscribe and list endpoints and for
 * keyword suggestions. buildUrl compares the tag with fixed strings and hands params to the
 * matching static method. Each method turns params into a query string with
 * BaseUrlBuilder.buildQueryString. It then joins host, base path, endpoint path, "?" and that
 * query through StringUtils.joinNonEmpty. The three list methods also append page=1 and pgsz=20
 * when the caller gave no page or page size.
 */
package unnamed;

import java.util.Map;

@Deprecated
public class ApiUrlBuilder extends BaseUrlBuilder {

	@Override
	public String buildUrl(final String tag, final Map<String, Object> params) {
		// Tags are matched with exact, case-sensitive equals, and a null tag matches none of them.
		if ("TAG_FETCH_COMPANY_SAVED_LIST_URL".equals(tag)) {
			return fetchCompanySavedListUrl(params);
		} else if ("TAG_SAVE_COMPANY_URL".equals(tag)) {
			return saveCompanyUrl(params);
		} else if ("TAG_UNSAVE_COMPANY_URL".equals(tag)) {
			return unsaveCompanyUrl(params);
		} else if ("TAG_SUBSCRIBE_COMPANY_URL".equals(tag)) {
			return subscribeCompanyUrl(params);
		} else if ("TAG_UNSUBSCRIBE_COMPANY_URL".equals(tag)) {
			return unsubscribeCompanyUrl(params);
		} else if ("TAG_SAVE_JOB_URL".equals(tag)) {
			return saveJobUrl(params);
		} else if ("TAG_UNSAVE_JOB_URL".equals(tag)) {
			return unsaveJobUrl(params);
		} else if ("TAG_FETCH_JOB_SAVED_LIST_URL".equals(tag)) {
			return fetchJobSavedListUrl(params);
		} else if ("TAG_FETCH_JOB_SUBSCRIBED_LIST_URL".equals(tag)) {
			return fetchJobSubscribedListUrl(params);
		} else if ("TAG_KEYWORD_SUGGEST_URL".equals(tag)) {
			return keywordSuggestUrl(params);
		}
		// Any tag not listed falls through to an empty string rather than null, so an unknown tag
		// raises no exception.
		return "";
	}


	/**
	 * 收藏的公司列表
	 */
	public static final String fetchCompanySavedListUrl(Map<String, Object> params) {
		StringBuffer buffer = BaseUrlBuilder.buildQueryString(params);
		// params must be non-null here, because containsKey is called on it. A caller's value
		// wins: with params {page=3} only pgsz=20 is appended, and the query keeps page=3 from
		// buildQueryString.
		if (!params.containsKey("page")) {
			buffer.append("&").append("page").append("=").append("1"); // 第幾頁
		}
		if (!params.containsKey("pgsz")) {
			buffer.append("&").append("pgsz").append("=").append("20"); // 每頁幾筆
		}
		return StringUtils.joinNonEmpty(ApiConfig.API_HOST, ApiConfig.API_BASE, "/api/1.0/companylist/saved.php", "?", buffer.toString());
	}

	/**
	 * 收藏公司
	 */
	public static final String saveCompanyUrl(Map<String, Object> params) {
		// Like the other single-action methods below, this adds no defaults. The query holds only
		// the caller's params plus any random value that buildQueryString adds.
		StringBuffer buffer = BaseUrlBuilder.buildQueryString(params);
		return StringUtils.joinNonEmpty(ApiConfig.API_HOST, ApiConfig.API_BASE, "/api/1.0/company/save.php", "?", buffer.toString());
	}

	/**
	 * 取消收藏公司
	 */
	public static final String unsaveCompanyUrl(Map<String, Object> params) {
		StringBuffer buffer = BaseUrlBuilder.buildQueryString(params);
		return StringUtils.joinNonEmpty(ApiConfig.API_HOST, ApiConfig.API_BASE, "/api/1.0/company/unsave.php", "?", buffer.toString());
	}

	/**
	 * 訂閱公司
	 */
	public static final String subscribeCompanyUrl(Map<String, Object> params) {
		StringBuffer buffer = BaseUrlBuilder.buildQueryString(params);
		return StringUtils.joinNonEmpty(ApiConfig.API_HOST, ApiConfig.API_BASE, "/api/1.0/company/subscribe.php", "?", buffer.toString());
	}

	/**
	 * 取消訂閱公司
	 */
	public static final String unsubscribeCompanyUrl(Map<String, Object> params) {
		StringBuffer buffer = BaseUrlBuilder.buildQueryString(params);
		return StringUtils.joinNonEmpty(ApiConfig.API_HOST, ApiConfig.API_BASE, "/api/1.0/company/unsubscribe.php", "?", buffer.toString());
	}

	/**
	 * 收藏職缺
	 */
	public static final String saveJobUrl(Map<String, Object> params) {
		StringBuffer buffer = BaseUrlBuilder.buildQueryString(params);
		return StringUtils.joinNonEmpty(ApiConfig.API_HOST, ApiConfig.API_BASE, "/api/1.0/job/save.php", "?", buffer.toString());
	}

	/**
	 * 取消收藏職缺
	 */
	public static final String unsaveJobUrl(Map<String, Object> params) {
		StringBuffer buffer = BaseUrlBuilder.buildQueryString(params);
		return StringUtils.joinNonEmpty(ApiConfig.API_HOST, ApiConfig.API_BASE, "/api/1.0/job/unsave.php", "?", buffer.toString());
	}

	/**
	 * 查詢收藏的職缺
	 */
	public static final String fetchJobSavedListUrl(Map<String, Object> params) {
		StringBuffer buffer = BaseUrlBuilder.buildQueryString(params);
		if (!params.containsKey("page")) {
			buffer.append("&").append("page").append("=").append("1"); // 第幾頁
		}
		if (!params.containsKey("pgsz")) {
			buffer.append("&").append("pgsz").append("=").append("20"); // 每頁幾筆
		}
		return StringUtils.joinNonEmpty(ApiConfig.API_HOST, ApiConfig.API_BASE, "/api/1.0/joblist/saved.php", "?", buffer.toString());
	}

	/**
	 * 查詢訂閱的職缺
	 */
	public static final String fetchJobSubscribedListUrl(Map<String, Object> params){
		StringBuffer buffer = BaseUrlBuilder.buildQueryString(params);
		if (!params.containsKey("page")) {
			buffer.append("&").append("page").append("=").append("1");// 第幾頁
		}
		if (!params.containsKey("pgsz")) {
			buffer.append("&").append("pgsz").append("=").append("20");//每頁幾筆
		}
		// This is the default endpoint; the check below replaces it only in background query mode.
		String url = StringUtils.joinNonEmpty(ApiConfig.API_HOST, ApiConfig.API_BASE, "/api/1.0/joblist/subscribed_list.php");
		// Only the String "1" selects the background endpoint, because an Integer 1 fails this
		// equals test. query_mode itself stays in the query, since buffer was built before this
		// check.
		if (params.containsKey("query_mode") && "1".equals(params.get("query_mode"))) {
			url = StringUtils.joinNonEmpty(ApiConfig.API_HOST, ApiConfig.API_BASE, "/api/1.0/joblist/subscribed_background.php");
		}
		// Unlike the other methods, this one joins host and path first and then joins "?" plus the
		// query as a second step.
		return StringUtils.joinNonEmpty(url, "?" + buffer);
	}

	/**
	 * 關鍵字建議
	 */
	public static final String keywordSuggestUrl(Map<String, Object> params) {
		StringBuffer buffer = BaseUrlBuilder.buildQueryString(params);
		// This endpoint uses ApiConfig.SUGGEST_HOST in place of ApiConfig.API_BASE and gets no
		// paging defaults.
		String url = StringUtils.joinNonEmpty(ApiConfig.API_HOST, ApiConfig.SUGGEST_HOST, "/jb/exampleapp/suggest/CKeyword");
		return StringUtils.joinNonEmpty(url, "?" + buffer);
	}
}
