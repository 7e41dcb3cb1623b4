/*
 * Fetches account-center page data for a user and a tab through the profile repository, and wraps
 * that fetch in a callback form. The get methods build Params, run the use case through the
 * inherited execute with an inline observer, and pass the payload's URL and credential to the
 * callback. They do this only when the result reports success and carries a payload. Errors and
 * completion are ignored, so a failed or unsuccessful request produces no callback at all.
 * AcPageTab supplies the tab strings, and PROFILE is the default.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.HtmlDataResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class GetAccountCenterData extends UseCase<HtmlDataResult, GetAccountCenterData.Params> {
    private final UserProfileRepository repository;

    @Inject
    public GetAccountCenterData(UserProfileRepository repository, ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<HtmlDataResult> buildUseCaseObservable(Params params) {
        return repository.getAccountCenterData(params.user, params.tab);
    }

    /**
     * Defaults to the profile tab, which sends the string "profile" to the repository.
     */
    public void get(final User user, GetSuccessCallback callback) {
        get(user, AcPageTab.PROFILE.getJavaName(), callback);
    }

    public void get(final User user, final String tab, final GetSuccessCallback callback) {
        execute(new DisposableObserver<HtmlDataResult>() {
            @Override
            public void onNext(HtmlDataResult result) {
                // All three checks must pass. A null callback is allowed and just drops the
                // result, and a successful result with a null payload is also dropped rather than
                // throwing.
                if (result.isSuccessful() && callback != null && result.getPayload() != null) {
                    callback.onSuccess(result.getPayload().getUrl(),
                            result.getPayload().getCredential());
                }
            }

            @Override
            public void onError(Throwable e) {
                // do nothing.
            }

            @Override
            public void onComplete() {
                // do nothing
            }
        }, Params.forUser(user, tab));
    }

    /**
     * Immutable pair of user and tab. The tab string is stored as given, so any value, not only an
     * AcPageTab string, reaches the repository.
     */
    public static final class Params {
        private final User user;
        private final String tab;

        private Params(final User user, final String tab) {
            this.user = user;
            this.tab = tab;
        }

        public static Params forUser(final User user, final String tab) {
            return new Params(user, tab);
        }

        public User getUser() {
            return user;
        }

        public String getTab() {
            return tab;
        }
    }

    public enum AcPageTab {
        PROFILE("profile"),
        SETTING("setting");

        private String tab;

        AcPageTab(String tag) {
            this.tab = tag;
        }

        /**
         * Returns the lowercase string passed to the constructor, not name(); PROFILE gives
         * "profile" and SETTING gives "setting".
         */
        public String getJavaName() {
            return tab;
        }

        @Override
        public String toString() {
            // Gives text such as AcPageTab{tag='setting'}, so use getJavaName rather than toString
            // for the value sent to the repository.
            return "AcPageTab{" + "tag='" + tab + '\'' + '}';
        }
    }

    public interface GetSuccessCallback {
        void onSuccess(String url, String credential);
    }
}
