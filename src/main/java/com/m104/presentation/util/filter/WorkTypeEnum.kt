/*
 * Lists the work-type options that the api spreads across the parttimeType and rostatus keys, each
 * named by its key and value, and lets callers look an option up from either form.
 */
package com.m104.presentation.util.filter

enum class WorkTypeEnum(
    val key: String,
    val value: String
) {
    LONG_TIME("parttimeType", "1"), // 長期工作
    SHORT_TIME("parttimeType", "2"), // 短期工作
    VOCATION("parttimeType", "4"), // 寒暑假
    WINTER("parttimeType", "8"), // 寒假
    SUMMER("parttimeType", "16"),// 暑假
    INTERNSHIP_JOB("rostatus", "1024"), // 醫師實習職缺
    RESEARCH_DEVELOPMENT("rostatus", "16"); // 研發替代役

    companion object {
        /**
         * Matches either the combined id, e.g. "rostatus_16" gives RESEARCH_DEVELOPMENT, or the
         * separate pair, e.g. key "parttimeType" with id "2" gives SHORT_TIME; the key matters
         * because "16" belongs to both SUMMER and RESEARCH_DEVELOPMENT, and null comes back when
         * nothing matches.
         */
        fun getWorkType(key: String, id: String): WorkTypeEnum? {
            return values().find {
                "${it.key}_${it.value}" == id ||
                        (it.key == key && it.value == id)
            }
        }
    }
}

/**
 * Builds the same "key_value" form that getWorkType accepts as its id.
 */
fun WorkTypeEnum.combineValue(): String {
    return "${this.key}_${this.value}"
}
