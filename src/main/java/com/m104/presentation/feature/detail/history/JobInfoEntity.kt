/*
 * Holds the basic job fields kept for a viewed job. Factory methods build it from a Job, from
 * plain strings or from a Firebase job record, and formatters turn its detail data into
 * underscore-joined log strings. Only transform fills jobDetailData. The other factories leave it
 * null, so the job type, language and hiring formatters then fall back to their default strings.
 */
package com.m104.presentation.feature.detail.history

import com.m104.presentation.domain.function.job.interactor.model.GetJobDetailResult
import com.m104.presentation.domain.function.user.interactor.model.FirebaseJobInformationResult
import com.m104.presentation.domain.model.Job
import com.m104.presentation.domain.model.job.RecruitmentEnthusiasm
import com.m104.presentation.model.Tag

/**
 * jobDetailData is nullable and the three trailing fields default to empty strings, so a record
 * can be built from the first five values alone.
 */
data class JobInfoEntity(
        val jobName: String,
        val jobNo: String,
        val orgName: String,
        val jobSource: String,
        val jobDetailData: GetJobDetailResult.Data?,
        /** 產業別 */
        val companyIndustry: String = "",
        val jobCategoryParentDesc1: String = "",
        val jobCategoryParentDesc2: String = "",
) {

    companion object {

        @JvmStatic
        fun createEmpty() : JobInfoEntity {
            // All text fields are empty and there is no detail data; the category and industry
            // fields take their empty defaults.
            return JobInfoEntity("", "", "", "", null)
        }

        @JvmStatic
        fun generate(job: Job): JobInfoEntity {
            // Copies only the title, number, organisation and source from Job, so category and
            // industry stay empty.
            return JobInfoEntity(job.jobTitle, job.jobNo, job.orgName, job.source, null)
        }

        /**
         * With JvmOverloads, Java callers get overloads taking four, five or six arguments. A null
         * category description becomes an empty string, so the fields stay non-null.
         */
        @JvmStatic
        @JvmOverloads
        fun generate(jobName: String, jobNo: String, orgName: String, jobSource: String,
                     jobCategoryParentDesc1:String? = null, jobCategoryParentDesc2:String? = null) : JobInfoEntity {
            return JobInfoEntity(jobName, jobNo, orgName, jobSource, null,
                    jobCategoryParentDesc1 = jobCategoryParentDesc1 ?: "", jobCategoryParentDesc2 = jobCategoryParentDesc2 ?: "")
        }

        @JvmStatic
        fun transform(data: FirebaseJobInformationResult.Data, jobSource: String): JobInfoEntity {
            return JobInfoEntity(data.jobName, data.jobNo, data.companyName,
                    jobSource,
                    GetJobDetailResult.Data.getEmptyData().copy(
                            jobNo = data.jobNo,
                            jobType = data.role.name,
                            jobName = data.jobName,
                            orgName = data.companyName,
                            orgNo = data.custNo,
                            recruitmentEnthusiasm = data.hrActiveTag,
                            jobCat = data.jobCategories.map {
                                Tag(it.id).apply {
                                    title = it.name
                                }
                            },
                            cardJobAddress = data.jobArea.name,
                            language = data.languages.map {
                                Tag(it.id).apply {
                                    title = it.name
                                }
                            },
                            pcSkillReq = data.pcsSkills.map {
                                Tag(it.id).apply {
                                    title = it.name
                                }
                            },
                            jobSkillReq = data.jobSkills.map {
                                Tag(it.id).apply {
                                    title = it.name
                                }
                            },
                            certReq = data.certs.map {
                                Tag(it.id).apply {
                                    title = it.name
                                }
                            },
                            jobIndustry = Tag(data.companyIndustry.id).apply {
                                title = data.companyIndustry.name
                            }),
                    data.companyIndustry.name
            )
        }

    }

    fun copyCategory(jobCategoryParentDesc1:String?, jobCategoryParentDesc2:String?):JobInfoEntity{
        // Returns a new copy instead of changing this one; null inputs map to empty strings, as in
        // the factories.
        return copy(jobCategoryParentDesc1 = jobCategoryParentDesc1 ?: "", jobCategoryParentDesc2 = jobCategoryParentDesc2 ?: "")
    }

    fun formatJobTypeForLog(): String =
    // 上班時段
        (jobDetailData?.jobType ?: "").replace(",", "_")

    fun formatLanguageForLog(): String =
    // 語言條件
        formatLogLanguage(jobDetailData?.language?.map { it.title })

    fun formatJobActivelyHiringForLog(): String =
        if(jobDetailData?.isJobActivelyHiring == true) {
        // The smart cast holds because the condition is only true when jobDetailData is non-null,
        // and jobDetailData is a val.
        jobDetailData.recruitmentEnthusiasm.getRecruitmentDescription()
        } else {
            "無標籤"
        }

    /**
     * Titles are joined with underscores, so titles a and b give "a_b". A null list, an empty list
     * or titles that join to nothing all give the fallback string.
     */
    fun formatTagForLog(items: List<Tag>?): String =
        (items
                ?.joinToString("_") { it.title } ?: "")
                .let { if (it.isEmpty()) "不拘" else it }

    /**
     * The when covers every enum constant without an else, so adding a constant forces a new
     * branch here.
     */
    private fun RecruitmentEnthusiasm.getRecruitmentDescription() =
        when(this) {
            RecruitmentEnthusiasm.NONE -> "無標籤"
            RecruitmentEnthusiasm.ACTIVE -> "徵才積極度：活躍"
            RecruitmentEnthusiasm.VERY_ACTIVE -> "徵才積極度：非常活躍"
            RecruitmentEnthusiasm.EXTREMELY_ACTIVE -> "徵才積極度：極為活躍"
        }

    /**
     * 語言條件有斜線代表有進階語言條件
     *
     * 將A斜線括號內B格式之內容改成AB，最後再用底線代替加號
     *
     */
    private fun formatLogLanguage(languageEntries: List<String>?): String {
        return if (languageEntries.isNullOrEmpty()) {
            "不拘"
        } else {
            val list = arrayListOf<String>()
            languageEntries.forEach {
                // Blank entries are skipped, so they add no empty segment between underscores.
                if (it.isNotBlank()) {
                    // Matches the character before a slash plus the text up to the first 、. For
                    // "A聽/B、C" the prefix is "A" and the group is "B", so "AB" is added and "、C"
                    // is dropped.
                    val matchEntity = """聽/([^、]+)""".toRegex().find(it)
                    val values = matchEntity?.groupValues?.get(1)?.trim()
                    // Entries without the pattern, or with only whitespace after the slash, are
                    // kept unchanged.
                    if (matchEntity == null || values.isNullOrBlank()) {
                        list.add(it)
                    } else {
                        val removeBracket = it.substring(0, matchEntity.range.first)
                        list.add(removeBracket + values)
                    }
                }
            }

            // If every entry was blank the result is an empty string, not the fallback.
            list.joinToString("_")
        }

    }
}
