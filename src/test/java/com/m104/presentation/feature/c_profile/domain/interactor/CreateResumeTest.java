/*
 * Runs the resume use cases from a Dagger DFM component built over the started application, each
 * for a user that AppUnderTest logs in. The first test copies resume 1001, then removes 1002
 * before creating an empty short resume in its place. It renames the copy and removes it, checking
 * the overview between steps. The second test opens the add-resume screen, reads the offered clone
 * list and upload quota, and uploads a text file and then a PDF. It polls the conversion record,
 * finds the converted resume by name, and tries a blank rename.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import android.app.Activity;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.user.interactor.model.Resume;
import com.m104.presentation.feature.c_profile.domain.model.AddResumeEntry;
import com.m104.presentation.feature.c_profile.domain.model.GetCreateResumeData;
import com.m104.presentation.feature.c_profile.domain.model.UploadAiResumeStatus;
import com.m104.presentation.feature.c_profile.domain.model.alias.UploadAiResumeResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetAutobiographyResult;
import com.m104.presentation.feature.c_profile.internal.di.components.DFMApplicationComponent;
import com.m104.presentation.feature.c_profile.internal.di.components.DaggerDFMApplicationComponent;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMApplicationModule;
import com.m104.presentation.feature.c_profile.view.model.ResumeFullStatus;
import com.m104.presentation.feature.c_profile.view.model.ResumeListStatus;
import com.m104.presentation.feature.c_profile.view.resume.AddResumeActivity;
import com.m104.presentation.feature.c_profile.view.resume.ai_resume.TranslateResumeType;
import com.m104.presentation.model.ResumeCloneEntry;
import com.m104.presentation.model.ResumeType;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Creating resumes as the add-resume screens do: a copy of an existing resume keeps its content under the new
 * name, an empty short resume (in place of the one short resume the user may have) starts with the chosen job categories; a resume is renamed and deleted, and the
 * overview follows each step.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CreateResumeTest {

    @Test
    public void copiedAndEmptyResumesAreCreatedRenamedAndDeleted() throws Exception {
        AppUnderTest.start(null);
        DFMApplicationComponent dfm = DaggerDFMApplicationComponent.builder()
                .dFMApplicationModule(new DFMApplicationModule(MainApplication.getInstance())).build();
        User user = AppUnderTest.logIn("create-user");
        // One AddResume serves both creations; the params decide between a copy and an empty
        // resume.
        AddResume addResume = new AddResume(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread());

        // Copying from 1001 creates a new resume, whose number comes from the payload.
        AddResumeEntry copy = AppUnderTest.run(addResume, AddResume.Params.forUser(user).name("Copy of software")
                .copyFromResume("1001").resumeType(AddResume.Params.AddResumeType.RESUME));
        assertTrue(copy.isSuccessful());
        String copyNo = copy.getPayload().getVersionNo();
        // Reading the new number's autobiography shows that the content came across with the copy.
        GetAutobiographyResult copied = AppUnderTest.run(new Autobiography.Get(dfm.resumeRepository(), dfm.threadExecutor(),
                dfm.postExecutionThread()), Autobiography.Params.get(user, copyNo));
        assertEquals("I build Android apps.", copied.getPayload().getChinese());

        RemoveResume removeResume = new RemoveResume(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread());
        // 1002 is removed first, and the empty short resume is created in its place.
        assertTrue(AppUnderTest.run(removeResume, RemoveResume.Params.forUser(user).remove("1002")).isSuccessful());
        // A short resume with one job category and no source to copy from.
        AddResumeEntry empty = AppUnderTest.run(addResume, AddResume.Params.forUser(user).name("Warehouse")
                .resumeType(AddResume.Params.AddResumeType.SHORT_RESUME).withJobCategorys(java.util.List.of("2016002001")));
        assertTrue(empty.isSuccessful());
        String emptyNo = empty.getPayload().getVersionNo();

        // The copy is renamed by its own number before the overview is read.
        assertTrue(AppUnderTest.run(new RenameResume(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread()),
                RenameResume.Params.forUser(user).forResume(copyNo).toName("Senior software")).isSuccessful());
        Map<String, Resume> listed = overview(dfm, user);
        assertEquals("Senior software", listed.get(copyNo).getName());
        // The copy reports full progress yet is not the master.
        assertEquals(100, listed.get(copyNo).getProgress());
        assertFalse(listed.get(copyNo).isMaster());
        assertEquals(ResumeType.SHORT, listed.get(emptyNo).getResumeType());
        // The empty short resume, holding only a category, reads as incomplete.
        assertTrue(listed.get(emptyNo).isIncomplete());

        assertTrue(AppUnderTest.run(removeResume, RemoveResume.Params.forUser(user).remove(copyNo)).isSuccessful());
        // Removing the copy drops it from the overview.
        assertFalse(overview(dfm, user).containsKey(copyNo));
    }

    @Test
    public void addPageOffersTheResumesAndAnUploadedPdfBecomesAResume() throws Exception {
        AppUnderTest.start(null);
        DFMApplicationComponent dfm = DaggerDFMApplicationComponent.builder()
                .dFMApplicationModule(new DFMApplicationModule(MainApplication.getInstance())).build();
        User user = AppUnderTest.logIn("pdf-user");
        // Launches the add screen with these arguments and waits until the option to create from a
        // PDF is shown.
        Activity add = Robolectric.buildActivity(AddResumeActivity.class, AddResumeActivity.Companion.createIntent(
                RuntimeEnvironment.getApplication(), 2, ResumeFullStatus.NON_FULL, true, List.of(ResumeListStatus.UNKNOWN))).setup().get();
        AppUnderTest.waitFor(() -> AppUnderTest.shows(add.getWindow().getDecorView(), "Create from a PDF"));

        GetCreateResumeData offered = AppUnderTest.run(new GetCreateResume(dfm.resumeRepository(), dfm.threadExecutor(),
                dfm.postExecutionThread()), new GetCreateResume.Params(user)).getPayload();
        // Both existing resumes are offered as copy sources, in this order.
        assertEquals(List.of("1001", "1002"), offered.getCloneList().stream().map(ResumeCloneEntry::getVersionNo).toList());
        // No upload has used the quota yet.
        assertEquals(0, offered.getUploadFileUiInfo().getUsedQuota());

        UploadAiResume upload = new UploadAiResume(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread());
        // A plain-text file named cv.txt is refused. FAILED comes back in the payload, not as a
        // failed result.
        UploadAiResumeResult.Data notPdf = AppUnderTest.run(upload, new UploadAiResume.Param(user, "From PDF", "cv.txt",
                TranslateResumeType.CHINESE, RequestBody.create("plain text".getBytes(), MediaType.get("text/plain")))).getPayload();
        assertEquals(UploadAiResumeStatus.FAILED, notPdf.getStatus());
        // The PDF upload is accepted as PROCESSING and returns a record id to poll.
        UploadAiResumeResult.Data sent = AppUnderTest.run(upload, new UploadAiResume.Param(user, "From PDF", "cv.pdf",
                TranslateResumeType.CHINESE, RequestBody.create("%PDF-1.4 cv".getBytes(), MediaType.get("application/pdf")))).getPayload();
        assertEquals(UploadAiResumeStatus.PROCESSING, sent.getStatus());
        // Asking for the status of that record reports the conversion COMPLETED.
        assertEquals(UploadAiResumeStatus.COMPLETED, AppUnderTest.run(new GetAiResumeConvertedStatus(dfm.resumeRepository(),
                dfm.threadExecutor(), dfm.postExecutionThread()), new GetAiResumeConvertedStatus.Param(user, sent.getRecordId()))
                .getPayload().getStatus());
        // The converted resume carries the title given at upload. orElseThrow fails the test if no
        // resume has that name.
        Resume converted = overview(dfm, user).values().stream().filter(r -> r.getName().equals("From PDF")).findFirst().orElseThrow();
        // A name made of a single space is refused.
        assertFalse(AppUnderTest.run(new RenameResume(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread()),
                RenameResume.Params.forUser(user).forResume(converted.getResumeNo()).toName(" ")).isSuccessful());
    }

    /**
     * Runs the overview use case and indexes the resumes by number. A repeated number would keep
     * the later resume.
     */
    private static Map<String, Resume> overview(DFMApplicationComponent dfm, User user) throws Exception {
        Map<String, Resume> byNo = new HashMap<>();
        for (Resume resume : AppUnderTest.run(new GetResumeOverview(dfm.resumeRepository(), dfm.threadExecutor(),
                dfm.postExecutionThread()), new GetResumeOverview.Params(user)).getPayload().getResumeList()) {
            byNo.put(resume.getResumeNo(), resume);
        }
        return byNo;
    }
}
