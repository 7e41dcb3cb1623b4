/*
 * Gives an apply form's personality exam a link identity by joining that exam's title and link
 * text.
 */
package com.m104.presentation.data.mapper

import com.m104.cac.m104v2api.api.apply.entity.ApplyJobFormEntity
import com.m104.presentation.model.base.BaseLinkData

class ApplyFormLinkData(private val dataEntity: ApplyJobFormEntity) : BaseLinkData() {

    override fun getId(): String {
        return dataEntity.personalityExam.title + dataEntity.personalityExam.link
    }
}
