/*
 * Wraps a tag id and remark as a UseCaseResult payload; outside code can read both but not change
 * them.
 */
package com.m104.presentation.domain.function.user.interactor.model

import com.m104.presentation.model.UseCaseResult

class GetGoogleAnalyticsTagResult : UseCaseResult<GetGoogleAnalyticsTagResult.Data>() {

    class Data {
        var id: String
            private set
        var remark: String
            private set

        /**
         * Sets both to empty strings, so neither property is ever null.
         */
        constructor() {
            id = ""
            remark = ""
        }

        constructor(id: String, remark: String) {
            this.id = id
            this.remark = remark
        }
    }
}
