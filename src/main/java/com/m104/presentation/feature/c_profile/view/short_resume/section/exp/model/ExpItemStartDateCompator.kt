/*
 * Orders adapter rows by the start date of their experience models, handing the work to one shared
 * ExpStartDateCompator; a pair where either side is not an ExpListItemView, null included,
 * compares as equal.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.exp.model

import com.m104.presentation.feature.c_profile.view.short_resume.section.exp.viewmodel.ExpListItemView

import eu.davidea.flexibleadapter.items.IFlexible

import java.util.Comparator

class ExpItemStartDateCompator : Comparator<IFlexible<*>?> {
    companion object {
        val startDateCompator = ExpStartDateCompator()
    }

    override fun compare(o1: IFlexible<*>?, o2: IFlexible<*>?): Int {
        return if (o1 is ExpListItemView && o2 is ExpListItemView) {
            startDateCompator.compare(o1.model, o2.model)
        } else {
            0
        }
    }
}
