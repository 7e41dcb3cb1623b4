/*
 * One school of the downloaded school configuration: the school's area category (number and
 * description), the parent area (number and description), the school name and its latitude and
 * longitude as sent. Filled field by field by the category mapper.
 */
package com.m104.presentation.domain.function.category.interactor.model

class AreaToSchool {
    var funNo: String? = null
    var funDescript: String? = null
    var funParentNo: String? = null
    var funParentNoDescript: String? = null
    var schoolName: String? = null
    var lat: String? = null
    var lon: String? = null
}
