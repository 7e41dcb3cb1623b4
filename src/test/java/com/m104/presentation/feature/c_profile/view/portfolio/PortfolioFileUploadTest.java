/*
 * Runs a new portfolio through the edit page. The test waits for the page, takes its presenter,
 * uploads a temporary PDF, waits for the success text, saves and waits for the activity to finish.
 * It then builds a fresh DFM component and runs the portfolio GetOverview use case for the same
 * user, so the check reads what the repository holds, not what the page showed. The new entry is
 * expected third, after two existing ones, and its file URL must serve exactly the text written.
 */
package com.m104.presentation.feature.c_profile.view.portfolio;

import android.view.View;
import android.widget.RadioButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.feature.c_profile.domain.interactor.Portfolio;
import com.m104.presentation.feature.c_profile.domain.model.PortfolioEntry;
import com.m104.presentation.feature.c_profile.domain.model.ResumePageType;
import com.m104.presentation.feature.c_profile.internal.di.components.DFMApplicationComponent;
import com.m104.presentation.feature.c_profile.internal.di.components.DaggerDFMApplicationComponent;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMApplicationModule;
import com.m104.presentation.feature.c_profile.view.ResumeActivity;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;

/** A file picked on a new portfolio's page: the token its upload answers is what the entry's save stores, so the saved entry reads back with that file. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PortfolioFileUploadTest {

    @Test
    public void theUploadedFileIsSavedWithItsEntry() throws Exception {
        AppUnderTest.start(null);
        User user = AppUnderTest.logIn("upload-user");
        ResumeActivity activity = Robolectric.buildActivity(ResumeActivity.class, ResumeActivity.Companion.getLaunchIntent(
                RuntimeEnvironment.getApplication(), "1001", ResumePageType.PORTFOLIO_ENTRY, null, null, true, false)).setup().get();
        View page = activity.getWindow().getDecorView();
        // Once the File option is shown, the edit page has been built, so its fragment can be
        // found below.
        AppUnderTest.waitFor(() -> !AppUnderTest.views(page, v -> v instanceof RadioButton && v.isShown()
                && "File".contentEquals(((RadioButton) v).getText())).isEmpty());
        // editPage returns null if no edit fragment exists, in which case this line throws before
        // any upload.
        PortfolioEditPresenter presenter = editPage(activity.getSupportFragmentManager()).getMPresenter();
        File slides = File.createTempFile("slides", ".pdf");
        Files.writeString(slides.toPath(), "%PDF-1.4 harbour talk slides");

        // as the page does with the file picked, then its Save
        presenter.uploadFile(slides);
        // Save runs only after the upload reports success; the order matters because the save uses
        // the upload's answer.
        AppUnderTest.waitFor(() -> AppUnderTest.shows(page, "Cp txt upload success"));
        presenter.onSave();
        AppUnderTest.waitFor(activity::isFinishing);

        DFMApplicationComponent dfm = DaggerDFMApplicationComponent.builder()
                .dFMApplicationModule(new DFMApplicationModule(MainApplication.getInstance())).build();
        List<PortfolioEntry> listed = AppUnderTest.run(new Portfolio.GetOverview(dfm.resumeRepository(), dfm.threadExecutor(),
                dfm.postExecutionThread()), Portfolio.Params.overview(user, "1001")).getPayload();
        // Three entries mean one was added; index 2 assumes the new entry is listed last.
        assertEquals(3, listed.size());
        assertEquals("%PDF-1.4 harbour talk slides", AppUnderTest.fetch(new URL(listed.get(2).getFileUrl()), null));
    }

    private static PortfolioEditFragment editPage(FragmentManager manager) {
        // Depth-first: each fragment is checked itself, then its child fragments, and the first
        // match is returned.
        for (Fragment fragment : manager.getFragments()) {
            PortfolioEditFragment found = fragment instanceof PortfolioEditFragment ? (PortfolioEditFragment) fragment
                    : editPage(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        // Null when neither this manager nor any nested one holds the edit page.
        return null;
    }
}
