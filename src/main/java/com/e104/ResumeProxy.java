/*
 * Wraps the remote resume API behind one shared proxy: each public method turns a caller's string
 * map into an HTTP request, sends it through HttpClient, and reads the JSON reply with one
 * JsonParserWrapper into a Result or ActionResult. Reading a resume section sends a GET to the
 * block endpoint, and a "block" number from 1 to 6 picks the section. Writes POST to the set
 * endpoint: a fixed group of device and session keys goes in the body and every other key goes in
 * the URL query. Creating and deleting a whole resume, and fetching a snapshot, use their own
 * endpoints. Any exception along the way, parse failures included, reaches the caller wrapped in
 * E104RemoteException.
 */
package com.e104;

import com.e104.entity.newresume.AutoAttachment;
import com.e104.entity.newresume.EduExpInfo;
import com.e104.entity.newresume.JobConditionInfo;
import com.e104.entity.newresume.LanSkillInfo;
import com.e104.entity.newresume.PersionInfo;
import com.e104.entity.newresume.RecommenderInfo;
import com.e104.entity.newresume.sub.ErrorItem;
import com.e104.exception.E104RemoteException;
import com.e104.http.HttpClient;
import com.e104.parser.JsonParserWrapper;
import com.mivato.entity.SnapShotDetail;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every request URL is built from API_PROTOCOL and API_SERVER, and read queries come from
 * queryToQueryString, all inherited from BaseProxy.
 */
public class ResumeProxy extends BaseProxy{
	/**
	 * One parser per proxy instance, shared by every call on that instance; rebuild replaces it
	 * along with the proxy.
	 */
	private JsonParserWrapper jsonParserWrapper=new JsonParserWrapper();
	/**
	 * Created eagerly when the class loads and handed out by getInstance; it changes only when
	 * rebuild runs.
	 */
	private static ResumeProxy resumeProxy=new ResumeProxy();
	private static final String RESUME_DEL_URL ="/api/1.0/user/resume/new/resume_del.php";
	private static final String ADD_RESUME_URL = "/api/1.0/user/resume/new/resume_create.php";
	/**
	 * Public so other code can reach the same read endpoint; the block number sent with it decides
	 * which section comes back.
	 */
	public static final String GET_RESUME_INFO_URL ="/api/1.0/user/resume/new/get_resume_block.php";
	public static final String SET_RESUME_INFO_URL ="/api/1.0/user/resume/new/set_resume_block.php";
	private static final String FIND_SNAPSHOT_DETAIL_URL="/apis/app/ss_resume_detail_api.cfm";
	/**
	 * Private, so instances come only from the static field, through getInstance or rebuild.
	 */
	private ResumeProxy(){
		
	}
	
	/**
	 * Returns whichever instance the last rebuild stored, or the one made at class load if rebuild
	 * never ran.
	 */
	public static ResumeProxy getInstance(){
		return resumeProxy;
	}
	
	/**
	 * Swaps in a fresh instance, which also brings a new parser; references already taken from
	 * getInstance keep pointing at the old object.
	 */
	public static void rebuild(){
		resumeProxy=new ResumeProxy();
	}
	
	/**
	 * 修改简历标题栏位
	 * @param _query
	 * @return
	 * @throws E104RemoteException
	 */
	public ActionResult setResumeTitle(Map<String, String> _query)throws E104RemoteException{
		ActionResult actionResult=new ActionResult();
		// Starts as a failure, so the result reads unsuccessful unless a parsed reply sets it
		// otherwise.
		actionResult.setSuccess(false);
		try {
			// Block 0 selects the title. The caller's own map is changed: the key stays in it
			// after the call and overwrites any block value it already held.
			_query.put("block", "0");
			if(_query!=null&&_query.size()>0){
				StringBuffer query=new StringBuffer();
				StringBuffer postParams=new StringBuffer();
				Set<String> keySet=_query.keySet();
				// Splits keys by name: device_type, app_version, id_ck, device_id, uid, version_no
				// and block go into the POST body, the rest into the URL query. For example,
				// uid=7, block=0 and title=Dev give the body "uid=7&block=0" (in the map's key
				// order) and a URL ending "?title=Dev".
				for(String key:keySet){
					if(key.equals("device_type")||key.equals("app_version")||key.equals("id_ck")||
							key.equals("device_id")||key.equals("uid")||key.equals("version_no")||
							key.equals("block")){
						postParams.append(key).append("=").append(_query.get(key)).append("&");
					}
					else {
						query.append(key).append("=").append(_query.get(key)).append("&");
					}
				}
				// Drops the trailing "&" the loop leaves. The body always holds block, but the
				// query needs at least one other key; with none, deleteCharAt(-1) throws and the
				// caller sees E104RemoteException.
				postParams.deleteCharAt(postParams.length()-1);
				query.deleteCharAt(query.length()-1);
				String baseURL=API_PROTOCOL+API_SERVER+SET_RESUME_INFO_URL;
				// The same set endpoint serves every section here; only the block value in the
				// body tells the writes apart.
				String content=HttpClient.doPost(baseURL+"?"+query,postParams.toString());
				boolean isSuccess=jsonParserWrapper.isSuccess(content);
				actionResult.setSuccess(isSuccess);
				// On success the reply's success message is kept; otherwise the parser's title
				// error text is stored as the message.
				if(actionResult.isSuccess()){
					String successMsg=jsonParserWrapper.getSuccessMsg(content);
					actionResult.setMSG(successMsg);
				}else{
					String titleError=jsonParserWrapper.getTitleError(content);
					actionResult.setMSG(titleError);
				}
			}
		} catch (Exception e) {
			// Every failure is rethrown wrapped, network or parsing alike, so callers handle one
			// checked exception type.
			throw new E104RemoteException(e);
		}
		return actionResult;
	}
	
	/**
	 * 获取简历主结构基本资料栏位
	 * @param _query
	 * @return
	 * @throws E104RemoteException
	 */
	public Result<PersionInfo> getPersionInfo(Map<String,String> _query)throws E104RemoteException{
		Result<PersionInfo> result=new Result<PersionInfo>(0, 0, null);
		try {
			// Block 1 selects the basic personal section; as in the setters, the key is written
			// into the caller's map.
			_query.put("block", "1");
			// Unlike the setters, every key goes into the GET query string, device and session
			// keys included.
			StringBuffer query=queryToQueryString(_query);
			String baseURL=API_PROTOCOL+API_SERVER+GET_RESUME_INFO_URL;
			String content="";
			content=HttpClient.doGet(baseURL+"?"+query);
			// The status fields are read from the same reply that is then mapped to the entity. Of
			// the section getters, only this one copies the message, success flag, error id and
			// message number onto the result; the others return data alone.
			String errorMsg=jsonParserWrapper.getMsgString(content);
			boolean isSuccess=jsonParserWrapper.getIsSuccess(content);
			String errID=jsonParserWrapper.getErrID(content);
			String errNo=jsonParserWrapper.getMsgNo(content);
			//根据jsonObj转化对应的object
			PersionInfo persionInfo=jsonParserWrapper.fromJson(content, PersionInfo.class);
			// A reply that maps to nothing still yields an empty entity, so callers get non-null
			// data whenever no exception is thrown.
			if(persionInfo==null)persionInfo=new PersionInfo();
			result=new Result<PersionInfo>(0, 0, persionInfo);
			result.setErrorMsg(errorMsg);
			result.setSuccess(isSuccess);
			result.setErrID(errID);
			result.setErrorNo(errNo);
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}
	
	/**
	 * 修改简历主结构基本资料栏位
	 * @param _query
	 * @return
	 * @throws E104RemoteException
	 */
	public ActionResult setPersionInfo(Map<String, String> _query)throws E104RemoteException{
		ActionResult actionResult=new ActionResult();
		actionResult.setSuccess(false);
		try {
			// Block 1 writes the basic section, with the same body/query split and the same
			// trailing "&" rule as setResumeTitle.
			_query.put("block", "1");
			if(_query!=null&&_query.size()>0){
				StringBuffer query=new StringBuffer();
				StringBuffer postParams=new StringBuffer();
				Set<String> keySet=_query.keySet();
				for(String key:keySet){
					if(key.equals("device_type")||key.equals("app_version")||key.equals("id_ck")||
							key.equals("device_id")||key.equals("uid")||key.equals("version_no")||
							key.equals("block")){
						postParams.append(key).append("=").append(_query.get(key)).append("&");
					}
					else {
						query.append(key).append("=").append(_query.get(key)).append("&");
					}
				}
				postParams.deleteCharAt(postParams.length()-1);
				query.deleteCharAt(query.length()-1);
				String baseURL=API_PROTOCOL+API_SERVER+SET_RESUME_INFO_URL;
				String content=HttpClient.doPost(baseURL+"?"+query,postParams.toString());
				boolean isSuccess=jsonParserWrapper.isSuccess(content);
				actionResult.setSuccess(isSuccess);
				if(actionResult.isSuccess()){
					String successMsg=jsonParserWrapper.getSuccessMsg(content);
					actionResult.setMSG(successMsg);
				}else{
					// On failure, error items from three parts of the reply are gathered into
					// ERR_RESUME in the order basic, contract, job-wanted.
					List<ErrorItem> basicErrors=jsonParserWrapper.getBasicError(content);
					List<ErrorItem> contractErrors=jsonParserWrapper.getContractError(content);
					List<ErrorItem> jobWantedErrors = jsonParserWrapper.getJobWantedError(content);
					actionResult.getERR_RESUME().addAll(basicErrors);
					actionResult.getERR_RESUME().addAll(contractErrors);
					actionResult.getERR_RESUME().addAll(jobWantedErrors);
					// The message text is optional here: if reading it throws, the error items
					// above are still returned and nothing escapes.
					try{
						//解析MsgString可能会报错，忽略之
						String msgString = jsonParserWrapper.getMsgString(content);
						actionResult.setErrorMsg(msgString);
					}catch(Exception e){}
				}
				// Switch status and violation are read whether the save succeeded or not.
				actionResult.setSWITCH_STATUS(jsonParserWrapper.getSwitchStatus(content));
				actionResult.setVIOLATION(jsonParserWrapper.getViolation(content));
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return actionResult;
	}
	
	/**
	 * 获取简历主结构教育经历栏位
	 * @param _query
	 * @return
	 * @throws E104RemoteException
	 */
	public Result<EduExpInfo> getEduExpInfo(Map<String, String> _query)throws E104RemoteException{
		Result<EduExpInfo> result=new Result<EduExpInfo>(0, 0, null);
		try {
			// Block 2 reads the education and experience section; the flow matches getPersionInfo
			// but skips the status fields.
			_query.put("block", "2");
			StringBuffer query=queryToQueryString(_query);
			String baseURL=API_PROTOCOL+API_SERVER+GET_RESUME_INFO_URL;
			String content="";
			content=HttpClient.doGet(baseURL+"?"+query);
			EduExpInfo eduExpInfo=jsonParserWrapper.fromJson(content, EduExpInfo.class);
			if(eduExpInfo==null)eduExpInfo=new EduExpInfo();
			result=new Result<EduExpInfo>(0, 0, eduExpInfo);
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}
	
	/**
	 * 修改简历主结构教育经历栏位
	 * @param _query
	 * @return
	 * @throws E104RemoteException
	 */
	public ActionResult setEduExpInfo(Map<String, String> _query)throws E104RemoteException{
		ActionResult actionResult=new ActionResult();
		actionResult.setSuccess(false);
		try {
			// Block 2 writes the education section; the body/query split is the same as the other
			// setters.
			_query.put("block", "2");
			if(_query!=null&&_query.size()>0){
				StringBuffer query=new StringBuffer();
				StringBuffer postParams=new StringBuffer();
				Set<String> keySet=_query.keySet();
				for(String key:keySet){
					if(key.equals("device_type")||key.equals("app_version")||key.equals("id_ck")||
							key.equals("device_id")||key.equals("uid")||key.equals("version_no")||
							key.equals("block")){
						postParams.append(key).append("=").append(_query.get(key)).append("&");
					}
					else {
						query.append(key).append("=").append(_query.get(key)).append("&");
					}
				}
				postParams.deleteCharAt(postParams.length()-1);
				query.deleteCharAt(query.length()-1);
				String baseURL=API_PROTOCOL+API_SERVER+SET_RESUME_INFO_URL;
				String content=HttpClient.doPost(baseURL+"?"+query,postParams.toString());
				boolean isSuccess=jsonParserWrapper.isSuccess(content);
				actionResult.setSuccess(isSuccess);
				if(actionResult.isSuccess()){
					String successMsg=jsonParserWrapper.getSuccessMsg(content);
					actionResult.setMSG(successMsg);
				}else{
					// Failure items are appended as education, then getSenError, then experience,
					// all in one list.
					List<ErrorItem> eduErrors=jsonParserWrapper.getEduError(content);
					List<ErrorItem> senErrors=jsonParserWrapper.getSenError(content);
					List<ErrorItem> experErrors=jsonParserWrapper.getExpError(content);
					actionResult.getERR_RESUME().addAll(eduErrors);
					actionResult.getERR_RESUME().addAll(senErrors);
					actionResult.getERR_RESUME().addAll(experErrors);
				}
				actionResult.setSWITCH_STATUS(jsonParserWrapper.getSwitchStatus(content));
				actionResult.setVIOLATION(jsonParserWrapper.getViolation(content));
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return actionResult;
	}

	/**
	 * 获取简历主结构求职条件栏位
	 * @param _query
	 * @return
	 * @throws E104RemoteException
	 */
	public Result<JobConditionInfo> getHopeJobInfo(Map<String, String> _query)throws E104RemoteException{
		Result<JobConditionInfo> result=new Result<JobConditionInfo>(0, 0, null);
		try {
			// Block 3 reads the job condition section into JobConditionInfo, with an empty
			// instance if nothing maps.
			_query.put("block", "3");
			StringBuffer query=queryToQueryString(_query);
			String baseURL=API_PROTOCOL+API_SERVER+GET_RESUME_INFO_URL;
			String content="";
			content=HttpClient.doGet(baseURL+"?"+query);
			JobConditionInfo jobConditionInfo=jsonParserWrapper.fromJson(content, JobConditionInfo.class);
			if(jobConditionInfo==null)jobConditionInfo=new JobConditionInfo();
			result=new Result<JobConditionInfo>(0, 0, jobConditionInfo);
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}
	
	/**
	 * 修改简历主结构求职条件栏位
	 * @param _query
	 * @return
	 * @throws E104RemoteException
	 */
	public ActionResult setHopeJobInfo(Map<String, String> _query)throws E104RemoteException{
		ActionResult actionResult=new ActionResult();
		actionResult.setSuccess(false);
		try {
			// Block 3 writes job conditions; on failure only one error list is read.
			_query.put("block", "3");
			if(_query!=null&&_query.size()>0){
				StringBuffer query=new StringBuffer();
				StringBuffer postParams=new StringBuffer();
				Set<String> keySet=_query.keySet();
				for(String key:keySet){
					if(key.equals("device_type")||key.equals("app_version")||key.equals("id_ck")||
							key.equals("device_id")||key.equals("uid")||key.equals("version_no")||
							key.equals("block")){
						postParams.append(key).append("=").append(_query.get(key)).append("&");
					}
					else {
						query.append(key).append("=").append(_query.get(key)).append("&");
					}
				}
				postParams.deleteCharAt(postParams.length()-1);
				query.deleteCharAt(query.length()-1);
				String baseURL=API_PROTOCOL+API_SERVER+SET_RESUME_INFO_URL;
				String content=HttpClient.doPost(baseURL+"?"+query,postParams.toString());
				boolean isSuccess=jsonParserWrapper.isSuccess(content);
				actionResult.setSuccess(isSuccess);
				if(actionResult.isSuccess()){
					String successMsg=jsonParserWrapper.getSuccessMsg(content);
					actionResult.setMSG(successMsg);
				}else{
					List<ErrorItem> jobConditionErrors=jsonParserWrapper.getJobConditionError(content);
					actionResult.getERR_RESUME().addAll(jobConditionErrors);
				}
				actionResult.setSWITCH_STATUS(jsonParserWrapper.getSwitchStatus(content));
				actionResult.setVIOLATION(jsonParserWrapper.getViolation(content));
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return actionResult;
	}
	
	/**
	 * 获取简历主结构语言技能栏位
	 * @param _query
	 * @return
	 * @throws E104RemoteException
	 */
	public Result<LanSkillInfo> getLanSkillInfo(Map<String, String> _query)throws E104RemoteException{
		Result<LanSkillInfo> result=new Result<LanSkillInfo>(0, 0, null);
		try {
			// Block 4 reads the language and skill section.
			_query.put("block", "4");
			StringBuffer query=queryToQueryString(_query);
			String baseURL=API_PROTOCOL+API_SERVER+GET_RESUME_INFO_URL;
			String content="";
			content=HttpClient.doGet(baseURL+"?"+query);
			LanSkillInfo lanSkillInfo=jsonParserWrapper.fromJson(content, LanSkillInfo.class);
			if(lanSkillInfo==null)lanSkillInfo=new LanSkillInfo();
			result=new Result<LanSkillInfo>(0, 0, lanSkillInfo);
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}
	
	/**
	 * 修改简历主结构语言技能栏位
	 * @param _query
	 * @return
	 * @throws E104RemoteException
	 */
	public ActionResult setLanSkillInfo(Map<String, String> _query)throws E104RemoteException{
		ActionResult actionResult=new ActionResult();
		actionResult.setSuccess(false);
		try {
			// Block 4 writes language and skill data.
			_query.put("block", "4");
			if(_query!=null&&_query.size()>0){
				StringBuffer query=new StringBuffer();
				StringBuffer postParams=new StringBuffer();
				Set<String> keySet=_query.keySet();
				for(String key:keySet){
					if(key.equals("device_type")||key.equals("app_version")||key.equals("id_ck")||
							key.equals("device_id")||key.equals("uid")||key.equals("version_no")||
							key.equals("block")){
						postParams.append(key).append("=").append(_query.get(key)).append("&");
					}
					else {
						query.append(key).append("=").append(_query.get(key)).append("&");
					}
				}
				postParams.deleteCharAt(postParams.length()-1);
				query.deleteCharAt(query.length()-1);
				String baseURL=API_PROTOCOL+API_SERVER+SET_RESUME_INFO_URL;
				String content=HttpClient.doPost(baseURL+"?"+query,postParams.toString());
				boolean isSuccess=jsonParserWrapper.isSuccess(content);
				actionResult.setSuccess(isSuccess);
				if(actionResult.isSuccess()){
					String successMsg=jsonParserWrapper.getSuccessMsg(content);
					actionResult.setMSG(successMsg);
				}else{
					List<ErrorItem> lang=jsonParserWrapper.getLangError(content);
					List<ErrorItem> skill=jsonParserWrapper.getSkillError(content);
					// Language items go before skill items in ERR_RESUME.
					actionResult.getERR_RESUME().addAll(lang);
					actionResult.getERR_RESUME().addAll(skill);
				}
				actionResult.setSWITCH_STATUS(jsonParserWrapper.getSwitchStatus(content));
				actionResult.setVIOLATION(jsonParserWrapper.getViolation(content));
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return actionResult;
	}
	
	/**
	 * 获取简历主结构自传+附件栏位
	 * @param _query
	 * @return
	 * @throws E104RemoteException
	 */
	public Result<AutoAttachment> getAutoInfo(Map<String, String> _query)throws E104RemoteException{
		Result<AutoAttachment> result=new Result<AutoAttachment>(0, 0, null);
		try {
			// Block 5 reads the autobiography and attachment section.
			_query.put("block", "5");
			StringBuffer query=queryToQueryString(_query);
			String baseURL=API_PROTOCOL+API_SERVER+GET_RESUME_INFO_URL;
			String content="";
			content=HttpClient.doGet(baseURL+"?"+query);
			AutoAttachment autoAttachment=jsonParserWrapper.fromJson(content, AutoAttachment.class);
			if(autoAttachment==null)autoAttachment=new AutoAttachment();
			result=new Result<AutoAttachment>(0, 0, autoAttachment);
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}
	
	/**
	 * 删除附件
	 * @param _query
	 * @return
	 * @throws E104RemoteException
	 */
	public ActionResult delAttachment(Map<String, String> _query)throws E104RemoteException{
		ActionResult result=new ActionResult();
		result.setSuccess(false);
		try {
			// Deletes through the block 5 write endpoint; which attachment is affected depends on
			// the caller's other keys, which go into the query string.
			_query.put("block", "5");
			if(_query!=null&&_query.size()>0){
				StringBuffer query=new StringBuffer();
				StringBuffer postParams=new StringBuffer();
				Set<String> keySet=_query.keySet();
				for(String key:keySet){
					if(key.equals("device_type")||key.equals("app_version")||key.equals("id_ck")||
							key.equals("device_id")||key.equals("uid")||key.equals("version_no")||
							key.equals("block")){
						postParams.append(key).append("=").append(_query.get(key)).append("&");
					}
					else {
						query.append(key).append("=").append(_query.get(key)).append("&");
					}
				}
				postParams.deleteCharAt(postParams.length()-1);
				query.deleteCharAt(query.length()-1);
				String baseURL=API_PROTOCOL+API_SERVER+SET_RESUME_INFO_URL;
				String content=HttpClient.doPost(baseURL+"?"+query,postParams.toString());
				boolean isSuccess=jsonParserWrapper.isSuccess(content);
				result.setSuccess(isSuccess);
				// The success message is stored whether or not the call succeeded, and no error
				// items are collected.
				String msg=jsonParserWrapper.getSuccessMsg(content);
				result.setMSG(msg);
				result.setSWITCH_STATUS(jsonParserWrapper.getSwitchStatus(content));
				result.setVIOLATION(jsonParserWrapper.getViolation(content));
				
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}
	
	/**
	 * 修改简历主结构自传+附件栏位
	 * @param _query
	 * @return
	 * @throws E104RemoteException
	 */
	public ActionResult saveAutoContent(Map<String,String> _query)throws E104RemoteException{
		ActionResult actionResult=new ActionResult();
		actionResult.setSuccess(false);
		try {
            // Block 5 again, the same endpoint and block as delAttachment; from this side, a save
            // and a delete differ only in the caller's query keys.
            _query.put("block", "5");
            if(_query!=null&&_query.size()>0){
				StringBuffer query=new StringBuffer();
				StringBuffer postParams=new StringBuffer();
				Set<String> keySet=_query.keySet();
				for(String key:keySet){
					if(key.equals("device_type")||key.equals("app_version")||key.equals("id_ck")||
							key.equals("device_id")||key.equals("uid")||key.equals("version_no")||
							key.equals("block")){
						postParams.append(key).append("=").append(_query.get(key)).append("&");
					}
					else {
						query.append(key).append("=").append(_query.get(key)).append("&");
					}
				}
				postParams.deleteCharAt(postParams.length()-1);
				query.deleteCharAt(query.length()-1);
				String baseURL=API_PROTOCOL+API_SERVER+SET_RESUME_INFO_URL;
				String content=HttpClient.doPost(baseURL+"?"+query,postParams.toString());
				boolean isSuccess=jsonParserWrapper.isSuccess(content);
				actionResult.setSuccess(isSuccess);
				if(actionResult.isSuccess()){
					String successMsg=jsonParserWrapper.getSuccessMsg(content);
					actionResult.setMSG(successMsg);
				}else{
					// Failure text is a single autobiography error message, not a list of error
					// items.
					String errorMsg=jsonParserWrapper.getAutoErrorMsg(content);
					actionResult.setMSG(errorMsg);
				}
				actionResult.setSWITCH_STATUS(jsonParserWrapper.getSwitchStatus(content));
				actionResult.setVIOLATION(jsonParserWrapper.getViolation(content));
			}
        } catch (Exception e) {
            throw new E104RemoteException(e);
        }
        return actionResult;
    }
	
	/**
	 * 获取简历主结构推荐人栏位
	 * @param _query
	 * @return
	 * @throws E104RemoteException
	 */
	public Result<RecommenderInfo> getRecommenderInfo(Map<String, String> _query)throws E104RemoteException{
		Result<RecommenderInfo> result=new Result<RecommenderInfo>(0, 0, null);
		try {
			// Block 6 reads the recommender section.
			_query.put("block", "6");
			StringBuffer query=queryToQueryString(_query);
			String baseURL=API_PROTOCOL+API_SERVER+GET_RESUME_INFO_URL;
			String content="";
			content=HttpClient.doGet(baseURL+"?"+query);
			RecommenderInfo recommenderInfo=jsonParserWrapper.fromJson(content, RecommenderInfo.class);
			if(recommenderInfo==null)recommenderInfo=new RecommenderInfo();
			result=new Result<RecommenderInfo>(0, 0, recommenderInfo);
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}
	
	/**
	 * 修改简历主结构推荐人栏位
	 * @param _query
	 * @return
	 * @throws E104RemoteException
	 */
	public ActionResult setRecommenderInfo(Map<String, String> _query)throws E104RemoteException{
		ActionResult actionResult=new ActionResult();
		actionResult.setSuccess(false);
		try {
			// Block 6 writes recommender data; failures add the recommender error items to
			// ERR_RESUME.
			_query.put("block", "6");
			if(_query!=null&&_query.size()>0){
				StringBuffer query=new StringBuffer();
				StringBuffer postParams=new StringBuffer();
				Set<String> keySet=_query.keySet();
				for(String key:keySet){
					if(key.equals("device_type")||key.equals("app_version")||key.equals("id_ck")||
							key.equals("device_id")||key.equals("uid")||key.equals("version_no")||
							key.equals("block")){
						postParams.append(key).append("=").append(_query.get(key)).append("&");
					}
					else {
						query.append(key).append("=").append(_query.get(key)).append("&");
					}
				}
				postParams.deleteCharAt(postParams.length()-1);
				query.deleteCharAt(query.length()-1);
				String baseURL=API_PROTOCOL+API_SERVER+SET_RESUME_INFO_URL;
				String content=HttpClient.doPost(baseURL+"?"+query,postParams.toString());
				boolean isSuccess=jsonParserWrapper.isSuccess(content);
				actionResult.setSuccess(isSuccess);
				if(actionResult.isSuccess()){
					String successMsg=jsonParserWrapper.getSuccessMsg(content);
					actionResult.setMSG(successMsg);
				}else{
					List<ErrorItem> recommender=jsonParserWrapper.getRecommenderError(content);
					actionResult.getERR_RESUME().addAll(recommender);
				}
				actionResult.setSWITCH_STATUS(jsonParserWrapper.getSwitchStatus(content));
				actionResult.setVIOLATION(jsonParserWrapper.getViolation(content));
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return actionResult;
	}
	
	/**
	 * 找到简历快照细节
	 * @param queryMap
	 * @param cookie
	 * @param key
	 * @return
	 * @throws E104RemoteException
     */
	public Result<SnapShotDetail> searchSnapShotDetail(Map<String, String> queryMap, String cookie, String key)throws E104RemoteException{
		Result<SnapShotDetail> result=new Result<SnapShotDetail>(0, 0, null);
		try {
			// With a null or empty map no request is sent, and the result created above, holding
			// null data, is returned.
			if(queryMap!=null&&queryMap.size()>0)
			{
				StringBuffer query = queryToQueryString(queryMap);
				String searchDetailURL=API_PROTOCOL+API_SERVER+FIND_SNAPSHOT_DETAIL_URL;
				// Uses the snapshot endpoint rather than the block endpoints, and no block key is
				// added to the map.
				String jsonObjStr=HttpClient.doGet(searchDetailURL+"?"+query);
				// Status is copied as in getPersionInfo, except the message number.
				String errorMsg=jsonParserWrapper.getMsgString(jsonObjStr);
				boolean isSuccess=jsonParserWrapper.getIsSuccess(jsonObjStr);
				String errID=jsonParserWrapper.getErrID(jsonObjStr);
				//根据jsonObj转化对应的object
				SnapShotDetail resumeDetail=jsonParserWrapper.fromJson(jsonObjStr, SnapShotDetail.class);
				if(resumeDetail==null)resumeDetail=new SnapShotDetail();
				result=new Result<SnapShotDetail>(0, 0, resumeDetail);
				result.setErrorMsg(errorMsg);
				result.setSuccess(isSuccess);
				result.setErrID(errID);
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}
		return result;
	}

	/**
	 * 新增簡歷
	 * @param queryMap
	 * @return
     */
	public ActionResult addResume(Map<String, String> queryMap) throws E104RemoteException
	{
		ActionResult result=new ActionResult();
		result.setSuccess(false);
		try {
			// A null or empty map returns the initial failed result without sending a request.
			if(queryMap!=null&&queryMap.size()>0){
				StringBuffer query=new StringBuffer();
				StringBuffer postParams=new StringBuffer();
				Set<String> keySet = queryMap.keySet();
				for(String key:keySet){
					// The body group here is only these five keys: version_no, if supplied, goes
					// into the query, and no block key is added. The query still needs at least
					// one other key, or deleteCharAt(-1) throws.
					if(key.equals("device_type")||key.equals("app_version")||key.equals("id_ck")||
							key.equals("device_id")||key.equals("uid")){
						postParams.append(key).append("=").append(queryMap.get(key)).append("&");
					}
					else {
						query.append(key).append("=").append(queryMap.get(key)).append("&");
					}
				}
				postParams.deleteCharAt(postParams.length()-1);
				query.deleteCharAt(query.length()-1);
				String baseURL=API_PROTOCOL+API_SERVER+ADD_RESUME_URL;
				String content=HttpClient.doPost(baseURL+"?"+query,postParams.toString());
				boolean isSuccess=jsonParserWrapper.isSuccess(content);
				result.setSuccess(isSuccess);
                // Success also reads a version number from the reply; failure fills the error
                // number, message and detail instead.
                if (result.isSuccess())
                {
                    result.setMSG(jsonParserWrapper.getSuccessMsg(content));
					result.setVERSIONNO(jsonParserWrapper.getVersionNo(content));
                }
                else
                {
					//不成功的訊息
					result.setERR_NO(jsonParserWrapper.getMsgNo(content));
					result.setMSG(jsonParserWrapper.getMsgString(content));
					result.setERR_DETAIL(jsonParserWrapper.getMsgDetail(content));
                }
				// Switch status and violation are read in both outcomes.
				result.setSWITCH_STATUS(jsonParserWrapper.getSwitchStatus(content));
				result.setVIOLATION(jsonParserWrapper.getViolation(content));

			}
        } catch (Exception e) {
            throw new E104RemoteException(e);
        }
        return result;
    }



    /**
     * 刪除簡歷
     * @param queryMap
     * @return
     */
    public ActionResult delResume(Map<String, String> queryMap) throws E104RemoteException
    {
        ActionResult result=new ActionResult();
        result.setSuccess(false);
        try {
            // A null or empty map returns the initial failed result without a request; otherwise
            // the keys are split exactly as in addResume and sent to the delete endpoint.
            if(queryMap!=null&&queryMap.size()>0){
                StringBuffer query=new StringBuffer();
                StringBuffer postParams=new StringBuffer();
                Set<String> keySet = queryMap.keySet();
                for(String key:keySet){
                    if(key.equals("device_type")||key.equals("app_version")||key.equals("id_ck")||
                            key.equals("device_id")||key.equals("uid")){
                        postParams.append(key).append("=").append(queryMap.get(key)).append("&");
                    }
                    else {
                        query.append(key).append("=").append(queryMap.get(key)).append("&");
                    }
                }
                postParams.deleteCharAt(postParams.length()-1);
                query.deleteCharAt(query.length()-1);
                String baseURL=API_PROTOCOL+API_SERVER+RESUME_DEL_URL;
                String content=HttpClient.doPost(baseURL+"?"+query,postParams.toString());
                boolean isSuccess=jsonParserWrapper.isSuccess(content);
                result.setSuccess(isSuccess);
                // Unlike addResume, this reads no version number, switch status or violation.
                if (result.isSuccess())
                {
                    result.setMSG(jsonParserWrapper.getSuccessMsg(content));
                }
                else
                {
                    //不成功的訊息
                    result.setERR_NO(jsonParserWrapper.getMsgNo(content));
                    result.setMSG(jsonParserWrapper.getMsgString(content));
                    result.setERR_DETAIL(jsonParserWrapper.getMsgDetail(content));
                }
            }
        } catch (Exception e) {
            throw new E104RemoteException(e);
        }
        return result;
    }
}
