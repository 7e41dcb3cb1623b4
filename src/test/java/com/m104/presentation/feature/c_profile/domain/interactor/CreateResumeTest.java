package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.user.interactor.model.Resume;
import com.m104.presentation.feature.c_profile.domain.model.AddResumeEntry;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetAutobiographyResult;
import com.m104.presentation.feature.c_profile.internal.di.components.DFMApplicationComponent;
import com.m104.presentation.feature.c_profile.internal.di.components.DaggerDFMApplicationComponent;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMApplicationModule;
import com.m104.presentation.model.ResumeType;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Creating resumes as the add-resume screens do: a copy of an existing resume keeps its content under the new
 * name, an empty short resume starts with the chosen job categories; a resume is renamed and deleted, and the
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
        AddResume addResume = new AddResume(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread());

        AddResumeEntry copy = AppUnderTest.run(addResume, AddResume.Params.forUser(user).name("Copy of software")
                .copyFromResume("1001").resumeType(AddResume.Params.AddResumeType.RESUME));
        assertTrue(copy.isSuccessful());
        String copyNo = copy.getPayload().getVersionNo();
        GetAutobiographyResult copied = AppUnderTest.run(new Autobiography.Get(dfm.resumeRepository(), dfm.threadExecutor(),
                dfm.postExecutionThread()), Autobiography.Params.get(user, copyNo));
        assertEquals("I build Android apps.", copied.getPayload().getChinese());

        AddResumeEntry empty = AppUnderTest.run(addResume, AddResume.Params.forUser(user).name("Warehouse")
                .resumeType(AddResume.Params.AddResumeType.SHORT_RESUME).withJobCategorys(java.util.List.of("2016002001")));
        assertTrue(empty.isSuccessful());
        String emptyNo = empty.getPayload().getVersionNo();

        assertTrue(AppUnderTest.run(new RenameResume(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread()),
                RenameResume.Params.forUser(user).forResume(copyNo).toName("Senior software")).isSuccessful());
        Map<String, Resume> listed = overview(dfm, user);
        assertEquals("Senior software", listed.get(copyNo).getName());
        assertEquals(100, listed.get(copyNo).getProgress());
        assertFalse(listed.get(copyNo).isMaster());
        assertEquals(ResumeType.SHORT, listed.get(emptyNo).getResumeType());
        assertTrue(listed.get(emptyNo).isIncomplete());

        assertTrue(AppUnderTest.run(new RemoveResume(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread()),
                RemoveResume.Params.forUser(user).remove(copyNo)).isSuccessful());
        assertFalse(overview(dfm, user).containsKey(copyNo));
    }

    private static Map<String, Resume> overview(DFMApplicationComponent dfm, User user) throws Exception {
        Map<String, Resume> byNo = new HashMap<>();
        for (Resume resume : AppUnderTest.run(new GetResumeOverview(dfm.resumeRepository(), dfm.threadExecutor(),
                dfm.postExecutionThread()), new GetResumeOverview.Params(user)).getPayload().getResumeList()) {
            byNo.put(resume.getResumeNo(), resume);
        }
        return byNo;
    }
}
