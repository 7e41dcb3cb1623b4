/*
 * Fills one education row from an EduEntry: the drag handle, the highest-education tag, the school
 * title, a majors line, a date and status line, and a not-completed marker. EduOverviewItem calls
 * bindData on every bind, and it rebuilds each text from the model. The only value kept between
 * binds is majorKey, which is read once per holder. Status labels come from StringArrayUtil maps
 * keyed by apiValue strings, and a missing key yields empty text.
 */
package com.m104.presentation.feature.c_profile.view.edu

import android.view.View
import com.m104.presentation.R
import com.m104.presentation.databinding.LayoutEduOverviewItemBinding
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.c_profile.domain.model.EduDegreeStatus
import com.m104.presentation.feature.c_profile.domain.model.EduEntry
import com.m104.presentation.feature.c_profile.domain.model.EduStudyStatus
import com.m104.presentation.feature.c_profile.view.utils.StringArrayUtil
import com.m104.presentation.feature.picker.SearchFilterPickerHelper
import com.m104.presentation.model.FilterType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class EduOverviewItemViewHolder(
    private val binding: LayoutEduOverviewItemBinding,
    adapter: FlexibleAdapter<*>?
) : FlexibleViewHolder(binding.root, adapter) {

    companion object {
        private const val TAIWAN_SCHOOL_COUNTRY_NO = "7001053000"
    }

    private val majorKey = FilterType.Type.Major.key()
    /**
     * The handle is shown only while the adapter has handle dragging enabled; otherwise it is
     * hidden.
     */
    override fun setDragHandleView(view: View) {
        super.setDragHandleView(view)
        if (mAdapter.isHandleDragEnabled) {
            view.visible()
            super.setDragHandleView(view)
        } else {
            view.gone()
        }
    }

    fun bindData(model: EduEntry, isShowHighestTag: Boolean) {
        // Runs on every bind, so the handle's visibility follows the adapter's current drag
        // setting.
        setDragHandleView(binding.sortIcon)

        binding.highestEducationTagTextView.enableUse(isShowHighestTag)

        // Schools whose country number equals TAIWAN_SCHOOL_COUNTRY_NO show only their name. All
        // others append the country, as in "Name(Country)".
        binding.eduTitleTextView.text = if (model.schoolCountryNo == TAIWAN_SCHOOL_COUNTRY_NO) {
            model.schoolName
        } else {
            "${model.schoolName}(${model.schoolCountryName})"
        }

        // degreeLevel is turned into a string and compared with this resource value. At that level
        // the major category labels are left out.
        val learningStatusExceptGraduateKey =
            itemView.context.getString(R.string.edu_degree_level_college_value)

        // 優先顯示「JuniorMajorName」，否則依序顯示主修與輔系，名稱為空則不顯示
        val majorStr = StringBuilder().run {
            if (model.juniorMajorName.isNotEmpty()) {
                append(model.juniorMajorName)
                //若有「JuniorMajorName」则不显示「学历与主/副修」
            } else {
                // Each named major adds its name. It also adds ",<category label>" when majorCatNo
                // is non-empty, is not "0", and the degree level differs from the key above.
                // Example: major1 "Math" with a category label "Science" and major2 "Art" with no
                // category give "Math,Science | Art".
                if (model.major1.majorName.isNotEmpty()) {
                    append(model.major1.majorName)
                    if (model.major1.majorCatNo.isNotEmpty() && "0" != model.major1.majorCatNo && model.degreeLevel.toString() != learningStatusExceptGraduateKey) {
                        append(",")
                        append(
                            SearchFilterPickerHelper.getFilterValueLabel(
                                majorKey, model.major1.majorCatNo
                            )
                        )
                    }
                }

                // The " | " separator goes before major2 and major3 whenever they have a name,
                // whether or not anything came before it.
                if (model.major2.majorName.isNotEmpty()) {
                    append(" | ")
                    append(model.major2.majorName)
                    if (model.major2.majorCatNo.isNotEmpty() && "0" != model.major2.majorCatNo && model.degreeLevel.toString() != learningStatusExceptGraduateKey) {
                        append(",")
                        append(
                            SearchFilterPickerHelper.getFilterValueLabel(
                                majorKey, model.major2.majorCatNo
                            )
                        )
                    }
                }
                if (model.major3.majorName.isNotEmpty()) {
                    append(" | ")
                    append(model.major3.majorName)
                    if (model.major3.majorCatNo.isNotEmpty() && "0" != model.major3.majorCatNo && model.degreeLevel.toString() != learningStatusExceptGraduateKey) {
                        append(",")
                        append(
                            SearchFilterPickerHelper.getFilterValueLabel(
                                majorKey, model.major3.majorCatNo
                            )
                        )
                    }
                }
            }
            // run returns the builder itself, which becomes the TextView's text.
            this
        }


        binding.majorTextView.text = majorStr

        // Maps degree-status apiValue strings to display labels. The lookups below fall back to
        // empty text.
        val degreeStatusArrayInfo =
            StringArrayUtil.getValueLabelMap(itemView.context, R.array.edu_degree_status_list)

        val dateRangeStr = StringBuilder().run {
            val degreeStatus = model.degreeStatus.apiValue.toString()

            // A date counts as present only when it is non-empty and not "1900-01". If either date
            // is present the line starts with startDate; if neither is, only the degree-status
            // label is shown.
            if ((model.startDate.isNotEmpty() && model.startDate != "1900-01") || (model.endDate.isNotEmpty() && model.endDate != "1900-01")) {
                // 先顯示兩個日期

                append(model.startDate)

                // Any status other than currently studying gives "start~end,<degree status
                // label>". Currently studying drops the end date and follows "start," with a
                // study-status label instead.
                if (model.degreeStatus != EduDegreeStatus.CURRENTLY_STUDYING) {
                    append("~").append(model.endDate).append(",")
                    // 學歷狀況
                    append(degreeStatusArrayInfo[degreeStatus] ?: "")
                } else {
                    append(",")
                    // 學習情形
                    if (model.studyStatus == EduStudyStatus.UNDEFINED) {
                        // An UNDEFINED study status uses the weekday-study string instead of a map
                        // lookup.
                        append(itemView.context.getString(R.string.edu_status_study_weekday))
                    } else {
                        StringArrayUtil.getValueLabelMap(
                            itemView.context,
                            R.array.resume_edu_status_list
                        ).run {
                            append(this[model.studyStatus.apiValue.toString()] ?: "")
                        }
                    }

                }
            } else {
                // 放學歷狀況
                append(degreeStatusArrayInfo[degreeStatus] ?: "")
            }
            this
        }


        binding.studyDateTextView.text = dateRangeStr
        // The marker is enabled exactly when isCompleted is false.
        binding.notCompletedTextView.enableUse(!model.isCompleted)
    }
}
