/*
 * Shows a list of start-time choices and reports the one the user picks. There are seven fixed
 * options with ids 0 to 6 and a custom-date option with id -1 that opens a spinner date dialog.
 * The builder-style setters must run before onViewCreated, which reads the title, button text and
 * default option to build the list and preselect a row. The click listener, the dialog callbacks
 * and invokeCallback all share mSelectedItem. The submit button, the toolbar navigation and goBack
 * pass that item's id and text to the submit or exit callback.
 */
package com.m104.presentation.feature.c_profile.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.m104.presentation.R;
import com.m104.presentation.app_core.view.InvokeCallback2;
import com.m104.presentation.customview.spinnerdatepicker.SpinnerDatePickerDialogBuilder;
import com.m104.presentation.customview.view.Backwardable;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import timber.log.Timber;

public class FutureDatePickerFragment extends Fragment implements Backwardable {

    /**
     * Bundle key for the title; only the title goes into the arguments, while the callbacks and
     * other builder values live only in fields.
     */
    private static final String ARGS_TITLE = "title";

    /**
     * Integer.MIN_VALUE means no default; onViewCreated only acts on values from -1 to 6, so
     * anything else leaves every row unselected.
     */
    private int mDefaultOption = Integer.MIN_VALUE;
    /**
     * Read only when the default option is -1, where it becomes the custom row's text; the dialog
     * can only prefill a date from it if it has the "year-month-day" form split on "-".
     */
    private String mDefaultSelectedText;

    private CharSequence mTitle;

    /**
     * The row the callbacks report. It stays null until a default is applied or a choice is
     * confirmed, and a tap on the custom row alone does not change it.
     */
    private ItemView mSelectedItem;

    /**
     * Receives the chosen id and its shown text, or two nulls when nothing is chosen.
     */
    private InvokeCallback2<Integer, CharSequence> mOnSubmit;

    private InvokeCallback2<Integer, CharSequence> mOnExit;

    private CharSequence mConfirmButtonText;

    private Toolbar mToolbar;
    private RecyclerView mList;
    private TextView mSubmitButton;

    private FlexibleAdapter<ItemView> mAdapter;

    /**
     * Putting the title in the arguments lets onCreate read it back if the fragment is recreated.
     */
    public static FutureDatePickerFragment newInstance(final CharSequence title) {
        final FutureDatePickerFragment fragment = new FutureDatePickerFragment();
        final Bundle args = new Bundle(1);
        args.putCharSequence(ARGS_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    public FutureDatePickerFragment onSubmit(final InvokeCallback2<Integer, CharSequence> onSubmit) {
        mOnSubmit = onSubmit;
        return this;
    }

    public FutureDatePickerFragment onExit(final InvokeCallback2<Integer, CharSequence> onExit) {
        mOnExit = onExit;
        return this;
    }

    public FutureDatePickerFragment confirmButtonText(CharSequence confirmButtonText) {
        mConfirmButtonText = confirmButtonText;
        return this;
    }

    /**
     * Takes effect only if called before onViewCreated, because that is where the preselection is
     * applied.
     */
    public FutureDatePickerFragment defaultOption(int defaultOption, String defaultSelectedText) {
        mDefaultOption = defaultOption;
        mDefaultSelectedText = defaultSelectedText;
        return this;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mTitle = getArguments().getCharSequence(ARGS_TITLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cp_fragment_future_date_picker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mToolbar = view.findViewById(R.id.toolbar);
        mList = view.findViewById(android.R.id.list);
        mSubmitButton = view.findViewById(R.id.bottom_button);

        mToolbar.setTitle(mTitle);
        // Navigation reports the current choice through the exit callback, the same as goBack.
        mToolbar.setNavigationOnClickListener((v) -> invokeCallback(mOnExit, mSelectedItem));

        if (mConfirmButtonText != null) {
            mSubmitButton.setText(mConfirmButtonText);
        }
        mSubmitButton.setOnClickListener((v) -> invokeCallback(mOnSubmit, mSelectedItem));

        // Without a context the list gets no adapter and stays empty, and mSelectedItem stays
        // null.
        final Context context = getContext();
        if (context != null) {
            final List<ItemView> items = new ArrayList<>();
            // The ids equal the list positions 0 to 6, which lets onViewCreated use mDefaultOption
            // directly as the toggle index.
            items.add(new ItemView(0, getString(R.string.cp_txt_demand_on_board_anytime)));
            items.add(new ItemView(1, getString(R.string.cp_txt_demand_on_board_one_week)));
            items.add(new ItemView(2, getString(R.string.cp_txt_demand_on_board_two_week)));
            items.add(new ItemView(3, getString(R.string.cp_txt_demand_on_board_three_week)));
            items.add(new ItemView(4, getString(R.string.cp_txt_demand_on_board_one_month)));
            items.add(new ItemView(5, getString(R.string.cp_txt_demand_on_board_two_month)));
            items.add(new ItemView(6, getString(R.string.cp_txt_demand_on_board_three_month)));
            final ItemView customDate = new ItemView(-1, getString(R.string.cp_txt_demand_on_board_custom_date));
            // Restores an earlier custom date, so the row shows it and the dialog later opens on
            // that date.
            if (mDefaultOption == -1) {
                customDate.setSelectedText(mDefaultSelectedText);
            }
            items.add(customDate);
            mAdapter = new FlexibleAdapter<>(items, new FlexibleAdapter.OnItemClickListener() {
                @Override
                public boolean onItemClick(final View view, final int position) {
                    // The listener can only fire after mAdapter is assigned; the check just guards
                    // against a null adapter.
                    if (mAdapter == null) {
                        return true;
                    }
                    // Toggling first marks the tapped row at once. For the custom row, the cancel
                    // callbacks must undo this if no date is confirmed.
                    mAdapter.toggleSelection(position);
                    final ItemView item = mAdapter.getItem(position);
                    if (item == null) {
                        // out of range
                        return true;
                    }
                    else if (item.id == -1) {
                        final Calendar calendar = Calendar.getInstance();
                        int currentYear = calendar.get(Calendar.YEAR);
                        int currentMonth = calendar.get(Calendar.MONTH);
                        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

                        int defaultYear = currentYear;
                        int defaultMonth = currentMonth;
                        int defaultDay = currentDay;

                        // A stored value splits into year, month and day; the month is lowered by
                        // one because Calendar months count from 0. With fewer than three pieces,
                        // or a piece that is not a number, the dialog keeps today's date.
                        if (!TextUtils.isEmpty(item.selectedText)) {
                            String[] datePiece = item.selectedText.toString().split("-");
                            try {
                                if (datePiece.length > 2) {
                                    defaultYear = Integer.parseInt(datePiece[0]);
                                    defaultMonth = Integer.parseInt(datePiece[1]) - 1;
                                    defaultDay = Integer.parseInt(datePiece[2]);
                                }
                            } catch (NumberFormatException e) {
                                Timber.w(e, "Failed to parse date: %s", item.selectedText);
                            }
                        }

                        // The range runs from today to December 31 of next year; month 11 is
                        // December because months count from 0.
                        SpinnerDatePickerDialogBuilder datePickerBuilder = new SpinnerDatePickerDialogBuilder()
                                .context(getContext())
                                .spinnerTheme(R.style.NumberPickerStyle)
                                .showTitle(true)
                                .showDaySpinner(true)
                                .hideUpToNow()
                                /* Min date: today */
                                .minDate(currentYear, currentMonth, currentDay)
                                /* Max date: end of next year */
                                .maxDate(currentYear + 1, 11, 31)
                                /* Default date: if user has already picked date */
                                .defaultDate(defaultYear, defaultMonth, defaultDay)
                                .callback((view1, year, monthOfYear, dayOfMonth) -> {
                                    // The month is raised back by one and padded, so month index 2
                                    // and day 5 give "-03-05" in the stored text.
                                    if (item != null) {
                                        item.setSelectedText(String.format(Locale.TAIWAN, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
                                        // Only a confirmed date makes the custom row the reported
                                        // choice, and notifyItemChanged rebinds the row so the
                                        // date shows.
                                        mSelectedItem = item;
                                        mAdapter.notifyItemChanged(position);
                                    }
                                })
                                /* User choose cancel on dialog View, rollback ui to init state */
                                .cancelCallback((view1, year, monthOfYear, dayOfMonth) -> {
                                    // Cancelling toggles the custom row off again, then toggles
                                    // the previously reported row back on, so the marked row
                                    // matches mSelectedItem again.
                                    mAdapter.toggleSelection(position);
                                    mAdapter.notifyItemChanged(position);
                                    if (mSelectedItem != null) {
                                        int index = mAdapter.getGlobalPositionOf(mSelectedItem);
                                        mAdapter.toggleSelection(index);
                                        mAdapter.notifyItemChanged(index);
                                    }
                                })
                                /* User click outside dialog View, rollback ui to init state */
                                .cancelOutSideCallback((view1, year, monthOfYear, dayOfMonth) -> {
                                    // A tap outside the dialog gets the same rollback as cancel.
                                    mAdapter.toggleSelection(position);
                                    mAdapter.notifyItemChanged(position);
                                    if (mSelectedItem != null) {
                                        int index = mAdapter.getGlobalPositionOf(mSelectedItem);
                                        mAdapter.toggleSelection(index);
                                        mAdapter.notifyItemChanged(index);
                                    }
                                });
                        datePickerBuilder.build().show();
                    } else {
                        // A fixed option becomes the reported choice right away, with no dialog.
                        mSelectedItem = item;
                    }
                    return true;
                }
            }, true);
            // single selection mode
            mAdapter.setMode(1);
            // The custom row is added last, so -1 maps to the last position; ids 0 to 6 map to
            // their own positions.
            if (mDefaultOption >= -1 && mDefaultOption <= 6) {
                int toggleIndex = mDefaultOption == -1 ? mAdapter.getItemCount() - 1 : mDefaultOption;
                mAdapter.toggleSelection(toggleIndex);
                // Setting the choice here lets submit report the default even if the user taps
                // nothing.
                mSelectedItem = mDefaultOption != -1 ? mAdapter.getItem(mDefaultOption) : customDate;
            }
            mList.setLayoutManager(new LinearLayoutManager(context));
            mList.setAdapter(mAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the listeners releases the lambdas that capture this fragment once its view is
        // gone.
        mToolbar.setNavigationOnClickListener(null);
        mSubmitButton.setOnClickListener(null);
        super.onDestroyView();
    }

    @Override
    public void goBack() {
        // The back action reports the same choice as the toolbar navigation, through the exit
        // callback.
        invokeCallback(mOnExit, mSelectedItem);
    }

    /**
     * A null callback does nothing. The reported text is the picked date when one is set and the
     * row label otherwise, so the custom row reports its date and the fixed rows report their
     * labels.
     */
    private void invokeCallback(final InvokeCallback2<Integer, CharSequence> callback, ItemView itemView) {
        if (callback == null) {
            return;
        }

        if (itemView != null) {
            callback.invoke(itemView.id, TextUtils.isEmpty(itemView.selectedText) ? itemView.text : itemView.selectedText);
        } else {
            callback.invoke(null, null);
        }
    }

    @Override
    public boolean isRoot() {
        return true;
    }

    /**
     * One list row with a fixed id and label, plus optional picked text shown in a second text
     * view.
     */
    static final class ItemView extends AbstractFlexibleItem<ItemView.VH> {

        private int id;

        /**
         * The label is never null here, because every row gets it from getString.
         */
        private CharSequence text;

        /**
         * Set only on the custom row; while empty, the second text and its icon stay hidden.
         */
        private CharSequence selectedText;

        ItemView(int id, CharSequence text) {
            this.id = id;
            this.text = text;
        }

        CharSequence getText() {
            return text;
        }

        void setSelectedText(CharSequence selectedText) {
            this.selectedText = selectedText;
        }

        /**
         * Equality ignores selectedText, so the custom row stays equal to itself after a date is
         * set.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ItemView)) {
                return false;
            }
            final ItemView itemView = (ItemView) o;
            // Calling text.equals assumes a non-null label, which holds because every row is built
            // with a string resource.
            return id == itemView.id && text.equals(itemView.text);
        }

        @Override
        public int hashCode() {
            // Hashes the same fields that equals compares, so equal rows always give equal hashes.
            return Objects.hash(id, text);
        }

        @Override
        public ItemView.VH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new VH(view, adapter);
        }

        /**
         * Binding always resets the second text view, so a recycled view does not keep another
         * row's date.
         */
        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, VH holder, int position, List<Object> payloads) {
            holder.textView.setText(this.text);
            if (TextUtils.isEmpty(selectedText)) {
                holder.selectedText.setText("");
                holder.selectedText.setVisibility(View.GONE);
                holder.downIcon.setVisibility(View.GONE);
            } else {
                holder.selectedText.setText(this.selectedText);
                holder.selectedText.setVisibility(View.VISIBLE);
                holder.downIcon.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getLayoutRes() {
            // The rows use a radio-style layout, but the holder hides its radio icon.
            return R.layout.cp_item_radio_text;
        }

        static final class VH extends FlexibleViewHolder {

            TextView textView;
            TextView selectedText;
            ImageView downIcon;

            /**
             * The radio icon is hidden because the adapter's selection state marks the chosen row
             * instead.
             */
            VH(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                textView = view.findViewById(R.id.text);
                selectedText = view.findViewById(R.id.text2);
                downIcon = view.findViewById(R.id.icon_next);
                ImageView radioBox = view.findViewById(R.id.icon);
                radioBox.setVisibility(View.GONE);
            }
        }

    }
}
