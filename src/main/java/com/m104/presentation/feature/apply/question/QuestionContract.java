/*
 * Declares the contract between the application question screen and its presenter. The presenter
 * loads questions for a job and user, reacts to item clicks and answers, and drives the view
 * through render, lock and unlock calls. The view lists QuestionItemViewModel rows, supplies a
 * title and can ask for exit confirmation.
 */
package com.m104.presentation.feature.apply.question;

import com.m104.presentation.app_core.view.RequireExitConfirmation;
import com.m104.presentation.domain.model.ApplyQuestionModel;
import com.m104.presentation.feature.apply.model.QuestionItemViewModel;
import com.m104.presentation.model.User;
import com.m104.presentation.presenter.BasePresenter;
import com.m104.presentation.view.ListViewInterface2;
import com.m104.presentation.view.TitleProviderInterface;

public interface QuestionContract {

    interface View extends ListViewInterface2<QuestionItemViewModel, Void>, TitleProviderInterface, RequireExitConfirmation {

        void renderEssayView(String question, String essayHint, String essayAnswer, int essayLimit);

        void renderBottomBarEnabled(boolean enabled);
        void renderBottomBarText(int resId);
        void renderBottomBarText(String text);

        void setAnswerForSelection(String questionId, String optionId, String answer);

        void setAnswerForEssay(String questionId, String answer);

        void unlockNextStepButton();

        void lockNextStepButton();

        /**
         * Lets the presenter keep only one row expanded by folding every row except the given
         * holder.
         */
        void collapseAllExcept(QuestionItemViewModel.ViewHolder holder);

    }

    interface Presenter extends BasePresenter {

        void load(final String jobId, final User user);

        void setView(View view);

        void onItemClicked(QuestionItemViewModel target);

        void onQuestionListDisplay();

        // Click on 「下一步」
        void onNextStepClicked();

        void onSubmitClicked();

        void setAnswerForQuestion(ApplyQuestionModel question, String answer);

        /**
         * Overload keyed by ids, matching the view's setAnswerForSelection, for when no
         * ApplyQuestionModel object is at hand.
         */
        void setAnswerForQuestion(String questionId, String optionId, String answer);
    }

}
