/*
 * Loads the list of companies that browsed the resume, marks the newest one read, removes the
 * second one, and loads again to see both changes. Each use case is built from the application
 * component's browse repository, thread executor and post-execution thread, and is run through
 * AppUnderTest for the user it logged in. The reload has to come after both writes, because it is
 * the only view of their effect. The same GetCompanyBrowseUserList instance serves both loads.
 */
package com.m104.presentation.feature.browse_user;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.browse_user.interactor.GetCompanyBrowseUserList;
import com.m104.presentation.domain.function.browse_user.interactor.MarkCompanyBrowseUserRead;
import com.m104.presentation.domain.function.browse_user.interactor.RemoveCompanyBrowseUserItem;
import com.m104.presentation.domain.model.companybrowseuser.CompanyBrowseUserData;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Who viewed my resume: the companies that browsed the resume, newest first; one the user opened stays
 * marked read (the app's own database) when the list loads again, and one the user removes is gone.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WhoViewedMyResumeTest {

    @Test
    public void browsedListMarksReadAndRemoves() throws Exception {
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        User user = AppUnderTest.logIn("browsed-user");
        // One list use case is reused for the load before the writes and the load after them.
        GetCompanyBrowseUserList list = new GetCompanyBrowseUserList(c.orgBrowseUserRepository(), c.threadExecutor(), c.postExecutionThread());

        // First load: three companies, newest first, with the newest not yet read.
        List<CompanyBrowseUserData> first = load(list, user);
        assertEquals(List.of("Harbor Lights Software", "North Star Logistics", "Green Valley Foods"), names(first));
        assertFalse(first.get(0).isRead());

        // Marking read takes a list of rows; here it is only the newest.
        assertTrue(AppUnderTest.run(new MarkCompanyBrowseUserRead(c.orgBrowseUserRepository(), c.threadExecutor(), c.postExecutionThread()),
                new MarkCompanyBrowseUserRead.Params(user, Collections.singletonList(first.get(0)))).isSuccessful());
        // The middle row is the one removed.
        CompanyBrowseUserData match = first.get(1);
        // Removal names the org and passes the match and view ids carried on the loaded row, so
        // the row must come from a load.
        assertTrue(AppUnderTest.run(new RemoveCompanyBrowseUserItem(c.orgBrowseUserRepository(), c.threadExecutor(), c.postExecutionThread()),
                new RemoveCompanyBrowseUserItem.Params(user, List.of(match.getOrgNo()), match.getIdsFromMatch(), match.getIdsFromView())).isSuccessful());

        List<CompanyBrowseUserData> again = load(list, user);
        // The removed company is gone and the other two keep their order.
        assertEquals(List.of("Harbor Lights Software", "Green Valley Foods"), names(again));
        // Index 0 is still the company marked read. Index 1 is now the former third row, which was
        // never opened.
        assertTrue(again.get(0).isRead());
        assertFalse(again.get(1).isRead());
    }

    /**
     * Runs the list use case for the user and unwraps the payload down to the rows of its browse
     * list.
     */
    private static List<CompanyBrowseUserData> load(GetCompanyBrowseUserList list, User user) throws Exception {
        return AppUnderTest.run(list, new GetCompanyBrowseUserList.Params(user, 30, 1)).getPayload().getBrowseList().getContent();
    }

    /**
     * Company names in row order, so that order and membership are checked in one assertion.
     */
    private static List<String> names(List<CompanyBrowseUserData> rows) {
        List<String> names = new ArrayList<>();
        for (CompanyBrowseUserData row : rows) {
            names.add(row.getOrgName());
        }
        return names;
    }
}
