/*
 * Declares the data operations for jobs. These cover search, detail, analysis, applying and
 * cancelling, similar and recommended jobs, keyword suggestions and company filters. Each returns
 * an RxJava Observable, so results arrive asynchronously and work depends on how the
 * implementation and subscriber run it. Nested enums map search ordering, sort direction and
 * search source to the codes that searches use.
 */
package com.m104.presentation.domain.function.job.repository;

import com.m104.presentation.domain.constant.RecommendHighReplyType;
import com.m104.presentation.domain.function.job.interactor.model.CancelApplyJobResult;
import com.m104.presentation.domain.function.job.interactor.model.GetApplyFormResult;
import com.m104.presentation.domain.function.job.interactor.model.GetJobAnalysisResult;
import com.m104.presentation.domain.function.job.interactor.model.GetJobDetailResult;
import com.m104.presentation.domain.function.job.interactor.model.GetJobListResult;
import com.m104.presentation.domain.function.job.interactor.model.GetKeywordSuggestionResult;
import com.m104.presentation.domain.function.job.interactor.model.GetKeywordTypeResult;
import com.m104.presentation.domain.function.job.interactor.model.GetRecommendHighReplyResult;
import com.m104.presentation.domain.function.job.interactor.model.GetRecommendedJobResult;
import com.m104.presentation.domain.function.job.interactor.model.GetResumeAnalysisReportResult;
import com.m104.presentation.domain.function.job.interactor.model.JobFromUiSourcePage;
import com.m104.presentation.domain.function.job.interactor.model.PerformJobSearchResult;
import com.m104.presentation.domain.function.job.interactor.model.RecommendJobABTestType;
import com.m104.presentation.domain.function.job.interactor.model.SubmitApplyFormResult;
import com.m104.presentation.domain.function.job.interactor.model.SuggestionType;
import com.m104.presentation.domain.model.ApplyQuestionModel;
import com.m104.presentation.domain.model.AvailableResume;
import com.m104.presentation.domain.model.CoverLetterModel;
import com.m104.presentation.domain.model.Pref;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface JobInfoRepository {

    /**
     * Order codes are not contiguous (1, 2, 3, 4, 7, 13), so they cannot be derived from
     * ordinal().
     */
    enum JobSearchOrderBy {
        RELEVANCE(1),
        MOST_RECENT(2),
        EXP(3),
        EDU(4),
        NUMBER_OF_APPILED(7),
        SALARY(13);

        private final int order;
        /**
         * Enum constants are single shared instances, so setSort changes the direction for every
         * holder of that constant. It stays in effect until set again and starts as Descending.
         */
        private JobSearchAsc sort = JobSearchAsc.Descending;

        JobSearchOrderBy(int order) {
            this.order = order;
        }

        public int order() {
            return order;
        }

        /**
         * Linear scan over values() with RELEVANCE as fallback. For example, findOrder(7) returns
         * NUMBER_OF_APPILED, while findOrder(5) matches nothing and returns RELEVANCE. Only the
         * order code is matched, and the constant's current sort is left as is.
         */
        public static JobSearchOrderBy findOrder(int orderId) {
            JobSearchOrderBy tmp = RELEVANCE;
            for (JobSearchOrderBy orderBy : values()) {
                if (orderBy != null && orderBy.order == orderId) {
                    tmp = orderBy;
                    break;
                }
            }
            return tmp;
        }

        public JobSearchAsc getSort() {
            return sort;
        }

        /**
         * Returns this so ordering and direction can be chained, as in
         * SALARY.setSort(JobSearchAsc.Ascending).
         */
        public JobSearchOrderBy setSort(JobSearchAsc sort) {
            this.sort = sort;
            return this;
        }
    }

    enum JobSearchAsc {
        Descending(0),
        Ascending(1);

        private final int sort;

        JobSearchAsc(int sort) {
            this.sort = sort;
        }

        public int sort() {
            return this.sort;
        }

        /**
         * Unknown ids fall back to Descending. findSort(1) gives Ascending, while findSort(2)
         * gives Descending.
         */
        public static JobSearchAsc findSort(int sortId) {
            JobSearchAsc tmp = Descending;
            for (JobSearchAsc sort : values()) {
                if (sort != null && sort.sort == sortId) {
                    tmp = sort;
                    break;
                }
            }
            return tmp;
        }

    }

    /**
     * Each constant carries a fixed string read through source(). getJobSearchResult takes its
     * source as a plain String, so any text can be passed there.
     */
    enum SearchSource {
        AD("m_search_ad"),
        SEARCH_JOB("m_search_n"),
        SEARCH_CUST("m_search_cust_n"),
        HISTORY("m_history_n"),
        HISTORY_CUST("m_history_cust_n");

        private final String source;

        SearchSource(String source) {
            this.source = source;
        }

        public String source() {
            return source;
        }
    }

    /**
     * Org-filter calls take the user and an org number, except removeAllOrgFilter, which needs
     * only the user. Each reports through a SimpleResult.
     */
    Observable<SimpleResult> addOrgFilter(final User user, String orgNo);

    Observable<SimpleResult> addOrgFilterTraceLog(final User user, String orgNo, String pageName, String fromType);

    Observable<SimpleResult> removeOrgFilter(final User user, String orgNo);

    Observable<SimpleResult> removeAllOrgFilter(final User user);

    /**
     * orderBy carries both the ordering and, through getSort, the direction at the moment of the
     * call. Paging is given as pageNumber and pageSize, and conditions holds extra filters as
     * string pairs.
     */
    Observable<PerformJobSearchResult> getJobSearchResult(
            User user,
            String keyword,
            Map<String, String> conditions,
            JobSearchOrderBy orderBy,
            int pageNumber,
            int pageSize,
            String source);

    Observable<GetJobDetailResult> getJobDetail(
            User user,
            String jobKey,
            String recommendJobId,
            JobFromUiSourcePage fromUiSourcePage);

    Observable<GetResumeAnalysisReportResult> getResumeAnalysisReport(
            User user,
            String jobNo,
            String resumeNo);

    Observable<GetJobAnalysisResult> getJobAnalysis(User user, String jobNo, String resumeNo);

    Observable<GetApplyFormResult> getApplyForm(User user, String jobNo);

    Observable<CancelApplyJobResult> cancelApplyJob(User user, String jobNo);

    /**
     * Sends the chosen resume, cover letter and answered questions together with the
     * privacy-agreement flag. The form contents usually come from getApplyForm for the same jobNo.
     */
    Observable<SubmitApplyFormResult> submitApplyForm(
            User user,
            String jobNo,
            String receiver,
            String receiverEmail,
            AvailableResume selectedResume,
            CoverLetterModel resumeDescriptionModel,
            List<ApplyQuestionModel> questionList,
            boolean isAgreePrivacyTC);

    Observable<GetJobListResult> getSimilarJob(User user, String jobNo, JobFromUiSourcePage fromUiSourcePage);

    Observable<GetJobListResult> getRecommendedForSavedJob(
            Pref pref,
            User user,
            int pageNumber,
            int pageSize);

    Observable<GetKeywordTypeResult> getKeywordType(final User user, String keyword);

    Observable<GetKeywordSuggestionResult> getKeywordSuggestion(final User user, String keyword, SuggestionType type);

    /**
     * excludedCompanyList and paging are passed through with each page request.
     * GetRecommendHighReplyResult.merge can then join the pages.
     */
    Observable<GetRecommendHighReplyResult> getRecommendHighReply(
            Pref pref,
            User user,
            String jobNo,
            List<String> excludedCompanyList,
            RecommendHighReplyType referType,
            int pageNumber,
            int pageSize);

    /**
     * Takes paging both as offset and as pageNumber/pageSize. cachedBackEndTrackingId is passed
     * straight through as a String.
     */
    Observable<GetRecommendedJobResult> getRecommendedJob(
            Pref pref,
            User user,
            int auto,
            int recommendByStep,
            int option,
            int offset,
            int pageNumber,
            int pageSize,
            List<String> excludedCompanyList,
            RecommendJobABTestType abTestType,
            String cachedBackEndTrackingId);

}
