/*
 * Returns the user's roles as one immutable list inside a use case result.
 */
package com.m104.presentation.domain.function.user.interactor.model

import com.m104.presentation.model.UseCaseResult

class GetUserRolesResult: UseCaseResult<GetUserRolesResult.Data>() {
    data class Data(
        val roles: List<UserRole>
    )
}
