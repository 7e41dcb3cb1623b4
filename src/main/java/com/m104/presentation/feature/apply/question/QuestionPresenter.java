/*
 * Runs a question-answering page in the apply flow. It keeps a copy of the question models and
 * builds one item view model per question for the view. It records answers as they arrive and
 * locks or unlocks the next-step button depending on whether every question has a non-empty
 * answer. setQuestions must run before viewReady, or no list is rendered. After each answer
 * change, while a view is attached, the whole question list is pushed into DataState so later
 * steps see the current answers.
 */
package com.m104.presentation.feature.apply.question;

import android.text.TextUtils;

import com.m104.presentation.R;
import com.m104.presentation.domain.model.ApplyQuestionModel;
import com.m104.presentation.feature.apply.model.DataState;
import com.m104.presentation.feature.apply.model.QuestionItemViewModel;
import com.m104.presentation.feature.apply.navigate.ApplyNavigator;
import com.m104.presentation.internal.di.PerActivity;
import com.m104.presentation.model.User;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class QuestionPresenter implements QuestionContract.Presenter {

    /**
     * Character limit passed to the essay editor for fill-in questions.
     */
    private static final int MAX_ESSAY_TEXT_COUNT = 250;

    /**
     * Working list that answers are written into. Both the completion check and DataState read
     * from it.
     */
    private ArrayList<ApplyQuestionModel> mData = new ArrayList<>();
    /**
     * Set only by viewReady. Until then the list is empty, so answers stored earlier refresh no
     * rows.
     */
    private List<QuestionItemViewModel> mModelItems = Collections.emptyList();

    private QuestionContract.View mView;
    private Disposable mDisposable;

    @Inject
    ApplyNavigator mNavigator;
    @Inject
    DataState mDataState;

    @Inject
    QuestionPresenter(ApplyNavigator applyNavigator, DataState dataState) {
        mNavigator = applyNavigator;
        mDataState = dataState;
    }

    @Override
    public void setView(QuestionContract.View view) {
        mView = view;
    }

    @Override
    public void load(String jobNo, User user) {
        // Nothing to do.
    }

    /**
     * Copies the list container only. The question objects are shared with the caller, so answers
     * set here are visible through the caller's references too.
     */
    void setQuestions(List<ApplyQuestionModel> questions) {
        mData = new ArrayList<>(questions);
    }

    @Override
    public void onItemClicked(QuestionItemViewModel item) {
        ApplyQuestionModel questionModel = item.getApplyQuestionModel();
        // Only fill-in questions open the essay editor; clicks on other question types do nothing
        // here.
        if (questionModel.isFillInType()) {
            mView.renderEssayView(questionModel.getId(),
                    questionModel.getSubject(),
                    questionModel.getAnswer(),
                    MAX_ESSAY_TEXT_COUNT);
        }
    }

    @Override
    public void setAnswerForQuestion(ApplyQuestionModel question, String answer) {
        // A null question is ignored, so the button state is not rechecked either.
        if (question == null) {
            return;
        }

        // Matches on id rather than object identity, so a separate copy of a question still
        // updates the stored one. Every entry with that id is updated, not just the first.
        for (int i = 0, dataSize = mData.size(); i < dataSize; i++) {
            ApplyQuestionModel aptQuestion = mData.get(i);
            if (aptQuestion.getId().equals(question.getId())) {
                aptQuestion.setAnswer(answer);
                Timber.i("Set answer for question「%s」 - answer: %s", aptQuestion.getSubject(), answer);
            }
        }

        // Rows whose model has the same id are asked to redraw after the answer is stored.
        for (QuestionItemViewModel qItem : mModelItems) {
            if (qItem.getApplyQuestionModel().getId().equals(question.getId())) {
                qItem.updateView();
            }
        }

        checkSetAnswer();
    }

    @Override
    public void setAnswerForQuestion(String questionId, String questionSubject, String answer) {
        // An empty or null subject makes the whole call a no-op.
        if (TextUtils.isEmpty(questionSubject)) {
            return;
        }

        for (int i = 0, dataSize = mData.size(); i < dataSize; i++) {
            ApplyQuestionModel aptQuestion = mData.get(i);
            // Both id and subject must match. Objects.equals lets a null id match a null id. For
            // example, id "q1" with subject "A" leaves an entry with id "q1" and subject "B"
            // untouched.
            if (Objects.equals(aptQuestion.getId(), questionId)
                    && aptQuestion.getSubject().equals(questionSubject)) {
                aptQuestion.setAnswer(answer);
                Timber.i("Set answer for question「%s」 - answer: %s", questionSubject, answer);
            }
        }

        for (QuestionItemViewModel qItem : mModelItems) {
            ApplyQuestionModel question = qItem.getApplyQuestionModel();
            if (Objects.equals(question.getId(), questionId)
                    && TextUtils.equals(questionSubject, question.getSubject())) {
                qItem.updateView();
            }
        }

        checkSetAnswer();
    }

    /**
     * Without a view nothing happens, and DataState is not updated either. With an empty list the
     * loop never runs, so the button is unlocked. For example, three questions with answers "x",
     * "" and "y" lock it at the second question.
     */
    private void checkSetAnswer() {
        if (mView == null) {
            return;
        }

        if (mData == null) {
            mView.lockNextStepButton();
            return;
        }

        mDataState.setApplyQuestionList(mData);
        for (ApplyQuestionModel question : mData) {
            if (TextUtils.isEmpty(question.getAnswer())) {
                mView.lockNextStepButton();
                return;
            }
        }
        mView.unlockNextStepButton();
    }

    /**
     * Builds a new mutable list with one item per question, in the same order as the source.
     */
    private List<QuestionItemViewModel> transform(List<ApplyQuestionModel> src) {
        List<QuestionItemViewModel> target = new ArrayList<>();
        for (ApplyQuestionModel question: src) {
            target.add(new QuestionItemViewModel(question));
        }
        return target;
    }

    /**
     * Button state is settled first, so it is correct even when there are no questions and nothing
     * is rendered.
     */
    @Override
    public void viewReady() {
        // 1. Initialize state: Reset next step button status
        checkSetAnswer();
        // 2. Render list
        if (mView != null && mData.size() > 0) {
            mModelItems = transform(mData);
            mView.renderList(mModelItems, false);
        }
    }

    /**
     * Applies the same all-answered rule as checkSetAnswer, but it also sets the bottom bar text
     * and does not write to DataState. It uses mView without a null check, so a view must be set
     * first.
     */
    @Override
    public void onQuestionListDisplay() {
        if (mData == null) {
            mView.lockNextStepButton();
            mView.renderBottomBarText(R.string.btn_apply_question_done);
            return;
        }

        for (ApplyQuestionModel question: mData) {
            if (TextUtils.isEmpty(question.getAnswer())) {
                mView.lockNextStepButton();
                mView.renderBottomBarText(R.string.btn_apply_question_done);
                return;
            }
        }
        mView.unlockNextStepButton();
        mView.renderBottomBarText(R.string.btn_apply_question_done);
    }

    @Override
    public void onSubmitClicked() {
        // Moves the apply flow to its next step when a navigator is available.
        if (mNavigator != null) {
            mNavigator.next();
        }
    }

    @Override
    public void onNextStepClicked() {
        // Not implemented on this page.
    }

    @Override
    public void viewDestroy() {
        // Nothing to do.
    }

    @Override
    public void cleanup() {
        // Disposes the held subscription only if one exists and is still active, so repeated
        // cleanup calls are harmless.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
