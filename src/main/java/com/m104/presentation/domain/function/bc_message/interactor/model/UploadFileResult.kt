/*
 * Specializes UseCaseResult with a nested Data holding fileType and token, both null until
 * assigned.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model

import com.m104.presentation.model.UseCaseResult

class UploadFileResult : UseCaseResult<UploadFileResult.Data>() {
    class Data {
        var fileType: String? = null

        var token: String? = null
    }
}
