/*
 * Groups three UseCases for a resume's attachment: Upload, Delete and Get. They share one fluent
 * Params type, and each forwards a different subset of its fields to UserProfileRepository. Every
 * operation keys the attachment by the user and the value set through resumeId. Upload also sends
 * path, media type and name, Delete sends the file id, and Get sends nothing more. The outer class
 * only namespaces these types and holds no state.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.user.interactor.model.ResumeAttachmentResult;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ResumeAttachmentUseCase {

    public static final class Upload extends UseCase<SimpleResult, Params> {
        private final UserProfileRepository repository;

        @Inject
        Upload(UserProfileRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // Reads the private fields of Params directly, which Java allows between nested
            // classes of one outer class. Any field the caller did not set is passed as null.
            return repository.uploadResumeAttachment(params.user, params.versionNo, params.path, params.type, params.name);
        }
    }

    public static final class Delete extends UseCase<SimpleResult, Params> {
        private final UserProfileRepository repository;

        @Inject
        Delete(UserProfileRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // Uses only user, versionNo and fileId; path, type and name are ignored. Example:
            // forUser(u).resumeId("3").fileId("f9") leads to deleteResumeAttachment(u, "3", "f9").
            return repository.deleteResumeAttachment(params.user, params.versionNo, params.fileId);
        }
    }

    public static final class Get extends UseCase<ResumeAttachmentResult, Params> {
        private final UserProfileRepository repository;

        @Inject
        Get(UserProfileRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<ResumeAttachmentResult> buildUseCaseObservable(Params params) {
            // Needs only the user and versionNo, so a Params built for an upload or a delete can
            // be reused here unchanged.
            return repository.getResumeAttachment(params.user, params.versionNo);
        }
    }

    /**
     * A single mutable builder: every setter writes to this object and returns it, so one chained
     * instance can be handed to any of the three UseCases, and a later setter call overwrites the
     * earlier value.
     */
    public static final class Params {
        private final User user;
        private String path;
        private String type;
        private String name;
        private String fileId;
        private String versionNo;

        private Params(final User user) {
            this.user = user;
        }

        public static Params forUser(final User user) {
            return new Params(user);
        }

        public User getUser() {
            return user;
        }

        /**
         * Stores the id in versionNo, the field the UseCases pass on as the version argument.
         * getResumeId reads that same field back.
         */
        public Params resumeId(final String id) {
            this.versionNo = id;
            return this;
        }

        public Params fileId(final String id) {
            this.fileId = id;
            return this;
        }

        public String getResumeId() {
            return versionNo;
        }

        /**
         * Only Upload reads path, type and name, so setting them has no effect on Delete or Get.
         */
        public Params filePath(final String filePath) {
            this.path = filePath;
            return this;
        }

        public Params mediaType(final String mediaType) {
            this.type = mediaType;
            return this;
        }

        public Params fileName(final String fileName) {
            this.name = fileName;
            return this;
        }
    }
}
