/*
 * Shows one application question as a row in a FlexibleAdapter list: its subject, its current
 * answer and a nested list of answer options. The outer item creates a ViewHolder whose bindData
 * picks a layout manager, an option item type and a selection mode from the question's type, then
 * installs its own inner adapter. Option taps go through toggleSelect, which joins the selected
 * option texts with commas, writes the result into the shared ApplyQuestionModel, refreshes the
 * answer label and reports it to the QuestionContract.View. Tapping the header of a question that
 * is not fill-in opens or closes the option list and asks the view to collapse the others.
 * setQuestionView must be called before the adapter creates the holder, because the view is handed
 * to the holder only at creation time.
 */
package com.m104.presentation.feature.apply.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.m104.presentation.R;
import com.m104.presentation.customview.layout.FlexibleFlexboxLayoutManager;
import com.m104.presentation.domain.model.ApplyQuestionModel;
import com.m104.presentation.feature.apply.question.QuestionContract;
import com.m104.presentation.util.listeners.SingleClickListener;
import com.m104.presentation.util.utilities.AnimateUtil;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Equality and hashing use only the question id, so the adapter treats two items with the same id
 * as the same row; getId must not return null.
 */
public class QuestionItemViewModel extends AbstractFlexibleItem<QuestionItemViewModel.ViewHolder> {
    /**
     * Used as the duration of the icon rotation and the expand animation, and is also passed to
     * SingleClickListener.
     */
    private static final long ANIMATE_DURATION = 300;
    /**
     * Set to true once setAnswer stores a changed answer; nothing in this class sets it back to
     * false.
     */
    private boolean mIsAnswerSet = false;
    private ApplyQuestionModel mApplyQuestionModel;
    /**
     * Holder most recently passed to bindViewHolder; updateView writes through it, so updateView
     * works only after a bind.
     */
    private ViewHolder mViewHolder;
    private QuestionContract.View mQuestionView;


    public QuestionItemViewModel(ApplyQuestionModel applyQuestionModel) {
        mApplyQuestionModel = applyQuestionModel;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QuestionItemViewModel && ((QuestionItemViewModel) o).mApplyQuestionModel.getId().equals(mApplyQuestionModel.getId());
    }

    @Override
    public int hashCode() {
        return mApplyQuestionModel.getId().hashCode();
    }

    /**
     * Returns whether the stored answer changed. Stored "Yes" with answer "Yes" returns false and
     * leaves the flag alone; stored null with answer "No" stores it and returns true; stored "Yes"
     * with a null answer also stores null and returns true.
     */
    public boolean setAnswer(String answer) {
        if (mApplyQuestionModel.getAnswer() == null) {
            mApplyQuestionModel.setAnswer(answer);
        } else if (mApplyQuestionModel.getAnswer().equals(answer)) {
            return false;
        } else {
            mApplyQuestionModel.setAnswer(answer);
        }
        mIsAnswerSet = true;
        return true;
    }

    /**
     * Must be set before createViewHolder runs, since only the value present at that moment
     * reaches the holder.
     */
    public void setQuestionView(QuestionContract.View view) {
        mQuestionView = view;
    }

    public ApplyQuestionModel getApplyQuestionModel() {
        return mApplyQuestionModel;
    }

    /**
     * Repeats the answer part of bindViewHolder so a changed answer can be shown without rebinding
     * the whole row.
     */
    public void updateView() {
        if (!TextUtils.isEmpty(mApplyQuestionModel.getAnswer())) {
            mViewHolder.tvAnswer.setVisibility(View.VISIBLE);
            mViewHolder.tvAnswer.setText(mApplyQuestionModel.getAnswer());
        } else {
            mViewHolder.tvAnswer.setVisibility(View.GONE);
            mViewHolder.tvAnswer.setText("");
        }
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // The constructor wires the header click from the question type, then bindData builds the
        // option list. Both run once per created holder, not on every bind.
        ViewHolder viewHolder = new ViewHolder(mApplyQuestionModel, view);
        viewHolder.bindData(mApplyQuestionModel, mQuestionView);

        return viewHolder;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        // Kept so updateView can later reach this row's views.
        mViewHolder = holder;
        holder.tvQuestion.setText(mApplyQuestionModel.getSubject());
        // A null or empty answer hides the label and clears its text, so no stale answer stays
        // visible.
        if (!TextUtils.isEmpty(mApplyQuestionModel.getAnswer())) {
            holder.tvAnswer.setVisibility(View.VISIBLE);
            holder.tvAnswer.setText(mApplyQuestionModel.getAnswer());
        } else {
            holder.tvAnswer.setVisibility(View.GONE);
            holder.tvAnswer.setText("");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_apply_question;
    }

    /**
     * Provide a reference to the views for each data item
     * Complex data labels may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Context of the item view; used for dimensions and for the layout managers built in
         * bindData.
         */
        private Context mContext;
        private RecyclerView mOptionList;
        private View mMainArea;
        private TextView tvQuestion;
        private TextView tvAnswer;
        private ImageView ivExpandIcon;
        /**
         * marginL and marginM stay 0 when the context or its resources are null; they are used
         * only as padding for the true/false list.
         */
        private int marginL;
        private int marginM;
        private ApplyQuestionModel mApplyQuestionModel;
        private QuestionContract.View mQuestionView;
        /**
         * Stays null for a question type that matches none of the three branches in bindData, for
         * example a fill-in question; toggleSelect then does nothing and returns false.
         */
        private FlexibleAdapter<IFlexible> mAdapter;

        public ViewHolder(ApplyQuestionModel model, View view) {
            super(view);
            // define the views in this view holder
            mOptionList = view.findViewById(R.id.list);
            mMainArea = view.findViewById(R.id.main_area);
            tvQuestion = view.findViewById(R.id.question);
            tvAnswer = view.findViewById(R.id.filled_answer);
            ivExpandIcon = view.findViewById(R.id.expandable_indicator);

            mContext = view.getContext();
            if (mContext != null && mContext.getResources() != null) {
                marginL = (int) mContext.getResources().getDimension(R.dimen.dimen_12dp);
                marginM = (int) mContext.getResources().getDimension(R.dimen.dimen_8dp);
            }

            // A fill-in question only gets its icon rotated to 270 degrees and no click listener,
            // so its option list is never toggled from here.
            if (model.isFillInType()) {
                ivExpandIcon.setRotation(270f);
            } else {
                // set collapse listener
                mMainArea.setOnClickListener(new SingleClickListener(ANIMATE_DURATION) {
                    @Override
                    public void onSingleClick(View v) {
                        // isShown decides the direction: a visible list rotates the icon back to 0
                        // and collapses, while a hidden list rotates it to 180 and expands.
                        boolean isShown = mOptionList.isShown();
                        ivExpandIcon.animate()
                                .setDuration(ANIMATE_DURATION)
                                .rotation(isShown ? 0f : 180f);
                        AnimateUtil.expandAnimate(mOptionList, !isShown, ANIMATE_DURATION);
                        if (!isShown) {
                            // Only opening a question collapses the others; closing one leaves the
                            // rest as they are.
                            mQuestionView.collapseAllExcept(ViewHolder.this);
                        }
                    }
                });
            }
        }

        /**
         * Expanding only makes the list visible and leaves the icon rotation unchanged. Collapsing
         * animates the icon back to 0 degrees and hides the list at once, without the expand
         * animation. mApplyQuestionModel is null until bindData has run.
         */
        public void setExpand(boolean isToExpand) {
            // fill in question has no such logic
            if (mApplyQuestionModel == null || mApplyQuestionModel.isFillInType()) {
                return;
            }
            if (isToExpand) {
                mOptionList.setVisibility(View.VISIBLE);
            } else {
                ivExpandIcon.animate()
                        .setDuration(ANIMATE_DURATION)
                        .rotation(0f);
                mOptionList.setVisibility(View.GONE);
            }
        }

        /**
         * Returns true whenever an inner adapter exists, even if no question view is set, in which
         * case only the selection toggles. Example: options A, B, C in multi mode with positions 0
         * and 2 selected produces "A,C", ordered as getSelectedPositions returns them. Deselecting
         * the only selected option produces "", which hides the label and sends an empty answer.
         */
        boolean toggleSelect(View v, int position) {
            if (mAdapter != null) {
                mAdapter.toggleSelection(position);

                if (mQuestionView != null) {
                    // Positions index straight into the model's option list, which is why the
                    // inner adapter's items are built in the same order as getOptionList.
                    List<Integer> positions = mAdapter.getSelectedPositions();
                    StringBuilder sb = new StringBuilder(100);
                    for (Integer i : positions) {
                        // Adds a comma only between entries, never before the first.
                        if (sb.length() != 0) {
                            sb.append(",");
                        }
                        sb.append(mApplyQuestionModel.getOptionList().get(i));
                    }
                    mApplyQuestionModel.setAnswer(sb.toString());
                    // show filled answer
                    if (!TextUtils.isEmpty(mApplyQuestionModel.getAnswer())) {
                        tvAnswer.setVisibility(View.VISIBLE);
                        tvAnswer.setText(mApplyQuestionModel.getAnswer());
                    } else {
                        tvAnswer.setVisibility(View.GONE);
                        tvAnswer.setText("");
                    }
                    // Sends the same joined string that was just stored in the model.
                    mQuestionView.setAnswerForSelection(mApplyQuestionModel.getId(), mApplyQuestionModel.getSubject(), sb.toString());
                }
                return true;
            }
            return false;
        }

        /**
         * Stores the model and question view on the holder for later use by toggleSelect and
         * setExpand, then builds the option list.
         */
        void bindData(ApplyQuestionModel model, QuestionContract.View questionView) {
            mApplyQuestionModel = model;
            mQuestionView = questionView;
            // True/false is checked first, so a model that also reports another type gets the
            // button layout.
            if (model.isTrueOrFalse()) {
                // A flexbox layout places the true/false buttons in a row instead of a vertical
                // list.
                mOptionList.setLayoutManager(new FlexibleFlexboxLayoutManager(mContext));
                List<IFlexible> textList = new ArrayList<>(model.getOptionList().size());
                for (String option : model.getOptionList()) {
                    textList.add(new TrueFalseModelItem(option));
                }

                // Horizontal padding uses marginM and vertical padding uses marginL.
                mOptionList.setPadding(marginM, marginL, marginM, marginL);

                // No listeners are passed here; the click listener is added right after.
                mAdapter = new FlexibleAdapter<>(textList, null, true);
                // single selection mode
                mAdapter.setMode(1);
                mAdapter.addListener(new FlexibleAdapter.OnItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position) {
                        return toggleSelect(view, position);
                    }
                });
            } else if (model.isSingleSelectType()) {
                mOptionList.setLayoutManager(new LinearLayoutManager(mContext));
                // Dividers are drawn between rows but not after the last one.
                mOptionList.addItemDecoration(new FlexibleItemDecoration(mContext)
                        .withDivider(R.drawable.divider_list_item)
                        .withDrawDividerOnLastItem(false)
                        .withDrawOver(true)
                );
                List<IFlexible> singleChoiceList = new ArrayList<>(model.getOptionList().size());
                for (String option : model.getOptionList()) {
                    singleChoiceList.add(new SingleChoiceModelItem(option));
                }
                mAdapter = new FlexibleAdapter<>(singleChoiceList, null, true);
                // single selection mode
                mAdapter.setMode(1);
                mAdapter.addListener(new FlexibleAdapter.OnItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position) {
                        return toggleSelect(view, position);
                    }
                });
            } else if (model.isMultiSelectType()) {
                mOptionList.setLayoutManager(new LinearLayoutManager(mContext));
                mOptionList.addItemDecoration(new FlexibleItemDecoration(mContext)
                        .withDivider(R.drawable.divider_list_item)
                        .withDrawDividerOnLastItem(false)
                        .withDrawOver(true)
                );
                List<IFlexible> multiChoiceList = new ArrayList<>(model.getOptionList().size());
                for (String option : model.getOptionList()) {
                    multiChoiceList.add(new MultiChoiceModelItem(option));
                }
                mAdapter = new FlexibleAdapter<>(multiChoiceList, null, true);
                // multiple selection mode
                mAdapter.setMode(2);
                mAdapter.addListener(new FlexibleAdapter.OnItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position) {
                        return toggleSelect(view, position);
                    }
                });
            }
            // With no matching type the list keeps no adapter and shows nothing.
            if (mAdapter != null) mOptionList.setAdapter(mAdapter);
        }
    }

    /**
     * Option row for true/false questions. Equality uses the label text, so two options with the
     * same text compare equal.
     */
    static class TrueFalseModelItem extends AbstractFlexibleItem<TrueFalseModelItem.TrueFalseViewHolder> {
        private String text;

        TrueFalseModelItem(String label) {
            text = label;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof TrueFalseModelItem && ((TrueFalseModelItem) o).text.equals(text);
        }

        @Override
        public int hashCode() {
            return text.hashCode();
        }

        @Override
        public TrueFalseViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new TrueFalseViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, TrueFalseViewHolder holder, int position, List payloads) {
            holder.tvLabel.setText(text);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_apply_question_true_false_button;
        }

        /**
         * Only holds the label view; selection state is kept by the owning adapter.
         */
        static class TrueFalseViewHolder extends FlexibleViewHolder {
            private TextView tvLabel;

            TrueFalseViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                tvLabel = view.findViewById(R.id.label);
            }
        }
    }

    /**
     * Option row for single-choice questions; the same as TrueFalseModelItem except for its
     * layout.
     */
    static class SingleChoiceModelItem extends AbstractFlexibleItem<SingleChoiceModelItem.SingleChoiceViewHolder> {
        private String text;

        SingleChoiceModelItem(String label) {
            text = label;
        }

        @Override
        public boolean equals(Object o) {
            // Equality uses the label text, so options that repeat the same text compare equal.
            return o instanceof SingleChoiceModelItem && ((SingleChoiceModelItem) o).text.equals(text);
        }

        @Override
        public int hashCode() {
            return text.hashCode();
        }

        @Override
        public SingleChoiceViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new SingleChoiceViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, SingleChoiceViewHolder holder, int position, List payloads) {
            holder.tvLabel.setText(text);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_apply_question_single_choice;
        }

        /**
         * Only holds the label view; selection state is kept by the owning adapter.
         */
        static class SingleChoiceViewHolder extends FlexibleViewHolder {
            private TextView tvLabel;

            SingleChoiceViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                tvLabel = view.findViewById(R.id.label);
            }
        }
    }

    /**
     * Option row for multiple-choice questions; the same as the other option items except for its
     * layout.
     */
    static class MultiChoiceModelItem extends AbstractFlexibleItem<MultiChoiceModelItem.MultiChoiceViewHolder> {
        private String text;

        MultiChoiceModelItem(String label) {
            text = label;
        }

        @Override
        public boolean equals(Object o) {
            // Equality uses the label text, so options that repeat the same text compare equal.
            return o instanceof MultiChoiceModelItem && ((MultiChoiceModelItem) o).text.equals(text);
        }

        @Override
        public int hashCode() {
            return text.hashCode();
        }

        @Override
        public MultiChoiceViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new MultiChoiceViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, MultiChoiceViewHolder holder, int position, List payloads) {
            holder.tvLabel.setText(text);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_apply_question_multi_choice;
        }

        /**
         * Only holds the label view; selection state is kept by the owning adapter.
         */
        static class MultiChoiceViewHolder extends FlexibleViewHolder {
            private TextView tvLabel;

            MultiChoiceViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                tvLabel = view.findViewById(R.id.label);
            }
        }
    }
}
