/*
 * Use case whose Observable emits a String URL for one of two IbonUrlType kinds, Help or
 * Instruction. UtilRepository does the lookup. The base UseCase receives the threadExecutor and
 * postExecutionThread for scheduling.
 */
package com.m104.presentation.domain.function.util.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetUrlForIbonPrinting extends UseCase<String, GetUrlForIbonPrinting.Params> {

  private final UtilRepository repository;

  @Inject
  GetUrlForIbonPrinting(UtilRepository repository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }

  /**
   * Forwards only the enum value to the repository. A null params fails here with a
   * NullPointerException before the repository is reached.
   */
  @Override
  protected Observable<String> buildUseCaseObservable(Params params) {
    return repository.getUrlForIbonPrinting(params.type);
  }

  /**
   * Only helpUrl and instructionUrl assign type. A Params made with the implicit constructor keeps
   * type null.
   */
  public static final class Params {
    private UtilRepository.IbonUrlType type;

    public static Params helpUrl() {
      Params params = new Params();
      params.type = UtilRepository.IbonUrlType.Help;
      return params;
    }

    public static Params instructionUrl() {
      Params params = new Params();
      params.type = UtilRepository.IbonUrlType.Instruction;
      return params;
    }
  }
}
