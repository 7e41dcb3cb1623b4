/*
 * One job category offered by a company's job-list filter: its category number (the filter key)
 * and its description (the label). The job-category counterpart of AreaCat.
 */
package com.m104.presentation.domain.function.org_job.interactor.model

import com.m104.presentation.model.CustomFilterInterface

data class JobCat(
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
