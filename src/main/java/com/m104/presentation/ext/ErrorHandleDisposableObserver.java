/*
 * The observer that use-case callers extend. Its onNext handles the one error that concerns the
 * whole app rather than the caller: a result whose error carries the logout action (the server no
 * longer accepts the sign-in) logs the signed-in user out through UserManager. Subclasses call
 * super.onNext first and then handle the result themselves. onError logs the failure; onComplete
 * does nothing.
 */
package com.m104.presentation.ext;

import com.m104.presentation.manager.UserManager;
import com.m104.presentation.model.ErrorModel;
import com.m104.presentation.model.UseCaseResult;

import io.reactivex.observers.DisposableObserver;
import timber.log.Timber;

public abstract class ErrorHandleDisposableObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        if (t instanceof UseCaseResult) {
            ErrorModel error = ((UseCaseResult<?>) t).getError();
            // Only a signed-in user is logged out; a guest has nothing to drop, and logging out
            // again would start further requests that could answer the same way.
            if (error != null && error.isActionLogout() && UserManager.getInstance().isLogin()) {
                Timber.w("ErrorHandleDisposableObserver > server asked to log out: %s", error.getErrMessage());
                UserManager.getInstance().logout();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        Timber.w(e, "ErrorHandleDisposableObserver > onError");
    }

    @Override
    public void onComplete() {
    }
}
