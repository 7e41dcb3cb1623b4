/*
 * Keeps the user's search history and saved-address history for job, part-time and company
 * searches, and fetches recommended "popular conditions" from the recommend API. History rows are
 * read from the app database by type. Each row's display text is then rebuilt from its saved query
 * values and labels, using location descriptions from the prepopulated database, before the mapper
 * turns the rows into domain objects. Writes are wrapped in Observable.fromCallable, so the insert
 * or delete runs only when the caller subscribes. When the app database is null, reads emit empty
 * lists, address writes emit -1, and the other writes emit DatabaseNotFoundException.
 */
package com.m104.presentation.data.repository;

import android.content.Context;
import android.text.TextUtils;

import com.m104.cac.m104v2api.api.recommend.datastore.RecommendApi;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.presentation.R;
import com.m104.presentation.data.db.AppDatabase;
import com.m104.presentation.data.db.PrepopulatedDatabase;
import com.m104.presentation.data.entity.db.SearchAddressHistoryEntity;
import com.m104.presentation.data.entity.db.SearchFilterKeyValueEntity;
import com.m104.presentation.data.entity.db.SearchHistoryEntity;
import com.m104.presentation.data.exception.DatabaseNotFoundException;
import com.m104.presentation.data.mapper.SearchEntityDataMapper;
import com.m104.presentation.data.net.Api;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.domain.SearchAddressHistory;
import com.m104.presentation.domain.SearchHistory;
import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.domain.function.search.interactor.model.PopularConditionsResult;
import com.m104.presentation.domain.function.search.interactor.model.SearchPopularConditionsResult;
import com.m104.presentation.domain.function.search.repository.SearchRepository;
import com.m104.presentation.model.FilterType;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance per component scope, so both database handles and the RecommendApi created in the
 * constructor are shared by every call.
 */
@Singleton
public class SearchDataRepository implements SearchRepository {

    /**
     * Used for localized strings and for building API request parameters.
     */
    private final Context mContext;

    private final RecommendApi mRecommendApi;

    /**
     * Converts history entities to domain objects and back, and turns recommend API responses into
     * result models.
     */
    private final SearchEntityDataMapper mSearchEntityDataMapper;

    /**
     * Supplies the API base URL passed to Api.getBaseMethod for the popular-conditions calls.
     */
    private final EnvDataStoreFactory mEnvDataStoreFactory;

    /**
     * Every history method checks this for null before use and falls back to an empty result, a -1
     * sentinel or an error.
     */
    private final AppDatabase mAppDatabase;

    /**
     * Queried here only through searchFilterDao, to turn location ids into descriptions.
     */
    private final PrepopulatedDatabase mPrepopulatedDatabase;

    /**
     * Only three dependencies are injected; both databases come from static getAppDatabase lookups
     * on the context, and the RecommendApi is constructed directly.
     */
    @Inject
    SearchDataRepository(Context context,
                         EnvDataStoreFactory envDataStoreFactory,
                         SearchEntityDataMapper searchEntityDataMapper) {
        mContext = context;
        mSearchEntityDataMapper = searchEntityDataMapper;
        mEnvDataStoreFactory = envDataStoreFactory;
        mAppDatabase = AppDatabase.getAppDatabase(context);
        mPrepopulatedDatabase = PrepopulatedDatabase.getAppDatabase(context);
        mRecommendApi = new RecommendApi();
    }

    /**
     * Sets each entity's display text in place and returns the same list. A segment is built for
     * each filter key the entity's query holds, in the fixed order for its type. Location ids
     * sharing a city prefix are grouped under one city description.
     */
    private List<SearchHistoryEntity> formatSearchHistoryEntities(List<SearchHistoryEntity> searchHistoryEntities) {
        // Ids from all entities are gathered first, so a single batch lookup serves every row
        // instead of one query per row.
        HashSet<String> uniqueLocationIds = new HashSet<>();
        for (SearchHistoryEntity searchHistoryEntity : searchHistoryEntities) {
            String locationIDs = searchHistoryEntity.getQueryString().get(FilterType.Type.Location.getKey());
            if (!TextUtils.isEmpty(locationIDs)) {
                uniqueLocationIds.addAll(Arrays.asList(locationIDs.split(",")));
            }
        }

        // Maps id to description; if the lookup returns the same id twice, the first description
        // is kept.
        HashMap<String, String> locationDbMap = new HashMap<>();
        if (uniqueLocationIds.size() > 0) {
            String[] params = uniqueLocationIds.toArray(new String[uniqueLocationIds.size()]);
            List<SearchFilterKeyValueEntity> entities = mPrepopulatedDatabase.searchFilterDao().getDescriptionByIdSync(params);
            for (SearchFilterKeyValueEntity entity : entities) {
                if (!locationDbMap.containsKey(entity.getId())) {
                    locationDbMap.put(entity.getId(), entity.getDescription());
                }
            }
        }

        String[] locationIds;
        String[] locationLabels;
        // One builder is reused for all entities and cleared at the start of each pass.
        StringBuilder sb = new StringBuilder(100);
        for (SearchHistoryEntity searchHistoryEntity : searchHistoryEntities) {
            // format display text
            sb.setLength(0);

            // The order list decides both which query keys are rendered and the order of their
            // segments; keys missing from the list are never shown.
            List<FilterType.Type> standardFilterTypeOrderList;
            if (searchHistoryEntity.getType() == SearchHistoryEntity.TYPE.TYPE_COMPANY) {
                standardFilterTypeOrderList = getCompanySearchHistorySoredList();
            } else {
                standardFilterTypeOrderList = getJobSearchHistorySoredList();
            }

            List<String> queryStringKeys = new ArrayList<>();
            for (FilterType.Type type : standardFilterTypeOrderList) {
                if (searchHistoryEntity.getQueryString().containsKey(type.getKey())) {
                    queryStringKeys.add(type.getKey());
                }
            }

            for (String queryStringKey : queryStringKeys) {
                if (queryStringKey.equals(FilterType.Type.Keyword.getKey())) {
                    String value = searchHistoryEntity.getQueryString().get(FilterType.Type.Keyword.getKey());
                    if (!TextUtils.isEmpty(value)) {
                        sb.append(value);
                    }
                } else if (queryStringKey.equals(FilterType.Type.Location.getKey())) {
                    String locationValue = searchHistoryEntity.getQueryString().get(FilterType.Type.Location.getKey());
                    String locationLabelValue = searchHistoryEntity.getQueryStringLabel().get(FilterType.Type.Location.getKey());
                    if (!TextUtils.isEmpty(locationValue) && !TextUtils.isEmpty(locationLabelValue)) {
                        boolean firstTerm = true;
                        // Labels pair with ids by position, so the label string must list one
                        // entry per id, in the same order.
                        locationIds = locationValue.split(",");
                        locationLabels = locationLabelValue.split(",");

                        // Groups come out in HashMap iteration order, not in the order the ids
                        // were saved. An id of 10 or more chars joins the group whose key equals
                        // its first 7 chars plus "000": id "1234567890" falls under key
                        // "1234567000".
                        for (Map.Entry<String, String> entry : locationDbMap.entrySet()) {
                            boolean isFirstGroup = true;
                            for (int i = 0; i < locationIds.length; i++) {
                                if (locationIds[i].length() < 10) {
                                    // ids shorter than 10 digits are not grouped under a city
                                } else if (entry.getKey().equals(locationIds[i].substring(0, 7) + "000")) {
                                    // firstTerm stays true until this location section writes
                                    // something. An empty builder starts with the description.
                                    // Once location text exists, ';' opens a new group and ','
                                    // separates members of the same group. Text left by earlier
                                    // filters gets '+' first.
                                    if (sb.length() == 0) {
                                        firstTerm = false;
                                        sb.append(entry.getValue());
                                        // The group description is removed from the label, so with
                                        // description "X" the label "XY" shows as "X" then "Y".
                                        // Later members of the group show only "Y".
                                        sb.append(locationLabels[i].replace(entry.getValue(), ""));
                                    } else if (!firstTerm) {
                                        if (isFirstGroup) {
                                            sb.append(";").append(entry.getValue());
                                            sb.append(locationLabels[i].replace(entry.getValue(), ""));
                                        } else {
                                            sb.append(",");
                                            sb.append(locationLabels[i].replace(entry.getValue(), ""));
                                        }
                                    } else {
                                        firstTerm = false;
                                        sb.append("+").append(entry.getValue());
                                        sb.append(locationLabels[i].replace(entry.getValue(), ""));
                                    }

                                    // Blanking the id marks it as used, so the ungrouped pass
                                    // below skips it.
                                    locationIds[i] = "";
                                    isFirstGroup = false;
                                }
                            }
                        }

                        // Ids left over, being shorter than 10 chars or having no matching group,
                        // are written with their full label, using the same ';' or '+' rules.
                        for (int i = 0; i < locationIds.length; i++) {
                            if (locationIds[i].length() > 0) {
                                if (sb.length() == 0) {
                                    firstTerm = false;
                                    sb.append(locationLabels[i]);
                                } else if (!firstTerm) {
                                    sb.append(";").append(locationLabels[i]);
                                } else {
                                    firstTerm = false;
                                    sb.append("+").append(locationLabels[i]);
                                }
                            }
                        }
                    }
                } else if (queryStringKey.equals(FilterType.Type.JobTitle.getKey())) {
                    String jobTitleValue = searchHistoryEntity.getQueryString().get(FilterType.Type.JobTitle.getKey());
                    String jobTitleLabelValue = searchHistoryEntity.getQueryStringLabel().get(FilterType.Type.JobTitle.getKey());
                    if (!TextUtils.isEmpty(jobTitleValue) && !TextUtils.isEmpty(jobTitleLabelValue)) {
                        // Rejoining after split drops trailing commas and leading empty pieces:
                        // "a,b," becomes "a,b" and ",a" becomes "a".
                        String[] jobTitleLabelValueSplit = jobTitleLabelValue.split(",");
                        StringBuilder jobTitleLabelValueSplitSb = new StringBuilder(100);
                        for (String item : jobTitleLabelValueSplit) {
                            if (jobTitleLabelValueSplitSb.length() != 0) {
                                jobTitleLabelValueSplitSb.append(",");
                            }

                            jobTitleLabelValueSplitSb.append(item);
                        }

                        if (sb.length() != 0) {
                            sb.append("+");
                        }
                        sb.append(jobTitleLabelValueSplitSb);
                    }
                } else if (queryStringKey.equals(FilterType.Type.JobType.getKey())) {
                    String jobTypeValue = searchHistoryEntity.getQueryString().get(FilterType.Type.JobType.getKey());
                    String jobTypeLabelValue = searchHistoryEntity.getQueryStringLabel().get(FilterType.Type.JobType.getKey());
                    // Uses the same label normalisation as the job-title branch.
                    if (!TextUtils.isEmpty(jobTypeValue) && !TextUtils.isEmpty(jobTypeLabelValue)) {
                        String[] jobTypeLabelValueSplit = jobTypeLabelValue.split(",");
                        StringBuilder jobTypeLabelValueSplitSb = new StringBuilder(100);
                        for (String item : jobTypeLabelValueSplit) {
                            if (jobTypeLabelValueSplitSb.length() != 0) {
                                jobTypeLabelValueSplitSb.append(",");
                            }

                            jobTypeLabelValueSplitSb.append(item);
                        }

                        if (sb.length() != 0) {
                            sb.append("+");
                        }
                        sb.append(jobTypeLabelValueSplitSb);
                    }
                } else if (queryStringKey.equals(FilterType.Type.SalaryType.getKey())) {
                    // The salary segment is built from labels alone; the value map is not
                    // consulted for these keys.
                    String salaryTypeLabelValue = searchHistoryEntity.getQueryStringLabel().get(FilterType.Type.SalaryType.getKey());
                    String scnegTypeLabelValue = searchHistoryEntity.getQueryStringLabel().get(FilterType.Type.Scneg.getKey());
                    String scstrictTypeLabelValue = searchHistoryEntity.getQueryStringLabel().get(FilterType.Type.Scstrict.getKey());
                    String salaryMinLabelValue = searchHistoryEntity.getQueryStringLabel().get(FilterType.Type.SalaryMin.getKey());
                    String salaryMaxLabelValue = searchHistoryEntity.getQueryStringLabel().get(FilterType.Type.SalaryMax.getKey());
                    StringBuilder salaryBuilder = new StringBuilder(buildSalaryDesc(mContext,
                            salaryTypeLabelValue,
                            scnegTypeLabelValue,
                            scstrictTypeLabelValue,
                            salaryMinLabelValue,
                            salaryMaxLabelValue));

                    sb = appendSearchHistory(sb, salaryBuilder.toString());
                } else if (queryStringKey.equals(FilterType.Type.OrderBy.getKey())) {
                    // A literal "null" label is treated as absent, the same rule
                    // appendSearchHistory applies.
                    String orderByNameValue = searchHistoryEntity.getQueryStringLabel().get(FilterType.Type.OrderBy.getKey());
                    if (!TextUtils.isEmpty(orderByNameValue) && !TextUtils.equals("null", orderByNameValue)) {
                        sb = appendSearchHistory(sb, orderByNameValue);
                    }
                } else if (queryStringKey.equals("kas")) {
                    String orderByNameValue = searchHistoryEntity.getQueryStringLabel().get("kas");
                    // The stored label is compared with the enum's toString names and replaced by
                    // the localized sort text. Any other value adds nothing.
                    if (JobInfoRepository.JobSearchOrderBy.RELEVANCE.toString().equals(orderByNameValue)) {
                        sb = appendSearchHistory(sb, mContext.getString(R.string.sort_label_relevant));
                    } else if (JobInfoRepository.JobSearchOrderBy.MOST_RECENT.toString().equals(orderByNameValue)) {
                        sb = appendSearchHistory(sb, mContext.getString(R.string.sort_label_recent));
                    }
                } else {
                    // Any other listed key contributes its label as is, joined with '+', and is
                    // skipped when empty or "null".
                    String obj = searchHistoryEntity.getQueryStringLabel().get(queryStringKey);
                    if (sb.length() == 0) {
                        if (!TextUtils.isEmpty(obj) && !TextUtils.equals("null", obj)) {
                            sb.append(obj);
                        }
                    } else if (!TextUtils.isEmpty(obj) && !TextUtils.equals("null", obj)) {
                        sb.append("+").append(obj);
                    }
                }
            }

            // Overwrites the text stored at insert time, so the text built in addSearchHistory is
            // replaced every time history is read.
            searchHistoryEntity.setDisplayText(sb.toString());
        }

        return searchHistoryEntities;
    }

    /**
     * Joins the value with '+' unless the builder is empty, and skips empty or literal "null"
     * values. It mutates and returns the same builder, so the caller's reassignment keeps the same
     * object.
     */
    private StringBuilder appendSearchHistory(StringBuilder sb, String type) {
        if (sb.length() == 0) {
            if (!TextUtils.isEmpty(type) && !TextUtils.equals("null", type)) {
                sb.append(type);
            }
        } else if (!TextUtils.isEmpty(type) && !TextUtils.equals("null", type)) {
            sb.append("+").append(type);
        }

        return sb;
    }

    @Override
    public Observable<List<SearchHistory>> getSearchHistory(GetSearchHistoryParams params) {
        if (mAppDatabase == null) {
            return Observable.just(Collections.emptyList());
        }
        
        // The capacity is only a hint; up to five types can be added.
        List<SearchHistoryEntity.TYPE> types = new ArrayList<>(3);
        // Both ALL_JOB types are included whenever job or part-time history is requested, so those
        // rows appear in either list.
        if (params.includePartTimeType || params.includeJobType) {
            types.add(SearchHistoryEntity.TYPE.TYPE_ALL_JOB_BUT_NO_SHOW_RELEVENT);
            types.add(SearchHistoryEntity.TYPE.TYPE_ALL_JOB_BUT_NO_SHOW_RECENT);
        }
        if (params.includeJobType) {
            types.add(SearchHistoryEntity.TYPE.TYPE_JOB);
        }
        if (params.includePartTimeType) {
            types.add(SearchHistoryEntity.TYPE.TYPE_PART_TIME);
        }
        if (params.includeCompanyType) {
            types.add(SearchHistoryEntity.TYPE.TYPE_COMPANY);
        }
        // The array is sized exactly, so toArray fills it instead of allocating a new one.
        SearchHistoryEntity.TYPE[] typeParams = new SearchHistoryEntity.TYPE[types.size()];
        // A limit of zero or less means every matching row is returned.
        if (params.limit > 0) {
            // Formatting runs on the entity list before mapping, so the mapper receives entities
            // whose display text is already set.
            return mAppDatabase.searchHistoryDao().getByTypesWithLimit(types.toArray(typeParams), params.limit)
                    .map(this::formatSearchHistoryEntities)
                    .toObservable()
                    .map(mSearchEntityDataMapper::transformSearchHistory);
        } else {
            return mAppDatabase.searchHistoryDao().getByTypes(types.toArray(typeParams))
                    .map(this::formatSearchHistoryEntities)
                    .toObservable()
                    .map(mSearchEntityDataMapper::transformSearchHistory);
        }
    }

    @Override
    public Observable<List<SearchAddressHistory>> getSearchAddressHistory() {
        if (mAppDatabase == null) {
            return Observable.just(Collections.emptyList());
        }
        
        // Address rows skip the display-text formatting step and are mapped directly.
        return mAppDatabase.searchHistoryDao().getSearchAddressHistory()
                .toObservable()
                .map(mSearchEntityDataMapper::transformSearchAddressHistory);
    }

    @Override
    public Observable<Long> addSearchAddressHistory(String addressName, double latitude, double longitude) {
        if (mAppDatabase == null) {
            // Emits -1L as a no-database sentinel instead of an error, unlike
            // deleteAllSearchHistory and addSearchHistory.
            return Observable.just(-1L);
        }

        // The timestamp is taken when this method is called, not when the returned Observable is
        // subscribed.
        SearchAddressHistoryEntity searchAddressHistoryEntity = new SearchAddressHistoryEntity(0,
                                                                                                addressName,
                                                                                                System.currentTimeMillis(),
                                                                                                latitude,
                                                                                                longitude);
        // The insert runs only on subscription and emits the value the DAO returns.
        return Observable.fromCallable(() -> mAppDatabase.searchHistoryDao().insertSearchAddressHistory(searchAddressHistoryEntity));
    }

    @Override
    public Observable<Integer> deleteSearchAddressHistory(SearchAddressHistory searchAddressHistory) {
        if (mAppDatabase == null) {
            return Observable.just(-1);
        }
        
        // Mapping to an entity happens immediately; only the delete itself waits for subscription.
        SearchAddressHistoryEntity searchAddressHistoryEntity = mSearchEntityDataMapper.transformSearchAddressEntity(searchAddressHistory);
        return Observable.fromCallable(() -> mAppDatabase.searchHistoryDao().deleteSearchAddressHistory(searchAddressHistoryEntity));
    }

    @Override
    public Observable<Integer> deleteAllSearchHistory() {
        if (mAppDatabase == null) {
            // Signals the missing database as an error, where the address methods emit -1 instead.
            return Observable.error(new DatabaseNotFoundException());
        }
        
        return Observable.fromCallable(() -> mAppDatabase.searchHistoryDao().clearTable());
    }

    @Override
    public Observable<Long[]> addSearchHistory(AddSearchHistoryParams params) {
        if (mAppDatabase == null) {
            return Observable.error(new DatabaseNotFoundException());
        }
        
        // A type code other than 0, 1, 2, -1 or -2 keeps TYPE_JOB but adds no prefix text.
        SearchHistoryEntity.TYPE entityType = SearchHistoryEntity.TYPE.TYPE_JOB;
        StringBuilder displayText = new StringBuilder(100);

        // Codes -1 and -2 use the job prefix text but store the ALL_JOB types that
        // getSearchHistory adds for job and part-time queries.
        if (params.type == 0) {
            entityType = SearchHistoryEntity.TYPE.TYPE_JOB;
            displayText.append(mContext.getString(R.string.data_txt_search_job));
        } else if (params.type == 1) {
            entityType = SearchHistoryEntity.TYPE.TYPE_COMPANY;
            displayText.append(mContext.getString(R.string.data_txt_search_company));
        } else if (params.type == 2) {
            entityType = SearchHistoryEntity.TYPE.TYPE_PART_TIME;
            displayText.append(mContext.getString(R.string.data_txt_search_part_time));
        } else if (params.type == -1) {
            entityType = SearchHistoryEntity.TYPE.TYPE_ALL_JOB_BUT_NO_SHOW_RECENT;
            displayText.append(mContext.getString(R.string.data_txt_search_job));
        } else if (params.type == -2) {
            entityType = SearchHistoryEntity.TYPE.TYPE_ALL_JOB_BUT_NO_SHOW_RELEVENT;
            displayText.append(mContext.getString(R.string.data_txt_search_job));
        }

        // For a job search with keyword "java", the text is the job prefix followed by "+java".
        if (!TextUtils.isEmpty(params.keyword)) {
            displayText.append("+");
            displayText.append(params.keyword);
        }

        SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity(entityType,
                                                                            displayText.toString(),
                                                                            params.params,
                                                                            params.paramsLabel,
                                                                            params.dateISO8601,
                                                                            params.timestamp);

        // insertAll emits a Long[] array, passed through unchanged.
        return Observable.fromCallable(() -> mAppDatabase.searchHistoryDao().insertAll(searchHistoryEntity));
    }

    /**
     * Order of display segments for company history; only these keys are rendered for TYPE_COMPANY
     * rows.
     */
    private ArrayList<FilterType.Type> getCompanySearchHistorySoredList() {
        ArrayList<FilterType.Type> filterTypeList = new ArrayList<>();
        filterTypeList.add(FilterType.Type.Keyword); // keyword
        filterTypeList.add(FilterType.Type.Location); // 地點
        filterTypeList.add(FilterType.Type.Industry); // 產業類別
        filterTypeList.add(FilterType.Type.Benefit); // 福利
        filterTypeList.add(FilterType.Type.JobTitle); // 工作內容
        filterTypeList.add(FilterType.Type.IndustryAreaCompanySearch); // 產業環境
        filterTypeList.add(FilterType.Type.CompanyType); // 公司類型
        filterTypeList.add(FilterType.Type.Employee); // 員工人數
        filterTypeList.add(FilterType.Type.Capital); // 資本額
        filterTypeList.add(FilterType.Type.SwitchStatus); // 人力銀行
        filterTypeList.add(FilterType.Type.OrderBy); // 排序方式
        return filterTypeList;
    }

    /**
     * Order of display segments for every non-company type, including part-time and both ALL_JOB
     * types.
     */
    private ArrayList<FilterType.Type> getJobSearchHistorySoredList() {
        ArrayList<FilterType.Type> filterTypeList = new ArrayList<>();
        filterTypeList.add(FilterType.Type.Keyword); // keyword
        filterTypeList.add(FilterType.Type.Location); // 工作地點
        filterTypeList.add(FilterType.Type.JobTitle); // Job title
        filterTypeList.add(FilterType.Type.JobType); // 職類
        filterTypeList.add(FilterType.Type.LastUpdate);
        filterTypeList.add(FilterType.Type.Experience); // 經歷
        filterTypeList.add(FilterType.Type.Education); // 學歷
        filterTypeList.add(FilterType.Type.Mrt); // 捷運路線
        filterTypeList.add(FilterType.Type.IndustryArea); // 產業環境
        filterTypeList.add(FilterType.Type.Zone); // 開發區
        filterTypeList.add(FilterType.Type.Address);
        filterTypeList.add(FilterType.Type.Remote); // 遠端工作
        filterTypeList.add(FilterType.Type.WorkType); // 工作性質
        filterTypeList.add(FilterType.Type.ParttimeType); // 工作型態
        filterTypeList.add(FilterType.Type.Vocation); // 假別
        filterTypeList.add(FilterType.Type.OfficeHour); // 上班時段
        filterTypeList.add(FilterType.Type.Shift); // 班別
        filterTypeList.add(FilterType.Type.SpecialWorkTime); // 特殊工時
        filterTypeList.add(FilterType.Type.StartBy); // 到職日
        filterTypeList.add(FilterType.Type.Benefit); // 福利
        filterTypeList.add(FilterType.Type.SalaryType); // 薪資待遇
        filterTypeList.add(FilterType.Type.Industry); // 產業類別
        filterTypeList.add(FilterType.Type.CompanyType); // 公司類型
        filterTypeList.add(FilterType.Type.Major); // 主修科目
        filterTypeList.add(FilterType.Type.ForeignLanguage); // 外語
        filterTypeList.add(FilterType.Type.RoStatus); // 身分分類
        filterTypeList.add(FilterType.Type.Manage); // 管理能力
        filterTypeList.add(FilterType.Type.Disability); // 身心障礙證明
        filterTypeList.add(FilterType.Type.OrderBy); // 排序方式
        return filterTypeList;
    }

    /**
     * Builds the salary text from display labels: pay type, then range, then the negotiable
     * suffix, then the strict label.
     */
    private String buildSalaryDesc(Context context,
                                   String strSalaryTypeText,
                                   String strScnegTypeText,
                                   String strScStrictTypeText,
                                   String strSalaryMinText,
                                   String strSalaryMaxText) {
        StringBuilder displayText = new StringBuilder(100);
        if (!TextUtils.isEmpty(strSalaryTypeText)) {
            String hourlyWage = context.getString(R.string.hourly_wage);
            String dailyWage = context.getString(R.string.daily_wage);
            String monthlySalary = context.getString(R.string.monthly_salary);
            String annualSalary = context.getString(R.string.annual_salary);
            // The type label is kept as a prefix only when it contains one of the four localized
            // pay-period words. Otherwise the label alone is returned, and range, negotiable and
            // strict are ignored.
            if (strSalaryTypeText.contains(hourlyWage)
                    || strSalaryTypeText.contains(dailyWage)
                    || strSalaryTypeText.contains(monthlySalary)
                    || strSalaryTypeText.contains(annualSalary)) {
                displayText.append(strSalaryTypeText);
            } else {
                return strSalaryTypeText;
            }
        }

        // With both bounds set, min "30000" and max "50000" give "30000 - 50000" after any
        // pay-type prefix.
        if (!TextUtils.isEmpty(strSalaryMinText) && !TextUtils.isEmpty(strSalaryMaxText)) {
            displayText.append(strSalaryMinText);
            displayText.append(" - ");
            displayText.append(strSalaryMaxText);
        } else if (!(TextUtils.isEmpty(strSalaryMinText) && TextUtils.isEmpty(strSalaryMaxText))) {
            String any = context.getString(R.string.filter_content_any);
            String minText = TextUtils.isEmpty(strSalaryMinText) ? any : strSalaryMinText;
            String maxText = TextUtils.isEmpty(strSalaryMaxText) ? any : strSalaryMaxText;
            if (TextUtils.equals(minText, any) || TextUtils.equals(maxText, any)) {
                if (TextUtils.isEmpty(strSalaryMinText) || TextUtils.isEmpty(strSalaryMaxText)) {
                    displayText.append(minText);
                    displayText.append(" - ");
                    displayText.append(maxText);
                }
            } else {
                displayText.append(minText);
                displayText.append(" - ");
                displayText.append(maxText);
            }
        }

        // The negotiable suffix is added only after some other salary text, so it never stands
        // alone.
        if (!TextUtils.isEmpty(strScnegTypeText) && !"null".equals(strScnegTypeText)) {
            if (displayText.length() > 0) {
                displayText.append(context.getString(R.string.txt_salary_for_negotiable));
            }
        }

        // The strict label is always added after a comma when present, whatever was written before
        // it.
        if (!TextUtils.isEmpty(strScStrictTypeText) && !"null".equals(strScStrictTypeText)) {
            displayText.append(",");
            displayText.append(strScStrictTypeText);
        }

        return displayText.toString();
    }

    @Override
    public Observable<PopularConditionsResult> getPopularConditions(User user) {
        // The request parameters combine the context, the environment's API URL and the user.
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        return mRecommendApi.getRecommendJobTopic(baseMethod)
                .map(mSearchEntityDataMapper::transToPopularConditionsResult);
    }

    @Override
    public Observable<SearchPopularConditionsResult> searchByPopularConditions(User user, String conditionsIds, String jobSource) {
        // The condition ids and job source are passed to the API unchanged.
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        return mRecommendApi.getRecommendJobTopicQuery(baseMethod, conditionsIds, jobSource)
                .map(mSearchEntityDataMapper::transToSearchPopularConditionsResult);
    }
}
