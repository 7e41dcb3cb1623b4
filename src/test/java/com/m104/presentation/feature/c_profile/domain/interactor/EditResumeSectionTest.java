package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.feature.c_profile.domain.model.AutobiographyEntry;
import com.m104.presentation.feature.c_profile.internal.di.components.DFMApplicationComponent;
import com.m104.presentation.feature.c_profile.internal.di.components.DaggerDFMApplicationComponent;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMApplicationModule;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Editing a resume section as the autobiography editor does: the texts saved are the texts read back. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EditResumeSectionTest {

    @Test
    public void savedAutobiographyIsReadBack() throws Exception {
        AppUnderTest.start(null);
        DFMApplicationComponent dfm = DaggerDFMApplicationComponent.builder()
                .dFMApplicationModule(new DFMApplicationModule(MainApplication.getInstance())).build();
        User user = AppUnderTest.logIn("edit-user");

        assertTrue(AppUnderTest.run(new Autobiography.Update(dfm.resumeRepository(), dfm.threadExecutor(), dfm.postExecutionThread()),
                Autobiography.Params.updateChinese(user, "1001", "我負責 Android 開發，五年經驗。").english("Five years of Android."))
                .isSuccessful());

        AutobiographyEntry read = AppUnderTest.run(new Autobiography.Get(dfm.resumeRepository(), dfm.threadExecutor(),
                dfm.postExecutionThread()), Autobiography.Params.get(user, "1001")).getPayload();
        assertEquals("我負責 Android 開發，五年經驗。", read.getChinese());
        assertEquals("Five years of Android.", read.getEnglish());
    }
}
