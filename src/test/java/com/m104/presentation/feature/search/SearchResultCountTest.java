/*
 * Both tests go through one helper that starts the app and launches the search activity with a
 * keyword filter, a search type and a result tab. The helper then waits until a visible text view
 * on the screen reads as a count line. Nothing is asserted directly; the wait itself is the check.
 */
package com.m104.presentation.feature.search;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.m104.presentation.feature.search.result.SearchResultTab;
import com.m104.presentation.model.FilterType;
import com.m104.presentation.start.AppUnderTest;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import static com.m104.presentation.start.AppUnderTest.views;

/** The search results' count line: a searched keyword holding a percent sign still gets its count shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchResultCountTest {

    @Test
    public void jobSearchForKeywordWithPercentSignShowsCount() throws Exception {
        showsCountAfterSearching(SearchType.JOB, SearchResultTab.JOB, "100%");
    }

    @Test
    public void companySearchForKeywordWithPercentSignShowsCount() throws Exception {
        showsCountAfterSearching(SearchType.COMPANY, SearchResultTab.COMPANY, "100%");
    }

    private static void showsCountAfterSearching(SearchType type, SearchResultTab tab, String keyword) throws Exception {
        AppUnderTest.start(null);
        HashMap<String, String> params = new HashMap<>();
        // The keyword goes under the filter type's keyword key and is the only entry in the params
        // map.
        params.put(FilterType.Type.Keyword.key(), keyword);
        Activity search = Robolectric.buildActivity(SearchActivity.class, SearchActivity.getLaunchIntent(
                RuntimeEnvironment.getApplication(), params, null, null, type, tab)).setup().get();
        View screen = search.getWindow().getDecorView();
        // The pattern needs digits, an optional plus sign, then a space and results. For example,
        // 12 results and 1000+ results match, while text such as 100% results does not. Hidden
        // views are skipped, so the count must actually be on screen.
        AppUnderTest.waitFor(() -> !views(screen, v -> v instanceof TextView && v.isShown()
                && ((TextView) v).getText().toString().matches("\\d+\\+? results")).isEmpty());
    }
}
