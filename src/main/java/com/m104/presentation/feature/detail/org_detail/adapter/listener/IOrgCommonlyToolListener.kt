/*
 * Click callback for a commonly used tool item in organization details.
 */
package com.m104.presentation.feature.detail.org_detail.adapter.listener

import com.m104.presentation.model.org.CommonlyToolModel

interface IOrgCommonlyToolListener {
    fun onItemClick(data: CommonlyToolModel)
}
