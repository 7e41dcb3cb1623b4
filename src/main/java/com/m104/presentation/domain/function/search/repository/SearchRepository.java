/*
 * Declares the data operations the search feature depends on. These cover adding, reading and
 * clearing keyword search history, adding, reading and deleting address history with coordinates,
 * and fetching or searching popular conditions for a user. Every operation returns an RxJava
 * Observable, so results and errors reach callers only through that stream. The two nested
 * parameter holders carry the options for history reads and writes. Their constructors give every
 * field a default, so callers assign only the fields they need.
 */
package com.m104.presentation.domain.function.search.repository;

import com.m104.presentation.domain.SearchAddressHistory;
import com.m104.presentation.domain.SearchHistory;
import com.m104.presentation.domain.function.search.interactor.model.PopularConditionsResult;
import com.m104.presentation.domain.function.search.interactor.model.SearchPopularConditionsResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface SearchRepository {

    /**
     * Takes the whole AddSearchHistoryParams object rather than separate arguments, so its fields
     * travel to the implementation together.
     */
    Observable<Long[]> addSearchHistory(AddSearchHistoryParams searchHistoryParams);

    Observable<List<SearchHistory>> getSearchHistory(GetSearchHistoryParams params);

    Observable<Integer> deleteAllSearchHistory();

    Observable<Long> addSearchAddressHistory(String place, double lat, double lon);

    Observable<Integer> deleteSearchAddressHistory(SearchAddressHistory searchAddressHistory);

    Observable<List<SearchAddressHistory>> getSearchAddressHistory();

    Observable<SearchPopularConditionsResult> searchByPopularConditions(User currentUser,
            String conditionKey, String conditionCode);

    Observable<PopularConditionsResult> getPopularConditions(User currentUser);

    /**
     * Plain mutable holder with public fields; callers build one and assign only the options they
     * need.
     */
    final class GetSearchHistoryParams {
        public boolean includeJobType;
        public boolean includeCompanyType;
        public boolean includePartTimeType;
        public int limit;
        public int jobOrderBy;

        public GetSearchHistoryParams() {
            // All include flags start false, so a caller that sets none of them sends a request
            // with every history type switched off.
            includeJobType = false;
            includeCompanyType = false;
            includePartTimeType = false;
            limit = 0;
            jobOrderBy = -1;
        }
    }

    /**
     * type takes one of the TYPE_ constants; the concrete types are 0 to 2 and the two special
     * values are negative.
     */
    final class AddSearchHistoryParams {
        public static final int TYPE_JOB = 0;
        public static final int TYPE_COMPANY = 1;
        public static final int TYPE_PART_TIME = 2;

        public static final int TYPE_ALL_JOB_BUT_NO_SHOW_RECENT = -1;
        public static final int TYPE_ALL_JOB_BUT_NO_SHOW_RELEVENT = -2;

        public String keyword;
        public int type;
        public String dateISO8601;
        public Long timestamp;
        public Map<String, String> params;
        public Map<String, String> paramsLabel;

        public AddSearchHistoryParams() {
            keyword = "";
            type = TYPE_JOB;
            dateISO8601 = "";
            // The timestamp is taken when this object is built, not when it is stored, so a params
            // object reused later keeps its creation time.
            timestamp = System.currentTimeMillis();
            // Collections.emptyMap() is immutable, so callers must assign their own map rather
            // than put entries into the default one.
            params = Collections.emptyMap();
            paramsLabel = Collections.emptyMap();
        }
    }
}
