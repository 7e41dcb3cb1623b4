/*
 * Binds one Job to a followed-job row. It fills the title, date and a summary line, picks a résumé
 * status, shows the applied count, styles the row by its open and applied state, and sets the
 * follow heart. bindData rewrites every view on each call because holders are reused. It wires the
 * heart and the whole row to a CompanyFollowedJobCallback, so the owner decides what a tap or a
 * follow toggle does.
 */
package com.m104.presentation.feature.followed_jobs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.content_desc.ContentDescriptionManager
import com.m104.presentation.databinding.LayoutFollowedJobsItemBinding
import com.m104.presentation.domain.model.Job
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.setDebounceOnClickListener
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.visible

class CompanyFollowedJobViewHolder(
    private val binding: LayoutFollowedJobsItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): CompanyFollowedJobViewHolder {
            // attachToParent is false because RecyclerView adds the view itself; the parent is
            // passed only for its layout params.
            val binding = LayoutFollowedJobsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CompanyFollowedJobViewHolder(binding)
        }
    }

    fun bindData(job: Job, callback: CompanyFollowedJobCallback) {
        binding.jobNameTextView.text = job.jobTitle
        binding.dateTextView.text = job.openDate
        // Empty fields still keep their separators: salary "A", an empty seniority and location
        // "B" give "A｜｜B".
        binding.jobContentTextView.text = "${job.salary}｜${job.seniorityReq}｜${job.coarseLocation}"

        // 強徵活躍中
        binding.jobActivelyHiringTextView.enableUse(job.isJobActivelyHiring)
        binding.jobActivelyHiringTextView.setText(job.recruitmentEnthusiasm.stringRes)

        // 履歷狀態
        if (job.replyStatus.isNotEmpty()) {
            binding.hireStatusTextView.visible()
            binding.hireStatusTextView.text = job.replyStatus
            binding.hireStatusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.message_second_gray, 0, 0, 0)
        } else if (job.viewedResumeStatus.isNotEmpty()) {
            binding.hireStatusTextView.visible()
            binding.hireStatusTextView.text = job.viewedResumeStatus
            binding.hireStatusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.check_file_second_gray, 0, 0, 0)
        } else {
            binding.hireStatusTextView.gone()
        }

        // 應徵人數
        binding.applyCountTextView.enableUse(job.appliedStatus.isNotEmpty())
        binding.applyCountTextView.text = job.appliedStatus

        // 工作狀態
        setJobStatus(job)

        // 追蹤狀態
        val followIcon = if (job.isFollowed) R.drawable.heartfilled_pumpkin else R.drawable.heart_pumpkin
        binding.followStatusImageView.setImageResource(followIcon)
        setFollowButtonContentDescription(binding.followStatusImageView, job.isFollowed, job.jobTitle)

        // set CallBack
        binding.followStatusImageView.setDebounceOnClickListener {
            // Sends the desired new state, the opposite of the bound one. The lambda captures this
            // job, so the value only flips after the row is rebound with an updated Job.
            callback.updateFollowStatus(job.jobNo, job.orgNo, !job.isFollowed)
        }

        binding.root.setOnClickListener {
            callback.onClickJob(job.jobNo, job.source)
        }
    }

    /**
     * 設定工作狀態
     */
    private fun setJobStatus(job: Job) {
        // Branch order matters: a closed job takes the second branch even if applied, and only an
        // open job that is not applied reaches else. Each branch sets isEnabled and the title
        // colour, so a reused holder keeps nothing from its previous job.
        when {
            job.isOpen && job.isApplied -> {
                binding.root.isEnabled = true
                binding.jobStatusTextView.visible()
                binding.jobStatusTextView.text = itemView.context.getString(R.string.status_applied)
                binding.jobNameTextView.setTextColor(
                    itemView.context.takeColor(R.color.secondary_gray)
                )
            }
            !job.isOpen -> {
                binding.root.isEnabled = false
                binding.jobStatusTextView.visible()
                binding.jobStatusTextView.text = itemView.context.getString(R.string.job_is_closed)
                binding.jobNameTextView.setTextColor(itemView.context.takeColor(R.color.secondary_gray))
            }
            else -> {
                binding.root.isEnabled = true
                binding.jobNameTextView.setTextColor(itemView.context.takeColor(R.color.primary_gray))
                binding.jobStatusTextView.gone()
            }
        }
    }

    private fun setFollowButtonContentDescription(view: View, isFollowed: Boolean, jobTitle: String) {
        // Describes the follow button from the same isFollowed used for the icon, so the spoken
        // state matches the heart.
        ContentDescriptionManager.setJobFollowButtonContentDescription(view, isFollowed, jobTitle)
    }
}
