/*
 * Describes one job or company activity event: its channel, its activity kind, and optional type,
 * job name and organisation name that default to empty strings.
 */
package com.m104.presentation.model.logtrace

data class JobActivityTraceData(
    val channel: Channel,
    val activity: Activity,
    val type:String = "",
    val jobName:String = "",
    val orgName:String = "",
) {
    enum class Channel(val value: String) {
        JOB("找工作"),
        COMPANY("找公司");

        /**
         * Returning value makes string templates print the label rather than the constant name.
         */
        override fun toString(): String {
            return value
        }
    }
    enum class Activity(val value: String) {
        BROWSE("瀏覽"),
        SAVE("儲存"),
        APPLY("想應徵"),
        COMPLETE("完成應徵");

        override fun toString(): String {
            return value
        }
    }
    /**
     * The type field is a plain String, so a Type reaches it through toString.
     */
    enum class Type(val value: String) {
        FULL_TIME("全職"),
        PART_TIME("兼職"),
        SENIOR("高階");

        override fun toString(): String {
            return value
        }
    }

}
