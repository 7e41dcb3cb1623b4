/*
 * Carries dialog text plus an integer type code that is checked against the enum's codes.
 */
package com.m104.presentation.model

object ActionParams {

    data class DialogModel(
        val title: String,
        val message: String,
        val type: Int
    ) {
        enum class Type(val type: Int) {
            MESSAGE(1);

            fun isEqual(dialogType: Int) = type == dialogType
        }

        /**
         * True only when type equals 1, the MESSAGE code.
         */
        fun isMessageType(): Boolean = Type.MESSAGE.isEqual(type)
    }

}
