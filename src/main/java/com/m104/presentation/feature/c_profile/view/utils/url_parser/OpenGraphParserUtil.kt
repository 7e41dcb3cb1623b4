/*
 * Fetches a page with Jsoup and fills an HtmlMetaModel from its og: meta tags, then wraps it in an
 * HtmlMetaResult. Two entry points share the same tag loop. The suspend parse returns the result
 * directly. The static parse runs the fetch on the RxJava IO scheduler and hands the result to a
 * callback on the main thread. Static requests share one CompositeDisposable, so clear cancels
 * them all at once, and AcceptUrl separately checks a link against listed video-site prefixes.
 */
package com.m104.presentation.feature.c_profile.view.utils.url_parser

import com.m104.presentation.R
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

/**
 * 解析 Url Open Graph 的公用類別
 * */
class OpenGraphParserUtil {
    /**
     * The Jsoup get blocks whichever thread calls this, since nothing here switches dispatcher.
     * Any thrown exception is caught and turned into a failed result instead of propagating.
     */
    suspend fun parse(url: String): HtmlMetaResult {
        val model = HtmlMetaModel()
        val result = HtmlMetaResult(model)

        runCatching {
            val document: Document = Jsoup.connect(url).userAgent(USER_AGENT).get()

            /** 使用 document.select 去 search [DOC_SELECT_QUERY] 並將內容存到 [ogTags] */
            val ogTags: Elements = document.select(DOC_SELECT_QUERY)
            for (element in ogTags) {
                // Each matching tag overwrites its field, so with two og:image tags the last one's
                // content is kept. Other og: properties fall through and are ignored.
                when (element.attr(PROPERTY)) {
                    OG_TITLE -> model.title = element.attr(OPEN_GRAPH_KEY)
                    OG_URL -> model.url = element.attr(OPEN_GRAPH_KEY)
                    OG_IMAGE -> model.image = element.attr(OPEN_GRAPH_KEY)
                    OG_DESCRIPTION -> model.desc = element.attr(OPEN_GRAPH_KEY)
                    else -> {
                        // do nothing
                    }
                }
            }
        }.also {
            if (it.isFailure) {
                result.isSuccess = false
                result.errorMessageRes = R.string.cp_layout_config_basic_url_not_found
            }
            if (it.isSuccess) {
                // Success requires a non-empty og:url. A page carrying only og:title yields
                // isSuccess false while errorMessageRes stays 0.
                result.isSuccess = !model.url.isNullOrEmpty()
            }
        }
        return result
    }

    enum class AcceptUrl(private val url: String) {
        YOUTUBE_FORMAT_1("https://www.youtube.com"),
        YOUTUBE_FORMAT_2("https://youtu.be"),
        YOUTUBE_FORMAT_3("https://m.youtube.com"),
        YOUTUBE_FORMAT_4("https://youtube.com"),

        VIMEO_FORMAT_1("https://www.vimeo.com"),
        VIMEO_FORMAT_2("https://vimeo.com"),
        VIMEO_FORMAT_3("https://player.vimeo.com"),

        FACEBOOK_FORMAT_1("https://www.facebook.com"),
        FACEBOOK_FORMAT_2("https://fb.watch"),
        FACEBOOK_FORMAT_3("https://facebook.com"),
        ;

        fun getUrl(): String {
            return this.url
        }

        companion object {
            fun isAcceptUrl(url: String?): Boolean {
                return url?.let { myUrl ->
                    entries.any { myurlEnumValue ->
                        myUrl.startsWith(myurlEnumValue.getUrl())
                    }
                } ?: false
            }
        }
    }


    companion object {
        /**
         * [OPEN_GRAPH_KEY] : Open Graph 網頁 Meta 資訊 Key
         * */
        private const val OPEN_GRAPH_KEY = "content"
        private const val PROPERTY = "property"
        private const val USER_AGENT = "Mozilla"

        /** [DOC_SELECT_QUERY] 可去搜尋 html Doc 所有要搜尋的資訊 */
        private const val DOC_SELECT_QUERY = "meta[property^=og:]"

        /** open graph value */
        private const val OG_TITLE = "og:title"
        private const val OG_URL = "og:url"
        private const val OG_IMAGE = "og:image"
        private const val OG_DESCRIPTION = "og:description"
        private const val OG_SITE_NAME = "og:site_name"
        private const val OG_TYPE = "og:type"


        /**
         * Lives in the companion, so all callers share it, and clear drops every caller's pending
         * subscriptions, not just one.
         */
        private val urlDisposable = CompositeDisposable()

        /**
         * 透過 [url] 利用 Jsoup 解析網頁 open graph 要使用會在 Thread 執行的 API，可改使用 [parse]
         *
         * @param [url] 要解析 Open Graph Url
         * @param [resultCallback] 解析完後的後續邏輯
         * */
        @JvmStatic
        fun parse(url: String, resultCallback: (HtmlMetaResult) -> Unit) {
            val model = HtmlMetaModel()
            val result = HtmlMetaResult(model)

            // The try/catch keeps the callable from throwing, so the stream always emits once and
            // the callback always runs, with the error resource set on failure.
            val flowable = Flowable.fromCallable {
                try {
                    val document: Document = Jsoup.connect(url).userAgent(USER_AGENT).get()

                    /**
                     * 使用 document.select 去 search [DOC_SELECT_QUERY] 並將內容存到 [ogTags]
                     * */
                    val ogTags: Elements = document.select(DOC_SELECT_QUERY)
                    for (element in ogTags) {
                        when (element.attr(PROPERTY)) {
                            OG_TITLE -> model.title = element.attr(OPEN_GRAPH_KEY)
                            OG_URL -> model.url = element.attr(OPEN_GRAPH_KEY)
                            OG_IMAGE -> model.image = element.attr(OPEN_GRAPH_KEY)
                            OG_DESCRIPTION -> model.desc = element.attr(OPEN_GRAPH_KEY)
                            else -> {
                                // do nothing
                            }
                        }
                    }
                } catch (ex: Exception) {
                    result.isSuccess = false
                    result.errorMessageRes = R.string.cp_layout_config_basic_url_not_found
                }
            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

            urlDisposable.add(flowable.subscribe {
                // Runs on the main thread after the IO work has finished filling model, and
                // success again hinges on og:url.
                result.isSuccess = !model.url.isNullOrEmpty()
                resultCallback(result)
            })
        }

        @JvmStatic
        fun clear() {
            // Unlike dispose, clear leaves the container usable, so later parse calls still work.
            // Cancelled requests never invoke their callbacks.
            urlDisposable.clear()
        }
    }
}
