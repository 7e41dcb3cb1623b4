/*
 * OkHttp interceptor that turns each outgoing request into a curl command string. It passes the
 * string to CurlPrinter with the optional tag and the URL, then sends the request on unchanged.
 * The command lists the method, then the headers, then the body, then the quoted URL with -L.
 */
package com.m104.helper.interceptor

import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class CurlLoggerInterceptor() : Interceptor {

    private var tag:String? = null

    private var curlCommandBuilder: StringBuilder? = null
    companion object {
        val UTF_8: Charset = StandardCharsets.UTF_8
    }

    constructor(tag:String) : this() {
        this.tag = tag
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val curlCommandBuilder =
            StringBuilder()
                .append("curl -X ")
                .append(request.method.uppercase(Locale.getDefault()))
                .append(" ")
        for (name in request.headers.names()) {
            // headers[name] returns the last value, so a repeated header appears only once.
            val value = request.headers[name]
            if (value != null) {
                curlCommandBuilder
                    .append("-H '")
                    .append(name)
                    .append(": ")
                    .append(value)
                    .append("' ")
            }
        }
        // The body is copied into a Buffer through writeTo. When the body has a content type, a
        // Content-Type header and -d data are added. The data is decoded with the charset of that
        // type, or with UTF-8 when it names none.
        request.body?.let { body ->
            val buffer = Buffer()
            body.writeTo(buffer)
            body.contentType()?.also {
                curlCommandBuilder.append("-H 'Content-Type: ").append(it).append("' ")
                it.charset(UTF_8)?.also {
                    curlCommandBuilder.append("-d '").append(buffer.readString(it)).append("' ")
                }
            }
        }
        curlCommandBuilder
            .append("\"")
            .append(request.url)
            .append("\" -L")
        // Keeps the most recently built command on the instance.
        this.curlCommandBuilder = curlCommandBuilder

        CurlPrinter.print(tag,request.url.toString(),curlCommandBuilder.toString())
        return chain.proceed(request)
    }
}
