/*
 * Checks the referee overview presenter against the real resume repository of the logged-in user.
 * The DFM component's GetOverview use case is run once for the entries, then handed to the
 * presenter. A reflective proxy implements the view, counting renderOverview calls and recording
 * each renderLoading argument. The presenter is loaded from the passed list and then with no list,
 * and the test waits for both renders before checking what was recorded.
 */
package com.m104.presentation.feature.c_profile.view.referee;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.feature.c_profile.domain.interactor.Referee;
import com.m104.presentation.feature.c_profile.domain.model.RefereeEntry;
import com.m104.presentation.feature.c_profile.internal.di.components.DFMApplicationComponent;
import com.m104.presentation.feature.c_profile.internal.di.components.DaggerDFMApplicationComponent;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMApplicationModule;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The referees list shown from entries the caller passed in: the refetch after an entry's edit keeps the list on
 * screen (no full loading state) and reports the list as changed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RefereeOverviewPresenterTest {

    @Test
    public void anEditAfterAPassedInListIsReportedAsAChange() throws Exception {
        AppUnderTest.start(null);
        User user = AppUnderTest.logIn("referee-user");
        DFMApplicationComponent dfm = DaggerDFMApplicationComponent.builder()
                .dFMApplicationModule(new DFMApplicationModule(MainApplication.getInstance())).build();
        Referee.GetOverview getOverview = new Referee.GetOverview(dfm.resumeRepository(), dfm.threadExecutor(),
                dfm.postExecutionThread());
        // The same use case object later serves the presenter's refetch.
        List<RefereeEntry> passed = AppUnderTest.run(getOverview, Referee.Params.overview(user, "1001")).getPayload();
        AtomicInteger rendered = new AtomicInteger();
        List<Object> loading = new ArrayList<>();
        RefereeOverviewContract.View view = (RefereeOverviewContract.View) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{RefereeOverviewContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("renderOverview")) {
                        rendered.incrementAndGet();
                    } else if (method.getName().equals("renderLoading")) {
                        // args[0] is renderLoading's single argument, recorded in call order.
                        loading.add(args[0]);
                    }
                    // Void methods get null, and only boolean returns get a default, so a contract
                    // method returning another primitive would fail when the null is unboxed.
                    return method.getReturnType() == boolean.class ? false : null;
                });
        RefereeOverviewPresenter presenter = new RefereeOverviewPresenter(getOverview, null, null, null, null);
        presenter.setView(view);

        // as the screen does with the entries it was given, then as an entry's editor returning RESULT_OK does
        presenter.loadOverview("1001", passed);
        presenter.loadOverview("1001");
        AppUnderTest.waitFor(() -> rendered.get() == 2);

        // Exactly one renderLoading call across both loads, and with false: a true from either
        // load, or any second call, would change this list and fail here.
        assertEquals(List.of(false), loading);
        assertTrue(presenter.hasModified());
    }
}
