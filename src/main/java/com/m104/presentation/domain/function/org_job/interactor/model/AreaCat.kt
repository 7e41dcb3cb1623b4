/*
 * Company area category used as a generic filter option, with catNo as its key and catDesc as its
 * label.
 */
package com.m104.presentation.domain.function.org_job.interactor.model

import com.m104.presentation.model.CustomFilterInterface

data class AreaCat(
    val catNo: String,
    val catDesc: String
) : CustomFilterInterface {

    override fun getKey(): String =
        catNo

    override fun getLabel(): String =
        catDesc

    override fun toString(): String {
        return "{catNo: $catNo, catDesc: $catDesc}"
    }

}
