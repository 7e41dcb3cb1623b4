/*
 * Builds the cancel-interview activity in Robolectric from an intent made with an empty input
 * model, recreates it, and then checks the title view of the rebuilt instance. The app is started
 * and a user logged in before the activity is built. After recreate(), page.get() returns the new
 * instance, so the assertions read the rebuilt screen and not the first one.
 */
package com.m104.presentation.feature.interview.cancel;

import android.view.View;
import android.widget.TextView;
import com.m104.presentation.R;
import com.m104.presentation.feature.interview.cancel.model.CancelInterviewInputModel;
import com.m104.presentation.start.AppUnderTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;

/**
 * The cancel-interview page: its description above the reason stays shown when the page is made again (a turn of
 * the phone).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CancelInterviewActivityTest {

    @Test
    public void descriptionStaysWhenThePageIsMadeAgain() throws Exception {
        AppUnderTest.start(null);
        AppUnderTest.logIn("cancel-user");
        ActivityController<CancelInterviewActivity> page = Robolectric.buildActivity(CancelInterviewActivity.class,
                CancelInterviewActivity.createIntent(RuntimeEnvironment.getApplication(),
                        CancelInterviewInputModel.Companion.empty())).setup();

        // recreate() runs the destroy-and-rebuild path of a configuration change. The view checked
        // below therefore belongs to the activity rebuilt from saved state.
        page.recreate();

        TextView description = page.get().findViewById(R.id.title);
        assertEquals(View.VISIBLE, description.getVisibility());
        // The text is compared with the resource string as well, so a view that is visible but
        // empty still fails.
        assertEquals(page.get().getString(R.string.cancel_interview_desc), description.getText().toString());
    }
}
