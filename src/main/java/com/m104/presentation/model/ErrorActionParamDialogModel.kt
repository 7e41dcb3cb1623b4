/*
 * Carries an error's title and message, plus a numeric type that decides whether it is shown as a
 * dialog.
 */
package com.m104.presentation.model

data class ErrorActionParamDialogModel(
    val title: String,
    val message: String,
    val type: Int
){
    /**
     * True only when type is 1; any other value gives false.
     */
    fun isDialogType(): Boolean {
        return Type.Dialog.isEqual(type)
    }

    enum class Type(val type: Int) {
        Dialog(1);

        fun isEqual(errorType: Int) = type == errorType
    }
}
