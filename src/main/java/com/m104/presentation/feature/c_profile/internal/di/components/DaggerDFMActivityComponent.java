/*
 * Wires the resume-editing screens together with Dagger. A builder takes an activity module and an
 * application-level component and returns an activity-level component, which in turn can create
 * any number of fragment-level components. Leaf dependencies come from the application component,
 * through small Provider adapters or direct calls: the repositories, the thread executor and the
 * post-execution thread. Each of those calls is wrapped in
 * Preconditions.checkNotNullFromComponent, so a null fails at once. Use cases are always built
 * fresh, presenters wrapped in DoubleCheck are built once per component and then reused, and
 * presenters built by plain helper methods are rebuilt on every inject call.
 */
package com.m104.presentation.feature.c_profile.internal.di.components;

import android.app.Activity;
import android.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.ad.interactor.GetAdList;
import com.m104.presentation.domain.function.ad.interactor.GetAdList_Factory;
import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.domain.function.category.GetJobCategory;
import com.m104.presentation.domain.function.category.GetJobCategory_Factory;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey_Factory;
import com.m104.presentation.domain.function.filter.repository.FilterRepository;
import com.m104.presentation.domain.function.job.interactor.GetJobBrowsedList;
import com.m104.presentation.domain.function.resume.interactor.SyncResumeEmploymentStatus;
import com.m104.presentation.domain.function.resume.interactor.SyncResumeEmploymentStatus_Factory;
import com.m104.presentation.domain.function.resume.interactor.TrackForeignersEligibilityWorkSurvey;
import com.m104.presentation.domain.function.util.interactor.GetExternalUrl;
import com.m104.presentation.domain.function.util.interactor.GetExternalUrl_Factory;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.domain.function.util.interactor.KnockUrls_Factory;
import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.interactor.Achievement;
import com.m104.presentation.feature.c_profile.domain.interactor.Achievement_Add_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Achievement_GetAttachment_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Achievement_GetOverview_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Achievement_Get_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Achievement_ReOrder_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Achievement_Remove_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Achievement_Update_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.AddResume;
import com.m104.presentation.feature.c_profile.domain.interactor.AddResume_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.AutoComplete;
import com.m104.presentation.feature.c_profile.domain.interactor.AutoComplete_GetCompanyDetailData_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.AutoComplete_GetSkillName_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Autobiography;
import com.m104.presentation.feature.c_profile.domain.interactor.Autobiography_Delete_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Autobiography_Get_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Autobiography_Update_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Certificate;
import com.m104.presentation.feature.c_profile.domain.interactor.Certificate_Get_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Certificate_Update_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.ChangeDialectOrder;
import com.m104.presentation.feature.c_profile.domain.interactor.ChangeEduOrder;
import com.m104.presentation.feature.c_profile.domain.interactor.ChangeEduOrder_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.ChangeLanguageOrder;
import com.m104.presentation.feature.c_profile.domain.interactor.ChangeRecommenderOrder;
import com.m104.presentation.feature.c_profile.domain.interactor.ChangeRecommenderOrder_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.ChangeSkillOrder;
import com.m104.presentation.feature.c_profile.domain.interactor.ChangeSkillOrder_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.ChangeSummaryOrder;
import com.m104.presentation.feature.c_profile.domain.interactor.ChangeSummaryOrder_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.CustomV2;
import com.m104.presentation.feature.c_profile.domain.interactor.DeleteResumeProfileBackground;
import com.m104.presentation.feature.c_profile.domain.interactor.DeleteResumeProfileBackground_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Demand;
import com.m104.presentation.feature.c_profile.domain.interactor.Demand_Get_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Demand_Update_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Exp;
import com.m104.presentation.feature.c_profile.domain.interactor.Exp_Add_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Exp_GetOverview_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Exp_Get_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Exp_Remove_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Exp_UpdateSeniority_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Exp_Update_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.FileUploadUseCase;
import com.m104.presentation.feature.c_profile.domain.interactor.FileUploadUseCase_AchievementImage_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.FileUploadUseCase_File_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.FileUploadUseCase_Portfolio_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.FileUploadUseCase_ProfileBackground_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.FileUploadUseCase_ProfileFileBackground_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.GetAccountCenterData;
import com.m104.presentation.feature.c_profile.domain.interactor.GetAccountCenterData_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.GetAiResumeConvertedStatus;
import com.m104.presentation.feature.c_profile.domain.interactor.GetAiResumeConvertedStatus_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.GetBigGiftUseCase;
import com.m104.presentation.feature.c_profile.domain.interactor.GetBigGiftUseCase_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.GetCreateResume;
import com.m104.presentation.feature.c_profile.domain.interactor.GetCreateResume_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.GetFirebaseResumeInfoAction;
import com.m104.presentation.feature.c_profile.domain.interactor.GetFirebaseResumeInfoAction_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.GetMasterResume;
import com.m104.presentation.feature.c_profile.domain.interactor.GetMasterResume_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.GetProfile;
import com.m104.presentation.feature.c_profile.domain.interactor.GetProfile_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.GetRecommendSkillTags;
import com.m104.presentation.feature.c_profile.domain.interactor.GetRecommendSkillTags_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.GetRedirectStaticUrl;
import com.m104.presentation.feature.c_profile.domain.interactor.GetRedirectStaticUrl_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumeDetailOverview;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumeDetailOverview_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumeOverview;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumeOverview_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePhoto;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePhoto_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePreviewData;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePreviewData_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumeRecommendData;
import com.m104.presentation.feature.c_profile.domain.interactor.GetShareResumeLinkUseCase;
import com.m104.presentation.feature.c_profile.domain.interactor.GetUploadApproveUrl;
import com.m104.presentation.feature.c_profile.domain.interactor.GetUploadApproveUrl_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.GetUrlWithUserData;
import com.m104.presentation.feature.c_profile.domain.interactor.Language;
import com.m104.presentation.feature.c_profile.domain.interactor.Language_AddDialect_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Language_AddLanguage_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Language_GetOverview_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Language_RemoveDialect_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Language_RemoveLanguage_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Language_UpdateDialect_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Language_UpdateLanguage_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig_Get_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig_UpdateAchievement_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig_UpdateCert_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig_UpdateDemand_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig_UpdateEducation_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig_UpdateExp_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig_UpdateLanguage_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig_UpdatePortfolio_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig_UpdateReferee_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig_UpdateSkill_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig_Update_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Portfolio;
import com.m104.presentation.feature.c_profile.domain.interactor.Portfolio_Add_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Portfolio_GetAttachment_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Portfolio_GetOverview_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Portfolio_Get_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Portfolio_ReOrder_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Portfolio_Remove_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Portfolio_Update_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Referee;
import com.m104.presentation.feature.c_profile.domain.interactor.Referee_Add_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Referee_GetOverview_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Referee_Get_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Referee_Remove_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Referee_Update_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.RemoveResume;
import com.m104.presentation.feature.c_profile.domain.interactor.RemoveResume_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.RenameResume;
import com.m104.presentation.feature.c_profile.domain.interactor.RenameResume_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.ShortResume;
import com.m104.presentation.feature.c_profile.domain.interactor.Skill;
import com.m104.presentation.feature.c_profile.domain.interactor.Skill_Add_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Skill_GetOverview_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Skill_Get_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Skill_Remove_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.Skill_Update_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.SummarySwitch;
import com.m104.presentation.feature.c_profile.domain.interactor.UpdateProfile;
import com.m104.presentation.feature.c_profile.domain.interactor.UpdateProfile_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.UploadAiResume;
import com.m104.presentation.feature.c_profile.domain.interactor.UploadAiResume_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.edu.AddEdu;
import com.m104.presentation.feature.c_profile.domain.interactor.edu.GetEduDetail;
import com.m104.presentation.feature.c_profile.domain.interactor.edu.GetEduOverview;
import com.m104.presentation.feature.c_profile.domain.interactor.edu.GetEduOverview_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.edu.RemoveEdu;
import com.m104.presentation.feature.c_profile.domain.interactor.edu.UpdateEdu;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMActivityModule;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMActivityModule_ActivityFactory;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMActivityModule_ProvideFirebaseAnalyticFactory;
import com.m104.presentation.feature.c_profile.internal.di.modules.DFMActivityModule_ProvideFragmentManagerFactory;
import com.m104.presentation.feature.c_profile.view.ResumeDetailOverviewActivity;
import com.m104.presentation.feature.c_profile.view.ResumeDetailOverviewActivity_MembersInjector;
import com.m104.presentation.feature.c_profile.view.ResumeEditNameActivity;
import com.m104.presentation.feature.c_profile.view.ResumeEditNameActivity_MembersInjector;
import com.m104.presentation.feature.c_profile.view.ResumeOverviewFragment;
import com.m104.presentation.feature.c_profile.view.ResumeOverviewFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.achievement.AchievementEditFragment;
import com.m104.presentation.feature.c_profile.view.achievement.AchievementEditFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.achievement.AchievementEditPresenter;
import com.m104.presentation.feature.c_profile.view.achievement.AchievementEditPresenter_Factory;
import com.m104.presentation.feature.c_profile.view.achievement.AchievementOverviewFragment;
import com.m104.presentation.feature.c_profile.view.achievement.AchievementOverviewFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.achievement.AchievementOverviewPresenter;
import com.m104.presentation.feature.c_profile.view.achievement.AchievementOverviewPresenter_Factory;
import com.m104.presentation.feature.c_profile.view.autobiography.AutobiographyEditFragment;
import com.m104.presentation.feature.c_profile.view.autobiography.AutobiographyEditFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.autobiography.AutobiographyEditPresenter;
import com.m104.presentation.feature.c_profile.view.autobiography.AutobiographyEditPresenter_Factory;
import com.m104.presentation.feature.c_profile.view.cert.CertEditFragment;
import com.m104.presentation.feature.c_profile.view.cert.CertEditFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.cert.CertEditPresenter;
import com.m104.presentation.feature.c_profile.view.cert.CertEditPresenter_Factory;
import com.m104.presentation.feature.c_profile.view.custom.CustomV2EditFragment;
import com.m104.presentation.feature.c_profile.view.custom.CustomV2EditFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.custom.CustomV2EditPresenter;
import com.m104.presentation.feature.c_profile.view.custom.block.CustomBlockFragment;
import com.m104.presentation.feature.c_profile.view.custom.block.CustomBlockFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.custom.block.CustomBlockPresenter;
import com.m104.presentation.feature.c_profile.view.custom.style.CustomFragment;
import com.m104.presentation.feature.c_profile.view.custom.style.CustomFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.custom.style.CustomPresenter;
import com.m104.presentation.feature.c_profile.view.custom.style.CustomTwoBlockFragment;
import com.m104.presentation.feature.c_profile.view.custom.style.CustomTwoBlockFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.custom.style.CustomTwoBlockPresenter;
import com.m104.presentation.feature.c_profile.view.demand.DemandEditFragment;
import com.m104.presentation.feature.c_profile.view.demand.DemandEditFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.demand.DemandEditPresenter;
import com.m104.presentation.feature.c_profile.view.demand.DemandEditPresenter_Factory;
import com.m104.presentation.feature.c_profile.view.director.ResumeEntryPageDirectorActivity;
import com.m104.presentation.feature.c_profile.view.director.ResumeEntryPageDirectorActivity_MembersInjector;
import com.m104.presentation.feature.c_profile.view.director.ResumeEntryPageDirectorPresenter;
import com.m104.presentation.feature.c_profile.view.director.ResumeEntryPageDirectorPresenter_Factory;
import com.m104.presentation.feature.c_profile.view.edu.EduEditFragment;
import com.m104.presentation.feature.c_profile.view.edu.EduEditFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.edu.EduEditPresenter;
import com.m104.presentation.feature.c_profile.view.edu.EduOverviewFragment;
import com.m104.presentation.feature.c_profile.view.edu.EduOverviewFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.edu.EduOverviewPresenter;
import com.m104.presentation.feature.c_profile.view.edu.EduOverviewPresenter_Factory;
import com.m104.presentation.feature.c_profile.view.exp.ExpEditFragment;
import com.m104.presentation.feature.c_profile.view.exp.ExpEditFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.exp.ExpEditPresenter;
import com.m104.presentation.feature.c_profile.view.exp.ExpEditPresenter_Factory;
import com.m104.presentation.feature.c_profile.view.exp.ExpOverviewFragment;
import com.m104.presentation.feature.c_profile.view.exp.ExpOverviewFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.exp.ExpOverviewPresenter;
import com.m104.presentation.feature.c_profile.view.exp.ExpOverviewPresenter_Factory;
import com.m104.presentation.feature.c_profile.view.fragment.TagInputFragment;
import com.m104.presentation.feature.c_profile.view.fragment.TagInputFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.fragment.TagInputPresenter;
import com.m104.presentation.feature.c_profile.view.fragment.TagInputPresenter_Factory;
import com.m104.presentation.feature.c_profile.view.language.DialectEditFragment;
import com.m104.presentation.feature.c_profile.view.language.DialectEditFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.language.DialectEditPresenter;
import com.m104.presentation.feature.c_profile.view.language.DialectEditPresenter_Factory;
import com.m104.presentation.feature.c_profile.view.language.LanguageEditFragment;
import com.m104.presentation.feature.c_profile.view.language.LanguageEditFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.language.LanguageEditPresenter;
import com.m104.presentation.feature.c_profile.view.language.LanguageEditPresenter_Factory;
import com.m104.presentation.feature.c_profile.view.language.LanguageOverviewFragment;
import com.m104.presentation.feature.c_profile.view.language.LanguageOverviewFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.language.LanguageOverviewPresenter;
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigFragment;
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigPresenter;
import com.m104.presentation.feature.c_profile.view.link.ResumeShareLinkActivity;
import com.m104.presentation.feature.c_profile.view.link.ResumeShareLinkActivity_MembersInjector;
import com.m104.presentation.feature.c_profile.view.link.ResumeShareLinkPresenter;
import com.m104.presentation.feature.c_profile.view.portfolio.PortfolioEditFragment;
import com.m104.presentation.feature.c_profile.view.portfolio.PortfolioEditFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.portfolio.PortfolioEditPresenter;
import com.m104.presentation.feature.c_profile.view.portfolio.PortfolioEditPresenter_Factory;
import com.m104.presentation.feature.c_profile.view.portfolio.PortfolioOverviewFragment;
import com.m104.presentation.feature.c_profile.view.portfolio.PortfolioOverviewFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.portfolio.PortfolioOverviewPresenter;
import com.m104.presentation.feature.c_profile.view.portfolio.PortfolioOverviewPresenter_Factory;
import com.m104.presentation.feature.c_profile.view.presenter.ResumeDetailOverviewPresenter;
import com.m104.presentation.feature.c_profile.view.presenter.ResumeDetailOverviewPresenter_Factory;
import com.m104.presentation.feature.c_profile.view.presenter.ResumeEditNamePresenter;
import com.m104.presentation.feature.c_profile.view.presenter.ResumeEditNamePresenter_Factory;
import com.m104.presentation.feature.c_profile.view.presenter.ResumeOverviewPresenter;
import com.m104.presentation.feature.c_profile.view.presenter.ResumeOverviewPresenter_Factory;
import com.m104.presentation.feature.c_profile.view.profile.OtherJobStatusActivity;
import com.m104.presentation.feature.c_profile.view.profile.OtherJobStatusActivity_MembersInjector;
import com.m104.presentation.feature.c_profile.view.profile.OtherJobStatusPresenter;
import com.m104.presentation.feature.c_profile.view.profile.ProfileFragment;
import com.m104.presentation.feature.c_profile.view.profile.ProfileFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.profile.ProfilePresenter;
import com.m104.presentation.feature.c_profile.view.profile.ProfilePresenter_Factory;
import com.m104.presentation.feature.c_profile.view.profile.summary.SummaryFragment;
import com.m104.presentation.feature.c_profile.view.profile.summary.SummaryFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.profile.summary.SummaryPresenter;
import com.m104.presentation.feature.c_profile.view.referee.RefereeEditFragment;
import com.m104.presentation.feature.c_profile.view.referee.RefereeEditFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.referee.RefereeEditPresenter;
import com.m104.presentation.feature.c_profile.view.referee.RefereeEditPresenter_Factory;
import com.m104.presentation.feature.c_profile.view.referee.RefereeOverviewFragment;
import com.m104.presentation.feature.c_profile.view.referee.RefereeOverviewFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.referee.RefereeOverviewPresenter;
import com.m104.presentation.feature.c_profile.view.referee.RefereeOverviewPresenter_Factory;
import com.m104.presentation.feature.c_profile.view.resume.AddResumeActivity;
import com.m104.presentation.feature.c_profile.view.resume.AddResumeActivity_MembersInjector;
import com.m104.presentation.feature.c_profile.view.resume.AddResumePresenter;
import com.m104.presentation.feature.c_profile.view.resume.AddResumePresenter_Factory;
import com.m104.presentation.feature.c_profile.view.resume.ai_resume.CreateAiResumeActivity;
import com.m104.presentation.feature.c_profile.view.resume.ai_resume.CreateAiResumeActivity_MembersInjector;
import com.m104.presentation.feature.c_profile.view.resume.ai_resume.CreateAiResumePresenter;
import com.m104.presentation.feature.c_profile.view.resume.ai_resume.CreateAiResumePresenter_Factory;
import com.m104.presentation.feature.c_profile.view.resume.create.ResumeCreateActivity;
import com.m104.presentation.feature.c_profile.view.resume.create.ResumeCreateFragment;
import com.m104.presentation.feature.c_profile.view.resume.create.ResumeCreateFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.resume.create.ResumeCreatePresenter;
import com.m104.presentation.feature.c_profile.view.resume.create.ResumeCreatePresenter_Factory;
import com.m104.presentation.feature.c_profile.view.resume.sample.ResumeSampleHelper;
import com.m104.presentation.feature.c_profile.view.resume.sample.ResumeSampleHelper_Factory;
import com.m104.presentation.feature.c_profile.view.short_resume.ShortResumeDetailActivity;
import com.m104.presentation.feature.c_profile.view.short_resume.ShortResumeDetailFragment;
import com.m104.presentation.feature.c_profile.view.short_resume.ShortResumeDetailFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.short_resume.ShortResumeDetailPresenter;
import com.m104.presentation.feature.c_profile.view.short_resume.recommend.ShortResumeRecommendJobFragment;
import com.m104.presentation.feature.c_profile.view.short_resume.recommend.ShortResumeRecommendJobFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.short_resume.recommend.ShortResumeRecommendJobPresenter;
import com.m104.presentation.feature.c_profile.view.short_resume.section.background.BackgroundSectionFragment;
import com.m104.presentation.feature.c_profile.view.short_resume.section.background.BackgroundSectionFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.short_resume.section.background.BackgroundSectionPresenter;
import com.m104.presentation.feature.c_profile.view.short_resume.section.edu.EduSectionFragment;
import com.m104.presentation.feature.c_profile.view.short_resume.section.edu.EduSectionFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.short_resume.section.edu.EduSectionPresenter;
import com.m104.presentation.feature.c_profile.view.short_resume.section.profile.ShortResumeOverviewFragment;
import com.m104.presentation.feature.c_profile.view.short_resume.section.profile.ShortResumeOverviewFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.short_resume.section.profile.ShortResumeOverviewPresenter;
import com.m104.presentation.feature.c_profile.view.skill.SkillEditFragment;
import com.m104.presentation.feature.c_profile.view.skill.SkillEditFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.skill.SkillEditPresenter;
import com.m104.presentation.feature.c_profile.view.skill.SkillEditPresenter_Factory;
import com.m104.presentation.feature.c_profile.view.skill.SkillOverviewFragment;
import com.m104.presentation.feature.c_profile.view.skill.SkillOverviewFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.skill.SkillOverviewPresenter;
import com.m104.presentation.feature.c_profile.view.skill.SkillOverviewPresenter_Factory;
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorFragment;
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorFragment_MembersInjector;
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorPresenter;
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorPresenter_Factory;
import com.m104.presentation.util.helpers.AdJobHelper;
import com.m104.presentation.util.helpers.AdJobHelper_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Unchecked and raw-type warnings are suppressed for the whole class, including both nested
 * component implementations, so anything added inside will not surface such warnings either.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerDFMActivityComponent {
  // The private constructor means the class is never instantiated; it only hosts the static
  // builder() entry point and the two nested implementations.
  private DaggerDFMActivityComponent() {
  }

  // Each call returns a new, empty Builder. Two builders share nothing, so the components they
  // produce have separate scoped instances even when given the same module and application
  // component.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the two inputs that build() requires. Calling a setter a second time simply
  // overwrites the earlier value, and the builder does not reset after build().
  public static final class Builder {
    /**
     * Source of the activity, fragment manager and analytics object. It is only read in build()
     * and is not kept by the component afterwards, apart from what its factories capture.
     */
    private DFMActivityModule dFMActivityModule;

    /**
     * Source of every repository, both threading objects and the browse history repository used
     * anywhere in the graph.
     */
    private DFMApplicationComponent dFMApplicationComponent;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a missing module is
     * caught at this setter instead of at the first get(). Returns the builder for chaining.
     */
    public Builder dFMActivityModule(DFMActivityModule dFMActivityModule) {
      this.dFMActivityModule = Preconditions.checkNotNull(dFMActivityModule);
      return this;
    }

    /**
     * Null is rejected here in the same way as for the module. The value given becomes the object
     * that every repository and executor lookup in both nested components goes through.
     */
    public Builder dFMApplicationComponent(DFMApplicationComponent dFMApplicationComponent) {
      this.dFMApplicationComponent = Preconditions.checkNotNull(dFMApplicationComponent);
      return this;
    }

    /**
     * Fails fast if either setter was never called, then builds the activity component. Calling
     * build() twice on one builder gives two independent components that share the module and the
     * application component but not their DoubleCheck-scoped objects.
     */
    public DFMActivityComponent build() {
      Preconditions.checkBuilderRequirement(dFMActivityModule, DFMActivityModule.class);
      // If both inputs are missing, the module check runs first, so the IllegalStateException
      // names DFMActivityModule rather than DFMApplicationComponent.
      Preconditions.checkBuilderRequirement(dFMApplicationComponent, DFMApplicationComponent.class);
      return new DFMActivityComponentImpl(dFMActivityModule, dFMApplicationComponent);
    }
  }

  // Activity-level graph. Its provider fields serve the activity injectors and are also read
  // directly by fragment components. Its private helper methods build short-lived objects on
  // demand, and those helpers are called from the fragment component as well.
  private static final class DFMActivityComponentImpl implements DFMActivityComponent {
    /**
     * Kept so the helper methods can ask for repositories and executors on every call. Fragment
     * components also reach the application component through this field, via their reference to
     * this object.
     */
    private final DFMApplicationComponent dFMApplicationComponent;

    /**
     * Self-reference passed to each fragment component that fragmentComponent() creates. That is
     * how the fragment graph gets at this component's scoped providers and helpers.
     */
    private final DFMActivityComponentImpl dFMActivityComponentImpl = this;

    /**
     * Wrapped in DoubleCheck, so the module's factory runs at most once per component and every
     * later get() returns that same Activity. AdJobHelper instances, whether from the provider or
     * the helper, all receive this one object.
     */
    private Provider<Activity> activityProvider;

    /**
     * Scoped like the activity provider: one FragmentManager per component, returned by
     * fragmentManager() on every call.
     */
    private Provider<FragmentManager> provideFragmentManagerProvider;

    /**
     * One analytics object per component. It is shared by every presenter that takes analytics, in
     * this component and in all fragment components created from it, and by
     * CreateAiResumeActivity.
     */
    private Provider<FirebaseAnalytics> provideFirebaseAnalyticProvider;

    /**
     * Unscoped adapter: every get() calls the application component again, so whether the same
     * repository comes back is decided there.
     */
    private Provider<ResumeRepository> resumeRepositoryProvider;

    /**
     * Every use-case factory in both components receives this and postExecutionThreadProvider
     * together with one repository provider, so all use cases draw their threading objects from
     * the same source.
     */
    private Provider<ThreadExecutor> threadExecutorProvider;

    private Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * This and the use-case providers that follow, down to syncResumeEmploymentStatusProvider, are
     * the inputs of ResumeDetailOverviewPresenter. None is scoped, so the presenter gets brand-new
     * use cases at the moment it is first built.
     */
    private Provider<GetResumePhoto> getResumePhotoProvider;

    private Provider<GetBigGiftUseCase> getBigGiftUseCaseProvider;

    private Provider<GetResumeDetailOverview> getResumeDetailOverviewProvider;

    /**
     * Also passed to ResumeOverviewPresenter in the fragment component. Each consumer gets its own
     * RemoveResume.
     */
    private Provider<RemoveResume> removeResumeProvider;

    private Provider<ChangeSummaryOrder> changeSummaryOrderProvider;

    /**
     * Shared as a provider with ResumeOverviewPresenter in the fragment component. The
     * getRedirectStaticUrl() helper builds the same use case for presenters that are not scoped.
     */
    private Provider<GetRedirectStaticUrl> getRedirectStaticUrlProvider;

    /**
     * Read directly by most fragment-level overview and edit presenters, such as the profile,
     * education, experience, skill, certificate, portfolio, achievement and referee presenters, as
     * well as by ResumeDetailOverviewPresenter.
     */
    private Provider<LayoutConfig.Get> layoutConfigGetProvider;

    private Provider<GetFirebaseResumeInfoAction> getFirebaseResumeInfoActionProvider;

    /**
     * Only feeds getSearchFilterOptionsByKeyProvider. It is the one repository adapter in the
     * activity graph that is not the resume, util or ad repository.
     */
    private Provider<FilterRepository> filterRepositoryProvider;

    private Provider<GetSearchFilterOptionsByKey> getSearchFilterOptionsByKeyProvider;

    /**
     * Wraps a GetSearchFilterOptionsByKey provider, so each GetJobCategory it builds gets its own
     * new GetSearchFilterOptionsByKey.
     */
    private Provider<GetJobCategory> getJobCategoryProvider;

    /**
     * Unscoped, so each get() makes a new AdJobHelper, but each one receives the single scoped
     * Activity. Also handed to several fragment-level presenters.
     */
    private Provider<AdJobHelper> adJobHelperProvider;

    /**
     * Backs knockUrlsProvider here and getExternalUrlProvider in the fragment component.
     */
    private Provider<UtilRepository> utilRepositoryProvider;

    private Provider<KnockUrls> knockUrlsProvider;

    /**
     * Last input of ResumeDetailOverviewPresenter. It is built from the same three activity-level
     * providers as the other resume use cases.
     */
    private Provider<SyncResumeEmploymentStatus> syncResumeEmploymentStatusProvider;

    /**
     * Scoped: the first injectResumeDetailOverviewActivity call builds the presenter, and every
     * later call on this component receives the same object.
     */
    private Provider<ResumeDetailOverviewPresenter> resumeDetailOverviewPresenterProvider;

    private Provider<RenameResume> renameResumeProvider;

    /**
     * Scoped presenter built from a fresh RenameResume plus the shared analytics object.
     */
    private Provider<ResumeEditNamePresenter> resumeEditNamePresenterProvider;

    /**
     * Assigned at the end of the first pass but consumed in the second, which ties the order of
     * the two initialize calls.
     */
    private Provider<GetMasterResume> getMasterResumeProvider;

    /**
     * Scoped presenter whose only input is the master-resume use case.
     */
    private Provider<ResumeEntryPageDirectorPresenter> resumeEntryPageDirectorPresenterProvider;

    private Provider<GetCreateResume> getCreateResumeProvider;

    /**
     * Scoped presenter for AddResumeActivity. It wraps one GetCreateResume, created on the
     * presenter's first get().
     */
    private Provider<AddResumePresenter> addResumePresenterProvider;

    private Provider<UploadAiResume> uploadAiResumeProvider;

    /**
     * Scoped presenter for CreateAiResumeActivity. Its analytics input is the same instance that
     * injectCreateAiResumeActivity also writes into the activity.
     */
    private Provider<CreateAiResumePresenter> createAiResumePresenterProvider;

    /**
     * Assigned last in initialize2. Its only consumer is the fragment component's GetAdList
     * provider; the getAdList() helper there calls the application component directly.
     */
    private Provider<AdRepository> adRepositoryProvider;

    /**
     * Stores the application component for the helper methods, then fills the provider fields in
     * two passes. The parameters are passed to both passes; the passes do not read the stored
     * field.
     */
    private DFMActivityComponentImpl(DFMActivityModule dFMActivityModuleParam,
        DFMApplicationComponent dFMApplicationComponentParam) {
      this.dFMApplicationComponent = dFMApplicationComponentParam;
      initialize(dFMActivityModuleParam, dFMApplicationComponentParam);
      // Must follow initialize: this pass reads getMasterResumeProvider, the repository provider
      // and both executor providers, which only the first pass assigns. Swapping the two calls
      // would hand null fields to the factories.
      initialize2(dFMActivityModuleParam, dFMApplicationComponentParam);
    }

    /**
     * Builds a new use case on every call, asking the application component for each of the three
     * dependencies. A null from any of them throws NullPointerException before construction.
     */
    private GetShareResumeLinkUseCase getShareResumeLinkUseCase() {
      return new GetShareResumeLinkUseCase(Preconditions.checkNotNullFromComponent(dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMApplicationComponent.postExecutionThread()));
    }

    /**
     * Not scoped: each injectResumeShareLinkActivity call gets a new presenter, and with it a new
     * GetShareResumeLinkUseCase.
     */
    private ResumeShareLinkPresenter resumeShareLinkPresenter() {
      return new ResumeShareLinkPresenter(getShareResumeLinkUseCase());
    }

    /**
     * Direct-construction counterpart of getRedirectStaticUrlProvider. It is called by
     * OtherJobStatusPresenter and by the two short-resume presenters in the fragment component,
     * each time yielding a new instance.
     */
    private GetRedirectStaticUrl getRedirectStaticUrl() {
      return new GetRedirectStaticUrl(Preconditions.checkNotNullFromComponent(dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMApplicationComponent.postExecutionThread()));
    }

    /**
     * Rebuilt on every injectOtherJobStatusActivity call, together with its GetRedirectStaticUrl.
     */
    private OtherJobStatusPresenter otherJobStatusPresenter() {
      return new OtherJobStatusPresenter(getRedirectStaticUrl());
    }

    /**
     * Called by the fragment component for LanguageOverviewPresenter, which is not scoped. Scoped
     * presenters take layoutConfigGetProvider instead.
     */
    private LayoutConfig.Get layoutConfigGet() {
      return new LayoutConfig.Get(Preconditions.checkNotNullFromComponent(dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMApplicationComponent.postExecutionThread()));
    }

    /**
     * Each call makes a new helper, but activityProvider is scoped, so every helper made by this
     * component wraps the same Activity that activity() returns.
     */
    private AdJobHelper adJobHelper() {
      return new AdJobHelper(activityProvider.get());
    }

    /**
     * Uses the util repository, not the resume repository. Called by the unscoped
     * language-overview and recommended-job presenters in the fragment component.
     */
    private KnockUrls knockUrls() {
      return new KnockUrls(Preconditions.checkNotNullFromComponent(dFMApplicationComponent.utilRepository()), Preconditions.checkNotNullFromComponent(dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMApplicationComponent.postExecutionThread()));
    }

    /**
     * Used by ShortResumeDetailPresenter. The scoped presenters use removeResumeProvider instead,
     * so each path gets a separate RemoveResume.
     */
    private RemoveResume removeResume() {
      return new RemoveResume(Preconditions.checkNotNullFromComponent(dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMApplicationComponent.postExecutionThread()));
    }

    /**
     * Called only when ShortResumeDetailPresenter is built. ResumeDetailOverviewPresenter takes
     * the provider form instead.
     */
    private GetFirebaseResumeInfoAction getFirebaseResumeInfoAction() {
      return new GetFirebaseResumeInfoAction(Preconditions.checkNotNullFromComponent(dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMApplicationComponent.postExecutionThread()));
    }

    /**
     * Reads the filter repository. It is only called from getJobCategory(), so it never reaches a
     * presenter on its own.
     */
    private GetSearchFilterOptionsByKey getSearchFilterOptionsByKey() {
      return new GetSearchFilterOptionsByKey(Preconditions.checkNotNullFromComponent(dFMApplicationComponent.filterRepository()), Preconditions.checkNotNullFromComponent(dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMApplicationComponent.postExecutionThread()));
    }

    /**
     * Two-level construction: every call builds a fresh GetSearchFilterOptionsByKey and wraps it,
     * so no two GetJobCategory objects share one.
     */
    private GetJobCategory getJobCategory() {
      return new GetJobCategory(getSearchFilterOptionsByKey());
    }

    /**
     * First wiring pass. It only assigns fields and creates DoubleCheck wrappers and factory
     * objects; no Activity, presenter or use case is created until something calls get() on them.
     */
    private void initialize(final DFMActivityModule dFMActivityModuleParam,
        final DFMApplicationComponent dFMApplicationComponentParam) {
      // Assigned first because adJobHelperProvider, later in this pass, captures this field. If it
      // were still null at that point, the helper factory would hold null.
      this.activityProvider = DoubleCheck.provider(DFMActivityModule_ActivityFactory.create(dFMActivityModuleParam));
      this.provideFragmentManagerProvider = DoubleCheck.provider(DFMActivityModule_ProvideFragmentManagerFactory.create(dFMActivityModuleParam));
      // The analytics provider is scoped here and captured by several presenter factories in both
      // components.
      this.provideFirebaseAnalyticProvider = DoubleCheck.provider(DFMActivityModule_ProvideFirebaseAnalyticFactory.create(dFMActivityModuleParam));
      // The three adapters are created before any use-case factory, because each factory call
      // captures their current field values.
      this.resumeRepositoryProvider = new ResumeRepositoryProvider(dFMApplicationComponentParam);
      this.threadExecutorProvider = new ThreadExecutorProvider(dFMApplicationComponentParam);
      this.postExecutionThreadProvider = new PostExecutionThreadProvider(dFMApplicationComponentParam);
      // Each of these factories keeps the three providers and calls get() on them whenever a use
      // case is built, so the repository and executors are fetched anew for each use case.
      this.getResumePhotoProvider = GetResumePhoto_Factory.create(resumeRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.getBigGiftUseCaseProvider = GetBigGiftUseCase_Factory.create(resumeRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.getResumeDetailOverviewProvider = GetResumeDetailOverview_Factory.create(resumeRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.removeResumeProvider = RemoveResume_Factory.create(resumeRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.changeSummaryOrderProvider = ChangeSummaryOrder_Factory.create(resumeRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.getRedirectStaticUrlProvider = GetRedirectStaticUrl_Factory.create(resumeRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.layoutConfigGetProvider = LayoutConfig_Get_Factory.create(resumeRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.getFirebaseResumeInfoActionProvider = GetFirebaseResumeInfoAction_Factory.create(resumeRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      // Assigned just before its only consumer, the next line.
      this.filterRepositoryProvider = new FilterRepositoryProvider(dFMApplicationComponentParam);
      this.getSearchFilterOptionsByKeyProvider = GetSearchFilterOptionsByKey_Factory.create(filterRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      // Takes the provider set on the previous line, so these two lines cannot be swapped.
      this.getJobCategoryProvider = GetJobCategory_Factory.create(getSearchFilterOptionsByKeyProvider);
      // Relies on activityProvider being set at the top of this pass.
      this.adJobHelperProvider = AdJobHelper_Factory.create(activityProvider);
      // Created here; consumed in this pass by knockUrlsProvider and later by the fragment
      // component's getExternalUrlProvider.
      this.utilRepositoryProvider = new UtilRepositoryProvider(dFMApplicationComponentParam);
      this.knockUrlsProvider = KnockUrls_Factory.create(utilRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.syncResumeEmploymentStatusProvider = SyncResumeEmploymentStatus_Factory.create(resumeRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      // The thirteen inputs are passed in the factory's parameter order. On first get(), every
      // unscoped input builds one new instance, which the presenter keeps for its lifetime.
      // FirebaseAnalytics and the Activity inside AdJobHelper are the scoped, shared ones.
      this.resumeDetailOverviewPresenterProvider = DoubleCheck.provider(ResumeDetailOverviewPresenter_Factory.create(getResumePhotoProvider, getBigGiftUseCaseProvider, getResumeDetailOverviewProvider, removeResumeProvider, changeSummaryOrderProvider, getRedirectStaticUrlProvider, layoutConfigGetProvider, getFirebaseResumeInfoActionProvider, provideFirebaseAnalyticProvider, getJobCategoryProvider, adJobHelperProvider, knockUrlsProvider, syncResumeEmploymentStatusProvider));
      this.renameResumeProvider = RenameResume_Factory.create(resumeRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      // Scoped presenter; its analytics input is the same object every other consumer in this
      // component receives.
      this.resumeEditNamePresenterProvider = DoubleCheck.provider(ResumeEditNamePresenter_Factory.create(renameResumeProvider, provideFirebaseAnalyticProvider));
      // Set here, read in initialize2 by the director presenter's factory.
      this.getMasterResumeProvider = GetMasterResume_Factory.create(resumeRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    /**
     * Second wiring pass. Every provider it reads, apart from the ones it assigns itself, was set
     * by initialize.
     */
    private void initialize2(final DFMActivityModule dFMActivityModuleParam,
        final DFMApplicationComponent dFMApplicationComponentParam) {
      // Depends on getMasterResumeProvider from the first pass.
      this.resumeEntryPageDirectorPresenterProvider = DoubleCheck.provider(ResumeEntryPageDirectorPresenter_Factory.create(getMasterResumeProvider));
      // The provider is assigned before the AddResumePresenter factory on the next line captures
      // it.
      this.getCreateResumeProvider = GetCreateResume_Factory.create(resumeRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      this.addResumePresenterProvider = DoubleCheck.provider(AddResumePresenter_Factory.create(getCreateResumeProvider));
      this.uploadAiResumeProvider = UploadAiResume_Factory.create(resumeRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
      // The presenter is scoped, so one CreateAiResumePresenter and one UploadAiResume serve every
      // injection of CreateAiResumeActivity on this component.
      this.createAiResumePresenterProvider = DoubleCheck.provider(CreateAiResumePresenter_Factory.create(uploadAiResumeProvider, provideFirebaseAnalyticProvider));
      // An unscoped adapter like the others, created in the activity graph although only
      // fragment-level code uses it.
      this.adRepositoryProvider = new AdRepositoryProvider(dFMApplicationComponentParam);
    }

    /**
     * Returns the scoped Activity. Repeated calls give the same object, which is also the one held
     * by every AdJobHelper from this component.
     */
    @Override
    public Activity activity() {
      return activityProvider.get();
    }

    /**
     * Returns the one FragmentManager this component ever asks the module for.
     */
    @Override
    public FragmentManager fragmentManager() {
      return provideFragmentManagerProvider.get();
    }

    /**
     * The analytics object returned here is the same instance injected into presenters in this
     * component and in its fragment components.
     */
    @Override
    public FirebaseAnalytics firebaseAnalytics() {
      return provideFirebaseAnalyticProvider.get();
    }

    /**
     * Delegates to the private injector. The first call on this component builds the scoped
     * presenter; later calls, even with a different activity instance, receive the same presenter.
     */
    @Override
    public void inject(ResumeDetailOverviewActivity resumeDetailOverviewActivity) {
      injectResumeDetailOverviewActivity(resumeDetailOverviewActivity);
    }

    /**
     * Same pattern: one scoped ResumeEditNamePresenter is reused across injections on this
     * component.
     */
    @Override
    public void inject(ResumeEditNameActivity resumeEditNameActivity) {
      injectResumeEditNameActivity(resumeEditNameActivity);
    }

    /**
     * Nothing is injected here; the activity is left exactly as passed in.
     */
    @Override
    public void inject(ResumeCreateActivity resumeCreateActivity) {
    }

    /**
     * Unlike the scoped cases, every call here builds a brand-new presenter.
     */
    @Override
    public void inject(ResumeShareLinkActivity resumeShareLinkActivity) {
      injectResumeShareLinkActivity(resumeShareLinkActivity);
    }

    /**
     * The injected presenter is scoped, so repeated calls share it.
     */
    @Override
    public void inject(ResumeEntryPageDirectorActivity resumeEntryPageDirectorActivity) {
      injectResumeEntryPageDirectorActivity(resumeEntryPageDirectorActivity);
    }

    /**
     * A new OtherJobStatusPresenter is built on each call.
     */
    @Override
    public void inject(OtherJobStatusActivity otherJobStatusActivity) {
      injectOtherJobStatusActivity(otherJobStatusActivity);
    }

    /**
     * Performs no injection; the instance is returned unchanged.
     */
    @Override
    public void inject(ShortResumeDetailActivity shortResumeDetailActivity) {
    }

    /**
     * Injects the scoped AddResumePresenter.
     */
    @Override
    public void inject(AddResumeActivity addResumeActivity) {
      injectAddResumeActivity(addResumeActivity);
    }

    /**
     * Sets two fields on the activity, through the private injector.
     */
    @Override
    public void inject(CreateAiResumeActivity createAiResumeActivity) {
      injectCreateAiResumeActivity(createAiResumeActivity);
    }

    /**
     * Each call creates a new fragment component with its own scoped presenters and its own
     * ResumeSampleHelper. For example, calling this twice and injecting an ExpEditFragment through
     * each gives two different ExpEditPresenter objects, but both hold the same FirebaseAnalytics
     * from this component.
     */
    @Override
    public DFMFragmentComponent fragmentComponent() {
      return new DFMFragmentComponentImpl(dFMActivityComponentImpl);
    }

    /**
     * Writes the presenter through the members injector and returns the same instance. The return
     * value is ignored by inject().
     */
    private ResumeDetailOverviewActivity injectResumeDetailOverviewActivity(
        ResumeDetailOverviewActivity instance) {
      ResumeDetailOverviewActivity_MembersInjector.injectMPresenter(instance, resumeDetailOverviewPresenterProvider.get());
      return instance;
    }

    private ResumeEditNameActivity injectResumeEditNameActivity(ResumeEditNameActivity instance) {
      // The scoped provider means a second injection reuses the presenter the first one created.
      ResumeEditNameActivity_MembersInjector.injectMPresenter(instance, resumeEditNamePresenterProvider.get());
      return instance;
    }

    private ResumeShareLinkActivity injectResumeShareLinkActivity(ResumeShareLinkActivity instance) {
      // Calls the helper, so a new presenter and use case are built on every injection.
      ResumeShareLinkActivity_MembersInjector.injectMPresenter(instance, resumeShareLinkPresenter());
      return instance;
    }

    private ResumeEntryPageDirectorActivity injectResumeEntryPageDirectorActivity(
        ResumeEntryPageDirectorActivity instance) {
      // The scoped presenter is created by the first injection and reused by later ones.
      ResumeEntryPageDirectorActivity_MembersInjector.injectMPresenter(instance, resumeEntryPageDirectorPresenterProvider.get());
      return instance;
    }

    private OtherJobStatusActivity injectOtherJobStatusActivity(OtherJobStatusActivity instance) {
      // Each call builds a fresh presenter holding a fresh GetRedirectStaticUrl.
      OtherJobStatusActivity_MembersInjector.injectMPresenter(instance, otherJobStatusPresenter());
      return instance;
    }

    private AddResumeActivity injectAddResumeActivity(AddResumeActivity instance) {
      // The field written here is named presenter, not mPresenter, so its members-injector method
      // differs from the other activities.
      AddResumeActivity_MembersInjector.injectPresenter(instance, addResumePresenterProvider.get());
      return instance;
    }

    private CreateAiResumeActivity injectCreateAiResumeActivity(CreateAiResumeActivity instance) {
      // The presenter is set before the analytics field. Both values are activity-scoped, so the
      // activity and its presenter log through one FirebaseAnalytics object.
      CreateAiResumeActivity_MembersInjector.injectPresenter(instance, createAiResumePresenterProvider.get());
      CreateAiResumeActivity_MembersInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticProvider.get());
      return instance;
    }

    /**
     * Adapts the application component's resumeRepository() into a Provider, so factories can take
     * it. It holds no cache, so any caching is up to the application component.
     */
    private static final class ResumeRepositoryProvider implements Provider<ResumeRepository> {
      private final DFMApplicationComponent dFMApplicationComponent;

      ResumeRepositoryProvider(DFMApplicationComponent dFMApplicationComponent) {
        this.dFMApplicationComponent = dFMApplicationComponent;
      }

      @Override
      public ResumeRepository get() {
        return Preconditions.checkNotNullFromComponent(dFMApplicationComponent.resumeRepository());
      }
    }

    /**
     * The same adapter pattern for the thread executor: no caching, and a null check on every
     * get().
     */
    private static final class ThreadExecutorProvider implements Provider<ThreadExecutor> {
      private final DFMApplicationComponent dFMApplicationComponent;

      ThreadExecutorProvider(DFMApplicationComponent dFMApplicationComponent) {
        this.dFMApplicationComponent = dFMApplicationComponent;
      }

      @Override
      public ThreadExecutor get() {
        return Preconditions.checkNotNullFromComponent(dFMApplicationComponent.threadExecutor());
      }
    }

    /**
     * Adapter for the post-execution thread; a null from the application component is reported
     * here, not inside a use case.
     */
    private static final class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
      private final DFMApplicationComponent dFMApplicationComponent;

      PostExecutionThreadProvider(DFMApplicationComponent dFMApplicationComponent) {
        this.dFMApplicationComponent = dFMApplicationComponent;
      }

      @Override
      public PostExecutionThread get() {
        return Preconditions.checkNotNullFromComponent(dFMApplicationComponent.postExecutionThread());
      }
    }

    /**
     * Adapter for the filter repository, used only by the search-filter chain.
     */
    private static final class FilterRepositoryProvider implements Provider<FilterRepository> {
      private final DFMApplicationComponent dFMApplicationComponent;

      FilterRepositoryProvider(DFMApplicationComponent dFMApplicationComponent) {
        this.dFMApplicationComponent = dFMApplicationComponent;
      }

      @Override
      public FilterRepository get() {
        return Preconditions.checkNotNullFromComponent(dFMApplicationComponent.filterRepository());
      }
    }

    /**
     * Adapter for the util repository, feeding the KnockUrls and GetExternalUrl factories.
     */
    private static final class UtilRepositoryProvider implements Provider<UtilRepository> {
      private final DFMApplicationComponent dFMApplicationComponent;

      UtilRepositoryProvider(DFMApplicationComponent dFMApplicationComponent) {
        this.dFMApplicationComponent = dFMApplicationComponent;
      }

      @Override
      public UtilRepository get() {
        return Preconditions.checkNotNullFromComponent(dFMApplicationComponent.utilRepository());
      }
    }

    /**
     * Adapter for the ad repository. It lives in the activity graph but is read only by the
     * fragment component's GetAdList provider.
     */
    private static final class AdRepositoryProvider implements Provider<AdRepository> {
      private final DFMApplicationComponent dFMApplicationComponent;

      AdRepositoryProvider(DFMApplicationComponent dFMApplicationComponent) {
        this.dFMApplicationComponent = dFMApplicationComponent;
      }

      @Override
      public AdRepository get() {
        return Preconditions.checkNotNullFromComponent(dFMApplicationComponent.adRepository());
      }
    }
  }

  // Fragment-level graph created by fragmentComponent(). It has no application component of its
  // own: every repository and executor is reached through dFMActivityComponentImpl, and
  // activity-level scoped objects and helpers are reused from there. DoubleCheck presenters live
  // as long as this instance; the others are rebuilt on each inject.
  private static final class DFMFragmentComponentImpl implements DFMFragmentComponent {
    /**
     * Must be set before any initialize pass runs, because every pass reads activity-level
     * providers through it.
     */
    private final DFMActivityComponentImpl dFMActivityComponentImpl;

    private final DFMFragmentComponentImpl dFMFragmentComponentImpl = this;

    /**
     * The next four use-case providers feed ResumeOverviewPresenter. addResumeProvider is also
     * reused by ResumeCreatePresenter, but each presenter gets its own AddResume.
     */
    private Provider<GetResumeOverview> getResumeOverviewProvider;

    private Provider<GetUploadApproveUrl> getUploadApproveUrlProvider;

    private Provider<GetAiResumeConvertedStatus> getAiResumeConvertedStatusProvider;

    private Provider<AddResume> addResumeProvider;

    /**
     * Scoped presenter shared by every ResumeOverviewFragment injected through this component.
     */
    private Provider<ResumeOverviewPresenter> resumeOverviewPresenterProvider;

    /**
     * Scoped presenter for ResumeCreateFragment, built from AddResume plus the shared analytics.
     */
    private Provider<ResumeCreatePresenter> resumeCreatePresenterProvider;

    /**
     * This provider and the ten that follow make up ProfilePresenter's inputs, apart from the
     * activity-level layoutConfigGetProvider.
     */
    private Provider<GetProfile> getProfileProvider;

    private Provider<UpdateProfile> updateProfileProvider;

    private Provider<LayoutConfig.Update> layoutConfigUpdateProvider;

    private Provider<DeleteResumeProfileBackground> deleteResumeProfileBackgroundProvider;

    private Provider<GetAccountCenterData> getAccountCenterDataProvider;

    /**
     * An upload use case for the profile background image. profileFileBackgroundProvider is a
     * separate variant, and ProfilePresenter receives both.
     */
    private Provider<FileUploadUseCase.ProfileBackground> profileBackgroundProvider;

    /**
     * Consumed by ProfilePresenter and by AchievementEditPresenter. Being unscoped, each of them
     * gets its own FileUploadUseCase.File.
     */
    private Provider<FileUploadUseCase.File> fileProvider;

    private Provider<FileUploadUseCase.ProfileFileBackground> profileFileBackgroundProvider;

    /**
     * Consumed by almost every overview presenter and by DemandEditPresenter and
     * CertEditPresenter. Each consumer gets its own GetResumePreviewData.
     */
    private Provider<GetResumePreviewData> getResumePreviewDataProvider;

    /**
     * Used in two places, by ResumeSampleHelper and by DemandEditPresenter, each getting a
     * separate Demand.Get.
     */
    private Provider<Demand.Get> demandGetProvider;

    /**
     * Scoped to this fragment component. ProfilePresenter, ExpEditPresenter, TextEditorPresenter
     * and SkillEditFragment therefore all receive one shared ResumeSampleHelper.
     */
    private Provider<ResumeSampleHelper> resumeSampleHelperProvider;

    /**
     * Scoped; every ProfileFragment injected through this component shares one presenter.
     */
    private Provider<ProfilePresenter> profilePresenterProvider;

    /**
     * The education overview inputs: the overview query, a layout-config update and an order
     * change.
     */
    private Provider<GetEduOverview> getEduOverviewProvider;

    private Provider<LayoutConfig.UpdateEducation> updateEducationProvider;

    private Provider<ChangeEduOrder> changeEduOrderProvider;

    /**
     * Scoped presenter; EduEditFragment, by contrast, gets an unscoped presenter built by a helper
     * method.
     */
    private Provider<EduOverviewPresenter> eduOverviewPresenterProvider;

    /**
     * The experience overview inputs. UpdateSeniority appears only here.
     */
    private Provider<Exp.GetOverview> expGetOverviewProvider;

    private Provider<Exp.UpdateSeniority> updateSeniorityProvider;

    private Provider<LayoutConfig.UpdateExp> updateExpProvider;

    /**
     * Scoped presenter built from the three providers above plus the layout-config and preview
     * providers.
     */
    private Provider<ExpOverviewPresenter> expOverviewPresenterProvider;

    /**
     * Add, Get, Remove and Update together form the CRUD set passed to ExpEditPresenter.
     */
    private Provider<Exp.Add> expAddProvider;

    private Provider<Exp.Get> expGetProvider;

    private Provider<Exp.Remove> expRemoveProvider;

    private Provider<Exp.Update> expUpdateProvider;

    /**
     * An autocomplete use case that, like the others, runs on the resume repository.
     */
    private Provider<AutoComplete.GetSkillName> getSkillNameProvider;

    private Provider<AutoComplete.GetCompanyDetailData> getCompanyDetailDataProvider;

    /**
     * Shared as a provider by ExpEditPresenter and SkillEditPresenter, each getting its own
     * instance.
     */
    private Provider<GetRecommendSkillTags> getRecommendSkillTagsProvider;

    /**
     * Scoped presenter that receives the scoped ResumeSampleHelper and the activity-level
     * analytics.
     */
    private Provider<ExpEditPresenter> expEditPresenterProvider;

    private Provider<Demand.Update> demandUpdateProvider;

    /**
     * A LayoutConfig sub-update, paired with Demand.Update in DemandEditPresenter.
     */
    private Provider<LayoutConfig.UpdateDemand> updateDemandProvider;

    private Provider<DemandEditPresenter> demandEditPresenterProvider;

    /**
     * The skill overview inputs. The presenter built from them also takes the activity-level
     * AdJobHelper and KnockUrls providers.
     */
    private Provider<Skill.GetOverview> skillGetOverviewProvider;

    private Provider<LayoutConfig.UpdateSkill> updateSkillProvider;

    private Provider<ChangeSkillOrder> changeSkillOrderProvider;

    private Provider<SkillOverviewPresenter> skillOverviewPresenterProvider;

    /**
     * Skill CRUD providers for SkillEditPresenter.
     */
    private Provider<Skill.Add> skillAddProvider;

    private Provider<Skill.Get> skillGetProvider;

    private Provider<Skill.Remove> skillRemoveProvider;

    private Provider<Skill.Update> skillUpdateProvider;

    /**
     * Runs on the util repository, unlike the surrounding resume-based use cases.
     */
    private Provider<GetExternalUrl> getExternalUrlProvider;

    private Provider<SkillEditPresenter> skillEditPresenterProvider;

    /**
     * The certificate inputs. CertEditPresenter also takes the ad list, AdJobHelper and KnockUrls.
     */
    private Provider<Certificate.Get> certificateGetProvider;

    private Provider<Certificate.Update> certificateUpdateProvider;

    private Provider<LayoutConfig.UpdateCert> updateCertProvider;

    /**
     * The only fragment-level provider built on the ad repository.
     */
    private Provider<GetAdList> getAdListProvider;

    private Provider<CertEditPresenter> certEditPresenterProvider;

    /**
     * Get, Update and Delete for the autobiography; they are the only inputs of its presenter.
     */
    private Provider<Autobiography.Get> autobiographyGetProvider;

    private Provider<Autobiography.Update> autobiographyUpdateProvider;

    private Provider<Autobiography.Delete> autobiographyDeleteProvider;

    private Provider<AutobiographyEditPresenter> autobiographyEditPresenterProvider;

    /**
     * The portfolio overview inputs. portfolioRemoveProvider is also passed to
     * PortfolioEditPresenter.
     */
    private Provider<Portfolio.GetOverview> portfolioGetOverviewProvider;

    private Provider<Portfolio.GetAttachment> portfolioGetAttachmentProvider;

    private Provider<Portfolio.Remove> portfolioRemoveProvider;

    private Provider<Portfolio.ReOrder> portfolioReOrderProvider;

    private Provider<LayoutConfig.UpdatePortfolio> updatePortfolioProvider;

    /**
     * Scoped portfolio overview presenter.
     */
    private Provider<PortfolioOverviewPresenter> portfolioOverviewPresenterProvider;

    private Provider<Portfolio.Add> portfolioAddProvider;

    private Provider<Portfolio.Get> portfolioGetProvider;

    private Provider<Portfolio.Update> portfolioUpdateProvider;

    /**
     * This holds FileUploadUseCase.Portfolio, an upload use case, not one of the Portfolio.* CRUD
     * use cases despite the similar field name.
     */
    private Provider<FileUploadUseCase.Portfolio> portfolioProvider;

    private Provider<PortfolioEditPresenter> portfolioEditPresenterProvider;

    /**
     * The achievement overview inputs: overview, attachment, reorder and the layout-config update.
     */
    private Provider<Achievement.GetOverview> achievementGetOverviewProvider;

    private Provider<Achievement.GetAttachment> achievementGetAttachmentProvider;

    private Provider<Achievement.ReOrder> achievementReOrderProvider;

    private Provider<LayoutConfig.UpdateAchievement> updateAchievementProvider;

    private Provider<AchievementOverviewPresenter> achievementOverviewPresenterProvider;

    private Provider<Achievement.Add> achievementAddProvider;

    private Provider<Achievement.Get> achievementGetProvider;

    private Provider<Achievement.Remove> achievementRemoveProvider;

    private Provider<Achievement.Update> achievementUpdateProvider;

    /**
     * The image upload variant for achievements. AchievementEditPresenter receives it alongside
     * the generic file upload provider.
     */
    private Provider<FileUploadUseCase.AchievementImage> achievementImageProvider;

    private Provider<AchievementEditPresenter> achievementEditPresenterProvider;

    /**
     * The referee overview inputs, including ChangeRecommenderOrder for reordering.
     */
    private Provider<Referee.GetOverview> refereeGetOverviewProvider;

    private Provider<LayoutConfig.UpdateReferee> updateRefereeProvider;

    private Provider<ChangeRecommenderOrder> changeRecommenderOrderProvider;

    private Provider<RefereeOverviewPresenter> refereeOverviewPresenterProvider;

    /**
     * Referee CRUD providers for RefereeEditPresenter.
     */
    private Provider<Referee.Add> refereeAddProvider;

    private Provider<Referee.Get> refereeGetProvider;

    private Provider<Referee.Remove> refereeRemoveProvider;

    private Provider<Referee.Update> refereeUpdateProvider;

    private Provider<RefereeEditPresenter> refereeEditPresenterProvider;

    /**
     * Shared by LanguageEditPresenter and DialectEditPresenter. LanguageOverviewPresenter instead
     * uses the languageGetOverview() helper, so it does not draw from this provider.
     */
    private Provider<Language.GetOverview> languageGetOverviewProvider;

    /**
     * Language CRUD providers. The dialect set follows and shares only the overview query.
     */
    private Provider<Language.AddLanguage> addLanguageProvider;

    private Provider<Language.RemoveLanguage> removeLanguageProvider;

    private Provider<Language.UpdateLanguage> updateLanguageProvider;

    private Provider<LanguageEditPresenter> languageEditPresenterProvider;

    /**
     * Dialect add, remove and update providers, consumed only by DialectEditPresenter.
     */
    private Provider<Language.AddDialect> addDialectProvider;

    private Provider<Language.RemoveDialect> removeDialectProvider;

    private Provider<Language.UpdateDialect> updateDialectProvider;

    private Provider<DialectEditPresenter> dialectEditPresenterProvider;

    /**
     * Scoped presenter with no inputs: one TagInputPresenter per fragment component.
     */
    private Provider<TagInputPresenter> tagInputPresenterProvider;

    /**
     * Scoped presenter whose only input is the shared ResumeSampleHelper.
     */
    private Provider<TextEditorPresenter> textEditorPresenterProvider;

    /**
     * The reference is assigned first, then the four passes run in order, because later passes
     * read fields set by earlier ones. initialize2 uses resumeSampleHelperProvider and the preview
     * provider from the first pass. initialize3 uses the certificate providers from initialize2.
     * initialize4 uses the achievement providers from initialize3 and fileProvider from the first
     * pass.
     */
    private DFMFragmentComponentImpl(DFMActivityComponentImpl dFMActivityComponentImpl) {
      this.dFMActivityComponentImpl = dFMActivityComponentImpl;
      initialize();
      initialize2();
      initialize3();
      initialize4();
    }

    /**
     * Built fresh on each call, from repository and executors looked up through the activity
     * component's stored application component.
     */
    private SummarySwitch.Get summarySwitchGet() {
      return new SummarySwitch.Get(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    /**
     * Not scoped: each SummaryFragment injection gets a new presenter with a new
     * SummarySwitch.Get.
     */
    private SummaryPresenter summaryPresenter() {
      return new SummaryPresenter(summarySwitchGet());
    }

    /**
     * The four education edit use cases are built directly, with no providers. Only the overview
     * and order use cases for education have providers.
     */
    private AddEdu addEdu() {
      return new AddEdu(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    private GetEduDetail getEduDetail() {
      return new GetEduDetail(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    private RemoveEdu removeEdu() {
      return new RemoveEdu(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    private UpdateEdu updateEdu() {
      return new UpdateEdu(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    /**
     * Not scoped, so every EduEditFragment injection builds four new use cases and a new
     * presenter. Analytics is the activity-scoped instance.
     */
    private EduEditPresenter eduEditPresenter() {
      return new EduEditPresenter(addEdu(), getEduDetail(), removeEdu(), updateEdu(), dFMActivityComponentImpl.provideFirebaseAnalyticProvider.get());
    }

    /**
     * A separate, new instance per call, independent of languageGetOverviewProvider.
     */
    private Language.GetOverview languageGetOverview() {
      return new Language.GetOverview(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    /**
     * Created through the factory's static newInstance rather than by a constructor call; the
     * result is still a new object on every call.
     */
    private LayoutConfig.UpdateLanguage updateLanguage() {
      return LayoutConfig_UpdateLanguage_Factory.newInstance(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    /**
     * Direct-construction twin of getResumePreviewDataProvider. It is used by the unscoped
     * language-overview, CustomV2 edit and recommended-job presenters.
     */
    private GetResumePreviewData getResumePreviewData() {
      return new GetResumePreviewData(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    /**
     * Language and dialect order changes are built separately; LanguageOverviewPresenter receives
     * both.
     */
    private ChangeLanguageOrder changeLanguageOrder() {
      return new ChangeLanguageOrder(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    private ChangeDialectOrder changeDialectOrder() {
      return new ChangeDialectOrder(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    /**
     * Eight inputs, mixing fragment-level helpers with the activity-level layoutConfigGet(),
     * adJobHelper() and knockUrls() helpers. All are rebuilt on each injection except the scoped
     * Activity inside AdJobHelper.
     */
    private LanguageOverviewPresenter languageOverviewPresenter() {
      return new LanguageOverviewPresenter(languageGetOverview(), dFMActivityComponentImpl.layoutConfigGet(), updateLanguage(), getResumePreviewData(), changeLanguageOrder(), changeDialectOrder(), dFMActivityComponentImpl.adJobHelper(), dFMActivityComponentImpl.knockUrls());
    }

    /**
     * The CustomV2 CRUD use cases exist only as helpers, so they are never scoped and never
     * shared.
     */
    private CustomV2.Add customV2Add() {
      return new CustomV2.Add(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    private CustomV2.Get customV2Get() {
      return new CustomV2.Get(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    private CustomV2.Remove customV2Remove() {
      return new CustomV2.Remove(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    private CustomV2.Update customV2Update() {
      return new CustomV2.Update(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    /**
     * Built on the resume repository like the others, and handed only to CustomV2EditPresenter.
     */
    private TrackForeignersEligibilityWorkSurvey trackForeignersEligibilityWorkSurvey(
        ) {
      return new TrackForeignersEligibilityWorkSurvey(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    /**
     * Six fresh inputs per call; every CustomV2EditFragment injection gets its own presenter.
     */
    private CustomV2EditPresenter customV2EditPresenter() {
      return new CustomV2EditPresenter(customV2Add(), customV2Get(), customV2Remove(), customV2Update(), getResumePreviewData(), trackForeignersEligibilityWorkSurvey());
    }

    /**
     * The helper form of the generic file upload, used by CustomPresenter. It is independent of
     * fileProvider.
     */
    private FileUploadUseCase.File file() {
      return new FileUploadUseCase.File(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    private FileUploadUseCase.CustomImage customImage() {
      return new FileUploadUseCase.CustomImage(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    /**
     * Combines a generic file upload with the custom image upload; both are rebuilt on each
     * injection.
     */
    private CustomPresenter customPresenter() {
      return new CustomPresenter(file(), customImage());
    }

    /**
     * The short-resume get and update use cases exist only as helpers.
     */
    private ShortResume.Get shortResumeGet() {
      return new ShortResume.Get(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    private ShortResume.Update shortResumeUpdate() {
      return new ShortResume.Update(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    /**
     * Built through the factory's newInstance. The provider with the same use case,
     * getAccountCenterDataProvider, serves ProfilePresenter instead.
     */
    private GetAccountCenterData getAccountCenterData() {
      return GetAccountCenterData_Factory.newInstance(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    /**
     * Eight inputs, half of them from activity-level helpers: removeResume(),
     * getRedirectStaticUrl(), getFirebaseResumeInfoAction() and getJobCategory(). Analytics is the
     * shared scoped instance.
     */
    private ShortResumeDetailPresenter shortResumeDetailPresenter() {
      return new ShortResumeDetailPresenter(shortResumeGet(), shortResumeUpdate(), dFMActivityComponentImpl.removeResume(), dFMActivityComponentImpl.getRedirectStaticUrl(), getAccountCenterData(), dFMActivityComponentImpl.getFirebaseResumeInfoAction(), dFMActivityComponentImpl.provideFirebaseAnalyticProvider.get(), dFMActivityComponentImpl.getJobCategory());
    }

    /**
     * The presenter's single input is a new GetRedirectStaticUrl from the activity helper.
     */
    private ShortResumeOverviewPresenter shortResumeOverviewPresenter() {
      return new ShortResumeOverviewPresenter(dFMActivityComponentImpl.getRedirectStaticUrl());
    }

    /**
     * The three inputs of BackgroundSectionPresenter are built directly, so they are separate from
     * the profile background providers used by ProfilePresenter.
     */
    private FileUploadUseCase.ProfileBackground profileBackground() {
      return new FileUploadUseCase.ProfileBackground(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    private DeleteResumeProfileBackground deleteResumeProfileBackground() {
      return new DeleteResumeProfileBackground(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    private GetUrlWithUserData getUrlWithUserData() {
      return new GetUrlWithUserData(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    /**
     * A new presenter and three new use cases on every BackgroundSectionFragment injection.
     */
    private BackgroundSectionPresenter backgroundSectionPresenter() {
      return new BackgroundSectionPresenter(profileBackground(), deleteResumeProfileBackground(), getUrlWithUserData());
    }

    private GetResumeRecommendData getResumeRecommendData() {
      return new GetResumeRecommendData(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    /**
     * Direct form of getAdListProvider, used only by the recommended-job presenter; it reads the
     * ad repository through the stored application component.
     */
    private GetAdList getAdList() {
      return new GetAdList(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.adRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    /**
     * Unlike every other use case here, this takes only the browse history repository, with no
     * thread executor or post-execution thread.
     */
    private GetJobBrowsedList getJobBrowsedList() {
      return new GetJobBrowsedList(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.browseHistoryRepository()));
    }

    /**
     * Helper forms of GetResumeOverview and AddResume, separate from the providers that feed
     * ResumeOverviewPresenter.
     */
    private GetResumeOverview getResumeOverview() {
      return new GetResumeOverview(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    private AddResume addResume() {
      return new AddResume(Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.resumeRepository()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(dFMActivityComponentImpl.dFMApplicationComponent.postExecutionThread()));
    }

    /**
     * Nine inputs, all rebuilt per injection apart from the shared analytics and the scoped
     * Activity inside AdJobHelper.
     */
    private ShortResumeRecommendJobPresenter shortResumeRecommendJobPresenter() {
      return new ShortResumeRecommendJobPresenter(getResumeRecommendData(), getResumePreviewData(), getAdList(), dFMActivityComponentImpl.provideFirebaseAnalyticProvider.get(), dFMActivityComponentImpl.adJobHelper(), dFMActivityComponentImpl.knockUrls(), getJobBrowsedList(), getResumeOverview(), addResume());
    }

    /**
     * First fragment-level pass. It reads the activity component's repository, executor and scoped
     * providers, so the activity component must be fully initialized first, which its constructor
     * guarantees.
     */
    private void initialize() {
      // Fragment-level use-case factories capture the activity component's adapter providers, so
      // each use case fetches its repository and executors through the application component at
      // build time.
      this.getResumeOverviewProvider = GetResumeOverview_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.getUploadApproveUrlProvider = GetUploadApproveUrl_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.getAiResumeConvertedStatusProvider = GetAiResumeConvertedStatus_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.addResumeProvider = AddResume_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      // Mixes fragment-level providers with activity-level ones: remove, redirect, analytics and
      // AdJobHelper. The scoped presenter keeps whatever those produced on its first get().
      this.resumeOverviewPresenterProvider = DoubleCheck.provider(ResumeOverviewPresenter_Factory.create(getResumeOverviewProvider, dFMActivityComponentImpl.removeResumeProvider, getUploadApproveUrlProvider, dFMActivityComponentImpl.getRedirectStaticUrlProvider, getAiResumeConvertedStatusProvider, dFMActivityComponentImpl.provideFirebaseAnalyticProvider, dFMActivityComponentImpl.adJobHelperProvider, addResumeProvider));
      // Shares addResumeProvider with the line above, but each presenter gets its own AddResume.
      this.resumeCreatePresenterProvider = DoubleCheck.provider(ResumeCreatePresenter_Factory.create(addResumeProvider, dFMActivityComponentImpl.provideFirebaseAnalyticProvider));
      this.getProfileProvider = GetProfile_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.updateProfileProvider = UpdateProfile_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.layoutConfigUpdateProvider = LayoutConfig_Update_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.deleteResumeProfileBackgroundProvider = DeleteResumeProfileBackground_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.getAccountCenterDataProvider = GetAccountCenterData_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.profileBackgroundProvider = FileUploadUseCase_ProfileBackground_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.fileProvider = FileUploadUseCase_File_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.profileFileBackgroundProvider = FileUploadUseCase_ProfileFileBackground_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.getResumePreviewDataProvider = GetResumePreviewData_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.demandGetProvider = Demand_Get_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      // Must be assigned before the ProfilePresenter factory on the next line and before the
      // ExpEditPresenter and TextEditorPresenter factories in later passes, since all of them
      // capture this field.
      this.resumeSampleHelperProvider = DoubleCheck.provider(ResumeSampleHelper_Factory.create(demandGetProvider));
      // Eleven inputs, in factory order. The sample helper is the only fragment-scoped one, and
      // layoutConfigGetProvider comes from the activity component.
      this.profilePresenterProvider = DoubleCheck.provider(ProfilePresenter_Factory.create(getProfileProvider, updateProfileProvider, dFMActivityComponentImpl.layoutConfigGetProvider, layoutConfigUpdateProvider, deleteResumeProfileBackgroundProvider, getAccountCenterDataProvider, profileBackgroundProvider, fileProvider, profileFileBackgroundProvider, getResumePreviewDataProvider, resumeSampleHelperProvider));
      this.getEduOverviewProvider = GetEduOverview_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.updateEducationProvider = LayoutConfig_UpdateEducation_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.changeEduOrderProvider = ChangeEduOrder_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      // Uses getResumePreviewDataProvider, which was set earlier in this pass.
      this.eduOverviewPresenterProvider = DoubleCheck.provider(EduOverviewPresenter_Factory.create(getEduOverviewProvider, dFMActivityComponentImpl.layoutConfigGetProvider, updateEducationProvider, getResumePreviewDataProvider, changeEduOrderProvider));
      this.expGetOverviewProvider = Exp_GetOverview_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.updateSeniorityProvider = Exp_UpdateSeniority_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      // The last assignment of the first pass. It is needed by ExpOverviewPresenter at the start
      // of the next pass.
      this.updateExpProvider = LayoutConfig_UpdateExp_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
    }

    /**
     * Second pass. It depends on expGetOverviewProvider, updateSeniorityProvider,
     * updateExpProvider, demandGetProvider and resumeSampleHelperProvider from the first.
     */
    private void initialize2() {
      // Reads three providers set at the end of initialize, which is why this pass cannot run
      // first.
      this.expOverviewPresenterProvider = DoubleCheck.provider(ExpOverviewPresenter_Factory.create(expGetOverviewProvider, updateSeniorityProvider, dFMActivityComponentImpl.layoutConfigGetProvider, updateExpProvider, getResumePreviewDataProvider));
      this.expAddProvider = Exp_Add_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.expGetProvider = Exp_Get_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.expRemoveProvider = Exp_Remove_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.expUpdateProvider = Exp_Update_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.getSkillNameProvider = AutoComplete_GetSkillName_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.getCompanyDetailDataProvider = AutoComplete_GetCompanyDetailData_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.getRecommendSkillTagsProvider = GetRecommendSkillTags_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      // Reuses the scoped resumeSampleHelperProvider, so this presenter and ProfilePresenter hold
      // the same ResumeSampleHelper.
      this.expEditPresenterProvider = DoubleCheck.provider(ExpEditPresenter_Factory.create(expAddProvider, expGetProvider, expRemoveProvider, expUpdateProvider, getSkillNameProvider, getCompanyDetailDataProvider, getRecommendSkillTagsProvider, resumeSampleHelperProvider, dFMActivityComponentImpl.provideFirebaseAnalyticProvider));
      this.demandUpdateProvider = Demand_Update_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.updateDemandProvider = LayoutConfig_UpdateDemand_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      // Reuses demandGetProvider from the first pass; its Demand.Get is separate from the one
      // inside ResumeSampleHelper.
      this.demandEditPresenterProvider = DoubleCheck.provider(DemandEditPresenter_Factory.create(demandGetProvider, demandUpdateProvider, dFMActivityComponentImpl.layoutConfigGetProvider, updateDemandProvider, getResumePreviewDataProvider, dFMActivityComponentImpl.provideFirebaseAnalyticProvider));
      this.skillGetOverviewProvider = Skill_GetOverview_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.updateSkillProvider = LayoutConfig_UpdateSkill_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.changeSkillOrderProvider = ChangeSkillOrder_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      // The AdJobHelper and KnockUrls providers come from the activity component, so the
      // AdJobHelper holds that component's scoped Activity.
      this.skillOverviewPresenterProvider = DoubleCheck.provider(SkillOverviewPresenter_Factory.create(skillGetOverviewProvider, dFMActivityComponentImpl.layoutConfigGetProvider, updateSkillProvider, getResumePreviewDataProvider, changeSkillOrderProvider, dFMActivityComponentImpl.adJobHelperProvider, dFMActivityComponentImpl.knockUrlsProvider));
      this.skillAddProvider = Skill_Add_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.skillGetProvider = Skill_Get_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.skillRemoveProvider = Skill_Remove_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.skillUpdateProvider = Skill_Update_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      // Uses the activity component's util repository provider, not the resume one.
      this.getExternalUrlProvider = GetExternalUrl_Factory.create(dFMActivityComponentImpl.utilRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      // Shares getRecommendSkillTagsProvider with ExpEditPresenter; being unscoped, it gives each
      // presenter a different instance.
      this.skillEditPresenterProvider = DoubleCheck.provider(SkillEditPresenter_Factory.create(skillAddProvider, skillGetProvider, skillRemoveProvider, skillUpdateProvider, getRecommendSkillTagsProvider, getExternalUrlProvider));
      this.certificateGetProvider = Certificate_Get_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.certificateUpdateProvider = Certificate_Update_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      // The three certificate providers end this pass; CertEditPresenter is wired at the start of
      // initialize3.
      this.updateCertProvider = LayoutConfig_UpdateCert_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
    }

    /**
     * Third pass. It starts by finishing the certificate wiring from initialize2, then handles
     * autobiography, portfolio and the first part of achievements.
     */
    private void initialize3() {
      // Uses adRepositoryProvider, the last field set in the activity component's constructor.
      this.getAdListProvider = GetAdList_Factory.create(dFMActivityComponentImpl.adRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      // Eight inputs, in factory order: certificate get and update, layout config get and update,
      // preview, ad list, AdJobHelper and KnockUrls.
      this.certEditPresenterProvider = DoubleCheck.provider(CertEditPresenter_Factory.create(certificateGetProvider, certificateUpdateProvider, dFMActivityComponentImpl.layoutConfigGetProvider, updateCertProvider, getResumePreviewDataProvider, getAdListProvider, dFMActivityComponentImpl.adJobHelperProvider, dFMActivityComponentImpl.knockUrlsProvider));
      this.autobiographyGetProvider = Autobiography_Get_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.autobiographyUpdateProvider = Autobiography_Update_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.autobiographyDeleteProvider = Autobiography_Delete_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      // Its only inputs are the three autobiography use cases.
      this.autobiographyEditPresenterProvider = DoubleCheck.provider(AutobiographyEditPresenter_Factory.create(autobiographyGetProvider, autobiographyUpdateProvider, autobiographyDeleteProvider));
      this.portfolioGetOverviewProvider = Portfolio_GetOverview_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.portfolioGetAttachmentProvider = Portfolio_GetAttachment_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.portfolioRemoveProvider = Portfolio_Remove_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.portfolioReOrderProvider = Portfolio_ReOrder_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.updatePortfolioProvider = LayoutConfig_UpdatePortfolio_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      // Seven inputs. portfolioRemoveProvider, passed here, is passed again to
      // PortfolioEditPresenter below.
      this.portfolioOverviewPresenterProvider = DoubleCheck.provider(PortfolioOverviewPresenter_Factory.create(portfolioGetOverviewProvider, portfolioGetAttachmentProvider, portfolioRemoveProvider, portfolioReOrderProvider, dFMActivityComponentImpl.layoutConfigGetProvider, updatePortfolioProvider, getResumePreviewDataProvider));
      this.portfolioAddProvider = Portfolio_Add_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.portfolioGetProvider = Portfolio_Get_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.portfolioUpdateProvider = Portfolio_Update_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.portfolioProvider = FileUploadUseCase_Portfolio_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      // The fifth argument is the upload provider, not a Portfolio.* CRUD provider.
      this.portfolioEditPresenterProvider = DoubleCheck.provider(PortfolioEditPresenter_Factory.create(portfolioAddProvider, portfolioGetProvider, portfolioRemoveProvider, portfolioUpdateProvider, portfolioProvider));
      this.achievementGetOverviewProvider = Achievement_GetOverview_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.achievementGetAttachmentProvider = Achievement_GetAttachment_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.achievementReOrderProvider = Achievement_ReOrder_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.updateAchievementProvider = LayoutConfig_UpdateAchievement_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      // Six inputs. The achievement CRUD providers are assigned next, and the edit presenter
      // itself waits for initialize4.
      this.achievementOverviewPresenterProvider = DoubleCheck.provider(AchievementOverviewPresenter_Factory.create(achievementGetOverviewProvider, achievementGetAttachmentProvider, achievementReOrderProvider, dFMActivityComponentImpl.layoutConfigGetProvider, updateAchievementProvider, getResumePreviewDataProvider));
      this.achievementAddProvider = Achievement_Add_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.achievementGetProvider = Achievement_Get_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      // Achievement Update and the image upload are still missing at the end of this pass;
      // initialize4 adds them before wiring the edit presenter.
      this.achievementRemoveProvider = Achievement_Remove_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
    }

    /**
     * Final pass. It completes achievements and then wires referees, languages, dialects, tag
     * input and the text editor.
     */
    private void initialize4() {
      this.achievementUpdateProvider = Achievement_Update_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.achievementImageProvider = FileUploadUseCase_AchievementImage_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      // Takes fileProvider from the first pass as well as the achievement image upload, so the
      // presenter holds both upload kinds.
      this.achievementEditPresenterProvider = DoubleCheck.provider(AchievementEditPresenter_Factory.create(achievementAddProvider, achievementGetProvider, achievementRemoveProvider, achievementUpdateProvider, achievementImageProvider, fileProvider));
      this.refereeGetOverviewProvider = Referee_GetOverview_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.updateRefereeProvider = LayoutConfig_UpdateReferee_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.changeRecommenderOrderProvider = ChangeRecommenderOrder_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      // Five inputs; the change-order use case comes last, as the factory expects.
      this.refereeOverviewPresenterProvider = DoubleCheck.provider(RefereeOverviewPresenter_Factory.create(refereeGetOverviewProvider, dFMActivityComponentImpl.layoutConfigGetProvider, updateRefereeProvider, getResumePreviewDataProvider, changeRecommenderOrderProvider));
      this.refereeAddProvider = Referee_Add_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.refereeGetProvider = Referee_Get_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.refereeRemoveProvider = Referee_Remove_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.refereeUpdateProvider = Referee_Update_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      // Four CRUD inputs, with no layout-config or preview use case.
      this.refereeEditPresenterProvider = DoubleCheck.provider(RefereeEditPresenter_Factory.create(refereeAddProvider, refereeGetProvider, refereeRemoveProvider, refereeUpdateProvider));
      this.languageGetOverviewProvider = Language_GetOverview_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.addLanguageProvider = Language_AddLanguage_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.removeLanguageProvider = Language_RemoveLanguage_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.updateLanguageProvider = Language_UpdateLanguage_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      // Shares languageGetOverviewProvider with DialectEditPresenter, but each presenter gets its
      // own instance.
      this.languageEditPresenterProvider = DoubleCheck.provider(LanguageEditPresenter_Factory.create(languageGetOverviewProvider, addLanguageProvider, removeLanguageProvider, updateLanguageProvider));
      this.addDialectProvider = Language_AddDialect_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.removeDialectProvider = Language_RemoveDialect_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      this.updateDialectProvider = Language_UpdateDialect_Factory.create(dFMActivityComponentImpl.resumeRepositoryProvider, dFMActivityComponentImpl.threadExecutorProvider, dFMActivityComponentImpl.postExecutionThreadProvider);
      // Its inputs are the same overview provider plus the dialect CRUD set.
      this.dialectEditPresenterProvider = DoubleCheck.provider(DialectEditPresenter_Factory.create(languageGetOverviewProvider, addDialectProvider, removeDialectProvider, updateDialectProvider));
      // The factory takes no arguments, and DoubleCheck keeps a single presenter.
      this.tagInputPresenterProvider = DoubleCheck.provider(TagInputPresenter_Factory.create());
      // Captures the scoped ResumeSampleHelper, which is therefore shared with the profile,
      // experience and skill editors.
      this.textEditorPresenterProvider = DoubleCheck.provider(TextEditorPresenter_Factory.create(resumeSampleHelperProvider));
    }

    /**
     * Every inject method delegates to a private injector of the same name. Whether a repeated
     * call reuses its presenter depends on whether that presenter sits behind a DoubleCheck
     * provider.
     */
    @Override
    public void inject(ResumeOverviewFragment resumeOverviewFragment) {
      injectResumeOverviewFragment(resumeOverviewFragment);
    }

    @Override
    public void inject(ResumeCreateFragment resumeCreateFragment) {
      injectResumeCreateFragment(resumeCreateFragment);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }

    /**
     * Receives a presenter constructed with no arguments, anew on every call.
     */
    @Override
    public void inject(LayoutConfigFragment layoutConfigFragment) {
      injectLayoutConfigFragment(layoutConfigFragment);
    }

    /**
     * Receives a new SummaryPresenter each time.
     */
    @Override
    public void inject(SummaryFragment summaryFragment) {
      injectSummaryFragment(summaryFragment);
    }

    @Override
    public void inject(EduOverviewFragment eduOverviewFragment) {
      injectEduOverviewFragment(eduOverviewFragment);
    }

    /**
     * Receives a new EduEditPresenter each time, unlike the scoped EduOverviewPresenter.
     */
    @Override
    public void inject(EduEditFragment eduEditFragment) {
      injectEduEditFragment(eduEditFragment);
    }

    @Override
    public void inject(ExpOverviewFragment expOverviewFragment) {
      injectExpOverviewFragment(expOverviewFragment);
    }

    @Override
    public void inject(ExpEditFragment expEditFragment) {
      injectExpEditFragment(expEditFragment);
    }

    @Override
    public void inject(DemandEditFragment demandEditFragment) {
      injectDemandEditFragment(demandEditFragment);
    }

    @Override
    public void inject(SkillOverviewFragment skillOverviewFragment) {
      injectSkillOverviewFragment(skillOverviewFragment);
    }

    @Override
    public void inject(SkillEditFragment skillEditFragment) {
      injectSkillEditFragment(skillEditFragment);
    }

    @Override
    public void inject(CertEditFragment certEditFragment) {
      injectCertEditFragment(certEditFragment);
    }

    @Override
    public void inject(AutobiographyEditFragment autobiographyEditFragment) {
      injectAutobiographyEditFragment(autobiographyEditFragment);
    }

    @Override
    public void inject(PortfolioOverviewFragment portfolioOverviewFragment) {
      injectPortfolioOverviewFragment(portfolioOverviewFragment);
    }

    @Override
    public void inject(PortfolioEditFragment portfolioEditFragment) {
      injectPortfolioEditFragment(portfolioEditFragment);
    }

    @Override
    public void inject(AchievementOverviewFragment achievementOverviewFragment) {
      injectAchievementOverviewFragment(achievementOverviewFragment);
    }

    @Override
    public void inject(AchievementEditFragment achievementEditFragment) {
      injectAchievementEditFragment(achievementEditFragment);
    }

    @Override
    public void inject(RefereeOverviewFragment refereeOverviewFragment) {
      injectRefereeOverviewFragment(refereeOverviewFragment);
    }

    @Override
    public void inject(RefereeEditFragment refereeEditFragment) {
      injectRefereeEditFragment(refereeEditFragment);
    }

    /**
     * The only overview fragment whose presenter is rebuilt on each injection.
     */
    @Override
    public void inject(LanguageOverviewFragment languageOverviewFragment) {
      injectLanguageOverviewFragment(languageOverviewFragment);
    }

    @Override
    public void inject(LanguageEditFragment languageEditFragment) {
      injectLanguageEditFragment(languageEditFragment);
    }

    @Override
    public void inject(DialectEditFragment dialectEditFragment) {
      injectDialectEditFragment(dialectEditFragment);
    }

    /**
     * The CustomV2, Custom, CustomTwoBlock and CustomBlock presenters are all unscoped.
     */
    @Override
    public void inject(CustomV2EditFragment customV2EditFragment) {
      injectCustomV2EditFragment(customV2EditFragment);
    }

    @Override
    public void inject(CustomFragment customFragment) {
      injectCustomFragment(customFragment);
    }

    @Override
    public void inject(CustomTwoBlockFragment customTwoBlockFragment) {
      injectCustomTwoBlockFragment(customTwoBlockFragment);
    }

    @Override
    public void inject(CustomBlockFragment customBlockFragment) {
      injectCustomBlockFragment(customBlockFragment);
    }

    @Override
    public void inject(TagInputFragment tagInputFragment) {
      injectTagInputFragment(tagInputFragment);
    }

    /**
     * The short-resume fragments, the background section and the recommended-job fragment all get
     * new presenters on every injection.
     */
    @Override
    public void inject(ShortResumeDetailFragment shortResumeDetailFragment) {
      injectShortResumeDetailFragment(shortResumeDetailFragment);
    }

    @Override
    public void inject(ShortResumeOverviewFragment shortResumeOverviewFragment) {
      injectShortResumeOverviewFragment(shortResumeOverviewFragment);
    }

    @Override
    public void inject(BackgroundSectionFragment backgroundSectionFragment) {
      injectBackgroundSectionFragment(backgroundSectionFragment);
    }

    @Override
    public void inject(ShortResumeRecommendJobFragment shortResumeRecommendJobFragment) {
      injectShortResumeRecommendJobFragment(shortResumeRecommendJobFragment);
    }

    @Override
    public void inject(EduSectionFragment eduSectionFragment) {
      injectEduSectionFragment(eduSectionFragment);
    }

    @Override
    public void inject(TextEditorFragment textEditorFragment) {
      injectTextEditorFragment(textEditorFragment);
    }

    private ResumeOverviewFragment injectResumeOverviewFragment(
        ResumeOverviewFragment instance) {
      // The first call on this fragment component builds the scoped presenter; later injections,
      // including those of new fragment instances, share it.
      ResumeOverviewFragment_MembersInjector.injectPresenter(instance, resumeOverviewPresenterProvider.get());
      return instance;
    }

    private ResumeCreateFragment injectResumeCreateFragment(ResumeCreateFragment instance) {
      // The field set here is mPresenter, whereas ResumeOverviewFragment's is presenter; each
      // fragment has its own members-injector method.
      ResumeCreateFragment_MembersInjector.injectMPresenter(instance, resumeCreatePresenterProvider.get());
      return instance;
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      // Scoped: every ProfileFragment injected through this component shares one presenter, and
      // with it one ResumeSampleHelper.
      ProfileFragment_MembersInjector.injectPresenter(instance, profilePresenterProvider.get());
      return instance;
    }

    private LayoutConfigFragment injectLayoutConfigFragment(LayoutConfigFragment instance) {
      // Constructed directly with no dependencies, so each injection gets a separate
      // LayoutConfigPresenter.
      LayoutConfigFragment_MembersInjector.injectMPresenter(instance, new LayoutConfigPresenter());
      return instance;
    }

    private SummaryFragment injectSummaryFragment(SummaryFragment instance) {
      // Calls the helper, so a new presenter and a new SummarySwitch.Get are built on every call.
      SummaryFragment_MembersInjector.injectMPresenter(instance, summaryPresenter());
      return instance;
    }

    private EduOverviewFragment injectEduOverviewFragment(EduOverviewFragment instance) {
      EduOverviewFragment_MembersInjector.injectMPresenter(instance, eduOverviewPresenterProvider.get());
      return instance;
    }

    private EduEditFragment injectEduEditFragment(EduEditFragment instance) {
      // A new presenter with four new education use cases per injection.
      EduEditFragment_MembersInjector.injectPresenter(instance, eduEditPresenter());
      return instance;
    }

    private ExpOverviewFragment injectExpOverviewFragment(ExpOverviewFragment instance) {
      ExpOverviewFragment_MembersInjector.injectMPresenter(instance, expOverviewPresenterProvider.get());
      return instance;
    }

    private ExpEditFragment injectExpEditFragment(ExpEditFragment instance) {
      // The scoped experience edit presenter is shared by every ExpEditFragment injected through
      // this component.
      ExpEditFragment_MembersInjector.injectMPresenter(instance, expEditPresenterProvider.get());
      return instance;
    }

    private DemandEditFragment injectDemandEditFragment(DemandEditFragment instance) {
      // The scoped demand presenter holds the Demand.Get and Demand.Update created on its first
      // get().
      DemandEditFragment_MembersInjector.injectPresenter(instance, demandEditPresenterProvider.get());
      return instance;
    }

    private SkillOverviewFragment injectSkillOverviewFragment(SkillOverviewFragment instance) {
      SkillOverviewFragment_MembersInjector.injectMPresenter(instance, skillOverviewPresenterProvider.get());
      return instance;
    }

    private SkillEditFragment injectSkillEditFragment(SkillEditFragment instance) {
      // Two fields are set. The presenter and the directly injected ResumeSampleHelper are both
      // scoped, so the helper is the same object the profile and experience presenters hold.
      SkillEditFragment_MembersInjector.injectMPresenter(instance, skillEditPresenterProvider.get());
      SkillEditFragment_MembersInjector.injectResumeSampleHelper(instance, resumeSampleHelperProvider.get());
      return instance;
    }

    private CertEditFragment injectCertEditFragment(CertEditFragment instance) {
      // The scoped certificate presenter carries the ad list and the activity's AdJobHelper.
      CertEditFragment_MembersInjector.injectPresenter(instance, certEditPresenterProvider.get());
      return instance;
    }

    private AutobiographyEditFragment injectAutobiographyEditFragment(
        AutobiographyEditFragment instance) {
      AutobiographyEditFragment_MembersInjector.injectMPresenter(instance, autobiographyEditPresenterProvider.get());
      return instance;
    }

    private PortfolioOverviewFragment injectPortfolioOverviewFragment(
        PortfolioOverviewFragment instance) {
      // Both portfolio presenters are scoped and share nothing except the provider they were built
      // from.
      PortfolioOverviewFragment_MembersInjector.injectMPresenter(instance, portfolioOverviewPresenterProvider.get());
      return instance;
    }

    private PortfolioEditFragment injectPortfolioEditFragment(PortfolioEditFragment instance) {
      PortfolioEditFragment_MembersInjector.injectMPresenter(instance, portfolioEditPresenterProvider.get());
      return instance;
    }

    private AchievementOverviewFragment injectAchievementOverviewFragment(
        AchievementOverviewFragment instance) {
      // Shared achievement overview presenter, built on its first injection.
      AchievementOverviewFragment_MembersInjector.injectMPresenter(instance, achievementOverviewPresenterProvider.get());
      return instance;
    }

    private AchievementEditFragment injectAchievementEditFragment(AchievementEditFragment instance) {
      // Scoped; it keeps both upload use cases for the lifetime of this fragment component.
      AchievementEditFragment_MembersInjector.injectMPresenter(instance, achievementEditPresenterProvider.get());
      return instance;
    }

    private RefereeOverviewFragment injectRefereeOverviewFragment(RefereeOverviewFragment instance) {
      // Shared referee overview presenter.
      RefereeOverviewFragment_MembersInjector.injectMPresenter(instance, refereeOverviewPresenterProvider.get());
      return instance;
    }

    private RefereeEditFragment injectRefereeEditFragment(RefereeEditFragment instance) {
      RefereeEditFragment_MembersInjector.injectMPresenter(instance, refereeEditPresenterProvider.get());
      return instance;
    }

    private LanguageOverviewFragment injectLanguageOverviewFragment(
        LanguageOverviewFragment instance) {
      // The helper rebuilds the whole eight-input presenter on every injection.
      LanguageOverviewFragment_MembersInjector.injectMPresenter(instance, languageOverviewPresenter());
      return instance;
    }

    private LanguageEditFragment injectLanguageEditFragment(LanguageEditFragment instance) {
      // Language and dialect edit presenters are scoped separately, so a LanguageEditFragment and
      // a DialectEditFragment never share a presenter.
      LanguageEditFragment_MembersInjector.injectMPresenter(instance, languageEditPresenterProvider.get());
      return instance;
    }

    private DialectEditFragment injectDialectEditFragment(DialectEditFragment instance) {
      DialectEditFragment_MembersInjector.injectMPresenter(instance, dialectEditPresenterProvider.get());
      return instance;
    }

    private CustomV2EditFragment injectCustomV2EditFragment(CustomV2EditFragment instance) {
      // A new presenter with six fresh use cases per call.
      CustomV2EditFragment_MembersInjector.injectMPresenter(instance, customV2EditPresenter());
      return instance;
    }

    private CustomFragment injectCustomFragment(CustomFragment instance) {
      // A new CustomPresenter with new file and image upload use cases per call.
      CustomFragment_MembersInjector.injectMPresenter(instance, customPresenter());
      return instance;
    }

    private CustomTwoBlockFragment injectCustomTwoBlockFragment(CustomTwoBlockFragment instance) {
      // Constructed directly with no dependencies, a new one per injection.
      CustomTwoBlockFragment_MembersInjector.injectMPresenter(instance, new CustomTwoBlockPresenter());
      return instance;
    }

    private CustomBlockFragment injectCustomBlockFragment(CustomBlockFragment instance) {
      // Also a dependency-free presenter, built anew on every call.
      CustomBlockFragment_MembersInjector.injectMPresenter(instance, new CustomBlockPresenter());
      return instance;
    }

    private TagInputFragment injectTagInputFragment(TagInputFragment instance) {
      // Scoped and input-free, so all TagInputFragments injected through this component share it.
      TagInputFragment_MembersInjector.injectMPresenter(instance, tagInputPresenterProvider.get());
      return instance;
    }

    private ShortResumeDetailFragment injectShortResumeDetailFragment(
        ShortResumeDetailFragment instance) {
      // Builds a new ShortResumeDetailPresenter and its eight inputs on each injection.
      ShortResumeDetailFragment_MembersInjector.injectMPresenter(instance, shortResumeDetailPresenter());
      return instance;
    }

    private ShortResumeOverviewFragment injectShortResumeOverviewFragment(
        ShortResumeOverviewFragment instance) {
      // Written through injectPresenter rather than injectMPresenter, matching this fragment's
      // field name.
      ShortResumeOverviewFragment_MembersInjector.injectPresenter(instance, shortResumeOverviewPresenter());
      return instance;
    }

    private BackgroundSectionFragment injectBackgroundSectionFragment(
        BackgroundSectionFragment instance) {
      // A new background-section presenter and its three use cases per injection.
      BackgroundSectionFragment_MembersInjector.injectMPresenter(instance, backgroundSectionPresenter());
      return instance;
    }

    private ShortResumeRecommendJobFragment injectShortResumeRecommendJobFragment(
        ShortResumeRecommendJobFragment instance) {
      // The nine-input recommended-job presenter is rebuilt every time, including a fresh
      // GetJobBrowsedList and ad list.
      ShortResumeRecommendJobFragment_MembersInjector.injectMPresenter(instance, shortResumeRecommendJobPresenter());
      return instance;
    }

    private EduSectionFragment injectEduSectionFragment(EduSectionFragment instance) {
      // Constructed directly with no arguments, so no use case is involved.
      EduSectionFragment_MembersInjector.injectMPresenter(instance, new EduSectionPresenter());
      return instance;
    }

    private TextEditorFragment injectTextEditorFragment(TextEditorFragment instance) {
      // Scoped text editor presenter that shares the fragment component's ResumeSampleHelper.
      TextEditorFragment_MembersInjector.injectPresenter(instance, textEditorPresenterProvider.get());
      return instance;
    }
  }
}
