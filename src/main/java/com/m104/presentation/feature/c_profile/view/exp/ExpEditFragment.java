/*
 * Edits a single work-experience entry of a resume as a passive view driven by an injected
 * presenter. After the view is built, the presenter loads the entry and calls renderExpEntry,
 * which stores the presenter's change callbacks and fills the form. From then on every widget
 * listener forwards edits through those stored callbacks. The presenter pushes later changes back
 * through the render methods. Saving runs checkInput first and calls the presenter only when no
 * message comes back. A three-tab strip and the scroll view are kept in step both ways: a tab tap
 * scrolls to its anchor, and scrolling moves the highlight. The presenter's current and unedited
 * entries are carried across recreation in the saved-state Bundle.
 */
package com.m104.presentation.feature.c_profile.view.exp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.widget.NestedScrollView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.android.material.tabs.TabLayout;
import com.m104.presentation.R;
import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.InvokeCallback;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.app_core.view.InvokeCallback3;
import com.m104.presentation.app_core.view.utils.DataViewControl;
import com.m104.presentation.customview.spinnerdatepicker.SpinnerDatePickerDialogBuilder;
import com.m104.presentation.customview.view.SpinnerView;
import com.m104.presentation.customview.view.TextButtonView;
import com.m104.presentation.customview.view.TextInputView;
import com.m104.presentation.domain.MultiPage;
import com.m104.presentation.extension.StringExtensionKt;
import com.m104.presentation.feature.c_profile.domain.model.ExpEntry;
import com.m104.presentation.feature.c_profile.domain.model.SkillEntry;
import com.m104.presentation.feature.c_profile.view.ResumeFragment;
import com.m104.presentation.feature.c_profile.view.ac.AutoCompleteActivity;
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity;
import com.m104.presentation.feature.c_profile.view.utils.Validator;
import com.m104.presentation.feature.firebase_analytics.FAHelper;
import com.m104.presentation.util.utilities.InputFilterUtil;
import com.m104.presentation.view.dialog.AppCommonDialogFragment;
import com.m104.presentation.view.dialog.AppCommonDialogType;
import com.m104.presentation.view.dialog.TwoButtonDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Implements ExpEditContract.View so the presenter can drive the form, and MultiPage so a host can
 * track when this page becomes visible or hidden.
 */
public class ExpEditFragment extends ResumeFragment implements ExpEditContract.View, MultiPage {

    /**
     * Keys for the presenter's working entry and its unedited copy. Both are written in
     * onSaveInstanceState and read back together in onViewCreated.
     */
    private static final String ARGS_DATA = "data";
    private static final String ARGS_ORIGINAL_DATA = "original_data";
    /**
     * Same text as the literal "sort_id" used in newInstance and onSaveInstanceState, so all three
     * address the same Bundle entry.
     */
    private static final String ARGS_SORT_ID = "sort_id";
    private static final String ARGS_SHOW_COMPANY_OPTION = "show_company_option";

    /**
     * Request codes that tell the two AutoCompleteActivity launches apart when onActivityResult
     * runs.
     */
    private static final int REQUEST_AUTO_COMPLETE_ORG_NAME = 1000;
    private static final int REQUEST_AUTO_COMPLETE_JOB_TITLE = 1001;
    /**
     * Key in this fragment's own arguments for the previous entry. It differs from
     * ARGS_PREVIOUS_ITEM, which is the key read from the caller's extra bundle.
     */
    private static final String ARGS_PREVIOUS_EXP_ITEM = "previous_exp_item";
    /**
     * Earliest year the month picker offers; the latest is the current year, taken in
     * renderDatePicker.
     */
    private static final int DATE_PICKER_MIN_YEAR = 1940;

    private String mResumeNo;
    /**
     * Null or empty for an entry that has not been saved yet; onPrepareOptionsMenu disables delete
     * in that case.
     */
    private String mSortId;
    /**
     * True only when the caller reported ARGS_NUMBER_OF_LIST equal to 1. It decides whether the
     * show-org-name switch and its hint are visible.
     */
    private boolean mShowCompanyOption;

    public static final String ARGS_PREVIOUS_ITEM = "ARGS_PREVIOUS_ITEM";

    /**
     * Id of a view to scroll to after the first bind; 0 means no scrolling.
     */
    public static final String ARGS_SCROLL_TO_RES_ID = "ARGS_SCROLL_TO_RES_ID";
    private int mScrollToResId = 0;
    public static final String ARGS_IS_DELETE_EXP_DISABLE = "ARGS_IS_DELETE_EXP_DISABLE";
    public static final String ARGS_NUMBER_OF_LIST = "ARGS_NUMBER_OF_LIST";

    /**
     * When true, the delete item shows the disabled icon and an explanation dialog instead of
     * deleting. It is filled from a primitive getBoolean, so after bindArgs it is never null.
     */
    private Boolean isDeleteDisable;

    /**
     * Injected in onCreate only when the host is a DynamicBaseActivity. onViewCreated and
     * onDestroyView call it without a null check, so any other host must inject it another way.
     */
    @Inject
    ExpEditPresenter mPresenter;

    /**
     * Switches the page between loading, content, failure and popup states. It is created in
     * onViewCreated and set to null in unbindViews, which is why every render method checks it.
     */
    private DataViewControl mDataViewControl;
    private Toolbar mToolbar;
    private TabLayout mTabLayout;
    /**
     * Top-of-section markers for the three tabs; getAnchorView maps tab positions 0–2 to them.
     */
    private View mAnchor1;
    private View mAnchor2;
    private View mAnchor3;
    private NestedScrollView mScrollView;

    private TextButtonView mButtonOrgName;
    private SpinnerView mSpinnerOrgSize;
    private TextButtonView mBtnIndCat;
    private TextButtonView mBtnWorkLocation;
    private Switch mSwitchShowOrgName;
    private TextView mTextShowOrgNameHint;

    private TextButtonView mInputJobTitle;
    private SpinnerView mSpinnerJobType;
    private TextButtonView mBtnJobCat;
    private TextButtonView mBtnStartDate;
    private TextButtonView mBtnEndDate;
    private CheckBox mCheckStillWorkHere;
    private TextButtonView mBtnJobDesc;
    private TextButtonView mBtnJobSkill;
    private SpinnerView mSpinnerManagement;
    /**
     * Part of the optional group that toggleMoreFields shows or hides together with skills,
     * management and salary.
     */
    private View mLabelSalary;
    // part time fields
    private View mPartTimeSalaryFields;
    private SpinnerView mSpinnerPartTimeSalaryType;
    private TextInputView mPartTimeSalary;
    // full time fields
    private View mFullTimeSalaryFields;
    private TextInputView mMonthlySalary;
    private TextInputView mAnnualSalary;

    /**
     * Wrapper around both the part-time and the full-time salary groups, toggled as part of the
     * optional group.
     */
    private View mSalaryFields;
    private Switch mSwitchShowSalary;
    /**
     * Visible only while the optional group is collapsed; tapping it expands the group.
     */
    private View mBtnMore;

    private TextView mBtnSave;
    private View mBottomBar;

    /**
     * Handed unchanged to the presenter through setPreviousData; stays null when neither the
     * arguments nor the saved state hold an ExpEntry.
     */
    private ExpEntry mPreviousItem;
    /**
     * Told about visibility in onResume and onPause; cleared in onDestroy.
     */
    private MultiPage.PageChangedListener mPageChangedListener;

    /**
     * Presenter callbacks, null until renderExpEntry stores them. Every listener checks for null
     * before invoking, so edits made before the first render are not forwarded.
     */
    private InvokeCallback3<String, String, String> onOrgNameChanged;
    private InvokeCallback1<Integer> onOrgSizeChanged;
    private InvokeCallback onOrgCatClick;
    private InvokeCallback onWorkAreaClick;
    private InvokeCallback1<Boolean> onShowOrgNameChanged;
    private InvokeCallback1<String> onJobTitleChanged;
    private InvokeCallback1<Integer> onJobTypeChanged;
    private InvokeCallback onJobCatClick;
    private InvokeCallback onStartDateClick;
    private InvokeCallback onEndDateClick;
    private InvokeCallback1<Boolean> onStillWorkHereChanged;
    private InvokeCallback onJobDescClick;
    private InvokeCallback onSkillClick;
    private InvokeCallback1<Integer> onManagementChanged;
    private InvokeCallback1<Integer> onSalaryTypeChanged;
    private InvokeCallback1<String> onPartTimeSalaryChanged;
    private InvokeCallback1<String> onMonthlySalaryChanged;
    private InvokeCallback1<String> onAnnualSalaryChanged;
    private InvokeCallback1<Boolean> onShowSalaryOptionChanged;
    private InvokeCallback onMoreButtonClick;

    /**
     * Copies at most three keys from the nested "extra_bundle" Bundle into the arguments. For
     * example, ARGS_NUMBER_OF_LIST 1 stores show_company_option true and 2 stores false. When the
     * key is absent nothing is stored, and bindArgs falls back to false.
     */
    public static ExpEditFragment newInstance(String resumeNo, String sortId, Boolean isDeleteExpDisable, Bundle extraBundle) {
        ExpEditFragment fragment = new ExpEditFragment();
        // The 3 is only an initial capacity; the Bundle grows when the optional keys are added.
        Bundle args = new Bundle(3);
        args.putString("resume_no", resumeNo);
        args.putString("sort_id", sortId);
        // putBoolean takes a primitive, so isDeleteExpDisable is unboxed here and must not be
        // null.
        args.putBoolean(ARGS_IS_DELETE_EXP_DISABLE, isDeleteExpDisable);
        if (extraBundle != null && extraBundle.containsKey("extra_bundle")) {
            Bundle bundle = extraBundle.getBundle("extra_bundle");
            if (bundle != null && bundle.containsKey(ARGS_SCROLL_TO_RES_ID)) {
                args.putInt(ARGS_SCROLL_TO_RES_ID, bundle.getInt(ARGS_SCROLL_TO_RES_ID));
            }
            if (bundle != null && bundle.containsKey(ARGS_NUMBER_OF_LIST)) {
                args.putBoolean(ARGS_SHOW_COMPANY_OPTION, (bundle.getInt(ARGS_NUMBER_OF_LIST, 0) == 1));
            }
            if (bundle != null && bundle.containsKey(ARGS_PREVIOUS_ITEM)) {
                args.putSerializable(ARGS_PREVIOUS_EXP_ITEM, bundle.getSerializable(ARGS_PREVIOUS_ITEM));
            }
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Activity activity = getActivity();
        // The dependency graph is reached through the host activity, so injection works only when
        // the host is a DynamicBaseActivity.
        if (activity instanceof DynamicBaseActivity) {
            ((DynamicBaseActivity) activity).getActivityComponent()
                    .fragmentComponent()
                    .inject(this);
        }

        // Saved state takes precedence over the launch arguments. Keys that onSaveInstanceState
        // does not write fall back to the defaults in bindArgs.
        if (savedInstanceState != null) {
            bindArgs(savedInstanceState);
        } else if (getArguments() != null) {
            bindArgs(getArguments());
        }
    }

    /**
     * Reads launch arguments and saved state through the same keys, so either Bundle can be
     * passed. A null Bundle leaves every field unchanged.
     */
    private void bindArgs(Bundle args) {
        if (args != null) {
            mResumeNo = args.getString("resume_no");
            mSortId = args.getString(ARGS_SORT_ID);
            mShowCompanyOption = args.getBoolean(ARGS_SHOW_COMPANY_OPTION, false);
            mScrollToResId = args.getInt(ARGS_SCROLL_TO_RES_ID, 0);
            isDeleteDisable = args.getBoolean(ARGS_IS_DELETE_EXP_DISABLE);
            // The instanceof test rejects both a missing value and a value of any other type,
            // leaving mPreviousItem as it was.
            if (args.getSerializable(ARGS_PREVIOUS_EXP_ITEM) instanceof ExpEntry)
                mPreviousItem = (ExpEntry) args.getSerializable(ARGS_PREVIOUS_EXP_ITEM);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Besides the launch values, both presenter entries are saved, so unsaved edits survive
        // recreation and hasModified can still compare them against the unedited copy.
        if (outState != null) {
            outState.putString("resume_no", mResumeNo);
            outState.putString("sort_id", mSortId);
            outState.putBoolean(ARGS_SHOW_COMPANY_OPTION, mShowCompanyOption);
            outState.putBoolean(ARGS_IS_DELETE_EXP_DISABLE, Boolean.TRUE.equals(isDeleteDisable));
            outState.putSerializable(ARGS_PREVIOUS_EXP_ITEM, mPreviousItem);

            if (mPresenter != null) {
                outState.putSerializable(ARGS_DATA, mPresenter.getData());
                outState.putSerializable(ARGS_ORIGINAL_DATA, mPresenter.getOriginalData());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.cp_view_edit_exp, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run first, since the later steps use mToolbar and the listeners it
        // installs.
        bindViews(view);
        mDataViewControl = DataViewControl.bind(this, view);
        mDataViewControl.setSwipeRefreshEnabled(false);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(mToolbar);
        }
        // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu are called for this
        // fragment.
        setHasOptionsMenu(true);
        mToolbar.setTitle(R.string.title_edit_work_experience);

        // init presenter
        mPresenter.setView(this);
        mPresenter.viewReady();
        mPresenter.setPreviousData(mPreviousItem);

        // Restoring needs both saved entries; if either is missing, the entry is loaded again from
        // the resume number and sort id.
        if (savedInstanceState != null
            && savedInstanceState.getSerializable(ARGS_DATA) != null
            && savedInstanceState.getSerializable(ARGS_ORIGINAL_DATA) != null) {
            // The two casts rely on the values stored under ARGS_DATA and ARGS_ORIGINAL_DATA being
            // ExpEntry, as onSaveInstanceState writes them.
            queueIdle(() -> mPresenter.loadExpEntry(mResumeNo, mSortId, (ExpEntry) savedInstanceState.getSerializable(ARGS_DATA), (ExpEntry) savedInstanceState.getSerializable(ARGS_ORIGINAL_DATA)));
        } else {
            // A reset loading state hides the bottom bar and disables save until renderContent
            // runs.
            renderLoading(true);
            queueIdle(() -> mPresenter.loadExpEntry(mResumeNo, mSortId));
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the listeners are cleared and DataViewControl is
        // released in unbindViews.
        mPresenter.viewDestroy();
        unbindViews();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        removePageChangedListener();
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.cp_deletion, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // This runs again each time a render method calls invalidateOptionsMenu.
        MenuItem menuDelete = menu.findItem(R.id.action_delete);
        if (menuDelete != null) {
            // new create mode sortId = null
            menuDelete.setEnabled(!TextUtils.isEmpty(mSortId));
            // When delete is disabled, only the icon changes; the item stays enabled, so a tap
            // still reaches onOptionsItemSelected, which explains why it cannot be deleted.
            if (isDeleteDisable) {
                menuDelete.setIcon(R.drawable.ic_icon_trash_disable);
            } else {
                menuDelete.setIcon(R.drawable.ic_icon_trash);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button goes through goBack, so unsaved changes get the same prompt as
        // any other way back.
        if (item.getItemId() == android.R.id.home) {
            goBack();
            return true;
        } else if (item.getItemId() == R.id.action_delete) {
            if (isDeleteDisable) {
                // Shows an explanation only; nothing is deleted and the method falls through to
                // the super call.
                AppCommonDialogFragment.newInstance(
                    new AppCommonDialogType.OneButton(
                        getString(R.string.required_field_confirm),
                        getString(R.string.ai_required_field_confirm),
                        getString(R.string.user_confirm)
                    )
                ).show(getChildFragmentManager(), "");
            } else {
                Activity activity = activity();
                if (activity != null) {
                    // The left button confirms deletion and the right button dismisses. The dialog
                    // is dismissed before onDelete runs.
                    Dialog dialog = new TwoButtonDialog(activity)
                        .title(R.string.cp_txt_experience_delete_title)
                        .message("")
                        .leftButton(R.string.delete_confirm)
                        .rightButton(R.string.not_yet)
                        .leftListener((d, v) -> {
                            d.dismiss();
                            if (mPresenter != null) mPresenter.onDelete();
                        })
                        .rightListener((d, v) -> d.dismiss());
                    // A transparent window background leaves the dialog's own layout to define its
                    // visible shape.
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    dialog.show();
                    return true;
                }
            }
        }
        // Reached for items this class does not handle, after the disabled-delete dialog, and when
        // no activity is available.
        return super.onOptionsItemSelected(item);
    }

    // View Method

    @Override
    public void renderExpEntry(
        ExpEntry data,
        InvokeCallback3<String, String, String> onOrgNameChanged,
        InvokeCallback1<Integer> onOrgSizeChanged,
        InvokeCallback onOrgCatClick,
        InvokeCallback onWorkAreaClick,
        InvokeCallback1<Boolean> onShowOrgNameChanged,
        InvokeCallback1<String> onJobTitleChanged,
        InvokeCallback1<Integer> onJobTypeChanged,
        InvokeCallback onJobCatClick,
        InvokeCallback onStartDateClick,
        InvokeCallback onEndDateClick,
        InvokeCallback1<Boolean> onStillWorkHereChanged,
        InvokeCallback onJobDescClick,
        InvokeCallback onSkillClick,
        InvokeCallback1<Integer> onManagementChanged,
        InvokeCallback1<Integer> onSalaryTypeChanged,
        InvokeCallback1<String> onPartTimeSalaryChanged,
        InvokeCallback1<String> onMonthlySalaryChanged,
        InvokeCallback1<String> onAnnualSalaryChanged,
        InvokeCallback1<Boolean> onShowSalaryOptionChanged,
        InvokeCallback onMoreButtonClick
    ) {
        // The stored callbacks replace any from an earlier render. The widget listeners read these
        // fields at event time, not at bind time.
        this.onOrgNameChanged = onOrgNameChanged;
        this.onOrgSizeChanged = onOrgSizeChanged;
        this.onOrgCatClick = onOrgCatClick;
        this.onWorkAreaClick = onWorkAreaClick;
        this.onShowOrgNameChanged = onShowOrgNameChanged;
        this.onJobTitleChanged = onJobTitleChanged;
        this.onJobTypeChanged = onJobTypeChanged;
        this.onJobCatClick = onJobCatClick;
        this.onStartDateClick = onStartDateClick;
        this.onEndDateClick = onEndDateClick;
        this.onStillWorkHereChanged = onStillWorkHereChanged;
        this.onJobDescClick = onJobDescClick;
        this.onSkillClick = onSkillClick;
        this.onManagementChanged = onManagementChanged;
        this.onSalaryTypeChanged = onSalaryTypeChanged;
        this.onPartTimeSalaryChanged = onPartTimeSalaryChanged;
        this.onMonthlySalaryChanged = onMonthlySalaryChanged;
        this.onAnnualSalaryChanged = onAnnualSalaryChanged;
        this.onShowSalaryOptionChanged = onShowSalaryOptionChanged;
        this.onMoreButtonClick = onMoreButtonClick;

        // The callbacks are stored before bindValue, so a checked-state change that bindValue
        // makes on the switches or checkbox is already reported back through them.
        bindValue(data);
    }

    /**
     * Writes every field of the entry into the form, then decides how much of the optional group
     * to show and applies a pending scroll target.
     */
    private void bindValue(ExpEntry data) {
        mButtonOrgName.setText(data.getOrgName());
        // Spinner keys are strings, so numeric fields are converted; an org size of 3 selects key
        // "3".
        mSpinnerOrgSize.setSelectedByKey(Integer.toString(data.getOrgSize()));
        mBtnIndCat.setText(data.getOrgCatName());
        mBtnWorkLocation.setText(data.getWorkingAreaName());
        mSwitchShowOrgName.setChecked(!data.isHideOrgName());

        mInputJobTitle.setText(data.getJobName());
        mSpinnerJobType.setSelectedByKey(Integer.toString(data.getJobType()));
        mBtnJobCat.setText(data.getJobCatName());

        // A date equal to "1900-01" is shown as an empty field, so the validator treats it as
        // unfilled.
        if (TextUtils.equals("1900-01", data.getStartDate())) {
            mBtnStartDate.setText("");
        } else {
            mBtnStartDate.setText(data.getStartDate());
        }
        if (TextUtils.equals("1900-01", data.getEndDate())) {
            mBtnEndDate.setText("");
        } else {
            mBtnEndDate.setText(data.getEndDate());
        }

        mCheckStillWorkHere.setChecked(data.isStillWorkHere());
        // Mirrors the checkbox listener: the end date is hidden whenever still-working-here is
        // set.
        if (data.isStillWorkHere()) {
            mBtnEndDate.setVisibility(View.GONE);
        } else {
            mBtnEndDate.setVisibility(View.VISIBLE);
        }

        mBtnJobDesc.setText(data.getJobDescPlainText());
        mBtnJobSkill.setText(TextUtils.join(",", getKeywordTextList(data.getSkillTagList())));
        mSpinnerManagement.setSelectedByKey(Integer.toString(data.getManagement()));

        // Only one salary group is visible at a time. A salary of 0 is shown as empty so the
        // field's hint appears instead.
        if (data.isPartTime()) {
            mPartTimeSalaryFields.setVisibility(View.VISIBLE);
            mFullTimeSalaryFields.setVisibility(View.GONE);
            mSpinnerPartTimeSalaryType.setSelectedByKey(Integer.toString(data.getSalaryType()));
            mPartTimeSalary.setInputText(data.getSalary() != 0 ? Integer.toString(data.getSalary()) : "");
        } else {
            mPartTimeSalaryFields.setVisibility(View.GONE);
            mFullTimeSalaryFields.setVisibility(View.VISIBLE);
            mMonthlySalary.setInputText(data.getSalary() == 0 ? "" : Integer.toString(data.getSalary()));
            mAnnualSalary.setInputText(data.getAnnualSalary() != 0 ? Integer.toString(data.getAnnualSalary()) : "");
        }

        mSwitchShowSalary.setChecked(data.isShowSalary());

        // The optional group opens when any skill, salary or annual salary is present. With no
        // skills, salary 0 and annual salary 0 it stays collapsed. Here getSkillTagList must not
        // be null, because isEmpty is called on it directly.
        if (!(data.getSkillTagList().isEmpty() && data.getSalary() == 0 && data.getAnnualSalary() == 0)) {
            toggleMoreFields(true);
        } else {
            toggleMoreFields(false);
        }

        if (mScrollToResId != 0 && getView() != null && getView().findViewById(mScrollToResId) != null) {
            // Setting the flag stops the scroll listener from moving the tab highlight while the
            // view jumps to the target.
            mIsPerformingTabClickAction = true;
            View targetView = getView().findViewById(mScrollToResId);
            // isShown is false when the view or any ancestor is hidden. Expanding the optional
            // group and the target itself makes it measurable.
            if (!targetView.isShown()) {
                toggleMoreFields(true);
                targetView.setVisibility(View.VISIBLE);
            }
            // The 100 ms delay lets the newly shown views lay out before their screen positions
            // are read.
            mScrollView.postDelayed(() -> {
                int[] viewLocation = new int[2];
                int[] scrollViewLocation = new int[2];
                targetView.getLocationOnScreen(viewLocation);
                mScrollView.getLocationOnScreen(scrollViewLocation);
                // The offset is the target's screen y minus the scroll view's. For example, a
                // target at 900 and a scroll view at 200 give scrollTo(0, 700).
                int y = viewLocation[1] - scrollViewLocation[1];
                mScrollView.scrollTo(0, y);
                mIsPerformingTabClickAction = false;
            }, 100);
        }
    }

    /**
     * Setters the presenter calls after a value is chosen elsewhere. Only click listeners are
     * attached to these buttons, so changing their text reports nothing back.
     */
    @Override
    public void renderOrgCatValue(String orgCatName) {
        mBtnIndCat.setText(orgCatName);
    }

    @Override
    public void renderAreaValue(String areaName) {
        mBtnWorkLocation.setText(areaName);
    }

    @Override
    public void renderJobCatValue(String jobCatName) {
        mBtnJobCat.setText(jobCatName);
    }

    @Override
    public void renderJobDescValue(String jobDesc) {
        mBtnJobDesc.setText(jobDesc);
    }

    @Override
    public void renderSkillValue(String skill) {
        mBtnJobSkill.setText(skill);
    }

    @Override
    public void renderStartDateValue(String startDate) {
        mBtnStartDate.setText(startDate);
    }

    @Override
    public void renderEndDateValue(String endDate) {
        mBtnEndDate.setText(endDate);
    }

    /**
     * Opens a year-and-month picker that starts on the given value, or on today when none can be
     * read.
     */
    @Override
    public void renderDatePicker(
        String defaultInput,
        InvokeCallback3<Integer, Integer, Integer> onPickedDate
    ) {
        Calendar today = Calendar.getInstance();
        int pickerMaxYear = today.get(Calendar.YEAR);
        int pickerDefYear = today.get(Calendar.YEAR);
        int pickerDefMonth = today.get(Calendar.MONTH);
        int pickerDefDay = today.get(Calendar.DAY_OF_MONTH);

        // A null input or the "1900-01" empty date keeps today's year and month as the starting
        // point.
        if (defaultInput != null && !TextUtils.equals("1900-01", defaultInput)) {
            // parse input year, year-month or year-month-day
            String[] ym = defaultInput.split("-");
            try {
                // A string without '-' splits into a single element, which is handled here. The
                // else-if chain below then matches nothing for that length.
                if (ym.length == 1) {
                    pickerDefYear = Integer.parseInt(ym[0]);
                }
                if (ym.length == 2) {
                    pickerDefYear = Integer.parseInt(ym[0]);
                    pickerDefMonth = Integer.parseInt(ym[1]) - 1; // 0, 11
                } else if (ym.length >= 3) {
                    pickerDefYear = Integer.parseInt(ym[0]);
                    pickerDefMonth = Integer.parseInt(ym[1]) - 1; // 0, 11
                    pickerDefDay = Integer.parseInt(ym[2]);
                }
            } catch (NumberFormatException e) {
                // cannot parse input
                Timber.w(e, "Failed to parse date: %s", defaultInput);
            }
        }

        // The day spinner is hidden, so only year and month are chosen. The range runs from
        // January of DATE_PICKER_MIN_YEAR to December of the current year.
        new SpinnerDatePickerDialogBuilder()
            .context(getContext())
            .spinnerTheme(R.style.NumberPickerStyle)
            .showTitle(true)
            .showDaySpinner(false)
            .hideUpToNow()
            .minDate(DATE_PICKER_MIN_YEAR, 0, 1)
            .maxDate(pickerMaxYear, 11, 1)
            .defaultDate(pickerDefYear, pickerDefMonth, pickerDefDay)
            .callback((view, year, monthOfYear, dayOfMonth) -> {
                if (onPickedDate != null) {
                    onPickedDate.invoke(year, monthOfYear, dayOfMonth); // month 0, 11
                }
            })
            .build()
            .show();
    }

    @Override
    public void renderAnnualSalary(String salary) {
        mAnnualSalary.setInputText(salary);
    }

    /**
     * Replaces size, category and area together with details for the chosen company. The spinner
     * selection is cleared before the new key is applied.
     */
    @Override
    public void renderAutoCompleteCompanyValue(String companySize, String categoryName, String areaName) {
        mSpinnerOrgSize.clearSelection();
        mSpinnerOrgSize.setSelectedByKey(companySize);
        mBtnIndCat.setText(categoryName);
        mBtnWorkLocation.setText(areaName);
    }

    /**
     * Shows the form, re-enables save and shows the bottom bar, then asks for the menu to be
     * rebuilt so the delete state is re-evaluated.
     */
    @Override
    public void renderContent() {
        if (mDataViewControl != null) {
            mDataViewControl.renderContent();
        }
        mBtnSave.setEnabled(true);
        mBottomBar.setVisibility(View.VISIBLE);
        invalidateOptionsMenu();
    }

    /**
     * Save is disabled in both modes so it cannot be tapped again mid-request. reset true also
     * hides the bottom bar, as during the first load; false keeps it on screen.
     */
    @Override
    public void renderLoading(boolean reset) {
        if (mDataViewControl != null) {
            mDataViewControl.renderLoading(reset);
        }
        mBtnSave.setEnabled(false);
        mBottomBar.setVisibility(reset ? View.GONE : View.VISIBLE);
        invalidateOptionsMenu();
    }

    /**
     * Failure states hide the bottom bar so nothing can be saved from an error page. The save
     * button's enabled state is left as it was.
     */
    @Override
    public void renderFailureView(String errorText, String buttonText, Runnable onButtonClickListener) {
        if (mDataViewControl != null) {
            mDataViewControl.renderFailureView(errorText, buttonText, onButtonClickListener);
        }
        mBottomBar.setVisibility(View.GONE);
        invalidateOptionsMenu();
    }

    @Override
    public void renderFailurePageAction(Action action) {
        if (mDataViewControl != null) {
            mDataViewControl.renderFailurePageAction(action);
        }
        mBottomBar.setVisibility(View.GONE);
        invalidateOptionsMenu();
    }

    /**
     * Popups overlay the form, so save is re-enabled and the user can correct the form and try
     * again.
     */
    @Override
    public void renderPopupView(String errorText, String buttonText, Runnable onButtonClickListener) {
        if (mDataViewControl != null) {
            mDataViewControl.renderPopupView(errorText, buttonText, onButtonClickListener);
        }
        mBtnSave.setEnabled(true);
        invalidateOptionsMenu();
    }

    @Override
    public void renderPopupAction(Action action) {
        if (mDataViewControl != null) {
            mDataViewControl.renderPopupAction(action);
        }
        mBtnSave.setEnabled(true);
        invalidateOptionsMenu();
    }

    @Override
    public void renderPartTimeSalaryValue(String salary) {
        mPartTimeSalary.setInputText(salary);
    }

    /**
     * When the presenter reports unsaved changes, a confirm dialog is shown. Its left button
     * discards the changes and closes, and its right button keeps editing. Without an activity the
     * view closes directly.
     */
    @Override
    public void goBack() {
        Activity activity = activity();
        if (activity != null) {
            if (mPresenter != null && mPresenter.hasModified()) {
                Dialog dialog = new TwoButtonDialog(activity)
                    .title(R.string.the_content_has_not_been_saved)
                    .message("")
                    .leftButton(R.string.return_confirm)
                    .rightButton(R.string.confirm_continue)
                    .leftListener((d, v) -> {
                        d.dismiss();

                        closeView(0);
                    })
                    .rightListener((d, v) -> d.dismiss());
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.show();
                return;
            }
        }
        closeView(0);
    }

    /**
     * After swapping the visible group, the values currently typed in that group are pushed to the
     * presenter so its entry matches the screen. For example, switching to full time sends the
     * monthly and annual texts as they stand, or "" when empty.
     */
    @Override
    public void toggleSalaryType(boolean isPartTime) {
        if (isPartTime) {
            mPartTimeSalaryFields.setVisibility(View.VISIBLE);
            mFullTimeSalaryFields.setVisibility(View.GONE);
            // The salary type is forwarded only when a selection exists. A non-numeric key is
            // logged through FAHelper and not forwarded.
            if (onSalaryTypeChanged != null && mSpinnerPartTimeSalaryType != null && mSpinnerPartTimeSalaryType.getSelected() != null) {
                try {
                    onSalaryTypeChanged.invoke(Integer.parseInt(mSpinnerPartTimeSalaryType.getSelected().getKey()));
                } catch (NumberFormatException e) {
                    FAHelper.INSTANCE.addLogException(e);
                }
            }
            if (onPartTimeSalaryChanged != null) {
                onPartTimeSalaryChanged.invoke(mPartTimeSalary.getInputText() != null ? mPartTimeSalary.getInputText().toString() : "");
            }
        } else {
            mPartTimeSalaryFields.setVisibility(View.GONE);
            mFullTimeSalaryFields.setVisibility(View.VISIBLE);
            if (onMonthlySalaryChanged != null) {
                onMonthlySalaryChanged.invoke(mMonthlySalary.getInputText() != null ? mMonthlySalary.getInputText().toString() : "");
            }
            if (onAnnualSalaryChanged != null) {
                onAnnualSalaryChanged.invoke(mAnnualSalary.getInputText() != null ? mAnnualSalary.getInputText().toString() : "");
            }
        }
    }

    /**
     * Shared by the tab listener, bindValue and the scroll listener. While it is true, scroll
     * events leave the tab highlight alone.
     */
    private boolean mIsPerformingTabClickAction = false;

    /**
     * Scrolls to a tapped tab's section instead of waiting for scroll events to update the
     * highlight.
     */
    private TabLayout.OnTabSelectedListener mTabListener = new TabLayout.OnTabSelectedListener() {
        private void setCustomView(TabLayout.Tab tab) {
            // suppress scroll-driven tab highlighting while scrolling to the anchor
            mIsPerformingTabClickAction = true;

            int pos = tab.getPosition();

            // The scroll runs 30 ms after the tap. The flag is cleared inside the same runnable,
            // after scrollTo, so the scroll callback that scrollTo triggers still sees it set and
            // does not move the highlight.
            final long delayStep = 30;
            mScrollView.postDelayed(() -> {
                View anchored = getAnchorView(pos);
                // A position without an anchor scrolls back to the top and leaves the highlight as
                // it is.
                if (anchored == null) {
                    mScrollView.scrollTo(0, 0);
                } else {
                    setTabHighLight(mTabLayout, tab);
                    mScrollView.scrollTo(0, anchored.getTop());
                }
                mIsPerformingTabClickAction = false;
            }, delayStep);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            setCustomView(tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Unused
        }

        // Reselection is handled the same way, so tapping the highlighted tab scrolls to its
        // section again.
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            setCustomView(tab);
        }
    };

    /**
     * Positions 0, 1 and 2 map to the three anchors. Any other position, or an anchor missing from
     * the layout, gives null.
     */
    @Nullable
    private View getAnchorView(int position) {
        if (position == 0) {
            return mAnchor1;
        } else if (position == 1) {
            return mAnchor2;
        } else if (position == 2) {
            return mAnchor3;
        }
        return null;
    }

    /**
     * Each check receives the message built so far and returns it, possibly extended, so every
     * check runs and the final string gathers all failures. An empty result means the form may be
     * saved.
     */
    private String checkInput() {
        // 公司名稱
        String result = Validator.checkView(context(), mButtonOrgName, 120, getString(R.string.msg_input_incomplete), context().getString(R.string.field_count_overlimit, String.valueOf(120)), "");
        // A whitespace-only value gets its own error and message, in addition to the length and
        // emptiness check above.
        if (StringExtensionKt.hasOnlyWhitespace(mButtonOrgName.getText().toString())) {
            mButtonOrgName.setError(getString(R.string.msg_field_incorrect_only_space));
            result = Validator.checkViewOnlySpace(context(), mButtonOrgName, getString(R.string.msg_field_incorrect_only_space), result);
        }
        // 職稱
        result = Validator.checkView(context(), mInputJobTitle, 120, getString(R.string.msg_input_incomplete), context().getString(R.string.field_count_overlimit, String.valueOf(120)), result);
        if (StringExtensionKt.hasOnlyWhitespace(mInputJobTitle.getText().toString())) {
            mInputJobTitle.setError(getString(R.string.msg_field_incorrect_only_space));
            result = Validator.checkViewOnlySpace(context(), mInputJobTitle, getString(R.string.msg_field_incorrect_only_space), result);
        }
        // 類別
        result = Validator.checkView(context(), mSpinnerJobType, result);
        result = Validator.checkView(context(), mBtnJobCat, result);
        // 開始日期
        result = Validator.checkView(context(),
            mBtnStartDate,
            result);
        // 結束日期
        if (!mCheckStillWorkHere.isChecked()) {
            result = Validator.checkView(context(),
                mBtnEndDate,
                context().getString(R.string.cp_txt_experience_still_work_error_hint),
                result);
        }
        // 日期順序
        result = Validator.checkDateOrder(context(), mBtnStartDate, mBtnEndDate, result);

        // 月薪長度不得超過6位
        String monthlyAmount = mMonthlySalary.getInputText().toString();
        // The length checks apply only to a non-empty field that is on screen. A hidden full-time
        // group or a collapsed optional group skips them. A 7-digit monthly amount fails this
        // check.
        if (!TextUtils.isEmpty(monthlyAmount) && getContext() != null && mMonthlySalary.isShown()) {
            if (monthlyAmount.length() > 6) {
                result = Validator.setMessage(result, context().getString(R.string.cp_txt_experience_monthly_salary_length_error_hint), getContext().getString(R.string.msg_fields_incorrect));
            }
        }

        // 年薪長度不得超過8位
        String annualAmount = mAnnualSalary.getInputText().toString();
        if (!TextUtils.isEmpty(annualAmount) && getContext() != null && mAnnualSalary.isShown()) {
            if (annualAmount.length() > 8) {
                result = Validator.setMessage(result, context().getString(R.string.cp_txt_experience_annual_salary_length_error_hint), getContext().getString(R.string.msg_fields_incorrect));
            }
        }

        // 年薪不得低於月薪 x 12
        if (!TextUtils.isEmpty(monthlyAmount) && !TextUtils.isEmpty(annualAmount) && getContext() != null && mAnnualSalary.isShown()) {
            // Non-digit characters are stripped before parsing, so only the digits are compared.
            monthlyAmount = monthlyAmount.replaceAll("[^0-9]", "");
            annualAmount = annualAmount.replaceAll("[^0-9]", "");
            try {
                int year = Integer.parseInt(annualAmount);
                int month = Integer.parseInt(monthlyAmount);
                if (year < month * 12) {
                    mAnnualSalary.setError(context().getString(R.string.cp_txt_experience_annual_salary_error_hint));
                    result = Validator.setMessage(result, context().getString(R.string.cp_txt_experience_annual_salary_error_hint), getContext().getString(R.string.msg_fields_incorrect));
                }
            } catch (NumberFormatException e) {
                Timber.w(e, "Failed to parse date value");
            }
        }

        // 兼職薪資
        result = !TextUtils.isEmpty(mPartTimeSalary.getInputText().toString()) && getContext() != null && mPartTimeSalary.isShown() && mPartTimeSalary.hasError() ? Validator.setMessage(result, mPartTimeSalary.getInternalError().toString(), getContext().getString(R.string.msg_fields_incorrect)) : result;

        return result;
    }

    /**
     * Expanding is one-way from the UI: mBtnMore is the only control that calls this with true,
     * and it hides itself when the group opens.
     */
    private void toggleMoreFields(boolean visible) {
        mBtnJobSkill.setVisibility(visible ? View.VISIBLE : View.GONE);
        mSpinnerManagement.setVisibility(visible ? View.VISIBLE : View.GONE);
        mLabelSalary.setVisibility(visible ? View.VISIBLE : View.GONE);
        mSalaryFields.setVisibility(visible ? View.VISIBLE : View.GONE);
        mSwitchShowSalary.setVisibility(visible ? View.VISIBLE : View.GONE);
        mBtnMore.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Finds every view and installs listeners. Each listener forwards through a callback field and
     * does nothing until renderExpEntry has filled that field.
     */
    private void bindViews(@NonNull View view) {
        // toolbar
        mToolbar = view.findViewById(R.id.toolbar);

        // find views
        mButtonOrgName =      (TextButtonView)  view.findViewById(R.id.input_org_name);
        mSpinnerOrgSize =     (SpinnerView)     view.findViewById(R.id.spinner_org_size);
        mBtnIndCat =          (TextButtonView)  view.findViewById(R.id.button_ind_cat);
        mBtnWorkLocation =    (TextButtonView)  view.findViewById(R.id.button_work_location);
        mSwitchShowOrgName =  (Switch)          view.findViewById(R.id.switch_show_org_name);
        mTextShowOrgNameHint =   (TextView)            view.findViewById(R.id.switch_show_org_name_hint);
        mInputJobTitle =      (TextButtonView)  view.findViewById(R.id.input_job_title);
        mBtnJobCat =          (TextButtonView)  view.findViewById(R.id.button_job_cat);
        mSpinnerJobType =     (SpinnerView)     view.findViewById(R.id.spinner_job_type);
        mBtnStartDate =       (TextButtonView)  view.findViewById(R.id.button_start_date);
        mBtnEndDate =         (TextButtonView)  view.findViewById(R.id.button_end_date);
        mCheckStillWorkHere = (CheckBox)        view.findViewById(R.id.checkbox_still_work_here);
        mBtnJobDesc =         (TextButtonView)  view.findViewById(R.id.button_job_desc);
        mBtnJobSkill =        (TextButtonView)  view.findViewById(R.id.button_job_skill);
        mSpinnerManagement =  (SpinnerView)     view.findViewById(R.id.spinner_management);
        mLabelSalary =        view.findViewById(R.id.label_salary);
        // part time
        mPartTimeSalaryFields =      view.findViewById(R.id.part_time_fields);
        mSpinnerPartTimeSalaryType = (SpinnerView) view.findViewById(R.id.spinner_salary_type);
        mPartTimeSalary =            (TextInputView) view.findViewById(R.id.input_part_time_salary);
        // full time
        mFullTimeSalaryFields = view.findViewById(R.id.full_time_fields);
        mSalaryFields =         view.findViewById(R.id.salary_fields);
        mMonthlySalary =        (TextInputView)  view.findViewById(R.id.input_monthly_salary);
        mAnnualSalary =         (TextInputView)  view.findViewById(R.id.input_annual_salary);

        mSwitchShowSalary =             (Switch)         view.findViewById(R.id.switch_show_salary);
        mBtnMore =              view.findViewById(R.id.more_button);
        mBtnSave =              (TextView)    view.findViewById(R.id.btn_save);
        mBottomBar =            view.findViewById(R.id.bottom_bar_container);

        mAnchor1 = view.findViewById(R.id.anchor_1);
        mAnchor2 = view.findViewById(R.id.anchor_2);
        mAnchor3 = view.findViewById(R.id.anchor_3);

        // All three salary inputs accept only digits, which keeps the later parsing in checkInput
        // mostly safe from non-numeric text.
        mMonthlySalary.setInputFilter(InputFilterUtil.getDigitFilter());
        mAnnualSalary.setInputFilter(InputFilterUtil.getDigitFilter());
        mPartTimeSalary.setInputFilter(InputFilterUtil.getDigitFilter());

        // Save runs local validation first. Failures are shown as a popup, which also re-enables
        // save, and the presenter is never called in that case.
        mBtnSave.setOnClickListener(v -> {
            String errorMsg = checkInput();
            if (TextUtils.isEmpty(errorMsg)) {
                if (mPresenter != null) {
                    mPresenter.onSave();
                }
            } else {
                renderPopupAction(Action.simpleAction(errorMsg));
            }
        });

        // more button
        toggleMoreFields(false);
        mBtnMore.setOnClickListener(v -> toggleMoreFields(true));

        // mShowCompanyOption is already set here, because bindArgs runs in onCreate before the
        // view is created.
        mSwitchShowOrgName.setVisibility(mShowCompanyOption ? View.VISIBLE : View.GONE);
        mTextShowOrgNameHint.setVisibility(mShowCompanyOption ? View.VISIBLE : View.GONE);

        // << 基本資料
        mButtonOrgName.setOnClickListener(v -> {
            // The org name is edited only through the autocomplete screen, whose result arrives in
            // onActivityResult under REQUEST_AUTO_COMPLETE_ORG_NAME. The field is shared into that
            // screen's transition under the name "search_bar_view".
            startActivityForResult(AutoCompleteActivity.getLaunchIntent(
                requireContext(), mButtonOrgName.getText(), AutoCompleteActivity.AutoCompleteSearchType.COMPANY, 10000, "", true), REQUEST_AUTO_COMPLETE_ORG_NAME,
                ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), mButtonOrgName, "search_bar_view").toBundle());
        });

        // Spinner keys are parsed as ints before being forwarded. A non-numeric key is logged and
        // not forwarded.
        mSpinnerOrgSize.onSelectionChanged(entry -> {
            try {
                if (onOrgSizeChanged != null) onOrgSizeChanged.invoke(Integer.parseInt(entry.getKey()));
            } catch (NumberFormatException e) {
                Timber.w(e, "Failed to parse org size %s", entry.getKey());
            }
        });
        mBtnIndCat.setOnClickListener(v -> {
            if (onOrgCatClick != null) onOrgCatClick.invoke();
        });

        mBtnWorkLocation.setOnClickListener(v -> {
            if (onWorkAreaClick != null) onWorkAreaClick.invoke();
        });

        // Checked means the org name is shown. bindValue sets it to the inverse of isHideOrgName,
        // and the raw checked state is passed back.
        mSwitchShowOrgName.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onShowOrgNameChanged != null) onShowOrgNameChanged.invoke(isChecked);
        });

        // << 職務資料

        mInputJobTitle.setOnClickListener(v -> {
            // The job title follows the same autocomplete round trip as the org name, under
            // REQUEST_AUTO_COMPLETE_JOB_TITLE.
            startActivityForResult(AutoCompleteActivity.getLaunchIntent(
                requireContext(), mInputJobTitle.getText(), AutoCompleteActivity.AutoCompleteSearchType.JOB_NAME, 10000, "", true), REQUEST_AUTO_COMPLETE_JOB_TITLE,
                ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), mInputJobTitle, "search_bar_view").toBundle());
        });
        mSpinnerJobType.onSelectionChanged(entry -> {
            try {
                if (onJobTypeChanged != null) onJobTypeChanged.invoke(Integer.parseInt(entry.getKey()));
            } catch (NumberFormatException e) {
                Timber.w(e, "Failed to parse job type %s", entry.getKey());
            }
        });
        mBtnJobCat.setOnClickListener(v -> {
            if (onJobCatClick != null) onJobCatClick.invoke();
        });

        mBtnStartDate.setOnClickListener(v -> {
            if (onStartDateClick != null) onStartDateClick.invoke();
        });
        mBtnEndDate.setOnClickListener(v -> {
            if (onEndDateClick != null) onEndDateClick.invoke();
        });
        // The end-date field is hidden or shown right away, whether or not the presenter callback
        // is set.
        mCheckStillWorkHere.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mBtnEndDate.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            if (onStillWorkHereChanged != null) onStillWorkHereChanged.invoke(isChecked);
        });

        // << 職務補充資料

        mBtnJobDesc.setOnClickListener(v -> {
            if (onJobDescClick != null) onJobDescClick.invoke();
        });

        mBtnJobSkill.setOnClickListener(v -> {
            if (onSkillClick != null) onSkillClick.invoke();
        });

        mSpinnerManagement.onSelectionChanged(entry -> {
            try {
                if (onManagementChanged != null) onManagementChanged.invoke(Integer.parseInt(entry.getKey()));
            } catch (NumberFormatException e) {
                Timber.w(e, "Failed to parse management %s", entry.getKey());
            }
        });

        // << 報酬
        // PART TIME
        mSpinnerPartTimeSalaryType.onSelectionChanged(entry -> {
            // Update salary hint
            String hint = "";
            // Only keys "1" to "5" have a hint. Any other key keeps the previous hint, because the
            // empty result is not applied.
            switch (entry.getKey()) {
                case "1":
                    hint = context().getString(R.string.cp_txt_experience_hourly_wage);
                    break;
                case "2":
                    hint = context().getString(R.string.cp_txt_experience_daily_wage);
                    break;
                case "3":
                    hint = context().getString(R.string.cp_txt_experience_monthly_salary);
                    break;
                case "4":
                    hint = context().getString(R.string.cp_txt_experience_piece_rate);
                    break;
                case "5":
                    hint = context().getString(R.string.cp_txt_experience_performance_pay);
                    break;
                default:
            }
            if (!"".equals(hint)) {
                mPartTimeSalary.setHint(hint);
            }

            try {
                if (onSalaryTypeChanged != null) onSalaryTypeChanged.invoke(Integer.parseInt(entry.getKey()));
            } catch (NumberFormatException e) {
                Timber.w(e, "Failed to parse salary type %s", entry.getKey());
            }
        });
        // Every text change is forwarded as typed; salary rules are checked only later, in
        // checkInput.
        mPartTimeSalary.afterTextChanged(editable -> {
            if (onPartTimeSalaryChanged != null) onPartTimeSalaryChanged.invoke(editable);
        });

        // FULL TIME
        mMonthlySalary.afterTextChanged(editable -> {
            if (onMonthlySalaryChanged != null) onMonthlySalaryChanged.invoke(editable);
        });
        mAnnualSalary.afterTextChanged(editable -> {
            if (onAnnualSalaryChanged != null) onAnnualSalaryChanged.invoke(editable);
        });

        mSwitchShowSalary.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onShowSalaryOptionChanged != null) onShowSalaryOptionChanged.invoke(isChecked);
        });

        mTabLayout = view.findViewById(R.id.tabs);
        // The listener is added before the tabs are customized, and getTabAt returns null for a
        // position the layout does not have.
        mTabLayout.addOnTabSelectedListener(mTabListener);

        TabLayout.Tab tab;
        tab = mTabLayout.getTabAt(0);
        if (tab != null) {
            tab.setCustomView(R.layout.simple_tab_view_v2);
            tab.setText(R.string.cp_txt_experience_tab1);
        }
        tab = mTabLayout.getTabAt(1);
        if (tab != null) {
            tab.setCustomView(R.layout.simple_tab_view_v2);
            tab.setText(R.string.cp_txt_experience_tab2);
        }
        tab = mTabLayout.getTabAt(2);
        if (tab != null) {
            tab.setCustomView(R.layout.simple_tab_view_v2);
            tab.setText(R.string.cp_txt_experience_tab3);
        }

        mScrollView = view.findViewById(R.id.scrollview);
        // Moves the highlight according to scroll direction, starting from the highlighted tab
        // rather than from the first one.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, i, y, i2, oldY) -> {
            if (!mIsPerformingTabClickAction) {
                int scrollDist = y - oldY;
                int size = mTabLayout.getTabCount();
                int currentPos = findCurrentTab();
                // Scrolling down picks the last anchor from the current tab onward whose top is at
                // or above y. For example, anchors at 0, 800 and 1600 with y at 900 give tab 1.
                if (scrollDist > 0) {
                    // scroll down
                    int posToFocused = currentPos;
                    for (int pos = currentPos; pos < size; pos++) {
                        View anchored = getAnchorView(pos);
                        if (anchored != null && anchored.getTop() <= y) {
                            posToFocused = pos;
                        }
                    }
                    TabLayout.Tab tabToFocused = mTabLayout.getTabAt(posToFocused);
                    // The highlight is changed only when the chosen tab is not already marked, so
                    // repeated scroll events do no extra work.
                    if (tabToFocused != null && tabToFocused.getCustomView() != null && !tabToFocused.getCustomView().isSelected()) {
                        setTabHighLight(mTabLayout, tabToFocused);
                    }
                } else if (scrollDist < 0) {
                    // scroll up
                    int posToFocused = currentPos;
                    // Scrolling up walks from the current tab down to 0 and keeps the first
                    // position whose anchor top is at or above y on screen, that is, top ≤ y. If
                    // none qualifies, the current tab is kept.
                    for (int pos = currentPos; pos >= 0; pos--) {
                        View anchored = getAnchorView(pos);
                        if (anchored != null) {
                            if (anchored.getTop() <= y) {
                                posToFocused = pos;
                                break;
                            }
                        }
                    }
                    TabLayout.Tab tabToFocused = mTabLayout.getTabAt(posToFocused);
                    if (tabToFocused != null && tabToFocused.getCustomView() != null && !tabToFocused.getCustomView().isSelected()) {
                        setTabHighLight(mTabLayout, tabToFocused);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_AUTO_COMPLETE_ORG_NAME:
                // A result is used only when it is RESULT_OK and renderExpEntry has already set
                // the callback. A cancelled pick leaves the field as it was.
                if (resultCode == Activity.RESULT_OK && onOrgNameChanged != null) {
                    // The field is updated locally, then the presenter gets the name, id and extra
                    // data. It is then asked to look up company details by name, which can refill
                    // size, category and area.
                    mButtonOrgName.setText(AutoCompleteActivity.getName(data));
                    onOrgNameChanged.invoke(AutoCompleteActivity.getName(data), AutoCompleteActivity.getId(data), AutoCompleteActivity.getExtraData(data));
                    if (activity() != null && mPresenter != null) {
                        mPresenter.loadAutoCompleteCompanyData(AutoCompleteActivity.getName(data));
                    }
                }
                break;
            case REQUEST_AUTO_COMPLETE_JOB_TITLE:
                if (resultCode == Activity.RESULT_OK && onJobTitleChanged != null) {
                    mInputJobTitle.setText(AutoCompleteActivity.getName(data));
                    onJobTitleChanged.invoke(AutoCompleteActivity.getName(data));
                }
                break;
        }
    }

    /**
     * Reads the highlight from the custom views' selected state, not from the TabLayout's own
     * selection. It returns 0 when no tab is marked.
     */
    private int findCurrentTab() {
        int size = mTabLayout.getTabCount();
        for (int i = 0; i < size; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                if (tab.getCustomView().isSelected()) return i;
            }
        }
        return 0;
    }

    /**
     * Clears listeners so widget events after viewDestroy never reach the presenter. It then
     * releases DataViewControl; the render methods guard against the resulting null.
     */
    private void unbindViews() {
        mButtonOrgName.setOnClickListener(null);
        mSpinnerOrgSize.onSelectionChanged(null);
        mBtnIndCat.setOnClickListener(null);
        mBtnWorkLocation.setOnClickListener(null);
        mSwitchShowOrgName.setOnCheckedChangeListener(null);

        mInputJobTitle.setOnClickListener(null);
        mSpinnerJobType.onSelectionChanged(null);
        mBtnJobCat.setOnClickListener(null);
        mBtnStartDate.setOnClickListener(null);
        mBtnEndDate.setOnClickListener(null);
        mCheckStillWorkHere.setOnCheckedChangeListener(null);

        mBtnJobDesc.setOnClickListener(null);
        mBtnJobSkill.setOnClickListener(null);
        mSpinnerManagement.onSelectionChanged(null);

        mSpinnerPartTimeSalaryType.onSelectionChanged(null);
        mPartTimeSalary.afterTextChanged(null);
        mMonthlySalary.afterTextChanged(null);
        mAnnualSalary.afterTextChanged(null);

        mSwitchShowSalary.setOnCheckedChangeListener(null);
        mTabLayout.clearOnTabSelectedListeners();

        mDataViewControl.unbind();
        mDataViewControl = null;
    }

    /**
     * A null list gives an empty list; otherwise it returns each keyword's suggestion in order,
     * which bindValue joins with commas.
     */
    private List<String> getKeywordTextList(List<SkillEntry.Keyword> keywords) {
        ArrayList<String> ret = new ArrayList<String>();
        if (keywords != null) {
            return Stream.of(keywords)
                .map(keyword -> keyword.getSuggestion())
                .collect(Collectors.toList());
        }
        return ret;
    }

    // MultiPage

    @Override
    public boolean isRoot() {
        return false;
    }

    @Override
    public void addPageChangedListener(PageChangedListener listener) {
        mPageChangedListener = listener;
    }

    @Override
    public void removePageChangedListener() {
        mPageChangedListener = null;
    }

    @Override
    public String getPageName() {
        // Fixed name passed to the page listener in onResume and onPause.
        return "[履歷表] 工作經歷-編輯";
    }

    @Override
    public String getContainerName() {
        return "ExpEditFragment";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility events go only to the listener set through addPageChangedListener; once
        // onDestroy clears it, nothing is reported.
        if (mPageChangedListener != null) {
            mPageChangedListener.onPageVisible(getPageName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPageChangedListener != null) {
            mPageChangedListener.onPageGone(getPageName());
        }
    }

    /**
     * Marks exactly one tab by clearing every custom view's selected state and then setting the
     * chosen one. It does not change the TabLayout's selection, so scroll-driven highlighting
     * never fires onTabSelected and never starts another scroll.
     */
    private void setTabHighLight(TabLayout layout, TabLayout.Tab tab) {
        if (layout != null) {
            for (int i = 0; i < layout.getTabCount(); i++) {
                TabLayout.Tab currentTab = layout.getTabAt(i);
                if (currentTab != null && currentTab.getCustomView() != null) {
                    currentTab.getCustomView().setSelected(false);
                }
            }
        }

        if (tab != null && tab.getCustomView() != null) {
            tab.getCustomView().setSelected(true);
        }
    }

}
