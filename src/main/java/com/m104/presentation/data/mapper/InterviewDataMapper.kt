/*
 * Converts API result wrappers for interview listings, no-show records, record hiding and
 * interview detail into presentation result objects, and every method follows the same pattern. On
 * success a method marks the result OK and builds a payload in which each nullable entity field is
 * replaced by a default such as an empty string or zero. On failure it marks the result failed and
 * attaches an error model built from the same entity. The methods share no state beyond the
 * injected context, so they can be called in any order.
 */
package com.m104.presentation.data.mapper

import android.content.Context
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity
import com.m104.cac.m104v2api.api.general.entity.MsgEntity
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity
import com.m104.cac.m104v2api.api.interview.entity.InterviewAppointmentDetailEntity
import com.m104.cac.m104v2api.api.interview.entity.InterviewV3InfoEntity
import com.m104.cac.m104v2api.api.interview.entity.InterviewV3ListEntity
import com.m104.cac.m104v2api.api.interview.entity.NoShowListEntity
import com.m104.presentation.R
import com.m104.presentation.data.net.Api
import com.m104.presentation.domain.function.interview.interactor.model.GetCompanyContactUserNoShowListResult
import com.m104.presentation.domain.function.interview.interactor.model.GetInterviewResult
import com.m104.presentation.domain.function.interview.interactor.model.InterviewDetailResult
import com.m104.presentation.domain.function.interview.interactor.model.InterviewItemData
import com.m104.presentation.domain.function.interview.interactor.model.InterviewStatus
import com.m104.presentation.domain.model.Job
import com.m104.presentation.domain.model.interview.Interview
import com.m104.presentation.extension.baseEntityToJob
import com.m104.presentation.model.SimpleResult
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InterviewDataMapper @Inject
constructor(context: Context) : BaseEntityDataMapper(context) {

    // Maps the interview list. A success response with no list still yields an OK result, with an
    // empty payload list rather than a failure.
    fun transformInterviewV3(entity: ApiResultEntity<InterviewV3ListEntity>): GetInterviewResult {
        val result = GetInterviewResult()

        if (entity.success) {
            result.setOK()

            val interviewList: List<InterviewV3InfoEntity> = entity.data?.list
                    ?: listOf()

            val data: List<InterviewItemData> = interviewList.map {
                // The API gives the time as text in seconds, which is scaled to milliseconds, so
                // "90" becomes 90000. A null or non-numeric value becomes 0.
                InterviewItemData(
                        it.seq,
                        it.name ?: "",
                        (it.interviewTimeUtc?.toLongOrNull() ?: 0) * ONE_SECOND_IN_MILLIS,
                        it.address ?: "",
                        InterviewStatus.getByApiValue(it.status ?: "")
                )
            }


            val resultData = GetInterviewResult.Data(data)
            result.payload = resultData
        } else {
            // Only the error is filled in here, because no payload is built on failure.
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }


        return result
    }

    // Pagination is delegated to transformPaginationEntity, which receives the raw page data and a
    // lambda that turns each NoShowListEntity into a Data row, using empty strings for missing
    // fields.
    fun transformNoShowList(entity: ApiResultEntity<PaginationEntity<NoShowListEntity>>)
            : GetCompanyContactUserNoShowListResult {

        val result = GetCompanyContactUserNoShowListResult()

        if (entity.success) {
            result.setOK()
            result.payload = transformPaginationEntity(entity.data) { NoShowListEntity ->
                GetCompanyContactUserNoShowListResult.Data().apply {
                    blackNo = NoShowListEntity.blackNo ?: ""
                    companyName = NoShowListEntity.companyName ?: ""
                    custNo = NoShowListEntity.custNo ?: ""
                    inputDate = NoShowListEntity.inputDate ?: ""
                    // The entity's meetingDate fills the field named meetingDat.
                    meetingDat = NoShowListEntity.meetingDate ?: ""
                    replyUrl = NoShowListEntity.replyUrl ?: ""
                    status = NoShowListEntity.status ?: ""
                    tag = NoShowListEntity.tag ?: ""
                    type = NoShowListEntity.type ?: ""
                }
            }
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }

        return result
    }

    // The success message comes from a localized string resource, not from the response, and the
    // entity's data is never read.
    fun transformHideShow(entity: ApiResultEntity<NoShowListEntity>): SimpleResult {
        val result = SimpleResult()

        if (entity.success) {
            result.setOK()
            result.payload = SimpleResult.Data().apply {
                message = context.getString(R.string.data_txt_record_has_been_deleted)
            }
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }

        return result
    }

    // Unlike transformHideShow, the message here is the server's msg text, or empty when it is
    // absent.
    fun transformReadNoShow(entity: ApiResultEntity<MsgEntity>): SimpleResult {
        val result = SimpleResult()

        if (entity.success) {
            result.setOK()
            result.payload = SimpleResult.Data().apply {
                message = entity.data?.msg ?: ""
            }
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }

        return result
    }

    fun transToInterviewDetailResult(entity: ApiResultEntity<InterviewAppointmentDetailEntity>)
            : InterviewDetailResult {
        val result = InterviewDetailResult()

        if (entity.success) {
            result.setOK()

            // A missing jobInfo yields Job.empty(), so the payload always carries a job.
            val job = entity.data?.jobInfo?.baseEntityToJob() ?: Job.empty()

            // The raw values are kept so the decode fallback below can reuse them. For example, if
            // decoding contactPhone returns null or "", the undecoded contactPhone is used
            // instead.
            val contactName = entity.data?.interviewInfo?.contactName ?: ""
            val contactPhone = entity.data?.interviewInfo?.contactPhone ?: ""

            // Contact fields may arrive Base64-encoded; fall back to the raw value when decoding yields nothing
            val interview = Interview(
                interviewId = entity.data?.interviewInfo?.seq ?: 0,
                chatRoomId = entity.data?.interviewInfo?.channelId ?: "",
                messageId = entity.data?.interviewInfo?.messageId ?: "",
                eventId = entity.data?.interviewInfo?.eventId ?: "",
                companyName = entity.data?.interviewInfo?.name ?: "",
                contactName = (decodeBase64(contactName) ?: "").ifEmpty { contactName },
                contactPhone = (decodeBase64(contactPhone) ?: "").ifEmpty { contactPhone },
                timeStamp = (entity.data?.interviewInfo?.interviewTimeUtc?.toLongOrNull()
                        ?: 0) * ONE_SECOND_IN_MILLIS,
                address = entity.data?.interviewInfo?.address ?: "",
                status = InterviewStatus.getByApiValue(entity.data?.interviewInfo?.status ?: ""),
                calendarUrl = entity.data?.interviewInfo?.calendarUrl ?: ""
            )
            val payload = InterviewDetailResult.Data(job, interview)
            result.payload = payload
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }

        return result
    }


    companion object {
        /**
         * Converts API seconds to the millisecond timestamps used by both interview time
         * conversions.
         */
        private const val ONE_SECOND_IN_MILLIS = 1000
    }
}
