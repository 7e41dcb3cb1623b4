/*
 * Groups the achievement use cases for one resume: adding, updating, removing, reordering, listing
 * an overview, fetching one entry and fetching an entry's attachment. Each nested use case holds a
 * ResumeRepository, passes the thread executor and post-execution thread up to UseCase, and in
 * buildUseCaseObservable checks the fields it needs from a shared Params object before forwarding
 * them to one repository method. Params can only be made through its static factories, each of
 * which sets the user and resume number plus just the fields one operation reads. Pairing the
 * wrong factory with a use case leaves needed fields unset and makes the check throw.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.domain.UseCase;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.model.AchievementEntry;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetAchievementOverviewResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetAchievementResult;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Never instantiated here; serves as a namespace for the use cases and their shared Params type.
 */
public class Achievement {

  /**
   * Adds a new achievement entry; build its input with Params.add.
   */
  public static final class Add extends UseCase<SimpleResult, Achievement.Params> {

    private final ResumeRepository repository;

    @Inject
    public Add(final ResumeRepository repository, final ThreadExecutor threadExecutor,
               final PostExecutionThread postExecutionThread) {
      super(threadExecutor, postExecutionThread);
      this.repository = repository;
    }

    @Override
    protected Observable<SimpleResult> buildUseCaseObservable(
        final Achievement.Params params) {
      // Thrown directly from this method instead of being delivered as an Observable error, so it
      // surfaces while the stream is being built.
      if (params.entry == null) {
        throw new IllegalArgumentException("Item entry for achievement cannot be null!");
      }

      return repository.addAchievementEntry(params.user,
          params.resumeNo, params.entry);
    }
  }

  /**
   * Replaces an existing entry; needs both the item ID and the new entry, as set by Params.update.
   */
  public static final class Update extends UseCase<SimpleResult, Achievement.Params> {

    private final ResumeRepository repository;

    @Inject
    public Update(final ResumeRepository repository, final ThreadExecutor threadExecutor,
                  final PostExecutionThread postExecutionThread) {
      super(threadExecutor, postExecutionThread);
      this.repository = repository;
    }

    @Override
    protected Observable<SimpleResult> buildUseCaseObservable(
        final Achievement.Params params) {
      // Rejects the call if either field is missing, for example Params.add gives an entry but no
      // itemId, so it fails here.
      if (params.entry == null || params.itemId == null) {
        throw new IllegalArgumentException("Item entry for achievement cannot be null!");
      }

      return repository.updateAchievementEntry(params.user,
          params.resumeNo, params.itemId, params.entry);
    }
  }

  /**
   * Deletes one entry by item ID; pair with Params.delete.
   */
  public static final class Remove extends UseCase<SimpleResult, Achievement.Params> {

    private final ResumeRepository repository;

    @Inject
    public Remove(final ResumeRepository repository, final ThreadExecutor threadExecutor,
                  final PostExecutionThread postExecutionThread) {
      super(threadExecutor, postExecutionThread);
      this.repository = repository;
    }

    @Override
    protected Observable<SimpleResult> buildUseCaseObservable(
        final Achievement.Params params) {
      // Only a null itemId is rejected here; any non-null string, empty or not, is forwarded to
      // the repository unchanged.
      if (params.itemId == null) {
        throw new IllegalArgumentException("Item ID for achievement cannot be 0 or less!");
      }

      return repository.removeAchievementEntry(params.user,
          params.resumeNo, params.itemId);
    }
  }

  /**
   * Sends a new ordering of entries as a list of item IDs; pair with Params.reOrder.
   */
  public static final class ReOrder extends UseCase<SimpleResult, Achievement.Params> {

    private final ResumeRepository repository;

    @Inject
    public ReOrder(final ResumeRepository repository, final ThreadExecutor threadExecutor,
                   final PostExecutionThread postExecutionThread) {
      super(threadExecutor, postExecutionThread);
      this.repository = repository;
    }

    @Override
    protected Observable<SimpleResult> buildUseCaseObservable(
        final Achievement.Params params) {
      // Every other Params factory leaves sortIdList as an empty list, so this check only fails
      // when reOrder itself was given null.
      if (params.sortIdList == null) {
        throw new IllegalArgumentException("sortIdList for achievement cannot be null");
      }

      return repository.changeAchievementOrder(params.user,
          params.resumeNo, params.sortIdList);
    }
  }

  /**
   * Fetches the summary for a resume and reads only user and resumeNo, so no field checks are made
   * and any Params factory works.
   */
  public static final class GetOverview
      extends UseCase<GetAchievementOverviewResult, Achievement.Params> {

    private final ResumeRepository repository;

    @Inject
    public GetOverview(final ResumeRepository repository, final ThreadExecutor threadExecutor,
                       final PostExecutionThread postExecutionThread) {
      super(threadExecutor, postExecutionThread);
      this.repository = repository;
    }

    @Override
    protected Observable<GetAchievementOverviewResult> buildUseCaseObservable(
        final Achievement.Params params) {
      return repository.getAchievementOverview(params.user,
          params.resumeNo);
    }
  }

  /**
   * Fetches a single entry by item ID; pair with Params.get.
   */
  public static final class Get extends UseCase<GetAchievementResult, Achievement.Params> {

    private final ResumeRepository repository;

    @Inject
    public Get(final ResumeRepository repository, final ThreadExecutor threadExecutor,
               final PostExecutionThread postExecutionThread) {
      super(threadExecutor, postExecutionThread);
      this.repository = repository;
    }

    @Override
    protected Observable<GetAchievementResult> buildUseCaseObservable(
        final Achievement.Params params) {
      if (params.itemId == null) {
        throw new IllegalArgumentException(
            "Item ID for resume achievement cannot be 0 or less!");
      }

      return repository.getAchievementEntry(params.user,
          params.resumeNo, params.itemId);
    }
  }

  /**
   * Returns a String result for an entry's attachment, and its constructor is package-private, so
   * it can only be built from this package, such as by its Dagger factory.
   */
  public static final class GetAttachment extends UseCase<String, Achievement.Params> {

    private final ResumeRepository repository;

    @Inject
    GetAttachment(ResumeRepository repository, ThreadExecutor threadExecutor,
                  PostExecutionThread postExecutionThread) {
      super(threadExecutor, postExecutionThread);
      this.repository = repository;
    }

    @Override
    protected Observable<String> buildUseCaseObservable(
        final Achievement.Params params) {
      // Makes no check on itemId, so whatever Params holds, null included, reaches the repository.
      return repository.getAchievementAttachment(params.user, params.resumeNo, params.itemId);
    }
  }

  /**
   * Input shared by all the use cases above; user and resumeNo are always set, while the mutable
   * fields are filled only by the factory for a given operation.
   */
  public static final class Params {

    private final User user;
    private final String resumeNo;
    /**
     * Stays null unless delete, get, update or getAttachment sets it, which is what the null
     * checks in Update, Remove and Get rely on.
     */
    private String itemId = null;
    private AchievementEntry entry = null;
    /**
     * Starts as an empty synchronized list so the field is never null by default; reOrder swaps in
     * the caller's list by reference, not a copy.
     */
    private List<String> sortIdList = Collections.synchronizedList(new ArrayList<>());

    /**
     * Private, so the static factories below are the only way to obtain Params.
     */
    private Params(final User user, String resumeNo) {
      this.user = user;
      this.resumeNo = resumeNo;
    }

    public static Params overview(final User user, String resumeNo) {
      return new Params(user, resumeNo);
    }

    /**
     * Sets the same fields as get and getAttachment; the name only indicates that it goes with
     * Remove.
     */
    public static Params delete(final User user, String resumeNo,
                                String itemId) {
      final Params params = new Params(user, resumeNo);
      params.itemId = itemId;
      return params;
    }

    public static Params get(final User user, String resumeNo,
                             String itemId) {
      final Params params = new Params(user, resumeNo);
      params.itemId = itemId;
      return params;
    }

    /**
     * The entry is not checked here; a null entry is caught later by Add's check.
     */
    public static Params add(final User user, String resumeNo,
                             final AchievementEntry entry) {
      final Params params = new Params(user, resumeNo);
      params.entry = entry;
      return params;
    }

    public static Params update(final User user, String resumeNo,
                                String itemId, final AchievementEntry entry) {
      final Params params = new Params(user, resumeNo);
      params.itemId = itemId;
      params.entry = entry;
      return params;
    }

    /**
     * Keeps the caller's list itself, so changes made to that list before the use case runs reach
     * the repository.
     */
    public static Params reOrder(final User user, String resumeNo, final List<String> sortIdList) {
      final Params params = new Params(user, resumeNo);
      params.sortIdList = sortIdList;
      return params;
    }

    public static Params getAttachment(final User user, String resumeNo, final String itemId) {
      final Params params = new Params(user, resumeNo);
      params.itemId = itemId;
      return params;
    }
  }
}
