/*
 * Asks for a job, a company and a search topic that the server refuses, all as a guest. Each
 * result is checked to be unsuccessful and to carry the server's message in its error. The three
 * interactors use different repositories, so the test covers the refused-answer mapping on each of
 * those paths.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.company.interactor.GetCompanyDetail;
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyDetailResult;
import com.m104.presentation.domain.function.job.interactor.model.GetJobDetailResult;
import com.m104.presentation.domain.function.job.interactor.model.JobFromUiSourcePage;
import com.m104.presentation.domain.function.search.interactor.SearchByPopularConditions;
import com.m104.presentation.domain.function.search.interactor.model.SearchPopularConditionsResult;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.start.AppUnderTest;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * A refused request (the server's ERR block) reaches the job, company and topic pages as a failed result carrying
 * the server's message, which their failed views and snackbars show, instead of an error or a half-filled page.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FailedAnswersTest {

    /**
     * Each refused number ("29999", "19999", topic 99) brings back a message that names that
     * number, so the check also shows which request each error came from.
     */
    @Test
    public void refusedAnswersMapToFailedResultsWithTheServersMessage() throws Exception {
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();

        // A null user and an empty string are passed alongside the job number, and the Default
        // source page is used.
        GetJobDetailResult job = AppUnderTest.run(new GetJobDetail(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread()),
                new GetJobDetail.Params(null, "29999", "", JobFromUiSourcePage.Default));
        assertFalse(job.isSuccessful());
        // A refused result carries no payload. Its message is read from getError().
        assertEquals("no job 29999", job.getError().getErrMessage());

        GetCompanyDetailResult company = AppUnderTest.run(new GetCompanyDetail(c.companyRepository(), c.threadExecutor(),
                c.postExecutionThread()), new GetCompanyDetail.Params(null, "19999", ""));
        assertFalse(company.isSuccessful());
        assertEquals("no company 19999", company.getError().getErrMessage());

        // The topic id is passed as a list of one, and it comes back named in the message.
        SearchPopularConditionsResult topic = AppUnderTest.run(new SearchByPopularConditions(c.searchRepository(), c.threadExecutor(),
                c.postExecutionThread()), new SearchByPopularConditions.Params(null, Collections.singletonList(99), ""));
        assertFalse(topic.isSuccessful());
        assertEquals("no topic 99", topic.getError().getErrMessage());
    }
}
