/*
 * Groups the skill-section operations on a resume as separate injectable use cases: fetching an
 * overview, fetching, adding, updating and removing a single entry, and fetching name suggestions.
 * Each one receives a ResumeRepository and the two executors by injection and passes the executors
 * to the UseCase superclass. Its buildUseCaseObservable returns the matching repository Observable
 * without transforming it. Every call carries the user and resume number, single-entry calls add
 * an item id, and writes add a SkillEntry. Callers refer to nested names such as Skill.Add and
 * Skill.Add.Params.
 */
package com.m104.presentation.feature.c_profile.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.model.SkillEntry
import com.m104.presentation.feature.c_profile.domain.model.alias.GetAutoCompleteResult
import com.m104.presentation.feature.c_profile.domain.model.alias.GetSkillOverviewResult
import com.m104.presentation.feature.c_profile.domain.model.alias.GetSkillResult
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Outer class with no state of its own that only scopes the nested use cases and their Params
 * types.
 */
class Skill {

    class GetOverview @Inject constructor(
        private val repository: ResumeRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
    ) : UseCase<GetSkillOverviewResult, GetOverview.Params>(threadExecutor, postExecutionThread) {

        /**
         * Only user and resumeNo are forwarded; unlike Get, no item id selects a single entry.
         */
        override fun buildUseCaseObservable(params: Params): Observable<GetSkillOverviewResult> {
            return repository.getSkillOverview(params.user, params.resumeNo)
        }

        data class Params(
            val user: User,
            val resumeNo: String
        )

    }

    class Get @Inject constructor(
        private val repository: ResumeRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
    ) : UseCase<GetSkillResult, Get.Params>(threadExecutor, postExecutionThread) {

        override fun buildUseCaseObservable(params: Params): Observable<GetSkillResult> {
            // The itemId picks one entry within the resume identified by resumeNo, and the
            // Observable emits whatever GetSkillResult the repository produces.
            return repository.getSkillEntry(params.user, params.resumeNo, params.itemId)
        }

        data class Params(
            val user: User,
            val resumeNo: String,
            val itemId: String
        )

    }

    class Remove @Inject constructor(
        private val repository: ResumeRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
    ) : UseCase<SimpleResult, Remove.Params>(threadExecutor, postExecutionThread) {

        override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
            // Remove, Add and Update all report through SimpleResult rather than returning the
            // changed entry, so updated skill data is not delivered by these use cases.
            return repository.removeSkillEntry(params.user, params.resumeNo, params.itemId)
        }

        data class Params(
            val user: User,
            val resumeNo: String,
            val itemId: String
        )

    }

    class Add @Inject constructor(
        private val repository: ResumeRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
    ) : UseCase<SimpleResult, Add.Params>(threadExecutor, postExecutionThread) {

        override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
            // Unlike Update, no itemId is sent; the SkillEntry is passed to the repository as
            // given.
            return repository.addSkillEntry(params.user, params.resumeNo,params.entry)
        }

        data class Params(
            val user: User,
            val resumeNo: String,
            val entry: SkillEntry
        )

    }

    class Update @Inject constructor(
        private val repository: ResumeRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
    ) : UseCase<SimpleResult, Update.Params>(threadExecutor, postExecutionThread) {

        override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
            // Argument order is user, resumeNo, itemId, entry, where itemId names the existing
            // entry the new contents are applied to.
            return repository.updateSkillEntry(params.user, params.resumeNo,params.itemId, params.entry)
        }

        /**
         * Params are data classes, so two instances with equal fields compare equal and print
         * their values.
         */
        data class Params(
            val user: User,
            val resumeNo: String,
            val itemId: String,
            val entry: SkillEntry
        )

    }

    class Suggestion @Inject constructor(
        private val repository: ResumeRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
    ) : UseCase<GetAutoCompleteResult, Suggestion.Params>(threadExecutor, postExecutionThread) {

        override fun buildUseCaseObservable(params: Params): Observable<GetAutoCompleteResult> {
            // Takes no search text; the request depends only on user and resumeNo.
            return repository.getSkillNameSuggestion(params.user, params.resumeNo)
        }

        data class Params(
            val user: User,
            val resumeNo: String
        )

    }

}
