/*
 * Fetches account-center page data for a user and a tab, and delivers the page's URL and
 * credential to a callback. buildUseCaseObservable asks the c_profile ResumeRepository for an
 * HtmlDataResult. The get overloads pass execute an observer that unpacks a successful payload,
 * and Params carries the user and tab between the two.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.model.HtmlDataResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class GetAccountCenterData extends UseCase<HtmlDataResult, GetAccountCenterData.Params> {

    private final ResumeRepository repository;

    /**
     * The constructor is package-private, so only code in this package, such as
     * GetAccountCenterData_Factory, can build it directly.
     */
    @Inject
    GetAccountCenterData(ResumeRepository repository,
                         ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<HtmlDataResult> buildUseCaseObservable(Params params) {
        return repository.getAccountCenterData(params.user, params.tab);
    }


    /**
     * Shorthand for the PROFILE tab, which passes the string "profile".
     */
    public void get(final User user, GetSuccessCallback callback) {
        get(user, AcPageTab.PROFILE.getJavaName(), callback);
    }

    public void get(final User user, final String tab, GetSuccessCallback callback) {
        this.execute(new DisposableObserver<HtmlDataResult>() {
            @Override
            public void onNext(HtmlDataResult result) {
                // The callback runs only when all three conditions hold; a failed result, a null
                // callback or a null payload produces no call at all.
                if (result.isSuccessful() && callback != null && result.getPayload() != null) {
                    callback.onSuccess(result.getPayload().getUrl(), result.getPayload().getCredential());
                }
            }

            @Override
            public void onComplete() {

            }

            // Errors end here, so the callback is never told that the request did not succeed.
            @Override
            public void onError(Throwable e) {

            }
        }, Params.forUser(user, tab));
    }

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

    public interface GetSuccessCallback {

        public void onSuccess(String url, String credential);
    }

    /**
     * Each constant's string is what get passes on as the tab, e.g. "setting" for SETTING.
     * toString gives "AcPageTab{tag='setting'}" instead, so getJavaName is the one to use for the
     * request value.
     */
    public enum AcPageTab {
        PROFILE("profile"),
        SETTING("setting");

        private String tab;

        AcPageTab(String tag) {
            this.tab = tag;
        }

        public String getJavaName() {
            return tab;
        }

        @Override
        public String toString() {
            return "AcPageTab{" +
                    "tag='" + tab + '\'' +
                    '}';
        }
    }
}
