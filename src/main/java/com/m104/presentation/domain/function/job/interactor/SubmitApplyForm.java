/*
 * Submits a job application through JobInfoRepository and exposes the outcome as an RxJava
 * Observable of SubmitApplyFormResult. Callers build an immutable Params with forJobData, carrying
 * the user, job number, two source tags, the chosen resume, a cover letter, answers to apply
 * questions and a flag for attaching apply analysis. buildUseCaseObservable unpacks those fields
 * into repository.submitApplyForm. Threading is handed to the UseCase base class, which receives
 * the ThreadExecutor and PostExecutionThread from the constructor.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.job.interactor.model.SubmitApplyFormResult;
import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.domain.model.ApplyQuestionModel;
import com.m104.presentation.domain.model.AvailableResume;
import com.m104.presentation.domain.model.CoverLetterModel;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class SubmitApplyForm extends UseCase<SubmitApplyFormResult, SubmitApplyForm.Params> {
    private final JobInfoRepository repository;

    @Inject
    public SubmitApplyForm(
            JobInfoRepository repository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread

    ) {
        // The executor pair must reach the base class before the use case runs, since this class
        // keeps only the repository.
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Forwards the fields positionally, user first, then jobNo, source, uiSource, resume,
     * coverLetter, the question list and the flag; a null params fails here with a
     * NullPointerException because its fields are read directly.
     */
    @Override
    protected Observable<SubmitApplyFormResult> buildUseCaseObservable(Params params) {
        return repository.submitApplyForm(
                params.user,
                params.jobNo,
                params.source,
                params.uiSource,
                params.resume,
                params.coverLetter,
                params.applyQuestionList,
                params.attachApplyAnalysis
        );
    }

    /**
     * Immutable argument holder; its private constructor makes forJobData the only way to create
     * one from outside.
     */
    public static final class Params {
        private final String orgNo;
        private final String jobNo;
        private final String source;
        private final String uiSource;

        private final AvailableResume resume;
        private final CoverLetterModel coverLetter;
        private final User user;
        private final List<ApplyQuestionModel> applyQuestionList;

        /**
         * Passed unchanged as the last argument of submitApplyForm; this class never reads it
         * otherwise.
         */
        private final boolean attachApplyAnalysis;


        /**
         * Takes coverLetter before resume, the reverse of forJobData, so any new caller inside
         * this class must watch the argument order.
         */
        private Params(
                User user,
                String jobNo,
                String orgNo,
                String source,
                String uiSource,
                CoverLetterModel coverLetter,
                AvailableResume resume,
                List<ApplyQuestionModel> applyQuestionList,
                boolean attachApplyAnalysis
        ) {
            this.user = user;
            this.jobNo = jobNo;
            this.orgNo = orgNo;
            this.source = source;
            this.uiSource = uiSource;
            this.coverLetter = coverLetter;
            this.resume = resume;
            this.applyQuestionList = applyQuestionList;
            this.attachApplyAnalysis = attachApplyAnalysis;
        }

        /**
         * Swaps resume and coverLetter into the constructor's order; for example forJobData(u, j,
         * o, s, ui, r, c, q, true) stores resume r and coverLetter c. No argument is validated or
         * copied, so the question list is shared with the caller.
         */
        public static Params forJobData(
                User user,
                String jobNo,
                String orgNo,
                String source,
                String uiSource,
                AvailableResume resume,
                CoverLetterModel coverLetter,
                List<ApplyQuestionModel> applyQuestionList,
                boolean attachApplyAnalysis
        ) {

            return new Params(
                    user,
                    jobNo,
                    orgNo,
                    source,
                    uiSource,
                    coverLetter,
                    resume,
                    applyQuestionList,
                    attachApplyAnalysis
            );
        }

        public String getJobNo() {
            return jobNo;
        }

        public User getUser() {
            return user;
        }

        public AvailableResume getResume() {
            return resume;
        }

        public CoverLetterModel getCoverLetter() {
            return coverLetter;
        }
    }
}
