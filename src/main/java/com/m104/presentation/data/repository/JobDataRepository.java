/*
 * Implements job search, recommendations, company job lists, company block filters and the apply
 * and apply-history flows as one repository. It turns domain arguments into request forms, sends
 * them through four API clients, and maps each response into a domain result with
 * JobEntityDataMapper or ApplyHistoryDataMapper. Every method follows the same path: read the
 * current base URL from EnvDataStoreFactory, build a ClientBaseMethod from the context, URL and
 * user, fill a form, call the client, and map the emitted entity. Methods that need a signed-in
 * user return Observable.error instead of throwing, so callers see that failure in onError. When
 * no user is signed in, company filter changes stay in SharedPreferenceHelper instead of going
 * over the network, and searches send the ExcludeCustNo filter only in that state.
 */
package com.m104.presentation.data.repository;

import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.m104.cac.m104v2api.api.apply.datastore.ApplyApi;
import com.m104.cac.m104v2api.api.apply.form.ApplyJobSendForm;
import com.m104.cac.m104v2api.api.apply.form.ApplyQuestionAnswerForm;
import com.m104.cac.m104v2api.api.filter.datastore.FilterApi;
import com.m104.cac.m104v2api.api.job.datastore.JobApi;
import com.m104.cac.m104v2api.api.job.form.CompanyJobForm;
import com.m104.cac.m104v2api.api.job.form.SearchForm;
import com.m104.cac.m104v2api.api.recommend.datastore.RecommendApi;
import com.m104.cac.m104v2api.api.recommend.form.PreferenceForm;
import com.m104.cac.m104v2api.api.recommend.form.RecommendPageForm;
import com.m104.cac.m104v2api.api.recommend.form.RecommendSavedJobForm;
import com.m104.cac.m104v2api.api.recommend.form.RecommendSearchForm;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.presentation.R;
import com.m104.presentation.data.mapper.ApplyHistoryDataMapper;
import com.m104.presentation.data.mapper.JobEntityDataMapper;
import com.m104.presentation.data.net.Api;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.domain.constant.RecommendHighReplyType;
import com.m104.presentation.domain.function.apply_history.interactor.model.GetApplyHistoryDetailResult;
import com.m104.presentation.domain.function.apply_history.interactor.model.GetApplyHistoryListResult;
import com.m104.presentation.domain.function.apply_history.repository.ApplyHistoryRepository;
import com.m104.presentation.domain.function.job.interactor.model.CancelApplyJobResult;
import com.m104.presentation.domain.function.job.interactor.model.GetApplyFormResult;
import com.m104.presentation.domain.function.job.interactor.model.GetCanApplyResult;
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
import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.domain.function.org_job.interactor.model.GetCompanyJobsListResult;
import com.m104.presentation.domain.function.org_job.interactor.model.GetCompanyJobsRecommendSortSettingResult;
import com.m104.presentation.domain.function.org_job.repository.CompanyJobsRepository;
import com.m104.presentation.domain.model.ApplyQuestionModel;
import com.m104.presentation.domain.model.AvailableResume;
import com.m104.presentation.domain.model.CoverLetterModel;
import com.m104.presentation.domain.model.Pref;
import com.m104.presentation.extension.StringExtensionKt;
import com.m104.presentation.feature.company_jobs.model.CompanyJobsFilterOption;
import com.m104.presentation.model.FilterType;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;
import com.m104.presentation.util.helpers.SharedPreferenceHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope means one instance, one Random and one set of API clients are shared by every
 * caller. No field changes after construction, so calls share no state except the random
 * generator.
 */
@Singleton
public class JobDataRepository implements ApplyHistoryRepository, JobInfoRepository, CompanyJobsRepository {

    /**
     * The four API clients are created in the constructor, not injected, so every request from
     * this repository goes through these instances.
     */
    private final ApplyApi mApplyApi;
    private final Context mContext;
    private final EnvDataStoreFactory mEnvDataStoreFactory;
    private final JobApi mJobApi;
    private final RecommendApi mRecommendApi;
    private final FilterApi mFilterApi;
    /**
     * Used only to pick the hotJobOffset for each search.
     */
    private final Random mRandom;

    /**
     * Mappers turn raw API entities into domain results; some mapping calls also receive the
     * ClientBaseMethod used for the request.
     */
    private final JobEntityDataMapper jobEntityDataMapper;
    private final ApplyHistoryDataMapper applyHistoryDataMapper;
    /**
     * Supplies the viewed-job list attached to the recommendation requests.
     */
    private final BrowseHistoryDataRepository browseHistoryDataRepository;

    /**
     * Caps how many comma-separated location codes a search sends; extra codes are dropped, not
     * rejected.
     */
    private static final int SEARCH_JOB_LOCATION_LIMIT_COUNT = 10;
    /**
     * The same cap for job category codes in a search, set at five.
     */
    private static final int SEARCH_JOB_CAT_LIMIT_COUNT = 5;

    /**
     * Only the context, the environment factory, the mappers and the browse history are injected;
     * the API clients and the Random are built here.
     */
    @Inject
    JobDataRepository(Context context,
                      EnvDataStoreFactory envDataStoreFactory,
                      JobEntityDataMapper jobEntityDataMapper,
                      ApplyHistoryDataMapper applyHistoryDataHistoryDataMapper,
                      BrowseHistoryDataRepository browseHistoryDataRepository) {
        mContext = context;
        mEnvDataStoreFactory = envDataStoreFactory;
        this.jobEntityDataMapper = jobEntityDataMapper;
        this.applyHistoryDataMapper = applyHistoryDataHistoryDataMapper;
        this.browseHistoryDataRepository = browseHistoryDataRepository;
        mRandom = new Random();

        // Clients are constructed with no arguments; the base URL and the credentials reach them
        // on each call through ClientBaseMethod.
        mApplyApi = new ApplyApi();
        mJobApi = new JobApi();
        mRecommendApi = new RecommendApi();
        mFilterApi = new FilterApi();
    }

    /**
     * Builds a SearchForm from the keyword, ordering, page, source and filter map, then calls
     * JobApi.search and maps the result with transformJobSearch. The filter map must not be null,
     * since every branch calls containsKey on it. Keys that are absent leave the form field at its
     * default, while most keys that are present are copied as raw strings.
     */
    @Override
    public Observable<PerformJobSearchResult> getJobSearchResult(User accessToken,
                                                                 String keyword,
                                                                 Map<String, String> filter,
                                                                 JobSearchOrderBy orderBy,
                                                                 int page,
                                                                 int pageSize,
                                                                 String source) {
        // The base URL is read on every call, so a change of environment takes effect on the next
        // request without rebuilding the repository.
        final String baseUrl = mEnvDataStoreFactory.getApiUrl();

        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, baseUrl, accessToken);
        SearchForm form = new SearchForm();
        // A null or empty keyword leaves kws unset instead of sending an empty string.
        if (!TextUtils.isEmpty(keyword)) {
            form.setKws(keyword);
        }

        form.setPage(page);

        // With no orderBy, order and asc keep the form's defaults.
        if (orderBy != null) {
            form.setOrder(orderBy.order());
            form.setAsc(orderBy.getSort().sort());
        }

        form.setSource(source);

        // A location key that is present with a null or empty value sends an empty job area, which
        // differs from leaving the key out. Otherwise only the first
        // SEARCH_JOB_LOCATION_LIMIT_COUNT codes are kept, so "1,2,...,12" becomes "1,2,...,10".
        // String.split drops trailing empty pieces, so "1,2," counts as two codes.
        if (filter.containsKey(FilterType.Type.Location.key())) {
            String areaKey = filter.get(FilterType.Type.Location.key());
            if (areaKey == null || areaKey.isEmpty()) {
                form.setJobArea("");
            } else {
                form.setJobArea(Arrays.stream(areaKey.split(","))
                                      .limit(SEARCH_JOB_LOCATION_LIMIT_COUNT)
                                      .collect(Collectors.joining(",")));
            }
        }
        // Job categories follow the same rule with a cap of five: "a,b,c,d,e,f" is sent as
        // "a,b,c,d,e".
        if (filter.containsKey(FilterType.Type.JobTitle.key())) {
            String jobTitleKey = filter.get(FilterType.Type.JobTitle.key());
            if (jobTitleKey == null || jobTitleKey.isEmpty()) {
                form.setJobCat("");
            } else {
                form.setJobCat(Arrays.stream(jobTitleKey.split(","))
                                     .limit(SEARCH_JOB_CAT_LIMIT_COUNT)
                                     .collect(Collectors.joining(",")));
            }
        }

        // Most of the remaining filters copy the raw map value, including null when the key maps
        // to null; only location and job category are trimmed.
        if (filter.containsKey(FilterType.Type.JobType.key())) {
            form.setRole(filter.get(FilterType.Type.JobType.key()));
        }

        if (filter.containsKey(FilterType.Type.Vocation.key())) {
            form.setWktm(filter.get(FilterType.Type.Vocation.key()));
        }

        if (filter.containsKey(FilterType.Type.OfficeHour.key())) {
            form.setWorkTime(filter.get(FilterType.Type.OfficeHour.key()));
        }

        // Shift always gets a value. A missing key, a null value or non-numeric text all become
        // -1, because Integer.parseInt(null) also throws NumberFormatException. A value of "2" is
        // sent as 2.
        if (filter.containsKey(FilterType.Type.Shift.key())) {
            try {
                form.setShift(Integer.parseInt(filter.get(FilterType.Type.Shift.key())));
            } catch (NumberFormatException e) {
                form.setShift(-1);
            }
        } else {
            form.setShift(-1);
        }

        if (filter.containsKey(FilterType.Type.SpecialWorkTime.key())) {
            form.setSpecialWorkTime(filter.get(FilterType.Type.SpecialWorkTime.key()));
        }

        if (filter.containsKey(FilterType.Type.Industry.key())) {
            form.setJobInd(filter.get(FilterType.Type.Industry.key()));
        }

        if (filter.containsKey(FilterType.Type.IndustryArea.key())) {
            form.setIndArea(filter.get(FilterType.Type.IndustryArea.key()));
        }

        if (filter.containsKey(FilterType.Type.Education.key())) {
            form.setEdu(filter.get(FilterType.Type.Education.key()));
        }

        // Last update follows the shift rule: missing or unparseable values become -1.
        if (filter.containsKey(FilterType.Type.LastUpdate.key())) {
            try {
                form.setModDate(Integer.parseInt(filter.get(FilterType.Type.LastUpdate.key())));
            } catch (NumberFormatException e) {
                form.setModDate(-1);
            }
        } else {
            form.setModDate(-1);
        }

        if (filter.containsKey(FilterType.Type.Benefit.key())) {
            form.setWf(filter.get(FilterType.Type.Benefit.key()));
        }

        if (filter.containsKey(FilterType.Type.BenefitAnd.key())) {
            form.setLabelOperation(filter.get(FilterType.Type.BenefitAnd.key()));
        }

        if (filter.containsKey(FilterType.Type.Experience.key())) {
            form.setJobExp(filter.get(FilterType.Type.Experience.key()));
        }

        if (filter.containsKey(FilterType.Type.ForeignLanguage.key())) {
            form.setLang(filter.get(FilterType.Type.ForeignLanguage.key()));
        }

        if (filter.containsKey(FilterType.Type.Disability.key())) {
            form.setHandicap(filter.get(FilterType.Type.Disability.key()));
        }

        if (filter.containsKey(FilterType.Type.ParttimeType.key())) {
            form.setParttimeType(filter.get(FilterType.Type.ParttimeType.key()));
        }

        if (filter.containsKey(FilterType.Type.Manage.key())) {
            form.setManage(filter.get(FilterType.Type.Manage.key()));
        }

        if (filter.containsKey(FilterType.Type.SalaryType.key())) {
            form.setSctp(filter.get(FilterType.Type.SalaryType.key()));
        }

        if (filter.containsKey(FilterType.Type.SalaryMin.key())) {
            form.setScmin(filter.get(FilterType.Type.SalaryMin.key()));
        }

        if (filter.containsKey(FilterType.Type.SalaryMax.key())) {
            form.setScmax(filter.get(FilterType.Type.SalaryMax.key()));
        }

        if (filter.containsKey(FilterType.Type.Scneg.key())) {
            form.setScneg(filter.get(FilterType.Type.Scneg.key()));
        }

        if (filter.containsKey(FilterType.Type.TemporaryWork.key())) {
            form.setTemporaryWork(filter.get(FilterType.Type.TemporaryWork.key()));
        }

        // 未登入時 才帶
        if (accessToken == null && filter.containsKey(FilterType.Type.ExcludeCustNo.key())) {
            form.setExcludeCustNo(filter.get(FilterType.Type.ExcludeCustNo.key()));
        }

        if (filter.containsKey(FilterType.Type.RoStatus.key())) {
            form.setRostatus(filter.get(FilterType.Type.RoStatus.key()));
        }

        if (filter.containsKey(FilterType.Type.Zone.key())) {
            form.setZone(filter.get(FilterType.Type.Zone.key()));
        }

        // A fresh offset from 0 to 999 is drawn on every call, so two identical searches usually
        // send different hotJobOffset values.
        form.setHotJobOffset(mRandom.nextInt(1000));

        if (filter.containsKey(FilterType.Type.ExtraOption.key())) {
            form.setExtraOption(filter.get(FilterType.Type.ExtraOption.key()));
        }

        if (filter.containsKey(FilterType.Type.ExtraArgs.key())) {
          form.setExtraArgs(filter.get(FilterType.Type.ExtraArgs.key()));
        }

        if (filter.containsKey(FilterType.Type.Remote.key())) {
          form.setRemote(filter.get(FilterType.Type.Remote.key()));
        }

        if (filter.containsKey(FilterType.Type.KwsSource.key())) {
          form.setKwsSource(filter.get(FilterType.Type.KwsSource.key()));
        }

        if (filter.containsKey(FilterType.Type.CompanyType.key())) {
          form.setCompanyType(filter.get(FilterType.Type.CompanyType.key()));
        }

        if (filter.containsKey(FilterType.Type.Major.key())) {
            form.setMajor(filter.get(FilterType.Type.Major.key()));
        }

        if (filter.containsKey(FilterType.Type.ExcludeKeyword.key())) {
            form.setExcludeKeyword(filter.get(FilterType.Type.ExcludeKeyword.key()));
        }

        if (filter.containsKey(FilterType.Type.ExcludeIndustry.key())) {
            form.setExcludeIndustryCat(filter.get(FilterType.Type.ExcludeIndustry.key()));
        }

        if (filter.containsKey(FilterType.Type.StartBy.key())) {
            form.setStartBy(filter.get(FilterType.Type.StartBy.key()));
        }

        if (filter.containsKey(FilterType.Type.Mrt.key())) {
            form.setMrt(filter.get(FilterType.Type.Mrt.key()));
        }

        if (filter.containsKey(FilterType.Type.Address.key())) {
            form.setAddress(filter.get(FilterType.Type.Address.key()));
        }

        // Unlike shift and last update, coordinates and transit values have no -1 fallback; they
        // are converted through the StringExtensionKt helpers and passed on as returned.
        if (filter.containsKey(FilterType.Type.Longitude.key())) {
            form.setLon(StringExtensionKt.castDoubleOrNull(filter.get(FilterType.Type.Longitude.key())));
        }

        if (filter.containsKey(FilterType.Type.Latitude.key())) {
            form.setLat(StringExtensionKt.castDoubleOrNull(filter.get(FilterType.Type.Latitude.key())));
        }

        if (filter.containsKey(FilterType.Type.TransType.key())) {
            form.setTransType(StringExtensionKt.castIntOrNull(filter.get(FilterType.Type.TransType.key())));
        }

        if (filter.containsKey(FilterType.Type.TransTime.key())) {
            form.setTransTime(StringExtensionKt.castIntOrNull(filter.get(FilterType.Type.TransTime.key())));
        }

        // transformJobSearch runs on each emitted search entity; any error from the client passes
        // through map unchanged.
        return mJobApi
                .search(baseMethod, form)
                .map(jobEntityDataMapper::transformJobSearch);
    }

    /**
     * Withdraws an application for jobNo through applyCancelV2. A null user yields an
     * IllegalArgumentException in onError, and no request is built.
     */
    @Override
    public Observable<CancelApplyJobResult> cancelApplyJob(User accessToken, String jobNo) {

        if (accessToken == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }

        final String baseUrl = mEnvDataStoreFactory.getApiUrl();
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, baseUrl, accessToken);

        return mApplyApi.applyCancelV2(baseMethod, jobNo)
                        .map(jobEntityDataMapper::transformCancelApplyJobEntity);
    }

    /**
     * Requests the match report for one job and resume pair through getJobMatch, and maps it with
     * the apply-history mapper instead of the job mapper. It needs a signed-in user, like
     * cancelApplyJob.
     */
    @Override
    public Observable<GetResumeAnalysisReportResult> getResumeAnalysisReport(User accessToken, String jobNo, String resumeNo) {

        if (accessToken == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }

        final String baseUrl = mEnvDataStoreFactory.getApiUrl();
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, baseUrl, accessToken);
        return mApplyApi.getJobMatch(baseMethod, jobNo, resumeNo)
                        .map(applyHistoryDataMapper::transToGetResumeAnalysisReportResult);
    }

    /**
     * Lists one company's jobs with a fixed page size of 40. The option must be non-null, and so
     * must its order type, because both are dereferenced without checks.
     */
    @Override
    public Observable<GetCompanyJobsListResult> getCompanyJobList(
        User accessToken, String companyNo, int page, String source, CompanyJobsFilterOption option) {
        final String baseUrl = mEnvDataStoreFactory.getApiUrl();

        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, baseUrl, accessToken);
        CompanyJobForm form = new CompanyJobForm();
        form.setPage(page);
        form.setPgsz(40);
        // Area and category start as empty lists, so the form never carries null for them when the
        // option has no codes.
        form.setJobArea(Collections.emptyList());
        form.setJobCat(Collections.emptyList());
        form.setSource(source);

        String areaCat = option.getAreaCat();
        if (!TextUtils.isEmpty(areaCat)) {
            // Unlike the keyword search, company lists send every comma-separated code with no
            // cap, and send them as a list instead of a joined string.
            form.setJobArea(Arrays.asList(areaCat.split(",")));
        }

        String jobCat = option.getJobCat();
        if (!TextUtils.isEmpty(jobCat)) {
            form.setJobCat(Arrays.asList(jobCat.split(",")));
        }

        form.setOrder(option.getOrderType().getOrder());
        form.setAsc(option.getOrderType().getSort().sort());

        // Only one role can be chosen, so the role list holds at most one API value.
        if (option.getJobRole() != null) {
            List<Integer> roleList = new ArrayList<>();
            roleList.add(option.getJobRole().getApiValue());
            form.setRole(roleList);
        }

        String keyword = option.getJobNameKeyword();
        if (!TextUtils.isEmpty(keyword)) {
            form.setJobName(keyword);
        }

        return mJobApi.getJobOfCompany(baseMethod, companyNo, form)
                      .map(jobEntityDataMapper::transformOrgJob);
    }

    /**
     * Returns a page of the user's applications; page, size and source pass straight to
     * getAppliedJobList.
     */
    @Override
    public Observable<GetApplyHistoryListResult> getApplyHistoryList(User user, int page, int size, String source) {
        if (user == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }
        final String baseUrl = mEnvDataStoreFactory.getApiUrl();
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, baseUrl,
                                                        user);
        return mApplyApi.getAppliedJobList(baseMethod, page, size, source)
                        .map(applyHistoryDataMapper::transformApplyHistoryList);
    }

    /**
     * Clears all blocked companies. With no user it empties the local list and emits success at
     * once, with no request. With a user it calls cancelAllFilteredCompany, and the local list is
     * not touched.
     */
    @Override
    public Observable<SimpleResult> removeAllOrgFilter(User user) {
        if (user == null) {
            SharedPreferenceHelper.INSTANCE.setNotLoggedInExcludeCompanyNoList(Collections.emptyList());
            // SimpleResult.create(true, "") reports success with an empty message, the same shape
            // the other local filter paths return.
            return Observable.just(SimpleResult.create(true, ""));
        }

        final String baseUrl = mEnvDataStoreFactory.getApiUrl();
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, baseUrl, user);

        return mFilterApi.cancelAllFilteredCompany(baseMethod)
            .map(jobEntityDataMapper::transformMsgEntity);
    }

    /**
     * Blocks a company. The null-user check comes before the empty check, so a signed-out call
     * stores orgNo locally even when it is empty. A signed-in call with an empty orgNo fails in
     * onError.
     */
    @Override
    public Observable<SimpleResult> addOrgFilter(User user, String orgNo) {

        // 未登入的情況下使用盡量使用SharedPreference
        if (user == null) {
            SharedPreferenceHelper.INSTANCE.addNotLoggedInExcludeCompanyNo(orgNo);
            return Observable.just(SimpleResult.create(true, ""));
        }

        if (TextUtils.isEmpty(orgNo)) {
            return Observable.error(
                new IllegalArgumentException("orgNo parameter cannot be empty"));
        }

        final String baseUrl = mEnvDataStoreFactory.getApiUrl();
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, baseUrl, user);

        return mFilterApi.insertFilteredCompany(baseMethod, orgNo)
                .map(jobEntityDataMapper::transformMsgEntity);
    }

    /**
     * Variant of addOrgFilter for signed-in users that also sends ctn and source through
     * insertFilteredCompanyFromList. Signed out, it delegates to addOrgFilter, so ctn and source
     * are dropped. The signed-in path has no empty-orgNo check of its own.
     */
    @Override
    public Observable<SimpleResult> addOrgFilterTraceLog(User user, String orgNo, String ctn, String source) {
        // 未登入的情況下使用盡量使用SharedPreference
        if (user == null) {
            return addOrgFilter(user, orgNo);
        }

        final String baseUrl = mEnvDataStoreFactory.getApiUrl();
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, baseUrl, user);

        return mFilterApi.insertFilteredCompanyFromList(baseMethod, orgNo, ctn, source)
            .map(jobEntityDataMapper::transformMsgEntity);
    }

    /**
     * Mirrors addOrgFilter. Signed out, it removes orgNo from the local list and reports success.
     * Signed in, it rejects an empty orgNo before calling cancelFilteredCompany.
     */
    @Override
    public Observable<SimpleResult> removeOrgFilter(User user, String orgNo) {

        // 未登入的情況下使用盡量使用SharedPreference
        if (user == null) {
            SharedPreferenceHelper.INSTANCE.removeNotLoggedInExcludeCompanyNo(orgNo);
            return Observable.just(SimpleResult.create(true, ""));
        }

        if (TextUtils.isEmpty(orgNo)) {
            return Observable.error(new IllegalArgumentException("orgNo parameter cannot be empty"));
        }

        final String baseUrl = mEnvDataStoreFactory.getApiUrl();
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, baseUrl, user);

        return mFilterApi.cancelFilteredCompany(baseMethod, orgNo)
                .map(jobEntityDataMapper::transformMsgEntity);
    }

    /**
     * Builds a RecommendSearchForm with only the recommend page set, not the new list, and sends
     * it to getRecommendLowApply with the type's API value. recommendedPage is also passed to
     * transformRecommendHighReply along with the entity. There is no login check, so a null user
     * goes into Api.getBaseMethod as it is.
     */
    @Override
    public Observable<GetRecommendHighReplyResult> getRecommendHighReply(
            Pref pref,
            User user,
            String source,
            List<String> excludeCustNoList,
            RecommendHighReplyType type,
            int recommendedPage,
            int recommendedPageSize
    ) {
        final String baseUrl = mEnvDataStoreFactory.getApiUrl();
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, baseUrl, user);

        RecommendSearchForm recommendSearchForm = new RecommendSearchForm();
        RecommendPageForm recommendPageForm = new RecommendPageForm();
        recommendPageForm.setPage(recommendedPage);
        recommendPageForm.setPgsz(recommendedPageSize);
        recommendPageForm.setSource(source);
        PreferenceForm preferenceForm = new PreferenceForm();

        recommendSearchForm.setRecommendList(recommendPageForm);

        // Empty strings are filtered out of each preference list before sending, so ["1", "", "3"]
        // becomes ["1", "3"]. pref is read directly, so it must be non-null.
        preferenceForm.setRole(Stream.of(pref.getRoleTypeList()).filter(it -> !TextUtils.isEmpty(it)).toList());
        preferenceForm.setJobArea(Stream.of(pref.getLocationList()).filter(it -> !TextUtils.isEmpty(it)).toList());
        preferenceForm.setJobCat(Stream.of(pref.getJobTitleList()).filter(it -> !TextUtils.isEmpty(it)).toList());
        preferenceForm.setRoleType(pref.getRoleTypeCode());

        recommendSearchForm.setPreference(preferenceForm);

        // Recommendations carry the list from getJobBrowsed(10), the same argument
        // getRecommendedJob uses; the saved-job variant passes Integer.MAX_VALUE instead.
        List<String> viewedJobList = browseHistoryDataRepository.getJobBrowsed(10);

        // A null exclusion list leaves the form field unset instead of sending an empty list.
        if (excludeCustNoList != null) {
            recommendSearchForm.setExcludeCustNo(excludeCustNoList);
        }

        recommendSearchForm.setViewedJobList(viewedJobList);

        return mRecommendApi.getRecommendLowApply(baseMethod, type.getApiValue(), recommendSearchForm)
                .map( it -> jobEntityDataMapper.transformRecommendHighReply(it, recommendedPage));
    }

    /**
     * Requests two lists in one call. The recommend list is built from the recommended page
     * arguments and the new list from the hot-job page arguments, each with its own page, size and
     * page type. The A/B test type supplies the API value passed to getRecommendList.
     */
    @Override
    public Observable<GetRecommendedJobResult> getRecommendedJob(Pref pref,
                                                                 User accessToken,
                                                                 int recommendedPage,
                                                                 int recommendedPageSize,
                                                                 int hotJobPage,
                                                                 int hotJobPageSize,
                                                                 int recomendedPageType,
                                                                 int hotJobPageType,
                                                                 List<String> excludeCustNos,
                                                                 RecommendJobABTestType recommendJobABTestType,
                                                                 String jobSource) {
        final String baseUrl = mEnvDataStoreFactory.getApiUrl();
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, baseUrl, accessToken);

        RecommendSearchForm recommendSearchForm = new RecommendSearchForm();

        RecommendPageForm recommendPageForm = new RecommendPageForm();
        recommendPageForm.setPage(recommendedPage);
        recommendPageForm.setPgsz(recommendedPageSize);
        recommendPageForm.setPageType(recomendedPageType);

        // A null jobSource leaves source unset on both page forms; it is applied to both forms or
        // to neither.
        if (jobSource != null) {
          recommendPageForm.setSource(jobSource);
        }

        RecommendPageForm newPageForm = new RecommendPageForm();
        newPageForm.setPage(hotJobPage);
        newPageForm.setPgsz(hotJobPageSize);
        newPageForm.setPageType(hotJobPageType);

        if (jobSource != null) {
          newPageForm.setSource(jobSource);
        }

        PreferenceForm preferenceForm = new PreferenceForm();

        preferenceForm.setRole(Stream.of(pref.getRoleTypeList()).filter(it -> !TextUtils.isEmpty(it)).toList());
        preferenceForm.setJobArea(Stream.of(pref.getLocationList()).filter(it -> !TextUtils.isEmpty(it)).toList());
        preferenceForm.setJobCat(Stream.of(pref.getJobTitleList()).filter(it -> !TextUtils.isEmpty(it)).toList());
        preferenceForm.setRoleType(pref.getRoleTypeCode());
        recommendSearchForm.setNewList(newPageForm);
        recommendSearchForm.setRecommendList(recommendPageForm);
        recommendSearchForm.setPreference(preferenceForm);
        recommendSearchForm.setViewedJobList(browseHistoryDataRepository.getJobBrowsed(10));

        if (excludeCustNos != null) {
            recommendSearchForm.setExcludeCustNo(excludeCustNos);
        }

        return mRecommendApi.getRecommendList(baseMethod, recommendJobABTestType.getApiValue(), recommendSearchForm)
                .map(jobEntityDataMapper::transformRecommend);
    }

    /**
     * Uses a flat RecommendSavedJobForm with page and size on the form itself, and maps through
     * transformJobList instead of a recommend-specific mapper.
     */
    @Override
    public Observable<GetJobListResult> getRecommendedForSavedJob(Pref pref,
                                                                  User user,
                                                                  int page,
                                                                  int size) {
        PreferenceForm preferenceForm = new PreferenceForm();

        preferenceForm.setRole(
                Stream.of(pref.getRoleTypeList()).filter(it -> !TextUtils.isEmpty(it)).toList());
        preferenceForm.setJobArea(
                Stream.of(pref.getLocationList()).filter(it -> !TextUtils.isEmpty(it)).toList());
        preferenceForm.setJobCat(
                Stream.of(pref.getJobTitleList()).filter(it -> !TextUtils.isEmpty(it)).toList());
        preferenceForm.setRoleType(pref.getRoleTypeCode());

        RecommendSavedJobForm form = new RecommendSavedJobForm();
        form.setPreference(preferenceForm);
        // Passes Integer.MAX_VALUE here, unlike the 10 used by the other recommendation calls.
        form.setViewedJobList(browseHistoryDataRepository.getJobBrowsed(Integer.MAX_VALUE));
        form.setPage(page);
        form.setPgsz(size);
        final String baseUrl = mEnvDataStoreFactory.getApiUrl();
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, baseUrl, user);

        return mRecommendApi.getRecommendJobByRelevant(baseMethod, form)
                .map(jobEntityDataMapper::transformJobList);
    }

    /**
     * The mapper converts the SuggestionType into the list type the request takes before the call
     * is made; there is no login check.
     */
    @Override
    public Observable<GetKeywordSuggestionResult> getKeywordSuggestion(User accessToken, String kwd, SuggestionType type) {
        final String baseUrl = mEnvDataStoreFactory.getApiUrl();
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, baseUrl, accessToken);
        return mRecommendApi.getSearchKeyword(baseMethod, kwd, jobEntityDataMapper.transSearchKeywordOfListType(type))
                            .map(jobEntityDataMapper::transformKeywordSuggestion);
    }

    /**
     * Works with or without a user; no login check is made.
     */
    @Override
    public Observable<GetKeywordTypeResult> getKeywordType(User accessToken, String kwd) {
        final String baseUrl = mEnvDataStoreFactory.getApiUrl();
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, baseUrl, accessToken);
        return mRecommendApi.getKeywordType(baseMethod, kwd)
                            .map(jobEntityDataMapper::transformKeywordType);
    }

    /**
     * fromSource must be non-null, since its getValue() goes to getJobInfo beside the source
     * string.
     */
    @Override
    public Observable<GetJobDetailResult> getJobDetail(User accessToken, String jobNo, String source, JobFromUiSourcePage fromSource) {
        final String baseUrl = mEnvDataStoreFactory.getApiUrl();
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, baseUrl, accessToken);
        return mJobApi.getJobInfo(baseMethod, jobNo, source, fromSource.getValue())
                .map(jobEntityDataMapper::transformJobDetail);
    }

    /**
     * uiSource must be non-null for the same reason; the results use the generic job list mapping.
     */
    @Override
    public Observable<GetJobListResult> getSimilarJob(User accessToken,
                                                      String jobNo,
                                                      JobFromUiSourcePage uiSource) {
        final String baseUrl = mEnvDataStoreFactory.getApiUrl();
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, baseUrl, accessToken);
        return mJobApi.getSimilarJobs(baseMethod, jobNo, uiSource.getValue())
                .map(jobEntityDataMapper::transformJobList);
    }

    /**
     * The mapper receives the same ClientBaseMethod along with the report entity, so mapping has
     * the base method the request used.
     */
    @Override
    public Observable<GetJobAnalysisResult> getJobAnalysis(User accessToken, String jobNo, String source) {
        final String baseUrl = mEnvDataStoreFactory.getApiUrl();
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, baseUrl, accessToken);
        return mJobApi.getJobAnalysisReport(baseMethod, jobNo)
                .map(it -> jobEntityDataMapper.transformJobAnalysis(baseMethod, it));
    }

    /**
     * Has no login check, unlike submitApplyForm; the mapper also gets the ClientBaseMethod.
     */
    @Override
    public Observable<GetApplyFormResult> getApplyForm(User accessToken, String jobNo) {
        final String baseUrl = mEnvDataStoreFactory.getApiUrl();
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, baseUrl, accessToken);
        return mApplyApi.getApplyFormV2(baseMethod, jobNo)
                .map(applyForm -> jobEntityDataMapper.transformApplyForm(baseMethod, applyForm));
    }

    /**
     * Sends an application. The answers, cover letter text, resume number, analysis flag and UI
     * source go into one ApplyJobSendForm posted by sendApplyFormV2. attachedResume must be
     * non-null, because its resumeNo is read directly.
     */
    @Override
    public Observable<SubmitApplyFormResult> submitApplyForm(User accessToken, String jobNo, String source, String uiSource, AvailableResume attachedResume, CoverLetterModel coverLetter, List<ApplyQuestionModel> answersToQuestion, boolean attachApplyAnalysis) {
        if (accessToken == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }

        final String baseUrl = mEnvDataStoreFactory.getApiUrl();
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, baseUrl, accessToken);

        // The answer list is always sent and is never null; a null or empty input yields an empty
        // list. Each model's id, answer and update time are copied in order.
        List<ApplyQuestionAnswerForm> questionForms = new ArrayList<>();
        if (answersToQuestion != null && answersToQuestion.size() > 0) {
            for (ApplyQuestionModel applyQuestion : answersToQuestion) {
                ApplyQuestionAnswerForm questionForm = new ApplyQuestionAnswerForm();
                questionForm.setQuestionId(applyQuestion.getId());
                questionForm.setAnswers(applyQuestion.getAnswer());
                questionForm.setUpdateDate(applyQuestion.getUpdateTime());
                questionForms.add(questionForm);
            }
        }


        ApplyJobSendForm applySendForm = new ApplyJobSendForm();
        applySendForm.setSource(source);

        // A missing cover letter is not an error for the caller. It is logged and recorded as a
        // non-fatal exception in Crashlytics, and the submission continues with the default text.
        if (coverLetter == null) {
            FirebaseCrashlytics.getInstance()
                               .log(String.format("使用者(%s) 未提供自我推薦信", accessToken.toString()));
            FirebaseCrashlytics.getInstance()
                               .recordException(new IllegalArgumentException("apply cover letter is null"));
        }

        applySendForm.setApplyMsg(coverLetter != null ? coverLetter.getContent()
            : mContext.getString(
                R.string.data_txt_apply_cover_letter_default)); // 沒有自我推薦信時, 帶預設文字進去
        applySendForm.setResumeVersion(attachedResume.resumeNo);
        applySendForm.setApplyQuestion(questionForms);
        // The boolean is sent as 1 or 0.
        applySendForm.setSendExam(attachApplyAnalysis ? 1 : 0);
        applySendForm.setUiSource(uiSource);

        // delay holds each emitted result for one second before mapping; with RxJava's delay(long,
        // TimeUnit), an error is passed on without that wait.
        return mApplyApi.sendApplyFormV2(baseMethod, jobNo, applySendForm)
                        .delay(1, TimeUnit.SECONDS)
                        .map(jobEntityDataMapper::transformSubmitApplyMsgEntity);
    }

    /**
     * Checks whether the user may apply to jobNo through canApplyV2; a null user fails in onError.
     */
    @Override
    public Observable<GetCanApplyResult> getJobCanApply(User user, String jobNo) {
        if (user == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }

        final String baseUrl = mEnvDataStoreFactory.getApiUrl();
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, baseUrl, user);
        return mApplyApi.canApplyV2(baseMethod, jobNo)
                .map(jobEntityDataMapper::transformCanApply);
    }

    /**
     * Loads the detail of one application by applyNo; signed-in users only.
     */
    @Override
    public Observable<GetApplyHistoryDetailResult> getApplyHistoryDetailList(User user, String applyNo) {
        if (user == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }

        final String baseUrl = mEnvDataStoreFactory.getApiUrl();
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, baseUrl, user);

        return mApplyApi.getAppliedJobDetail(baseMethod, applyNo)
                .map(applyHistoryDataMapper::transformApplyDetail);
    }

    /**
     * Deletes applications in one request by joining each list with commas, so ["A1", "A2"]
     * becomes "A1,A2" and an empty list becomes an empty string. Both lists must be non-null.
     */
    @Override
    public Observable<SimpleResult> removeApplyHistories(User user, List<String> applyNoList, List<String> jobNoList) {
        if (user == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }

        final String baseUrl = mEnvDataStoreFactory.getApiUrl();
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, baseUrl, user);
        String applyNoString = TextUtils.join(",", applyNoList);
        String jobNoString = TextUtils.join(",", jobNoList);

        return mApplyApi.deleteAppliedJobRecord(baseMethod, applyNoString, jobNoString)
                .map(applyHistoryDataMapper::transformMsgEntity);
    }

    /**
     * Fetches a company's recommend sort setting. There is no login check, so a null user goes
     * into Api.getBaseMethod as it is.
     */
    @Override
    public Observable<GetCompanyJobsRecommendSortSettingResult> getCompanyJobRecommendSortSetting(
        User accessToken, String mCompanyNo) {
        final String baseUrl = mEnvDataStoreFactory.getApiUrl();
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, baseUrl, accessToken);
        return mJobApi.getCompanyJobRecommendSortSetting(baseMethod, mCompanyNo)
            .map(jobEntityDataMapper::transToGetCompanyJobsRecommendSortSettingResult);
    }
}
