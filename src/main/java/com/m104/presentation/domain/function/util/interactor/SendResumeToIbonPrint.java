/*
 * Asks the UtilRepository to send one resume for a user through sendResumeToIbonPrint and exposes
 * the reply as an Observable of SendResumeToIbonPrintResult. Callers build Params with forUser and
 * then printResume. The thread executor and post-execution thread go straight to the base UseCase.
 */
package com.m104.presentation.domain.function.util.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.util.interactor.model.SendResumeToIbonPrintResult;
import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SendResumeToIbonPrint extends UseCase<SendResumeToIbonPrintResult, SendResumeToIbonPrint.Params> {

    private final UtilRepository repository;

    @Inject
    SendResumeToIbonPrint(
            final UtilRepository repository,
            final ThreadExecutor threadExecutor,
            final PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Reads the Params fields directly. A null params throws here. A Params on which printResume
     * was never called passes a null resumeId to the repository.
     */
    @Override
    protected Observable<SendResumeToIbonPrintResult> buildUseCaseObservable(Params params) {
        return this.repository.sendResumeToIbonPrint(
                params.user,
                params.resumeId);
    }

    public static final class Params {

        private final User user;
        /**
         * Not final because printResume fills it after construction; it stays null until then.
         */
        private String resumeId;

        private Params(final User user) {
            this.user = user;
        }

        public static Params forUser(final User user) {
            return new Params(user);
        }

        public User getUser() {
            return this.user;
        }

        /**
         * Returns the same Params so the call chains, as in forUser(user).printResume(id). A
         * second call overwrites the earlier id.
         */
        public Params printResume(final String resumeId) {
            this.resumeId = resumeId;
            return this;
        }

        public String getResumeId(){
            return resumeId;
        }
    }
}
