/*
 * Maps an integer status from the API to a listing state.
 */
package com.m104.presentation.domain.model.company

import kotlin.jvm.JvmStatic

enum class CompanyStatus(val apiValue: Int) {

    NONE(0),
    /**上架中*/
    OPEN(1),
    /**暫停上架*/
    PAUSE(2),
    /**永久關閉*/
    CLOSE(3);

    companion object {
        /**
         * Lets Java call this as a static method.
         */
        @JvmStatic
        fun getByApiValue(value: Int) : CompanyStatus {
            // Any unmatched code, such as 5, becomes NONE.
            return values().find { it.apiValue == value } ?: NONE
        }
    }

}
