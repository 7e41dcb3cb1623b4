/*
 * Collects the parameter keys and string codes used for match-subscription settings. Each nested
 * enum pairs its setting's string codes with the key they are sent under. Each from() maps a
 * stored string back to a constant and falls back to a default for unrecognized codes.
 */
package com.m104.presentation.feature.matched.model

import com.m104.presentation.model.FilterType
import kotlin.jvm.JvmStatic

object MatchParamConfig {
    const val KEY_SUBSCRIBE_TITLE = "mateTitle"

    /**
     * This is a getter, so the key is read from FilterType on every access rather than being fixed
     * at load time.
     */
    val KEY_SEARCH_KEYWORD: String
        get() = FilterType.Type.Keyword.key()

    @JvmStatic
    fun getSearchKeywordKey(): String {
        return KEY_SEARCH_KEYWORD
    }

    enum class NotifyFrequency(val value: String) {
        Default("0"),
        Daily("1"),
        Weekly("2");

        companion object {
            private const val KEY_NOTIFY_FREQUENCY = "notifyFrequency"

            @JvmStatic
            fun from(value: String): NotifyFrequency = when (value) {
                Daily.value -> Daily
                Weekly.value -> Weekly
                else -> Default
            }

            @JvmStatic
            fun key(): String = KEY_NOTIFY_FREQUENCY
        }
    }

    enum class SubscribeEmail(val value: String) {
        Disable("0"),
        Enable("1");

        companion object {
            private const val KEY_MATCH = "match"

            @JvmStatic
            fun from(value: String): SubscribeEmail = when (value) {
                Enable.value -> Enable
                Disable.value -> Disable
                else -> Disable
            }

            @JvmStatic
            fun key(): String = KEY_MATCH
        }
    }

    /**
     * Here "1" means Disable and "2" means Enable, which is the opposite of the SubscribeEmail
     * codes.
     */
    enum class HiddenReadedJob(val value: String) {
        Disable("1"),
        Enable("2");

        companion object {
            private const val KEY_HIDDEN_READED_JOB = "listType"

            @JvmStatic
            fun from(value: String): HiddenReadedJob = when (value) {
                Enable.value -> Enable
                Disable.value -> Disable
                else -> Disable
            }

            @JvmStatic
            fun key(): String = KEY_HIDDEN_READED_JOB
        }
    }
}
