/*
 * Implements the four video actions against ResumeClinicApi. Each method builds base request
 * settings from the context, the environment's API URL and the user. It then copies the five
 * fields of the room result into a new ResumeClinicRequestRoomForm, sends the form through one API
 * action and maps every emitted response through the entity mapper into a SimpleResult. The four
 * methods differ only in which API call they make. The API instance is shared state that
 * setResumeClinicApi can replace, and later calls to any action use the replacement.
 */
package com.m104.presentation.feature.medicroom.repository

import android.content.Context

import com.m104.cac.m104v2api.api.resumeclinic.datastore.ResumeClinicApi
import com.m104.cac.m104v2api.api.resumeclinic.form.ResumeClinicRequestRoomForm
import com.m104.presentation.data.mapper.ResumeClinicEntityDataMapper
import com.m104.presentation.data.net.Api
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.feature.medicroom.models.clinic.interactor.model.ResumeClinicRequestRoomResult
import com.m104.presentation.feature.medicroom.models.clinic.repository.ResumeClinicRepository
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One injected instance is shared, so an API swapped in through setResumeClinicApi affects every
 * caller of this repository.
 */
@Singleton
class ResumeClinicDataRepository @Inject constructor(
    private val mContext: Context,
    private val mEnvDataStoreFactory: EnvDataStoreFactory,
    resumeClinicEntityDataMapper: ResumeClinicEntityDataMapper
) : ResumeClinicRepository {

    /**
     * Used by all four actions to turn an API response into a SimpleResult.
     */
    private val mResumeClinicEntityDataMapper: ResumeClinicEntityDataMapper = resumeClinicEntityDataMapper

    /**
     * Starts as a ResumeClinicApi built with its no-argument constructor; it is a var so that
     * setResumeClinicApi can replace it.
     */
    private var mResumeClinicApi: ResumeClinicApi = ResumeClinicApi()

    /**
     * Replaces the API for all four actions; an observable that was already returned still comes
     * from the instance that built it.
     */
    fun setResumeClinicApi(mResumeClinicApi: ResumeClinicApi) {
        this.mResumeClinicApi = mResumeClinicApi
    }

    /**
     * Sends the call action; the form is filled the same way as in the other three methods.
     */
    override fun callVideo(
        user: User,
        resumeClinicRequestRoomResult: ResumeClinicRequestRoomResult
    ): Observable<SimpleResult> {
        // Base settings are rebuilt on every call, and the API URL and user are read again each
        // time.
        val baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.apiUrl, user)
        // A new form is made per request, so no field values carry over between calls.
        val resumeClinicRequestRoomForm = ResumeClinicRequestRoomForm()
        resumeClinicRequestRoomForm.takerPid = resumeClinicRequestRoomResult.takerPid
        resumeClinicRequestRoomForm.giverPid = resumeClinicRequestRoomResult.giverPid
        resumeClinicRequestRoomForm.userName = resumeClinicRequestRoomResult.userName
        resumeClinicRequestRoomForm.mediaType = resumeClinicRequestRoomResult.mediaType
        // jsPayload may be null, and in that case the form's payload is set to null.
        resumeClinicRequestRoomForm.payload = resumeClinicRequestRoomResult.jsPayload

        // Returns the API observable as is, apart from the map below.
        return mResumeClinicApi.SendVideoCallAction(
            baseMethod,
            resumeClinicRequestRoomForm
        )
            .map {
                // Each emitted response is converted by transformMsgEntity; map passes any error
                // from the API observable downstream unchanged.
                mResumeClinicEntityDataMapper.transformMsgEntity(it)
            }
    }

    /**
     * Builds the same form as callVideo but sends it through the cancel action.
     */
    override fun cancelVideo(
        user: User,
        resumeClinicRequestRoomResult: ResumeClinicRequestRoomResult
    ) : Observable<SimpleResult> {
        val baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.apiUrl, user)
        val resumeClinicRequestRoomForm = ResumeClinicRequestRoomForm()
        resumeClinicRequestRoomForm.takerPid = resumeClinicRequestRoomResult.takerPid
        resumeClinicRequestRoomForm.giverPid = resumeClinicRequestRoomResult.giverPid
        resumeClinicRequestRoomForm.userName = resumeClinicRequestRoomResult.userName
        resumeClinicRequestRoomForm.mediaType = resumeClinicRequestRoomResult.mediaType
        resumeClinicRequestRoomForm.payload = resumeClinicRequestRoomResult.jsPayload

        // The API method name is used as declared by ResumeClinicApi.
        return mResumeClinicApi.SendVideoCanelAction(
            baseMethod,
            resumeClinicRequestRoomForm
        )
            .map {
                mResumeClinicEntityDataMapper.transformMsgEntity(it)
            }
    }

    /**
     * Builds the same form as callVideo but sends it through the reject action; RejectVideoUseCase
     * reaches the server through this method.
     */
    override fun rejectVideo(
        user: User,
        resumeClinicRequestRoomResult: ResumeClinicRequestRoomResult
    ) : Observable<SimpleResult> {
        val baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.apiUrl, user)
        val resumeClinicRequestRoomForm = ResumeClinicRequestRoomForm()
        resumeClinicRequestRoomForm.takerPid = resumeClinicRequestRoomResult.takerPid
        resumeClinicRequestRoomForm.giverPid = resumeClinicRequestRoomResult.giverPid
        resumeClinicRequestRoomForm.userName = resumeClinicRequestRoomResult.userName
        resumeClinicRequestRoomForm.mediaType = resumeClinicRequestRoomResult.mediaType
        resumeClinicRequestRoomForm.payload = resumeClinicRequestRoomResult.jsPayload

        // Only this call differs from the other actions.
        return mResumeClinicApi.SendVideoRejectAction(
            baseMethod,
            resumeClinicRequestRoomForm
        )
            .map {
                mResumeClinicEntityDataMapper.transformMsgEntity(it)
            }
    }

    /**
     * Builds the same form as callVideo but sends it through the finish action.
     */
    override fun closeVideo(
        user: User,
        resumeClinicRequestRoomResult: ResumeClinicRequestRoomResult
    ) : Observable<SimpleResult> {
        val baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.apiUrl, user)
        val resumeClinicRequestRoomForm = ResumeClinicRequestRoomForm()
        resumeClinicRequestRoomForm.takerPid = resumeClinicRequestRoomResult.takerPid
        resumeClinicRequestRoomForm.giverPid = resumeClinicRequestRoomResult.giverPid
        resumeClinicRequestRoomForm.userName = resumeClinicRequestRoomResult.userName
        resumeClinicRequestRoomForm.mediaType = resumeClinicRequestRoomResult.mediaType
        resumeClinicRequestRoomForm.payload = resumeClinicRequestRoomResult.jsPayload

        // The finish action is the one this method sends, even though the method is named
        // closeVideo.
        return mResumeClinicApi.SendVideoFinishAction(
            baseMethod,
            resumeClinicRequestRoomForm
        )
            .map {
                mResumeClinicEntityDataMapper.transformMsgEntity(it)
            }
    }
}
