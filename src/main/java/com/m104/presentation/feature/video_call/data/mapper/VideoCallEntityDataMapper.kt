/*
 * Converts the video-call feature's API result entities into the domain result objects the rest of
 * the feature uses. Every public transform follows the same pattern. It creates a fresh result,
 * and if the entity reports success it marks the result OK and builds a payload from entity.data.
 * Otherwise it marks the result failed and attaches an error model built from the whole entity.
 * Paginated data goes through transformPaginationEntity from the base mapper with a lambda for
 * each item. The class keeps no state of its own beyond the context passed to its base, so one
 * singleton instance serves all callers.
 */
package com.m104.presentation.feature.video_call.data.mapper

import android.content.Context

import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity
import com.m104.cac.m104v2api.api.phone.entity.ConnectCompletedEntity
import com.m104.cac.m104v2api.api.phone.entity.ContactListEntity
import com.m104.cac.m104v2api.api.phone.entity.ContactPersonEntity
import com.m104.cac.m104v2api.api.phone.entity.MobileRecordMasterConfigEntity
import com.m104.presentation.data.mapper.BaseEntityDataMapper
import com.m104.presentation.data.net.Api
import com.m104.presentation.feature.video_call.domain.model.CallHistoryThread
import com.m104.presentation.feature.video_call.domain.model.CallHistoryThreadDetail
import com.m104.presentation.feature.video_call.domain.model.JoinCallModel
import com.m104.presentation.feature.video_call.domain.model.SimpleJobModel
import com.m104.presentation.feature.video_call.domain.model.alias.GetCallHistoryThreadDetailResult
import com.m104.presentation.feature.video_call.domain.model.alias.GetCallHistoryThreadResult
import com.m104.presentation.feature.video_call.domain.model.alias.GetConnectedResult
import com.m104.presentation.feature.video_call.domain.model.alias.GetSimpleJobResult
import com.m104.presentation.model.JobCard
import com.m104.presentation.model.JobSwitchStatus
import com.m104.presentation.util.utilities.TimeUtil

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideoCallEntityDataMapper @Inject constructor(context: Context) : BaseEntityDataMapper(context) {

    /**
     * Copies the room id, access token and identity of a completed connection into a
     * JoinCallModel.
     */
    fun transformGetConnectedEntity(entity: ApiResultEntity<ConnectCompletedEntity>): GetConnectedResult {
        val result = GetConnectedResult()
        if (entity.success) {
            result.setOK()
            // entity.data is read only on the success branch; on failure no payload is assigned
            // here.
            val entityData = entity.data
            val joinCallModel = JoinCallModel()
            joinCallModel.roomId = entityData.roomId
            joinCallModel.accessToken = entityData.accessToken
            joinCallModel.identity = entityData.identity
            result.payload = joinCallModel
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }
        return result
    }

    /**
     * Builds a call-history thread detail: thread and job identifiers, call-button state, a
     * JobCard for the linked job, and the individual call log entries.
     */
    fun transformCallHistoryDetailEntity(entity: ApiResultEntity<MobileRecordMasterConfigEntity>): GetCallHistoryThreadDetailResult {
        val result = GetCallHistoryThreadDetailResult()
        if (entity.success) {
            result.setOK()
            val masterNo = entity.data
            // The local name masterNo holds the whole config entity, not just its number.
            // masterNo.masterNo is both the constructor argument and assigned again inside the let
            // block below.
            result.payload = CallHistoryThreadDetail(masterNo.masterNo).apply {
                jobNo = masterNo.jobno
                orgNo = masterNo.custno
                jobName = masterNo.job
                orgName = masterNo.name
                masterNo.let {
                    this.masterNo = it.masterNo
                    setbLoginNo(it.bLoginNo)
                    applyPhone = it.applyPhone
                    applyCellPhone = it.applyCellphone
                    isCallButtonEnabled = it.isShowCallBtn
                    callButtonDisabledMessage = it.callBtnAlertMsg
                }
                jobCard = JobCard(masterNo.jobno).apply {
                    // applied and saved are raw response flags read through Api.Response.isTrue.
                    isApplied = Api.Response.isTrue(masterNo.applied)
                    isSaved = Api.Response.isTrue(masterNo.saved)
                    dateTime = TimeUtil.formatTimeInSeconds(masterNo.appearDateUtc)
                    jobLocation = masterNo.jobAddrNoDescript
                    jobExperienceReq = masterNo.period
                    salary = masterNo.salary
                    orgName = masterNo.name
                    jobName = masterNo.job
                    // No logo URL is mapped here, so this card always gets an empty string.
                    orgLogoUrl = ""
                    orgNo = masterNo.custno
                    source = masterNo.source
                    // jobOff is true only when jobOn maps to JobSwitchStatus.OFF; any other status
                    // leaves the job marked as on.
                    isJobOff = JobSwitchStatus.from(masterNo.jobOn) == JobSwitchStatus.OFF
                }
                // Each log in the paginated logs becomes one Call built from its end time.
                callList = transformPaginationEntity(masterNo.logs) {
                    CallHistoryThreadDetail.Call(it.endTime).apply {
                        timestamp = it.createdDateUtc
                        // The duration is end minus start, with both parsed as numbers. For
                        // example, start 100 and end 160 give 60. An end before the start is
                        // clamped to 0, and a non-numeric value also yields 0 instead of throwing.
                        duration = try {
                            val max = it.endTime.toLong() - it.startTime.toLong()
                            if (max < 0) 0 else max
                        } catch (e: NumberFormatException) {
                            0
                        }
                        // source "1": call placed by the user; telStatus "0": not connected
                        type = if ("1" == it.source) {
                            // A user-placed call with telStatus "0" becomes DECLINE, and any other
                            // source with telStatus "0" becomes MISS. Every other telStatus counts
                            // as connected and gives OUTGOING or INCOMING.
                            if ("0" == it.telStatus) CallHistoryThreadDetail.Type.DECLINE else CallHistoryThreadDetail.Type.OUTGOING
                        } else {
                            if ("0" == it.telStatus) CallHistoryThreadDetail.Type.MISS else CallHistoryThreadDetail.Type.INCOMING
                        }
                    }
                }
            }
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }
        return result
    }

    /**
     * Maps a page of contact threads, converting each ContactListEntity with toContactList.
     */
    fun transformCallHistoryEntity(entity: ApiResultEntity<PaginationEntity<ContactListEntity>>): GetCallHistoryThreadResult {
        val result = GetCallHistoryThreadResult()
        if (entity.success) {
            result.setOK()
            result.payload = transformPaginationEntity(entity.data) { it.toContactList() }
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }
        return result
    }

    /**
     * Nullable text fields fall back to empty strings, so CallHistoryThread always receives
     * non-null text. updatedTimeUtc is formatted by TimeUtil with its second argument set to true,
     * and status goes through OrgPublishStatus.from.
     */
    private fun ContactListEntity.toContactList() = CallHistoryThread(
        masterNo.orEmpty(), jobno.orEmpty(), name.orEmpty(), job.orEmpty(), logo.orEmpty(),
        TimeUtil.formatTimeInSeconds(updatedTimeUtc.orEmpty(), true), CallHistoryThread.OrgPublishStatus.from(status), unread
    )

    /**
     * Produces a SimpleJobModel holding only the job number, job name and organization name taken
     * from the contact-person data.
     */
    fun transformJobCardEntity(entity: ApiResultEntity<ContactPersonEntity>): GetSimpleJobResult {
        val result = GetSimpleJobResult()
        if (entity.success) {
            result.setOK()
            with(entity.data) {
                result.payload = SimpleJobModel().apply {
                    jobNo = jobno
                    jobName = job
                    orgName = name
                }
            }
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }
        return result
    }
}
