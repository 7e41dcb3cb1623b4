/*
 * Follows company 11001, then switches the all-companies setting off and on through the notify
 * repository. After each switch it reads the company's followed flag through the my-saved
 * repository. The opening follow is needed so that a followed company exists whose flag the
 * setting can change. isFollowed wraps the status read, so both checks ask about the same company
 * and source.
 */
package com.m104.presentation.domain.function.notify.interactor;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.my_saved.interactor.UpdateFocusCompanyStatus;
import com.m104.presentation.domain.function.my_saved.interactor.model.GetFocusCompanyStatus;
import com.m104.presentation.domain.function.my_saved.interactor.model.UpdateFocusCompanyStatusRequestBody;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The followed companies page's one-click follow setting: each choice is answered, and a followed company's own
 * focus settings read it back (its FOLLOWED off after unfollowing all, on again after following all).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FocusAllCompanyNewsTest {

    @Test
    public void followSettingIsAnsweredAndKeptForTheFollowedCompanies() throws Exception {
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        User user = AppUnderTest.logIn("focus-all-user");
        // orgDetail is the source both here and in the status read, so the follow and the read
        // name the same page.
        assertTrue(AppUnderTest.run(new UpdateFocusCompanyStatus(c.mySavedRepository(), c.threadExecutor(), c.postExecutionThread()),
                new UpdateFocusCompanyStatus.Param(user, "11001", UpdateFocusCompanyStatusRequestBody.focusBody, "orgDetail")).isSuccessful());

        assertTrue(AppUnderTest.run(new UnFocusAllCompanyNews(c.provideNotifyRepository(), c.threadExecutor(), c.postExecutionThread()),
                new UnFocusAllCompanyNews.Param(user)).isSuccessful());
        // After unfollowing all, the company followed above reads as not followed.
        assertFalse(isFollowed(c, user));

        assertTrue(AppUnderTest.run(new FocusAllCompanyNews(c.provideNotifyRepository(), c.threadExecutor(), c.postExecutionThread()),
                new FocusAllCompanyNews.Param(user)).isSuccessful());
        // Following all turns the company's followed flag back on.
        assertTrue(isFollowed(c, user));
    }

    /**
     * Passes on whatever AppUnderTest.run throws and returns the payload's followed flag for 11001
     * with the orgDetail source.
     */
    private static boolean isFollowed(ApplicationComponent c, User user) throws Exception {
        return AppUnderTest.run(new GetFocusCompanyStatus(c.mySavedRepository(), c.threadExecutor(), c.postExecutionThread()),
                new GetFocusCompanyStatus.Param(user, "11001", "orgDetail")).getPayload().isFollowed();
    }
}
