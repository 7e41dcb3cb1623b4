/*
 * What a save/unsave helper hands back to its caller: the use case's result (null when the request
 * failed before one arrived) and the popup action built for it, if any.
 */
package com.m104.presentation.ext

import com.m104.presentation.app_core.app.Action

data class ActionResult<T>(
    val result: T?,
    val action: Action<*, *>?
)
