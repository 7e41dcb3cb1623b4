/*
 * Shows one apply step as a hand-built list of questions and hosts a nested EssayFragment where a
 * free-text answer is typed. The injected presenter receives the question list from the arguments
 * in onViewCreated. It then drives this view back through the contract methods: it renders the
 * list, sets the bottom button's text and enabled state, and opens the essay form. Answers flow
 * back to the presenter through setAnswerForSelection. The shared bottom button either closes the
 * essay form or submits, depending on which fragment is on top of the back stack. A back-stack
 * listener, added in onViewCreated and removed in onDestroyView, tells the presenter when the list
 * is showing again, and both screens ask for confirmation before exit.
 */
package com.m104.presentation.feature.apply.question;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.m104.presentation.R;
import com.m104.presentation.app_core.view.RequireExitConfirmation;
import com.m104.presentation.app_core.view.utils.FragmentUtil;
import com.m104.presentation.domain.model.ApplyQuestionModel;
import com.m104.presentation.feature.apply.BaseApplyFragment;
import com.m104.presentation.feature.apply.model.QuestionItemViewModel;
import com.m104.presentation.feature.firebase_analytics.FAHelper;
import com.m104.presentation.firebase.analytics.FADef;
import com.m104.presentation.model.User;
import com.m104.presentation.util.utilities.CrashLogUtil;
import com.m104.presentation.util.utilities.EmojiCheckUtil;
import com.m104.presentation.view.TitleProviderInterface;
import com.m104.presentation.view.dialog.TwoButtonDialog;
import com.m104.presentation.view.fragment.PresentationBaseFragment;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class QuestionFragment extends BaseApplyFragment implements QuestionContract.View {

    public static final String ARGS_QUESTIONS = "questions";
    private static final String TAG_FRAGMENT_ESSAY_FORM = "essay_form";

    // --- About EssayForm
    private HashMap<String, String> mEssayAnswer = new HashMap<>(3);

    private TextView mBottomButton;
    private ViewGroup mQuestionList;
    /**
     * Replaced by the ARGS_QUESTIONS argument in extractArgs and handed to the presenter in
     * onViewCreated.
     */
    private ArrayList<ApplyQuestionModel> mApplyQuestionList = new ArrayList<>();
    @Inject
    QuestionPresenter mPresenter;

    /**
     * Only "jobNo" and "user" are put in the arguments, so extractArgs finds no ARGS_QUESTIONS
     * entry unless it is added to this bundle some other way.
     */
    public static QuestionFragment newInstance(String jobNo, User user) {
        QuestionFragment fragment = new QuestionFragment();

        Bundle args = new Bundle(2);
        args.putString("jobNo", jobNo);
        args.putSerializable("user", user);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Acts on whichever fragment is on top. With the essay form on top it pops the form and
     * forwards its answer; with this fragment on top it submits. A missing activity, a missing top
     * fragment, a null tag or any other tag makes the click do nothing.
     */
    private void onBottomButtonClicked(View v) {

        AppCompatActivity activity = (AppCompatActivity) getActivity();

        if (activity == null) {
            return;
        }

        Fragment fragment = FragmentUtil.getActiveFragment(getFragmentManager());

        if (fragment == null || fragment.getTag() == null) {
            return;
        }

        if (fragment.getTag().equals(TAG_FRAGMENT_ESSAY_FORM)) {

            // --- Close fragment first
            FragmentUtil.popFragment(getFragmentManager(), TAG_FRAGMENT_ESSAY_FORM, true);

            if (mPresenter == null) {
                return;
            }

            // --- Notify questionPresenter the input answer from EssayForm
            EssayFragment frag = (EssayFragment) fragment;
            String question = frag.getQuestion();

            String questionId = frag.getQuestionId();

            // The answer comes from mEssayAnswer by question text. If nothing was stored under
            // that text, the presenter receives null as the answer.
            if (!TextUtils.isEmpty(questionId) && !TextUtils.isEmpty(question)) {
                mPresenter.setAnswerForQuestion(questionId, question, mEssayAnswer.get(question));
            }

        } else if (fragment.getTag().equals(getTag())) {

            if (mPresenter == null) {
                return;
            }

            mPresenter.onSubmitClicked();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_apply_question_list, container, false);
    }

    @Override
    protected void extractArgs(@Nullable Bundle bundle) {
        super.extractArgs(bundle);

        if (bundle != null) {
            // Unchecked cast. A bundle without the key yields null, which replaces the empty list
            // and is passed to the presenter as is.
            mApplyQuestionList = (ArrayList<ApplyQuestionModel>) bundle.getSerializable(ARGS_QUESTIONS);
        }
    }

    /**
     * Only the exit dialog's confirm button clears this. After that, hasExitConfirmation reports
     * false for the rest of this fragment's life.
     */
    private boolean isRequireExitConfirmation = true;

    @Override
    public boolean hasExitConfirmation() {
        return isRequireExitConfirmation;
    }

    @Override
    public void renderExitConfirmation() {

        // A null activity means no dialog is shown and the exit is neither confirmed nor
        // cancelled.
        Activity activity = activity();

        if (activity != null) {
            // Confirming leaves the step and cancelling only dismisses the dialog.
            Dialog dialog = new TwoButtonDialog(activity)
                    .title(R.string.title_apply_job_question_exit_dialog)
                    .message(R.string.text_apply_question_exit_dialog)
                    .leftButton(R.string.return_confirm)
                    .rightButton(R.string.continue_to_fill_in)
                    .leftListener((v, which) -> {
                        // Cleared before onBackPressed, so hasExitConfirmation already returns
                        // false while that back press is handled. The click is logged under the V2
                        // and Apply prefixes.
                        isRequireExitConfirmation = false;

                        FADef.StringValue[] prefix = new FADef.StringValue[]{FADef.Version.V2, FADef.Prefix.Apply};
                        FAHelper.logClick(firebaseAnalytics, FADef.Event.M104, FADef.Value.UserBackFromApply1, prefix);
                        onBackPressed();
                        v.dismiss();
                    })
                    .rightListener((v, which) -> v.dismiss());

            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mQuestionList = view.findViewById(R.id.question_list);

        mBottomButton = view.findViewById(R.id.bottom_button);
        mBottomButton.setOnClickListener(this::onBottomButtonClicked);

        // The view is attached first, the questions second, and viewReady last, so anything the
        // presenter renders from viewReady reaches a set view with the list in place.
        if (mPresenter != null) {
            mPresenter.setView(this);
            mPresenter.setQuestions(mApplyQuestionList);
            mPresenter.viewReady();
        }
        // --- Presenter missing: log the state and close the view
        else {
            // Without a presenter, the job, title and user are logged with an exception and the
            // view is closed. The early return skips adding the back-stack listener; the later
            // remove in onDestroyView then has nothing to remove.
            CrashLogUtil.log(String.format("Job applying - jobNo: %s, jobTitle: %s, user: %s",
                    getJobNo(), getTitle(), getUser()));
            CrashLogUtil.logException(new IllegalArgumentException("QuestionPresenter is null"));
            closeView();
            return;
        }

        // Registered on the activity's support fragment manager rather than getFragmentManager(),
        // matching the removal in onDestroyView.
        FragmentActivity activity = getActivity();
        if (activity != null)
            activity.getSupportFragmentManager().addOnBackStackChangedListener(mOnBackStackChangedListener);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first display, so the screen name is reported again
        // each time this fragment resumes.
        FAHelper.screenName(firebaseAnalytics, getActivity(), FADef.ScreenName.ApplyStep1, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // viewDestroy is also called from onDestroyView, so the presenter gets it once when the
        // view is torn down and again when the fragment itself is destroyed.
        if (mPresenter != null) {
            mPresenter.viewDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mPresenter != null) {
            mPresenter.viewDestroy();
        }

        FragmentActivity activity = getActivity();
        if (activity != null)
            activity.getSupportFragmentManager().removeOnBackStackChangedListener(mOnBackStackChangedListener);
    }

    @Override
    public void lockNextStepButton() {
        // Needs mBottomButton from onViewCreated; a call before the view exists throws
        // NullPointerException.
        mBottomButton.setEnabled(false);
    }

    @Override
    public void unlockNextStepButton() {
        mBottomButton.setEnabled(true);
    }

    @Override
    public void renderEssayView(String questionId, String question, String prevAnswer, int maxText) {

        // Adds the form on top rather than replacing, so this fragment stays underneath on the
        // back stack. The factory links the new form back to this view, so its answer returns
        // through setAnswerForSelection.
        FragmentUtil.addFragmentToStack(getFragmentManager(), TAG_FRAGMENT_ESSAY_FORM,
                R.id.fragment_container_content,
                (tag, args) -> {
                    EssayFragment fragment = EssayFragment.newInstance(questionId, question, prevAnswer, maxText);
                    fragment.setQuestionView(this);
                    return fragment;
                },
                FragmentUtil.ANIM_RIGHT_IN
        );

    }

    @Override
    public void renderBottomBarEnabled(boolean enable) {
        // Touches the button only when the requested state differs from the current one.
        if (mBottomButton.isEnabled() != enable) {
            mBottomButton.setEnabled(enable);
        }
    }

    @Override
    public void renderBottomBarText(String text) {
        mBottomButton.setText(text);
    }

    @Override
    public void renderBottomBarText(int stringRes) {
        mBottomButton.setText(getString(stringRes));
    }

    /**
     * A second answer for the same question text overwrites the first.
     */
    @Override
    public void setAnswerForEssay(String question, String answer) {
        mEssayAnswer.put(question, answer);
    }

    @Override
    public void setAnswerForSelection(String questionId, String question, String answer) {
        // EssayFragment's own button ends here, passing its question id, question text and typed
        // answer straight to the presenter.
        mPresenter.setAnswerForQuestion(questionId, question, answer);
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_apply_job_question);
    }

    @Override
    public void renderList(List<QuestionItemViewModel> list, boolean scrollToTop) {

        // Each item is appended after the children already in mQuestionList; nothing present is
        // removed first.
        LayoutInflater inflater = LayoutInflater.from(getContext());

        for (final QuestionItemViewModel viewModel : list) {
            viewModel.setQuestionView(this);

            View itemView = inflater.inflate(viewModel.getLayoutRes(), mQuestionList, false);

            // Only fill-in items get a click listener, and the click hands the item's view model
            // to the presenter.
            if (viewModel.getApplyQuestionModel().isFillInType()) {
                itemView.setOnClickListener(v -> mPresenter.onItemClicked(viewModel));
            }

            // --- Bind the item manually, without an adapter
            QuestionItemViewModel.ViewHolder viewHolder = viewModel.createViewHolder(itemView, null);
            // The items are FlexibleAdapter items bound without an adapter, so the adapter and
            // payloads are null and the position is always 0. The holder goes into the view's tag
            // so collapseAllExcept can find it later.
            viewModel.bindViewHolder(null, viewHolder, 0, null);
            itemView.setTag(viewHolder);

            mQuestionList.addView(itemView);
        }
    }

    @Override
    public void collapseAllExcept(QuestionItemViewModel.ViewHolder excludeViewHolder) {

        // Compares holders by identity and skips children without a ViewHolder tag. Example: with
        // three items and the second's holder passed in, the first and third get setExpand(false)
        // and the second keeps its state.
        for (int i = 0; i < mQuestionList.getChildCount(); i++) {
            View childView = mQuestionList.getChildAt(i);

            if (childView == null || childView.getTag() == null ||
                    !(childView.getTag() instanceof QuestionItemViewModel.ViewHolder)) {
                continue;
            }

            QuestionItemViewModel.ViewHolder viewHolder = (QuestionItemViewModel.ViewHolder) childView.getTag();

            if (viewHolder == excludeViewHolder) {
                continue;
            }

            viewHolder.setExpand(false);
        }
    }

    @Override
    public AbstractHeaderItem getHeaderFor(Void o) {
        return null;
    }

    /**
     * A header item that shows a single string in the text view of item_apply_question_header.
     */
    static class Header extends AbstractHeaderItem<Header.ViewHolder> {
        private String text;

        public Header(String text) {
            this.text = text;
        }

        @Override
        public boolean equals(Object o) {
            // Equal only to another Header with the same text; any other object is unequal.
            if (o instanceof Header) {
                return ((Header) o).text.equals(text);
            }

            return false;
        }

        @Override
        public Header.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new Header.ViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, Header.ViewHolder holder, int position, List payloads) {
            holder.tvText.setText(text);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_apply_question_header;
        }

        static class ViewHolder extends FlexibleViewHolder {
            private TextView tvText;

            ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                tvText = view.findViewById(R.id.text);
            }
        }
    }

    /**
     * Runs after every change to the activity's back stack. When the top fragment carries the tag
     * "apply_question", the presenter is told the question list is on display.
     */
    private FragmentManager.OnBackStackChangedListener mOnBackStackChangedListener = () -> {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        String tag = FragmentUtil.getActiveFragmentTag(activity.getSupportFragmentManager());
        if (tag.equals("apply_question")) {
            mPresenter.onQuestionListDisplay();
        }
    };

    /**
     * Display the EssayFragment with Question and it's answer (edit mode)
     */
    public static class EssayFragment extends PresentationBaseFragment implements TitleProviderInterface, RequireExitConfirmation {
        /**
         * Limit used when a factory is called without a maximum, or when the arguments lack
         * ARGS_MAX_TEXT.
         */
        private static final int MAX_TEXT_COUNT = 250;
        private static final String ARGS_QUESTION = "question";
        private static final String ARGS_MAX_TEXT = "max_text";
        private static final String ARGS_ANSWER = "answer";
        private static final String ARGS_QUESTION_ID = "question_id";
        private int mMaxText;
        private EditText etInput;
        private TextView tvBottomButtonText;
        private TextView tvBottomButtonCount;
        private View vBottomButton;
        private View vViewStub;
        private String mQuestion;
        private TextView tvQuestion;
        private String mPrevAnswer;
        /**
         * Question id from the arguments, or "0" when none was stored. It is returned by
         * getQuestionId and sent along with the answer.
         */
        private String mLastUpdateId;

        // -- Every answer we have to set for an essay question
        private String mInputAnswer;

        /**
         * Set by the parent through setQuestionView. If it stays null, the bottom button still
         * closes the form but the answer goes nowhere.
         */
        private QuestionContract.View mQuestionView;

        /**
         * Zero means not yet captured. The first over-limit change records the counter's original
         * color here, so later changes can restore it.
         */
        private int defaultColorTextCountHint = 0;

        private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

        private boolean isRequireExitConfirmation = true;

        /**
         * The shorter factories fill in MAX_TEXT_COUNT and a null answer and end in the
         * three-argument form. That form stores no question id, so getQuestionId later returns
         * "0".
         */
        public static EssayFragment newInstance(String question) {
            return newInstance(question, MAX_TEXT_COUNT);
        }

        public static EssayFragment newInstance(String question, String answer) {
            return newInstance(question, answer, MAX_TEXT_COUNT);
        }


        public static EssayFragment newInstance(String question, int maxText) {
            return newInstance(question, null, maxText);
        }


        public static EssayFragment newInstance(String question, String answer, int maxText) {
            EssayFragment frag = new EssayFragment();

            Bundle bundle = new Bundle(3);
            bundle.putString(ARGS_QUESTION, question);
            bundle.putString(ARGS_ANSWER, answer);
            bundle.putInt(ARGS_MAX_TEXT, maxText);

            frag.setArguments(bundle);

            return frag;
        }

        /**
         * The only factory that stores ARGS_QUESTION_ID.
         */
        public static EssayFragment newInstance(String questionId, String question, String answer, int maxText) {
            EssayFragment frag = new EssayFragment();

            Bundle bundle = new Bundle(4);
            bundle.putString(ARGS_QUESTION_ID, questionId);
            bundle.putString(ARGS_QUESTION, question);
            bundle.putString(ARGS_ANSWER, answer);
            bundle.putInt(ARGS_MAX_TEXT, maxText);

            frag.setArguments(bundle);

            return frag;
        }

        /**
         * Ignored unless the essay form is the top fragment, so a click arriving after the form
         * has left does nothing. The form is popped before the answer is sent.
         */
        private void onBottomButtonClicked() {
            Fragment fragment = FragmentUtil.getActiveFragment(getFragmentManager());


            if (fragment == null || fragment.getTag() == null ||
                    !fragment.getTag().equals(TAG_FRAGMENT_ESSAY_FORM)) {
                return;
            }

            // --- Close fragment first
            FragmentUtil.popFragment(getFragmentManager(), TAG_FRAGMENT_ESSAY_FORM, true);

            if (mQuestionView != null) {
                mQuestionView.setAnswerForSelection(mLastUpdateId, mQuestion, mInputAnswer);
            }
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Only view references and the click listener are set here. The arguments are applied
            // in onViewCreated, once these views exist.
            View view = inflater.inflate(R.layout.view_apply_question_essay_form_v2, container, false);

            tvQuestion = view.findViewById(R.id.question);
            etInput = view.findViewById(R.id.input);
            tvBottomButtonText = view.findViewById(R.id.bottom_button);
            tvBottomButtonCount = view.findViewById(R.id.bottom_button_text_count);
            vBottomButton = view.findViewById(R.id.bottom_bar_container);
            vBottomButton.setOnClickListener(v -> onBottomButtonClicked());

            vViewStub = view.findViewById(R.id.view_stub);

            return view;
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // --- Extract arguments
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Missing keys fall back: the question and previous answer to "", the limit to
                // MAX_TEXT_COUNT, and the id to "0". With a null bundle, mMaxText stays 0 and the
                // counter label is not set.
                mQuestion = bundle.getString(ARGS_QUESTION, "");
                mPrevAnswer = bundle.getString(ARGS_ANSWER, "");
                mMaxText = bundle.getInt(ARGS_MAX_TEXT, MAX_TEXT_COUNT);
                mLastUpdateId = bundle.getString(ARGS_QUESTION_ID, "0");

                tvQuestion.setText(mQuestion);
                tvBottomButtonCount.setText(
                        getString(R.string.text_text_count_hint, 0, mMaxText)
                );
            }


            // On each text change, the listener shows the count as current over maximum and flags
            // an over-limit length. It enables the button only for a length within limits and
            // keeps the text as mInputAnswer, the value sent on close.
            addViewDisposable(RxTextView.afterTextChangeEvents(etInput).
                    subscribe(event -> {
                        Editable text = event.getEditable();
                        if (text == null) {
                            return;
                        }

                        if (tvBottomButtonText == null) {
                            return;
                        }

                        // String length counts UTF-16 chars, so one character stored as a
                        // surrogate pair counts as two.
                        int currentLength = text.toString().length();

                        tvBottomButtonCount.setText(
                                getString(R.string.text_text_count_hint, currentLength, mMaxText)
                        );

                        // Example: with mMaxText 250, typing the 251st char turns the counter
                        // white and pulses it from 1.2 times its size back to normal over 300 ms.
                        // Every further char repeats the pulse.
                        if (currentLength > mMaxText) {

                            ColorStateList colorStates = tvBottomButtonCount.getTextColors();

                            // Captured once, before the first recolor, so the value recorded is
                            // the counter's original color.
                            if (defaultColorTextCountHint == 0) {
                                defaultColorTextCountHint = colorStates.getColorForState(
                                        tvBottomButtonCount.getDrawableState(), R.color.white
                                );
                            }

                            tvBottomButtonCount.setTextColor(
                                    ResourcesCompat.getColor(getResources(), R.color.white, null)
                            );

                            ObjectAnimator anim;
                            View counterView = tvBottomButtonCount;
                            // The pivot is the view's center, so the pulse grows and shrinks
                            // evenly around the middle.
                            counterView.setPivotX(counterView.getWidth() / 2.0f);
                            counterView.setPivotY(counterView.getHeight() / 2.0f);
                            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX",
                                    1.2f, 1f);
                            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY",
                                    1.2f, 1f);
                            anim = ObjectAnimator.ofPropertyValuesHolder(counterView, pvhX, pvhY);
                            anim.setDuration(300);
                            anim.start();

                        } else {
                            // Back within the limit, the captured color is restored, or white if
                            // none was ever captured.
                            tvBottomButtonCount.setTextColor(
                                    defaultColorTextCountHint == 0 ?
                                            ResourcesCompat.getColor(getResources(), R.color.white, null) : defaultColorTextCountHint);
                        }

                        // Example with a limit of 250: 0 or 251 chars leave the button disabled,
                        // while 1 to 250 enable it.
                        vBottomButton.setEnabled((currentLength > 0 && currentLength <= mMaxText));

                        mInputAnswer = text.toString();
                    }));

            // Starts disabled. Setting the previous answer below fires the text listener, which
            // enables the button again if that answer is 1 to mMaxText chars long.
            vBottomButton.setEnabled(false);

            // --- Assign previous answer
            if (!TextUtils.isEmpty(mPrevAnswer)) {
                etInput.setText(mPrevAnswer);
            }

            // Runs on every layout pass. Example: a root 2000 px tall with the visible frame
            // ending at 1200 gives a difference of 800, above the 300 threshold, so the stub is
            // hidden; a difference of 300 or less shows it.
            mGlobalLayoutListener = () -> {
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                view.getWindowVisibleDisplayFrame(r);

                int heightDiff = view.getRootView().getHeight() - r.bottom;

                if (heightDiff > view.getRootView().getHeight() * 0.15) { // if more than 15% of the screen, its probably a keyboard
                    if (vViewStub != null) {
                        vViewStub.setVisibility(View.GONE);
                    }
                } else {
                    if (vViewStub != null) {
                        vViewStub.setVisibility(View.VISIBLE);
                    }
                }
            };
            view.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);


            // --- Don't let the input to be with emoji
            if (etInput != null) {
                // setFilters replaces any filters the field had, and this runs after the previous
                // answer was set, so that answer is not filtered. No length filter is set; text
                // past the limit is handled by the counter and the button.
                etInput.setFilters(new InputFilter[]{EMOJI_FILTER});
            }

        }

        @Override
        public void onDestroyView() {
            View view = getView();
            if (view != null && mGlobalLayoutListener != null) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
            }
            super.onDestroyView();
            etInput.clearFocus();
        }

        @Override
        public String getTitle() {
            return getString(R.string.title_apply_job_essay_form);
        }

        void setQuestionView(QuestionContract.View questionView) {
            mQuestionView = questionView;
        }

        public String getQuestion() {
            return mQuestion;
        }

        public String getQuestionId() {
            return mLastUpdateId;
        }


        /**
         * Tests each inserted char on its own. If any one fails, the whole insertion is dropped by
         * returning ""; returning null keeps the input as typed. Example: pasting "ab" plus one
         * rejected char inserts nothing.
         */
        InputFilter EMOJI_FILTER = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                if (!EmojiCheckUtil.isValidInput(String.valueOf(source.charAt(i)))) {
                    return "";
                }
            }

            return null;
        };


        @Override
        public boolean hasExitConfirmation() {
            // Asks only when the text differs from the previous answer. Opening with "abc" and
            // leaving it unchanged exits without a dialog; with no previous answer, which is
            // stored as "", any typed text triggers it.
            return isRequireExitConfirmation &&
                    !etInput.getText().toString().equals(mPrevAnswer);
        }

        @Override
        public void renderExitConfirmation() {

            Activity activity = activity();

            if (activity != null) {
                Dialog dialog = new TwoButtonDialog(activity)
                        .title(R.string.the_content_has_not_been_saved)
                        .message("")
                        .leftButton(R.string.return_confirm)
                        .rightButton(R.string.continue_to_fill_in)
                        .leftListener((v, which) -> {
                            // Cleared before onBackPressed, so the back press it starts is not met
                            // by this check again.
                            isRequireExitConfirmation = false;
                            onBackPressed();
                            v.dismiss();
                        })
                        .rightListener((v, which) -> v.dismiss());

                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.show();
            }
        }
    }
}
