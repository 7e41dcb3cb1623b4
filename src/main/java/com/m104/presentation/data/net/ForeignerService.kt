/*
 * Retrofit endpoint that downloads a file from a caller-supplied URL with @Streaming, so the body
 * is not buffered in memory and the caller reads the raw ResponseBody.
 */
package com.m104.presentation.data.net

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ForeignerService {
    @Streaming
    @GET
    fun downloadExpatPersona(@Url fileUrl: String): Observable<Response<ResponseBody>>

}
