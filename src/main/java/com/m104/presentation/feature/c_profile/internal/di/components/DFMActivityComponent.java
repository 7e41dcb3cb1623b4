/*
 * Declares the per-activity Dagger component. It depends on DFMApplicationComponent, so it sees
 * only that component's exposed bindings plus DFMActivityModule's, all under the PerActivity
 * scope. Provision methods pass objects down, fragmentComponent() opens the fragment subcomponent,
 * and each inject fills one activity's @Inject members.
 */
package com.m104.presentation.feature.c_profile.internal.di.components;

import android.app.Activity;
import android.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.feature.c_profile.internal.di.PerActivity;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMActivityModule;
import com.m104.presentation.feature.c_profile.view.ResumeDetailOverviewActivity;
import com.m104.presentation.feature.c_profile.view.ResumeEditNameActivity;
import com.m104.presentation.feature.c_profile.view.director.ResumeEntryPageDirectorActivity;
import com.m104.presentation.feature.c_profile.view.link.ResumeShareLinkActivity;
import com.m104.presentation.feature.c_profile.view.profile.OtherJobStatusActivity;
import com.m104.presentation.feature.c_profile.view.resume.AddResumeActivity;
import com.m104.presentation.feature.c_profile.view.resume.ai_resume.CreateAiResumeActivity;
import com.m104.presentation.feature.c_profile.view.resume.create.ResumeCreateActivity;
import com.m104.presentation.feature.c_profile.view.short_resume.ShortResumeDetailActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = DFMApplicationComponent.class, modules = DFMActivityModule.class)
public interface DFMActivityComponent {

    //Exposed to sub-graphs.
    Activity activity();
    FragmentManager fragmentManager();
    FirebaseAnalytics firebaseAnalytics();
    /**
     * Each call returns a new DFMFragmentComponent that can use every binding of this component.
     * PerFragment objects are shared only among fragments injected through the same instance.
     */
    DFMFragmentComponent fragmentComponent();

    void inject(ResumeEntryPageDirectorActivity activity);

    void inject(CreateAiResumeActivity activity);
    void inject(ResumeDetailOverviewActivity activity);
    void inject(ShortResumeDetailActivity activity);

    void inject(AddResumeActivity activity);
    void inject(ResumeCreateActivity activity);
    void inject(OtherJobStatusActivity activity);

    void inject(ResumeEditNameActivity activity);
    void inject(ResumeShareLinkActivity activity);
}
