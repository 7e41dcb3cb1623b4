package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.job.interactor.GetApplyForm;
import com.m104.presentation.domain.function.job.interactor.model.GetApplyFormResult;
import com.m104.presentation.domain.function.user.interactor.model.GetCoverLetterResult;
import com.m104.presentation.domain.model.CoverLetterModel;
import com.m104.presentation.domain.model.CoverLetterType;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A new cover letter as the letter editor saves it: the letter is added for the user, listed as the user's own, and
 * offered by the next apply form after the system's letter.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NewCoverLetterTest {

    @Test
    public void savedLetterIsListedAndOfferedByTheApplyForm() throws Exception {
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        User user = AppUnderTest.logIn("letter-user");

        CoverLetterList.Add add = new CoverLetterList.Add(c.userProfileRepository(), c.threadExecutor(), c.postExecutionThread());
        SimpleResult added = AppUnderTest.run(add, CoverLetterList.Params.add(user, "I build reliable backends."));
        assertTrue(String.valueOf(added.getError()), added.isSuccessful());

        CoverLetterList.Get get = new CoverLetterList.Get(c.userProfileRepository(), c.threadExecutor(), c.postExecutionThread());
        GetCoverLetterResult listed = AppUnderTest.run(get, CoverLetterList.Params.getAll(user));
        assertTrue(listed.isSuccessful());
        List<CoverLetterModel> own = listed.getPayload().getCoverLetterList();
        assertEquals(1, own.size());
        assertEquals("I build reliable backends.", own.get(0).getContent());
        assertEquals(CoverLetterType.CUSTOM, own.get(0).getType());

        GetApplyForm getForm = new GetApplyForm(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread());
        GetApplyFormResult form = AppUnderTest.run(getForm, GetApplyForm.Params.forJob(user, "22001"));
        List<String> offered = new ArrayList<>();
        for (CoverLetterModel letter : form.getPayload().getCoverLetterList()) {
            offered.add(letter.getContent());
        }
        assertEquals(CoverLetterType.SYSTEM, form.getPayload().getCoverLetterList().get(0).getType());
        assertEquals("I build reliable backends.", offered.get(1));
        assertEquals(own.get(0).getLetterId(), form.getPayload().getCoverLetterList().get(1).getLetterId());
    }
}
