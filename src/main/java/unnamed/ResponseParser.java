/*
 * Turns the response behind a tag's request into a typed result by calling ResponseParser2 with
 * the url argument. parseResponse picks one static method by exact tag match and returns null for
 * any other tag. List methods read a count and a page total, parse the items, replace a null list
 * with an empty one, and wrap all three in a model. Single-object methods replace a null object
 * with a new one and wrap it in a Result whose counts are both 0. Message methods return the
 * message through StringUtils.emptyIfNull. T is unchecked, so a caller that assigns the result to
 * the wrong type gets a ClassCastException at that assignment.
 */
package unnamed;

import com.e104.ActionResult;
import com.e104.Result;
import com.e104.entity.ad.VideoAd;
import com.e104.entity.call.CallRecordMasterList;
import com.e104.entity.company.BrowsedCompany;
import com.e104.entity.company.NewCompanyNoticeList;
import com.e104.entity.company.SuggestionCompanyWrapper;
import com.e104.entity.job.BriefCompanyModel;
import com.e104.entity.job.BriefcompanyWrapperModel;
import com.e104.entity.job.SavedJob;
import com.e104.entity.job.SubscribedJob;
import com.e104.entity.suggestion.SuggestionWrapper;
import com.m104.notice.NoticeCompanyListWrapper;
import com.m104.save.models.SavedJobListWrapperModel;
import com.m104.save.models.SubscribedJobWrapperModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ResponseParser {

	/**
	 * Four of ApiUrlBuilder's tags have no branch here and so yield null: TAG_UNSAVE_COMPANY_URL,
	 * TAG_SUBSCRIBE_COMPANY_URL, TAG_UNSUBSCRIBE_COMPANY_URL and TAG_UNSAVE_JOB_URL. Result types
	 * include BriefcompanyWrapperModel for saved companies, String for save results and Boolean
	 * for TAG_RRMOVE_BROWSED_LIST_URL.
	 */
	public static <T> T parseResponse(final String tag, final String url, final ResponseParser2 parser) {
		if ("TAG_FETCH_COMPANY_SAVED_LIST_URL".equals(tag)) {
			return parseBriefCompanyList(url, parser);
		} else if ("TAG_FETCH_JOB_SAVED_LIST_URL".equals(tag)) {
			return parseSavedJobList(url, parser);
		} else if ("TAG_FETCH_JOB_SUBSCRIBED_LIST_URL".equals(tag)) {
			return parseSubscribedJobList(url, parser);
		} else if ("TAG_SAVE_COMPANY_URL".equals(tag)) {
			return parseSaveCompanyResult(url, parser);
		} else if ("TAG_SAVE_JOB_URL".equals(tag)) {
			return parseSaveJobResult(url, parser);
		} else if ("TAG_FETCH_NEW_NOTICED_LIST_URL".equals(tag)) {
			return parseNewNoticeList(url, parser);
		} else if ("TAG_GET_VIDEO_AD_URL".equals(tag)) {
			return parseVideoAd(url, parser);
		} else if ("TAG_DELETE_NOTICED_LIST_URL".equals(tag)) {
			return parseActionResult(url, parser);
		} else if ("TAG_FETCH_BROWSED_LIST_URL".equals(tag)) {
			return parseBrowsedCompanyList(url, parser);
		} else if ("TAG_RRMOVE_BROWSED_LIST_URL".equals(tag)) {
			return parseBooleanResult(url, parser);
		} else if ("TAG_GET_CALL_RECORD_MASTER_LIST_URL".equals(tag)) {
			return parseCallRecordList(url, parser);
		} else if ("TAG_GET_DO_CALL_RECORD_DELETE_URL".equals(tag)) {
			return parseCallRecordDeleteResult(url, parser);
		} else if ("TAG_FETCH_COMPANY_LIST_SUGGESTION_URL".equals(tag)) {
			return parseSuggestionCompanyList(url, parser);
		} else if ("TAG_KEYWORD_SUGGEST_URL".equals(tag)) {
			return parseSuggestionList(url, parser);
		}
		return null;
	}


	@SuppressWarnings("unchecked")
	public static <T> T parseBriefCompanyList(final String url, final ResponseParser2 parser) {
		// The url goes to the parser three times: for the record count, for the total page, and
		// then for the item list.
		int recordCount = parser.getRecordCount(url);
		int totalPage = parser.getTotalPage(url);
		List<BriefCompanyModel> items = (List<BriefCompanyModel>) parser.parseList(url, (Type) BriefCompanyModel.class);
		if (items == null) {
			items = new ArrayList<BriefCompanyModel>();
		}
		return (T) new BriefcompanyWrapperModel((List) items, recordCount, totalPage);
	}

	@SuppressWarnings("unchecked")
	public static <T> T parseSavedJobList(String url, ResponseParser2 parser) {
		int recordCount = parser.getRecordCount(url);
		int totalPage = parser.getTotalPage(url);

		List<SavedJob> savedJobList = (List<SavedJob>) parser.parseList(url, (Type) SavedJob.class);
		if (savedJobList == null) {
			savedJobList = new ArrayList<SavedJob>();
		}
		return (T) new SavedJobListWrapperModel((List) savedJobList, recordCount, totalPage);
	}

	@SuppressWarnings("unchecked")
	public static <T> T parseSubscribedJobList(String url, ResponseParser2 parser) {
		int recordCount = parser.getRecordCount(url);
		int totalPage = parser.getTotalPage(url);
		List<SubscribedJob> subscribedJobList = (List<SubscribedJob>) parser.parseList(url, (Type) SubscribedJob.class);
		if (subscribedJobList == null) {
			subscribedJobList = new ArrayList<SubscribedJob>();
		}
		return (T) new SubscribedJobWrapperModel((List) subscribedJobList, recordCount, totalPage);
	}

	@SuppressWarnings("unchecked")
	public static <T> T parseSaveCompanyResult(String url, ResponseParser2 parser) {
		return (T) StringUtils.emptyIfNull(parser.getMsg(url));
	}

	@SuppressWarnings("unchecked")
	public static <T> T parseSaveJobResult(String url, ResponseParser2 parser) {
		return (T) StringUtils.emptyIfNull(parser.getMsg(url));
	}

	@SuppressWarnings("unchecked")
	public static <T> T parseNewNoticeList(String url, ResponseParser2 parser) {
		// This list reads getTotalCount and getTotalPageCount rather than the record count and
		// total page.
		int totalCount = parser.getTotalCount(url);
		int totalPageCount = parser.getTotalPageCount(url);
		List<NewCompanyNoticeList> items = (List<NewCompanyNoticeList>) parser.parseList(url, (Type) NewCompanyNoticeList.class);
		if (items == null) {
			items = new ArrayList<NewCompanyNoticeList>();
		}
		return (T) new NoticeCompanyListWrapper(items, totalCount, totalPageCount);
	}

	@SuppressWarnings("unchecked")
	public static <T> T parseVideoAd(String url, ResponseParser2 parser) {
		VideoAd entity = parser.parseAdResponse(url, VideoAd.class);
		if (entity == null) {
			entity = new VideoAd();
		}
		// The zeros fill the two count slots that parseBrowsedCompanyList fills with the record
		// count and total page.
		return (T) new Result<VideoAd>(0, 0, entity);
	}

	@SuppressWarnings("unchecked")
	public static <T> T parseActionResult(String url, ResponseParser2 parser) {
		// Unlike parseSaveCompanyResult, this stores the message as getMsg returns it, without the
		// emptyIfNull step.
		ActionResult result = new ActionResult();
		result.setSuccess(parser.isSuccess(url));
		result.setMSG(parser.getMsg(url));
		return (T) result;
	}

	@SuppressWarnings("unchecked")
	public static <T> T parseBrowsedCompanyList(String url, ResponseParser2 parser) {
		int recordCount = parser.getRecordCount(url);
		int totalPage = parser.getTotalPage(url);
		List<BrowsedCompany> browsedCompanies = (List<BrowsedCompany>) parser.parseList(url, (Type) BrowsedCompany.class);
		if (browsedCompanies == null) {
			browsedCompanies = new ArrayList<BrowsedCompany>();
		}
		// The list goes into a generic Result, which carries the record count and total page in
		// its first two slots.
		return (T) new Result<List<BrowsedCompany>>(recordCount, totalPage, browsedCompanies);
	}

	@SuppressWarnings("unchecked")
	public static <T> T parseBooleanResult(String url, ResponseParser2 parser) {
		// The result is returned boxed as a Boolean holding isSuccess for the url.
		Boolean result = false;
		result = parser.isSuccess(url);
		return (T) result;
	}

	@SuppressWarnings("unchecked")
	public static <T> T parseCallRecordList(String url, ResponseParser2 parser) {
		// This reads through parseResponse, whereas parseSuggestionList uses fromJson and
		// parseVideoAd uses parseAdResponse.
		CallRecordMasterList result = parser.parseResponse(url, CallRecordMasterList.class);
		if (result == null) {
			result = new CallRecordMasterList();
		}
		return (T) new Result<CallRecordMasterList>(0, 0, result);
	}

	@SuppressWarnings("unchecked")
	public static <T> T parseCallRecordDeleteResult(String url, ResponseParser2 parser) {
		// Message handling matches the save methods: getMsg is passed through
		// StringUtils.emptyIfNull.
		return (T) StringUtils.emptyIfNull(parser.getMsg(url));
	}

	@SuppressWarnings("unchecked")
	public static <T> T parseSuggestionCompanyList(String url, ResponseParser2 parser) {
		SuggestionCompanyWrapper result = parser.parseResponse(url, SuggestionCompanyWrapper.class);
		if (result == null) {
			result = new SuggestionCompanyWrapper();
		}
		return (T) new Result<SuggestionCompanyWrapper>(0, 0, result);
	}

	public static <T> T parseSuggestionList(String url, ResponseParser2 parser) {
		SuggestionWrapper result = parser.fromJson(url, SuggestionWrapper.class);
		// A null parse becomes a new SuggestionWrapper, so the Result always holds a value.
		if (result == null) {
			result = new SuggestionWrapper();
		}
		return (T) new Result<SuggestionWrapper>(0, 0, result);
	}

}
