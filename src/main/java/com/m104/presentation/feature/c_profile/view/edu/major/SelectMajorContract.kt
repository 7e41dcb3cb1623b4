/*
 * The view only renders lists of majors; the presenter loads the majors, searches them and cancels
 * pending debounced searches.
 */
package com.m104.presentation.feature.c_profile.view.edu.major

interface SelectMajorContract {
    interface View {
        fun renderMajorList(majorList: List<SelectMajorData>)
    }

    interface Presenter {
        fun setView(view: View)
        fun fetchSchoolMajors(schoolNo: String, defaultKeyword: String)
        fun searchMajor(keyword: String)
        fun stopSearchKeywordDebounceJob()
        fun onDestroy()
    }
}
