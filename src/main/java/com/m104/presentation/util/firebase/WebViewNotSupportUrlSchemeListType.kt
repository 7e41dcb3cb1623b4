package com.m104.presentation.util.firebase

import com.google.gson.reflect.TypeToken

/**
 * Type token for deserializing a JSON array into a list of strings.
 */
class WebViewNotSupportUrlSchemeListType : TypeToken<List<String>>()
