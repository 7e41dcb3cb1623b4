/*
 * UseCaseResult whose Data payload holds a list of languages and a list of dialects. Both lists
 * start as the shared immutable empty list, so replace them before adding items.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias;

import com.m104.presentation.feature.c_profile.domain.model.DialectEntry;
import com.m104.presentation.feature.c_profile.domain.model.LanguageEntry;
import com.m104.presentation.model.UseCaseResult;

import java.util.Collections;
import java.util.List;

public class GetLanguageOverviewResult extends UseCaseResult<GetLanguageOverviewResult.Data> {

    public static class Data {
        public List<LanguageEntry> languageList = Collections.EMPTY_LIST;
        public List<DialectEntry> dialectList = Collections.EMPTY_LIST;

        /**
         * Returns true only when each list is null or empty. A single entry in either list makes
         * it false.
         */
        public boolean isEmpty() {
            return (languageList == null || languageList.isEmpty()) && (dialectList == null || dialectList.isEmpty());
        }
    }
}
