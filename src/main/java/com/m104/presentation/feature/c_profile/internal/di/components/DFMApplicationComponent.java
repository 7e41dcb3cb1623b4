/*
 * Declares the application-wide Singleton component built from ApiModule and DFMApplicationModule.
 * Its provision methods are the only bindings that DFMActivityComponent, and through it the
 * fragment subcomponent, can draw from it.
 */
package com.m104.presentation.feature.c_profile.internal.di.components;

import android.content.Context;

import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.domain.function.browse_history.repository.BrowseHistoryRepository;
import com.m104.presentation.domain.function.filter.repository.FilterRepository;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.feature.c_profile.internal.di.api.ApiModule;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApiModule.class, DFMApplicationModule.class})
public interface DFMApplicationComponent {

    //Exposed to sub-graphs.
    Context context();
    // ApiModule bindings such as ADApi stay internal unless a method for them is added here.
    // Removing a method breaks any activity- or fragment-level injection that needs that type.
    FilterRepository filterRepository();
    UtilRepository utilRepository();
    AdRepository adRepository();
    UserProfileRepository userProfileRepository();
    PostExecutionThread postExecutionThread();
    ThreadExecutor threadExecutor();
    BrowseHistoryRepository browseHistoryRepository();
    ResumeRepository resumeRepository();
}
