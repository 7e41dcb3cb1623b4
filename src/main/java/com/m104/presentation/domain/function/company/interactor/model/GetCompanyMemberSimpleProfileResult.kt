/*
 * Use-case result holding a list of company member models, with no logic of its own.
 */
package com.m104.presentation.domain.function.company.interactor.model

import com.m104.presentation.domain.function.company.entity.CompanyMemberModel
import com.m104.presentation.model.UseCaseResult

class GetCompanyMemberSimpleProfileResult :
    UseCaseResult<GetCompanyMemberSimpleProfileResult.Data>() {
    data class Data(val members: List<CompanyMemberModel>)
}
