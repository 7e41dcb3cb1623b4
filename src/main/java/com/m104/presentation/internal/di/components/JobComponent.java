/*
 * Declares a @PerFragment subcomponent that uses FragmentModule to fill @Inject fields of the job,
 * apply, apply-history, matching and recommendation screens, activities as well as fragments. As a
 * subcomponent it sees every binding of its parent graph as well as those of its own module. A
 * @PerFragment binding is created once per JobComponent instance, so screens injected by the same
 * instance share it. A different instance, or UserComponent and OrgBrowseUserComponent with the
 * same scope, holds its own copy.
 */
package com.m104.presentation.internal.di.components;

import com.m104.presentation.feature.apply.ApplyActivity;
import com.m104.presentation.feature.apply.complete.ApplyCompleteFragment;
import com.m104.presentation.feature.apply.cover_letter.CoverLetterPickerFragment;
import com.m104.presentation.feature.apply.cover_letter.EditCoverLetterFragment;
import com.m104.presentation.feature.apply.navigate.ApplyFragment;
import com.m104.presentation.feature.apply.question.QuestionFragment;
import com.m104.presentation.feature.apply.resume_picker.ResumePickerFragment;
import com.m104.presentation.feature.apply.resume_select.ResumeSelectFragment;
import com.m104.presentation.feature.apply_history.item.ApplyHistoryDetailFragment;
import com.m104.presentation.feature.apply_history.list.ApplyHistoryListFragment;
import com.m104.presentation.feature.apply_history.navigate.ApplyHistoryFragment;
import com.m104.presentation.feature.company_jobs.OrgJobListActivity;
import com.m104.presentation.feature.detail.EmptyActivity;
import com.m104.presentation.feature.detail.job_detail.JobDetailPageFragment;
import com.m104.presentation.feature.detail.org_detail.OrgDetailPageFragment;
import com.m104.presentation.feature.followed_jobs.CompanyFollowedJobsActivity;
import com.m104.presentation.feature.job_analysis.JobAnalysisActivity;
import com.m104.presentation.feature.launch_screen.LaunchActivity;
import com.m104.presentation.feature.matched.MatchedJobListActivity;
import com.m104.presentation.feature.matched.MatchedRuleListFragment;
import com.m104.presentation.feature.matched.edit.ExcludeKeywordActivity;
import com.m104.presentation.feature.matched.edit.MatchedRuleEditActivity;
import com.m104.presentation.feature.matched.exclude.MatchedExcludeOrgActivity;
import com.m104.presentation.feature.my_followed.subscribed_job.SubscribedJobFragment;
import com.m104.presentation.feature.recommend.job.RecommendJobListActivity;
import com.m104.presentation.feature.recommend.main.RecommendJobFragment;
import com.m104.presentation.feature.resume_analysis_improvement.ResumeAnalysisImprovementSuggestionsDialogFragment;
import com.m104.presentation.feature.saved_job.SavedJobActivity;
import com.m104.presentation.feature.search.exclude.SearchFilterOrgActivity;
import com.m104.presentation.feature.webview.AdWebActivity;
import com.m104.presentation.internal.di.PerFragment;
import com.m104.presentation.internal.di.modules.FragmentModule;
import com.m104.presentation.view.fragment.primary.NotificationFragment;

import dagger.Subcomponent;

/**
 * A base component upon which fragment's components may depend.
 */
@PerFragment
@Subcomponent(modules = {FragmentModule.class})
public interface JobComponent {

    // Scope follows the component instance, not the kind of target, so an activity injected here
    // shares @PerFragment objects with any fragment injected by the same instance.
    void inject(EmptyActivity emptyActivity);

    void inject(OrgJobListActivity orgJobListActivity);

    void inject(LaunchActivity launchActivity);

    // region Apply History
    void inject(ApplyHistoryFragment applyHistoryFragment);

    void inject(ApplyHistoryListFragment applyHistoryListFragment);

    void inject(ApplyHistoryDetailFragment applyHistorySentDetailFragment);

    // endregion

    // region Apply
    void inject(ApplyFragment applyFragment);

    void inject(ApplyCompleteFragment applyCompleteFragment);

    void inject(EditCoverLetterFragment editCoverLetterFragment);

    void inject(CoverLetterPickerFragment coverLetterPickerFragment);

    // This is the apply-flow ResumePickerFragment, and UserComponent injects a different class
    // with the same simple name from the resume package.
    void inject(ResumePickerFragment resumePickerFragment);

    void inject(QuestionFragment questionFragment);

    // Overloads are chosen by the static argument type, so a subclass of any target here gets only
    // the fields of the declared type and its supertypes.
    void inject(ResumeSelectFragment questionFragment);

    void inject(ApplyActivity applyActivity);
    // endregion

    // region Job Detail
    void inject(JobDetailPageFragment jobDetailPageFragment);
    // endregion

    // region Org Detail
    void inject(OrgDetailPageFragment applyOrgFragment);
    // endregion

    void inject(AdWebActivity adWebActivity);

    void inject(CompanyFollowedJobsActivity companyFollowedJobsActivity);

    //region Matched
    void inject(MatchedRuleListFragment matchedRuleListFragment);

    void inject(ExcludeKeywordActivity excludeKeywordActivity);

    void inject(MatchedRuleEditActivity matchedRuleEditActivity);

    void inject(MatchedExcludeOrgActivity matchedExcludeOrgActivity);

    //endregion

    void inject(ResumeAnalysisImprovementSuggestionsDialogFragment dialog);

    // Each overload stands alone, so removing one breaks, at compile time, only the screens that
    // call it.
    void inject(SubscribedJobFragment subscribedJobFragment);

    void inject(SavedJobActivity savedJobActivity);

    void inject(SearchFilterOrgActivity searchFilterOrgActivity);

    // MatchedRuleListFragment and the rule-edit screens above are injected by this component too,
    // so when one instance serves them all they see the same @PerFragment objects.
    void inject(MatchedJobListActivity matchedJobListActivity);

    void inject(JobAnalysisActivity jobAnalysisActivity);

    void inject(RecommendJobListActivity recommendJobListActivity);

    void inject(RecommendJobFragment recommendJobFragment);

    // NotificationFragment comes from the view.fragment.primary package rather than the feature
    // packages the other targets use.
    void inject(NotificationFragment notificationFragment);
}
