/*
 * Wraps the user-side HTTP endpoints of the job API behind one shared instance. Each public method
 * turns a caller's parameter map into a URL, and for some calls a form body, sends it through
 * HttpClient, and maps the JSON reply with JsonParserWrapper into an entity, a Result or an
 * ActionResult. The instance keeps the logged-in User, the last apply form and the last apply
 * message in fields, so login, logout, findMe, isLogin and findMeWithCache all share one user
 * slot. Any exception thrown while building, sending or parsing a request reaches the caller
 * wrapped in E104RemoteException. Most methods send nothing for a null or empty map and return a
 * default value, but switchResumeStatus through searchSealCompanyList skip that check.
 */
package com.e104;

import com.e104.entity.RecommendApp;
import com.e104.entity.company.SealCompany;
import com.e104.entity.message.PushedMessage;
import com.e104.entity.user.AllianceKey;
import com.e104.entity.user.ApplyForm;
import com.e104.entity.user.ApplyMsg;
import com.e104.entity.user.IbonPrintResult;
import com.e104.entity.user.MasterResumeStatus;
import com.e104.entity.user.NewResumeStatusList;
import com.e104.entity.user.NewResumeSummary;
import com.e104.entity.user.ResumeDetail;
import com.e104.entity.user.User;
import com.e104.entity.user.UserSimple;
import com.e104.entity.user.VerifyCode;
import com.e104.entity.user.apply.Resume;
import com.e104.exception.E104RemoteException;
import com.e104.http.HttpClient;
import com.e104.parser.JsonParserWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * User Repository.
 */
public class UserProxy extends BaseProxy{
	/**
	 * Single shared instance handed out by getInstance. rebuild replaces it, which discards the
	 * cached user, apply form and apply message, while references obtained earlier keep pointing
	 * at the old instance.
	 */
	private static UserProxy userProxy = new UserProxy();
	/**
	 * One parser per instance, used by every method to read entities and message fields out of the
	 * raw JSON reply.
	 */
	private JsonParserWrapper jsonParserWrapper = new JsonParserWrapper();
	/**
	 * Logged-in user. It is cleared at the start of login and logout and set from the login or
	 * findMe reply, and isLogin only checks whether it is non-null.
	 */
	private User user;
	/**
	 * Last parsed apply form. fetchApplyForm returns it unchanged for an empty query, so it may be
	 * left over from an earlier call or be null.
	 */
	private ApplyForm applyForm;
	/**
	 * Last parsed apply message, reused by findApplyMsg when its id matches the requested ra_id.
	 */
	private ApplyMsg applyMsg;
	
	public static final String LOGIN_URL = "/api/1.0/user/login.php";
	public static final String LOGOUT_URL = "/api/1.0/user/logout.php";
	/**
	 * Same path as LOGIN_URL. login pairs it with a fixed https prefix instead of API_PROTOCOL
	 * when API_SERVER equals one particular host.
	 */
	public static final String LOGIN_URL_S = "/api/1.0/user/login.php";	
	
	public static final String FIND_USER_URL = "/api/1.0/user/read.php";
	public static final String FIND_USER_SIMPLE_URL = "/api/1.0/user/resume/read_simple.php";
	public static final String RESUME_EDIT_URL = "/api/1.0/user/resume/edit.php";
	public static final String RESUME_PIC_UPLOAD_URL = "/api/1.0/user/resume/head_pic_upload.php";
	public static final String RESUME_PIC_DELETE_URL = "/api/1.0/user/resume/head_pic_delete.php";	
	public static final String SWITCH_RESUME_STATE_URL = "/api/1.0/user/resume/switch.php";	
	public static final String FETCH_MESSAGE_PUSHED_URL = "/api/1.0/messagelist/pushed.php";
	public static final String FETCH_APPLY_FORM_URL = "/api/1.0/job/apply_step1.php";
	public static final String FETCH_APPLY_FORM_BACKGROUND_URL = "/api/1.0/job/apply_step1_background.php";	
	public static final String APPLY_JOB_URL = "/api/1.0/job/apply_step2.php";	
	public static final String FIND_APPLY_MESSAGE_URL = "/api/1.0/applymsg/read.php";	
	public static final String SAVE_APPLY_MESSAGE_URL = "/api/1.0/applymsg/save.php";
	public static final String FIND_NOTIFY_SWITCH_URL = "/api/1.0/user/find_notify_switch.php";
	public static final String SAVE_NOTIFY_SWITCH_URL = "/api/1.0/user/notify_switch.php";
	/**
	 * Already carries its own query string, so fetchRecommendAppList joins further parameters with
	 * '&'; that method targets MOBILE_SERVER, not API_SERVER.
	 */
	public static final String FETCH_RECOMMEND_APP_LIST_URL = "/main/index.php?r=main/recommendApps";
		
	public static final String FIND_RESUME_LIST_URL = "/api/1.0/user/findResumeList.php";
	public static final String SWITCH_RESUME_URL = "/api/1.0/user/resume_switch_new.php";
	public static final String FETCH_RESUME_DETAIL_URL = "/api/1.0/user/resume/read.php";
	public static final String IBON_PRINT_RESUME_URL = "/api/1.0/user/resume/ibon_print_resume.php";
	public static final String RESUME_NEW_SUMMARY_URL = "/api/1.0/user/resume/new/resume_list.php";
	public static final String RESUME_NEW_EDIT_SUMMARY_URL = "/api/1.0/user/resume/new/edit_summary.php";

	public static final String GET_VERIFY_CODE_URL = "/api/1.0/user/get_verify_code.php";
	public static final String GET_ALLIANCE_KEY = "/api/1.0/user/get_alliance_key.php";
	
	public static final String SEAL_COM_LIST_URL = "/api/1.0/user/resume/new/exclude_com_list.php";
	public static final String SEAL_UPDATE_COM_LIST_URL = "/api/1.0/user/resume/new/exclude_com_list_update.php";
	
	/**
	 * Private so that callers share the instance from getInstance or the one made by rebuild.
	 */
	private UserProxy(){
		
	}
	
	public static UserProxy getInstance(){
		return userProxy;
	}
	
	public static void rebuild(){
		userProxy = new UserProxy();
	}
		
	/**
	 * Sends the login request and returns the parsed user with the server's error number, title
	 * and message; record count and page stay 0. For a null or empty query no request is made and
	 * the default Result with a null item is returned, with the cached user already cleared, so
	 * isLogin reports false.
	 */
	public Result<User> login(Map<String, String> query, boolean isPassCA) throws E104RemoteException{
		// whether it can connect or not, set the default(failed) result
		Result<User> result = new Result<User>(0, 0, null);		
		try{
			// check whether login before, if logined, clear up
			user = null;
			if(query != null && query.size()>0){
				StringBuffer queryStr = queryToQueryString(query);
				String jsonString = null;
				// Transport is chosen by host. For the fixed host the URL is built with https and
				// LOGIN_URL_S, and isPassCA picks doHttpsPost with its flag set to true over plain
				// doPost. Any other host uses API_PROTOCOL and LOGIN_URL.
				if(BaseProxy.API_SERVER.equals("m.jobportal.example")){
					if(isPassCA){
						jsonString = HttpClient.doHttpsPost("https://" + API_SERVER + LOGIN_URL_S + "?" + queryStr, null, true);					
						// Prints a marker naming the branch taken (login_1 to login_3) to standard
						// output.
						System.out.println("login_1");

					}else{
						jsonString = HttpClient.doPost("https://" + API_SERVER + LOGIN_URL_S + "?" + queryStr, null);					
						System.out.println("login_2");
					}
				}else{
					jsonString = HttpClient.doPost(API_PROTOCOL + API_SERVER + LOGIN_URL + "?" + queryStr, null);					
					System.out.println("login_3");

				}
				
				// Whatever the parser returns becomes the cached user that isLogin and
				// findMeWithCache read, whether or not the reply carries an error number.
				user = jsonParserWrapper.fromJson(jsonString, User.class);
				// create default result by store user object
				String errorNo = jsonParserWrapper.getMsgNo(jsonString); 
				String errorTitle = jsonParserWrapper.getMsgTitle(jsonString); 
				String errorMsg = jsonParserWrapper.getMsgString(jsonString);
				result = new Result<User>(0, 0, user);
				result.setErrorNo(errorNo);
				result.setErrorTitle(errorTitle);
				result.setErrorMsg(errorMsg);
			}
		}catch(Exception e){
			// Network and parse failures are both rethrown wrapped; if the failure comes before
			// parsing, the cached user stays null because it was cleared first.
			throw new E104RemoteException(e);
		}
		return result;
	}
	
	public boolean isLogin(){
		return user != null;
	}
	
	/**
	 * Clears the cached user first, so the client counts as logged out even when the query is
	 * empty or the request fails. Returns the server's success flag, or false when nothing was
	 * sent.
	 */
	public boolean logout(Map<String, String> query) throws E104RemoteException{
		boolean isLogoutSuccess = false;
		try {
			// clear cached user
			user = null;
			if(query != null && query.size()>0){
				StringBuffer queryStr = queryToQueryString(query);
				String jsonString = HttpClient.doPost(API_PROTOCOL + API_SERVER + LOGOUT_URL + "?" + queryStr, null);
				isLogoutSuccess = jsonParserWrapper.isSuccess(jsonString);
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return isLogoutSuccess;
	}
	
	/**
	 * Returns the cached user without any request. It is null before a login or findMe, after
	 * logout, and after a login with an empty query.
	 */
	public User findMeWithCache(){
		return user;
	}
	
	/**
	 * Refreshes the cached user from the read endpoint and returns it. For a null or empty query
	 * nothing is sent and the currently cached user, possibly null, is returned.
	 */
	public User findMe(Map<String, String> query) throws E104RemoteException{
		// reset the cached user
		try {
			if(query != null && query.size()>0){
				StringBuffer queryStr = queryToQueryString(query);
				String jsonString = HttpClient.doGet(API_PROTOCOL + API_SERVER + FIND_USER_URL + "?" + queryStr);
				user = jsonParserWrapper.fromJson(jsonString, User.class);
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return user;
	}
	
	/**
	 * Returns a UserSimple with the success flag, error number, message and detail copied from the
	 * reply, or null when the query is null or empty.
	 */
	public UserSimple findMeSimple(Map<String, String> query) throws E104RemoteException{
		UserSimple result = null;
		try {		
			if(query != null && query.size()>0){
				StringBuffer queryStr = queryToQueryString(query);
				String jsonString = HttpClient.doGet(API_PROTOCOL + API_SERVER + FIND_USER_SIMPLE_URL + "?" + queryStr);
				result = jsonParserWrapper.fromJson(jsonString, UserSimple.class);
				result.setSuccess(jsonParserWrapper.isSuccess(jsonString));
				result.setERR_NO(jsonParserWrapper.getMsgNo(jsonString));
				result.setMSG(jsonParserWrapper.getMsgString(jsonString));
				result.setERR_DETAIL(jsonParserWrapper.getMsgDetail(jsonString));
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}
	
	/**
	 * Posts a resume edit, splitting the map between URL and body, and reports the outcome as an
	 * ActionResult that starts unsuccessful. On success only the success message is set; on
	 * failure the error number, message and detail are set.
	 */
	public ActionResult editResumeSimple(Map<String, String> query) throws E104RemoteException{
		ActionResult result = new ActionResult();
		result.setSuccess(false);
		try{
			if(query != null && query.size()>0){
				StringBuffer getParam = new StringBuffer();;
				StringBuffer queryStr = new StringBuffer();
				Set<String> keys = query.keySet();
				
				// device and session keys go in the body, the rest in the URL
				for(String key : keys){
                    // Example: {uid=7, name=A} gives URL ...edit.php?name=A and body uid=7. Values
                    // are appended as given, pair order follows the map's iteration order, and
                    // every pair ends in '&', which the deleteCharAt calls below strip.
                    if(key.equals("device_type") || key.equals("app_version") || key.equals("id_ck") || key.equals("device_id") || key.equals("uid")){
                    	getParam.append(key).append("=").append(query.get(key)).append("&");
                    }else{
                    	queryStr.append(key).append("=").append(query.get(key)).append("&");
                    }
				}
				// Both buffers must receive at least one key. An empty buffer makes
				// deleteCharAt(-1) throw StringIndexOutOfBoundsException, which reaches the caller
				// as E104RemoteException.
				getParam.deleteCharAt(getParam.length() - 1);
				queryStr.deleteCharAt(queryStr.length() - 1);
			
				// The body pairs go in doPost's second argument; the rest travel in the URL.
				String jsonString = HttpClient.doPost(API_PROTOCOL + API_SERVER + RESUME_EDIT_URL + "?" + queryStr, getParam.toString());
				
				result.setSuccess(jsonParserWrapper.isSuccess(jsonString));
				
				if(result.isSuccess()){
					result.setMSG(jsonParserWrapper.getSuccessMsg(jsonString));
				}else{
					result.setERR_NO(jsonParserWrapper.getMsgNo(jsonString));
					result.setMSG(jsonParserWrapper.getMsgString(jsonString));
					result.setERR_DETAIL(jsonParserWrapper.getMsgDetail(jsonString));
				}
			}
		}catch(Exception e){
			throw new E104RemoteException(e);
		}
		return result;
	}
	
	/**
	 * Uploads the resume head picture with the same key split and result handling as
	 * editResumeSimple. The five device and session keys form the body and every other key goes in
	 * the URL.
	 */
	public ActionResult uploadResumePic(Map<String, String> query) throws E104RemoteException{
		ActionResult result = new ActionResult();
		result.setSuccess(false);
		try{
			if(query != null && query.size()>0){
				StringBuffer getParam = new StringBuffer();;
				StringBuffer queryStr = new StringBuffer();
				Set<String> keys = query.keySet();
				
				for(String key : keys){
                    if(key.equals("device_type") || key.equals("app_version") || key.equals("id_ck") || key.equals("device_id") || key.equals("uid")){
                    	getParam.append(key).append("=").append(query.get(key)).append("&");
                    }else{
                    	queryStr.append(key).append("=").append(query.get(key)).append("&");
                    }
				}
				// As in editResumeSimple, the call needs at least one body key and one URL key, or
				// the trimming throws.
				getParam.deleteCharAt(getParam.length() - 1);
				queryStr.deleteCharAt(queryStr.length() - 1);
				
				String jsonString = HttpClient.doPost(API_PROTOCOL + API_SERVER + RESUME_PIC_UPLOAD_URL + "?" + queryStr, getParam.toString());
		    	
				result.setSuccess(jsonParserWrapper.isSuccess(jsonString));
				
				if(result.isSuccess()){
					result.setMSG(jsonParserWrapper.getSuccessMsg(jsonString));
				}else{
					result.setERR_NO(jsonParserWrapper.getMsgNo(jsonString));
					result.setMSG(jsonParserWrapper.getMsgString(jsonString));
					result.setERR_DETAIL(jsonParserWrapper.getMsgDetail(jsonString));
				}
			}
		}catch(Exception e){
			throw new E104RemoteException(e);
		}
		return result;
	}
	
	/**
	 * Deletes the head picture with a GET that carries all parameters in the URL; result fields
	 * are filled as in the edit and upload calls.
	 */
	public ActionResult deleteResumePic(Map<String, String> query) throws E104RemoteException{
		ActionResult result = new ActionResult();
		result.setSuccess(false);
		try {
			if(query != null && query.size()>0){
				StringBuffer queryStr = queryToQueryString(query);
				String jsonString = HttpClient.doGet(API_PROTOCOL + API_SERVER + RESUME_PIC_DELETE_URL + "?" + queryStr);
				result.setSuccess(jsonParserWrapper.isSuccess(jsonString));
				if(result.isSuccess()){
					result.setMSG(jsonParserWrapper.getSuccessMsg(jsonString));
				}else{
					result.setERR_NO(jsonParserWrapper.getMsgNo(jsonString));
					result.setMSG(jsonParserWrapper.getMsgString(jsonString));
					result.setERR_DETAIL(jsonParserWrapper.getMsgDetail(jsonString));
				}
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}
	
	/**
	 * Returns the server's success flag for the state switch, or false without a request when the
	 * query is null or empty.
	 */
	public boolean switchResumeState(Map<String, String> query) throws E104RemoteException{
		boolean isSwitchSuccess = false;
		if(query != null && query.size()>0){
			try {
				StringBuffer queryStr = queryToQueryString(query);
				String jsonString = HttpClient.doPost(API_PROTOCOL + API_SERVER + SWITCH_RESUME_STATE_URL + "?" + queryStr, null);
				isSwitchSuccess = jsonParserWrapper.isSuccess(jsonString);
			} catch (Exception e) {
				throw new E104RemoteException(e);
			}
		}
		return isSwitchSuccess;
	}
	
	/**
	 * Fetches one page of pushed messages. The default Result holds an empty list and zero counts
	 * and is returned as is for a null or empty query.
	 */
	public Result<List<PushedMessage>> fetchMessagePushedList(Map<String, String> query) throws E104RemoteException{
		Result<List<PushedMessage>> result = new Result<List<PushedMessage>>(0, 0, new ArrayList<PushedMessage>());
		if(query != null && query.size()>0){
			try {
				StringBuffer queryStr = queryToQueryString(query);
				// Paging defaults are added only when the caller left them out: a map without page
				// or pgsz yields the built query string followed by &page=1&pgsz=20.
				if(!query.containsKey("page")){
					queryStr.append("&").append("page").append("=").append("1");
				}
				if(!query.containsKey("pgsz")){
					queryStr.append("&").append("pgsz").append("=").append("20");
				}
				String jsonString = HttpClient.doGet(API_PROTOCOL + API_SERVER + FETCH_MESSAGE_PUSHED_URL + "?" + queryStr);
				// The reply's total count and page count become the Result's first two constructor
				// arguments.
				int totalCount = jsonParserWrapper.getTotalCount(jsonString);
				int totalPage = jsonParserWrapper.getTotalPage(jsonString);			
				List<PushedMessage> messageList = (List) jsonParserWrapper.fromJsonArray(jsonString, PushedMessage.class);
				// A missing array is replaced by an empty list, so callers can iterate without a
				// null check.
				if(messageList == null){
					messageList = new ArrayList<PushedMessage>();
				}
				result = new Result<List<PushedMessage>>(totalCount, totalPage, messageList);
				result.setErrorNo(jsonParserWrapper.getMsgNo(jsonString));
				result.setErrorMsg(jsonParserWrapper.getMsgString(jsonString));
			} catch (Exception e) {
				throw new E104RemoteException(e);
			}
		}
		return result;
	}
	
	/**
	 * Parses the apply form into the applyForm field and returns that field.
	 */
	public ApplyForm fetchApplyForm(Map<String, String> query) throws E104RemoteException{
		try {
			if(query != null && query.size()>0){
				StringBuffer queryStr = queryToQueryString(query);
				String jsonString = HttpClient.doGet(API_PROTOCOL + API_SERVER + FETCH_APPLY_FORM_URL + "?" + queryStr);
				applyForm = jsonParserWrapper.fromJson(jsonString, ApplyForm.class);
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return applyForm;
	}
	
	/**
	 * Submits a job application. jobsource and mobile_entrance go in the POST body and all other
	 * keys in the URL. Returns the server's message string, or the literal "no param" when the
	 * query is null or empty.
	 */
	public String doApply(Map<String, String> query) throws E104RemoteException{
		String msg = "no param";
		try{
			if(query != null && query.size()>0){
				StringBuffer getParam = new StringBuffer();;
				StringBuffer queryStr = new StringBuffer();
				Set<String> keys = query.keySet();
				
				for(String key : keys){
					if(key.equals("jobsource") || key.equals("mobile_entrance")){
						getParam.append(key).append("=").append(query.get(key)).append("&");
					}else{
						queryStr.append(key).append("=").append(query.get(key)).append("&");
					}
				}
				// Needs at least one of the two body keys plus one other key, or the trimming
				// throws and surfaces as E104RemoteException. Example: {jobsource=x, job_no=5}
				// posts to ...apply_step2.php?job_no=5 with body jobsource=x.
				getParam.deleteCharAt(getParam.length() - 1);
				queryStr.deleteCharAt(queryStr.length() - 1);
			
				String jsonString = HttpClient.doPost(API_PROTOCOL + API_SERVER + APPLY_JOB_URL + "?" + queryStr, getParam.toString());
				msg = jsonParserWrapper.getMsgString(jsonString);
			}
		}catch(Exception e){
			throw new E104RemoteException(e);
		}
		return msg;
	}
	
	/**
	 * Returns the apply message for ra_id and contacts the server only when the cached message has
	 * a different id; for a null or empty query the cached message is returned unchanged.
	 * saveApplyMsg does not touch this cache, so a read for the same ra_id after a save returns
	 * the object held from the earlier read.
	 */
	public ApplyMsg findApplyMsg(Map<String, String> query) throws E104RemoteException{
		try {
			if(query != null && query.size()>0){
				// reuse the cached message when it belongs to the requested id
				if(applyMsg != null && applyMsg.getId().equals(query.get("ra_id"))){
					return applyMsg;
				}
				StringBuffer queryStr = queryToQueryString(query);
				String jsonString = HttpClient.doGet(API_PROTOCOL + API_SERVER + FIND_APPLY_MESSAGE_URL + "?" + queryStr);
				applyMsg = jsonParserWrapper.fromJson(jsonString, ApplyMsg.class);
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return applyMsg;
	}
	
	/**
	 * Posts the apply message with all parameters in the URL and returns the server's message
	 * string, or "no param" when nothing was sent.
	 */
	public String saveApplyMsg(Map<String, String> query) throws E104RemoteException{
		String msg = "no param";
		if(query != null && query.size()>0){
			try {
				StringBuffer queryStr = queryToQueryString(query);
				String jsonString = HttpClient.doPost(API_PROTOCOL + API_SERVER + SAVE_APPLY_MESSAGE_URL + "?" + queryStr, null);
				msg = jsonParserWrapper.getMsgString(jsonString);
			} catch (Exception e) {
				throw new E104RemoteException(e);
			}
		}
		return msg;
	}
	
	/**
	 * Returns the notify switch value parsed from the reply, or 0 without a request for a null or
	 * empty query.
	 */
	public int findNotifySwitch(Map<String, String> query) throws E104RemoteException{
		int switchVal = 0;
		if(query != null && query.size()>0){
			try {
				StringBuffer queryStr = queryToQueryString(query);
				String jsonString = HttpClient.doGet(API_PROTOCOL + API_SERVER + FIND_NOTIFY_SWITCH_URL + "?" + queryStr);
				switchVal = jsonParserWrapper.getNotifySwitch(jsonString);
			} catch (Exception e) {
				throw new E104RemoteException(e);
			}
		}
		return switchVal;
	}
	
	/**
	 * Saves the switch through a GET request and returns the reply's success flag, or false when
	 * nothing was sent.
	 */
	public boolean saveNotifySwitch(Map<String, String> query) throws E104RemoteException{
		boolean isSaveSuccess = false;
		if(query != null && query.size()>0){
			try {
				StringBuffer queryStr = queryToQueryString(query);
				String jsonString = HttpClient.doGet(API_PROTOCOL + API_SERVER + SAVE_NOTIFY_SWITCH_URL + "?" + queryStr);
				isSaveSuccess = jsonParserWrapper.isSuccess(jsonString);
			} catch (Exception e) {
				throw new E104RemoteException(e);
			}
		}
		return isSaveSuccess;
	}
	
	/**
	 * Returns the recommended apps with zero counts. The default empty list is kept for a null or
	 * empty query and also replaces a missing array in the reply.
	 */
	public Result<List<RecommendApp>> fetchRecommendAppList(Map<String, String> query) throws E104RemoteException{
		Result<List<RecommendApp>> result = new Result<List<RecommendApp>>(0, 0, new ArrayList<RecommendApp>());
		if(query != null && query.size()>0){
			try {
				StringBuffer queryStr = queryToQueryString(query);
				// The endpoint path already contains a '?', so the parameters follow an '&', and
				// the scheme is fixed to http.
				String jsonString = HttpClient.doGet("http://" + MOBILE_SERVER + FETCH_RECOMMEND_APP_LIST_URL + "&" + queryStr);
				List<RecommendApp> list = (List) jsonParserWrapper.fromJsonArray(jsonString, RecommendApp.class);
				if(list == null){
					list = new ArrayList<RecommendApp>();
				}
				result = new Result<List<RecommendApp>>(0, 0, list);
			} catch (Exception e) {
				throw new E104RemoteException(e);
			}
		}
		return result;
	}
	
	/**
	 * Lists the user's resumes with the reply's error number and message. Counts stay 0, and a
	 * null or empty query or a missing array gives an empty list.
	 */
	public Result<List<Resume>> fetchResumeList(Map<String, String> query) throws E104RemoteException{
		Result<List<Resume>> result = new Result<List<Resume>>(0, 0, new ArrayList<Resume>());
		if(query != null && query.size()>0){
			try {
				StringBuffer queryStr = queryToQueryString(query);
				String jsonString = HttpClient.doGet(API_PROTOCOL + API_SERVER + FIND_RESUME_LIST_URL + "?" + queryStr);
				List<Resume> list = (List) jsonParserWrapper.fromJsonArray(jsonString, Resume.class);
				if(list == null){
					list = new ArrayList<Resume>();
				}
				result = new Result<List<Resume>>(0, 0, list);
				result.setErrorNo(jsonParserWrapper.getMsgNo(jsonString));
				result.setErrorMsg(jsonParserWrapper.getMsgString(jsonString));
			} catch (Exception e) {
				throw new E104RemoteException(e);
			}
		}
		return result;
	}
	
	/**
	 * Posts a resume switch and wraps the parsed MasterResumeStatus, which may be null, with the
	 * error number and message.
	 */
	public Result<MasterResumeStatus> switchResumeStatus(Map<String, String> query) throws E104RemoteException{
		MasterResumeStatus resumeStatus;
		String errorNo;
		String errorMsg;
		Result<MasterResumeStatus> result = new Result<MasterResumeStatus>(0, 0, null);		
		try {
			// From here through searchSealCompanyList the query is not checked for null or
			// emptiness, so each call sends a request.
			StringBuffer queryStr = queryToQueryString(query);
			String jsonString = HttpClient.doPost(API_PROTOCOL + API_SERVER + SWITCH_RESUME_URL + "?" + queryStr, null);
			resumeStatus = jsonParserWrapper.fromJson(jsonString, MasterResumeStatus.class);
			errorNo = jsonParserWrapper.getMsgNo(jsonString);
			errorMsg = jsonParserWrapper.getMsgString(jsonString);
			result = new Result<MasterResumeStatus>(0, 0, resumeStatus);
			result.setErrorNo(errorNo);
			result.setErrorMsg(errorMsg);
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}
	//FETCH_RESUME_DETAIL_URL
	public Result<ResumeDetail> fetchResumeDetail(Map<String, String> query) throws E104RemoteException{
		// Reads one resume in full. A missing ResumeDetail in the reply is replaced by an empty
		// one, so the returned Result holds an item, and the success flag comes from getIsSuccess
		// rather than isSuccess.
		ResumeDetail resume;		
		String errorNo = "";
		String errorMsg = "";
		boolean isSuccess;
		Result<ResumeDetail> result = new Result<ResumeDetail>(0, 0, null);		
		try {
			StringBuffer queryStr = queryToQueryString(query);			
			String jsonString = HttpClient.doGet(API_PROTOCOL + API_SERVER + FETCH_RESUME_DETAIL_URL + "?" + queryStr);			
			resume = jsonParserWrapper.fromJson(jsonString, ResumeDetail.class);
			errorNo = jsonParserWrapper.getMsgNo(jsonString);
			errorMsg = jsonParserWrapper.getMsgString(jsonString);
			isSuccess = jsonParserWrapper.getIsSuccess(jsonString);
			if(resume == null){
				resume = new ResumeDetail();
			}
			result = new Result<ResumeDetail>(0, 0, resume);
			result.setErrorNo(errorNo);
			result.setErrorMsg(errorMsg);
			result.setSuccess(isSuccess);
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}
	
	/**
	 * Posts the print request and returns the parsed IbonPrintResult, possibly null, with the
	 * error number and message.
	 */
	public Result<IbonPrintResult> ibonPrintResume(Map<String, String> query) throws E104RemoteException{
		IbonPrintResult ibonPrintResult;
		String errorNo;
		String errorMsg;
		Result<IbonPrintResult> result = new Result<IbonPrintResult>(0, 0, null);		
		try {
			StringBuffer queryStr = queryToQueryString(query);			
			String jsonString = HttpClient.doPost(API_PROTOCOL + API_SERVER + IBON_PRINT_RESUME_URL + "?" + queryStr,null);			
			ibonPrintResult = jsonParserWrapper.fromJson(jsonString, IbonPrintResult.class);
			errorNo = jsonParserWrapper.getMsgNo(jsonString);
			errorMsg = jsonParserWrapper.getMsgString(jsonString);
			result = new Result<IbonPrintResult>(0, 0, ibonPrintResult);
			result.setErrorNo(errorNo);
			result.setErrorMsg(errorMsg);
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}
	
	/**
	 * Posts to the new-resume list endpoint. Unlike fetchNewResumeStatusList, the parsed summary
	 * is not replaced when missing and no success flag is set.
	 */
	public Result<NewResumeSummary> fetchNewResumeSummary(Map<String, String> query) throws E104RemoteException{
		NewResumeSummary resumeSummary;
		Result<NewResumeSummary> result = new Result<NewResumeSummary>(0, 0, null);		
		try {
			StringBuffer queryStr = queryToQueryString(query);
			String jsonString = HttpClient.doPost(API_PROTOCOL + API_SERVER + RESUME_NEW_SUMMARY_URL + "?" + queryStr, null);			
			resumeSummary = jsonParserWrapper.fromJson(jsonString, NewResumeSummary.class);
			result = new Result<NewResumeSummary>(0, 0, resumeSummary);
			result.setErrorNo(jsonParserWrapper.getMsgNo(jsonString));
			result.setErrorMsg(jsonParserWrapper.getMsgString(jsonString));
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}
	
	/**
	 * Posts to RESUME_NEW_EDIT_SUMMARY_URL and reads the message, success flag and error number
	 * before parsing. A missing list becomes an empty NewResumeStatusList.
	 */
	public Result<NewResumeStatusList> fetchNewResumeStatusList(Map<String, String> query) throws E104RemoteException{
		NewResumeStatusList resumeSummary;		
		String message;
		boolean isSuccess;
		String errNo;
		Result<NewResumeStatusList> result = new Result<NewResumeStatusList>(0, 0, null);		
		try {
			StringBuffer queryStr = queryToQueryString(query);
			String jsonString = HttpClient.doPost(API_PROTOCOL + API_SERVER + RESUME_NEW_EDIT_SUMMARY_URL + "?" + queryStr, null);			
			message = jsonParserWrapper.getMsgString(jsonString);	
			isSuccess = jsonParserWrapper.getIsSuccess(jsonString);
			errNo = jsonParserWrapper.getMsgNo(jsonString);			
			resumeSummary = jsonParserWrapper.fromJson(jsonString, NewResumeStatusList.class);
			if(resumeSummary == null){
				resumeSummary = new NewResumeStatusList();
			}
			result = new Result<NewResumeStatusList>(0, 0, resumeSummary);
			result.setErrorMsg(message);
			result.setSuccess(isSuccess);
			result.setErrorNo(errNo);
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}
	
	/**
	 * Requests a verify code by GET and returns it, possibly null, with the error number, message
	 * and getIsSuccess flag.
	 */
	public Result<VerifyCode> getVerifyCode(Map<String, String> query) throws E104RemoteException{
		VerifyCode verifyCode;
		String errorNo;
		String errorMsg;
		boolean isSuccess;
		Result<VerifyCode> result = new Result<VerifyCode>(0, 0, null);		
		try {
			StringBuffer queryStr = queryToQueryString(query);			
			String jsonString = HttpClient.doGet(API_PROTOCOL + API_SERVER + GET_VERIFY_CODE_URL + "?" + queryStr);			
			verifyCode = jsonParserWrapper.fromJson(jsonString, VerifyCode.class);	
			errorNo = jsonParserWrapper.getMsgNo(jsonString);
			errorMsg = jsonParserWrapper.getMsgString(jsonString);
			isSuccess = jsonParserWrapper.getIsSuccess(jsonString);
			result = new Result<VerifyCode>(0, 0, verifyCode);
			result.setErrorNo(errorNo);
			result.setErrorMsg(errorMsg);
			result.setSuccess(isSuccess);
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}
	
	/**
	 * Fetches an AllianceKey by GET; the item may be null, and only the error number and message
	 * are copied.
	 */
	public Result<AllianceKey> getAllianceKey(Map<String, String> query) throws E104RemoteException{
		AllianceKey allianceKey;
		String errorNo;
		String errorMsg;		
		Result<AllianceKey> result = new Result<AllianceKey>(0, 0, null);		
		try {
			StringBuffer queryStr = queryToQueryString(query);			
			String jsonString = HttpClient.doGet(API_PROTOCOL + API_SERVER + GET_ALLIANCE_KEY + "?" + queryStr);			
			allianceKey = jsonParserWrapper.fromJson(jsonString, AllianceKey.class);
			errorNo = jsonParserWrapper.getMsgNo(jsonString);
			errorMsg = jsonParserWrapper.getMsgString(jsonString);
			result = new Result<AllianceKey>(0, 0, allianceKey);
			result.setErrorNo(errorNo);
			result.setErrorMsg(errorMsg);
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}
	
	/**
	 * Fetches the seal company list by GET into a single SealCompany object, returned with the
	 * reply's error number and message.
	 */
	public Result<SealCompany> searchSealCompanyList(Map<String, String> query) throws E104RemoteException{
		SealCompany sealCompany;
		String errorNo;
		String errorMsg;		
		Result<SealCompany> result = new Result<SealCompany>(0, 0, null);		
		try {
			StringBuffer queryStr = queryToQueryString(query);			
			String jsonString = HttpClient.doGet(API_PROTOCOL + API_SERVER + SEAL_COM_LIST_URL + "?" + queryStr);			
			sealCompany = jsonParserWrapper.fromJson(jsonString, SealCompany.class);	
			errorNo = jsonParserWrapper.getMsgNo(jsonString);
			errorMsg = jsonParserWrapper.getMsgString(jsonString);
			result = new Result<SealCompany>(0, 0, sealCompany);
			result.setErrorNo(errorNo);
			result.setErrorMsg(errorMsg);
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}
	
	/**
	 * Updates the seal company list. The key split is the reverse of the resume calls: the listed
	 * keys go in the URL and every other key in the POST body. The returned ActionResult gets the
	 * success flag, error number and message; for a null or empty query it is returned with none
	 * of them set.
	 */
	public ActionResult updateSealCompany(Map<String, String> query) throws E104RemoteException{
		ActionResult result = new ActionResult();
		String errorNo;
		String errorMsg;	
		try{
			if(query != null && query.size()>0){
				String _url = BaseProxy.API_PROTOCOL + BaseProxy.API_SERVER + SEAL_UPDATE_COM_LIST_URL;
				StringBuffer getParam = new StringBuffer();
				StringBuffer queryStr = new StringBuffer();
				Set<String> keys = query.keySet();
				
				// listed keys go in the URL, the rest in the body
				for(String key : keys){
                    // Example: {id_ck=a, keyword_list=k, com_id=9} posts to
                    // ...exclude_com_list_update.php?id_ck=a&keyword_list=k with body com_id=9;
                    // URL pair order follows the map's iteration order.
                    if(key.equals("device_type") || key.equals("app_version") || key.equals("id_ck") || key.equals("id_ck_n") || key.equals("device_id") || key.equals("app_version") || key.equals("keyword_list") || key.equals("invoice_list")){
                    	queryStr.append(key).append("=").append(query.get(key)).append("&");
                    }else{
                    	getParam.append(key).append("=").append(query.get(key)).append("&");
                    }
				}
				// At least one key must fall in each group, or deleteCharAt(-1) throws and the
				// call fails with E104RemoteException.
				getParam.deleteCharAt(getParam.length() - 1);
				queryStr.deleteCharAt(queryStr.length() - 1);						
				
				String jsonString = HttpClient.doPost(_url + "?" + queryStr, getParam.toString());				
				result.setSuccess(jsonParserWrapper.isSuccess(jsonString));
				
				// The error number and message are copied whether or not the reply reports
				// success.
				errorNo = jsonParserWrapper.getMsgNo(jsonString);
				errorMsg = jsonParserWrapper.getMsgString(jsonString);
				result.setErrorNo(errorNo);
				result.setErrorMsg(errorMsg);
			}
		}catch(Exception e){
			throw new E104RemoteException(e);
		}
		return result;
	}

}
