/*
 * Wraps a photo header response's code, size, etag and url as one immutable use case result.
 */
package com.m104.presentation.domain.function.user.interactor.model

import com.m104.presentation.model.UseCaseResult

class GetPhotoHeaderResult : UseCaseResult<GetPhotoHeaderResult.Data>() {
    data class Data(val code: Int, val size: Int, val etag: String, val url: String)
}
