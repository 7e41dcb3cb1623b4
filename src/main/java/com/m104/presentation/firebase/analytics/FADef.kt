/*
 * Names and values of the older analytics calls (FAHelper): event names, parameter keys, screen
 * names, click values, user properties and the prefixes put before a value. A logged value is its
 * prefixes in the order given, then (when asked for) the role tag, then the value itself, e.g.
 * "V2[職缺頁]..." as FirebaseAnalyticsParamValue writes its values out in full.
 */
package com.m104.presentation.firebase.analytics

object FADef {

    /**
     * A piece put before a logged value: the version mark or a page label.
     */
    interface StringValue

    /**
     * Put first among the prefixes, V2 makes the logged string start with "V2", e.g.
     * prefixValues("x", Version.V2) gives "V2x".
     */
    enum class Version(private val text: String) : StringValue {
        V2("V2");

        /**
         * Ties the sent text to the constructor argument, so renaming the constant does not change
         * what is logged.
         */
        override fun toString(): String = text
    }

    /**
     * Each label carries its own square brackets and the helpers join prefixes with no separator,
     * so several labels read as tags side by side: prefixValues("y", Version.V2, Prefix.OrgDetail,
     * Prefix.OrgJobList) gives "V2[公司頁][工作機會]y".
     */
    enum class Prefix(private val text: String) : StringValue {
        AboutMe("[About Me]"),
        AboutMePage("[About Me Page]"),
        Account("[Account]"),
        AddResume("[Add Resume]"),
        Apply("[Apply]"),
        ApplyHistory("[應徵紀錄]"),
        Blog("[Blog]"),
        CompanyPost("[Company Post]"),
        CompanyPostList("[Company Post List]"),
        CompleteShortResume("[Complete Short Resume]"),
        CustomerList("[Customer List]"),
        FocusSetting("[Focus Setting]"),
        FullTime("[Full Time]"),
        /**
         * Here and in several other labels (OrgDetail, SavedJob, ApplyHistory) the text is Chinese
         * while the constant name is English, so the logged label cannot be derived from name().
         */
        JobDetail("[職缺頁]"),
        JobDirection("[Job Direction]"),
        JobList("[Job List]"),
        JobNotify("[Job Notify]"),
        JobSearchCondition("[Job Search Condition]"),
        JobSearchResult("[Job Search Result]"),
        M104Assistant("[M104 Assistant]"),
        Notification("[Notification]"),
        OrgBrowseUser("[Org Browse User]"),
        OrgDetail("[公司頁]"),
        OrgJobList("[工作機會]"),
        OrgJobResult("[Org Job Result]"),
        OrgNotifyUser("[誰通知我]"),
        OrgSearchCondition("[Org Search Condition]"),
        OrgSearchResult("[Org Search Result]"),
        PrimaryTabJobSearch("[找頭路]"),
        RecommendJob("[Recommend Job]"),
        RecommendedCompany("[Recommended Company]"),
        ResumeContactSetting("[Resume Contact Setting]"),
        ResumeSingleton("[單份履歷表]"),
        ResumeVisibilitySetting("[Resume Visibility Setting]"),
        Reviews("[Reviews]"),
        SavedCompany("[Saved Company]"),
        SavedJob("[儲存工作]"),
        Search("[Search]"),
        SearchCompany("[Search Company]"),
        SearchJobPopularConditions("[Search Job Popular Conditions]"),
        ShortResume("[Short Resume]"),
        ShortResumeFinished("[Short Resume Finished]"),
        SubscribeConditionSetting("[Subscribe Condition Setting]"),
        SubscribeJob("[Subscribe Job]"),
        SubscribeJobList("[Subscribe Job List]"),
        SubscribeJobQuery("[Subscribe Job Query]"),
        TabBar("[Tab Bar]"),
        WorkplaceCredit("[Workplace Credit]");

        /**
         * Without this override joinToString would write the constant's name, e.g. "JobDetail"
         * instead of "[職缺頁]", and the brackets would be lost.
         */
        override fun toString(): String = text
    }

    /**
     * suffixValues puts B after an underscore, e.g. suffixValues(Value.Delete, Type.B) gives
     * "Delete_B". Because B is a StringValue it can also be passed among the prefixes, where it is
     * written with no underscore.
     */
    enum class Type(private val text: String) : StringValue {
        B("B");

        override fun toString(): String = text
    }

    /**
     * Unlike most enums here the text is a public val, so callers may read eventName or rely on
     * toString and get the same string. Constant names and event names follow different spellings
     * (ApplyJob is "apply_job", M104 is "My104", BasicFunction is Chinese text), so name() does
     * not give the event name.
     */
    enum class Event(val eventName: String) {
        ApplyJob("apply_job"),
        ApplyJobClick("apply_job_click"),
        ApplyJobComplete("apply_job_complete"),
        BasicFunction("基本功能"),
        BcCLike("bc_c_like"),
        BcConfirmInterview("bc_confirm_interview"),
        BcConfirmOffer("bc_confirm_offer"),
        Browse("browse"),
        Failure("failure"),
        FirstAddResume("first_add_resume"),
        M104("My104"),
        PrimaryFunction("主功能"),
        RecommendJob("recommend_job"),
        ResumeComplete("resume_complete"),
        ResumeEdit("resume_edit"),
        SaveJob("save_job"),
        Search("search"),
        SearchParams("search_params"),
        SearchResult("search_result"),
        SiteSearch("site_search"),
        UserProfile("user_profile"),
        ViewSearchResults("view_search_results");

        override fun toString(): String = eventName
    }

    /**
     * Keys sent with an event are lower snake case while the constants are camel case, e.g.
     * JobcatList gives "jobcat_list" and ResumeJobcat2 gives "resume_jobcat2". The text field is
     * private, so toString is the only way to read a key.
     */
    enum class Param(private val text: String) {
        AppName("app_name"),
        AutoComplete("auto_complete"),
        Browse("browse"),
        Click("click"),
        CompanyIndustry("company_industry"),
        CompanyName("company_name"),
        ErrorCode("error_code"),
        FirstClick("first_click"),
        JobCategory("job_category"),
        JobCategory2("job_category2"),
        JobCategory3("job_category3"),
        JobName("job_name"),
        JobcatList("jobcat_list"),
        ResumeArea("resume_area"),
        ResumeGraduation("resume_graduation"),
        ResumeIndustry("resume_industry"),
        ResumeJobcat("resume_jobcat"),
        ResumeJobcat2("resume_jobcat2"),
        ResumeJobcat3("resume_jobcat3"),
        ResumeNature("resume_nature"),
        ResumePersona("resume_persona"),
        ResumeProgress("resume_progress"),
        ResumeRange("resume_range"),
        ResumeType("resume_type"),
        SearchTerm("search_term"),
        SearchTermAutocomplete("search_term_autocomplete"),
        Select("select"),
        View("view");

        override fun toString(): String = text
    }

    /**
     * The text here is the constant name with a space before each inner capital, e.g. ApplyStep1
     * gives "Apply Step1" and TabOrgBrowseUserEmpty gives "Tab Org Browse User Empty". It is
     * private and read through toString.
     */
    enum class ScreenName(private val text: String) {
        AddResume("Add Resume"),
        ApplyComplete("Apply Complete"),
        ApplyHistory("Apply History"),
        ApplyHistoryDetailPage("Apply History Detail Page"),
        ApplyHistoryEmpty("Apply History Empty"),
        ApplyStep1("Apply Step1"),
        ApplyStep2("Apply Step2"),
        CompanyPost("Company Post"),
        CompanyPostList("Company Post List"),
        CompanySearchCondition("Company Search Condition"),
        JobAnalysis("Job Analysis"),
        JobDetail("Job Detail"),
        JobSearchCondition("Job Search Condition"),
        MatchJob("Match Job"),
        MatchJobEmpty("Match Job Empty"),
        NewsBoard("News Board"),
        OrgDetail("Org Detail"),
        PrivacyBlockOrg("Privacy Block Org"),
        PrivacyBlockOrgEmpty("Privacy Block Org Empty"),
        PrivacyResumeVisibility("Privacy Resume Visibility"),
        PrivacySettings("Privacy Settings"),
        RecommendCompanyPage("Recommend Company Page"),
        ResumeCreateTypeCopyResume("Resume Create Type Copy Resume"),
        ResumeCreateTypeEmptyResume("Resume Create Type Empty Resume"),
        ResumeOverview("Resume Overview"),
        SaveJob("Save Job"),
        SaveJobEmpty("Save Job Empty"),
        SaveOrg("Save Org"),
        SaveOrgEmpty("Save Org Empty"),
        SearchCompanyConfig("Search Company Config"),
        SearchConfig("Search Config"),
        SearchJobPopularConditions("Search Job Popular Conditions"),
        SearchJobResult("Search Job Result"),
        SearchJobResultEmpty("Search Job Result Empty"),
        SearchOrgResult("Search Org Result"),
        ShortResumeEditAllField("Short Resume Edit All Field"),
        SubscribeJob("Subscribe Job"),
        SubscribeJobEmpty("Subscribe Job Empty"),
        SubscribeSettingCondition("Subscribe Setting Condition"),
        SubscribeSettingMoreCondition("Subscribe Setting More Condition"),
        TabMatchJob("Tab Match Job"),
        TabMatchJobEmpty("Tab Match Job Empty"),
        TabMyProfile("Tab My Profile"),
        TabOrgBrowseUser("Tab Org Browse User"),
        TabOrgBrowseUserEmpty("Tab Org Browse User Empty"),
        TabRecommend("Tab Recommend"),
        WorkplaceCredit("Workplace Credit");

        override fun toString(): String = text
    }

    /**
     * The texts mostly split the constant name into words, but not by one rule: FilterALLJob keeps
     * "ALL" whole, AlreadyFindJob104 keeps "Job104", AddResumeTypeAI keeps "AI", and
     * UnFocusCompany splits into "Un Focus". Check the text itself when matching a logged value.
     */
    enum class Value(private val text: String) {
        AccountAboutApp("Account About App"),
        AccountFeedback("Account Feedback"),
        AccountLogin("Account Login"),
        AccountLogout("Account Logout"),
        AccountMemberWebCenter("Account Member Web Center"),
        AccountMyIdentity("Account My Identity"),
        AccountRateApp("Account Rate App"),
        AdBanner("Ad Banner"),
        AddAiResumeUploadPdf("Add Ai Resume Upload Pdf"),
        AddResumeTypeAI("Add Resume Type AI"),
        AddResumeTypeCopy("Add Resume Type Copy"),
        AddResumeTypeEmpty("Add Resume Type Empty"),
        AllCompanyFollowSetting("All Company Follow Setting"),
        AlreadyFindJob104("Already Find Job104"),
        AlreadyFindJobOthers("Already Find Job Others"),
        AlreadyFocusCompany("Already Focus Company"),
        AlreadyInterview("Already Interview"),
        AppValue("App Value"),
        AppliedDialog("Applied Dialog"),
        AppliedDialogApplyAgain("Applied Dialog Apply Again"),
        AppliedDialogNotYet("Applied Dialog Not Yet"),
        AppliedDialogPlus("Applied Dialog Plus"),
        AppliedDialogPlusStillApply("Applied Dialog Plus Still Apply"),
        AppliedDialogPlusTryOther("Applied Dialog Plus Try Other"),
        ApplyClickRecommendation("Apply Click Recommendation"),
        BrowsePage("Browse Page"),
        CheckCloseResumeDialogClose("Check Close Resume Dialog Close"),
        CheckCloseResumeDialogKeepOn("Check Close Resume Dialog Keep On"),
        ClickCommonToolsAndTechItem("Click Common Tools And Tech Item"),
        ClickCompanyVideoItem("Click Company Video Item"),
        ClickJobQAItem("Click Job QA Item"),
        ClickSocialLinkItem("Click Social Link Item"),
        ClickSocialLinksItem("Click Social Links Item"),
        ClickTeamMembersItem("Click Team Members Item"),
        CompanyPostViewMore("Company Post View More"),
        ContactSettingBanner("Contact Setting Banner"),
        ContactSettingSetNow("Contact Setting Set Now"),
        CreateAiResumeTranslationChinese("Create Ai Resume Translation Chinese"),
        CreateAiResumeTranslationEnglish("Create Ai Resume Translation English"),
        Delete("Delete"),
        DetailApplyJobBottom("Detail Apply Job Bottom"),
        DetailApplyJobContact("Detail Apply Job Contact"),
        DetailApplyJobWorkLocation("Detail Apply Job Work Location"),
        DetailFocusSimilarCompany("Detail Focus Similar Company"),
        DetailPageResumeAnalysisImprovementSuggestionsEditResume("Detail Page Resume Analysis Improvement Suggestions Edit Resume"),
        DetailUnFocusSimilarCompany("Detail Un Focus Similar Company"),
        EmptyCompanyFocusSetting("Empty Company Focus Setting"),
        EmptyCompanyUnFocus("Empty Company Un Focus"),
        EmptyStateCompanyOpportunity("Empty State Company Opportunity"),
        EmptyStateFocusCompany("Empty State Focus Company"),
        EmptyStateUnFocusCompany("Empty State Un Focus Company"),
        FilterALLJob("Filter ALL Job"),
        FilterAll("Filter All"),
        FilterAppliedJob("Filter Applied Job"),
        FilterClosed("Filter Closed"),
        FilterClosedJob("Filter Closed Job"),
        FilterUnAppliedJob("Filter Un Applied Job"),
        FirstClickAddonAd("First Click Addon Ad"),
        FirstClickGoldBanner("First Click Gold Banner"),
        FirstClickHighReplyTab("First Click High Reply Tab"),
        FirstClickMainTabJobDirection("First Click Main Tab Job Direction"),
        FirstClickMainTabMyProfile("First Click Main Tab My Profile"),
        FirstClickMainTabNotification("First Click Main Tab Notification"),
        FirstClickMainTabRecommendCompany("First Click Main Tab Recommend Company"),
        FirstClickMiniBannerAd("First Click Mini Banner Ad"),
        FirstClickRecentTab("First Click Recent Tab"),
        FirstClickRecommendJobList("First Click Recommend Job List"),
        FirstClickSearchBar("First Click Search Bar"),
        FocusCompany("Focus Company"),
        FocusCompanySetting("Focus Company Setting"),
        FollowJob("Follow Job"),
        FollowedJobs("Followed Jobs"),
        GoResumeDialog("Go Resume Dialog"),
        HighResponseRate("High Response Rate"),
        JobDetailPage("Job Detail Page"),
        LabelDescActivelyHiring("Label Desc Actively Hiring"),
        LabelDescLastContactTime("Label Desc Last Contact Time"),
        LabelDescLastViewResumeTime("Label Desc Last View Resume Time"),
        LongClickSelected("Long Click Selected"),
        MatchSubscribeOff("Match Subscribe Off"),
        MatchSubscribeOn("Match Subscribe On"),
        MatchedJobListFocusAd("Matched Job List Focus Ad"),
        MatchedJobListInsertedAd("Matched Job List Inserted Ad"),
        MatchedJobListJobPage("Matched Job List Job Page"),
        MatchedJobListModifyRule("Matched Job List Modify Rule"),
        MatchedRuleEditImportRule("Matched Rule Edit Import Rule"),
        MatchedRuleListAddRule("Matched Rule List Add Rule"),
        MatchedRuleListReadAll("Matched Rule List Read All"),
        NewJobNotifyCategory("New Job Notify Category"),
        NewJobNotifyLocation("New Job Notify Location"),
        On("On"),
        OpenResumeDialogCancel("Open Resume Dialog Cancel"),
        OpenResumeDialogTurnOn("Open Resume Dialog Turn On"),
        OrgDetailCompanyPostTag("Org Detail Company Post Tag"),
        OrgDetailViewMoreCompanyPostListTypeBottom("Org Detail View More Company Post List Type Bottom"),
        OrgDetailViewMoreCompanyPostListTypeRight("Org Detail View More Company Post List Type Right"),
        PrimaryTabCompanySearch("Primary Tab Company Search"),
        PrimaryTabJobDirection("Primary Tab Job Direction"),
        PrimaryTabJobSearch("Primary Tab Job Search"),
        PrimaryTabNotification("Primary Tab Notification"),
        PrimaryTabProfile("Primary Tab Profile"),
        ProfileAccountSettings("Profile Account Settings"),
        ProfileApplyHistory("Profile Apply History"),
        ProfileAvatar("Profile Avatar"),
        ProfileLogin("Profile Login"),
        ProfileMyFollowed("Profile My Followed"),
        ProfileMyInterview("Profile My Interview"),
        ProfileMyResume("Profile My Resume"),
        ProfileMySaveJob("Profile My Save Job"),
        ProfilePrivacySettings("Profile Privacy Settings"),
        ProfileResumeConsultant("Profile Resume Consultant"),
        RecommendBannerAd("Recommend Banner Ad"),
        RecommendInsertedAd("Recommend Inserted Ad"),
        RecommendJob("Recommend Job"),
        RecommendJobSave("Recommend Job Save"),
        RecommendJobUnsave("Recommend Job Unsave"),
        RecommendOrder("Recommend Order"),
        RecommendOrderLatest("Recommend Order Latest"),
        RecommendOrderSuggest("Recommend Order Suggest"),
        RecommendSearchTrigger("Recommend Search Trigger"),
        ResultClickCompanyJob("Result Click Company Job"),
        ResultClickFocusAd("Result Click Focus Ad"),
        ResultClickInsertedAd("Result Click Inserted Ad"),
        ResultClickJobTitle("Result Click Job Title"),
        ResultClickOfficeHour("Result Click Office Hour"),
        ResultClickOptionMore("Result Click Option More"),
        ResultClickOrgIndustry("Result Click Org Industry"),
        ResultClickOrgWelfare("Result Click Org Welfare"),
        ResultExcludeJob("Result Exclude Job"),
        ResultOpenCompany("Result Open Company"),
        ResultOrderByCapital("Result Order By Capital"),
        ResultOrderByEmployeeCount("Result Order By Employee Count"),
        ResultOrderByRelevance("Result Order By Relevance"),
        ResultSaveJob("Result Save Job"),
        ResultUnsaveCompany("Result Unsave Company"),
        ResultUnsaveJob("Result Unsave Job"),
        ResumeExp("Resume Exp"),
        ReviewsBcMessage("Reviews Bc Message"),
        SavedCompanyYouMayLike("Saved Company You May Like"),
        SavedJobJobPage("Saved Job Job Page"),
        SearchBar("Search Bar"),
        SearchClickBenefit("Search Click Benefit"),
        SearchClickClearParams("Search Click Clear Params"),
        SearchClickCompanyName("Search Click Company Name"),
        SearchClickHashTagAd("Search Click Hash Tag Ad"),
        SearchClickHistory("Search Click History"),
        SearchClickIndustry("Search Click Industry"),
        SearchClickJobRole("Search Click Job Role"),
        SearchClickJobTitle("Search Click Job Title"),
        SearchClickLocation("Search Click Location"),
        SearchClickMoreOption("Search Click More Option"),
        SearchClickOfficeHour("Search Click Office Hour"),
        SearchClickSearch("Search Click Search"),
        SearchClickSearchCompany("Search Click Search Company"),
        SearchClickSearchJob("Search Click Search Job"),
        SearchJobPopularConditions("Search Job Popular Conditions"),
        SelectBenefit("Select Benefit"),
        SelectCapital("Select Capital"),
        SelectCompanyKeyword("Select Company Keyword"),
        SelectCompanyType("Select Company Type"),
        SelectDisability("Select Disability"),
        SelectEducation("Select Education"),
        SelectEmployee("Select Employee"),
        SelectExcludeHRAgency("Select Exclude HR Agency"),
        SelectExperience("Select Experience"),
        SelectForeignLang("Select Foreign Lang"),
        SelectIndustry("Select Industry"),
        SelectIndustryArea("Select Industry Area"),
        SelectJobKeyword("Select Job Keyword"),
        SelectJobTitle("Select Job Title"),
        SelectJobType("Select Job Type"),
        SelectKeyword("Select Keyword"),
        SelectLastUpdate("Select Last Update"),
        SelectLocation("Select Location"),
        SelectManagement("Select Management"),
        SelectMatchCompany("Select Match Company"),
        SelectOfficeHour("Select Office Hour"),
        SelectPartTime("Select Part Time"),
        SelectRoStatus("Select Ro Status"),
        SelectSalary("Select Salary"),
        SelectSearchBar("Select Search Bar"),
        SelectShift("Select Shift"),
        SelectSwitchStatus("Select Switch Status"),
        SelectVocation("Select Vocation"),
        SelectWelfare("Select Welfare"),
        SelectedAll("Selected All"),
        SelectedInvert("Selected Invert"),
        SemiOn("Semi On"),
        ShortResumeBack("Short Resume Back"),
        ShortResumeEditBackgroundImage("Short Resume Edit Background Image"),
        ShortResumeSave("Short Resume Save"),
        ShortResumeSaveAlterName("Short Resume Save Alter Name"),
        ShortResumeUploadBackgroundImage("Short Resume Upload Background Image"),
        SimilarCompanyFocusSetting("Similar Company Focus Setting"),
        SimilarCompanyUnFocus("Similar Company Un Focus"),
        SlidePromotionAd("Slide Promotion Ad"),
        SlideSavedBanner("Slide Saved Banner"),
        StillFindJob("Still Find Job"),
        StopFindJob("Stop Find Job"),
        ToggleBigFocusNotifyOff("Toggle Big Focus Notify Off"),
        ToggleBigFocusNotifyOn("Toggle Big Focus Notify On"),
        ToggleNewJobNotifyOff("Toggle New Job Notify Off"),
        ToggleNewJobNotifyOn("Toggle New Job Notify On"),
        ToggleNewNewsNotifyOff("Toggle New News Notify Off"),
        ToggleNewNewsNotifyOn("Toggle New News Notify On"),
        UnFocusCompany("Un Focus Company"),
        UnFollowJob("Un Follow Job"),
        UnableInterview("Unable Interview"),
        UpgradeResume("Upgrade Resume"),
        UserAddResume("User Add Resume"),
        UserApplyAddCoverLetter("User Apply Add Cover Letter"),
        UserApplyAddonAd("User Apply Addon Ad"),
        UserApplyCancelApply("User Apply Cancel Apply"),
        UserApplyChoiceJob("User Apply Choice Job"),
        UserApplyChoiceJobSave("User Apply Choice Job Save"),
        UserApplyChoiceJobUnSave("User Apply Choice Job Un Save"),
        UserApplyClickResume("User Apply Click Resume"),
        UserApplyCompleteClose("User Apply Complete Close"),
        UserApplyDeleteCoverLetter("User Apply Delete Cover Letter"),
        UserApplyJobReminder("User Apply Job Reminder"),
        UserApplyOverViewResume("User Apply Over View Resume"),
        UserApplyPreviewResume("User Apply Preview Resume"),
        UserApplyRecommendationEditBox("User Apply Recommendation Edit Box"),
        UserApplySimilarJob("User Apply Similar Job"),
        UserApplySimilarJobSave("User Apply Similar Job Save"),
        UserApplySimilarJobUnSave("User Apply Similar Job Un Save"),
        UserBackFromApply1("User Back From Apply1"),
        UserBackFromApply2("User Back From Apply2"),
        UserBrowseDelete("User Browse Delete"),
        UserBrowseEnterDetail("User Browse Enter Detail"),
        UserBrowseLongPress("User Browse Long Press"),
        UserBrowseMarkAllRead("User Browse Mark All Read"),
        UserBrowseResumeVisibilitySettings("User Browse Resume Visibility Settings"),
        UserBrowseUpdateResume("User Browse Update Resume"),
        WorkplaceCreditArgue("Workplace Credit Argue"),
        WorkplaceCreditClick("Workplace Credit Click"),
        WorkplaceCreditDelete("Workplace Credit Delete");

        /**
         * Exposes the private text for the Value overloads of prefixValues and suffixValues, and
         * returns the same string as toString.
         */
        fun text(): String = text

        override fun toString(): String = text
    }

    /**
     * Item kinds whose text is public, so View.text and toString give the same string.
     */
    enum class View(val text: String) {
        CommonToolsAndTechItem("Common Tools And Tech Item"),
        CorporateImageBigItem("Corporate Image Big Item"),
        CorporateImageRightItem("Corporate Image Right Item"),
        CorporateNewsItem("Corporate News Item"),
        CorporateVideoItem("Corporate Video Item"),
        JobQAItem("Job QA Item"),
        RelatedLinksItem("Related Links Item"),
        SocialLinksItem("Social Links Item"),
        TeamMembersItem("Team Members Item");

        override fun toString(): String = text
    }

    /**
     * User property keys: the constants are upper snake case and the sent keys lower snake case,
     * e.g. C_JOB_CAT gives "c_job_cat". The text is private, so toString is the way to read a key.
     */
    enum class UserPropertyParam(private val text: String) {
        C_AREA("c_area"),
        C_GRADUATION("c_graduation"),
        C_INDUSTRY("c_industry"),
        C_JOB_CAT("c_job_cat"),
        C_JOB_CAT2("c_job_cat2"),
        C_JOB_CAT3("c_job_cat3"),
        C_LIST("c_list"),
        C_NATURE("c_nature"),
        C_PERSONA("c_persona"),
        C_PROGRESS("c_progress"),
        C_RANGE("c_range"),
        C_TYPE("c_type"),
        JOB_CLICK("job_click"),
        SEARCH_TAG("search_tag"),
        TIME_TAG("time_tag");

        override fun toString(): String = text
    }

    /**
     * The two role labels, used here only by roleTag. They are not StringValue, so they cannot be
     * passed as a prefix and reach a result only through the prefixRoleAndValues helpers.
     */
    enum class UserRoleProperty(private val text: String) {
        FullTime("全職"),
        PartTime("兼職");

        override fun toString(): String = text
    }

    /**
     * Wraps the chosen label in square brackets to match the Prefix style: true gives "[全職]" and
     * false gives "[兼職]". The enum is turned to text by its toString during concatenation.
     */
    private fun roleTag(isRoleFullTime: Boolean): String =
        "[" + (if (isRoleFullTime) UserRoleProperty.FullTime else UserRoleProperty.PartTime) + "]"

    /**
     * joinToString with an empty separator writes each prefix's toString in argument order, and
     * then the value is appended. With no prefixes the join is empty and the result is just the
     * value. A null value adds nothing, so prefixValues(null) returns "". Example:
     * prefixValues("abc", Version.V2, Prefix.Apply) gives "V2[Apply]abc".
     */
    @JvmStatic
    fun prefixValues(value: String?, vararg prefix: StringValue): String =
        prefix.joinToString(separator = "") + (value ?: "")

    /**
     * Takes a prefix already built as a String. Kotlin picks this overload when the second
     * argument is a String, since the vararg one accepts only StringValue. Each null side becomes
     * empty, so prefixValues(null, null) returns "".
     */
    @JvmStatic
    fun prefixValues(value: String?, prefix: String?): String = (prefix ?: "") + (value ?: "")

    /**
     * Unwraps the Value through text() and spreads the prefixes with * into the String vararg
     * overload, so the order and output are the same: prefixValues(Value.Delete, Prefix.Blog)
     * gives "[Blog]Delete". The value cannot be null here.
     */
    @JvmStatic
    fun prefixValues(value: Value, vararg prefix: StringValue): String = prefixValues(value.text(), *prefix)

    /**
     * The role tag goes after every prefix and directly before the value: prefixRoleAndValues("x",
     * true, Version.V2, Prefix.JobDetail) gives "V2[職缺頁][全職]x". With no prefixes the result starts
     * with the role tag, and a null value leaves the tag last.
     */
    @JvmStatic
    fun prefixRoleAndValues(value: String?, isRoleFullTime: Boolean, vararg prefix: StringValue): String =
        prefix.joinToString(separator = "") + roleTag(isRoleFullTime) + (value ?: "")

    /**
     * Keeps the same order with a String prefix. A null prefix adds nothing and a null value
     * leaves the tag last, e.g. prefixRoleAndValues(null, false, "[A]") gives "[A][兼職]".
     */
    @JvmStatic
    fun prefixRoleAndValues(value: String?, isRoleFullTime: Boolean, prefix: String?): String =
        (prefix ?: "") + roleTag(isRoleFullTime) + (value ?: "")

    /**
     * Puts the type after the value with an underscore, the reverse of the prefix helpers:
     * suffixValues(Value.On, Type.B) gives "On_B". Both parameters are non-null Kotlin types, so
     * there is no empty-text case.
     */
    @JvmStatic
    fun suffixValues(value: Value, type: Type): String = value.text() + "_" + type
}
