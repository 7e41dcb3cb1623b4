/*
 * Turns a shift-type code string from the API, plus its display text, into one of five sealed
 * subtypes, or into None when the code is not recognized. Each subtype passes its own code from
 * the private ApiType table to the base constructor, so a subtype and its code always match. The
 * display content is given separately for each instance.
 */
package com.m104.presentation.domain.function.job.interactor.model

import com.google.gson.annotations.SerializedName

sealed class JobShiftType(
    @SerializedName("apiValue") val apiValue: String
) {
    abstract val content: String

    companion object {
        @JvmStatic
        fun getByApiValue(
            apiValue: String,
            content: String
        ): JobShiftType {
            // Matching is exact string equality, so any other spelling of a code falls through to
            // None, and the given content is dropped in that case.
            return when (apiValue) {
                ApiType.ROTATION.value -> Rotation(content = content)
                ApiType.FLEXIBLE.value -> Flexible(content = content)
                ApiType.SINGLE_SHIFT.value -> SingleShift(content = content)
                ApiType.TWO_PART_SHIFT.value -> TwoPartShift(content = content)
                ApiType.TWO_PART_SHIFT_WITH_ALLOWANCE.value -> TwoPartShiftWithAllowance(content = content)
                else -> None
            }
        }
    }

    private enum class ApiType(val value: String) {
        ROTATION(
            value = "256"
        ),
        FLEXIBLE(
            value = "8192"
        ),
        SINGLE_SHIFT(
            value = "16384"
        ),
        TWO_PART_SHIFT(
                value = "32768"
        ),
        TWO_PART_SHIFT_WITH_ALLOWANCE(
                value = "65536"
        )
    }

    /**
     * None has an empty code and empty content, and as a data object it is one shared instance.
     */
    data object None : JobShiftType(
        apiValue = ""
    ) {
        override val content: String = ""
    }

    data class Rotation(
        override val content: String
    ) : JobShiftType(ApiType.ROTATION.value)

    data class Flexible(
        override val content: String
    ) : JobShiftType(ApiType.FLEXIBLE.value)

    data class SingleShift(
        override val content: String
    ) : JobShiftType(ApiType.SINGLE_SHIFT.value)

    data class TwoPartShift(
            override val content: String
    ) : JobShiftType(ApiType.TWO_PART_SHIFT.value)


    data class TwoPartShiftWithAllowance(
            override val content: String
    ) : JobShiftType(ApiType.TWO_PART_SHIFT_WITH_ALLOWANCE.value)

}
