/*
 * Callbacks from a Q&A row: item clicks, expand and collapse requests, and optional completion
 * hooks that do nothing by default.
 */
package com.m104.presentation.feature.detail.org_detail.adapter.listener

import com.m104.presentation.model.org.JobSearchQAndAModel

interface IOrgJobSearchQAndAListener {
    fun onItemClick(data: JobSearchQAndAModel)
    fun expandContent(data: JobSearchQAndAModel)
    fun expandContentComplete(data: JobSearchQAndAModel) {}
    fun collapseContent(data: JobSearchQAndAModel)
    fun collapseContentComplete(data: JobSearchQAndAModel) {}
}
