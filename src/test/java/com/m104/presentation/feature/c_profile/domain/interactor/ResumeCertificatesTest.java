/*
 * Checks the certificate page of resume 1001 end to end, from saved data to what the screen shows.
 * After the app starts and a user logs in, the page is built and must show two certificate names.
 * The entry is then read with Certificate.Get, one code is appended to its list, and the entry is
 * saved with Certificate.Update and read back; the stored list must equal the edited one. A second
 * page built afterwards must show a third name after the first two. The c_profile Dagger graph is
 * built after AppUnderTest.start, from MainApplication.getInstance().
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import android.view.View;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.feature.c_profile.domain.model.CertEntry;
import com.m104.presentation.feature.c_profile.domain.model.ResumePageType;
import com.m104.presentation.feature.c_profile.internal.di.components.DFMApplicationComponent;
import com.m104.presentation.feature.c_profile.internal.di.components.DaggerDFMApplicationComponent;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMApplicationModule;
import com.m104.presentation.feature.c_profile.view.ResumeActivity;
import com.m104.presentation.feature.picker.SearchFilterPickerHelper;
import com.m104.presentation.model.FilterType;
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
import static org.junit.Assert.assertTrue;

/** The certificate page lists the resume's certificates by name; one added and saved is listed with them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ResumeCertificatesTest {

    @Test
    public void certificatePageListsTheSavedCertificates() throws Exception {
        AppUnderTest.start(null);
        DFMApplicationComponent dfm = DaggerDFMApplicationComponent.builder()
                .dFMApplicationModule(new DFMApplicationModule(MainApplication.getInstance())).build();
        User user = AppUnderTest.logIn("cert-user");
        // the app names certificates once its label cache has read the lookup database (started with the app)
        AppUnderTest.waitFor(() -> !SearchFilterPickerHelper.getFilterValueLabel(FilterType.Type.Cert.key(), "4003001001").isEmpty());
        // The page is only built once the wait above returns, so its list has the names to render.
        View page = certificatePage();
        AppUnderTest.waitFor(() -> AppUnderTest.shows(page, "AWS Certified Solutions Architect,Oracle Certified Professional Java"));

        // Get returns a result whose payload is the stored entry for resume 1001, including its
        // list of certificate codes.
        CertEntry entry = AppUnderTest.run(new Certificate.Get(dfm.resumeRepository(), dfm.threadExecutor(),
                dfm.postExecutionThread()), Certificate.Params.get(user, "1001")).getPayload();
        // The codes are copied into a new ArrayList so the add below works on a list the test
        // owns.
        List<String> codes = new ArrayList<>(entry.getCertNoList());
        codes.add("4003001001");
        entry.setCertNoList(codes);
        // isSuccessful only shows the save was accepted; the next Get checks that the list was
        // stored in this order.
        assertTrue(AppUnderTest.run(new Certificate.Update(dfm.resumeRepository(), dfm.threadExecutor(),
                dfm.postExecutionThread()), Certificate.Params.update(user, "1001", entry)).isSuccessful());
        assertEquals(codes, AppUnderTest.run(new Certificate.Get(dfm.resumeRepository(), dfm.threadExecutor(),
                dfm.postExecutionThread()), Certificate.Params.get(user, "1001")).getPayload().getCertNoList());
        // A new activity is built rather than reusing page, so the third name has to come from the
        // saved entry.
        View again = certificatePage();
        AppUnderTest.waitFor(() -> AppUnderTest.shows(again, "AWS Certified Solutions Architect,Oracle Certified Professional Java,記帳士"));
    }

    /**
     * Builds and sets up a ResumeActivity opened on resume 1001's CERT_ENTRY page, and returns its
     * decor view so AppUnderTest.shows can search the whole window.
     */
    private static View certificatePage() {
        return Robolectric.buildActivity(ResumeActivity.class, ResumeActivity.Companion.getLaunchIntent(
                RuntimeEnvironment.getApplication(), "1001", ResumePageType.CERT_ENTRY, null, null, true, false)).setup().get()
                .getWindow().getDecorView();
    }
}
