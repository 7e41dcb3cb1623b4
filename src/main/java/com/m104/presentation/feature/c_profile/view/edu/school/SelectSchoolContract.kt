/*
 * Pairs the school-picking view with its presenter: the view sends keywords to searchSchool and
 * receives matches through renderSchoolList. setView must come before any search.
 */
package com.m104.presentation.feature.c_profile.view.edu.school

import com.m104.presentation.feature.c_profile.domain.model.alias.SearchSchoolResult

interface SelectSchoolContract {
    interface View {
        fun renderSchoolList(schoolList: List<SearchSchoolResult.Data>)
    }

    interface Presenter {
        fun setView(view: View)
        /**
         * 搜尋學校
         */
        fun searchSchool(keyword: String)

        /**
         * 停止搜尋
         */
        fun stopSearchKeywordDebounceJob()

        /**
         * The activity calls this from its own onDestroy so that pending work is released.
         */
        fun onDestroy()
    }
}
