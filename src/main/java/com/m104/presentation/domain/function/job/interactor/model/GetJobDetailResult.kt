/*
 * Holds the result of loading one job's details. The nested Data record carries every field of the
 * posting: already-formatted strings, tag and link lists, optional banners and ads, and small
 * sub-records for the address, a special activity, reminder notes and the remote option. Data
 * implements BaseModel by using jobNo as its id, and it derives two flags from jobType and
 * recruitmentEnthusiasm each time they are read. getEmptyData builds a fully blank instance in
 * which every string is empty, every list is empty and every optional field is null.
 */
package com.m104.presentation.domain.function.job.interactor.model

import com.m104.presentation.domain.model.job.RecruitmentEnthusiasm
import com.m104.presentation.model.AdList
import com.m104.presentation.customview.chat_ui.model.Link
import com.m104.presentation.model.Photo
import com.m104.presentation.model.Tag
import com.m104.presentation.model.UseCaseResult
import com.m104.presentation.model.base.BaseLinkData
import com.m104.presentation.model.base.BaseModel

/**
 * Passes Data as the type argument of UseCaseResult and adds no members of its own beyond the
 * nested record types declared inside it.
 */
class GetJobDetailResult : UseCaseResult<GetJobDetailResult.Data>() {
    /**
     * 工作詳情
     *
     * @property jobNo 工作代號
     * @property jobType 工作類型
     * @property cardJobType 卡片工作類型
     * @property jobName 工作名稱(工作頁title)
     * @property cardJobName 工作名稱(card顯示)
     * @property orgName 公司名稱
     * @property orgNo 公司代號
     * @property employmentType 工作性質
     * @property recruitmentAgency 委任招聘關係
     * @property interviewNoteLink 面試注意事項連結
     * @property jobTitleDesc 工作職稱說明
     * @property positionCount 徵才名額
     * @property description 工作內容描述
     * @property majorCatDesc 職能分類描述
     * @property jobAddressLink 地址資訊
     * @property cardJobAddress 工作地點(card顯示)
     * @property workType 工作時間
     * @property acceptDisability 無障礙徵才
     * @property disabilityMessage 愛心企業
     * @property acceptedRole 歡迎特殊對象
     * @property hyperlinkRoleList 歡迎特殊對象 - 列表
     * @property driverReq 汽車駕照
     * @property certReq 專業證照
     * @property eduReq 學歷
     * @property salary 薪水
     * @property salaryLinkUrl 薪資連結
     * @property cardSalary 薪水(card顯示)
     * @property salaryNote 薪資其他說明
     * @property salaryType 薪資類型
     * @property seniorityReq 歷年幾年工作經驗
     * @property cardSeniorityReq 歷年幾年工作經驗(card顯示)
     * @property manageReq 擔任管理職
     * @property businessTravelReq 出差外派
     * @property language 語言條件
     * @property pcSkillReq 電腦專長
     * @property jobSkillReq 工作技能
     * @property otherNote 其他條件
     * @property applyCount 應徵人數
     * @property appearDate 工作刊登日(工作頁)
     * @property cardAppearDate 工作刊登日(card顯示)
     * @property closeDate 應徵截止日期
     * @property officeHour 應徵方式 - 上班時間
     * @property contactWindow 應徵方式 - 聯絡人
     * @property contactEmail 應徵方式 - 電子郵件
     * @property contactEmailList 電子郵件list
     * @property contactPhone 應徵方式 - 電話
     * @property contactPhoneList 電話list
     * @property contactAddress 應徵方式 - 郵件
     * @property contactOthers 應徵方式 - 其他
     * @property jobCat 職務類別
     * @property orgIconUrl 公司icon
     * @property isSaved 是否收藏
     * @property isApplied 是否應徵
     * @property upBanner 最上方廣告
     * @property contentBanner 內容廣告
     * @property rightBanner 右下角廣告
     * @property envPhotos 工作環境照片
     * @property shareUrl 分享連結
     * @property shareText 分享文字
     * @property holiday 上班假別
     * @property onBoardTime 上班時段
     * @property welfare 福利制度
     * @property legalWelfareTag 法定福利
     * @property welfareTag 一般福利
     * @property languageAd 語言 - 廣告
     * @property skillAd 專業技能 - 廣告
     * @property certAd 專業證照 - 廣告
     * @property diamondAd 鑽石廣告
     * @property isAdvertising 是否為廣告
     * @property specialCase 特別活動
     * @property applyCountChart 應徵人數(圖表資料)
     * @property specialReminders 特別提醒
     * @property companyReplyRate 企業回應(回應率)
     * @property lastApplyDate 企業回應(上次應徵日期)
     * @property jobFitnessLink 優先應徵
     * @property isJobFitnessEnabled 是否開啟優先應徵
     * @property personalExam 職能評量
     * @property metroNearby 捷運距離
     * @property metroDistance 捷運距離(int)
     * @property remoteOption 遠端選項
     * @property isAgentCompany 委任招聘公司
     * @property jobIndustry 工作產業別
     * @property replyStatus 企業回應
     * @property viewedResumeStatus 企業回應 - 企業是否看過履歷
     * @property recruitmentEnthusiasm 企業回應 - 企業招募熱情
     * @property isFollowed 是否追蹤企業
     * @property jobShiftTags 工作性質 tags
     */
    data class Data(
        val jobNo: String,
        val jobType: String,
        val cardJobType: String,
        val jobName: String,
        val cardJobName: String,
        val orgName: String,
        val orgNo: String,
        val employmentType: String,
        val recruitmentAgency: String,
        val interviewNoteLink: String,
        val jobTitleDesc: String,
        val positionCount: String,
        val description: String,
        val majorCatDesc: String,
        val jobAddressLink: JobAddressLink?,
        val cardJobAddress: String,
        val workType: String,
        val acceptDisability: String,
        val disabilityMessage: String,
        val acceptedRole: String,
        val hyperlinkRoleList: List<Link>,
        val driverReq: String,
        val certReq: List<Tag>,
        val eduReq: String,
        val salary: String,
        val salaryLinkUrl: String,
        val cardSalary: String,
        val salaryNote: String,
        val salaryType: JobSalaryType = JobSalaryType.NONE,
        val seniorityReq: String,
        val cardSeniorityReq: String,
        val manageReq: String,
        val businessTravelReq: String,
        val language: List<Tag>,
        val pcSkillReq: List<Tag>,
        val jobSkillReq: List<Tag>,
        val otherNote: String,
        val applyCount: String,
        val appearDate: String,
        val cardAppearDate: String,
        val closeDate: String,
        val officeHour: String,
        val contactWindow: String,
        val contactEmail: String,
        val contactEmailList: List<Link>,
        val contactPhone: String,
        val contactPhoneList: List<Link>,
        val contactAddress: String,
        val contactOthers: String,
        val jobCat: List<Tag>,
        val orgIconUrl: String,
        val isSaved: Boolean = false,
        val isApplied: Boolean = false,
        val upBanner: Photo?,
        val contentBanner: Photo?,
        val rightBanner: Photo?,
        val envPhotos: List<Photo>,
        val shareUrl: String,
        val shareText: String,
        val holiday: String,
        val onBoardTime: String,
        val welfare: String,
        val legalWelfareTag: List<Tag>,
        val welfareTag: List<Tag>,
        val languageAd: AdList?,
        val skillAd: AdList?,
        val certAd: AdList?,
        val diamondAd: AdList?,
        val isAdvertising: Boolean = true,
        val specialCase: SpecialCase?,
        val applyCountChart: GetJobAnalysisResult.ApplyCountChart?,
        val specialReminders: List<NoteCase>,
        val companyReplyRate: String,
        val lastApplyDate: String,
        val jobFitnessLink: String,
        val isJobFitnessEnabled: Boolean = false,
        val personalExam: BaseLinkData?,
        val metroNearby: String,
        val metroDistance: Int = 0,
        val remoteOption: RemoteOption?,
        val isAgentCompany: Boolean = false,
        val jobIndustry: Tag?,
        val replyStatus: String,
        val viewedResumeStatus: String,
        val recruitmentEnthusiasm: RecruitmentEnthusiasm,
        val isFollowed: Boolean,
        val jobShiftTags: List<JobShiftType>,
    ) : BaseModel {
        // The job number doubles as the BaseModel id, so two Data values with the same jobNo
        // report the same id even when their other fields differ. The blank instance from
        // getEmptyData reports an empty id.
        override fun getId(): String = jobNo

        // This flag is computed on every read rather than stored, so it is left out of the data
        // class's equals, hashCode and copy. It is true only when jobType matches the literal
        // exactly, with no trimming, so surrounding whitespace or an empty jobType gives false.
        val isHighEndJob: Boolean
            get() = jobType == "高階"

        // True for every RecruitmentEnthusiasm value except NONE, so any enum constant added later
        // counts as actively hiring unless this check changes. Like isHighEndJob, it is recomputed
        // on each access and takes no part in equality. The blank instance holds NONE, so it reads
        // false.
        val isJobActivelyHiring: Boolean get() = recruitmentEnthusiasm != RecruitmentEnthusiasm.NONE

        // Holds the blank-instance factory, which callers reach as Data.getEmptyData() without
        // needing an existing instance.
        companion object {
            /**
             * Builds a new instance on each call and passes every argument explicitly, including
             * those that have defaults. Two values differ from the constructor defaults:
             * salaryType is YEAR where the default is NONE, and isAdvertising is false where the
             * default is true. A Data that relies on those defaults therefore never equals this
             * blank one, even when every other field matches. isFollowed and recruitmentEnthusiasm
             * have no default, so any other construction site must supply them as well.
             */
            fun getEmptyData(): Data = Data(
                jobNo = "",
                jobType = "",
                cardJobType = "",
                jobName = "",
                cardJobName = "",
                orgName = "",
                orgNo = "",
                employmentType = "",
                recruitmentAgency = "",
                interviewNoteLink = "",
                jobTitleDesc = "",
                positionCount = "",
                description = "",
                majorCatDesc = "",
                jobAddressLink = null,
                cardJobAddress = "",
                workType = "",
                acceptDisability = "",
                disabilityMessage = "",
                acceptedRole = "",
                hyperlinkRoleList = emptyList(),
                driverReq = "",
                certReq = emptyList(),
                eduReq = "",
                salary = "",
                salaryLinkUrl = "",
                cardSalary = "",
                salaryNote = "",
                salaryType = JobSalaryType.YEAR,
                seniorityReq = "",
                cardSeniorityReq = "",
                manageReq = "",
                businessTravelReq = "",
                language = emptyList(),
                pcSkillReq = emptyList(),
                jobSkillReq = emptyList(),
                otherNote = "",
                applyCount = "",
                appearDate = "",
                cardAppearDate = "",
                closeDate = "",
                officeHour = "",
                contactWindow = "",
                contactEmail = "",
                contactEmailList = emptyList(),
                contactPhone = "",
                contactPhoneList = emptyList(),
                contactAddress = "",
                contactOthers = "",
                jobCat = emptyList(),
                orgIconUrl = "",
                isSaved = false,
                isApplied = false,
                upBanner = null,
                contentBanner = null,
                rightBanner = null,
                envPhotos = emptyList(),
                shareUrl = "",
                shareText = "",
                holiday = "",
                onBoardTime = "",
                welfare = "",
                legalWelfareTag = emptyList(),
                welfareTag = emptyList(),
                languageAd = null,
                skillAd = null,
                certAd = null,
                diamondAd = null,
                isAdvertising = false,
                specialCase = null,
                applyCountChart = null,
                specialReminders = emptyList(),
                companyReplyRate = "",
                lastApplyDate = "",
                jobFitnessLink = "",
                isJobFitnessEnabled = false,
                personalExam = null,
                metroNearby = "",
                metroDistance = 0,
                remoteOption = null,
                isAgentCompany = false,
                jobIndustry = null,
                replyStatus = "",
                viewedResumeStatus = "",
                recruitmentEnthusiasm = RecruitmentEnthusiasm.NONE,
                isFollowed = false,
                jobShiftTags = emptyList(),
            )
        }
    }

    /**
     * Location record behind Data.jobAddressLink. Longitude and latitude are kept as strings and
     * nothing here checks their format, so any numeric use has to parse them and cope with values
     * that do not parse. Data holds null when there is no address link at all.
     */
    data class JobAddressLink(
        val lon: String,
        val lat: String,
        val desc: String,
        val title: String,
        val link: String,
        val action: String,
    )

    /**
     * A single special-activity entry, stored as Data.specialCase. All four fields are required
     * strings with no defaults, and Data holds null rather than an instance with empty fields when
     * no entry exists.
     */
    data class SpecialCase(val action: String, val link: String, val title: String, val content: String)

    /**
     * One item of Data.specialReminders. Each note carries its own title and description plus a
     * named link with an action string. A job without reminders holds an empty list rather than
     * null, so callers can iterate without a null check.
     */
    data class NoteCase(
        val action: String,
        val title: String,
        val description: String,
        val linkName: String,
        val link: String,
    )

    /**
     * Remote-work option held in Data.remoteOption. remoteType is an integer code that becomes 0
     * when not passed, while display and note must always be given. Data holds null when the job
     * has no remote option.
     */
    data class RemoteOption(
        val display: String,
        val remoteType: Int = 0,
        val note: String,
    )
}
