package com.m104.presentation.feature.c_profile.view.short_resume.viewmodel

import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.model.base.BaseModel
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IHeader

/**
 * An AbstractSectionableItem holding a model.
 */

abstract class ModelFlexibleItem<M: BaseModel, VH : RecyclerView.ViewHolder, H: IHeader<*>>(
    /** Section Model */
    var model: M?,
    /** Section Header Item */
    header: H?,
    var isLoadingItem: Boolean
) : AbstractSectionableItem<VH, H>(header)
