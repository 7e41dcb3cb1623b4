/*
 * Groups the resume layout use cases. Each one receives ResumeRepository and the two executors
 * through its @Inject constructor and passes the executors to the UseCase superclass. In
 * buildUseCaseObservable it turns one shared Params object into a single repository call and
 * returns that Observable. Get reads a resume's layout config, and Update writes the basic value
 * and background color held in Params.data. The section updates (achievement, cert, demand,
 * education, exp, language, portfolio, referee, skill) each send Params.layout for their section.
 * Callers of Update must attach data with Params.config before the observable is built.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetLayoutConfigResult;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class LayoutConfig {

    /**
     * Reads Params.data and never Params.layout, so any layout value in Params has no effect here.
     */
    public static final class Update extends UseCase<SimpleResult, Params> {

        private final ResumeRepository repository;

        @Inject
        public Update(ResumeRepository repository,
                      ThreadExecutor threadExecutor,
                      PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // Both data and its background must be present because the color is read from the
            // background. A Params built without config() leaves data null, so this throws
            // IllegalArgumentException before the repository is touched.
            if (params.data == null || params.data.getBasicBackground() == null)
                throw new IllegalArgumentException("Item entry for layoutConfig cannot be null!");
            // The basic value is turned into a String with String.valueOf, so a value of 2 is sent
            // as "2"; the background color is passed on unchanged.
            return repository.updateLayoutConfig(params.user, params.resumeNo,
                    String.valueOf(params.data.getBasic()), params.data.getBasicBackground().getBackgroundColor());
        }
    }


    /**
     * Only user and resumeNo are read, so the two-argument Params constructor is enough for this
     * use case.
     */
    public static final class Get extends UseCase<GetLayoutConfigResult, Params> {

        private final ResumeRepository repository;

        @Inject
        public Get(ResumeRepository repository,
                   ThreadExecutor threadExecutor,
                   PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<GetLayoutConfigResult> buildUseCaseObservable(Params params) {
            // Does no validation: layout and data in Params are ignored, and the repository's
            // Observable is returned as is.
            return repository.getLayoutConfig(params.user, params.resumeNo);
        }
    }


    /**
     * This and the section use cases after it share one shape: reject a null layout, then forward
     * user, resumeNo and layout to the matching repository update method.
     */
    public static final class UpdateAchievement extends UseCase<SimpleResult, Params> {

        private final ResumeRepository repository;

        @Inject
        public UpdateAchievement(ResumeRepository repository,
                                 ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // layout can only be null when the three-argument Params constructor was given null,
            // since the two-argument constructor always sets "1".
            if (params.layout == null)
                throw new IllegalArgumentException("Item entry for layoutConfig cannot be null!");
            // Sends the achievement section's layout string as given.
            return repository.updateAchievementLayout(params.user, params.resumeNo, params.layout);
        }
    }


    public static final class UpdateCert extends UseCase<SimpleResult, Params> {

        private final ResumeRepository repository;

        @Inject
        public UpdateCert(ResumeRepository repository,
                          ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            if (params.layout == null)
                throw new IllegalArgumentException("Item entry for layoutConfig cannot be null!");
            // Same null guard as the other section updates; the cert layout is forwarded
            // unchanged.
            return repository.updateCertLayout(params.user, params.resumeNo, params.layout);
        }
    }


    public static final class UpdateDemand extends UseCase<SimpleResult, Params> {

        private final ResumeRepository repository;

        @Inject
        public UpdateDemand(ResumeRepository repository,
                            ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            // The braces differ from the other guards but the rule is the same: a null layout
            // throws before any repository call.
            if (params.layout == null) {
                throw new IllegalArgumentException("Item entry for layoutConfig cannot be null!");
            }
            return repository.updateDemandLayout(params.user, params.resumeNo, params.layout);
        }
    }


    public static final class UpdateEducation extends UseCase<SimpleResult, Params> {

        private final ResumeRepository repository;

        @Inject
        public UpdateEducation(ResumeRepository repository,
                               ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            if (params.layout == null)
                throw new IllegalArgumentException("Item entry for layoutConfig cannot be null!");
            // Sends the layout for the education section.
            return repository.updateEducationLayout(params.user, params.resumeNo, params.layout);
        }
    }


    public static final class UpdateExp extends UseCase<SimpleResult, Params> {

        private final ResumeRepository repository;

        @Inject
        public UpdateExp(ResumeRepository repository,
                         ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            if (params.layout == null)
                throw new IllegalArgumentException("Item entry for layoutConfig cannot be null!");
            // Sends the layout for the Exp section.
            return repository.updateExpLayout(params.user, params.resumeNo, params.layout);
        }
    }


    public static final class UpdateLanguage extends UseCase<SimpleResult, Params> {

        private final ResumeRepository repository;

        /**
         * Unlike its siblings, this constructor is package-private, so only code in this package
         * can call it directly.
         */
        @Inject
        UpdateLanguage(ResumeRepository repository,
                       ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            if (params.layout == null)
                throw new IllegalArgumentException("Item entry for layoutConfig cannot be null!");
            // Forwards the layout to the language section update.
            return repository.updateLanguageLayout(params.user, params.resumeNo, params.layout);
        }
    }


    public static final class UpdatePortfolio extends UseCase<SimpleResult, Params> {

        private final ResumeRepository repository;

        @Inject
        public UpdatePortfolio(ResumeRepository repository,
                               ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            if (params.layout == null)
                throw new IllegalArgumentException("Item entry for layoutConfig cannot be null!");
            // Forwards the layout to the portfolio section update.
            return repository.updatePortfolioLayout(params.user, params.resumeNo, params.layout);
        }
    }


    public static final class UpdateReferee extends UseCase<SimpleResult, Params> {

        private final ResumeRepository repository;

        @Inject
        public UpdateReferee(ResumeRepository repository,
                             ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            if (params.layout == null)
                throw new IllegalArgumentException("Item entry for layoutConfig cannot be null!");
            // Forwards the layout to the referee section update.
            return repository.updateRefereeLayout(params.user, params.resumeNo, params.layout);
        }
    }


    public static final class UpdateSkill extends UseCase<SimpleResult, Params> {

        private final ResumeRepository repository;

        @Inject
        public UpdateSkill(ResumeRepository repository,
                           ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
            super(threadExecutor, postExecutionThread);
            this.repository = repository;
        }

        @Override
        protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
            if (params.layout == null)
                throw new IllegalArgumentException("Item entry for layoutConfig cannot be null!");
            // Forwards the layout to the skill section update.
            return repository.updateSkillLayout(params.user, params.resumeNo, params.layout);
        }
    }


    /**
     * Shared by every use case here. user and resumeNo identify whose resume is read or written,
     * layout is read only by the section updates, and data is read only by Update.
     */
    public static final class Params {
        private final User        user;
        private final String      resumeNo;
        private final String      layout;
        /**
         * The only mutable field. Both constructors leave it null, and only config() sets it.
         */
        private GetLayoutConfigResult.Data data;

        /**
         * Used to get LayoutConfig; the layout defaults to "1"
         */
        public Params(final User user, String resumeNo) {
            this.user = user;
            this.resumeNo = resumeNo;
            // With this constructor, a section update still passes its null check and sends "1".
            // For example, new Params(user, resumeNo) given to UpdateSkill writes layout "1".
            this.layout = "1";
        }

        /**
         * Used to update LayoutConfig
         */
        public Params(final User user, String resumeNo, String layout) {
            this.user = user;
            this.resumeNo = resumeNo;
            this.layout = layout;
        }

        /**
         * Returns this so it can be chained onto construction, as in new Params(user,
         * resumeNo).config(data). Calling it again replaces the earlier data, and passing null
         * makes Update throw.
         */
        public Params config(GetLayoutConfigResult.Data data) {
            this.data = data;
            return this;
        }
    }
}
