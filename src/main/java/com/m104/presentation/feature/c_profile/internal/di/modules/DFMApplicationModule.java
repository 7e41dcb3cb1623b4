/*
 * Binds application-wide singletons: the Application and its context, plus each domain interface
 * (thread executors and the util, filter, user profile, resume, ad and browse-history
 * repositories) mapped to a concrete class that the graph builds itself and passes in as a
 * parameter. Each method returns exactly what it receives, so swapping the class behind an
 * interface means changing only that parameter type. Because every binding is @Singleton, all
 * consumers in one component share the same instance.
 */
package com.m104.presentation.feature.c_profile.internal.di.modules;

import android.app.Application;
import android.content.Context;

import com.m104.presentation.data.repository.AdDataRepository;
import com.m104.presentation.data.repository.BrowseHistoryDataRepository;
import com.m104.presentation.data.repository.FilterDataRepository;
import com.m104.presentation.data.repository.UserDataRepository;
import com.m104.presentation.data.repository.UtilDataRepository;
import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.domain.function.browse_history.repository.BrowseHistoryRepository;
import com.m104.presentation.domain.function.filter.repository.FilterRepository;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.data.repository.ResumeDataRepository;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.feature.c_profile.internal.di.JobExecutor;
import com.m104.presentation.feature.c_profile.internal.di.UIThread;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DFMApplicationModule {
    /**
     * Held for the module's lifetime and used by both the Application and the Context bindings.
     */
    private final Application application;

    public DFMApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        // The Context binding hands out the application context, not an activity, so singletons
        // that keep it do not hold any activity.
        return application.getApplicationContext();
    }

    @Provides
    @Singleton
    PostExecutionThread providePostExecutionThread(UIThread uiThread) {
        // The UIThread argument is built by the graph, so UIThread needs its own injectable
        // constructor or binding; the same holds for JobExecutor and each data repository below.
        return uiThread;
    }

    @Provides
    @Singleton
    ThreadExecutor provideThreadExecutor(JobExecutor jobExecutor) {
        return jobExecutor;
    }

    @Provides
    @Singleton
    UtilRepository provideUtilRepository(UtilDataRepository repo) {
        return repo;
    }

    @Provides
    @Singleton
    FilterRepository provideFilterRepository(FilterDataRepository repo) {
        return repo;
    }

    @Provides
    @Singleton
    UserProfileRepository provideUserDataRepository(UserDataRepository repo) {
        return repo;
    }

    @Provides
    @Singleton
    ResumeRepository provideResumeRepository(ResumeDataRepository repo) {
        return repo;
    }

    @Provides
    @Singleton
    AdRepository provideAdRepository(AdDataRepository repo) {
        return repo;
    }

    @Provides
    @Singleton
    BrowseHistoryRepository provideBrowseHistoryRepository(BrowseHistoryDataRepository repo) {
        return repo;
    }
}
