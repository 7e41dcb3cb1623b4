/*
 * Follows popular search topics from listing to jobs found. GetSearchPopularConditions lists the
 * topic titles. SearchByPopularConditions turns a choice of two topics into one ad. AdJobHelper,
 * clicked on a plain Activity, starts SearchActivity with the ad's conditions in its "params"
 * extra. Those conditions are split into keyword and filters and handed to SearchJobs, so the jobs
 * found are the ones the combined topics select.
 */
package com.m104.presentation.domain.function.search.interactor;

import android.app.Activity;
import android.content.Intent;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.job.interactor.SearchJobs;
import com.m104.presentation.domain.function.job.interactor.model.PerformJobSearchResult;
import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.domain.function.search.interactor.model.PopularConditionsResult;
import com.m104.presentation.domain.function.search.interactor.model.SearchPopularConditionsResult;
import com.m104.presentation.domain.model.Job;
import com.m104.presentation.feature.popular_condition.PopularConditionData;
import com.m104.presentation.feature.search.SearchActivity;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.BaseAdModel;
import com.m104.presentation.model.BaseAdModelActionType;
import com.m104.presentation.manager.PrefManager;
import com.m104.presentation.manager.model.StartupPrefEvent;
import com.m104.presentation.start.AppUnderTest;
import com.m104.presentation.util.helpers.AdJobHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The popular search topics page lists the curated topics; running two of them gives one job search (the ad the
 * page hands to AdJobHelper, which opens the job search with its conditions) returning the jobs that meet both.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PopularSearchTopicsTest {

    @Test
    public void chosenTopicsRunAsOneSearch() throws Exception {
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();

        // The Params take only a null first argument, so the same topic list comes back for every
        // caller.
        PopularConditionsResult topics = AppUnderTest.run(
                new GetSearchPopularConditions(c.searchRepository(), c.threadExecutor(), c.postExecutionThread()),
                new GetSearchPopularConditions.Params(null));
        assertTrue(topics.isSuccessful());
        List<String> titles = new ArrayList<>();
        for (PopularConditionData topic : topics.getPayload().getTopic()) {
            titles.add(topic.getTitle());
        }
        // The titles must match exactly and in this order, so a change in the topics' order fails
        // here.
        assertEquals(Arrays.asList("Android jobs", "Work in Taipei", "Software engineering", "Part-time shifts"), titles);

        // The list 1, 2 picks the two topics, and the empty string is the third Params argument.
        // The result is one ad, not a job list.
        SearchPopularConditionsResult chosen = AppUnderTest.run(
                new SearchByPopularConditions(c.searchRepository(), c.threadExecutor(), c.postExecutionThread()),
                new SearchByPopularConditions.Params(null, Arrays.asList(1, 2), ""));
        assertTrue(chosen.isSuccessful());
        BaseAdModel ad = chosen.getPayload().getAd();
        // The ad's action must be the full job search, since that ad is what the helper is given
        // below.
        assertEquals(BaseAdModelActionType.JOB_FULL_SEARCH, ad.getAction());

        // The page hands the ad to AdJobHelper, which opens the job search with the ad's conditions.
        PrefManager.INSTANCE.post(StartupPrefEvent.emptyEvent().role(StartupPrefEvent.JOB_ROLE_FULL_TIME, "full time"), true);
        // A bare Activity is enough for the helper. Its shadow records any activity the helper
        // starts.
        Activity page = Robolectric.buildActivity(Activity.class).create().get();
        // The Kotlin callback must return Unit, so the Java lambda returns Unit.INSTANCE.
        new AdJobHelper(page).adClick(ad, true, clicked -> Unit.INSTANCE);
        // The intent must name SearchActivity, and its "params" extra carries the search
        // conditions.
        Intent search = shadowOf(page).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The extra is copied into a new HashMap so that the removal below changes only the copy,
        // not the intent.
        @SuppressWarnings("unchecked")
        Map<String, String> conditions = new HashMap<>((Map<String, String>) search.getSerializableExtra("params"));
        // The "kws" entry is taken out and passed as the keyword argument, while the remaining
        // entries become the conditions map. If there is no such entry, the keyword is null.
        String keyword = conditions.remove("kws");
        // The search uses relevance order, page 1 and 40 per page, which is large enough that the
        // one expected job is not cut off by paging.
        PerformJobSearchResult found = AppUnderTest.run(
                new SearchJobs(c.jobInfoRepository(), c.threadExecutor(), c.postExecutionThread()),
                new SearchJobs.Params(null, keyword, conditions, JobInfoRepository.JobSearchOrderBy.RELEVANCE, 1, 40,
                        SearchJobs.Params.getJobSearchSource()));
        List<String> jobNos = new ArrayList<>();
        for (Job job : found.getPayload().getContent()) {
            jobNos.add(job.getJobNo());
        }
        // Only job 22001 meets both chosen topics.
        assertEquals(Arrays.asList("22001"), jobNos);
    }
}
