/*
 * Defines the label pieces that ContentDescriptionManager joins into a view's content description.
 * These are fixed component names, two-state status labels chosen from a Boolean, and wrappers
 * that pass a job, company or resume name through unchanged. Every piece implements
 * ContentDescriptionTag, so callers can mix enum constants and data-class wrappers in one vararg
 * list.
 */
package com.m104.presentation.content_desc

object ContentDescription {
    enum class SaveButtonStatus(val tag: String): ContentDescriptionTag {
        SAVED("已儲存"),
        UN_SAVE("未儲存"),;

        override fun tag(): String = tag

        companion object {
            /**
             * Maps the flag straight to a constant, for example true gives SAVED and false gives
             * UN_SAVE, with no third state.
             */
            fun getSaveButtonStatus(isSaved: Boolean) =
                if (isSaved) SAVED else UN_SAVE
        }
    }

    enum class FollowButtonStatus(val tag: String): ContentDescriptionTag {
        FOLLOWED("已關注"),
        UN_FOLLOW("未關注"),;

        override fun tag(): String = tag

        companion object {
            fun getFollowButtonStatus(isFollowed: Boolean) =
                if (isFollowed) FOLLOWED else UN_FOLLOW
        }
    }

    enum class ComponentName(val tag: String): ContentDescriptionTag {
        SEARCH_BAR("搜尋框"),
        SAVE_BUTTON("儲存按鈕"),
        FOLLOW_BUTTON("關注按鈕"),
        ADD_RESUME_FLOATING_BUTTON("新增履歷浮動按鈕"),
        DATE_TEXT_VIEW("日期"),
        CANCEL_INTERVIEW_BUTTON("取消面試按鈕"),
        JOB_ITEM_NEW_JOB_NOTICE("工作Item-新工作通知"),
        RESUME_MORE_ACTION_BUTTON("履歷更多操作按鈕"),
        ADD_FOREIGN_LANGUAGE_BUTTON("新增外語能力按鈕"),
        ADD_DIALECT_BUTTON("新增方言能力按鈕"),
        SEND_MESSAGE_BUTTON("發送訊息按鈕"),
        RESUME_OPEN_STATUS_SWITCH("履歷開放狀態開關"),
        DELETE_BUTTON("刪除按鈕"),;

        override fun tag(): String = tag
    }

    /**
     * An empty name yields an empty tag, which the manager's filter drops from the joined text.
     */
    data class JobName(val name: String): ContentDescriptionTag {
        override fun tag(): String = name
    }

    data class CompanyName(val name: String): ContentDescriptionTag {
        override fun tag(): String = name
    }

    data class ResumeName(val name: String): ContentDescriptionTag {
        override fun tag(): String = name
    }
}
