package com.m104.presentation.domain.function.util.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetUrlResponse extends UseCase<String, GetUrlResponse.Params> {

  private final UtilRepository repository;

  @Inject
  GetUrlResponse(UtilRepository repository, ThreadExecutor threadExecutor,
                 PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }

  @Override
  protected Observable<String> buildUseCaseObservable(final Params params) {
    return repository.getUrlResponseInString(params.url);
  }

  public final static class Params {
    private final String url;

    private Params(final String url) {
      this.url = url;
    }

    public static Params forUrl(final String url) {
      return new Params(url);
    }

    public String getUrl() {
      return url;
    }
  }
}
