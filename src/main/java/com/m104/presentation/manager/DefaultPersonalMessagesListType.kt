/*
 * Captures ArrayList<PersonalMessage?>? as a Gson TypeToken for deserializing lists of personal
 * messages.
 */
package com.m104.presentation.manager

import com.google.gson.reflect.TypeToken
import com.m104.presentation.domain.function.util.interactor.model.PersonalMessage

internal class DefaultPersonalMessagesListType : TypeToken<ArrayList<PersonalMessage?>?>()
