/*
 * Fetches keyword suggestions by forwarding the user, keyword and suggestion type held in a Params
 * object to JobInfoRepository.getKeywordSuggestion, while the executor pair goes to the UseCase
 * base class. Callers build Params with forKeyword and may then chain user and suggestionType
 * before executing.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.job.interactor.model.GetKeywordSuggestionResult;
import com.m104.presentation.domain.function.job.interactor.model.SuggestionType;
import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetKeywordSuggestion
    extends UseCase<GetKeywordSuggestionResult, GetKeywordSuggestion.Params> {
  private final JobInfoRepository repository;

  @Inject
  public GetKeywordSuggestion(JobInfoRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }

  /**
   * Reads Params fields directly. If user(...) was never called, user is null and is passed to the
   * repository unchanged.
   */
  @Override
  protected Observable<GetKeywordSuggestionResult> buildUseCaseObservable(Params params) {
    return repository.getKeywordSuggestion(params.user, params.keyword, params.suggestionType);
  }

  public static final class Params {
    private User user;
    private String keyword;
    /**
     * Defaults to FULL_TIME, so a Params built only from a keyword still carries a type; calling
     * suggestionType(null) replaces it with null.
     */
    private SuggestionType suggestionType = SuggestionType.FULL_TIME;

    /**
     * Private, so forKeyword is the only way to create Params and the keyword is always set at
     * creation; nothing here validates it.
     */
    private Params(final String keyword) {
      this.keyword = keyword;
    }

    public static Params forKeyword(final String keyword) {
      return new Params(keyword);
    }

    /**
     * Returns this so calls can chain, as in Params.forKeyword(k).user(u).suggestionType(t).
     * Params is mutable, so a reused instance keeps earlier values.
     */
    public Params user(User user){
      this.user = user;
      return this;
    }

    public String getKeyword(){
      return keyword;
    }

    public User getUser(){
      return user;
    }

    public Params suggestionType(SuggestionType type) {
      suggestionType = type;
      return this;
    }
  }
}
