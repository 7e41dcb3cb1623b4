/*
 * Checks the achievement overview presenter's change flag against the real resume repository of
 * the logged-in user. The test builds the DFM component and its GetOverview use case, runs it once
 * to get the saved entries, and hands the same use case to the presenter. A reflective proxy
 * implements the view contract and counts renderOverview calls. The presenter is loaded first from
 * the saved list and then with no list, and the test waits for both renders before reading
 * hasModified.
 */
package com.m104.presentation.feature.c_profile.view.achievement;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.feature.c_profile.domain.interactor.Achievement;
import com.m104.presentation.feature.c_profile.domain.model.AchievementEntry;
import com.m104.presentation.feature.c_profile.internal.di.components.DFMApplicationComponent;
import com.m104.presentation.feature.c_profile.internal.di.components.DaggerDFMApplicationComponent;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMApplicationModule;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertTrue;

/** The achievements list restored from its saved entries: the refetch after an entry's edit reports the list as changed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AchievementOverviewPresenterTest {

    @Test
    public void anEditAfterARestoredListIsReportedAsAChange() throws Exception {
        AppUnderTest.start(null);
        User user = AppUnderTest.logIn("achievement-user");
        DFMApplicationComponent dfm = DaggerDFMApplicationComponent.builder()
                .dFMApplicationModule(new DFMApplicationModule(MainApplication.getInstance())).build();
        Achievement.GetOverview getOverview = new Achievement.GetOverview(dfm.resumeRepository(), dfm.threadExecutor(),
                dfm.postExecutionThread());
        // getPayload takes the entry list out of the use case's result, the list handed to the
        // first load below.
        List<AchievementEntry> saved = AppUnderTest.run(getOverview, Achievement.Params.overview(user, "1001")).getPayload();
        AtomicInteger rendered = new AtomicInteger();
        AchievementOverviewContract.View view = (AchievementOverviewContract.View) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{AchievementOverviewContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("renderOverview")) {
                        rendered.incrementAndGet();
                    }
                    // Void methods get null, and only boolean returns get a default, so a contract
                    // method returning another primitive would fail when the null is unboxed.
                    return method.getReturnType() == boolean.class ? false : null;
                });
        AchievementOverviewPresenter presenter = new AchievementOverviewPresenter(getOverview, null, null, null, null, null);
        presenter.setView(view);

        // as the restored screen does with its saved list, then as an entry's editor returning RESULT_OK does
        presenter.loadOverview("1001", saved);
        presenter.loadOverview("1001");
        // Two renders, one for each load call.
        AppUnderTest.waitFor(() -> rendered.get() == 2);

        assertTrue(presenter.hasModified());
    }
}
