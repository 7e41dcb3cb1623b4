/*
 * A contract for an object that takes one NavigateActionByUrl rule through its setter.
 */
package com.m104.presentation.feature.webview

interface WebRuleContainer {
    /**
     * set global page rule.
     *
     * @param navigateActionByUrl One rule: @NavigateActionByUrl
     */
    fun setNavigateActionByUrl(navigateActionByUrl: NavigateActionByUrl)
}
