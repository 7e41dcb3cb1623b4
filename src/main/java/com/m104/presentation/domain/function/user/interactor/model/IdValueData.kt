/*
 * An id and its display name as the API pairs them (a job role, area, category, skill…). generate
 * gives the empty pair used when the API sent none.
 */
package com.m104.presentation.domain.function.user.interactor.model

import java.io.Serializable

data class IdValueData(
    val id: String,
    val name: String
) : Serializable {

    companion object {
        @JvmStatic
        fun generate(): IdValueData = IdValueData(id = "", name = "")
    }
}
