/*
 * A full-screen picker for a resume's expected salary. It lists six salary types as single-choice
 * rows: three plain rows, a monthly row that opens a spinner dialog, and hourly and annual rows
 * that expand to show a text input or a spinner. Callers chain the builder-style setters before
 * the view is created, because onViewCreated reads those fields to build the list and preselect
 * the default. Row listeners write the chosen amount into shared int fields. invokeCallback then
 * reports the selected row's salary type id, that amount and a display label, either to the submit
 * callback or, on back or toolbar navigation, to the exit callback.
 */
package com.m104.presentation.feature.c_profile.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.m104.presentation.R;
import com.m104.presentation.app_core.view.InvokeCallback3;
import com.m104.presentation.app_core.view.utils.ViewHelper;
import com.m104.presentation.customview.spinnerdatepicker.SpinnerSalaryPickerDialogBuilder;
import com.m104.presentation.customview.view.Backwardable;
import com.m104.presentation.customview.view.SpinnerView;
import com.m104.presentation.customview.view.TextInputView;
import com.m104.presentation.feature.c_profile.domain.model.DemandEntry;
import com.m104.presentation.util.utilities.InputFilterUtil;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.SelectableAdapter;
import eu.davidea.flexibleadapter.items.AbstractExpandableItem;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import timber.log.Timber;

public class ResumeSalaryPickerFragment extends Fragment implements Backwardable {
  private static final String ARGS_TITLE = "title";

  private InvokeCallback3<Integer, Integer, CharSequence> mOnSubmit;
  private InvokeCallback3<Integer, Integer, CharSequence> mOnExit;
  private CharSequence mTitle;
  private CharSequence mConfirmButtonText;

  private Toolbar mToolbar;
  private RecyclerView mList;
  private TextView mSubmitButton;
  private FlexibleAdapter<IFlexible> mAdapter;

  /**
   * MIN_VALUE means no default was given, so the 1..6 range check in onViewCreated preselects
   * nothing.
   */
  private int mDefaultOption = Integer.MIN_VALUE;
  /**
   * The amount passed to the callbacks. The hourly input writes it as the user types; the monthly
   * and annual amounts are kept apart below and copied in here only when submit passes validation.
   */
  private int mDollarOption = 0;
  private int mMonthDollarOption = 0;
  private int mAnnualDollarOption = 0;
  /**
   * Initial amounts for each salary type. defaultOption fills only the one matching its option, so
   * the others stay 0.
   */
  private int mStartingWageHourly = 0;
  private int mStartingWageMonthly = 0;
  private int mStartingWageAnnually = 0;

  /**
   * Only the title goes into the arguments Bundle. The callbacks, button text and default live in
   * plain fields, so they are lost if the system re-creates the fragment from its arguments alone.
   */
  public static ResumeSalaryPickerFragment newInstance(CharSequence title) {
    ResumeSalaryPickerFragment fragment = new ResumeSalaryPickerFragment();
    Bundle args = new Bundle(1);
    args.putCharSequence(ARGS_TITLE, title);
    fragment.setArguments(args);
    return fragment;
  }

  public ResumeSalaryPickerFragment onSubmit(InvokeCallback3<Integer, Integer, CharSequence> onSubmit) {
    mOnSubmit = onSubmit;
    return this;
  }

  public ResumeSalaryPickerFragment onExit(
      InvokeCallback3<Integer, Integer, CharSequence> onExit) {
    mOnExit = onExit;
    return this;
  }

  public ResumeSalaryPickerFragment confirmButtonText(CharSequence confirmButtonText) {
    mConfirmButtonText = confirmButtonText;
    return this;
  }

  /**
   * Records which type to preselect and stores selectedValue as that type's starting amount. An
   * option that matches none of Hourly, Monthly or Annually still becomes mDefaultOption, but no
   * amount is stored.
   */
  public ResumeSalaryPickerFragment defaultOption(int option, int selectedValue) {
    mDefaultOption = option;
    if (mDefaultOption == DemandEntry.SalaryType.Hourly.id()) {
      mStartingWageHourly = selectedValue;
    } else if (mDefaultOption == DemandEntry.SalaryType.Monthly.id()) {
      mStartingWageMonthly = selectedValue;
    } else if (mDefaultOption == DemandEntry.SalaryType.Annually.id()) {
      mStartingWageAnnually = selectedValue;
    }
    return this;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mTitle = getArguments().getCharSequence(ARGS_TITLE);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.cp_fragment_future_date_picker, container, false);
  }

  /**
   * Splits the amount into ten-thousands and remainder to pick one of three labels. For example,
   * 35000 gives 3 and 5000 and uses cp_txt_ten_thousand_with_thousand. 30000 gives 3 and 0 and
   * uses cp_txt_ten_thousand. 8000 gives "8000" followed by the cp_txt_above suffix. Zero returns
   * "0" with no suffix. The format calls pin Locale.TAIWAN so digits do not depend on the device
   * locale.
   */
  private String convertMonthlyDollarToText(int monthlyDollar) {
    String quantifier = getString(R.string.cp_txt_above);
    int tenThousandDollars = monthlyDollar / 10000;
    int remainingDollars = monthlyDollar % 10000;

    if (tenThousandDollars == 0 && remainingDollars == 0) {
      return "0";
    }

    if (tenThousandDollars == 0) {
      return String.format(Locale.TAIWAN, "%d%s", remainingDollars, quantifier);
    }

    if (remainingDollars == 0) {
      return String.format(Locale.TAIWAN, "%s%s",
          getString(R.string.cp_txt_ten_thousand, String.valueOf(tenThousandDollars)),
          quantifier);
    }

    return String.format(Locale.TAIWAN, "%s%s",
        getString(R.string.cp_txt_ten_thousand_with_thousand, String.valueOf(tenThousandDollars),
            String.valueOf(remainingDollars)),
        quantifier);
  }

  /**
   * Binds the views, wires submit validation, then builds the six rows in a fixed order. That
   * order must stay in step with the position arithmetic used for the default option.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mToolbar = view.findViewById(R.id.toolbar);
    mList = view.findViewById(android.R.id.list);
    mSubmitButton = view.findViewById(R.id.bottom_button);

    mToolbar.setTitle(mTitle);
    mToolbar.setNavigationOnClickListener(v -> invokeCallback(mOnExit));

    if (mConfirmButtonText != null) {
      mSubmitButton.setText(mConfirmButtonText);
    }
    // Submit validates only the selected row. An expandable row is checked through its single
    // child's cached view holder. If that holder was never created, the row's starting amount is
    // submitted, or the row is expanded when it has none. The Negotiate, ByCompany and ByCase rows
    // submit with no checks.
    mSubmitButton.setOnClickListener(v -> {
      if (mAdapter != null) {
        List<Integer> selectedItems = mAdapter.getSelectedPositions();
        if (selectedItems != null && selectedItems.size() > 0) {
          int selectedPosition = selectedItems.get(0);
          IFlexible selectedItem = mAdapter.getItem(selectedPosition);
          if (selectedItem instanceof ExpandableItemView) {
            List<IFlexible> subItems = ((ExpandableItemView) selectedItem).getSubItems();
            if (subItems != null && subItems.size() > 0) {
              IFlexible subItem = subItems.get(0);
              if (subItem instanceof ExpandableHourlyItem) {
                ExpandableHourlyItem expandableHourlyItem = (ExpandableHourlyItem) subItem;
                if (expandableHourlyItem.getVh() != null) {
                  TextInputView etInput = expandableHourlyItem.getVh().textInput;
                  CharSequence input = etInput.getInputText();
                  // The checks run in this order: empty input, an error already shown by the input
                  // view, then a value below 1. parseInt can still throw on a digit string too
                  // long for an int, for example "99999999999", which gets the format error.
                  if (TextUtils.isEmpty(input)) {
                    etInput.setError(
                        getString(R.string.cp_txt_field_error_please_filled_in));
                    return;
                  }
                  if (etInput.hasError()) {
                    return;
                  }
                  try {
                    int hourlyDollar = Integer.parseInt(input.toString());
                    if (hourlyDollar < 1) {
                      etInput.setError(
                          getString(R.string.cp_hourly_wage_min_field_error));
                      return;
                    }
                    mDollarOption = hourlyDollar;
                  } catch (NumberFormatException e) {
                    etInput.setError(
                        getString(R.string.cp_hourly_wage_format_field_error));
                    return;
                  }
                } else if (mStartingWageHourly < 1) {
                  mAdapter.expand(selectedPosition);
                  return;
                } else {
                  mDollarOption = mStartingWageHourly;
                }
              } else if (subItem instanceof ExpandableAnnualItem) {
                ExpandableAnnualItem expandableAnnualItem = (ExpandableAnnualItem) subItem;
                if (expandableAnnualItem.getVh() != null) {
                  SpinnerView selectSalary = expandableAnnualItem.getVh().spinnerView;
                  if (selectSalary.getSelected() == null) {
                    selectSalary.setError(
                        getString(R.string.cp_txt_field_error_please_choose));
                    return;
                  }
                  // The annual spinner's amount reaches mDollarOption only here, after a selection
                  // is confirmed.
                  mDollarOption = mAnnualDollarOption;
                } else if (expandableAnnualItem.getSalaryOption() < 0) {
                  mAdapter.expand(selectedPosition);
                  return;
                } else {
                  mDollarOption = mAnnualDollarOption;
                }
              }
            }
          } else if (selectedItem instanceof ItemView) {
            if (DemandEntry.SalaryType.Monthly.equals(((ItemView) selectedItem).salaryType)) {
              // Monthly needs both a nonzero dialog amount and a label. Otherwise it shows a
              // snackbar rather than a field error, because the monthly row has no inline input.
              if (mMonthDollarOption == 0
                  || TextUtils.isEmpty(((ItemView) selectedItem).getSelectedText())) {
                ViewHelper.renderSnackBar(getContext(), getView(),
                    getString(R.string.cp_monthly_salary_empty_field_error),
                    BaseTransientBottomBar.LENGTH_SHORT, null, null);
                return;
              }
              mDollarOption = mMonthDollarOption;
            }
          }
          invokeCallback(mOnSubmit);
        }
      }
    });

    // With no context the list is never built and mAdapter stays null, so submit, back and exit
    // all do nothing.
    if (getContext() == null) {
      return;
    }

    List<IFlexible> items = new ArrayList<>();

    ItemView livingAllowance = new ItemView(DemandEntry.SalaryType.Negotiate);
    items.add(livingAllowance);

    ItemView basedOnPerformance = new ItemView(DemandEntry.SalaryType.ByCompany);
    items.add(basedOnPerformance);

    ItemView byCase = new ItemView(DemandEntry.SalaryType.ByCase);
    items.add(byCase);

    ExpandableItemView hourly = new ExpandableItemView(DemandEntry.SalaryType.Hourly);
    // Clearing the input clears the row's label but leaves mDollarOption at its last value.
    // Unparsable text is only logged, so the label and amount keep their previous values.
    hourly.addSubItem(new ExpandableHourlyItem(mStartingWageHourly, input -> {
      if (TextUtils.isEmpty(input)) {
        hourly.setSelectedText("");
        mAdapter.notifyItemChanged(mAdapter.getGlobalPositionOf(hourly));
      } else {
        try {
          mDollarOption = Integer.parseInt(input);
          hourly.setSelectedText(
              String.format("%s%s", input, getString(R.string.cp_txt_above)));
          mAdapter.notifyItemChanged(mAdapter.getGlobalPositionOf(hourly));
        } catch (NumberFormatException e) {
          Timber.w(e, "Failed to parse hourly starting widget of %s", input);
        }
      }
    }));
    // Sets the hourly label and reported amount up front, so a default hourly choice can be
    // submitted without retyping.
    if (mDefaultOption == DemandEntry.SalaryType.Hourly.id()) {
      hourly.setSelectedText(String.format("%s%s", mStartingWageHourly,
          getString(R.string.cp_txt_above)));
      mDollarOption = mStartingWageHourly;
    }
    items.add(hourly);

    ItemView monthly = new ItemView(DemandEntry.SalaryType.Monthly);
    // A default monthly amount goes into mMonthDollarOption, which the monthly submit check
    // requires to be nonzero.
    if (mDefaultOption == DemandEntry.SalaryType.Monthly.id()) {
      monthly.setSelectedText(convertMonthlyDollarToText(mStartingWageMonthly));
      mMonthDollarOption = mStartingWageMonthly;
    }
    items.add(monthly);

    ExpandableItemView annual = new ExpandableItemView(DemandEntry.SalaryType.Annually);
    // Passes -1 when annual is not the default, so the spinner starts with nothing selected. The
    // listener parses the spinner entry's key as the amount and shows the entry's value as the row
    // label.
    annual.addSubItem(new ExpandableAnnualItem(
        mDefaultOption == DemandEntry.SalaryType.Annually.id() ? mStartingWageAnnually : -1,
        entry -> {
      try {
        mAnnualDollarOption = Integer.parseInt(entry.getKey());
        annual.setSelectedText(entry.getValue());
        mAdapter.notifyItemChanged(mAdapter.getGlobalPositionOf(annual));
      } catch (NumberFormatException e) {
        Timber.w(e, "Failed to parse annually starting widget of %s", entry.getKey());
      }
    }));
    if (mDefaultOption == DemandEntry.SalaryType.Annually.id()) {
      annual.setSelectedText(
          DemandEntry.AnnualSalary.ofLabel(getContext(), mStartingWageAnnually));
      mAnnualDollarOption = mStartingWageAnnually;
    }
    items.add(annual);

    // The final true argument is the adapter's stableIds flag. Clicks are handled here rather than
    // in the view holders.
    mAdapter = new FlexibleAdapter<>(items, new FlexibleAdapter.OnItemClickListener() {
      @Override
      public boolean onItemClick(View view, int position) {
        IFlexible item = mAdapter.getItem(position);
        List<Integer> selectedItems = mAdapter.getSelectedPositions();
        boolean isClickSelected = false;
        // Returning false for the child rows leaves their own input and spinner to handle touches,
        // without changing the selection.
        if (item instanceof ExpandableHourlyItem || item instanceof ExpandableAnnualItem) {
          return false;
        }
        // In SINGLE mode, toggling a different position moves the selection there. Clicking the
        // row that is already selected does not toggle it, so a second tap never clears the
        // choice. isClickSelected records whether this tap made a new selection.
        if (selectedItems != null && selectedItems.size() > 0) {
          if (selectedItems.get(0) != position) {
            isClickSelected = true;
            mAdapter.toggleSelection(position);
          }
        } else {
          isClickSelected = true;
          mAdapter.toggleSelection(position);
        }
        mAdapter.notifyItemChanged(position);

        // Only a repeat tap on an already selected expandable row flips it open or shut. Picking
        // any plain row collapses every expanded child.
        if (item instanceof ExpandableItemView) {
          if (!isClickSelected) {
            if (!((ExpandableItemView) item).isExpanded()) {
              mAdapter.expand(position, true);
            } else {
              mAdapter.collapse(position, true);
            }
          }
        } else {
          mAdapter.collapseAll();
        }

        if (item instanceof ItemView) {
          if (((ItemView) item).getSalaryType() == DemandEntry.SalaryType.Monthly) {
            final boolean selectedByThisClick = isClickSelected;
            // The monthly dialog opens on every tap of that row, starting from the last chosen
            // amount. Confirming stores the amount both as the monthly value and as the reported
            // one.
            new SpinnerSalaryPickerDialogBuilder()
                .context(getContext())
                .dollar(mMonthDollarOption)
                .spinnerTheme(R.style.NumberPickerStyle)
                .callback((view1, dollar, label) -> {
              mMonthDollarOption = dollar;
              mDollarOption = dollar;
              ((ItemView) item).setSelectedText(convertMonthlyDollarToText(dollar));
              mAdapter.notifyItemChanged(position);
            })
                .cancelCallback((view1, dollar, label) -> {
              if (selectedByThisClick) {
                mAdapter.toggleSelection(position);
              }
              mAdapter.notifyItemChanged(position);
            })
                .build()
                .show();
          }
        }
        return true;
      }
    }, true);
    // Auto-collapse means opening hourly closes annual and the reverse, so at most one child row
    // is in the list at a time.
    mAdapter.setMode(SelectableAdapter.Mode.SINGLE);
    mAdapter.setAutoCollapseOnExpand(true);
    // Options are numbered from 1 in list order; 4 and 6 are the expandable entries
    if (mDefaultOption > 0 && mDefaultOption <= 6) {
      // These indexes are correct only because nothing is expanded yet. Once a child row is
      // inserted, the positions of rows below it shift.
      mAdapter.toggleSelection(mDefaultOption - 1);
      if (mDefaultOption == 4 || mDefaultOption == 6) {
        mAdapter.expand(mDefaultOption - 1);
      }
    }
    mList.setLayoutManager(new LinearLayoutManager(getContext()));
    mList.setAdapter(mAdapter);
  }

  @Override
  public void onDestroyView() {
    // Hides the soft keyboard the hourly input may have opened, using the focused view's window
    // token. A fresh View stands in when nothing has focus.
    if (getActivity() != null) {
      InputMethodManager imm =
          (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm == null) {
        return;
      }
      View view = getActivity().getCurrentFocus();
      if (view == null) {
        view = new View(getActivity());
      }
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    // Clears the click listeners, since their lambdas hold this fragment.
    mToolbar.setNavigationOnClickListener(null);
    mSubmitButton.setOnClickListener(null);
    super.onDestroyView();
  }

  /**
   * System back behaves like the toolbar's navigation button: the exit callback receives the
   * current selection, not a cancel signal.
   */
  @Override
  public void goBack() {
    invokeCallback(mOnExit);
  }

  /**
   * Reports the first selected position's salary type id and mDollarOption. The label is the row's
   * selected text, or the type's own name when that is empty. With no selection it reports (null,
   * 0, null). Nothing is called while the adapter does not exist.
   */
  private void invokeCallback(InvokeCallback3<Integer, Integer, CharSequence> callback) {
    if (callback != null && mAdapter != null) {
      List<Integer> selectedItems = mAdapter.getSelectedPositions();
      if (selectedItems != null && selectedItems.size() > 0) {
        IFlexible item = mAdapter.getItem(selectedItems.get(0));
        if (item instanceof ItemView) {
          ItemView check = (ItemView) item;
          callback.invoke(
              check.getSalaryType().id(),
              mDollarOption,
              TextUtils.isEmpty(check.getSelectedText())
                  ? check.getText(getContext())
                  : check.getSelectedText());
        } else if (item instanceof ExpandableItemView) {
          ExpandableItemView check = (ExpandableItemView) item;
          callback.invoke(
              check.getSalaryType().id(),
              mDollarOption,
              TextUtils.isEmpty(check.getSelectedText())
                  ? check.getText(getContext())
                  : check.getSelectedText());
        }
      } else {
        callback.invoke(null, 0, null);
      }
    }
  }

  @Override
  public boolean isRoot() {
    return true;
  }

  // region Adapter ViewType
  @SuppressWarnings({"WeakerAccess", "unused"})
  static final class ItemView extends AbstractFlexibleItem<ItemView.VH> {
    private DemandEntry.SalaryType salaryType;
    private CharSequence selectedText;

    ItemView(DemandEntry.SalaryType salaryType) {
      this.salaryType = salaryType;
    }

    public DemandEntry.SalaryType getSalaryType() {
      return salaryType;
    }

    public CharSequence getSelectedText() {
      return selectedText;
    }

    CharSequence getText(Context context) {
      return salaryType.value(context);
    }

    void setSelectedText(CharSequence selectedText) {
      this.selectedText = selectedText;
    }

    // Equality by salary type alone lets adapter lookups such as getGlobalPositionOf find a row
    // from any instance of the same type.
    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof ItemView)) {
        return false;
      }
      ItemView itemView = (ItemView) o;
      return salaryType == itemView.salaryType;
    }

    @Override
    public int hashCode() {
      return Objects.hash(salaryType);
    }

    @Override
    public ItemView.VH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
      return new ItemView.VH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ItemView.VH holder,
        int position, List<Object> payloads) {
      final Context context = holder.itemView.getContext();
      holder.textView.setText(getText(context));

      // The arrow icon follows the selected text. Monthly always shows it because tapping that row
      // opens a picker.
      if (TextUtils.isEmpty(selectedText)) {
        holder.selectedText.setText("");
        holder.selectedText.setVisibility(View.GONE);
        holder.downIcon.setVisibility(View.GONE);
      } else {
        holder.selectedText.setText(selectedText);
        holder.selectedText.setVisibility(View.VISIBLE);
        holder.downIcon.setVisibility(View.VISIBLE);
      }

      if (salaryType == DemandEntry.SalaryType.Monthly) {
        holder.downIcon.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public int getLayoutRes() {
      return R.layout.cp_item_radio_text;
    }


    // The shared row layout also has a check icon at R.id.icon, which this row hides.
    static final class VH extends FlexibleViewHolder {

      TextView textView;
      TextView selectedText;
      ImageView downIcon;

      VH(View view, FlexibleAdapter adapter) {
        super(view, adapter);
        textView = view.findViewById(R.id.text);
        selectedText = view.findViewById(R.id.text2);
        downIcon = view.findViewById(R.id.icon_next);

        View checkIcon = view.findViewById(R.id.icon);
        checkIcon.setVisibility(View.GONE);
      }
    }
  }

  @SuppressWarnings({ "WeakerAccess", "unused" })
  private static class ExpandableItemView
      extends AbstractExpandableItem<ExpandableItemView.VH, IFlexible> {
    private DemandEntry.SalaryType salaryType;
    private CharSequence selectedText;

    ExpandableItemView(DemandEntry.SalaryType salaryType) {
      // Starts visible, collapsed and selectable so the adapter's SINGLE-mode selection treats it
      // like the plain rows.
      this.setHidden(false);
      this.setExpanded(false);
      this.setSelectable(true);

      this.salaryType = salaryType;
    }

    public DemandEntry.SalaryType getSalaryType() {
      return salaryType;
    }

    public CharSequence getSelectedText() {
      return selectedText;
    }

    CharSequence getText(Context context) {
      return salaryType.value(context);
    }

    void setSelectedText(CharSequence selectedText) {
      this.selectedText = selectedText;
    }

    // Compares salary types like ItemView, but never equals an ItemView, so the monthly and hourly
    // rows stay distinct even though they share a layout.
    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof ExpandableItemView)) {
        return false;
      }
      ExpandableItemView that = (ExpandableItemView) o;
      return salaryType == that.getSalaryType();
    }

    @Override
    public int hashCode() {
      return Objects.hash(salaryType);
    }

    @Override
    public ExpandableItemView.VH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
      return new ExpandableItemView.VH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ExpandableItemView.VH holder,
        int position, List<Object> payloads) {
      final Context context = holder.itemView.getContext();
      holder.textView.setText(getText(context));
      holder.downIcon.setImageResource(isExpanded() ? R.drawable.ic_icon_up_gary
          : R.drawable.ic_icon_down_gary);
      if (TextUtils.isEmpty(selectedText)) {
        holder.selectedText.setText("");
        holder.selectedText.setVisibility(View.GONE);
      } else {
        holder.selectedText.setText(selectedText);
        holder.selectedText.setVisibility(View.VISIBLE);
      }
    }

    // Returns a view type different from the layout resource so the adapter does not recycle these
    // holders as plain ItemView holders, even though both inflate cp_item_radio_text.
    @Override
    public int getItemViewType() {
      return R.layout.cp_item_removable_tag;
    }

    @Override
    public int getLayoutRes() {
      return R.layout.cp_item_radio_text;
    }


    static final class VH extends ExpandableViewHolder {

      TextView textView;
      TextView selectedText;
      ImageView downIcon;

      VH(View view, FlexibleAdapter adapter) {
        super(view, adapter);
        textView = view.findViewById(R.id.text);
        selectedText = view.findViewById(R.id.text2);
        downIcon = view.findViewById(R.id.icon_next);
        downIcon.setVisibility(View.VISIBLE);

        View checkIcon = view.findViewById(R.id.icon);
        checkIcon.setVisibility(View.GONE);
      }
    }
  }

  @SuppressWarnings({ "WeakerAccess", "unused" })
  private static class ExpandableHourlyItem
      extends AbstractFlexibleItem<ExpandableHourlyItem.VH> {
    // Cached when the holder is created so the fragment's submit handler can read and mark the
    // input. It stays null until the row has first been shown.
    private VH vh;
    private int salaryValue;

    private TextInputView.AfterTextInputViewListener listener;

    ExpandableHourlyItem(int value, TextInputView.AfterTextInputViewListener listener) {
      // Not selectable, so tapping inside the input never takes the single selection away from the
      // hourly parent row.
      this.setSelectable(false);
      this.setDraggable(false);

      this.salaryValue = value;
      this.listener = listener;
    }

    public int getSalaryValue() {
      return salaryValue;
    }

    public void setSalaryValue(int salaryValue) {
      this.salaryValue = salaryValue;
    }

    public VH getVh() {
      return vh;
    }

    // Equal to any instance of the same class, which is enough because the list holds exactly one
    // hourly child.
    @Override
    public boolean equals(Object o) {
      return o instanceof ExpandableHourlyItem;
    }

    @Override
    public ExpandableHourlyItem.VH createViewHolder(View view,
        FlexibleAdapter<IFlexible> adapter) {
      vh = new ExpandableHourlyItem.VH(view, adapter);
      // Prefills the input only for a positive starting wage, so 0 leaves the field empty.
      if (this.salaryValue > 0) {
        vh.textInput.setInputText(Integer.toString(this.salaryValue));
      }
      return vh;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter,
        ExpandableHourlyItem.VH holder, int position, List<Object> payloads) {
      // The listener is attached on every bind, not once at creation.
      holder.textInput.afterTextChanged(listener);
    }

    @Override
    public int getLayoutRes() {
      return R.layout.cp_item_salary_hourly;
    }

    final static class VH extends FlexibleViewHolder {

      TextInputView textInput;

      VH(View view, FlexibleAdapter adapter) {
        super(view, adapter);

        textInput = view.findViewById(R.id.input_salary);
        // Restricts typing with the filter from InputFilterUtil.getDigitFilter, so the submit
        // checks mostly see digit strings.
        textInput.setInputFilter(InputFilterUtil.getDigitFilter());
      }
    }
  }

  @SuppressWarnings({ "WeakerAccess", "unused" })
  private static class ExpandableAnnualItem
      extends AbstractFlexibleItem<ExpandableAnnualItem.VH> {
    private VH vh;
    private int salaryOption;

    private SpinnerView.OnSelectionChangedListener listener;

    ExpandableAnnualItem(int option, SpinnerView.OnSelectionChangedListener listener) {
      this.setSelectable(false);
      this.setDraggable(false);

      this.salaryOption = option;
      this.listener = listener;
    }

    public int getSalaryOption() {
      return salaryOption;
    }

    public void setSalaryOption(int salaryOption) {
      this.salaryOption = salaryOption;
    }

    public VH getVh() {
      return vh;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof ExpandableAnnualItem;
    }

    @Override
    public ExpandableAnnualItem.VH createViewHolder(View view,
        FlexibleAdapter<IFlexible> adapter) {
      vh = new ExpandableAnnualItem.VH(view, adapter);

      // A negative option, such as the -1 passed when annual is not the default, leaves the
      // spinner unselected. Otherwise the option is matched as a string key.
      if (this.salaryOption >= 0) {
        vh.spinnerView.setSelectedByKey(Integer.toString(this.salaryOption));
      }
      return vh;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter,
        ExpandableAnnualItem.VH holder, int position, List<Object> payloads) {
      // Attaches the selection listener on each bind, the same way the hourly row attaches its
      // text listener.
      holder.spinnerView.onSelectionChanged(listener);
    }

    @Override
    public int getLayoutRes() {
      return R.layout.cp_item_salary_annual;
    }

    final static class VH extends FlexibleViewHolder {

      SpinnerView spinnerView;

      VH(View view, FlexibleAdapter adapter) {
        super(view, adapter);

        // R.id.spinner_salary in cp_item_salary_annual is the spinner the submit handler checks
        // for a missing selection.
        spinnerView = view.findViewById(R.id.spinner_salary);
      }
    }
  }
}
