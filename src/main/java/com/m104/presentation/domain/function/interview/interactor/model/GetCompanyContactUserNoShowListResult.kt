/*
 * Wraps a paged list of no-show records in a use-case result, and the base class holds the status
 * and payload.
 */
package com.m104.presentation.domain.function.interview.interactor.model

import com.m104.presentation.model.PaginationResult
import com.m104.presentation.model.UseCaseResult

import java.io.Serializable

class GetCompanyContactUserNoShowListResult :
    UseCaseResult<PaginationResult<GetCompanyContactUserNoShowListResult.Data>> {

    /**
     * The empty constructor leaves status and payload to the base class's no-argument form.
     */
    constructor() : super()

    constructor(
        status: String,
        payload: PaginationResult<Data>
    ) : super(status, payload)

    /**
     * Each record is Serializable, and every field defaults to an empty non-null string.
     */
    class Data : Serializable {
        var blackNo: String = ""
        var custNo: String = ""
        var companyName: String = ""
        var meetingDat: String = ""
        var type: String = ""
        var tag: String = ""
        var replyUrl: String = ""
        var status: String = ""
        var inputDate: String = ""
    }
}
