/*
 * Runs the c_profile resume overview and detail use cases against the app started by AppUnderTest,
 * with each test building its own Dagger graph after start and logging in its own user. The first
 * test checks the overview list for order, progress, status and links, then checks that
 * GetMasterResume reports the same master version and count. The second opens
 * ResumeDetailOverviewActivity on resume 1001 and reads the detail overview. It then drops one
 * section, moves another to the front, saves the list with ChangeSummaryOrder and reads again,
 * expecting the new order with the dropped section offered among the available ones.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import android.app.Activity;
import android.view.View;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.user.interactor.model.Resume;
import com.m104.presentation.feature.c_profile.domain.model.ResumeContentType;
import com.m104.presentation.feature.c_profile.domain.model.ResumeDetailOverview;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetMasterResumeResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetResumeOverviewResult;
import com.m104.presentation.feature.c_profile.internal.di.components.DFMApplicationComponent;
import com.m104.presentation.feature.c_profile.internal.di.components.DaggerDFMApplicationComponent;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMApplicationModule;
import com.m104.presentation.feature.c_profile.view.ResumeDetailOverviewActivity;
import com.m104.presentation.feature.c_profile.view.resume.model.ResumeDetailParam;
import com.m104.presentation.model.ResumeType;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The resume overview as the c_profile screens load it (their own Dagger graph): the master resume first with
 * its completeness and open status, an unfinished resume marked incomplete, and the master resume summary.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ResumeOverviewTest {

    @Test
    public void overviewListsResumesMasterFirstWithTheirCompleteness() throws Exception {
        AppUnderTest.start(null);
        DFMApplicationComponent dfm = DaggerDFMApplicationComponent.builder()
                .dFMApplicationModule(new DFMApplicationModule(MainApplication.getInstance())).build();
        User user = AppUnderTest.logIn("overview-user");

        // Success is asserted before the payload is used, so a failed load fails here instead of
        // at a payload access below.
        GetResumeOverviewResult overview = AppUnderTest.run(new GetResumeOverview(dfm.resumeRepository(),
                dfm.threadExecutor(), dfm.postExecutionThread()), new GetResumeOverview.Params(user));
        assertTrue(overview.isSuccessful());
        List<Resume> resumes = overview.getPayload().getResumeList();
        // Exactly two resumes are expected, with the master at index 0 and the short one at index
        // 1; the asserts below depend on this order.
        assertEquals(2, resumes.size());
        Resume master = resumes.get(0);
        assertEquals("1001", master.getResumeNo());
        assertTrue(master.isMaster());
        assertEquals(100, master.getProgress());
        assertEquals(Resume.Status.ON, master.getStatus());
        // Only the path part of the preview link is checked, so the check holds whatever host the
        // link carries.
        assertTrue(master.getPreviewLink().contains("/resume/v3/web/preview/versionNo/1001"));
        Resume quick = resumes.get(1);
        // The second resume is the unfinished short one: it is marked incomplete, its status is
        // INCOMPLETE and it is not open.
        assertEquals(ResumeType.SHORT, quick.getResumeType());
        assertTrue(quick.isIncomplete());
        assertEquals(Resume.Status.INCOMPLETE, quick.getStatus());
        assertFalse(quick.isOpen());

        // GetMasterResume must agree with the overview: version 1001 and a total count of 2,
        // matching the list size above.
        GetMasterResumeResult masterInfo = AppUnderTest.run(new GetMasterResume(dfm.resumeRepository(),
                dfm.threadExecutor(), dfm.postExecutionThread()), new GetMasterResume.Params(user));
        assertEquals("1001", masterInfo.getPayload().getVersionNo());
        assertEquals(2, masterInfo.getPayload().getResumeTotalCount());
    }

    @Test
    public void detailPageShowsTheResumeSectionsInTheStoredOrder() throws Exception {
        AppUnderTest.start(null);
        DFMApplicationComponent dfm = DaggerDFMApplicationComponent.builder()
                .dFMApplicationModule(new DFMApplicationModule(MainApplication.getInstance())).build();
        User user = AppUnderTest.logIn("detail-user");
        // The detail screen is opened on resume 1001 as a normal resume; the wait below returns
        // once both the resume name and the Education text are on screen.
        Activity detail = Robolectric.buildActivity(ResumeDetailOverviewActivity.class, ResumeDetailOverviewActivity.Companion
                .createIntent(RuntimeEnvironment.getApplication(), ResumeDetailParam.createBasic("1001", ResumeType.NORMAL, true), null))
                .setup().get();
        View screen = detail.getWindow().getDecorView();
        AppUnderTest.waitFor(() -> AppUnderTest.shows(screen, "Software resume") && AppUnderTest.shows(screen, "Education"));

        // One use case instance is run twice below, once before and once after the reorder.
        GetResumeDetailOverview get = new GetResumeDetailOverview(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread());
        ResumeDetailOverview read = AppUnderTest.run(get, new GetResumeDetailOverview.Params(user, "1001")).getPayload();
        // The sections are copied into an ArrayList because they are removed and moved below.
        List<ResumeDetailOverview.AddedItem> sections = new ArrayList<>(read.getAddedItemList());
        // The first stored section must be BASIC, and every added section must be complete.
        assertEquals(ResumeContentType.BASIC, sections.get(0).getType());
        assertTrue(sections.stream().allMatch(ResumeDetailOverview.AddedItem::isCompleted));
        // the sections the resume lacks are offered under More sections
        assertEquals(List.of(ResumeContentType.CERT, ResumeContentType.ACHIEVEMENT, ResumeContentType.PORTFOLIO,
                ResumeContentType.REFEREE, ResumeContentType.CUSTOM), read.getAvailableItemList().get(0).getSubItemList().stream()
                .map(ResumeDetailOverview.AvailableSubItem::getType).collect(java.util.stream.Collectors.toList()));

        // Removing index 5 drops the LANGUAGE section from the list that is saved. Six sections
        // remain after the move, and the reread expects 6, so the stored list held seven.
        ResumeDetailOverview.AddedItem language = sections.remove(5);
        assertEquals(ResumeContentType.LANGUAGE, language.getType());
        // remove(1) followed by add(0, …) moves the second section to the front, for example
        // [BASIC, EDU, …] becomes [EDU, BASIC, …], which is why the reread expects EDU first.
        sections.add(0, sections.remove(1));
        // The params are built for the user from resume 1001 with the edited list as their added
        // items.
        assertTrue(AppUnderTest.run(new ChangeSummaryOrder(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread()),
                ChangeSummaryOrder.Params.forUser(user).copyFromResume("1001").setAddedItems(sections)).isSuccessful());
        ResumeDetailOverview reread = AppUnderTest.run(get, new GetResumeDetailOverview.Params(user, "1001")).getPayload();
        assertEquals(ResumeContentType.EDU, reread.getAddedItemList().get(0).getType());
        assertEquals(6, reread.getAddedItemList().size());
        // The dropped LANGUAGE section reappears as the first entry of the first available group.
        assertEquals(ResumeContentType.LANGUAGE, reread.getAvailableItemList().get(0).getSubItemList().get(0).getType());
    }
}
