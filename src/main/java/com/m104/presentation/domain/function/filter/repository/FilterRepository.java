/*
 * Declares the data source for search filter options, tool icon mappings, keyword suggestions and
 * language certificates, each returned as an RxJava Observable. Callers choose what to load using
 * the numeric codes defined here.
 */
package com.m104.presentation.domain.function.filter.repository;

import com.m104.presentation.domain.SearchFilter;
import com.m104.presentation.domain.function.filter.interactor.model.GetFilterSuggestionResult;
import com.m104.presentation.domain.function.filter.interactor.model.GetLangCertResult;
import com.m104.presentation.domain.model.tool.ToolIconMappingModel;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import java.util.List;

public interface FilterRepository {

    /**
     * Category codes skip 10 and jump to 104 for CATEGORY_CERTIFICATE_ALL. They are a separate
     * numbering from the option types in SearchFilterOptionsParams.
     */
    int CATEGORY_NONE = 0;
    int CATEGORY_INDUSTRY = 1;
    int CATEGORY_JOB_TITLE = 2;
    int CATEGORY_MAJOR = 3;
    int CATEGORY_CERTIFICATE = 4;
    int CATEGORY_SCHOOL = 5;
    int CATEGORY_AREA = 6;
    int CATEGORY_OVERSEA_STUDY = 7;
    int CATEGORY_INDUSTRIAL_AREA = 8;
    int CATEGORY_HIGH_END = 9;
    int CATEGORY_SKILL_SET = 11;
    int CATEGORY_EXPERTISE = 12;
    int CATEGORY_WELFARE = 13;
    int CATEGORY_EDU_AREA = 14;
    int CATEGORY_MRT = 15;
    int CATEGORY_CERTIFICATE_ALL = 104;

    /**
     * Type codes use their own numbering, so the same subject can map to different values. For
     * example, industry is CATEGORY_INDUSTRY 1 but TYPE_INDUSTRY 2, and TYPE_LOCATION is 0, the
     * same value as CATEGORY_NONE.
     */
    final class SearchFilterOptionsParams {
        public static final int ALL = 99;
        public static final int TYPE_LOCATION = 0;
        public static final int TYPE_JOB_TITLE = 1;
        public static final int TYPE_INDUSTRY = 2;
        public static final int TYPE_MAJOR = 3;
        public static final int TYPE_SKILL = 4;
        public static final int TYPE_CERT = 5;
        public static final int TYPE_INDUSTRY_AREA = 6;
        public static final int TYPE_EXPERTISE = 7;
        public static final int TYPE_EDU_AREA = 8;
        public static final int TYPE_MRT = 9;

        /**
         * A new params object asks for location options unless type is changed. ALL is 99, which
         * lies outside the 0 to 9 range of the types.
         */
        public int type = TYPE_LOCATION;
    }

    /**
     * by params.type to make repository know which filter options need to load
     *
     * @param params load params
     * @return loaded filter options for SearchFilter entities
     */
    Observable<List<SearchFilter>> getSearchFilterOptionsByType(final SearchFilterOptionsParams params);

    /**
     * by param rcsAsCsv to make repository know which filter options need to load
     *
     * @param rcsAsCsv filter options raw codes
     * @return loaded filter options for SearchFilter entities
     */
    Observable<List<SearchFilter>> getSearchFilterOptionsByKey(final String[] rcsAsCsv);

    /**
     * Takes raw codes like the key lookup and returns the icon mappings for those tools.
     */
    Observable<List<ToolIconMappingModel>> findIconForTools(final String[] rcsAsCsv);

    Observable<GetFilterSuggestionResult> getKeywordSuggestion(final String condition, final int filterType, final User user);

    Observable<GetLangCertResult> getCertForLang(final int lang);
}
