/*
 * Declares the data-layer contract for utility operations: building web URLs for reports,
 * feedback, careers, static pages, external domains, resume snapshots and login-wrapped targets;
 * logging and usage tracking; sending a resume to ibon printing; fetching personal messages; and
 * fetching raw URL responses. Every method returns an RxJava Observable, so callers subscribe to
 * receive the result rather than getting a value back directly. Most calls take the User whose
 * data the request is built for.
 */
package com.m104.presentation.domain.function.util.repository;

import com.m104.presentation.domain.function.util.interactor.model.PersonalMessagesResult;
import com.m104.presentation.domain.function.util.interactor.model.SendResumeToIbonPrintResult;
import com.m104.presentation.model.DomainType;
import com.m104.presentation.model.HtmlDataResult;
import com.m104.presentation.model.ReportPageType;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.StaticUrlType;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface UtilRepository {

	/**
	 * The id and via strings are passed through with the ReportPageType that selects which report
	 * page is built.
	 */
	Observable<HtmlDataResult> getReportUrl(User user, ReportPageType type, String id, String via);

	Observable<HtmlDataResult> getFeedbackUrl(User user, Map<String, String> extraParams);

	Observable<HtmlDataResult> getCareertUrl(User user, Map<String, String> extraParams);

	Observable<HtmlDataResult> getRedirectStaticUrl(User user, StaticUrlType type, Map<String, String> extraParams);

	/**
	 * This is the only URL builder without a User, so it cannot attach user data and depends only
	 * on the domain, path and extra parameters.
	 */
	Observable<HtmlDataResult> getExternalDomainUrl(DomainType domainType, String urlPath, Map<String, String> extraParams);

	Observable<HtmlDataResult> getSnapShotResumeUrl(User user, String resumeId, Map<String, String> extraParams);

	Observable<HtmlDataResult> getUrlWithLoginData(User user, String targetUrl);

	Observable<String> getUrlForRoleSwitch();

	/**
	 * The IbonUrlType argument chooses which of the two pages, Help or Instruction, the returned
	 * plain-String URL refers to.
	 */
	Observable<String> getUrlForIbonPrinting(IbonUrlType type);

	Observable<SimpleResult> logToSlack(String message);

	Observable<SimpleResult> trackDailyActive(final User user);

	/**
	 * Search context such as salary, result count, page number and ad id is passed as int
	 * primitives, so none of these can be null.
	 */
	Observable<SimpleResult> trackClickCompanyJob(final User user, String keyword, String jobTitle, String jobAddress, int salary, int resultNumber, int pageNum, int adId);

	Observable<SendResumeToIbonPrintResult> sendResumeToIbonPrint(final User user, final String resumeId);

	Observable<SimpleResult> trackNabiJobAnalyze(final User user, String jobNo);

	Observable<SimpleResult> trackSimilarJob(final User user, List<String> jobNoList);

	Observable<SimpleResult> trackSimilarCompany(final User user, List<String> companyNoList);

	Observable<PersonalMessagesResult> getPersonalMessageList(User user);

	Observable<String> getUrlWithUserData(User user, String targetUrl);

	Observable<String> getUrlResponseInString(final String targetUrl);

	/**
	 * It takes a whole list of URLs but yields a single Observable of String.
	 */
	Observable<String> knockUrls(final List<String> urls);

	/**
	 * The closed set of page kinds that getUrlForIbonPrinting accepts.
	 */
	enum IbonUrlType {
		Help,
		Instruction
	}
}
