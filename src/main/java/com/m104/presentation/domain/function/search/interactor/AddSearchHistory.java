/*
 * Records one search history entry and returns the repository's Observable of Long[] unchanged.
 * Callers describe the search with chained Params setters. buildUseCaseObservable, the UseCase
 * hook, copies that input into a SearchRepository.AddSearchHistoryParams stamped with the current
 * UTC time. Caller maps are copied before they are changed, so a Params object is never modified
 * by a run.
 */
package com.m104.presentation.domain.function.search.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.search.repository.SearchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import io.reactivex.Observable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

public class AddSearchHistory extends UseCase<Long[], AddSearchHistory.Params> {
    private final SearchRepository repository;

    @Inject
    public AddSearchHistory(SearchRepository repository
                          , ThreadExecutor threadExecutor
                          , PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<Long[]> buildUseCaseObservable(Params params) {
        final SearchRepository.AddSearchHistoryParams baseParams =
                new SearchRepository.AddSearchHistoryParams();

        // With null params the repository gets a default AddSearchHistoryParams, with no keyword,
        // time or maps filled in.
        if(params != null) {
            baseParams.keyword = params.keyword;
            // format the current time in UTC
            TimeZone tz = TimeZone.getTimeZone("UTC");
            // Precision stops at minutes, since seconds are dropped, and the quoted Z is printed
            // as a literal letter.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US);
            df.setTimeZone(tz);

            baseParams.dateISO8601 = df.format(new Date());
            baseParams.type = 0;
            // Copying into a fresh HashMap keeps the kws put below out of the caller's map. A null
            // map, possible via apiParams(null), becomes empty.
            baseParams.params = (params.queryParams != null) ?
                    new HashMap<String, String>(params.queryParams) :
                    new HashMap<String, String>();

            baseParams.paramsLabel = (params.queryParamsLabel != null) ?
                    new HashMap<String, String>(params.queryParamsLabel) :
                    new HashMap<String, String>();

            // add kws into params
            baseParams.params.put("kws", params.keyword);
            // At this point params also holds kws mapped to the keyword, which replaces any kws
            // the caller supplied. Removing through the values view deletes whole entries whose
            // value is the string "null", e.g. {area=Taipei, job="null"} becomes {area=Taipei}.
            if(baseParams.paramsLabel != null && baseParams.paramsLabel.values() != null) {
                baseParams.paramsLabel.values().removeAll(
                        Collections.singleton("null"));
            }
            // The final type comes from Params: 0 jobKeyword, 1 companyKeyword, 2 partTimeKeyword,
            // -1 allOptionsRecent, -2 allOptionsRelevent, and 0 if no type setter ran.
            baseParams.type = params.type;
        }

        return repository.addSearchHistory(baseParams);
    }

    ///////////////////////////// POJO /////////////////////////////
    public static final class Params {
        private String keyword;
        private int type;

        private Map<String, String> queryParams = Collections.emptyMap();
        private Map<String, String> queryParamsLabel = Collections.emptyMap();

        /**
         * Instances come only from newParams. Each setter returns this, and when keyword or type
         * setters are chained the last call wins. For example, jobKeyword("a").allOptionsRecent()
         * keeps keyword "a" with type -1.
         */
        private Params() {}

        public static Params newParams() {
            return new Params();
        }

        public Params keyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public Params jobKeyword(String keyword) {
            this.keyword = keyword;
            type = 0;
            return this;
        }

        public Params companyKeyword(String keyword) {
            this.keyword = keyword;
            type = 1;
            return this;
        }

        public Params allOptionsRecent() {
            this.type = -1;
            return this;
        }

        public Params allOptionsRelevent() {
            this.type = -2;
            return this;
        }

        public Params partTimeKeyword(String keyword) {
            this.keyword = keyword;
            type = 2;
            return this;
        }

        public Params apiParams(Map<String, String> queryParams) {
            this.queryParams = queryParams;
            return this;
        }

        public Params apiParamsLabel(Map<String, String> queryParamsLabel) {
            this.queryParamsLabel = queryParamsLabel;
            return this;
        }
    }

}
