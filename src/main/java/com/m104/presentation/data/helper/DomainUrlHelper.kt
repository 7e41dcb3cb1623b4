/*
 * Returns the base URL or path for a DomainType, reading it from the EnvDataStoreFactory that the
 * caller passes in, so each caller chooses a host by its category instead of reading the factory's
 * fields directly.
 */
package com.m104.presentation.data.helper

import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.model.DomainType

object DomainUrlHelper {

    @JvmStatic
    fun getDomainUrl(domainType: DomainType, mEnvDataStoreFactory: EnvDataStoreFactory): String? {
        // Each listed type maps to its own factory field, and any other type falls back to apiUrl;
        // the return type is nullable, so callers must handle a missing value.
        return when (domainType) {
            DomainType.PC -> mEnvDataStoreFactory.pcApiUrl
            DomainType.MOBILE -> mEnvDataStoreFactory.mobileS3Url

            DomainType.ACCOUNT_CENTER -> mEnvDataStoreFactory.accountCenterUrl
            DomainType.MOBILE_WEB -> mEnvDataStoreFactory.mobileWebDomainUrl
            DomainType.PDA -> mEnvDataStoreFactory.pcPdaUrl
            DomainType.SOCKET -> mEnvDataStoreFactory.socketPath
            DomainType.SIGN_IN -> mEnvDataStoreFactory.singIn104DomainPath
            DomainType.RESUME_CLINIC -> mEnvDataStoreFactory.resumeClinicPath
            DomainType.ACCOUNT -> mEnvDataStoreFactory.accountUrl
            DomainType.PRIVACY -> mEnvDataStoreFactory.privacyUrl
            DomainType.PERSONAL_BRAND -> mEnvDataStoreFactory.personalBrandPath

            else -> mEnvDataStoreFactory.apiUrl
        }
    }
}
