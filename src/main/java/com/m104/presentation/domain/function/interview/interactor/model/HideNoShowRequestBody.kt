/*
 * A request body carrying a list of blackNo strings for hiding.
 */
package com.m104.presentation.domain.function.interview.interactor.model

data class HideNoShowRequestBody(var blackNoList: List<String>)
