/*
 * Checks an OkHttp response for a firewall block page. Only text/html bodies are read, and a body
 * that contains a listed marker raises WafException. Reading the body consumes it, so a rebuilt
 * response carrying the same text and content type is returned instead. Null responses, null
 * bodies and other content types pass through untouched.
 */
package com.m104.helper

import com.m104.cac.exception.WafException
import java.io.IOException
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

object CheckApiHelper {

    /**
     * Substrings that mark a block page; any single match triggers the exception.
     */
    private val WAF_CONTENT_TEXT_LIST: List<String> = listOf("104.com.tw/syserr.html?eid=")

    /**
     *  waf block 規則:
     *  1. content type = text/html
     *  2. content text 包含字串
     */
    @JvmStatic
    @Throws(IOException::class)
    fun checkWafCondition(response: Response?): Response? {
        // 過濾 Response 為 null
        response ?: return null

        val body = response.body
        // 過濾 body 為 null
        body ?: return response

        body.contentType()?.run {
            // 過濾 content-type 為 非 text/html 型態
            if ("text" == type && "html" == subtype) {
                // 取得 string 時, body 即消耗了, 應重設 body
                val text = body.string()
                // Built before the marker check, but returned only when no marker matches.
                val cloneResponse: Response =
                    response.newBuilder().body(text.toResponseBody(this)).build()
                WAF_CONTENT_TEXT_LIST.forEach {
                    if (text.contains(it)) {
                        // 觸發 Waf 中斷機制
                        throw WafException()
                    }
                }
                // 正常情況, 返回重設後相同之 Response
                return cloneResponse
            }
        }
        // 過濾 content-type 為 null
        return response
    }
}
