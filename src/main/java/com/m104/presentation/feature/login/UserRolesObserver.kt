/*
 * Saves the roles from a successful user-roles response into UserManager. Unsuccessful results,
 * errors and completion are ignored, so the stored roles stay as they were.
 */
package com.m104.presentation.feature.login

import com.m104.presentation.domain.function.user.interactor.model.GetUserRolesResult
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.manager.UserManager

class UserRolesObserver : ErrorHandleDisposableObserver<GetUserRolesResult>() {
    override fun onNext(result: GetUserRolesResult) {
        super.onNext(result)
        if (result.isSuccessful) {
            val data = result.payload
            UserManager.getInstance().saveUserRoles(data.roles)
        }
    }

    override fun onComplete() {}

    override fun onError(e: Throwable) {}
}
