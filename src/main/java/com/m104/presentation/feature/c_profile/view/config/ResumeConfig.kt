package com.m104.presentation.feature.c_profile.view.config

/**
 * 履歷項目設定
 */
object ResumeConfig {

    /** 履歷編號 */
    const val ARGS_RESUME_NO = "resume_no"

    /** 履歷項目 - 制式基本資料 */
    object Profile {

        /** 工作內容地區最多選取數為 1 個 */
        const val PICKER_LOCATION_MAX_SELECT_COUNT = 1

        /** 駕駛執照最多選取數為 3 個 */
        const val PICKER_DRIVER_LICENSE_MAX_SELECT_COUNT = 3

        /** 交通工具最多選取數為 3 個 */
        const val PICKER_TRANSPORT_MAX_SELECT_COUNT = 3
    }

    /** 履歷項目 - 制式求職需求 */
    object Demand {

        /** 期望從事最多選取數為 5 個*/
        const val PICKER_JOB_TITLE_MAX_SELECT_COUNT = 5

        /** 工作地區最多選取數為 6 個 */
        const val PICKER_LOCATION_MAX_SELECT_COUNT = 6

    }

    /** 履歷項目 - 工作經驗 */
    object Exp {

        /** 工作地區最多選取數為 1 個 */
        const val PICKER_LOCATION_MAX_SELECT_COUNT = 1

        /** 行業最多選取數為 1 個 */
        const val PICKER_INDUSTRY_MAX_SELECT_COUNT = 1

        /** 從事工作最多選取數為 1 個 */
        const val PICKER_JOB_TITLE_MAX_SELECT_COUNT = 1
    }

    /** 履歷項目 - 技能證照 */
    object Cert {

        /** 證照最多選取數為 20 個 */
        const val PICKER_CERT_MAX_SELECT_COUNT = 20
    }

    /** 履歷項目 - 學歷經歷 */
    object Edu {

        /** 科系最多選取數為 1 個 */
        const val PICKER_MAJOR_MAX_SELECT_COUNT = 1

        /** 學校地區最多選取數為 1 個 */
        const val PICKER_SCHOOL_AREA_MAX_SELECT_COUNT = 1
    }

    /** 履歷項目 - 身心障礙 */
    object Disability {

        /** 國籍最多選取數為 1 個 */
        const val PICKER_NATIONALITY_MAX_SELECT_COUNT = 1
    }

    /** 履歷項目 - 建立新履歷 */
    object ResumeAdd {

        /** 期望從事最多選取數為 5 個 */
        const val PICKER_JOB_TITLE_MAX_SELECT_COUNT = 5
    }
}
