/*
 * Use case that turns any object into JSON text with Gson and sends it to
 * UtilRepository.logToSlack. Its Observable emits the SimpleResult the repository returns. The
 * base UseCase receives the executor and post-execution thread.
 */
package com.m104.presentation.domain.function.util.interactor;

import com.google.gson.Gson;
import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.model.SimpleResult;

import io.reactivex.Observable;

import javax.inject.Inject;

public class LogToSlack extends UseCase<SimpleResult, LogToSlack.Params> {

  private final UtilRepository repository;
  /**
   * Static, so a single Gson instance serves every LogToSlack.
   */
  private static Gson gson = new Gson();

  @Inject
  LogToSlack(UtilRepository repository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }

  @Override
  protected Observable<SimpleResult> buildUseCaseObservable(Params params) {
    // Params is used raw, so any T is accepted. A null object serialises to the text null rather
    // than failing.
    return repository.logToSlack(gson.toJson(params.object));
  }

  public static final class Params<T> {
    private T object;

    public Params(T object) {
      this.object = object;
    }

    public static <T> Params<T> forObject(T object) {
      return new Params<>(object);
    }
  }
}
