/*
 * Checks GetShareResumeLinkUseCase and the overview's print link for a logged-in user. The first
 * test calls the share use case four times on one instance: twice for 1001 to show the link
 * repeats, once for 1002 to show it differs per resume, and once for 9999, which must fail. The
 * second test takes the first resume from GetResumeOverview, reads its print link through
 * java.net.URL, and checks that the served text holds the resume's name and school.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.user.interactor.model.Resume;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetShareResumeLinkResult;
import com.m104.presentation.feature.c_profile.internal.di.components.DFMApplicationComponent;
import com.m104.presentation.feature.c_profile.internal.di.components.DaggerDFMApplicationComponent;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMApplicationModule;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Sharing a resume as the share-link screen asks for it: each resume has its own link, the same each time; an unknown
 * resume fails. The overview's print link (its print action opens it) serves the resume to print.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShareResumeLinkTest {

    @Test
    public void eachResumeHasItsOwnStableShareLink() throws Exception {
        AppUnderTest.start(null);
        DFMApplicationComponent dfm = DaggerDFMApplicationComponent.builder()
                .dFMApplicationModule(new DFMApplicationModule(MainApplication.getInstance())).build();
        User user = AppUnderTest.logIn("share-user");
        // One use case instance serves every call below, so repeated links come from the same
        // object.
        GetShareResumeLinkUseCase share = new GetShareResumeLinkUseCase(dfm.resumeRepository(), dfm.threadExecutor(),
                dfm.postExecutionThread());

        GetShareResumeLinkResult first = AppUnderTest.run(share, new GetShareResumeLinkUseCase.Params(user, "1001"));
        assertTrue(first.isSuccessful());
        assertEquals("1001", first.getPayload().getVersionNo());
        // Only the scheme is checked; the rest of the link is compared between calls rather than
        // against a fixed value.
        assertTrue(first.getPayload().getShareLink().startsWith("https://"));
        // Equal links for two calls on 1001 show the link is stable, not generated anew per
        // request.
        assertEquals(first.getPayload().getShareLink(),
                AppUnderTest.run(share, new GetShareResumeLinkUseCase.Params(user, "1001")).getPayload().getShareLink());
        assertNotEquals(first.getPayload().getShareLink(),
                AppUnderTest.run(share, new GetShareResumeLinkUseCase.Params(user, "1002")).getPayload().getShareLink());
        // An unknown resume number must come back as an unsuccessful result, since the test
        // asserts on it rather than expecting an exception.
        assertFalse(AppUnderTest.run(share, new GetShareResumeLinkUseCase.Params(user, "9999")).isSuccessful());
    }

    @Test
    public void printLinkServesTheResumeToPrint() throws Exception {
        AppUnderTest.start(null);
        DFMApplicationComponent dfm = DaggerDFMApplicationComponent.builder()
                .dFMApplicationModule(new DFMApplicationModule(MainApplication.getInstance())).build();
        User user = AppUnderTest.logIn("print-user");
        // Index 0 is taken as the master resume, the order the overview test checks.
        Resume master = AppUnderTest.run(new GetResumeOverview(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread()),
                new GetResumeOverview.Params(user)).getPayload().getResumeList().get(0);
        // The whole response body is read and decoded as UTF-8; if the connection fails,
        // openStream throws an IOException and the test fails.
        String printed = new String(new URL(master.getPrintLink()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The body is passed as the assertion message, so a failure shows what was served.
        assertTrue(printed, printed.contains("Software resume") && printed.contains("Harbor City University"));
    }
}
