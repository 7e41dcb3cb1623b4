/*
 * Loads company 11001's posts for the company page card channel, opens the oldest post, and
 * reloads the list with the same Params to see the read counted. The one Params object also
 * supplies the detail's channel and serves the reload, so all three calls use the same channel.
 * The read count is checked on the fourth entry because the list is newest first and the opened
 * post, p3001, comes last.
 */
package com.m104.presentation.domain.function.my_saved.interactor;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.company.interactor.model.CompanyPostDetailResult;
import com.m104.presentation.domain.function.company.interactor.model.CompanyPostListResult;
import com.m104.presentation.domain.function.my_saved.interactor.model.GetCompanyPostDetail;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.start.AppUnderTest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A company's posts, as the post list page loads them (newest first), and one post opened: its attachment is
 * there and the list then counts the read.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CompanyPostsTest {

    @Test
    public void companyPostsListNewestFirstAndCountReads() throws Exception {
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        GetCompanyPostList list = new GetCompanyPostList(c.companyRepository(), c.threadExecutor(), c.postExecutionThread());
        // The user is null, so the list and the detail run without a login; page 1 with a size of
        // 10 holds all four posts.
        GetCompanyPostList.Params params = new GetCompanyPostList.Params(null, "11001",
                GetCompanyPostList.CompanyChannelType.COMPANY_PAGE_CARD.getValue(), 1, 10);

        CompanyPostListResult posts = AppUnderTest.run(list, params);
        assertTrue(posts.isSuccessful());
        List<String> keys = new ArrayList<>();
        for (CompanyPostListResult.Data post : posts.getPayload().getContent()) {
            keys.add(post.getPostKey());
        }
        // p3003 is absent from the expected keys and the order is compared, so a change in
        // filtering or sorting fails here.
        assertEquals(Arrays.asList("p3005", "p3004", "p3002", "p3001"), keys);

        CompanyPostDetailResult opened = AppUnderTest.run(new GetCompanyPostDetail(c.companyRepository(), c.threadExecutor(),
                c.postExecutionThread()), new GetCompanyPostDetail.Params(null, "p3001", params.getChannel()));
        assertTrue(opened.isSuccessful());
        assertEquals("Harbor Lights Software", opened.getPayload().getCompanyName());
        assertEquals("floor-plan.pdf", opened.getPayload().getFiles().get(0).getFileName());

        // Index 3 is p3001, given the order asserted above; its count reads 1 after the single
        // open.
        assertEquals(1, AppUnderTest.run(list, params).getPayload().getContent().get(3).getViewCount());
    }
}
