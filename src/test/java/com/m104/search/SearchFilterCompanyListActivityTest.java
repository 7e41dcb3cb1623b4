/*
 * Launches SearchFilterCompanyListActivity under MainApp with a companyName extra and a c extra.
 * It calls the private showResults with an empty SearchedCompanyWrapper through reflection and
 * expects header_layout to end up visible.
 */
package com.m104.search;

import android.content.Intent;
import android.view.View;

import com.e104.entity.company.SearchedCompanyWrapper;
import com.m104.MainApp;
import com.m104.R;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The company list opened for one company: its result shows under the ad header. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class SearchFilterCompanyListActivityTest {

    @Test
    public void companyNameSearchShowsItsHeader() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchFilterCompanyListActivity.class)
                .putExtra("companyName", "Harbor Lights Software").putExtra("c", "101");
        // Only create() runs, so the activity is never started or resumed and the check rests on
        // what onCreate set up.
        SearchFilterCompanyListActivity activity = Robolectric.buildActivity(SearchFilterCompanyListActivity.class, intent).create().get();

        Method showResults = SearchFilterCompanyListActivity.class.getDeclaredMethod("showResults", SearchedCompanyWrapper.class);
        // showResults is private, so setAccessible opens it. Renaming it or changing its parameter
        // type makes getDeclaredMethod throw at run time.
        showResults.setAccessible(true);
        showResults.invoke(activity, new SearchedCompanyWrapper());

        assertEquals(View.VISIBLE, activity.findViewById(R.id.header_layout).getVisibility());
    }
}
