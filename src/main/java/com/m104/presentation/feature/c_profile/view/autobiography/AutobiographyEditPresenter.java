/*
 * Presenter for an autobiography edit screen that holds a Chinese and an English text for one
 * resume. The entry is either handed in through the three-argument loadEntry or fetched through
 * the get use case. The handed-in original, or else a clone of the entry, is kept as mOriginalData,
 * which hasModified and isNewContent compare against. Tapping a language opens a TextEditorFragment whose done action
 * writes the edited HTML back into mData, re-renders that language and refreshes the save button.
 * saveAutobiography and onDelete send mData or the resume number through the update and delete use
 * cases, and close the view with RESULT_OK on success. setView must be called first, since load,
 * save and delete each return early without a view.
 */
package com.m104.presentation.feature.c_profile.view.autobiography;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.m104.presentation.R;
import com.m104.presentation.app_core.view.InvokeCallback;
import com.m104.presentation.app_core.view.utils.FragmentUtil;
import com.m104.presentation.app_core.view.utils.ViewHelper;
import com.m104.presentation.data.UserEvent;
import com.m104.presentation.ext.ErrorHandleDisposableObserver;
import com.m104.presentation.feature.c_profile.config.html.InputField;
import com.m104.presentation.feature.c_profile.domain.interactor.Autobiography;
import com.m104.presentation.feature.c_profile.domain.model.AutobiographyEntry;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetAutobiographyResult;
import com.m104.presentation.feature.c_profile.internal.di.PerFragment;
import com.m104.presentation.feature.c_profile.view.texteditor.ScenesArgs;
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorFragment;
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorHelper;
import com.m104.presentation.manager.UserManager;
import com.m104.presentation.model.SimpleResult;

import javax.inject.Inject;

import kotlin.Unit;

import timber.log.Timber;

@PerFragment
public class AutobiographyEditPresenter implements AutobiographyEditContract.Presenter {

  private static final String TAG_LOG = "AutobiographyEditPresenter";
  /**
   * These tags tell openTextBlockInput which language field the editor reads and writes. Any other
   * tag, including null, opens no editor.
   */
  private static final String TAG_CHINESE = "chinese";
  private static final String TAG_ENGLISH = "english";
  private final Autobiography.Get mGetAutobiographyUseCase;
  private final Autobiography.Update mUpdateAutobiographyUseCase;
  private final Autobiography.Delete mDeleteAutobiographyUseCase;
  /**
   * Null until setView is called. Every entry point and async callback checks it before rendering.
   */
  private AutobiographyEditContract.View mView;
  /**
   * Set by either loadEntry overload. onSave, onDelete and openTextBlockInput do nothing while it
   * is null.
   */
  private String mResumeNo;
  private AutobiographyEntry mData;
  /**
   * Clone of the entry taken at load time. It stays null if cloning throws, which makes both
   * hasModified and isNewContent return false.
   */
  private AutobiographyEntry mOriginalData;

  @Inject
  AutobiographyEditPresenter(
      final Autobiography.Get getAutobiography,
      final Autobiography.Update updateAutobiographyUseCase,
      final Autobiography.Delete deleteAutobiographyUseCase) {

    mGetAutobiographyUseCase = getAutobiography;
    mUpdateAutobiographyUseCase = updateAutobiographyUseCase;
    mDeleteAutobiographyUseCase = deleteAutobiographyUseCase;
  }

  @Override
  public void setView(final AutobiographyEditContract.View view) {
    mView = view;
  }

  @Override
  public void viewReady() {
    // do nothing
  }

  @Override
  public void viewDestroy() {
    // do nothing
  }

  @Override
  public AutobiographyEntry getData() {
    return mData;
  }

  @Override
  public AutobiographyEntry getOriginalData() {
    return mOriginalData;
  }

  @Override
  public void saveAutobiography() {
    if (mView == null) {
      return;
    }

    mView.renderLoading(false);

    // Saves the current working texts held in mData. On success the onSuccess callback renders
    // content and closes the view with RESULT_OK.
    onSave(mData.getChinese(), mData.getEnglish(), () -> {
      mView.renderContent();
      mView.closeView(Activity.RESULT_OK);
    }, () -> {
      // on save failed
    });

  }

  @Override
  public boolean isNewContent() {
    // True only when a snapshot exists and both of its languages are empty, for example a resume
    // whose autobiography was never filled in. A null snapshot counts as not new.
    return mOriginalData != null
        && TextUtils.isEmpty(mOriginalData.getChinese())
        && TextUtils.isEmpty(mOriginalData.getEnglish());
  }

  @Override
  public void loadEntry(
      final String resumeNo,
      final AutobiographyEntry data,
      final AutobiographyEntry originalData) {

    // With no handed-in data the entry is fetched by resume number instead. Otherwise data becomes
    // the working copy and originalData becomes the snapshot, or a clone of data when it is null.
    if (data == null) {
      loadEntry(resumeNo);
    } else {
      mResumeNo = resumeNo;
      mData = data;
      try {
        mOriginalData = originalData != null
            ? originalData
            : (AutobiographyEntry) data.clone();
      } catch (CloneNotSupportedException e) {
        Timber.w(e, "Cannot create clone of AutobiographyEntry");
      }
      if (mView == null) {
        return;
      }
      mView.renderContent();
      updateEntry();
      // Called with a null text and a null tag, so neither language matches and no editor is
      // opened.
      openTextBlockInput(null, null);
    }
  }

  /**
   * Renders the whole entry with two click handlers that open the editor on the current Chinese or
   * English HTML. It then pushes both plain-text values and the save-button state.
   */
  private void updateEntry() {
    mView.renderEntry(
        mData,
        () -> openTextBlockInput(mData.getChinese(), TAG_CHINESE),
        () -> openTextBlockInput(mData.getEnglish(), TAG_ENGLISH));
    if (mView != null) {
      mView.renderChineseValue(mData.getChinesePlainText());
      mView.renderEnglishValue(mData.getEnglishPlainText());
      mView.renderSaveButtonStatus(isSaveButtonEnable());
    }
  }

  @Override
  public void loadEntry(final String resumeNo) {

    mResumeNo = resumeNo;

    if (mView == null) {
      return;
    }

    // The user from the last user event is combined with resumeNo to build the request parameters.
    final UserEvent userEvent = UserManager.getInstance().getLastUserEvent();

    mView.renderLoading(true);

    mGetAutobiographyUseCase.execute(
        new ErrorHandleDisposableObserver<GetAutobiographyResult>() {
          @Override
          public void onNext(final GetAutobiographyResult result) {
            super.onNext(result);

            if (mView == null) {
              return;
            }

            // On an unsuccessful result the failed view is bound with a retry that repeats
            // loadEntry for the same resume number. onError binds an error view with the same
            // retry for thrown errors.
            if (!result.isSuccessful()) {
              ViewHelper.bindFailedView(result.getError(), mView, axErrorModel -> loadEntry(resumeNo));
              return;
            }

            // The payload becomes the working copy and is cloned as the comparison snapshot before
            // anything is rendered.
            mData = result.getPayload();
            try {
              mOriginalData = (AutobiographyEntry) mData.clone();
            } catch (CloneNotSupportedException e) {
              Timber.w(e, "Cannot create clone of AutobiographyEntry");
            }
            mView.renderContent();
            updateEntry();
          }

          @Override
          public void onError(final Throwable throwable) {
            if (mView == null) {
              return;
            }
            ViewHelper.bindErrorView(throwable, mView, axErrorModel -> loadEntry(resumeNo), axErrorModel -> loadEntry(resumeNo));
          }

          @Override
          public void onComplete() {
            // do nothing.
          }
        },
        Autobiography.Params.get(userEvent.user, resumeNo));
  }

  @Override
  public void cleanup() {
    // Disposes all three use cases together; call this when the screen is torn down.
    mGetAutobiographyUseCase.dispose();
    mUpdateAutobiographyUseCase.dispose();
    mDeleteAutobiographyUseCase.dispose();
  }

  /**
   * Save 自傳
   */
  public void onSave(
      final String chinese,
      final String english,
      final InvokeCallback onSuccess,
      final InvokeCallback onFail) {

    // Returns silently when there is no view, no resume number, or the last user event is not
    // logged in. Neither callback runs in these cases.
    if (mView == null || mResumeNo == null) {
      return;
    }

    final UserEvent userEvent = UserManager.getInstance().getLastUserEvent();
    if (!userEvent.isLogin) {
      return;
    }

    // Params are built from the user and resume number, then both language texts are attached and
    // the same object is passed to the update use case.
    final Autobiography.Params params = Autobiography.Params.get(userEvent.user, mResumeNo);
    params.chinese(chinese);
    params.english(english);

    if (params == null) {
      return;
    }

    mUpdateAutobiographyUseCase.execute(
        new ErrorHandleDisposableObserver<SimpleResult>() {
          @Override
          public void onNext(final SimpleResult result) {
            super.onNext(result);

            if (mView == null) {
              return;
            }

            // On success onSuccess runs before renderContent; from saveAutobiography, closeView
            // therefore happens before this renderContent. On failure onFail runs and an error
            // popup is shown.
            if (result.isSuccessful()) {
              if (onSuccess != null) {
                onSuccess.invoke();
              }
              mView.renderContent();
            } else {
              if (onFail != null) {
                onFail.invoke();
              }
              ViewHelper.bindFailedPopupView(result.getError(), mView, null);
            }
          }

          @Override
          public void onError(final Throwable throwable) {
            // onFail is invoked before the view check, so it runs even without a view, unlike
            // onNext, which returns first.
            if (onFail != null) {
              onFail.invoke();
            }

            if (mView == null) {
              return;
            }

            ViewHelper.bindErrorPopupView(throwable, mView, null, null);
          }

          @Override
          public void onComplete() {
            // do nothing.
          }
        },
        params);
  }

  @Override
  public void onDelete() {
    if (mView == null || mResumeNo == null) {
      return;
    }

    final UserEvent userEvent = UserManager.getInstance().getLastUserEvent();
    if (!userEvent.isLogin) {
      return;
    }

    // Delete sends only the user and the resume number, with no text fields.
    final Autobiography.Params params = Autobiography.Params.get(userEvent.user, mResumeNo);

    mView.renderLoading(false);
    mView.renderSaveButtonStatus(false);

    mDeleteAutobiographyUseCase.execute(
        new ErrorHandleDisposableObserver<SimpleResult>() {
          @Override
          public void onNext(final SimpleResult result) {
            super.onNext(result);

            if (mView == null) {
              return;
            }

            if (result.isSuccessful()) {
              mView.renderContent();
              mView.closeView(Activity.RESULT_OK);
            } else {
              ViewHelper.bindFailedPopupView(result.getError(), mView, null);
            }
          }

          @Override
          public void onError(final Throwable throwable) {
            if (mView == null) {
              return;
            }

            ViewHelper.bindErrorPopupView(throwable, mView, null, null);
          }

          @Override
          public void onComplete() {
            // do nothing.
          }
        },
        params);
  }

  @Override
  public boolean hasModified() {
    // Compares with AutobiographyEntry.equals. The result is false whenever either side is null,
    // for example after a failed clone.
    return mOriginalData != null
        && mData != null
        && !mOriginalData.equals(mData);
  }

  private void openTextBlockInput(final CharSequence text, final String tag) {

    if (mResumeNo == null) {
      return;
    }

    if (mView == null) {
      return;
    }

    // The editor is only opened when the view's activity is an AppCompatActivity, because it is
    // pushed onto that activity's support fragment manager.
    final Activity activity = mView.activity();
    if (!(activity instanceof AppCompatActivity)) {
      return;
    }

    final AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
    FragmentUtil.getActiveFragment(appCompatActivity.getSupportFragmentManager());

    final TextEditorHelper textEditorHelper = new TextEditorHelper(activity);

    TextEditorFragment textEditorFragment = null;
    final int maxTextCount;
    final int maxHtmlCount;

    // Each language takes its own plain-text and HTML limits from InputField. The title is the
    // language label followed by the plain-text limit in parentheses, through the pattern
    // "%s(%d)".
    if (TAG_CHINESE.equals(tag)) {
      maxTextCount = InputField.AutobiographyChinese.INSTANCE.plainTextMaxLength();
      maxHtmlCount = InputField.AutobiographyChinese.INSTANCE.htmlTextMaxLength();
      textEditorFragment =
          TextEditorFragment.newInstance(
              mResumeNo,
              String.format(
                  "%s(%d)",
                  activity.getString(R.string.cp_txt_autobiography_chinese_label),
                  maxTextCount),
              text,
              maxTextCount,
              maxHtmlCount);
    } else if (TAG_ENGLISH.equals(tag)) {
      maxTextCount = InputField.AutobiographyEnglish.INSTANCE.plainTextMaxLength();
      maxHtmlCount = InputField.AutobiographyEnglish.INSTANCE.htmlTextMaxLength();
      textEditorFragment =
          TextEditorFragment.newInstance(
              mResumeNo,
              String.format(
                  "%s(%d)",
                  activity.getString(R.string.cp_txt_autobiography_english_label),
                  maxTextCount),
              text,
              maxTextCount,
              maxHtmlCount);
    }

    if (textEditorFragment != null) {
      // Reduces tag to one of the two constants, or an empty string, so the callbacks below can
      // compare against a non-null value.
      final String finalTag = TAG_CHINESE.equals(tag)
          ? TAG_CHINESE
          : TAG_ENGLISH.equals(tag)
              ? TAG_ENGLISH
              : "";

      textEditorFragment.menuItem(
          R.menu.cp_text_editor_done_menu,
          (html1, item) -> {
            // The done flow first checks the length, then fetches the HTML and plain text, then
            // validates them. mData is updated, the value re-rendered and the editor popped only
            // when checkContentValid invokes its callback.
            if (item.getItemId() == R.id.action_complete) {
              html1.checkContentLengthExceedsLimit(
                  (exceedsLimit, charSequence) -> {
                    html1.getContent(
                        (htmlSequence, charSequence1) -> {
                          // When the content exceeds the limit, the empty string is passed to
                          // validation instead of the plain text.
                          final String originalText =
                              exceedsLimit ? "" : charSequence;
                          textEditorHelper.checkContentValid(
                              htmlSequence,
                              originalText,
                              () -> {

                                if (TAG_CHINESE.equals(finalTag)) {
                                  html1.setSwipeRefreshing(false);
                                  mData.setChinese(htmlSequence);
                                  if (mView != null) {
                                    mView.renderChineseValue(charSequence1);
                                    mView.renderSaveButtonStatus(isSaveButtonEnable());
                                  }
                                  FragmentUtil.popFragment(
                                      ((AppCompatActivity) activity).getSupportFragmentManager());

                                } else if (TAG_ENGLISH.equals(finalTag)) {
                                  html1.setSwipeRefreshing(false);
                                  mData.setEnglish(htmlSequence);
                                  if (mView != null) {
                                    mView.renderEnglishValue(charSequence1);
                                    mView.renderSaveButtonStatus(isSaveButtonEnable());
                                  }
                                  FragmentUtil.popFragment(
                                      ((AppCompatActivity) activity).getSupportFragmentManager());

                                }

                                return Unit.INSTANCE;

                              });

                          return Unit.INSTANCE;
                        });
                    return Unit.INSTANCE;
                  });
            }
            // Returns true for every menu item; items other than action_complete do nothing.
            return true;
          });

      if (TAG_CHINESE.equals(finalTag)) {
        textEditorFragment.withExtraArgs(new ScenesArgs.BioChineseArgs());
      } else if (TAG_ENGLISH.equals(finalTag)) {
        textEditorFragment.withExtraArgs(new ScenesArgs.BioEnglishArgs());
      }

      // On exit, the editor's current HTML is compared with the value still stored in mData for
      // that language. checkContentEqual decides whether its callback runs, and only that callback
      // pops the editor.
      textEditorFragment.setOnExit(
          html1 -> {
            // compare the edited html with the saved data before leaving.
            html1.getContent(
                (htmlSequence, charSequence) -> {
                  String originalText = null;
                  if (TAG_CHINESE.equals(finalTag)) {
                    originalText = mData.getChinese();
                  } else if (TAG_ENGLISH.equals(finalTag)) {
                    originalText = mData.getEnglish();
                  }
                  textEditorHelper.checkContentEqual(
                      htmlSequence,
                      originalText,
                      () -> {
                        FragmentUtil.popFragment(
                            ((AppCompatActivity) activity).getSupportFragmentManager());
                        return null;
                      });
                  return null;
                });

            return true;
          });

      // The editor is added or shown under TextEditorFragment's tag inside fragment_container.
      FragmentUtil.addOrShowFragmentToStack(
          appCompatActivity.getSupportFragmentManager(),
          TextEditorFragment.getTAG(),
          R.id.fragment_container,
          textEditorFragment,
          null);
    }
  }

  /**
   * Enabled when at least one language has non-empty plain text. For example, an empty Chinese
   * text with English "Hi" gives true, both null gives false, and a null mData gives false.
   */
  private boolean isSaveButtonEnable() {
    return mData != null && ((mData.getChinesePlainText() != null &&
        !mData.getChinesePlainText().isEmpty()) || (mData.getEnglishPlainText() != null &&
        !mData.getEnglishPlainText().isEmpty()));
  }
}
