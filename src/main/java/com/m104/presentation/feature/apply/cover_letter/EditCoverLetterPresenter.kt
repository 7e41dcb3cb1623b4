/*
 * Drives a screen that either creates a new cover letter or edits an existing one. The view first
 * pushes the mode, the selected letter and the current text into fields. Save and remove clicks
 * then become calls on the add, update, remove and get-list use cases. Each result comes back
 * through an observer that checks whether a view is still attached, shows failure or error popups,
 * updates the shared DataState letter list, calls notifyUpdate and navigates back. The expected
 * order is setView, isNew and setCoverLetter before viewReady, with setCoverLetterText kept
 * current before save. Lifecycle destruction disposes all four use cases.
 */
package com.m104.presentation.feature.apply.cover_letter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.annimon.stream.function.Consumer
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.domain.function.user.interactor.CoverLetterList
import com.m104.presentation.domain.function.user.interactor.model.GetCoverLetterResult
import com.m104.presentation.domain.model.CoverLetterModel
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.apply.model.DataState
import com.m104.presentation.feature.apply.navigate.ApplyNavigator
import com.m104.presentation.internal.di.PerFragment
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.ErrorModel
import com.m104.presentation.model.SimpleResult

import javax.inject.Inject

/**
 * Per-fragment scope, but DataState is injected, so changes made here to its letter list and its
 * notifyUpdate calls reach whatever else reads that state.
 */
@PerFragment
class EditCoverLetterPresenter @Inject constructor(private val mAddCoverLetterUseCase: CoverLetterList.Add,
                                                   private val mRemoveCoverLetterUseCase: CoverLetterList.Remove,
                                                   private val mUpdateCoverLetterUseCase: CoverLetterList.Update,
                                                   private val mGetCoverLetterListUseCase: CoverLetterList.Get,
                                                   private val mNavigator: ApplyNavigator,
                                                   private val mDataState: DataState) : EditCoverLetterContract.Presenter, DefaultLifecycleObserver {

    /**
     * Selects add versus update in onSaveButtonClicked and suggestion versus existing content in
     * viewReady.
     */
    private var mIsNew: Boolean = false
    /**
     * Stays null when creating a letter; in edit mode both save and remove do nothing while it is
     * null.
     */
    private var mCoverLetter: CoverLetterModel? = null
    /**
     * An empty string blocks both add and update requests, but the system-letter branch copies it
     * as-is, even when empty.
     */
    private var mCoverLetterContent: String = ""

    /**
     * Cleared by viewDestroy; the asynchronous callbacks read it at response time, not at request
     * time.
     */
    private var mView: EditCoverLetterContract.View? = null

    override fun setView(view: EditCoverLetterContract.View) {
        mView = view
    }

    override fun isNew(isNew: Boolean) {
        mIsNew = isNew
    }

    override fun setCoverLetter(coverLetter: CoverLetterModel?) {
        mCoverLetter = coverLetter
    }

    override fun setCoverLetterText(text: String) {
        mCoverLetterContent = text
    }

    /**
     * Builds the same suggestion text as viewReady but writes it into the input field; the no-name
     * string is used when UserManager has no last user event or user.
     */
    override fun onUseSuggestionClicked() {
        val view = mView
        if (view != null) {
            val currentUser = UserManager.getInstance().lastUserEvent?.user
            if (currentUser != null) {
                val suggestion = ViewHelper.getString(
                        mView,
                        R.string.default_cover_letter_suggestion,
                        currentUser.name)
                view.renderInputField(suggestion)
            } else {
                val suggestion = ViewHelper.getString(
                        mView,
                        R.string.default_cover_letter_suggestion_no_name)
                view.renderInputField(suggestion)
            }
        }
    }

    /**
     * Three paths: new with text goes to add and then a list refresh; an existing system letter is
     * changed only in memory; an existing user letter is updated on the server and then locally.
     */
    override fun onSaveButtonClicked() {
        if (mIsNew) {
            if (mCoverLetterContent.isNotEmpty()) {
                val view = mView
                if (view != null) {
                    // Disabled while the request runs; onComplete or onError turns it back on.
                    view.isSaveButtonEnable(false)
                }
                mAddCoverLetterUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
                    override fun onNext(result: SimpleResult) {
                        super.onNext(result)

                        // If the view was detached before the response, no refresh or navigation
                        // happens.
                        if (mView == null) {
                            return
                        }

                        // A successful add leaves the local list untouched here;
                        // getServerDataAndUpdate merges the server's list into DataState and then
                        // goes back.
                        if (result.isSuccessful) {
                            // add success, refresh cover letter list
                            getServerDataAndUpdate(
                                    { mNavigator.goBack() },
                                    { ViewHelper.bindFailedPopupView(it, mView, null) },
                                    { ViewHelper.bindErrorPopupView(it, mView, null, null) }
                            )
                        } else {
                            ViewHelper.bindFailedPopupView(result.error, mView, null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        val v = mView
                        if (v != null) {
                            ViewHelper.bindErrorPopupView(e, v, null, null)
                            v.isSaveButtonEnable(true)
                        }
                    }

                    override fun onComplete() {
                        val v = mView
                        if (v != null) {
                            v.isSaveButtonEnable(true)
                        }
                    }
                },
                        CoverLetterList.Params.add(
                                mDataState.user,
                                mCoverLetterContent
                        )
                )
            }
        } else {
            val coverLetter = mCoverLetter
            if (coverLetter != null) {
                // System letters get no update request: the new text is written to the shared
                // model and listeners are notified, with no empty-text check.
                if (coverLetter.isSystem) {
                    // no need to update system cover letter
                    coverLetter.content = mCoverLetterContent
                    mDataState.notifyUpdate()
                    mNavigator.goBack()
                    return
                }

                // An existing user letter with empty text produces no request and no navigation.
                if (mCoverLetterContent.isNotEmpty()) {
                    val view = mView
                    if (view != null) {
                        view.isSaveButtonEnable(false)
                        // The update is sent only while a view is attached, unlike add, which is
                        // sent even without one.
                        mUpdateCoverLetterUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
                            override fun onNext(result: SimpleResult) {
                                super.onNext(result)

                                val v = mView
                                if (v != null) {
                                    if (result.isSuccessful) {
                                        if (mCoverLetter != null) {
                                            // The local model changes only after the server
                                            // reports success, using the text held when the
                                            // response arrives.
                                            coverLetter.content = mCoverLetterContent
                                            mDataState.notifyUpdate()
                                        }
                                        mNavigator?.goBack()
                                    } else {
                                        ViewHelper.bindFailedPopupView(result.error, v, null)
                                    }
                                }
                            }

                            override fun onError(e: Throwable) {
                                val v = mView
                                if (v != null) {
                                    ViewHelper.bindErrorPopupView(e, v, null, null)
                                    v.isSaveButtonEnable(true)
                                }
                            }

                            override fun onComplete() {
                                val v = mView
                                if (v != null) {
                                    v.isSaveButtonEnable(true)
                                }
                            }
                        },
                                CoverLetterList.Params.update(
                                        mDataState.user,
                                        coverLetter.id,
                                        mCoverLetterContent)
                        )
                    }
                }
            }
        }
    }

    /**
     * Merges the server list into DataState's list. Letters are matched by letterId, and system
     * letters from the server are skipped. Example: local holds user letters 1 and 2; the server
     * returns 2, 3 and a system letter S. Letter 2 gets the server's content and update time, 3 is
     * appended, S is ignored, and 1 stays, because nothing is removed locally.
     */
    private fun getServerDataAndUpdate(onSuccess: Runnable, onFailure: Consumer<ErrorModel>, onError: Consumer<Throwable>) {
        mGetCoverLetterListUseCase.execute(object : ErrorHandleDisposableObserver<GetCoverLetterResult>() {
            override fun onNext(result: GetCoverLetterResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    val serverCoverLetterList = result.payload?.coverLetterList
                    if (serverCoverLetterList != null) {
                        val localCoverLetterList = mDataState.coverLetterList
                        // The label lets a match jump straight to the next server letter, so a
                        // matched letter is never appended a second time.
                        coverLetterList@ for (coverLetter in serverCoverLetterList) {
                            if (!coverLetter.isSystem) {
                                for (localCoverLetter in localCoverLetterList) {
                                    if (coverLetter.letterId == localCoverLetter.letterId) {
                                        localCoverLetter.content = coverLetter.content
                                        localCoverLetter.formatUpdateTime = coverLetter.formatUpdateTime
                                        continue@coverLetterList
                                    }
                                }
                                localCoverLetterList.add(coverLetter)
                            }
                        }

                        // Listeners are notified only when the server returned a list.
                        mDataState.notifyUpdate()
                    }

                    // onSuccess runs even when the payload or its list is null, so a successful
                    // add still navigates back.
                    onSuccess.run()
                } else {
                    onFailure.accept(result.error)
                }
            }

            override fun onError(e: Throwable) {
                onError.accept(e)
            }

            // Left empty; re-enabling the button belongs to the add observer that started this
            // chain.
            override fun onComplete() {
            }
        },
                CoverLetterList.Params.getAll(mDataState.user)
        )
    }

    /**
     * Without a selected letter, nothing is sent.
     */
    override fun onRemoveCoverLetter() {
        val coverLetter = mCoverLetter
        if (coverLetter == null) {
            return
        }

        mRemoveCoverLetterUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    val coverLetterList = mDataState.coverLetterList
                    if (coverLetterList != null) {
                        val iterator = coverLetterList.iterator()
                        while (iterator.hasNext()) {
                            // Compares each entry with == against mCoverLetter as read at response
                            // time, and removes only the first match.
                            if (iterator.next() == mCoverLetter) {
                                iterator.remove()
                                break
                            }
                        }
                        mDataState.notifyUpdate()
                    }
                    // Navigates back after any successful removal, whether or not the letter was
                    // found in the list.
                    mNavigator.goBack()
                } else {
                    ViewHelper.bindFailedPopupView(result.error, mView, null)
                }
            }

            // Errors arriving after viewDestroy are dropped silently.
            override fun onError(e: Throwable) {
                if (mView == null) {
                    return
                }
                ViewHelper.bindErrorPopupView(e, mView, null, null)
            }

            override fun onComplete() {
            }
        },
                CoverLetterList.Params.remove(
                        mDataState.user,
                        coverLetter.id)
        )
    }

    /**
     * New mode shows the suggestion area with an empty input. Edit mode hides that area and fills
     * the input with the letter's content, or with an empty string when there is no letter or no
     * content.
     */
    override fun viewReady() {
        val view = mView
        if (view != null) {
            if (mIsNew) {
                view.setSuggestionVisible(true)
                view.renderInputField("")

                // The suggestion includes the user's name when UserManager holds a last user
                // event; otherwise the no-name text is used.
                val currentUser = UserManager.getInstance().lastUserEvent?.user
                if (currentUser != null) {
                    val suggestion = ViewHelper.getString(
                            mView,
                            R.string.default_cover_letter_suggestion,
                            currentUser.name)
                    view.renderSuggestion(suggestion)
                } else {
                    val suggestion = ViewHelper.getString(
                            mView,
                            R.string.default_cover_letter_suggestion_no_name)
                    view.renderSuggestion(suggestion)
                }
            } else {
                view.setSuggestionVisible(false)
                view.renderInputField(mCoverLetter?.content ?: "")
            }
        }
    }

    /**
     * Detaches only the view; requests already in flight keep running, and their callbacks find
     * mView null.
     */
    override fun viewDestroy() {
        mView = null
    }

    /**
     * Intentionally empty; the use cases are released in onDestroy instead.
     */
    override fun cleanup() {
    }

    /**
     * Runs when the observed lifecycle owner is destroyed and calls dispose on every use case,
     * including ones that were never executed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        mAddCoverLetterUseCase.dispose()
        mUpdateCoverLetterUseCase.dispose()
        mRemoveCoverLetterUseCase.dispose()
        mGetCoverLetterListUseCase.dispose()
    }
}
