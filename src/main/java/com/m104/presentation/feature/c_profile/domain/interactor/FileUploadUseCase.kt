/*
 * Groups six upload use cases for resume media. Each is a thin adapter that forwards its own
 * Params fields, in order, to one ResumeRepository call and returns that call's stream unchanged.
 * File, Portfolio, AchievementImage and CustomImage emit FileUploadResult, while ProfileBackground
 * and ProfileFileBackground emit SimpleResult. Every nested Params class is immutable and built by
 * the caller, and its user may be null and is passed on as is. Unlike the others,
 * ProfileFileBackground sends no RequestBody, only a URL string and an id string.
 */
package com.m104.presentation.feature.c_profile.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.model.alias.FileUploadResult
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

import okhttp3.RequestBody

class FileUploadUseCase {

    /**
     * The thread executor and post-execution thread are declared nullable in every class here and
     * are handed straight to UseCase without a check.
     */
    class File @Inject constructor(
        private val repository: ResumeRepository,
        threadExecutor: ThreadExecutor?,
        postExecutionThread: PostExecutionThread?
    ) : UseCase<FileUploadResult, File.Params>(threadExecutor, postExecutionThread) {

        /**
         * This is the only upload that passes a path, filePath, where the others pass a fileName.
         */
        override fun buildUseCaseObservable(params: Params): Observable<FileUploadResult> {
            return repository.documentFileUpload(
                params.user,
                params.resumeNo,
                params.filePath,
                params.file
            )
        }

        /**
         * The content travels as an OkHttp RequestBody, so the caller fixes its media type and
         * bytes before the use case runs.
         */
        class Params(
            val user: User?,
            val resumeNo: String,
            val filePath: String,
            val file: RequestBody
        )
    }

    class Portfolio @Inject constructor(
        private val repository: ResumeRepository,
        threadExecutor: ThreadExecutor?,
        postExecutionThread: PostExecutionThread?
    ) : UseCase<FileUploadResult, Portfolio.Params>(threadExecutor, postExecutionThread) {

        override fun buildUseCaseObservable(params: Params): Observable<FileUploadResult> {
            // Same shape as File, but the caller's fileName goes to portfolioFileUpload.
            return repository.portfolioFileUpload(
                params.user,
                params.resumeNo,
                params.fileName,
                params.file
            )
        }

        class Params(
            val user: User?,
            val resumeNo: String,
            val fileName: String,
            val file: RequestBody
        )
    }

    class AchievementImage @Inject constructor(
        private val repository: ResumeRepository,
        threadExecutor: ThreadExecutor?,
        postExecutionThread: PostExecutionThread?
    ) : UseCase<FileUploadResult, AchievementImage.Params>(threadExecutor, postExecutionThread) {

        override fun buildUseCaseObservable(params: Params): Observable<FileUploadResult> {
            // Same four arguments as Portfolio, routed to achievementImageUpload instead.
            return repository.achievementImageUpload(
                params.user,
                params.resumeNo,
                params.fileName,
                params.file
            )
        }

        class Params(
            val user: User?,
            val resumeNo: String,
            val fileName: String,
            val file: RequestBody
        )
    }

    class CustomImage @Inject constructor(
        private val repository: ResumeRepository,
        threadExecutor: ThreadExecutor?,
        postExecutionThread: PostExecutionThread?
    ) : UseCase<FileUploadResult, CustomImage.Params>(threadExecutor, postExecutionThread) {

        override fun buildUseCaseObservable(params: Params): Observable<FileUploadResult> {
            // layoutId is the one extra argument, passed between resumeNo and fileName.
            return repository.customFileUpload(
                params.user,
                params.resumeNo,
                params.layoutId,
                params.fileName,
                params.file
            )
        }

        class Params(
            val user: User?,
            val resumeNo: String,
            val layoutId: Int,
            val fileName: String,
            val file: RequestBody
        )
    }

    class ProfileBackground @Inject constructor(
        private val repository: ResumeRepository,
        threadExecutor: ThreadExecutor?,
        postExecutionThread: PostExecutionThread?
    ) : UseCase<SimpleResult, ProfileBackground.Params>(threadExecutor, postExecutionThread) {

        /**
         * Sends a RequestBody like the image uploads but emits only a SimpleResult, so callers get
         * no FileUploadResult back.
         */
        override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
            return repository.uploadResumeProfileBackground(
                params.user,
                params.resumeNo,
                params.fileName,
                params.file
            )
        }

        class Params(
            val user: User?,
            val resumeNo: String,
            val fileName: String,
            val file: RequestBody
        )
    }

    class ProfileFileBackground @Inject constructor(
        private val repository: ResumeRepository,
        threadExecutor: ThreadExecutor?,
        postExecutionThread: PostExecutionThread?
    ) : UseCase<SimpleResult, ProfileFileBackground.Params>(threadExecutor, postExecutionThread) {

        override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
            // No RequestBody is involved here; the repository receives only the fileUrl and fileId
            // strings.
            return repository.updateResumeProfileVideoBackground(
                params.user,
                params.resumeNo,
                params.fileUrl,
                params.fileId
            )
        }

        /**
         * Neither string is checked, so empty values reach updateResumeProfileVideoBackground
         * unchanged.
         */
        class Params(
            val user: User?,
            val resumeNo: String,
            val fileUrl: String,
            val fileId: String
        )
    }
}
