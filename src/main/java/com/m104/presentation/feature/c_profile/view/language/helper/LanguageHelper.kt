/*
 * Tests whether a possibly null language entry's langNo maps, through LanguageType.of, to English
 * or to a given type; a null entry always yields false.
 */
package com.m104.presentation.feature.c_profile.view.language.helper

import com.m104.presentation.feature.c_profile.domain.model.LanguageEntry
import com.m104.presentation.feature.c_profile.domain.model.LanguageType

object LanguageHelper {

    @JvmStatic
    fun isEnglishLanguage(entry: LanguageEntry?): Boolean =
        entry != null && LanguageType.English == LanguageType.of(entry.langNo)

    @JvmStatic
    fun isMatchLanguage(entry: LanguageEntry?, type: LanguageType): Boolean =
        entry != null && type == LanguageType.of(entry.langNo)
}
