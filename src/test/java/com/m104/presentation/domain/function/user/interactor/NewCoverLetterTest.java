/*
 * Follows a cover letter from the editor into the apply form. The first test adds a letter through
 * CoverLetterList.Add, reads it back through CoverLetterList.Get as the user's own CUSTOM letter,
 * and expects GetApplyForm to offer it right after the SYSTEM letter. The second test gives
 * EditCoverLetterPresenter a repository whose every call errors. It records the calls the
 * presenter makes on a proxy view, and expects the error popup to be followed by the save button
 * being enabled again.
 */
package com.m104.presentation.domain.function.user.interactor;

import android.os.Looper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;
import com.m104.presentation.domain.function.job.interactor.GetApplyForm;
import com.m104.presentation.domain.function.job.interactor.model.GetApplyFormResult;
import com.m104.presentation.domain.function.user.interactor.model.GetCoverLetterResult;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.domain.model.CoverLetterModel;
import com.m104.presentation.domain.model.CoverLetterType;
import com.m104.presentation.feature.apply.cover_letter.EditCoverLetterContract;
import com.m104.presentation.feature.apply.cover_letter.EditCoverLetterPresenter;
import com.m104.presentation.feature.apply.model.DataState;
import com.m104.presentation.feature.apply.navigate.ApplyNavigator_Factory;
import com.m104.presentation.feature.apply.navigate.ApplyPresenter;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import io.reactivex.Observable;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        // Each test logs in the same user. The added letter and the apply form below are then read
        // for that user.
        User user = AppUnderTest.logIn("letter-user");

        CoverLetterList.Add add = new CoverLetterList.Add(c.userProfileRepository(), c.threadExecutor(), c.postExecutionThread());
        SimpleResult added = AppUnderTest.run(add, CoverLetterList.Params.add(user, "I build reliable backends."));
        // The error's text is the assertion message, so a failed add shows its cause.
        assertTrue(String.valueOf(added.getError()), added.isSuccessful());

        CoverLetterList.Get get = new CoverLetterList.Get(c.userProfileRepository(), c.threadExecutor(), c.postExecutionThread());
        GetCoverLetterResult listed = AppUnderTest.run(get, CoverLetterList.Params.getAll(user));
        assertTrue(listed.isSuccessful());
        List<CoverLetterModel> own = listed.getPayload().getCoverLetterList();
        // Exactly one own letter is expected, so the user starts with none and the add created no
        // duplicate.
        assertEquals(1, own.size());
        assertEquals("I build reliable backends.", own.get(0).getContent());
        assertEquals(CoverLetterType.CUSTOM, own.get(0).getType());

        GetApplyForm getForm = new GetApplyForm(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread());
        // The form is for job 22001. Its letter list mixes the system letter with the user's own.
        GetApplyFormResult form = AppUnderTest.run(getForm, GetApplyForm.Params.forJob(user, "22001"));
        List<String> offered = new ArrayList<>();
        for (CoverLetterModel letter : form.getPayload().getCoverLetterList()) {
            offered.add(letter.getContent());
        }
        // Index 0 must be the SYSTEM letter, so the user's letter is expected at index 1.
        assertEquals(CoverLetterType.SYSTEM, form.getPayload().getCoverLetterList().get(0).getType());
        assertEquals("I build reliable backends.", offered.get(1));
        // Matching ids show that the form offers the stored letter, not just a letter with the
        // same text.
        assertEquals(own.get(0).getLetterId(), form.getPayload().getCoverLetterList().get(1).getLetterId());
    }

    @Test
    public void saveButtonIsEnabledAgainWhenTheSaveFails() throws Exception {
        AppUnderTest.start(null);
        MainApplication app = MainApplication.getInstance();
        ApplicationComponent c = app.getApplicationComponent();
        User user = AppUnderTest.logIn("letter-user");
        // The proxy answers every repository method with an Observable that fails with
        // IOException("offline"), so every letter action below fails.
        UserProfileRepository offline = (UserProfileRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{UserProfileRepository.class}, (proxy, method, args) -> Observable.error(new IOException("offline")));
        DataState state = new DataState();
        state.setUser(user);
        // The apply presenter uses the real interactors. It is built only so that
        // ApplyNavigator_Factory can make the navigator the letter presenter needs, and it shares
        // the same DataState.
        ApplyPresenter apply = new ApplyPresenter(
                new GetApplyForm(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread()),
                new GetFirebaseJobInfoAction(c.userProfileRepository(), c.threadExecutor(), c.postExecutionThread()),
                FirebaseAnalytics.getInstance(app),
                new GetSearchFilterOptionsByKey(c.filterRepository(), c.threadExecutor(), c.postExecutionThread()),
                state);
        // All four letter interactors are given the failing repository, so whichever one the save
        // uses, it errors.
        EditCoverLetterPresenter presenter = new EditCoverLetterPresenter(
                new CoverLetterList.Add(offline, c.threadExecutor(), c.postExecutionThread()),
                new CoverLetterList.Remove(offline, c.threadExecutor(), c.postExecutionThread()),
                new CoverLetterList.Update(offline, c.threadExecutor(), c.postExecutionThread()),
                new CoverLetterList.Get(offline, c.threadExecutor(), c.postExecutionThread()),
                ApplyNavigator_Factory.newInstance(apply),
                state);
        // Holds the arguments passed to isSaveButtonEnable and the marker "popup", in call order,
        // so the final state of the button can be read from the end.
        List<Object> calls = new ArrayList<>();
        presenter.setView((EditCoverLetterContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{EditCoverLetterContract.View.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "context":
                            return app;
                        case "isSaveButtonEnable":
                            calls.add(args[0]);
                            return null;
                        case "renderPopupAction":
                            calls.add("popup");
                            return null;
                        default:
                            // Other methods that return boolean answer false, and all others
                            // answer null.
                            return method.getReturnType() == boolean.class ? false : null;
                    }
                }));
        // The letter is marked new and given text before the click, as the editor has them for a
        // fresh letter.
        presenter.isNew(true);
        presenter.setCoverLetterText("I build reliable backends.");

        presenter.onSaveButtonClicked();
        // The failure comes back through the executors, so the loop drains the main looper every
        // 20 ms until "popup" is recorded or 20 seconds pass.
        for (long end = System.currentTimeMillis() + 20000; !calls.contains("popup") && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // The recorded calls are the message, so a timeout shows what the presenter did get to.
        assertTrue(String.valueOf(calls), calls.contains("popup"));
        // The last recorded call must be isSaveButtonEnable(true). With "popup" already present,
        // this means the button was enabled again after the error was shown.
        assertEquals(true, calls.get(calls.size() - 1));
    }
}
