/*
 * Gives a job detail's personality exam a link identity by joining its title and link.
 */
package com.m104.presentation.data.mapper

import com.m104.cac.m104v2api.api.company.entity.LinkDataEntity
import com.m104.presentation.model.base.BaseLinkData

class JobDetailPersonalExamLinkData(private val personalityExam: LinkDataEntity) : BaseLinkData() {
    override fun getId(): String {
        return personalityExam.title + personalityExam.link
    }
}
