/*
 * EduEntry holds one education record of a resume: school, country, degree level, start and end
 * dates, degree and study status, and up to three majors. DegreeLevel converts between numeric
 * degree keys and display labels. It does this by comparing the text of string resources, so every
 * lookup needs a Context. When there is no Context or no match, a lookup falls back to Default, an
 * empty label or the key "-1".
 */
package com.m104.presentation.feature.c_profile.domain.model

import android.content.Context
import com.m104.presentation.R
import java.io.Serializable

/**
 * 學歷
 **/
data class EduEntry(

    var sortId              : Int                   = 0,
    var schoolNo            : String                = "0",
    var schoolName          : String                = "",
    var schoolCountryNo     : String                = "",
    var schoolCountryName   : String                = "",
    var degreeLevel         : Int                   = 0,
    var startDate           : String                = EMPTY_DATE,
    var endDate             : String                = EMPTY_DATE,
    var degreeStatus        : EduDegreeStatus       = EduDegreeStatus.UNDEFINED,
    var studyStatus         : EduStudyStatus        = EduStudyStatus.UNDEFINED,
    var juniorMajorName     : String                = "",
    var isCompleted         : Boolean               = false,
    var major1              : Major                 = Major(),
    var major2              : Major                 = Major(),
    var major3              : Major                 = Major()
) : ResumeData(), Serializable {

    companion object {

        /**
         * Start and end dates default to this year-month value instead of an empty string, so an
         * unset date is always this exact text.
         */
        const val EMPTY_DATE = "1900-01"

    }

    //region class Major
    data class Major(
        var majorName           : String                = "",
        var majorCatNo          : String                = "0",
        var majorCatName        : String                = ""
    ) : Serializable
    //endregion

    //region enum DegreeLevel
    enum class DegreeLevel(val valueRes: Int, val keyRes: Int) {

        /**
         * Default has -1 for both resources and is never matched by a lookup, because optionList
         * leaves it out. The lookups return Default, "" or "-1" when nothing matches.
         */
        Default(-1, -1),
        Doctor(R.string.edu_degree_level_doctor, R.string.edu_degree_level_doctor_value),
        Master(R.string.edu_degree_level_master, R.string.edu_degree_level_master_value),
        Bachelor(R.string.edu_degree_level_bachelor, R.string.edu_degree_level_bachelor_value),
        Bachelor4(R.string.edu_degree_level_bachelor4, R.string.edu_degree_level_bachelor4_value),
        Bachelor2(R.string.edu_degree_level_bachelor2, R.string.edu_degree_level_bachelor2_value),
        College2(R.string.edu_degree_level_college2, R.string.edu_degree_level_college2_value),
        College3(R.string.edu_degree_level_college3, R.string.edu_degree_level_college3_value),
        College5(R.string.edu_degree_level_college5, R.string.edu_degree_level_college5_value),
        College(R.string.edu_degree_level_college, R.string.edu_degree_level_college_value),
        SkillCollege(R.string.edu_degree_level_skill_college, R.string.edu_degree_level_skill_college_value),
        HighSchool(R.string.edu_degree_level_high_school, R.string.edu_degree_level_high_school_value);

        companion object {

            private val optionList: List<DegreeLevel>
                        by lazy {
                            // Built once on first use, in declaration order, so the first matching
                            // entry wins any lookup.
                            entries.filter { it != Default }
                        }

            /**
             * 依 key 字串找出對應的 DegreeLevel
             *
             * @param ctx
             * @param key value id string
             * @return 找不到時回傳 Default
             */
            fun of(ctx: Context?, key: String?): DegreeLevel {
                // A null or non-numeric key gives Default. For example, "3" becomes 3 and is then
                // matched by the Int overload.
                return key?.toIntOrNull()?.let { of(ctx, it) } ?: Default
            }

            fun of(ctx: Context?, key: Int): DegreeLevel {
                return when {
                    // A missing Context or the -1 sentinel returns Default at once, without
                    // reading any resources.
                    ctx == null || key == -1 -> {
                        Default
                    }
                    else -> {
                        // The key resource text must equal key.toString() exactly. For example,
                        // key 3 matches only a resource whose text is "3".
                        optionList.firstOrNull { ctx.getString(it.keyRes) == key.toString() }
                            ?: Default
                    }
                }
            }

            fun ofLabel(ctx: Context?, key: Int): String {
                return when {
                    ctx == null || key == -1 -> {
                        ""
                    }
                    else -> {
                        // Uses the same matching as of. An unmatched key falls through to orEmpty
                        // and yields "".
                        optionList.firstOrNull { ctx.getString(it.keyRes) == key.toString() }
                            ?.let {
                                ctx.getString(it.valueRes)
                            }.orEmpty()
                    }
                }
            }

            fun findKey(ctx: Context?, label: String?): String {
                return when {
                    ctx == null || label.isNullOrEmpty() -> {
                        "-1"
                    }
                    else -> {
                        // Reverse lookup from label to key text. A miss returns "-1", which the
                        // Int overload of of treats as Default.
                        return optionList.firstOrNull { ctx.getString(it.valueRes) == label }
                            ?.let {
                                ctx.getString(it.keyRes)
                            } ?: "-1"
                    }
                }
            }

            /**
             * Returns the entries without Default, in the order used by every lookup.
             */
            fun getList(): List<DegreeLevel> = optionList

        }

        /**
         * label and key read the entry's own resources, so they need a Context just like the
         * companion lookups.
         */
        fun label(ctx: Context): String = ctx.getString(valueRes)
        fun key(ctx: Context): String = ctx.getString(keyRes)

    }
    //endregion

}
