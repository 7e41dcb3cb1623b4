/*
 * Runs one SearchCompany interactor twice for a guest: once with a keyword and no filter, and once
 * with only an area filter. Each time it reduces the result to the matched org numbers. The helper
 * asserts success before reading the payload, so a failed search stops there rather than on
 * missing content.
 */
package com.m104.presentation.domain.function.company.interactor;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.company.interactor.model.PerformCompanySearchResult;
import com.m104.presentation.domain.model.Company;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.start.AppUnderTest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A company search, as the company result page runs it, returns the companies matching the keyword or the area filter. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchCompaniesTest {

    /**
     * The two searches use identical paging arguments, so only the keyword or the filter map
     * separates their results.
     */
    @Test
    public void keywordAndAreaFilterSelectTheCompanies() throws Exception {
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        // A single interactor instance is reused for both runs.
        SearchCompany search = new SearchCompany(c.companyRepository(), c.threadExecutor(), c.postExecutionThread());

        // "software" with an empty filter map matches only "11001".
        assertEquals(Collections.singletonList("11001"),
                orgNos(AppUnderTest.run(search, new SearchCompany.Params(null, "software", new HashMap<>(), null, 1, 40, false, ""))));
        // The area is passed in the filter map under the "jobArea" key, and the keyword is empty,
        // so the filter alone narrows the results to "11002".
        Map<String, String> inTaichung = new HashMap<>();
        inTaichung.put("jobArea", "6001008000");
        assertEquals(Collections.singletonList("11002"),
                orgNos(AppUnderTest.run(search, new SearchCompany.Params(null, "", inTaichung, null, 1, 40, false, ""))));
    }

    /**
     * The assertion comes first, so a failed result is reported here instead of as an error while
     * reading its content.
     */
    private static List<String> orgNos(PerformCompanySearchResult result) {
        assertTrue(result.isSuccessful());
        List<String> orgNos = new ArrayList<>();
        for (Company company : result.getPayload().getContent()) {
            orgNos.add(company.getOrgNo());
        }
        return orgNos;
    }
}
