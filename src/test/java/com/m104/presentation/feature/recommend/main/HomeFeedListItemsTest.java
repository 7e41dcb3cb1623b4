/*
 * Builds the recommend job presenter by hand from the application component's repositories and
 * executors. Its view is a dynamic proxy that stores the list from each render…List call under the
 * method's name. After viewReady the test waits for the recommended list and checks its first two
 * item types and its job numbers. It then runs the premium ad use case on its own to check the
 * ad's action. Last, it switches the list type and waits for the newest list. await pumps the main
 * looper until a render name appears or eight seconds pass. jobNos keeps only job items' numbers,
 * so ads and suggestions drop out.
 */
package com.m104.presentation.feature.recommend.main;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.ad.interactor.GetAdList;
import com.m104.presentation.domain.function.ad.interactor.GetPremiumAdList;
import com.m104.presentation.domain.function.ad.interactor.GetPremiumAdList_Factory;
import com.m104.presentation.domain.function.ad.interactor.GetRecommendBannerAdList_Factory;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;
import com.m104.presentation.domain.function.job.interactor.GetRecommendedJobList;
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase;
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase;
import com.m104.presentation.domain.function.resume.interactor.TrackForeignersEligibilityWorkSurvey;
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction;
import com.m104.presentation.domain.function.user.interactor.TrackDislikeListUseCase;
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.feature.ad.model.JobListAdItemViewModel;
import com.m104.presentation.feature.recommend.job.RecommendJobListType;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.manager.PrefManager;
import com.m104.presentation.manager.model.StartupPrefEvent;
import com.m104.presentation.model.BaseAdModel;
import com.m104.presentation.model.BaseAdModelActionType;
import com.m104.presentation.start.AppUnderTest;
import com.m104.presentation.util.helpers.AdJobHelper;
import com.m104.presentation.view.adapter.item.SwipeJobModelItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home job tab builds each list as its presenter renders it: the keyword ads head the list, each list ad goes in
 * at its 1-based position among the jobs, the premium ad opens its company, and switching to the newest list shows
 * the newest jobs from the same load.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeFeedListItemsTest {

    @Test
    public void keywordAdsHeadTheListAndListAdsGoInAtTheirPositions() throws Exception {
        AppUnderTest.start(null);
        MainApplication app = MainApplication.getInstance();
        ApplicationComponent c = app.getApplicationComponent();
        // Sets the part-time job role in the startup preferences before the presenter is built, so
        // the role is in place when viewReady starts loading.
        PrefManager.INSTANCE.post(StartupPrefEvent.emptyEvent().role(StartupPrefEvent.JOB_ROLE_PART_TIME, "part time"), true);

        // Each use case gets the component's own repository, thread executor and post-execution
        // thread, so the presenter loads through the same data sources the application uses.
        RecommendJobPresenter presenter = new RecommendJobPresenter(
                new GetRecommendedJobList(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread()),
                GetRecommendBannerAdList_Factory.newInstance(c.adRepository(), c.threadExecutor(), c.postExecutionThread()),
                GetPremiumAdList_Factory.newInstance(c.adRepository(), c.threadExecutor(), c.postExecutionThread()),
                new GetAdList(c.adRepository(), c.threadExecutor(), c.postExecutionThread()),
                new GetSearchFilterOptionsByKey(c.filterRepository(), c.threadExecutor(), c.postExecutionThread()),
                new SaveJobUseCase(c.mySavedRepository(), c.threadExecutor(), c.postExecutionThread()),
                new UnsaveJobUseCase(c.mySavedRepository(), c.threadExecutor(), c.postExecutionThread()),
                new KnockUrls(c.utilRepository(), c.threadExecutor(), c.postExecutionThread()),
                new AdJobHelper(Robolectric.buildActivity(Activity.class).create().get()),
                new GetFirebaseJobInfoAction(c.userProfileRepository(), c.threadExecutor(), c.postExecutionThread()),
                FirebaseAnalytics.getInstance(app),
                c.provideEnvDataStoreFactory(),
                new GetUrlWithLoginData(c.utilRepository(), c.threadExecutor(), c.postExecutionThread()),
                new TrackForeignersEligibilityWorkSurvey(c.resumeCprofileRepository(), c.threadExecutor(), c.postExecutionThread()),
                new TrackDislikeListUseCase(c.userProfileRepository(), c.threadExecutor(), c.postExecutionThread()));
        // A concurrent map, because the proxy may be called on another thread while await reads
        // the map. A later render of the same name replaces the earlier list.
        Map<String, List<?>> rendered = new ConcurrentHashMap<>();
        presenter.setView((RecommendJobContract.View) Proxy.newProxyInstance(RecommendJobContract.View.class.getClassLoader(),
                new Class<?>[]{RecommendJobContract.View.class}, (proxy, method, args) -> {
                    // Matches renderRecommendList, renderNewList and any other render…List method,
                    // and stores its first argument.
                    if (method.getName().startsWith("render") && method.getName().endsWith("List")) {
                        rendered.put(method.getName(), (List<?>) args[0]);
                    }
                    // These answers keep the presenter running: false and zero for the two
                    // primitive types, the application for any Context-returning method, a fixed
                    // string for toString, and null for the rest.
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) {
                        return false;
                    } else if (type == int.class) {
                        return 0;
                    } else if (Context.class.isAssignableFrom(type)) {
                        return app;
                    } else if (method.getName().equals("toString")) {
                        return "view";
                    }
                    return null;
                }));
        // viewReady only starts the load. The rendered list arrives later through the main looper,
        // hence the wait.
        presenter.viewReady();
        // Fails with the names that did arrive if the recommended list has not come within eight
        // seconds.
        await(rendered, "renderRecommendList");

        List<?> recommended = rendered.get("renderRecommendList");
        // Index 0 must be the keyword suggestion item and index 1 a list ad, both ahead of the job
        // items.
        assertEquals(KeywordSuggestionItemViewModel.class, recommended.get(0).getClass());
        assertEquals(JobListAdItemViewModel.class, recommended.get(1).getClass());
        // Exactly one job, number 22004. jobNos skips the suggestion and ad items, so they do not
        // count here.
        assertEquals(Arrays.asList("22004"), jobNos(recommended));

        // The premium ad names the app's company action, so a tap opens its company.
        BaseAdModel premium = AppUnderTest.run(GetPremiumAdList_Factory.newInstance(c.adRepository(), c.threadExecutor(),
                c.postExecutionThread()), new GetPremiumAdList.Params()).getPayload().getAdList().get(0);
        assertEquals(BaseAdModelActionType.COMPANY, premium.getAction());

        // RECENT switches the presenter to the newest list. await returns at once if renderNewList
        // had already been recorded earlier.
        presenter.setType(RecommendJobListType.RECENT);
        await(rendered, "renderNewList");
        // The same single job number shows in the newest list as in the recommended one.
        assertEquals(Arrays.asList("22004"), jobNos(rendered.get("renderNewList")));
    }

    /**
     * Polls for up to eight seconds from the call. Each round idles the main looper to run results
     * posted there, then sleeps 20 ms to give worker threads time. It stops as soon as the name is
     * present.
     */
    private static void await(Map<String, List<?>> rendered, String name) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 8000; !rendered.containsKey(name) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // On timeout the message lists the awaited name and every render method that did arrive.
        assertTrue(name + " " + rendered.keySet(), rendered.containsKey(name));
    }

    /**
     * Collects job numbers in list order from SwipeJobModelItem entries only. A list with no job
     * items gives an empty list.
     */
    private static List<String> jobNos(List<?> items) {
        List<String> jobNos = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof SwipeJobModelItem) {
                jobNos.add(((SwipeJobModelItem) item).getModel().getJobNo());
            }
        }
        return jobNos;
    }
}
