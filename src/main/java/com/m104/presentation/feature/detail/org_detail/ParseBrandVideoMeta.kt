/*
 * Creates a fresh OpenGraphParserUtil on every call and returns its HtmlMetaResult for the given
 * URL.
 */
package com.m104.presentation.feature.detail.org_detail

import com.m104.presentation.feature.c_profile.view.utils.url_parser.HtmlMetaResult
import com.m104.presentation.feature.c_profile.view.utils.url_parser.OpenGraphParserUtil

internal suspend fun parseBrandVideoMeta(
    url: String,
): HtmlMetaResult {
    val parser = OpenGraphParserUtil()

    return parser.parse(url)
}
