/*
 * Drives a screen that edits one referee entry of a resume: it fetches the entry through the Get
 * use case when a sort id is given, or starts from a blank entry, then keeps a working copy and a
 * snapshot for change detection. Edits reach the working copy through per-field callbacks handed
 * to the view. onSave sends the copy to Add or Update, and onDelete sends the ids to Remove. The
 * view must be set with setView first, since loading, saving and deleting all return early on a
 * null view, and the ids stored by loadEntry decide which path save and delete take.
 */
package com.m104.presentation.feature.c_profile.view.referee;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.m104.presentation.R;
import com.m104.presentation.app_core.view.utils.ViewHelper;
import com.m104.presentation.data.UserEvent;
import com.m104.presentation.ext.ErrorHandleDisposableObserver;
import com.m104.presentation.feature.c_profile.domain.interactor.Referee;
import com.m104.presentation.feature.c_profile.domain.model.RefereeEntry;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetRefereeResult;
import com.m104.presentation.feature.c_profile.internal.di.PerFragment;
import com.m104.presentation.manager.UserManager;
import com.m104.presentation.model.SimpleResult;

import javax.inject.Inject;

import timber.log.Timber;

@PerFragment
public class RefereeEditPresenter implements RefereeEditContract.Presenter {

  private final static String TAG_LOG = "RefereeEditPresenter";

  private RefereeEditContract.View mView;

  // == Variable ================

  private String mResumeNo;
  /**
   * A null or empty sort id marks a new entry: onSave then adds instead of updating, and onDelete
   * refuses to run when it is null.
   */
  private String mSortId;

  /**
   * The working entry; the setters passed in updateEntry write view edits straight into this
   * object, so onSave sends whatever the view changed.
   */
  private RefereeEntry mData;
  /**
   * Baseline for hasModified; after a fetch or a blank start it is a clone, so later edits to
   * mData do not reach it.
   */
  private RefereeEntry mOriginalData;

  // == UseCase ================

  private final Referee.Add mAddUseCase;

  private final Referee.Get mGetUseCase;

  private final Referee.Remove mRemoveUseCase;

  private final Referee.Update mUpdateUseCase;

  // == Constructor ================

  @Inject
  RefereeEditPresenter(Referee.Add addUseCase,
                       Referee.Get getUseCase,
                       Referee.Remove removeUseCase,
                       Referee.Update updateUseCase) {
    mAddUseCase = addUseCase;
    mGetUseCase = getUseCase;
    mRemoveUseCase = removeUseCase;
    mUpdateUseCase = updateUseCase;
  }

  // == BasePresenter ================

  @Override
  public void setView(RefereeEditContract.View view) {
    mView = view;
  }

  @Override
  public void viewReady() {

  }

  @Override
  public void viewDestroy() {

  }

  /**
   * Renders mData and gives the view one callback per field, each writing the new text back into
   * mData; callers must set mData and have a view before calling it.
   */
  private void updateEntry() {
    mView.renderEntry(mData
        , Name -> mData.setName(Name)
        , Corp -> mData.setCorp(Corp)
        , Title -> mData.setTitle(Title)
        , Email -> mData.setEmail(Email)
        , Phone -> mData.setPhone(Phone)
    );
  }

  // == RefereeEditPresenter =====================

  @Override
  public RefereeEntry getData() {
    return mData;
  }

  @Override
  public RefereeEntry getOriginalData() {
    return mOriginalData;
  }

  /**
   * Uses an entry the caller already holds instead of fetching one; a null entry falls back to the
   * two-argument load, which fetches or creates it.
   */
  @Override
  public void loadEntry(String resumeNo, String sortId, RefereeEntry data, RefereeEntry originalData) {
    if (data == null) {
      loadEntry(resumeNo, sortId);
      return;
    }

    mResumeNo = resumeNo;
    mSortId = sortId;

    mData = data;
    mOriginalData = originalData;

    // The ids and entry are stored before this check, so they stay set even if no view is attached
    // yet.
    if (mView == null)
      return;

    mView.renderContent();

    updateEntry();
  }

  /**
   * Both paths, fetch and blank, end the same way: renderContent, then updateEntry with the new
   * mData.
   */
  @Override
  @SuppressWarnings("ConstantConditions")
  public void loadEntry(final String resumeNo, final String sortId) {
    mResumeNo = resumeNo;
    mSortId = sortId;

    if (mView == null)
      return;

    final UserEvent userEvent = UserManager.getInstance().getLastUserEvent();

    mView.renderLoading(true);

    // Load existing entry
    if (!TextUtils.isEmpty(sortId)) {
      mGetUseCase.execute(new ErrorHandleDisposableObserver<GetRefereeResult>() {
        @Override
        public void onNext(GetRefereeResult result) {
          super.onNext(result);

          // The view may have been detached while the request ran; nothing is rendered then.
          if (mView == null)
            return;

          if (!result.isSuccessful()) {
            // The failure view's action reruns this same load with the same ids.
            ViewHelper.bindFailedView(
                result.getError(),
                mView,
                actionModel -> loadEntry(resumeNo, sortId));
            return;
          }

          mData = result.getPayload();
          try {
            // If cloning throws, the warning is logged and mOriginalData keeps its previous value,
            // which may be null, and hasModified then reports false.
            mOriginalData = (RefereeEntry) mData.clone();
          } catch (CloneNotSupportedException e) {
            Timber.w(e, "Cannot create clone of RefereeEntry");
          }

          mView.renderContent();

          updateEntry();
        }

        @Override
        public void onError(Throwable e) {
          if (mView == null)
            return;

          // Both actions given to the error view retry the same load.
          ViewHelper.bindErrorView(
              e,
              mView,
              actionModel -> loadEntry(resumeNo, sortId),
              actionModel -> loadEntry(resumeNo, sortId));
        }

        @Override
        public void onComplete() {

        }
      }, Referee.Params.get(userEvent.user, resumeNo, sortId));
    }

    // Add blank entry
    else {
      // A fresh entry with its clone as baseline, so hasModified stays false until the entry stops
      // equalling its clone.
      mData = new RefereeEntry();
      try {
        mOriginalData = (RefereeEntry) mData.clone();
      } catch (CloneNotSupportedException e) {
        Timber.w(e, "Cannot create clone of RefereeEntry");
      }

      mView.renderContent();

      updateEntry();
    }
  }

  /**
   * Disposes all four use cases together; call it when the screen is torn down.
   */
  @Override
  public void cleanup() {
    mAddUseCase.dispose();

    mGetUseCase.dispose();

    mRemoveUseCase.dispose();

    mUpdateUseCase.dispose();
  }

  /**
   * Nothing happens without a view, a resume number or a logged-in user; otherwise the loading
   * view is shown and one request is sent.
   */
  @Override
  @SuppressWarnings("ConstantConditions")
  public void onSave() {
    if (mView == null
        || mResumeNo == null)
      return;

    final UserEvent userEvent = UserManager.getInstance().getLastUserEvent();
    if (!userEvent.isLogin)
      return;

    mView.renderLoading(false);

    // Add entry
    if (TextUtils.isEmpty(mSortId)) {
      // On success the result intent carries the popup text with RESULT_OK and the view closes; on
      // failure a popup shows the error and renderContent keeps the form open for another try.
      mAddUseCase.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
        @Override
        public void onNext(SimpleResult result) {
          super.onNext(result);

          if (mView == null)
            return;

          if (result.isSuccessful()) {
            mView.renderContent();

            Intent intent = new Intent();
            intent.putExtra("ACTION_SIMPLE_POPUP", mView.context().getString(R.string.cp_referee_was_added));
            mView.setReturnResult(Activity.RESULT_OK, intent);
            intent.putExtra("ACTION_ADD", "");
            mView.closeView(null);
          } else {
            ViewHelper.bindFailedPopupView(result.getError(), mView, null);
            mView.renderContent();
          }
        }

        @Override
        public void onError(Throwable e) {
          if (mView == null)
            return;

          // Errors also leave the form open, restoring content after the popup.
          ViewHelper.bindErrorPopupView(e, mView, null, null);
          mView.renderContent();
        }

        @Override
        public void onComplete() {

        }
      }, Referee.Params.add(userEvent.user, mResumeNo, mData));
    }

    // Update entry
    else
      mUpdateUseCase.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
        @Override
        public void onNext(SimpleResult result) {
          super.onNext(result);

          if (mView == null)
            return;

          if (result.isSuccessful()) {
            mView.renderContent();

            Intent intent = new Intent();
            intent.putExtra("ACTION_SIMPLE_POPUP", mView.context().getString(R.string.cp_referee_was_updated));
            mView.setReturnResult(Activity.RESULT_OK, intent);
            intent.putExtra("ACTION_UPDATE", "");
            mView.closeView(null);
          } else {
            ViewHelper.bindFailedPopupView(result.getError(), mView, null);
            mView.renderContent();
          }
        }

        @Override
        public void onError(Throwable e) {
          if (mView == null)
            return;

          ViewHelper.bindErrorPopupView(e, mView, null, null);
          mView.renderContent();
        }

        @Override
        public void onComplete() {

        }
      }, Referee.Params.update(userEvent.user, mResumeNo, mSortId, mData));
  }

  /**
   * Needs a sort id, so an entry that was never saved never reaches Remove; success returns
   * RESULT_OK with the delete flag and popup text, then closes.
   */
  @Override
  @SuppressWarnings("ConstantConditions")
  public void onDelete() {
    if (mView == null
        || mResumeNo == null
        || mSortId == null)
      return;

    final UserEvent userEvent = UserManager.getInstance().getLastUserEvent();
    if (!userEvent.isLogin)
      return;

    mView.renderLoading(false);

    mRemoveUseCase.execute(new ErrorHandleDisposableObserver<SimpleResult>() {
      @Override
      public void onNext(SimpleResult result) {
        super.onNext(result);

        if (mView == null)
          return;

        if (result.isSuccessful()) {
          mView.renderContent();

          Intent intent = new Intent();
          intent.putExtra("ACTION_SIMPLE_POPUP", mView.context().getString(R.string.cp_referee_was_deleted));
          intent.putExtra("ACTION_DELETE", "");
          mView.setReturnResult(Activity.RESULT_OK, intent);
          mView.closeView(null);
        } else
          ViewHelper.bindFailedPopupView(result.getError(), mView, null);
      }

      @Override
      public void onError(Throwable e) {
        if (mView == null)
          return;

        ViewHelper.bindErrorPopupView(e, mView, null, null);
      }

      @Override
      public void onComplete() {

      }
    }, Referee.Params.delete(userEvent.user, mResumeNo, mSortId));
  }

  /**
   * Compares the snapshot with the working entry using equals; if either is null it reports no
   * change.
   */
  @Override
  public boolean hasModified() {
    if (mOriginalData == null
        || mData == null)
      return false;
    return !mOriginalData.equals(mData);
  }
}
