/*
 * Client-side gateway to the remote company API: each public method turns a map of request
 * parameters into a URL built from API_PROTOCOL, API_SERVER and one of the paths below, calls
 * HttpClient, and converts the JSON reply through one JsonParserWrapper into an entity, a Result
 * page, a boolean or an ActionResult. Callers share the single instance from getInstance, so the
 * last company cached by find and the last notice cached by findNotice are seen by every caller.
 * Most methods return a default empty value for a null or empty query without sending anything.
 * Every exception raised while requesting or parsing is rethrown as E104RemoteException. Some
 * methods add, rename or overwrite keys in the caller's map before sending it.
 */
package com.e104;

import com.e104.entity.company.BrowsedCompany;
import com.e104.entity.company.Company;
import com.e104.entity.company.CompanyListItem;
import com.e104.entity.company.DispatchedCompany;
import com.e104.entity.company.NewCompanyNoticeDetail;
import com.e104.entity.company.NewCompanyNoticeList;
import com.e104.entity.company.NoticedCompany;
import com.e104.entity.company.SavedCompany;
import com.e104.exception.E104RemoteException;
import com.e104.http.HttpClient;
import com.e104.parser.JsonParserWrapper;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wraps every company and company-list endpoint, so each public method is one remote call plus the
 * parsing that belongs to it.
 */
public class CompanyProxy extends BaseProxy {

	/** 取得公司資料介面 **/
	public static final String FIND_COMPANY_URL = "/api/1.0/company/read.php";
	
	/** 取得公司雇主公告資料介面 **/
	public static final String FIND_COMPANY_NOTICE_URL = "/api/1.0/company/notice/read.php";
	
	/** 儲存公司資料介面 **/
	public static final String SAVE_COMPANY_URL = "/api/1.0/company/save.php";
	
	/** 取消儲存公司資料介面 **/
	public static final String UNSAVE_COMPANY_URL = "/api/1.0/company/unsave.php";
	
	/** 訂閱公司資料介面 **/
	public static final String SUBSCRIBE_COMPANY_URL = "/api/1.0/company/subscribe.php";
	
	/** 取消訂閱公司資料介面 **/
	public static final String UNSUBSCRIBE_COMPANY_URL = "/api/1.0/company/unsubscribe.php";
	
	/** 取得儲存公司列表資料介面 **/
	public static final String FETCH_COMPANY_SAVED_LIST_URL = "/api/1.0/companylist/saved.php";
	
	/** 取得瀏覽紀錄列表資料介面 **/
	public static final String FETCH_COMPANY_BROWSED_LIST_URL = "/api/1.0/companylist/browsed_list.php";
	
	/** 取得瀏覽紀錄列表背景資料介面 **/
	public static final String FETCH_COMPANY_BROWSED_LIST_BACKGROUND_URL = "/api/1.0/companylist/browsed_background.php";
	
	/** 取得投遞紀錄列表資料介面 **/
	public static final String FETCH_COMPANY_DISPATCHED_LIST_URL = "/api/1.0/companylist/dispatched_list.php";
	
	/** 取得投遞紀錄列表背景資料介面 **/
	public static final String FETCH_COMPANY_DISPATCHED_LIST_BACKGROUND_URL = "/api/1.0/companylist/dispatched_background.php";
	
	/** 取得雇主公告列表資料介面 **/
	public static final String FETCH_COMPANY_NOTICED_LIST_URL = "/api/1.0/companylist/noticed_list.php";
	
	/** 取得雇主公告列表背景資料介面 **/
	public static final String FETCH_COMPANY_NOTICED_LIST_BACKGROUND_URL = "/api/1.0/companylist/noticed_background.php";
	
	/** 移除瀏覽紀錄列表項目介面 **/
	public static final String REMOVE_COMPANY_BROWSED_LIST_ITEM_URL = "/api/1.0/companylist/remove_item.php";
	
	/** 移除雇主公告列表項目介面 **/
	public static final String REMOVE_COMPANY_NOTICED_LIST_ITEM_URL = "/api/1.0/companylist/remove_item.php";

	/** 取得新版雇主公告列表資料介面 **/
	public static final String FETCH_NEW_COMPANY_NOTICED_LIST_URL = "/api/1.0/companylist/new/bc/noticed.php";
	
	/** 取得新版雇主公告明細資料介面 **/
	public static final String FETCH_NEW_COMPANY_NOTICED_DETAIL_URL = "/api/1.0/companylist/new/bc/noticed_detail.php";
	
	/** 回覆雇主 **/
	public static final String SEND_REPLY_TO_COMPANY_URL = "/api/1.0/companylist/new/bc/noticed_reply.php";
	
	/** 刪除雇主公告列表資料介面 **/
	public static final String DELETE_NOTICED_URL = "/api/1.0/companylist/new/bc/noticed_del.php";
	
	/** 取得搜尋公司資料介面 **/
	public static final String COMPANY_SEARCHED = "/api/1.0/companylist/searched.php";
	
	/**
	 * Created eagerly when the class loads; the private constructor keeps this the only instance,
	 * so the cache fields below are shared by everyone who calls getInstance.
	 */
	private static CompanyProxy companyProxy = new CompanyProxy();

	/**
	 * One parser serves every method; the list and count helpers read different parts of the same
	 * response string.
	 */
	private JsonParserWrapper jsonParserWrapper;

	/** 快取的公司資料 **/
	private Company company;
	
	/**
	 * Last notice fetched by findNotice, reused while the requested gb_no matches its own.
	 */
	private NoticedCompany noticedCompany;

	/**
	 * Private so the static field above stays the only instance.
	 */
	private CompanyProxy() {
		jsonParserWrapper = new JsonParserWrapper();
	}

	/**
	 * Returns the shared instance; the cached company and notice therefore survive between
	 * unrelated callers.
	 */
	public static CompanyProxy getInstance() {
		return companyProxy;
	}

	/**
	 * 取得公司資料並快取解析後的物件
	 * @throws E104RemoteException
	 */
	public Company find(Map<String, String> query) throws E104RemoteException {
		// A null query fails on containsKey inside this try, so it surfaces as E104RemoteException
		// rather than a bare NullPointerException.
		try {
			// Starts from the cache, so a query without a custno key returns the cached company,
			// or null before any fetch, and makes no request.
			Company entity = company;
			if(query.containsKey("custno")){
				// Example: find with custno=123 twice sends one request; a later call with
				// custno=456 sends another and replaces the cache, so alternating between two
				// companies refetches every time.
				if(company == null || 
				   !company.getCustno().equals(query.get("custno")))
				{
					StringBuffer queryStr = queryToQueryString(query);
					String url = API_PROTOCOL + API_SERVER + FIND_COMPANY_URL + "?" + queryStr;
					String jsonString = HttpClient.doGet(url);
					entity = jsonParserWrapper.fromJson(jsonString, Company.class);
					// Stores the freshly parsed company even if the parser returned null, in which
					// case the next call with a custno fetches again.
					company = entity;
				}
			}
			return entity;
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
	}
	
	/**
	 * Returns whatever the last fetching call to find stored, never triggering a request; it is
	 * null until find has fetched once.
	 */
	public Company findCompanyWithCache(){
		return company;
	}

	/**
	 * 取得公司雇主公告的api
	 * @throws E104RemoteException
	 */
	public NoticedCompany findNotice(Map<String, String> query) throws E104RemoteException{
		// Unlike find, there is no key check here: a query without gb_no passes null to equals,
		// the comparison fails, and every such call fetches again.
		try{
			NoticedCompany entity = noticedCompany;
			// Null or empty queries return null at once and leave the cached notice untouched.
			if(query == null || query.size() == 0){
				return null;
			}
			
			if(noticedCompany == null || 
			   !noticedCompany.getGbNo().equals(query.get("gb_no")))
			{
				StringBuffer queryStr = queryToQueryString(query);
				String url = API_PROTOCOL + API_SERVER + FIND_COMPANY_NOTICE_URL + "?" + queryStr;
				String jsonString = HttpClient.doGet(url);
				entity = jsonParserWrapper.fromJson(jsonString, NoticedCompany.class);
				noticedCompany = entity;
			}
			return entity;
		}catch(Exception e){
			throw new E104RemoteException(e);
		}
	}
	
	/**
	 * Returns the server's message text rather than a success flag; "no param" means nothing was
	 * sent because the query was null or empty.
	 */
	public String save(Map<String, String> query) throws E104RemoteException{
		String msg = "no param";
		if(query == null){
			return msg;
		}
		try {
			if (query.size() > 0) {
				StringBuffer queryStr = queryToQueryString(query);
				String url = API_PROTOCOL + API_SERVER + SAVE_COMPANY_URL + "?" + queryStr;
				String jsonString = HttpClient.doGet(url);
				msg = jsonParserWrapper.getMsgString(jsonString);
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return msg;
	}
	
	/**
	 * Returns false without a request for a null or empty query; otherwise the result is the
	 * parser's success flag for the reply.
	 */
	public boolean unsave(Map<String, String> query) throws E104RemoteException{
		boolean isSaveSuccess = false;
		if(query == null){
			return isSaveSuccess;
		}
		try {
			if (query.size() > 0) {
				
				// Renames the "unsave" entry to "custno" in the caller's own map, so the map
				// differs after the call; if both keys were present, the "unsave" value replaces
				// the original custno.
				if(query.containsKey("unsave")){
					String unsave_custno_list = query.get("unsave");
					query.put("custno", unsave_custno_list);
					query.remove("unsave");
				}
				
				StringBuffer queryStr = queryToQueryString(query);
				String url = API_PROTOCOL + API_SERVER + UNSAVE_COMPANY_URL + "?" + queryStr;
				String jsonString = HttpClient.doGet(url);
				isSaveSuccess = jsonParserWrapper.isSuccess(jsonString);
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return isSaveSuccess;
	}
	
	/**
	 * Sends the query unchanged; false means either no request (null or empty query) or a reply
	 * the parser did not read as success.
	 */
	public boolean subscribe(Map<String, String> query) throws E104RemoteException{
		boolean isSaveSuccess = false;
		if(query == null){
			return isSaveSuccess;
		}
		try {
			if (query.size() > 0) {
				StringBuffer queryStr = queryToQueryString(query);
				String url = API_PROTOCOL + API_SERVER + SUBSCRIBE_COMPANY_URL + "?" + queryStr;
				String jsonString = HttpClient.doGet(url);
				isSaveSuccess = jsonParserWrapper.isSuccess(jsonString);
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return isSaveSuccess;
	}
	
	public boolean unsubscribe(Map<String, String> query) throws E104RemoteException{
		boolean isSaveSuccess = false;
		if(query == null){
			return isSaveSuccess;
		}
		try {
			if (query.size() > 0) {
				
				// Same renaming as in unsave, here from "unsubscribe" to "custno", again mutating
				// the caller's map.
				if(query.containsKey("unsubscribe")){
					String unsubscribe_custno_list = query.get("unsubscribe");
					query.put("custno", unsubscribe_custno_list);
					query.remove("unsubscribe");
				}
				
				StringBuffer queryStr = queryToQueryString(query);
				String url = API_PROTOCOL + API_SERVER + UNSUBSCRIBE_COMPANY_URL + "?" + queryStr;
				String jsonString = HttpClient.doGet(url);
				isSaveSuccess = jsonParserWrapper.isSuccess(jsonString);
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return isSaveSuccess;
	}
	
	/**
	 * The starting result (0 items, 0 pages, empty list) is what callers get for a null or empty
	 * query.
	 */
	public Result<List<SavedCompany>> fetchSavedList(Map<String, String> query) throws E104RemoteException{
		Result<List<SavedCompany>> result = new Result<List<SavedCompany>>(0, 0,new ArrayList<SavedCompany>());

		if(query == null){
			return result;
		}
		try {
			if (query.size() > 0) {
				// Defaults are appended to the built string, not put into the map, so the caller's
				// map stays unchanged; with only custno given, the request ends in page=1 and
				// pgsz=20.
				StringBuffer queryStr = queryToQueryString(query);

				// set default paging
				if(!query.containsKey("page")){
					queryStr.append("&").append("page").append("=").append("1");
				}
				if(!query.containsKey("pgsz")){
					queryStr.append("&").append("pgsz").append("=").append("20");
				}

				String url = API_PROTOCOL + API_SERVER + FETCH_COMPANY_SAVED_LIST_URL + "?" + queryStr;
				String jsonString = HttpClient.doGet(url);
				int totalCount = jsonParserWrapper.getTotalCount(jsonString);
				int totalPage = jsonParserWrapper.getTotalPage(jsonString);
				List<SavedCompany> companyList = jsonParserWrapper.fromJsonArray(jsonString, SavedCompany.class);
				// A missing list becomes an empty one, so callers can iterate the result without a
				// null check.
				if (companyList == null) {
					companyList = new ArrayList<SavedCompany>();
				}
				result = new Result<List<SavedCompany>>(totalCount, totalPage, companyList);
				// The message number and text are copied even on success, so callers decide
				// failure from these fields rather than from an exception.
				result.setErrorNo(jsonParserWrapper.getMsgNo(jsonString));
				result.setErrorMsg(jsonParserWrapper.getMsgString(jsonString));
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}

	/**
	 * Same paging defaults and empty-result rules as fetchSavedList, plus a choice between two
	 * endpoints.
	 */
	public Result<List<BrowsedCompany>> fetchBrowsedList(Map<String, String> query) throws E104RemoteException{
		Result<List<BrowsedCompany>> result = new Result<List<BrowsedCompany>>(0, 0,new ArrayList<BrowsedCompany>());
		
		if(query == null){
			return result;
		}
		try {
			if (query.size() > 0) {
				StringBuffer queryStr = queryToQueryString(query);

				// set default paging
				if(!query.containsKey("page")){
					queryStr.append("&").append("page").append("=").append("1");
				}
				if(!query.containsKey("pgsz")){
					queryStr.append("&").append("pgsz").append("=").append("20");
				}
				
				String _url = API_PROTOCOL + API_SERVER + FETCH_COMPANY_BROWSED_LIST_URL;

				// query mode = 1代表呼叫背景api
				if(query.containsKey("query_mode") && query.get("query_mode").equals("1")){
					_url = API_PROTOCOL + API_SERVER + FETCH_COMPANY_BROWSED_LIST_BACKGROUND_URL;
				}
				
				String url = _url + "?" + queryStr;
				String jsonString = HttpClient.doGet(url);
				int totalCount = jsonParserWrapper.getTotalCount(jsonString);
				int totalPage = jsonParserWrapper.getTotalPage(jsonString);
				List<BrowsedCompany> companyList = jsonParserWrapper.fromJsonArray(jsonString, BrowsedCompany.class);
				if (companyList == null) {
					companyList = new ArrayList<BrowsedCompany>();
				}
				result = new Result<List<BrowsedCompany>>(totalCount, totalPage, companyList);
				result.setErrorNo(jsonParserWrapper.getMsgNo(jsonString));
				result.setErrorMsg(jsonParserWrapper.getMsgString(jsonString));
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}

	/**
	 * Mirrors fetchBrowsedList, choosing between the dispatched list and its background endpoint
	 * by query_mode.
	 */
	public Result<List<DispatchedCompany>> fetchDispatchedList(Map<String, String> query) throws E104RemoteException{
		Result<List<DispatchedCompany>> result = new Result<List<DispatchedCompany>>(0, 0,new ArrayList<DispatchedCompany>());
		
		if(query == null){
			return result;
		}
		try {
			if (query.size() > 0) {
				StringBuffer queryStr = queryToQueryString(query);

				// set default paging
				if(!query.containsKey("page")){
					queryStr.append("&").append("page").append("=").append("1");
				}
				if(!query.containsKey("pgsz")){
					queryStr.append("&").append("pgsz").append("=").append("20");
				}

				String _url = API_PROTOCOL + API_SERVER + FETCH_COMPANY_DISPATCHED_LIST_URL;
				
				// query mode = 1代表呼叫背景api
				if(query.containsKey("query_mode") && query.get("query_mode").equals("1")){
					_url = API_PROTOCOL + API_SERVER + FETCH_COMPANY_DISPATCHED_LIST_BACKGROUND_URL;
				}
				
				String url = _url + "?" + queryStr;
				String jsonString = HttpClient.doGet(url);
				int totalCount = jsonParserWrapper.getTotalCount(jsonString);
				int totalPage = jsonParserWrapper.getTotalPage(jsonString);
				List<DispatchedCompany> companyList = jsonParserWrapper.fromJsonArray(jsonString, DispatchedCompany.class);
				if (companyList == null) {
					companyList = new ArrayList<DispatchedCompany>();
				}
				result = new Result<List<DispatchedCompany>>(totalCount, totalPage, companyList);
				result.setErrorNo(jsonParserWrapper.getMsgNo(jsonString));
				result.setErrorMsg(jsonParserWrapper.getMsgString(jsonString));
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}

	/**
	 * Mirrors fetchBrowsedList for the noticed list and its background endpoint.
	 */
	public Result<List<NoticedCompany>> fetchNoticedList(Map<String, String> query) throws E104RemoteException{
		Result<List<NoticedCompany>> result = new Result<List<NoticedCompany>>(0, 0,new ArrayList<NoticedCompany>());
		
		if(query == null){
			return result;
		}
		try {
			if (query.size() > 0) {
				StringBuffer queryStr = queryToQueryString(query);

				// set default paging
				if(!query.containsKey("page")){
					queryStr.append("&").append("page").append("=").append("1");
				}
				if(!query.containsKey("pgsz")){
					queryStr.append("&").append("pgsz").append("=").append("20");
				}

				String _url = API_PROTOCOL + API_SERVER + FETCH_COMPANY_NOTICED_LIST_URL;
				
				// query mode = 1代表呼叫背景api
				if(query.containsKey("query_mode") && query.get("query_mode").equals("1")){
					_url = API_PROTOCOL + API_SERVER + FETCH_COMPANY_NOTICED_LIST_BACKGROUND_URL;
				}
				
				String url = _url + "?" + queryStr;
				String jsonString = HttpClient.doGet(url);
				int totalCount = jsonParserWrapper.getTotalCount(jsonString);
				int totalPage = jsonParserWrapper.getTotalPage(jsonString);
				List<NoticedCompany> companyList = jsonParserWrapper.fromJsonArray(jsonString, NoticedCompany.class);
				if (companyList == null) {
					companyList = new ArrayList<NoticedCompany>();
				}
				result = new Result<List<NoticedCompany>>(totalCount, totalPage, companyList);
				result.setErrorNo(jsonParserWrapper.getMsgNo(jsonString));
				result.setErrorMsg(jsonParserWrapper.getMsgString(jsonString));
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}
	
	/**
	 * Null or empty queries return false without a request.
	 */
	public boolean removeBrowsedListItem(Map<String, String> query) throws E104RemoteException{
		boolean isRemoveSuccess = false;
		if(query == null){
			return isRemoveSuccess;
		}
		try {
			if (query.size() > 0) {
				// Puts type=browsed into the caller's map, replacing any type already there; this
				// value is what distinguishes the three remove methods.
				query.put("type", "browsed");
				StringBuffer queryStr = queryToQueryString(query);
				String url = API_PROTOCOL + API_SERVER + REMOVE_COMPANY_BROWSED_LIST_ITEM_URL + "?" + queryStr;
				String jsonString = HttpClient.doGet(url);
				isRemoveSuccess = jsonParserWrapper.isSuccess(jsonString);
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return isRemoveSuccess;
	}
	
	/**
	 * Sends to the same remove path as the browsed and noticed variants (both remove constants
	 * hold the same string), so only type=dispatched tells the server which list to change.
	 */
	public boolean removeDispatchedListItem(Map<String, String> query) throws E104RemoteException{
		boolean isRemoveSuccess = false;
		if(query == null){
			return isRemoveSuccess;
		}
		try {
			if (query.size() > 0) {
				// Overwrites any caller-supplied type and leaves type=dispatched in the caller's
				// map.
				query.put("type", "dispatched");
				StringBuffer queryStr = queryToQueryString(query);
				String url = API_PROTOCOL + API_SERVER + REMOVE_COMPANY_BROWSED_LIST_ITEM_URL + "?" + queryStr;
				String jsonString = HttpClient.doGet(url);
				isRemoveSuccess = jsonParserWrapper.isSuccess(jsonString);
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return isRemoveSuccess;
	}
	
	/**
	 * Puts type=noticed into the caller's map before building the request, replacing any earlier
	 * type.
	 */
	public boolean removeNoticedListItem(Map<String, String> query) throws E104RemoteException{
		boolean isRemoveSuccess = false;
		if(query == null){
			return isRemoveSuccess;
		}
		try {
			if (query.size() > 0) {
				query.put("type", "noticed");
				StringBuffer queryStr = queryToQueryString(query);
				String url = API_PROTOCOL + API_SERVER + REMOVE_COMPANY_NOTICED_LIST_ITEM_URL + "?" + queryStr;
				String jsonString = HttpClient.doGet(url);
				isRemoveSuccess = jsonParserWrapper.isSuccess(jsonString);
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return isRemoveSuccess;
	}
	
	/**
	 * The new notice list pages by "pageno" instead of "page" and reads its totals with
	 * getNewTotalCount and getNewTotalPage, so its reply carries totals in a different place from
	 * the older lists.
	 */
	public Result<List<NewCompanyNoticeList>> fetchNewNoticedList(Map<String, String> query) throws E104RemoteException{
		Result<List<NewCompanyNoticeList>> result = new Result<List<NewCompanyNoticeList>>(0, 0,new ArrayList<NewCompanyNoticeList>());
		
		if(query == null){
			return result;
		}
		try {
			if (query.size() > 0) {
				StringBuffer queryStr = queryToQueryString(query);

				// set default paging
				if(!query.containsKey("pageno")){
					queryStr.append("&").append("pageno").append("=").append("1");
				}
				if(!query.containsKey("pgsz")){
					queryStr.append("&").append("pgsz").append("=").append("20");
				}

				String _url = API_PROTOCOL + API_SERVER + FETCH_NEW_COMPANY_NOTICED_LIST_URL;
				
				String url = _url + "?" + queryStr;
				String jsonString = HttpClient.doGet(url);
				int totalCount = jsonParserWrapper.getNewTotalCount(jsonString);
				int totalPage = jsonParserWrapper.getNewTotalPage(jsonString);
				List<NewCompanyNoticeList> companyList = jsonParserWrapper.fromJsonArray(jsonString, NewCompanyNoticeList.class);
				if (companyList == null) {
					companyList = new ArrayList<NewCompanyNoticeList>();
				}
				result = new Result<List<NewCompanyNoticeList>>(totalCount, totalPage, companyList);
				result.setErrorNo(jsonParserWrapper.getMsgNo(jsonString));
				result.setErrorMsg(jsonParserWrapper.getMsgString(jsonString));
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}
	
	/**
	 * Unlike the list methods, this posts: session and device keys go in the body and the rest
	 * stay in the URL query.
	 */
	public Result<NewCompanyNoticeDetail> fetchNewNoticedDetail(Map<String, String> query) throws E104RemoteException{
		Result<NewCompanyNoticeDetail> result = new Result<NewCompanyNoticeDetail>(0, 0,new NewCompanyNoticeDetail());
		
		try {
			// A null or empty query returns an empty detail with 0 counts and no request.
			if (query != null && query.size() > 0) {
				String _url = API_PROTOCOL + API_SERVER + FETCH_NEW_COMPANY_NOTICED_DETAIL_URL;
				StringBuffer getParam = new StringBuffer();
				StringBuffer queryStr = new StringBuffer();
				Set<String> keys = query.keySet();
				// Keys are visited in the map's own iteration order, so the order of parameters in
				// both strings follows the map type the caller used.
				for(String key:keys){
					if(key.equals("device_type") || key.equals("app_version") 
							|| key.equals("id_ck") || key.equals("device_id") || key.equals("uid") || key.equals("version_no")){
						getParam.append(key).append("=").append(query.get(key)).append("&");
					}else{
						queryStr.append(key).append("=").append(query.get(key)).append("&");
					}
				}
				// Removes the trailing "&"; the query must hold at least one body key and one
				// other key, otherwise deleting at index -1 throws and the call ends in
				// E104RemoteException.
				getParam.deleteCharAt(getParam.length()-1);
				queryStr.deleteCharAt(queryStr.length()-1);
				
				String url = _url + "?" + queryStr;
				// The body holds only the session and device keys; any other key, including the
				// notice identifier, travels in the URL.
				String jsonString = HttpClient.doPost(url, getParam.toString());
				NewCompanyNoticeDetail companyList = jsonParserWrapper.fromJson(jsonString, NewCompanyNoticeDetail.class);
				if (companyList == null) {
					companyList = new NewCompanyNoticeDetail();
				}
				// Totals stay 0 and no message number or text is copied, since this reply is
				// parsed as one detail object rather than a page.
				result = new Result<NewCompanyNoticeDetail>(0, 0, companyList);
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}
	
	/**
	 * A null or empty query returns a fresh ActionResult without sending anything.
	 */
	public ActionResult sendReplyToCompany(Map<String, String> query) throws E104RemoteException{
		
		ActionResult result = new ActionResult();
		
		try {
			if (query != null && query.size() > 0) {
				String _url = API_PROTOCOL + API_SERVER + SEND_REPLY_TO_COMPANY_URL;
				StringBuffer getParam = new StringBuffer();
				StringBuffer queryStr = new StringBuffer();
				Set<String> keys = query.keySet();
				for(String key:keys){
					// Same split as fetchNewNoticedDetail, except version_no is not a body key
					// here, so it travels in the URL query. HttpClient sends the reply text
					// (content) as given, so it is encoded here; it encodes the other values itself.
					if(key.equals("device_type") || key.equals("app_version") || key.equals("id_ck") || key.equals("device_id") || key.equals("uid")){
						getParam.append(key).append("=").append(query.get(key)).append("&");
					}else{
						// Example: content "hi there" becomes content=hi+there in the URL, while
						// every other non-body value is appended as given.
						queryStr.append(key).append("=").append(key.equals("content") ? URLEncoder.encode(query.get(key), "UTF-8") : query.get(key)).append("&");
					}
				}
				// Needs at least one body key and one URL key for both trims to succeed; content
				// alone plus uid is enough.
				getParam.deleteCharAt(getParam.length()-1);
				queryStr.deleteCharAt(queryStr.length()-1);
				
				String url = _url + "?" + queryStr;
				String jsonString = HttpClient.doPost(url, getParam.toString());
				// Both success and message come from the same reply, so a failed reply still
				// carries the server's message.
				result.setSuccess(jsonParserWrapper.isSuccess(jsonString));
				result.setMSG(jsonParserWrapper.getMsg(jsonString));
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}
	
	 /**
	  * Same body and URL split as sendReplyToCompany, with no encoding of any value.
	  */
	 public ActionResult deleteNoticedList(Map<String, String> query) throws E104RemoteException {
	 	ActionResult result = new ActionResult();
	 	
	 	try {
			if (query != null && query.size() > 0) {
				String _url = API_PROTOCOL + API_SERVER + DELETE_NOTICED_URL;
				StringBuffer getParam = new StringBuffer();
				StringBuffer queryStr = new StringBuffer();
				Set<String> keys = query.keySet();
				for(String key:keys){
					// version_no is not a body key here, so it is sent in the URL query.
					if(key.equals("device_type") || key.equals("app_version") || key.equals("id_ck") || key.equals("device_id") || key.equals("uid")){
						getParam.append(key).append("=").append(query.get(key)).append("&");
					}else{
						queryStr.append(key).append("=").append(query.get(key)).append("&");
					}
				}
				// Each buffer must be non-empty before trimming, or the call ends in
				// E104RemoteException.
				getParam.deleteCharAt(getParam.length()-1);
				queryStr.deleteCharAt(queryStr.length()-1);
				
				String url = _url + "?" + queryStr;
				String jsonString = HttpClient.doPost(url, getParam.toString());
				result.setSuccess(jsonParserWrapper.isSuccess(jsonString));
				result.setMSG(jsonParserWrapper.getMsg(jsonString));
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
	 	
		return result;
	}
	
	/**
	 * Has no null or empty check, so the query is always passed to queryToQueryString and a
	 * request is always attempted.
	 */
	public Result<List<CompanyListItem>> getCompanySearchList(Map<String, String> query) throws E104RemoteException {
		Result<List<CompanyListItem>> result = new Result<List<CompanyListItem>>(0, 0, new ArrayList<CompanyListItem>());
		try {
			StringBuffer queryStr = queryToQueryString(query);
			String url = API_PROTOCOL + API_SERVER + COMPANY_SEARCHED + "?" + queryStr;
			String jsonString = HttpClient.doGet(url);
			// The list is parsed before the counts, but all values come from the same response
			// string, so the order of these reads does not matter.
			List<CompanyListItem> CompanyList = jsonParserWrapper.fromJsonArray(jsonString, CompanyListItem.class);
			if (CompanyList == null) {
				CompanyList = new ArrayList<CompanyListItem>();
			}
			int totalCount = jsonParserWrapper.getTotalCount(jsonString);
			int totalPage = jsonParserWrapper.getTotalPage(jsonString);
			// This is the only method that also reads a page count and stores it in the result.
			int pageCount = jsonParserWrapper.getPageCount(jsonString);
			String errorNo = jsonParserWrapper.getMsgNo(jsonString);
			String errorMsg = jsonParserWrapper.getMsgString(jsonString);
			// Replaces the starting result only after every field has been read, so a parsing
			// failure never returns a half-filled result; the exception is thrown instead.
			result = new Result<List<CompanyListItem>>(totalCount, totalPage, CompanyList);
			result.setPageCount(pageCount);
			result.setErrorNo(errorNo);
			result.setErrorMsg(errorMsg);
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}
}
