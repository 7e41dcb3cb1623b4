/*
 * Declares a @PerFragment subcomponent whose graph combines FragmentModule with UserModule, so its
 * targets can receive bindings that JobComponent and OrgBrowseUserComponent lack. It fills @Inject
 * fields of the main activity, login, account and privacy settings, blocked-company screens,
 * resume visibility, preference wizard, news board and several web and ad screens. Objects scoped
 * @PerFragment live as long as the UserComponent instance that created them.
 */
package com.m104.presentation.internal.di.components;

import com.m104.presentation.feature.account.AccountActivity;
import com.m104.presentation.feature.account.AccountCloseActivity;
import com.m104.presentation.feature.account_privacy.AccountPrivacyActivity;
import com.m104.presentation.feature.ad.AdLogActivity;
import com.m104.presentation.feature.ad.DynamicLinkToAdActivity;
import com.m104.presentation.feature.block_org.BlockOrgActivity;
import com.m104.presentation.feature.block_org.input_view.BlockOrgInputFragment;
import com.m104.presentation.feature.block_org.main_view.BlockOrgMainFragment;
import com.m104.presentation.feature.block_org.navigate.BlockOrgNaviFragment;
import com.m104.presentation.feature.browse_user.OrgBrowseUserFragment;
import com.m104.presentation.feature.credit.WorkplaceCreditActivity;
import com.m104.presentation.feature.dark_mode.DarkModeSettingActivity;
import com.m104.presentation.feature.interview.list.MyInterviewActivity;
import com.m104.presentation.feature.login.LoginActivity;
import com.m104.presentation.feature.my_profile.MyProfileFragment;
import com.m104.presentation.feature.newsboard.NewsBoardActivity;
import com.m104.presentation.feature.player.YoutubePlayerActivity;
import com.m104.presentation.feature.pref_wizard.PreferenceSwitchActivity;
import com.m104.presentation.feature.pref_wizard.PreferenceWizardV2Activity;
import com.m104.presentation.feature.push.PushForActionTypeActivity;
import com.m104.presentation.feature.resume.resume_picker.ResumePickerFragment;
import com.m104.presentation.feature.resume_visibility.ResumeVisibilityActivity;
import com.m104.presentation.feature.resume_visibility.main.ResumeVisibilityFragment;
import com.m104.presentation.feature.resume_visibility.navigate.ResumeVisibilityNavigateFragment;
import com.m104.presentation.feature.webview.tab.TabWebViewFragment;
import com.m104.presentation.internal.di.PerFragment;
import com.m104.presentation.internal.di.modules.FragmentModule;
import com.m104.presentation.internal.di.modules.UserModule;
import com.m104.presentation.view.activity.MainActivity;

import dagger.Subcomponent;

/**
 * A base component upon which fragment's components may depend.
 */
@PerFragment
@Subcomponent(modules = {FragmentModule.class, UserModule.class})
public interface UserComponent {
    // FragmentModule and UserModule share one graph, so a type bound in both fails the build. Each
    // binding must come from only one of them or from the parent.
    void inject(MainActivity mainActivity);

    // region user profile(login/register)
    void inject(LoginActivity loginActivity);

    // Overloads are picked by declared type, so a subclass passed here has only the fields of
    // DarkModeSettingActivity and its supertypes filled.
    void inject(DarkModeSettingActivity activity);

    void inject(WorkplaceCreditActivity wordplaceCreditActivity);

    void inject(TabWebViewFragment webViewFragment);

    void inject(ResumeVisibilityActivity resumeVisibilityActivity);

    void inject(DynamicLinkToAdActivity dynamicLinkToAdActivity);

    void inject(ResumeVisibilityFragment resumeVisibilityFragment);

    void inject(ResumeVisibilityNavigateFragment resumeVisibilityNavigateFragment);

    // This push entry screen shares the graph with MainActivity and LoginActivity, so it reaches
    // the same UserModule bindings.
    void inject(PushForActionTypeActivity pushForActionTypeActivity);

    // This is the resume-package ResumePickerFragment, a different class from the apply-flow one
    // that JobComponent injects.
    void inject(ResumePickerFragment resumePickerFragment);
    // endregion

    // region preference (preference)
    void inject(PreferenceWizardV2Activity preferenceWizardV2Activity);

    void inject(PreferenceSwitchActivity preferenceSwitchActivity);
    // endregion

    // region 系統設定 (system)
    void inject(AccountActivity accountActivity);

    void inject(AccountPrivacyActivity accountPrivacyActivity);

    // The activity and its three fragments use the same component type, and when one instance
    // serves them all they also share @PerFragment objects.
    void inject(BlockOrgActivity activity);

    void inject(BlockOrgNaviFragment blockOrgNaviFragment);

    void inject(BlockOrgInputFragment blockOrgInputFragment);

    void inject(BlockOrgMainFragment blockOrgMainFragment);

    void inject(AccountCloseActivity accountActivity);
    // endregion

    // region news board
    void inject(NewsBoardActivity newsBoardActivity);


    void inject(YoutubePlayerActivity youtubePlayerActivity);
    //endregion

    void inject(OrgBrowseUserFragment orgBrowseUserFragment);

    void inject(AdLogActivity adLogActivity);

    void inject(MyProfileFragment fragment);

    // MyInterviewActivity is injected here rather than through JobComponent, so it can receive
    // UserModule's bindings.
    void inject(MyInterviewActivity myInterviewActivity);

}
