/*
 * Reacts to events from the job search QAndA list adapter. Expanding an item leaves it the only
 * expanded entry and notifies every row with an Expand or Collapse payload. When expansion
 * completes, the JobQnA anchor tab is selected. Clicks, expansion and collapse all end by calling
 * the touch callback.
 */
package com.m104.presentation.feature.detail.org_detail

import androidx.lifecycle.lifecycleScope

import com.m104.presentation.feature.detail.org_detail.adapter.OrgJobSearchQAndAAdapter
import com.m104.presentation.feature.detail.org_detail.adapter.listener.IOrgJobSearchQAndAListener
import com.m104.presentation.model.org.JobSearchQAndAModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import timber.log.Timber

class JobSearchQAndAListener(
    private val itemTouchEvent: () -> Unit,
    private val list: List<JobSearchQAndAModel>,
    private val adapter: Ref.ObjectRef<OrgJobSearchQAndAAdapter>,
    private val fragment: OrgDetailPageFragment
) : IOrgJobSearchQAndAListener {

    override fun onItemClick(data: JobSearchQAndAModel) {
        Timber.d("click $data")
        itemTouchEvent()
    }

    override fun expandContent(data: JobSearchQAndAModel) {
        // Every row gets a payload, even rows whose state did not change; with three rows and data
        // second, rows 0 and 2 get Collapse and row 1 gets Expand.
        list.forEachIndexed { index, model ->
            model.isExpanded =
                model == data
            // The adapter is a lateinit value captured by reference
            (adapter.element
                ?: throw UninitializedPropertyAccessException("lateinit property adapter has not been initialized"))
                .notifyItemChanged(
                    index,
                    (if (model.isExpanded) {
                        OrgJobSearchQAndAAdapter.Payload.Expand
                    } else {
                        OrgJobSearchQAndAAdapter.Payload.Collapse
                    })
                )
        }

        itemTouchEvent()
    }

    override fun expandContentComplete(data: JobSearchQAndAModel) {
        super.expandContentComplete(data)
        // Running on the view lifecycle scope cancels the delayed tab selection if the fragment's
        // view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            selectJobQnaTab(fragment)
        }
    }

    override fun collapseContent(data: JobSearchQAndAModel) {
        itemTouchEvent()
    }
}
