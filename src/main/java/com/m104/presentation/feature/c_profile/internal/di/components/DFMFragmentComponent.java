/*
 * Declares the fragment-level Dagger subcomponent under the PerFragment scope, with
 * DFMFragmentModule as its own module. Instances come from
 * DFMActivityComponent.fragmentComponent(), and through that parent it reaches the activity
 * bindings and whatever DFMApplicationComponent exposes. Each inject method fills the @Inject
 * members of one resume-profile fragment type.
 */
package com.m104.presentation.feature.c_profile.internal.di.components;

import com.m104.presentation.feature.c_profile.internal.di.PerFragment;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMFragmentModule;
import com.m104.presentation.feature.c_profile.view.ResumeOverviewFragment;
import com.m104.presentation.feature.c_profile.view.achievement.AchievementEditFragment;
import com.m104.presentation.feature.c_profile.view.achievement.AchievementOverviewFragment;
import com.m104.presentation.feature.c_profile.view.autobiography.AutobiographyEditFragment;
import com.m104.presentation.feature.c_profile.view.cert.CertEditFragment;
import com.m104.presentation.feature.c_profile.view.custom.CustomV2EditFragment;
import com.m104.presentation.feature.c_profile.view.custom.block.CustomBlockFragment;
import com.m104.presentation.feature.c_profile.view.custom.style.CustomFragment;
import com.m104.presentation.feature.c_profile.view.custom.style.CustomTwoBlockFragment;
import com.m104.presentation.feature.c_profile.view.demand.DemandEditFragment;
import com.m104.presentation.feature.c_profile.view.edu.EduEditFragment;
import com.m104.presentation.feature.c_profile.view.edu.EduOverviewFragment;
import com.m104.presentation.feature.c_profile.view.exp.ExpEditFragment;
import com.m104.presentation.feature.c_profile.view.exp.ExpOverviewFragment;
import com.m104.presentation.feature.c_profile.view.fragment.TagInputFragment;
import com.m104.presentation.feature.c_profile.view.language.DialectEditFragment;
import com.m104.presentation.feature.c_profile.view.language.LanguageEditFragment;
import com.m104.presentation.feature.c_profile.view.language.LanguageOverviewFragment;
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigFragment;
import com.m104.presentation.feature.c_profile.view.portfolio.PortfolioEditFragment;
import com.m104.presentation.feature.c_profile.view.portfolio.PortfolioOverviewFragment;
import com.m104.presentation.feature.c_profile.view.profile.ProfileFragment;
import com.m104.presentation.feature.c_profile.view.profile.summary.SummaryFragment;
import com.m104.presentation.feature.c_profile.view.referee.RefereeEditFragment;
import com.m104.presentation.feature.c_profile.view.referee.RefereeOverviewFragment;
import com.m104.presentation.feature.c_profile.view.resume.create.ResumeCreateFragment;
import com.m104.presentation.feature.c_profile.view.short_resume.ShortResumeDetailFragment;
import com.m104.presentation.feature.c_profile.view.short_resume.recommend.ShortResumeRecommendJobFragment;
import com.m104.presentation.feature.c_profile.view.short_resume.section.background.BackgroundSectionFragment;
import com.m104.presentation.feature.c_profile.view.short_resume.section.edu.EduSectionFragment;
import com.m104.presentation.feature.c_profile.view.short_resume.section.profile.ShortResumeOverviewFragment;
import com.m104.presentation.feature.c_profile.view.skill.SkillEditFragment;
import com.m104.presentation.feature.c_profile.view.skill.SkillOverviewFragment;
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorFragment;

import dagger.Subcomponent;

/**
 * PerFragment must differ from the parent's PerActivity, because Dagger rejects a subcomponent
 * that repeats an ancestor's scope. Objects under this scope live as long as one subcomponent
 * instance.
 */
@PerFragment
@Subcomponent(modules = {DFMFragmentModule.class})
public interface DFMFragmentComponent {
    // A fragment's injected fields stay null until its matching inject runs, so the call must come
    // before those fields are read.
    void inject(ResumeOverviewFragment fragment);

    // The overload is chosen by static type, so each of these custom-block fragments needs its
    // exact method. Passing a subclass would skip the subclass's own @Inject members.
    void inject(CustomFragment fragment);
    void inject(CustomBlockFragment fragment);
    void inject(CustomTwoBlockFragment fragment);
    void inject(CustomV2EditFragment fragment);

    // An unlisted fragment type fails to compile at its inject call. The exception is a type that
    // extends a listed one, which is then injected only as that parent.
    void inject(ProfileFragment fragment);
    void inject(TextEditorFragment fragment);
    void inject(ResumeCreateFragment fragment);
    void inject(ShortResumeDetailFragment fragment);
    void inject(ShortResumeRecommendJobFragment fragment);

    // The overview and edit fragments of a section are injected separately. They share PerFragment
    // objects only if both go through the same subcomponent instance.
    void inject(ExpOverviewFragment fragment);
    void inject(ExpEditFragment fragment);
    void inject(EduOverviewFragment fragment);
    void inject(EduEditFragment fragment);
    void inject(SkillOverviewFragment fragment);
    void inject(SkillEditFragment fragment);
    void inject(CertEditFragment fragment);
    void inject(AchievementOverviewFragment fragment);
    void inject(SummaryFragment fragment);
    void inject(AchievementEditFragment fragment);
    void inject(AutobiographyEditFragment fragment);
    void inject(TagInputFragment fragment);
    void inject(LanguageEditFragment fragment);
    void inject(DialectEditFragment fragment);
    void inject(LanguageOverviewFragment fragment);
    void inject(PortfolioOverviewFragment fragment);
    void inject(PortfolioEditFragment fragment);
    void inject(ShortResumeOverviewFragment fragment);
    void inject(EduSectionFragment fragment);
    void inject(BackgroundSectionFragment fragment);
    void inject(RefereeEditFragment fragment);
    void inject(RefereeOverviewFragment fragment);
    // These methods return void because members injection fills the passed object in place and
    // returns nothing to chain.
    void inject(LayoutConfigFragment fragment);
    void inject(DemandEditFragment fragment);
}
