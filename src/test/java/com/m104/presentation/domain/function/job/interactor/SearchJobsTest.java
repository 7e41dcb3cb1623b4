package com.m104.presentation.domain.function.job.interactor;

import android.os.Looper;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.job.interactor.model.PerformJobSearchResult;
import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.domain.model.Job;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.start.LocalBackend;
import io.reactivex.observers.DisposableObserver;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A keyword search, as the search result page runs it, returns the jobs whose title, company or description hold it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchJobsTest {

    @Test
    public void keywordSearchReturnsTheJobsThatContainTheKeyword() throws Exception {
        LocalBackend.start(null);
        RuntimeEnvironment.getApplication();
        ApplicationComponent component = MainApplication.getInstance().getApplicationComponent();
        SearchJobs searchJobs = new SearchJobs(component.jobInfoRepository(), component.threadExecutor(),
                component.postExecutionThread());

        AtomicReference<Object> outcome = new AtomicReference<>();
        searchJobs.execute(new DisposableObserver<PerformJobSearchResult>() {
            @Override
            public void onNext(PerformJobSearchResult result) {
                outcome.set(result);
            }

            @Override
            public void onError(Throwable e) {
                outcome.set(e);
            }

            @Override
            public void onComplete() {
            }
        }, new SearchJobs.Params(null, "android", new HashMap<>(), JobInfoRepository.JobSearchOrderBy.RELEVANCE,
                1, 40, SearchJobs.Params.getJobSearchSource()));
        for (long end = System.currentTimeMillis() + 20000; outcome.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(String.valueOf(outcome.get()), outcome.get() instanceof PerformJobSearchResult);
        PerformJobSearchResult result = (PerformJobSearchResult) outcome.get();
        assertTrue(result.isSuccessful());
        assertNotNull(result.getPayload());
        List<String> jobNos = new ArrayList<>();
        for (Job job : result.getPayload().getContent()) {
            jobNos.add(job.getJobNo());
        }
        assertEquals(Arrays.asList("j2001", "j2006"), jobNos);
    }
}
