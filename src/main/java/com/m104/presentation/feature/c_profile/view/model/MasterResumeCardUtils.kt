/*
 * Binds a resume to the master resume overview card and manages its avatar. bindData switches the
 * card between two states. The expanded state shows the profile and action sections, status text,
 * avatar and type label. The collapsed state shows only incomplete or closed status text. The
 * avatar red dot and the avatar click routing share one rule: both apply only when there is no
 * avatar bitmap and the resume status is on. Because bindData clears the avatar listener,
 * avatarClickListener must be called after it, or its listener is lost.
 */
package com.m104.presentation.feature.c_profile.view.model

import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.m104.presentation.R
import com.m104.presentation.databinding.CpItemResumeOverviewMasterBinding
import com.m104.presentation.domain.function.user.interactor.model.Resume
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.visible
import com.m104.presentation.model.ResumeType

object MasterResumeCardUtils {

    fun CpItemResumeOverviewMasterBinding.bindData(resume: Resume, userAvatar: Bitmap?, isExpand: Boolean) {
        val context = root.context
        privacySettings.text = context.getString(R.string.btn_visibility_settings)
        // 避免ImageView存在舊點擊監聽器 不註冊監聽器
        avatar.setOnClickListener(null)
        // Only a master resume that is also expanded gets the full layout; every other case falls
        // to the collapsed branch.
        if (resume.isMaster && isExpand) {
            val statusString = if (resume.isStatusOn()) {
                context.getString(R.string.resume_status_open)
            } else {
                context.getString(R.string.resume_status_partial)
            }
            resumeStatusText.text = statusString
            profileSection.visible()
            actionSection.visible()
            updateAvatar(userAvatar)
            avatarBadgeDot.enableUse(isShowAvatarRedDot(resume, userAvatar))
            resumeName.text = resume.name
            resumeUpdateTime.text = resume.appearDate
            if (resume.resumeType == ResumeType.HIGH_END || resume.resumeType == ResumeType.SHORT) {
                this.resumeType.visible()
                // The branch order decides the label, because incompleteness outranks type. An
                // incomplete HIGH_END resume shows the generic incomplete bracket, not the
                // high-end suffix. An incomplete SHORT resume combines the short-resume title with
                // the incomplete suffix.
                when {
                    resume.isIncomplete && resume.resumeType == ResumeType.SHORT -> {
                        val resumeType = String.format(
                            "%s/%s",
                            context.getString(R.string.cp_short_resume_list_title),
                            context.getString(R.string.cp_resume_status_incomplete_suffix)
                        )
                        this.resumeType.text =
                            context.getString(R.string.cp_resume_status_suffix_bracket, resumeType)
                    }
                    resume.isIncomplete -> {
                        this.resumeType.setText(R.string.resume_status_incomplete_suffix_bracket)
                    }
                    resume.resumeType == ResumeType.HIGH_END -> {
                        this.resumeType.setText(R.string.cp_text_high_end_resume_suffix)
                    }
                    resume.resumeType == ResumeType.SHORT -> {
                        val shortResumeName = context.getString(R.string.cp_short_resume_list_title)
                        this.resumeType.text =
                            context.getString(R.string.cp_resume_status_suffix_bracket, shortResumeName)
                    }
                }

            } else {
                // 高端、短期 是特殊履歷類型 需標籤區分
                this.resumeType.gone()
            }
            // 履歷狀態關閉
        } else {
            val statusString = if (resume.isStatusIncomplete()) {
                context.getString(R.string.resume_status_incomplete)
            } else {
                context.getString(R.string.resume_status_close)
            }
            resumeStatusText.text = statusString
            profileSection.gone()
            actionSection.gone()
        }
    }

    fun CpItemResumeOverviewMasterBinding.avatarClickListener(
        resume: Resume,
        userAvatar: Bitmap?,
        listener: View.OnClickListener
    ) {
        // When the red dot is showing, a tap on the avatar goes to the given listener. Otherwise
        // the tap is forwarded to the card root, so it acts like a tap on the card.
        avatar.setOnClickListener { view ->
            if (isShowAvatarRedDot(resume, userAvatar)) {
                listener.onClick(view)
            } else {
                root.performClick()
            }
        }
    }

    private fun isShowAvatarRedDot(mResume: Resume?, userAvatar: Bitmap?): Boolean {
        // For example, a null bitmap with status on gives true, while any loaded bitmap gives
        // false whatever the status.
        return userAvatar == null && mResume != null && mResume.isStatusOn()
    }

    fun CpItemResumeOverviewMasterBinding.updateAvatar(userAvatar: Bitmap?) {
        val context = root.context
        // Loaded images are cropped to a circle. When userAvatar is null, Glide shows the fallback
        // drawable instead.
        val requestOptions =
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).apply(RequestOptions.circleCropTransform())
                .fallback(R.drawable.ic_pic_me_logout)
        Glide.with(context).load(userAvatar).apply(requestOptions).into(avatar)
    }

}
