/*
 * Opens the resume activity on the portfolio entry page and waits until a shown, checked radio
 * button labelled Link appears. The wait's condition is the whole check; no assertion follows it.
 */
package com.m104.presentation.feature.c_profile.view.portfolio;

import android.view.View;
import android.widget.RadioButton;
import com.m104.presentation.feature.c_profile.domain.model.ResumePageType;
import com.m104.presentation.feature.c_profile.view.ResumeActivity;
import com.m104.presentation.start.AppUnderTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** The portfolio page's Add: a new portfolio opens its editor with the link type chosen among the file and link types. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PortfolioEditPageTest {

    @Test
    public void newPortfolioOpensWithTheLinkTypeChosen() throws Exception {
        AppUnderTest.start(null);
        // Each test logs in its own user before the page loads its data.
        AppUnderTest.logIn("portfolio-user");
        View page = Robolectric.buildActivity(ResumeActivity.class, ResumeActivity.Companion.getLaunchIntent(
                RuntimeEnvironment.getApplication(), "1001", ResumePageType.PORTFOLIO_ENTRY, null, null, true, false))
                .setup().get().getWindow().getDecorView();
        // getText returns a CharSequence, hence contentEquals rather than equals; isShown leaves
        // out buttons in hidden parts of the page.
        AppUnderTest.waitFor(() -> !AppUnderTest.views(page, v -> v instanceof RadioButton && v.isShown()
                && ((RadioButton) v).isChecked() && "Link".contentEquals(((RadioButton) v).getText())).isEmpty());
    }
}
