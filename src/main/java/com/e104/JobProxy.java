/*
 * Wraps the job endpoints of the remote API behind one shared instance. Each call turns the
 * caller's parameter map into a query string and appends default paging or filter values the
 * caller left out. It then sends a GET (a POST for the apply analysis call) to API_PROTOCOL +
 * API_SERVER plus a fixed path and turns the JSON reply into entity objects through
 * JsonParserWrapper. List calls pack the items, totals, ads and the server's message number and
 * text into a Result, while simpler calls return a message, a boolean or a plain list, and
 * failures inside the request and parse steps are rethrown as E104RemoteException. The only
 * mutable state is the last Job fetched by find, which findJobWithCache hands back, so it yields
 * null until find has fetched once; unsave and removeAppliedListItem also write into the map
 * passed in.
 */
package com.e104;

import com.e104.entity.ad.Ad;
import com.e104.entity.job.AppliedJob;
import com.e104.entity.job.ApplyAnalysisJobs;
import com.e104.entity.job.Job;
import com.e104.entity.job.JobIDToJ;
import com.e104.entity.job.MapSearchJobs;
import com.e104.entity.job.MatchedJob;
import com.e104.entity.job.MatchedRule;
import com.e104.entity.job.RecommendJob;
import com.e104.entity.job.SavedJob;
import com.e104.entity.job.SearchJobListArea;
import com.e104.entity.job.SearchJobListJobCategory;
import com.e104.entity.job.SearchedJob;
import com.e104.entity.job.SubscribedJob;
import com.e104.exception.E104RemoteException;
import com.e104.http.HttpClient;
import com.e104.parser.JsonParserWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 104內部 -- 職缺 Proxy
 */
public class JobProxy extends BaseProxy {
	/**
	 * Paths relative to the server root; each request URL is API_PROTOCOL + API_SERVER + path,
	 * then "?" and the query string.
	 */
	public final static String FIND_JOB_URL = "/api/1.0/job/read.php";
	public static final String SAVE_JOB_URL = "/api/1.0/job/save.php";
	public static final String UNSAVE_JOB_URL = "/api/1.0/job/unsave.php";
	
	/**
	 * Several paths serve one list kind in different modes; the list methods choose among them by
	 * the caller's query_mode value.
	 */
	public static final String FETCH_JOB_SEARCHED_LIST_URL = "/api/1.0/joblist/searched.php";
	public static final String FETCH_JOB_SEARCHED_LIST_STUDENT_URL = "/api/1.0/joblist/searched_student.php";
	public static final String FETCH_JOB_SAVED_LIST_URL = "/api/1.0/joblist/saved.php";
	public static final String FETCH_JOB_APPLIED_LIST_URL = "/api/1.0/joblist/applied_all.php";
	public static final String FETCH_JOB_APPLIED_LIST_BACKGROUND_URL = "/api/1.0/joblist/applied_background.php";
	public static final String FETCH_JOB_APPLIED_LIST_UNREAD_URL = "/api/1.0/joblist/applied_unread.php";
	public static final String FETCH_JOB_APPLIED_LIST_READ_URL = "/api/1.0/joblist/applied_read.php";
	
	public static final String FETCH_JOB_MATCHED_LIST_RULE_URL = "/api/1.0/joblist/matched_rule.php";
	public static final String FETCH_JOB_MATCHED_LIST_URL = "/api/1.0/joblist/matched_list.php";
	public static final String FETCH_JOB_MATCHED_LIST_BACKGROUND_URL = "/api/1.0/joblist/matched_background.php";
	public static final String FETCH_JOB_SUBSCRIBED_LIST_URL = "/api/1.0/joblist/subscribed_list.php";
	public static final String FETCH_JOB_SUBSCRIBED_LIST_BACKGROUND_URL = "/api/1.0/joblist/subscribed_background.php";
	public static final String FETCH_JOB_RECOMMEND_LIST_URL = "/api/1.0/joblist/recommend.php";
	
	public static final String REMOVE_JOB_APPLIED_LIST_ITEM_URL = "/api/1.0/joblist/remove_item.php";
	public static final String AJAX_SIMILAR_SEARCH_RESULT_URL = "/api/1.0/job/ajax_similar_search_result.php";
	
	/**
	 * Used only inside this class, unlike the public paths above.
	 */
	private static final String APPLY_ANALYSIS_TO_JOB_URL = "/api/1.0/job/apply_analysis_to_job.php";
	private static final String MAP_SEARCHJOB = "/api/1.0/map/searchJob.php";
	private static final String MAP_SEARCHJOB_DETAIL = "/api/1.0/map/searchJobDetail.php";
	private static final String QUERY_JOB_ID_TO_J = "/api/1.0/job/job_id_to_j.php";
	
	/**
	 * Sent as rule when fetchMatchedList is called without a rule key.
	 */
	public static final String DEFAULT_MATCH_RULE = "1";
	/**
	 * Sent as fz when fetchSearchedList is called without an fz key.
	 */
	public static final String DEFAULT_FZ = "3";
	
	/**
	 * Created eagerly when the class loads and returned by every getInstance call.
	 */
	private static JobProxy jobProxy = new JobProxy();
	
	/**
	 * Last Job parsed by find; shared by all callers of the single instance and replaced on each
	 * fetch, even when the parse result is null.
	 */
	private Job job;
	
	private JsonParserWrapper jsonParserWrapper = new JsonParserWrapper();
	/**
	 * 單例
	 * @return
	 */
	public static JobProxy getInstance() {
		return jobProxy;
	}

	/**
	 * Private, so jobProxy stays the only instance.
	 */
	private JobProxy() {
	}
	
	/**
	 * Returns the job named by the query's jobno, reusing the cached Job when it already has that
	 * jobno. Reuse needs a cached job, a non-null jobno in the query and equal job numbers; a
	 * query without jobno always goes to the server. With job "123" cached, find({jobno=123})
	 * sends nothing, while find({jobno=456}) fetches and replaces the cache. Both Result counts
	 * are always 0 here.
	 */
	public Result<Job> find(Map<String, String> query) throws E104RemoteException {
		Result<Job> result = new Result<Job>(0, 0, null);
		
		try {
			Job cached = job;
			if (cached == null || query.get("jobno") == null || !cached.getJobno().equals(query.get("jobno"))) {
				StringBuffer queryStr = queryToQueryString(query);
			
				String jsonString = HttpClient.doGet(API_PROTOCOL + API_SERVER + FIND_JOB_URL + "?" + queryStr);
				
				Job fetched = jsonParserWrapper.fromJson(jsonString, Job.class);
				// The cache is written before the message fields are read, so it already holds the
				// new job if a later step throws.
				job = fetched;
				
				String errorNo = jsonParserWrapper.getMsgNo(jsonString);
				String errorMsg = jsonParserWrapper.getMsgString(jsonString);
				// Only this fetching path carries the server's message number and text; a cache
				// hit returns a Result without them.
				result = new Result<Job>(0, 0, fetched);
				result.setErrorNo(errorNo);
				result.setErrorMsg(errorMsg);
			} else {
				// 同一職缺直接使用cache
				result = new Result<Job>(0, 0, cached);
			}
			
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}
	
	/**
	 * 取得已經取得的cache
	 * @return
	 */
	public Job findJobWithCache() {
		// Hands back the job stored by the last fetching find without any request; null before any
		// fetch or when that fetch parsed to null.
		return job;
	}
	
	/**
	 * 收藏職缺
	 * @param query
	 * @return
	 * @throws E104RemoteException
	 */
	public String save(Map<String, String> query) throws E104RemoteException {
		// A null or empty map skips the request and returns the literal "no param"; otherwise the
		// message string read from the reply is returned.
		String msg = "no param";
		if (query != null && query.size() > 0) {
			try {
				StringBuffer queryStr = queryToQueryString(query);
				
				String jsonString = HttpClient.doGet(API_PROTOCOL + API_SERVER + SAVE_JOB_URL + "?" + queryStr);
				msg = jsonParserWrapper.getMsgString(jsonString);
				
			} catch (Exception e) {
				throw new E104RemoteException(e);
			}
		}
		
		return msg;
	}
	/**
	 * 取消收藏
	 * @param query
	 * @return
	 * @throws E104RemoteException
	 */
	public boolean unsave(Map<String, String> query) throws E104RemoteException {
		// Stays false when the map is null or empty, since no request is made then; otherwise it
		// is the success flag read from the reply.
		boolean isSaveSuccess = false;
		if (query != null && query.size() > 0) {
			try {
				// The key unsave is renamed to jobno in the caller's own map before the query
				// string is built, overwriting any jobno already there; {unsave=X} is sent as
				// jobno=X and the map keeps that change after the call.
				if (query.containsKey("unsave")) {
					String unsave_jobno_list = query.get("unsave");
					query.put("jobno", unsave_jobno_list);
					query.remove("unsave");
				}
				StringBuffer queryStr = queryToQueryString(query);
				
				String jsonString = HttpClient.doGet(API_PROTOCOL + API_SERVER + UNSAVE_JOB_URL + "?" + queryStr);
				isSaveSuccess = jsonParserWrapper.isSuccess(jsonString);
				
			} catch (Exception e) {
				throw new E104RemoteException(e);
			}
		}
		
		return isSaveSuccess;
	}
	
	/**
	 * 搜尋結果List
	 * @param query
	 * @return
	 * @throws E104RemoteException
	 */
	public Result<List<SearchedJob>> fetchSearchedList(Map<String, String> query) throws E104RemoteException {
		//result from parser as List<SearchedJob>
		
		Result<List<SearchedJob>> result = new Result<List<SearchedJob>>(0, 0, new ArrayList<SearchedJob>());
		
		
		// A null or empty map returns the preset Result with counts of 0 and an empty item list,
		// without a request.
		if (query != null && query.size() > 0) {
			try {
				StringBuffer queryStr = queryToQueryString(query);
				
				// Defaults are added only for keys the caller omitted, so caller values win; a map
				// holding none of them gets &page=1&pgsz=20&fz=3 after its own parameters.
				if (!query.containsKey("page")) {
					queryStr.append("&").append("page").append("=").append("1");
				}
				if (!query.containsKey("pgsz")) {
					queryStr.append("&").append("pgsz").append("=").append("20");
				}
				if (!query.containsKey("fz")) {
					queryStr.append("&").append("fz").append("=").append(DEFAULT_FZ);
				}


				String _url = API_PROTOCOL + API_SERVER + FETCH_JOB_SEARCHED_LIST_URL;
				// query_mode equal to "1" switches to the student list path; any other value, or
				// no query_mode key, keeps the general search path.
				if (query.containsKey("query_mode") && query.get("query_mode").equals("1")) {
					_url = API_PROTOCOL + API_SERVER + FETCH_JOB_SEARCHED_LIST_STUDENT_URL;
				}
				
				String jsonString = HttpClient.doGet(_url + "?" + queryStr);
				
				// Every parse in this method reads the reply from its second character on, so the
				// first character never reaches the parser; an empty reply makes substring(1)
				// throw, which surfaces as E104RemoteException.
				int totalCount = jsonParserWrapper.getTotalCount(jsonString.substring(1));
				int totalPage = jsonParserWrapper.getTotalPage(jsonString.substring(1));

				// The same body is parsed twice, once as job items and once as ads; each null
				// parse becomes an empty list so callers get lists rather than null.
				List<SearchedJob> jobList = jsonParserWrapper.fromJsonArray(jsonString.substring(1), SearchedJob.class);
				if (jobList == null) 
					jobList = new ArrayList<SearchedJob>();

				List<Ad> adList = jsonParserWrapper.fromJsonArray(jsonString.substring(1), Ad.class);
				if (adList == null)
					adList = new ArrayList<Ad>();
				result = new Result<List<SearchedJob>>(totalCount, totalPage, jobList);
				result.setAd(adList);
				result.setErrorNo(jsonParserWrapper.getMsgNo(jsonString.substring(1)));
				result.setErrorMsg(jsonParserWrapper.getMsgString(jsonString.substring(1)));
				
				// Job category and area lists are read from the same body and also fall back to
				// empty lists.
				List<SearchJobListJobCategory> jclist = jsonParserWrapper.getJCList(jsonString.substring(1));
				if(jclist == null)
					jclist = new ArrayList<SearchJobListJobCategory>();
				
				List<SearchJobListArea> arealist = jsonParserWrapper.getAreaList(jsonString.substring(1));
				if(arealist == null)
					arealist = new ArrayList<SearchJobListArea>();
				
				result.setAreaList(arealist);
				result.setJCList(jclist);
				
			} catch (Exception e) {
				throw new E104RemoteException(e);
			}
		}
		
		return result;
	}
	
	/**
	 * 我的喜愛之List
	 * @param query
	 * @return
	 * @throws E104RemoteException
	 */
	public Result<List<SavedJob>> fetchSavedList(Map<String, String> query) throws E104RemoteException {
		// Same flow as fetchSearchedList without the fz default or the path switch, and the whole
		// reply is parsed, first character included.
		Result<List<SavedJob>> result = new Result<List<SavedJob>>(0, 0, new ArrayList<SavedJob>());
		
		if (query != null && query.size() > 0) {
			try {
				StringBuffer queryStr = queryToQueryString(query);
				
				if (!query.containsKey("page")) {
					queryStr.append("&").append("page").append("=").append("1");
				}
				if (!query.containsKey("pgsz")) {
					queryStr.append("&").append("pgsz").append("=").append("20");
				}
				
				String jsonString = HttpClient.doGet(API_PROTOCOL + API_SERVER + FETCH_JOB_SAVED_LIST_URL + "?" + queryStr);
				
				int totalCount = jsonParserWrapper.getTotalCount(jsonString);
				int totalPage = jsonParserWrapper.getTotalPage(jsonString);

				List<SavedJob> jobList = jsonParserWrapper.fromJsonArray(jsonString, SavedJob.class);
				if (jobList == null) 
					jobList = new ArrayList<SavedJob>();

				result = new Result<List<SavedJob>>(totalCount, totalPage, jobList);
				result.setErrorNo(jsonParserWrapper.getMsgNo(jsonString));
				result.setErrorMsg(jsonParserWrapper.getMsgString(jsonString));
				
			} catch (Exception e) {
				throw new E104RemoteException(e);
			}
		}
		
		return result;
	}
	
	/**
	 * 我應徵過的List
	 * @param query
	 * @return
	 * @throws E104RemoteException
	 */
	public Result<List<AppliedJob>> fetchAppliedList(Map<String, String> query) throws E104RemoteException {
		// A null or empty map returns an empty Result without a request.
		Result<List<AppliedJob>> result = new Result<List<AppliedJob>>(0, 0, new ArrayList<AppliedJob>());
		if (query != null && query.size() > 0) {
			try {
				StringBuffer queryStr = queryToQueryString(query);
				
				if (!query.containsKey("page")) {
					queryStr.append("&").append("page").append("=").append("1");
				}
				if (!query.containsKey("pgsz")) {
					queryStr.append("&").append("pgsz").append("=").append("20");
				}
				
				String _url = API_PROTOCOL + API_SERVER + FETCH_JOB_APPLIED_LIST_URL;
				
				// query_mode "1", "2" and "3" select the background, unread and read paths; any
				// other value, or no key, keeps the full applied list path.
				if (query.containsKey("query_mode")) {
					if (query.get("query_mode").equals("1")) {
						_url = API_PROTOCOL + API_SERVER + FETCH_JOB_APPLIED_LIST_BACKGROUND_URL;
					} else if (query.get("query_mode").equals("2")) {
						_url = API_PROTOCOL + API_SERVER + FETCH_JOB_APPLIED_LIST_UNREAD_URL;
					} else if (query.get("query_mode").equals("3")) {
						_url = API_PROTOCOL + API_SERVER + FETCH_JOB_APPLIED_LIST_READ_URL;
					}
				}
				
				String jsonString = HttpClient.doGet(_url + "?" + queryStr);
				
				int totalCount = jsonParserWrapper.getTotalCount(jsonString);
				int totalPage = jsonParserWrapper.getTotalPage(jsonString);

				List<AppliedJob> jobList = jsonParserWrapper.fromJsonArray(jsonString, AppliedJob.class);
				if (jobList == null) 
					jobList = new ArrayList<AppliedJob>();

				result = new Result<List<AppliedJob>>(totalCount, totalPage, jobList);
				result.setErrorNo(jsonParserWrapper.getMsgNo(jsonString));
				result.setErrorMsg(jsonParserWrapper.getMsgString(jsonString));
				
			} catch (Exception e) {
				throw new E104RemoteException(e);
			}
		}
		
		return result;
	}
	
	/**
	 * 符合曲線 - 取得規則項目
	 * @param query
	 * @return
	 * @throws E104RemoteException
	 */
	public List<MatchedRule> fetchMatchedRuleList(Map<String, String> query) throws E104RemoteException {
		// Returns rule items as a plain list with no totals or messages; a null or empty map, or a
		// null parse, yields an empty list.
		List<MatchedRule> ruleList = new ArrayList<MatchedRule>();
		if (query != null && query.size() > 0) {
			try {
				StringBuffer queryStr = queryToQueryString(query);
				
				String jsonString = HttpClient.doGet(API_PROTOCOL + API_SERVER + FETCH_JOB_MATCHED_LIST_RULE_URL + "?" + queryStr);
				
				ruleList = jsonParserWrapper.fromJsonArray(jsonString, MatchedRule.class);
				if (ruleList == null) 
					ruleList = new ArrayList<MatchedRule>();

				
			} catch (Exception e) {
				throw new E104RemoteException(e);
			}
		}
		
		return ruleList;
	}
	
	/**
	 * 符合曲線List
	 * @param query
	 * @return
	 * @throws E104RemoteException
	 */
	public Result<List<MatchedJob>> fetchMatchedList(Map<String, String> query) throws E104RemoteException {
		// A null or empty map returns an empty Result without a request.
		Result<List<MatchedJob>> result = new Result<List<MatchedJob>>(0, 0, new ArrayList<MatchedJob>());
		if (query != null && query.size() > 0) {
			try {
				StringBuffer queryStr = queryToQueryString(query);
				
				// rule defaults before the paging keys, so a map lacking all three sends rule=1,
				// page=1 and pgsz=20.
				if (!query.containsKey("rule")) {
					queryStr.append("&").append("rule").append("=").append(DEFAULT_MATCH_RULE);
				}
				
				if (!query.containsKey("page")) {
					queryStr.append("&").append("page").append("=").append("1");
				}
				if (!query.containsKey("pgsz")) {
					queryStr.append("&").append("pgsz").append("=").append("20");
				}
				
				String jsonString = HttpClient.doGet(API_PROTOCOL + API_SERVER + FETCH_JOB_MATCHED_LIST_URL + "?" + queryStr);
				
				int totalCount = jsonParserWrapper.getTotalCount(jsonString);
				int totalPage = jsonParserWrapper.getTotalPage(jsonString);

				List<MatchedJob> jobList = jsonParserWrapper.fromJsonArray(jsonString, MatchedJob.class);
				if (jobList == null) 
					jobList = new ArrayList<MatchedJob>();

				result = new Result<List<MatchedJob>>(totalCount, totalPage, jobList);
				result.setErrorNo(jsonParserWrapper.getMsgNo(jsonString));
				result.setErrorMsg(jsonParserWrapper.getMsgString(jsonString));
				// Ads come from getAdList on the same reply and are stored as returned.
				result.setAd(jsonParserWrapper.getAdList(jsonString));
			} catch (Exception e) {
				throw new E104RemoteException(e);
			}
		}
		
		return result;
	}
	
	/**
	 * 我的職訂銷List
	 * @param query
	 * @return
	 * @throws E104RemoteException
	 */
	public Result<List<SubscribedJob>> fetchSubscribedList(Map<String, String> query) throws E104RemoteException {
		// A null or empty map returns an empty Result without a request.
		Result<List<SubscribedJob>> result = new Result<List<SubscribedJob>>(0, 0, new ArrayList<SubscribedJob>());
		if (query != null && query.size() > 0) {
			try {
				StringBuffer queryStr = queryToQueryString(query);
				
				if (!query.containsKey("page")) {
					queryStr.append("&").append("page").append("=").append("1");
				}
				if (!query.containsKey("pgsz")) {
					queryStr.append("&").append("pgsz").append("=").append("20");
				}
				
				String _url = API_PROTOCOL + API_SERVER + FETCH_JOB_SUBSCRIBED_LIST_URL;
				// query_mode "1" picks the background path; any other value uses the plain
				// subscribed list path.
				if (query.containsKey("query_mode") && query.get("query_mode").equals("1")) {
					_url = API_PROTOCOL + API_SERVER + FETCH_JOB_SUBSCRIBED_LIST_BACKGROUND_URL;
				}
				
				String jsonString = HttpClient.doGet(_url + "?" + queryStr );
				
				int totalCount = jsonParserWrapper.getTotalCount(jsonString);
				int totalPage = jsonParserWrapper.getTotalPage(jsonString);

				List<SubscribedJob> jobList = jsonParserWrapper.fromJsonArray(jsonString, SubscribedJob.class);
				if (jobList == null) 
					jobList = new ArrayList<SubscribedJob>();

				result = new Result<List<SubscribedJob>>(totalCount, totalPage, jobList);
				result.setErrorNo(jsonParserWrapper.getMsgNo(jsonString));
				result.setErrorMsg(jsonParserWrapper.getMsgString(jsonString));
				
			} catch (Exception e) {
				throw new E104RemoteException(e);
			}
		}
		
		return result;
	}
	
	/**
	 * 推薦職缺List
	 * @param query
	 * @return
	 * @throws E104RemoteException
	 */
	public Result<List<RecommendJob>> fetchRecommendList(Map<String, String> query) throws E104RemoteException {
		// A null or empty map returns an empty Result without a request.
		Result<List<RecommendJob>> result = new Result<List<RecommendJob>>(0, 0, new ArrayList<RecommendJob>());
		if (query != null && query.size() > 0) {
			try {
				StringBuffer queryStr = queryToQueryString(query);
				
				if (!query.containsKey("page")) {
					queryStr.append("&").append("page").append("=").append("1");
				}
				if (!query.containsKey("pgsz")) {
					queryStr.append("&").append("pgsz").append("=").append("20");
				}
				
				String _url = API_PROTOCOL + API_SERVER + FETCH_JOB_RECOMMEND_LIST_URL;
				
				String jsonString = HttpClient.doGet(_url + "?" + queryStr );
				
				List<RecommendJob> jobList = jsonParserWrapper.fromJsonArray(jsonString, RecommendJob.class);
				if (jobList == null) 
					jobList = new ArrayList<RecommendJob>();

				// Totals are not read from this reply, so both counts stay 0 even when items come
				// back.
				result = new Result<List<RecommendJob>>(0, 0, jobList);
				result.setErrorNo(jsonParserWrapper.getMsgNo(jsonString));
				result.setErrorMsg(jsonParserWrapper.getMsgString(jsonString));
				result.setAd(jsonParserWrapper.getAdList(jsonString));
			} catch (Exception e) {
				throw new E104RemoteException(e);
			}
		}
		return result;
	}
	
	/**
	 * 刪除已應徵的單個項目
	 * @param query
	 * @return
	 * @throws E104RemoteException
	 */
	public boolean removeAppliedListItem(Map<String, String> query) throws E104RemoteException {
		boolean isRemoveSuccess = false;
		
		if (query != null && query.size() > 0) {
			try {
				// Forces type=applied into the caller's map, overwriting any type already set, so
				// every request carries it and the map keeps the key afterwards.
				query.put("type", "applied");
				StringBuffer queryStr = queryToQueryString(query);
				
				String jsonString = HttpClient.doGet(API_PROTOCOL + API_SERVER + REMOVE_JOB_APPLIED_LIST_ITEM_URL + "?" + queryStr);
				isRemoveSuccess = jsonParserWrapper.isSuccess(jsonString);
			} catch (Exception e) {
				throw new E104RemoteException(e);
			}
		}
		
		return isRemoveSuccess;
	}
	
	
	/**
	 * 相似職缺List
	 * @param query
	 * @return
	 * @throws E104RemoteException
	 */
	public Result<List<SearchedJob>> fetchSimilarList(Map<String, String> query) throws E104RemoteException {
		//result from parser as List<SearchedJob>
		
		Result<List<SearchedJob>> result = new Result<List<SearchedJob>>(0, 0, new ArrayList<SearchedJob>());
		
		
		// No paging or fz defaults are added here, but, as in fetchSearchedList, the reply is
		// parsed from its second character on; no ads, category or area lists are read.
		if (query != null && query.size() > 0) {
			try {
				StringBuffer queryStr = queryToQueryString(query);
				

				String _url = API_PROTOCOL + API_SERVER + AJAX_SIMILAR_SEARCH_RESULT_URL;
				
				String jsonString = HttpClient.doGet(_url + "?" + queryStr);
				
				int totalCount = jsonParserWrapper.getTotalCount(jsonString.substring(1));
				int totalPage = jsonParserWrapper.getTotalPage(jsonString.substring(1));

				List<SearchedJob> jobList = jsonParserWrapper.fromJsonArray(jsonString.substring(1), SearchedJob.class);
				if (jobList == null) 
					jobList = new ArrayList<SearchedJob>();

				result = new Result<List<SearchedJob>>(totalCount, totalPage, jobList);
				result.setErrorNo(jsonParserWrapper.getMsgNo(jsonString.substring(1)));
				result.setErrorMsg(jsonParserWrapper.getMsgString(jsonString.substring(1)));
				
			} catch (Exception e) {
				throw new E104RemoteException(e);
			}
		}
		
		return result;
	}
	
	/**
	 * 應徵分析 API
	 * @param query
	 * @return
	 * @throws E104RemoteException
	 */
	public Result<ApplyAnalysisJobs> getApplyAnalysisToJob(Map<String, String> query) throws E104RemoteException {
		// Data stays null when the map is null or empty, since no request is made then.
		Result<ApplyAnalysisJobs> result = new Result<ApplyAnalysisJobs>(0, 0, null);
		try {
			if (query != null && query.size() > 0) {
				StringBuffer getParam = new StringBuffer();
				StringBuffer queryStr = new StringBuffer();
				Set<String> keys = query.keySet();
				// Each entry is written as key=value& in the map's iteration order, with values
				// added as given; {uid=5, jobno=7} gives the body "uid=5" and the URL query
				// "jobno=7".
				for (String key : keys) {
					if (key.equals("device_type") || key.equals("app_version") || key.equals("id_ck") || key.equals("device_id") || key.equals("uid")) {
						getParam.append(key).append("=").append(query.get(key)).append("&");
					} else {
						queryStr.append(key).append("=").append(query.get(key)).append("&");
					}
				}
				// Drops each trailing &; both groups must hold at least one key, because an empty
				// buffer makes deleteCharAt(-1) throw, which is rethrown as E104RemoteException.
				getParam.deleteCharAt(getParam.length() -1);
				queryStr.deleteCharAt(queryStr.length() -1);
				
				// 裝置/使用者參數放在POST body, 其餘參數放在URL
				String jsonString = HttpClient.doPost((API_PROTOCOL + API_SERVER + APPLY_ANALYSIS_TO_JOB_URL + "?" + queryStr), getParam.toString());
				
				// A null parse is replaced by a new empty ApplyAnalysisJobs, so the Result never
				// carries null data after a request.
				ApplyAnalysisJobs applyAnalysisJobs = jsonParserWrapper.fromJson(jsonString, ApplyAnalysisJobs.class);
				if (applyAnalysisJobs == null) {
					applyAnalysisJobs = new ApplyAnalysisJobs();
				}
				result = new Result<ApplyAnalysisJobs>(0,0, applyAnalysisJobs);
				// Success comes from isSuccess on the reply; this method leaves errorNo and
				// errorMsg unset.
				result.setSuccess(jsonParserWrapper.isSuccess(jsonString));
			}
			
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		
		return result;
	}
	/**
	 * Sends the map to the map search path and wraps the parsed MapSearchJobs, or a new empty one
	 * when parsing yields null, with the reply's message number and text; counts stay 0. The map
	 * goes straight to queryToQueryString with no null or empty check before it.
	 */
	public Result<MapSearchJobs> getMapSearchJob(Map<String, String> query) throws E104RemoteException {
		Result<MapSearchJobs> result = new Result<MapSearchJobs>(0, 0, null);
		try {
				StringBuffer queryStr = queryToQueryString(query);
			
				String jsonString = HttpClient.doGet(API_PROTOCOL + API_SERVER + MAP_SEARCHJOB + "?" + queryStr);
				MapSearchJobs mMapSearchJob = jsonParserWrapper.fromJson(jsonString, MapSearchJobs.class);
				
				if (mMapSearchJob == null) {
					mMapSearchJob = new MapSearchJobs();
				}
				String errorNo = jsonParserWrapper.getMsgNo(jsonString);
				String errorMsg = jsonParserWrapper.getMsgString(jsonString);
				
				result = new Result<MapSearchJobs>(0, 0, mMapSearchJob);
				result.setErrorNo(errorNo);
				result.setErrorMsg(errorMsg);
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		
		return result;
	}
	
	/**
	 * Same flow as getMapSearchJob against the detail path, returning the same MapSearchJobs type.
	 */
	public Result<MapSearchJobs> getMapSearchJobDetail(Map<String, String> query) throws E104RemoteException {
		Result<MapSearchJobs> result = new Result<MapSearchJobs>(0, 0, null);
		try {
				StringBuffer queryStr = queryToQueryString(query);
			
				String jsonString = HttpClient.doGet(API_PROTOCOL + API_SERVER + MAP_SEARCHJOB_DETAIL + "?" + queryStr);
				MapSearchJobs mMapSearchJob = jsonParserWrapper.fromJson(jsonString, MapSearchJobs.class);
				
				if (mMapSearchJob == null) {
					mMapSearchJob = new MapSearchJobs();
				}
				String errorNo = jsonParserWrapper.getMsgNo(jsonString);
				String errorMsg = jsonParserWrapper.getMsgString(jsonString);
				
				result = new Result<MapSearchJobs>(0, 0, mMapSearchJob);
				result.setErrorNo(errorNo);
				result.setErrorMsg(errorMsg);
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		
		return result;
	}
	
	/**
	 * Same flow for the job ID lookup path: the parsed JobIDToJ, or a new empty one on a null
	 * parse, is returned with the reply's message number and text and counts of 0.
	 */
	public Result<JobIDToJ> queryJobIDToJ(Map<String, String> query) throws E104RemoteException {
		Result<JobIDToJ> result = new Result<JobIDToJ>(0, 0, null);
		try {
			StringBuffer queryStr = queryToQueryString(query);
		
			String jsonString = HttpClient.doGet(API_PROTOCOL + API_SERVER + QUERY_JOB_ID_TO_J + "?" + queryStr);
			
			JobIDToJ mJobIDToJ = jsonParserWrapper.fromJson(jsonString, JobIDToJ.class);
			
			if (mJobIDToJ == null) {
				mJobIDToJ = new JobIDToJ();
			}
			String errorNo = jsonParserWrapper.getMsgNo(jsonString);
			String errorMsg = jsonParserWrapper.getMsgString(jsonString);
			
			result = new Result<JobIDToJ>(0, 0, mJobIDToJ);
			result.setErrorNo(errorNo);
			result.setErrorMsg(errorMsg);
		} catch (Exception e) {
			throw new E104RemoteException(e);
		} 
		return result;
	}

}
