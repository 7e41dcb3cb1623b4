package com.m104.presentation.manager

import com.google.gson.reflect.TypeToken
import com.m104.presentation.domain.function.util.interactor.model.PersonalMessage

/**
 * Json type for GSON
 */
internal class PersonalMessagesListType : TypeToken<ArrayList<PersonalMessage?>?>()
