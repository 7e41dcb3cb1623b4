/*
 * Starts the app and opens the picker activity from the job-title filter intent. It then types two
 * queries into the search box and waits after each one for the expected title to appear. The
 * second wait also needs the first query's title to be gone, which shows the list was replaced
 * rather than added to. A last check rules out the connection error text.
 */
package com.m104.presentation.feature.picker;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import com.m104.presentation.R;
import com.m104.presentation.start.AppUnderTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import static com.m104.presentation.start.AppUnderTest.shows;
import static org.junit.Assert.assertFalse;

/** The job title picker's search bar: the words typed list the job titles whose names hold them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class JobTitlePickerSearchTest {

    @Test
    public void typedWordsListTheJobTitlesNamingThem() throws Exception {
        AppUnderTest.start(null);
        // An empty anonymous job-title filter is enough to build the picker's intent. setup()
        // takes the activity through creation to the resumed, visible state before any typing.
        Activity picker = Robolectric.buildActivity(PickerActivity.class, PickerActivity.getFilterJobTitleIntent(
                RuntimeEnvironment.getApplication(), new PickFilter.JobTitleFilter() { })).setup().get();
        AppUnderTest.idle();
        View screen = picker.getWindow().getDecorView();
        EditText search = picker.findViewById(R.id.cv_sbv_edit_text);

        search.setText("Android");
        AppUnderTest.waitFor(() -> shows(screen, "Android工程師"));
        search.setText("包裝");
        AppUnderTest.waitFor(() -> shows(screen, "包裝／生產作業員") && !shows(screen, "Android工程師"));
        assertFalse(shows(screen, picker.getString(R.string.error_connection)));
    }
}
