/*
 * Opens the resume activity on the skill entry page, with "1" as the fourth launch argument, and
 * reads the recommended-features view as the list of its shown text labels. The test waits until
 * any label appears and then checks the whole list. Both labels must therefore be present, in this
 * order, by the time the first is seen.
 */
package com.m104.presentation.feature.c_profile.view.skill;

import android.view.View;
import android.widget.TextView;
import com.m104.presentation.R;
import com.m104.presentation.feature.c_profile.domain.model.ResumePageType;
import com.m104.presentation.feature.c_profile.view.ResumeActivity;
import com.m104.presentation.start.AppUnderTest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static com.m104.presentation.start.AppUnderTest.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * The skill editor's recommended features: for the skill it sends (Kotlin, "Five years of Android apps in Kotlin.",
 * no tags chosen) it lists the tags the stand-in recommends, the skills that share a word with them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SkillRecommendedTagsTest {

    @Test
    public void theSkillsRecommendedTagsAreListed() throws Exception {
        AppUnderTest.start(null);
        AppUnderTest.logIn("skill-tags-user");
        ResumeActivity activity = Robolectric.buildActivity(ResumeActivity.class, ResumeActivity.Companion.getLaunchIntent(
                RuntimeEnvironment.getApplication(), "1001", ResumePageType.SKILL_ENTRY, "1", null, true, false)).setup().get();
        // Looked up once; the wait below reads its current children on each check.
        View recommended = activity.findViewById(R.id.recommend_features_tags_view);

        waitFor(() -> !labels(recommended).isEmpty());
        // The list is compared whole, so order matters: SDK before Jetpack.
        assertEquals(List.of("Android SDK", "Android Jetpack"), labels(recommended));
    }

    private static List<String> labels(View list) {
        List<String> labels = new ArrayList<>();
        // isShown leaves out labels that are hidden or sit under hidden parents; order follows
        // what views returns.
        for (View v : AppUnderTest.views(list, v -> v instanceof TextView && v.isShown())) {
            labels.add(((TextView) v).getText().toString());
        }
        return labels;
    }
}
