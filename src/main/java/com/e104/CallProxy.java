/*
 * Client for the call-record endpoints, reached through one shared instance. The master and detail
 * methods send a GET built from the inherited protocol and server constants plus the query map,
 * parse the JSON with fromJson, then read a message number and text from the same raw response
 * into the Result's error fields. The delete method skips parsing and fills only those error
 * fields. Every method returns a default Result without a request when the query is null or empty,
 * and wraps any failure in E104RemoteException.
 */
package com.e104;

import com.e104.entity.call.CallRecordDetailList;
import com.e104.entity.call.CallRecordMasterList;
import com.e104.exception.E104RemoteException;
import com.e104.http.HttpClient;
import com.e104.parser.JsonParserWrapper;

import java.util.Map;

public class CallProxy extends BaseProxy {

	public static final String GET_CALL_RECORD_MASTER_LIST_URL = "/api/1.0/phonecall/callRecordMasterList.php";
	public static final String GET_CALL_RECORD_DETAIL_LIST_URL = "/api/1.0/phonecall/callRecordDetailList.php";
	public static final String CALL_RECORD_DELETE_URL = "/api/1.0/phonecall/callRecordDelete.php";
	public static final String SEND_IC_INFO = "/api/1.0/phonecall/sendIcInfo.php";

	/**
	 * Eager singleton; with the private constructor, getInstance is the only way to reach it.
	 */
	private static CallProxy mCallProxy = new CallProxy();

	private JsonParserWrapper jsonParserWrapper;

	private CallProxy() {
		jsonParserWrapper = new JsonParserWrapper();
	}

	public static CallProxy getInstance() {
		return mCallProxy;
	}

	/**
	 * 取得會錄清單(取master)
	 */

	public Result<CallRecordMasterList> getCallRecordMasterList(Map<String, String> query)
			throws E104RemoteException {
		// Returned as is for a null or empty query, holding an empty list rather than null.
		Result<CallRecordMasterList> result = new Result<CallRecordMasterList>(0, 0,
				new CallRecordMasterList());

		if (query == null || query.size() <= 0)
			return result;

		try {

			String _url = API_PROTOCOL + API_SERVER + GET_CALL_RECORD_MASTER_LIST_URL;
			StringBuffer queryStr;

			if (query != null && query.size() > 0) {
				queryStr = queryToQueryString(query);

				String jsonString = HttpClient.doGet(_url + "?" + queryStr);
				// Uses fromJson, whereas AdProxy parses with fromAdJson.
				CallRecordMasterList mCallRecordMasterList = jsonParserWrapper.fromJson(jsonString,
						CallRecordMasterList.class);

				if (mCallRecordMasterList == null)
					mCallRecordMasterList = new CallRecordMasterList();

				result = new Result<CallRecordMasterList>(0, 0, mCallRecordMasterList);

				// Read from the raw response rather than from the parsed list, so the fields are
				// filled even when parsing gave null and the empty list was substituted.
				String errorNo = jsonParserWrapper.getMsgNo(jsonString);
				String errorMsg = jsonParserWrapper.getMsgString(jsonString);

				// Set only after result has been replaced with the parsed one, so the error fields
				// land on the object that is returned.
				result.setErrorNo(errorNo);
				result.setErrorMsg(errorMsg);
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}

		return result;

	}

	/**
	 * 取得會錄清單(取detail)
	 */

	public Result<CallRecordDetailList> getCallRecordDetailList(Map<String, String> query)
			throws E104RemoteException {
		Result<CallRecordDetailList> result = new Result<CallRecordDetailList>(0, 0,
				new CallRecordDetailList());

		if (query == null || query.size() <= 0)
			return result;

		try {

			String _url = API_PROTOCOL + API_SERVER + GET_CALL_RECORD_DETAIL_LIST_URL;
			StringBuffer queryStr;

			if (query != null && query.size() > 0) {
				queryStr = queryToQueryString(query);

				String jsonString = HttpClient.doGet(_url + "?" + queryStr);
				// Same sequence as the master list: parse, fall back to an empty list on null,
				// then copy the message number and text.
				CallRecordDetailList mCallRecordDetailList = jsonParserWrapper.fromJson(jsonString,
						CallRecordDetailList.class);

				if (mCallRecordDetailList == null)
					mCallRecordDetailList = new CallRecordDetailList();

				result = new Result<CallRecordDetailList>(0, 0, mCallRecordDetailList);

				String errorNo = jsonParserWrapper.getMsgNo(jsonString);
				String errorMsg = jsonParserWrapper.getMsgString(jsonString);

				result.setErrorNo(errorNo);
				result.setErrorMsg(errorMsg);
			}
		} catch (Exception e) {
			throw new E104RemoteException(e);
		}

		return result;

	}

	/**
	 * 刪除會錄，只回傳錯誤碼與訊息
	 */

	public Result<String> doCallRecordDelete(Map<String, String> query) throws E104RemoteException {
		// The payload stays an empty string; callers read only the error number and message.
		Result<String> result = new Result<String>(0, 0, new String());

		if (query == null || query.size() <= 0)
			return result;

		try {
			String _url = API_PROTOCOL + API_SERVER + CALL_RECORD_DELETE_URL;
			StringBuffer queryStr;

			if (query != null && query.size() > 0) {
				queryStr = queryToQueryString(query);
				String jsonString = HttpClient.doGet(_url + "?" + queryStr);

				// With no body to parse, the message number and text are the whole outcome of the
				// delete.
				String errorNo = jsonParserWrapper.getMsgNo(jsonString);
				String errorMsg = jsonParserWrapper.getMsgString(jsonString);

				result.setErrorNo(errorNo);
				result.setErrorMsg(errorMsg);

			}
		} catch (Exception e) {
			// Failures of the request or of reading the message fields are wrapped like in the
			// list methods.
			throw new E104RemoteException(e);
		}

		return result;
	}

}
