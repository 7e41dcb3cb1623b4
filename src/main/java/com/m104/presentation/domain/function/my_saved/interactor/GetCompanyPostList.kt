/*
 * Fetches one page of posts for a set of companies by passing the user, customer numbers, channel
 * and paging values in Params to CompanyRepository, returning its Observable unchanged. Params
 * carries the page state, so a caller pages forward by running the use case again with forNextPage
 * of the previous Params.
 */
package com.m104.presentation.domain.function.my_saved.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.company.interactor.model.CompanyPostListResult
import com.m104.presentation.domain.function.company.repository.CompanyRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetCompanyPostList @Inject constructor(
    val repository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<CompanyPostListResult, GetCompanyPostList.Params>(
    threadExecutor, postExecutionThread
) {

    /**
     * The fields are passed in the repository's parameter order with no checks or defaults added
     * here, so a null user reaches the repository as is.
     */
    override fun buildUseCaseObservable(params: Params): Observable<CompanyPostListResult> {
        return repository.getCompanyPostList(
            params.user,
            params.custNoList,
            params.channel,
            params.page,
            params.pageSize
        )
    }

    enum class CompanyChannelType(val value: String) {
        /**
         * 企業頁面-企業卡片
         */
        COMPANY_PAGE_CARD("1"),

        /**
         * 企業頁面-我關注企業列表
         */
        COMPANY_PAGE_FOLLOWED_COMPANY_LIST("2"),

        /**
         * 企業職缺處理頁
         */
        COMPANY_POST_DETAIL("3"),

        /**
         * EDM信件
         */
        MAIL("4"),

        /**
         * 我關注的企業
         */
        FOLLOWED_COMPANY_LIST("5"),

        /**
         * PUSH
         */
        PUSH("6")
        ;

        companion object {

            /**
             * Returns the first constant whose value equals the string, e.g. "3" gives
             * COMPANY_POST_DETAIL; any unmatched string falls back to
             * COMPANY_PAGE_FOLLOWED_COMPANY_LIST rather than throwing.
             */
            fun fromValue(value: String): CompanyChannelType {
                return values().firstOrNull { it.value == value }
                    ?: COMPANY_PAGE_FOLLOWED_COMPANY_LIST
            }
        }
    }

    data class Params(
        val user: User?,
        val custNoList: String,
        val channel: String,
        val page: Int = DEFAULT_PAGE,
        val pageSize: Int = DEFAULT_PAGE_SIZE
    ) {
        /**
         * Copies every field and raises page by one, e.g. page 1 becomes 2 with the same pageSize
         * and channel.
         */
        fun forNextPage() = copy(page = this.page + 1)

        companion object {
            const val DEFAULT_PAGE = 1
            const val DEFAULT_PAGE_SIZE = 10
        }
    }
}
