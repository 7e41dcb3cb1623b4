/*
 * Describes one selectable resume with every field defaulted, so it can be built empty and passed
 * on as Parcelable or Serializable.
 */
package com.m104.presentation.domain.model

import android.os.Parcelable
import com.m104.presentation.domain.function.user.interactor.model.ResumeOpenStatus
import com.m104.presentation.model.ResumeType
import com.m104.presentation.model.base.BaseModel
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvailableResume(

    @JvmField var resumeNo: String = "",

    @JvmField var name: String = "",

    @JvmField var appearDate: String = "",

    @JvmField var resumeType: ResumeType = ResumeType.NORMAL,

    @JvmField var isOpen: Boolean = false,

    // 預設履歷
    @JvmField var isMaster: Boolean = false,

    // 未完成
    @JvmField var isIncomplete: Boolean = false,

    @JvmField var status: ResumeOpenStatus = ResumeOpenStatus.CLOSE,

    @JvmField var previewUrl: String = ""
) : BaseModel, Serializable, Parcelable {

    /**
     * Uses resumeNo as the BaseModel identity, so resumes sharing a number share an id.
     */
    override fun getId(): String =
        resumeNo

    /**
     * Replaces the data-class default so output is labelled ResumeModel yet still lists every
     * constructor field.
     */
    override fun toString(): String {
        return "ResumeModel(resumeNo='$resumeNo', name='$name', appearDate='$appearDate', resumeType=$resumeType, isOpen=$isOpen, isMaster=$isMaster, isIncomplete=$isIncomplete, status=$status, previewUrl='$previewUrl')"
    }

}
