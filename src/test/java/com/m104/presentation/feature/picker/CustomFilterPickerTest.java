/*
 * Opens the picker activity with a custom filter built in the test and checks that its right-hand
 * button shows the confirm text the filter supplies. The filter offers two options and allows up
 * to two to be selected. The option helper builds each key and label pair as an anonymous
 * CustomFilterInterface. The screen is sized 400 by 800 dp through the class's qualifiers.
 */
package com.m104.presentation.feature.picker;

import android.app.Activity;
import android.widget.TextView;
import com.m104.presentation.R;
import com.m104.presentation.model.CustomFilterInterface;
import com.m104.presentation.start.AppUnderTest;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;

/** A custom filter picker: its confirm button shows the text the caller gave for it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CustomFilterPickerTest {

    @Test
    public void confirmButtonShowsTheCallersText() throws Exception {
        AppUnderTest.start(null);
        // The filter reaches the activity through the intent built by getCustomFilterIntent.
        Activity picker = Robolectric.buildActivity(PickerActivity.class, PickerActivity.getCustomFilterIntent(
                RuntimeEnvironment.getApplication(), new PickFilter.CustomFilter() {
                    @Override
                    public List<? extends CustomFilterInterface> customFilterParam() {
                        // There are two options, keyed 1 and 2; the assertion below does not look
                        // at them.
                        return Arrays.asList(option("1", "Day shift"), option("2", "Night shift"));
                    }

                    @Override
                    public String confirmButtonText() {
                        return "Show jobs";
                    }

                    @Override
                    public int maxSelected() {
                        // Both options may be selected at once.
                        return 2;
                    }
                })).setup().get();
        // Idles the app before the button's text is read.
        AppUnderTest.idle();

        // btn_right is the view expected to carry the filter's confirm text.
        assertEquals("Show jobs", ((TextView) picker.findViewById(R.id.btn_right)).getText().toString());
    }

    /**
     * Each call returns a new anonymous CustomFilterInterface that holds the captured key and
     * label.
     */
    private static CustomFilterInterface option(String key, String label) {
        return new CustomFilterInterface() {
            @Override
            public String getKey() {
                return key;
            }

            @Override
            public String getLabel() {
                return label;
            }
        };
    }
}
