package com.m104.presentation.domain.function.my_saved.interactor;

import android.os.Looper;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.job.interactor.model.PerformJobSearchResult;
import com.m104.presentation.domain.model.Job;
import com.m104.presentation.feature.saved_job.SaveJobFilter;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.manager.UserManager;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;
import com.m104.presentation.start.LocalBackend;
import io.reactivex.observers.DisposableObserver;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A saved job shows in the user's saved list, as the saved jobs page loads it, and is gone once removed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SavedJobsTest {

    @Test
    public void savedJobIsListedUntilRemoved() throws Exception {
        LocalBackend.start(null);
        RuntimeEnvironment.getApplication();
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        // On a device androidx.startup initializes WorkManager, which setUser schedules on.
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        User login = new User();
        login.setIdCkN("demo-user");
        UserManager.getInstance().setUser(login, false);
        User user = UserManager.getInstance().getLastUserEvent().user;

        SimpleResult saved = run(new SaveJobUseCase(c.mySavedRepository(), c.threadExecutor(), c.postExecutionThread()),
                SaveJobUseCase.Params.forUserAndJob(user, "j2001", ""));
        assertTrue(saved.isSuccessful());
        GetSavedJobList list = new GetSavedJobList(c.mySavedRepository(), c.threadExecutor(), c.postExecutionThread());
        assertTrue(jobNos(run(list, GetSavedJobList.Params.forUser(user, SaveJobFilter.ALL.getType()))).contains("j2001"));

        SimpleResult removed = run(new UnsaveJobUseCase(c.mySavedRepository(), c.threadExecutor(), c.postExecutionThread()),
                UnsaveJobUseCase.Params.forUserAndJob(user, "j2001", ""));
        assertTrue(removed.isSuccessful());
        assertFalse(jobNos(run(list, GetSavedJobList.Params.forUser(user, SaveJobFilter.ALL.getType()))).contains("j2001"));
    }

    private static List<String> jobNos(PerformJobSearchResult result) {
        assertTrue(result.isSuccessful());
        List<String> jobNos = new ArrayList<>();
        for (Job job : result.getPayload().getContent()) {
            jobNos.add(job.getJobNo());
        }
        return jobNos;
    }

    @SuppressWarnings("unchecked")
    private static <T, P> T run(UseCase<T, P> useCase, P params) throws Exception {
        AtomicReference<Object> outcome = new AtomicReference<>();
        useCase.execute(new DisposableObserver<T>() {
            @Override
            public void onNext(T result) {
                outcome.set(result);
            }

            @Override
            public void onError(Throwable e) {
                outcome.set(e);
            }

            @Override
            public void onComplete() {
            }
        }, params);
        for (long end = System.currentTimeMillis() + 20000; outcome.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(String.valueOf(outcome.get()), outcome.get() == null || outcome.get() instanceof Throwable);
        return (T) outcome.get();
    }
}
