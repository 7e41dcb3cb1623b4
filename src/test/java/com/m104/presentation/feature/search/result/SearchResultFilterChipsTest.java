/*
 * Opens a job search for a keyword and waits until the results fragment has a view. It then
 * detaches and reattaches the fragment, so its view is torn down and built again. The chip list in
 * the new view must carry exactly one item decoration. find walks the fragment tree depth first
 * through each child fragment manager and returns the first results fragment that has a view.
 */
package com.m104.presentation.feature.search.result;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.m104.presentation.R;
import com.m104.presentation.feature.search.SearchActivity;
import com.m104.presentation.feature.search.SearchType;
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

import static org.junit.Assert.assertEquals;

/** The job results' filter chips keep their spacing when the page's view is made again from the back stack. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchResultFilterChipsTest {

    @Test
    public void chipSpacingIsAddedOnceWhenTheViewComesBack() throws Exception {
        AppUnderTest.start(null);
        HashMap<String, String> params = new HashMap<>();
        params.put(FilterType.Type.Keyword.key(), "Android");
        FragmentActivity search = (FragmentActivity) Robolectric.buildActivity(SearchActivity.class, SearchActivity.getLaunchIntent(
                RuntimeEnvironment.getApplication(), params, null, null, SearchType.JOB, SearchResultTab.JOB)).setup().get();
        AppUnderTest.waitFor(() -> find(search.getSupportFragmentManager()) != null);
        // Looked up again after the wait, because the wait only proves that such a fragment
        // exists.
        Fragment results = find(search.getSupportFragmentManager());
        // commitNow runs each transaction at once. Detach destroys the fragment's view and attach
        // creates a new one, which is the path a page takes when it comes back from the back
        // stack.
        results.getParentFragmentManager().beginTransaction().detach(results).commitNow();
        results.getParentFragmentManager().beginTransaction().attach(results).commitNow();
        // requireView returns the rebuilt view, so these chips belong to the page made again.
        RecyclerView chips = results.requireView().findViewById(R.id.recommend_filter_tag_recyclerView);
        // A count of two would mean the spacing was added once more when the view came back.
        assertEquals(1, chips.getItemDecorationCount());
    }

    private static Fragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            // A results fragment with no view yet is not returned, and the search goes on into its
            // children. Returns null when nothing matches, which keeps the wait polling.
            Fragment found = fragment instanceof SearchResultFragment && fragment.getView() != null ? fragment
                    : find(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
