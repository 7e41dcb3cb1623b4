/*
 * Edits one achievement entry of a resume as a passive view: the injected presenter loads the
 * entry and calls renderEntry with the data plus a set of change callbacks, and the view listeners
 * forward every user edit to those callbacks. The resume number and sort id come from saved state
 * or arguments in onCreate, and onViewCreated binds views before handing itself to the presenter
 * and requesting the load. Saving runs local validation first and only calls the presenter when no
 * error message was produced, while leaving with unsaved changes asks for confirmation. A child
 * FileUploadFragment handles the attachment and reports path and link changes back through the
 * same callback path.
 */
package com.m104.presentation.feature.c_profile.view.achievement;

import android.app.Activity;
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.m104.presentation.R;
import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.InvokeCallback;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.app_core.view.InvokeCallback2;
import com.m104.presentation.app_core.view.InvokeCallback3;
import com.m104.presentation.app_core.view.utils.DataViewControl;
import com.m104.presentation.app_core.view.utils.FragmentUtil;
import com.m104.presentation.customview.spinnerdatepicker.DatePicker;
import com.m104.presentation.customview.spinnerdatepicker.SpinnerDatePickerDialogBuilder;
import com.m104.presentation.customview.view.TextButtonView;
import com.m104.presentation.customview.view.TextInputView;
import com.m104.presentation.data.UserEvent;
import com.m104.presentation.domain.MultiPage;
import com.m104.presentation.feature.c_profile.domain.model.AchievementEntry;
import com.m104.presentation.feature.c_profile.domain.model.FileEntity;
import com.m104.presentation.feature.c_profile.view.ResumeFragment;
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity;
import com.m104.presentation.feature.c_profile.view.file.FileUploadFragment;
import com.m104.presentation.feature.c_profile.view.layoutconfig.ImageCropShape;
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigConstant;
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigEntity;
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigHelper;
import com.m104.presentation.feature.c_profile.view.utils.Validator;
import com.m104.presentation.manager.UserManager;
import com.m104.presentation.view.dialog.TwoButtonDialog;

import io.reactivex.Observable;

import java.util.Calendar;

import javax.inject.Inject;

import kotlin.Unit;

import timber.log.Timber;

/**
 * Besides the edit contract it implements MultiPage, reporting its page name to a listener when it
 * becomes visible in onResume and hidden in onPause.
 */
public class AchievementEditFragment extends ResumeFragment
        implements AchievementEditContract.View, MultiPage {
    /**
     * Saved-state keys for the edited entry and its original copy. onViewCreated restores from
     * saved state only when both are present.
     */
    private static final String ARGS_DATA = "data";
    private static final String ARGS_ORIGINAL_DATA = "original_data";
    private static final String ARGS_SORT_ID = "sort_id";
    @Inject
    AchievementEditPresenter mPresenter;
    private String mResumeNo;
    private String mSortId;
    private Toolbar mToolbar;
    private TextInputView mInputTitle;
    private TextButtonView mButtonDesc;
    private TextInputView mInputLinkUrl;
    private TextButtonView mButtonStartDate;
    private TextButtonView mButtonEndDate;
    private Switch mSwitchOngoing;
    private View mFileContainer;
    private FileUploadFragment mFileUploadFragment;
    private TextView mBtnSave;
    private View mBottomBar;
    private DataViewControl mDataViewControl;
    private PageChangedListener mPageChangedListener;

    /**
     * Presenter-supplied handlers, assigned in renderEntry. Every listener installed in bindViews
     * checks them for null, so edits made before the first renderEntry reach no handler.
     */
    private InvokeCallback1<String> onTitleChanged;
    private InvokeCallback onDescClicked;
    private InvokeCallback1<String> onLinkChanged;
    private InvokeCallback onStartDateClicked;
    private InvokeCallback onEndDateClicked;
    private InvokeCallback1<Boolean> onOngoingChanged;
    private InvokeCallback3<FileUploadFragment.FileAction, String,  FileEntity.Type>
            onImagePathChanged;
    private InvokeCallback2<String, FileEntity.Type> onFileLinkChanged;

    /**
     * sortId is stored as given. The delete menu item stays disabled while it is empty.
     */
    public static AchievementEditFragment newInstance(String resumeNo, String sortId) {
        AchievementEditFragment achievementEditFragment = new AchievementEditFragment();
        Bundle args = new Bundle(2);
        args.putString("resume_no", resumeNo);
        args.putString(ARGS_SORT_ID, sortId);
        achievementEditFragment.setArguments(args);
        return achievementEditFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Activity activity = getActivity();
        // Injection only happens when the host is a DynamicBaseActivity. Under any other host
        // mPresenter is not set here.
        if (activity instanceof DynamicBaseActivity) {
            ((DynamicBaseActivity) activity)
                    .getActivityComponent().fragmentComponent().inject(this);
        }
        // Saved state takes precedence over arguments. Both read the same two keys that
        // newInstance and onSaveInstanceState write.
        if (savedInstanceState != null) {
            mResumeNo = savedInstanceState.getString("resume_no");
            mSortId = savedInstanceState.getString(ARGS_SORT_ID);
        } else if (getArguments() != null) {
            mResumeNo = getArguments().getString("resume_no");
            mSortId = getArguments().getString(ARGS_SORT_ID);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (outState == null) {
            return;
        }
        outState.putString("resume_no", mResumeNo);
        outState.putString(ARGS_SORT_ID, mSortId);
        if (mPresenter != null) {
            outState.putSerializable(ARGS_DATA, mPresenter.getData());
            outState.putSerializable(ARGS_ORIGINAL_DATA, mPresenter.getOriginalData());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cp_view_edit_achievement, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
        // DataViewControl switches between loading, content and failure states on this view. Swipe
        // refresh is turned off, so loading is only ever shown through renderLoading calls.
        mDataViewControl = DataViewControl.bind(this, view);
        mDataViewControl.setSwipeRefreshEnabled(false);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(mToolbar);
        }

        setHasOptionsMenu(true);
        mToolbar.setTitle(R.string.title_edit_achievement);

        // The presenter must have its view before viewReady and loadEntry run, because it renders
        // back through this fragment.
        mPresenter.setView(this);
        mPresenter.viewReady();

        // If both the edited and the original entry survive in saved state, both are handed back
        // to the presenter instead of fetching again, and no loading state is shown. Posted, so
        // the entry is drawn after the fields get back their saved view state (the title and link
        // fields' inner edit texts share one id).
        if (savedInstanceState != null
                && savedInstanceState.getSerializable(ARGS_DATA) != null
                && savedInstanceState.getSerializable(ARGS_ORIGINAL_DATA) != null) {
            view.post(() -> mPresenter.loadEntry(mResumeNo, mSortId,
                    (AchievementEntry) savedInstanceState.getSerializable(ARGS_DATA),
                    (AchievementEntry) savedInstanceState.getSerializable(ARGS_ORIGINAL_DATA)));
            return;
        }

        // Fresh load: renderLoading(true) disables save and hides the bottom bar until
        // renderContent shows it again.
        renderLoading(true);
        queueIdle(() -> mPresenter.loadEntry(mResumeNo, mSortId));
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before listeners are cleared and mDataViewControl is released.
        mPresenter.viewDestroy();
        unbindViews();
        super.onDestroyView();
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.cp_deletion, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem deletionItem = menu.findItem(R.id.action_delete);
        if (deletionItem != null) {
            // Delete is only offered for an entry that has a sort id, for example sortId "" leaves
            // it disabled. It is also disabled while DataViewControl reports swipe refreshing. The
            // render methods call invalidateOptionsMenu so this state is re-evaluated.
            deletionItem.setEnabled(!TextUtils.isEmpty(mSortId));

            if (mDataViewControl != null) {
                deletionItem.setEnabled(deletionItem.isEnabled()
                        && !mDataViewControl.isSwipeRefreshing());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home goes through goBack, so unsaved changes still trigger the confirmation
                // dialog.
                goBack();
                return true;
            case R.id.action_delete:
                Activity activity = activity();
                // Without an attached activity the dialog cannot be built, so the event falls
                // through to super.
                if (activity == null) {
                    break;
                }

                TwoButtonDialog dialog =
                        new TwoButtonDialog(activity)
                                .title(R.string.delete_achievement_prompt)
                                .message("")
                                .leftButton(R.string.delete_confirm)
                                .rightButton(R.string.not_yet)
                                .leftListener((clickedDialog, clickedView) -> {
                                    clickedDialog.dismiss();
                                    if (mPresenter != null) {
                                        mPresenter.onDelete();
                                    }
                                })
                                .rightListener((clickedDialog, clickedView) -> {
                                    clickedDialog.dismiss();
                                });
                // Clears the window background so only the dialog's own layout is drawn.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.show();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void renderEntry(@NonNull AchievementEntry entry,
            InvokeCallback1<String> onTitleChanged, InvokeCallback onDescClicked,
            InvokeCallback1<String> onLinkChanged, InvokeCallback onStartDateClicked,
            InvokeCallback onEndDateClicked, InvokeCallback1<Boolean> onOngoingChanged,
            InvokeCallback3<FileUploadFragment.FileAction, String, FileEntity.Type>
                    onImagePathChanged,
            InvokeCallback2<String, FileEntity.Type> onFileLinkChanged) {
        // The callbacks are replaced on every render, so the most recent presenter handlers are
        // the ones the listeners call.
        this.onTitleChanged = onTitleChanged;
        this.onDescClicked = onDescClicked;
        this.onLinkChanged = onLinkChanged;
        this.onStartDateClicked = onStartDateClicked;
        this.onEndDateClicked = onEndDateClicked;
        this.onOngoingChanged = onOngoingChanged;
        this.onImagePathChanged = onImagePathChanged;
        this.onFileLinkChanged = onFileLinkChanged;

        mInputTitle.setInputText(entry.getTitle());
        mButtonDesc.setText(entry.getDescPlainText());
        mInputLinkUrl.setInputText(entry.getUrl());
        mButtonStartDate.setText(entry.getStartTime());
        mButtonEndDate.setText(entry.getEndTime());
        mSwitchOngoing.setChecked(entry.isOngoing());
        // The end date is hidden while the entry is ongoing, and the switch listener keeps this in
        // sync afterwards.
        mButtonEndDate.setVisibility(entry.isOngoing() ? View.GONE : View.VISIBLE);
        if (mFileUploadFragment != null) {
            mFileUploadFragment.setFileEntity(entry.getFile());

            // Takes the first achievement layout config. If the list is empty, blockingFirst
            // returns the fallback instead: a rectangular crop sized from AchievementType.Single.
            LayoutConfigEntity layoutConfigEntity =
                    Observable.fromIterable(
                            LayoutConfigHelper.getInstance()
                                    .getAchievementLayoutConfigs(context())).
                            blockingFirst(
                                    new LayoutConfigEntity("", 0).withCropImage(
                                            new LayoutConfigEntity.CropImageEntity(
                                                    LayoutConfigConstant.AchievementType.Single.
                                                            getWidth(),
                                                    LayoutConfigConstant.AchievementType.Single.
                                                            getHeight())
                                                            .setCropShape(ImageCropShape.RECTANGLE))
                            );
            mFileUploadFragment.setCropImageEntity(
                    layoutConfigEntity.getCropImageEntity());

            // Refreshes the child only after both the file entity and the crop settings are set.
            mFileUploadFragment.updateView();
        }
    }

    @Override
    public void renderDatePicker(String yearMonth,
                                 InvokeCallback3<Integer, Integer, Integer> yearMonthDayCallback
    ) {
        // Defaults are today's date. The upper bound is the current year.
        final Calendar calendar = Calendar.getInstance();
        int maxYear = calendar.get(Calendar.YEAR);
        int defaultYear = calendar.get(Calendar.YEAR);
        int defaultMonth = calendar.get(Calendar.MONTH);
        int defaultDay = calendar.get(Calendar.DAY_OF_MONTH);
        // "1900-01" is treated as no date, so the picker opens on today. Otherwise the value is
        // split on "-": "2019" sets only the year, "2019-07" gives year 2019 and zero-based month
        // 6, and three or more parts also set the day.
        if (yearMonth != null && !TextUtils.equals("1900-01", yearMonth)) {
            String[] parts = yearMonth.split("-");
            try {
                if (parts.length == 1) defaultYear = Integer.parseInt(parts[0]);
                if (parts.length == 2) {
                    defaultYear = Integer.parseInt(parts[0]);
                    defaultMonth = Integer.parseInt(parts[1]) - 1;
                } else if (parts.length >= 3) {
                    defaultYear = Integer.parseInt(parts[0]);
                    defaultMonth = Integer.parseInt(parts[1]) - 1;
                    defaultDay = Integer.parseInt(parts[2]);
                }
            } catch (NumberFormatException e) {
                Timber.w(e, "Failed to parse date: %s", yearMonth);
            }
        }

        // Month-only picker (no day spinner) limited to January 1940 through December of the
        // current year. Months are zero-based, matching Calendar.
        new SpinnerDatePickerDialogBuilder()
                .context(getContext())
                .spinnerTheme(R.style.NumberPickerStyle)
                .showTitle(true)
                .showDaySpinner(false)
                .hideUpToNow()
                .minDate(1940, 0, 1)
                .maxDate(maxYear, 11, 1)
                .defaultDate(defaultYear, defaultMonth, defaultDay)
                .callback((DatePicker view, int year, int monthOfYear, int dayOfMonth) -> {
                    if (yearMonthDayCallback != null) {
                        yearMonthDayCallback.invoke(year, monthOfYear, dayOfMonth);
                    }
                })
                .cancelActionText(getString(R.string.cp_achievement_date_dialog_left_button))
                .cancelCallback((view, year, month, day) -> {
                    if (yearMonthDayCallback != null) {
                        yearMonthDayCallback.invoke(-1, -1, -1);
                    }

                }).build().show();
    }

    @Override
    public void renderDescValue(String plainText) {
        mButtonDesc.setText(plainText);
    }

    @Override
    public void renderStartTimeValue(String startTime) {
        mButtonStartDate.setText(startTime);
    }

    public void renderEndTimeValue(String endTime) {
        mButtonEndDate.setText(endTime);
    }

    @Override
    public void renderContent() {
        if (mDataViewControl != null) {
            mDataViewControl.renderContent();
        }
        // Content is ready, so saving becomes possible and the bottom bar is shown.
        mBtnSave.setEnabled(true);
        mBottomBar.setVisibility(View.VISIBLE);

        invalidateOptionsMenu();
    }

    @Override
    public void renderLoading(boolean onSwipeRefreshing) {
        if (mDataViewControl != null) {
            mDataViewControl.renderLoading(onSwipeRefreshing);
        }
        mBtnSave.setEnabled(false);
        // Only a swipe-style load hides the bottom bar. A plain load keeps the bar visible but
        // with save disabled.
        mBottomBar.setVisibility(onSwipeRefreshing ? View.GONE : View.VISIBLE);

        invalidateOptionsMenu();
    }

    @Override
    public void renderFailureView(String msg, String btnText, Runnable callback) {
        if (mDataViewControl != null) {
            mDataViewControl.renderFailureView(msg, btnText, callback);
        }
        // The failure page hides the bottom bar, and the save button keeps whatever state the
        // previous render left.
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

    @Override
    public void renderPopupView(String msg, String btnText, Runnable callback) {
        if (mDataViewControl != null) {
            mDataViewControl.renderPopupView(msg, btnText, callback);
        }
        // A popup keeps the page in place and re-enables save, so the user can correct the fields
        // and retry.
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
    public void goBack() {
        // Without an activity no dialog can be shown, so the view closes directly as cancelled.
        Activity activity = activity();
        if (activity == null) {
            closeView(Activity.RESULT_CANCELED);
            return;
        }
        // When the presenter reports changes, the left button discards them and closes with
        // RESULT_CANCELED, and the right button dismisses and stays on the page.
        if (mPresenter != null && mPresenter.hasModified()) {
            TwoButtonDialog dialog =
                    new TwoButtonDialog(activity)
                            .title(R.string.the_content_has_not_been_saved)
                            .message("")
                            .leftButton(R.string.return_confirm)
                            .rightButton(R.string.confirm_continue)
                            .leftListener((clickedDialog, clickedView) -> {
                                clickedDialog.dismiss();
                                closeView(Activity.RESULT_CANCELED);
                            })
                            .rightListener((clickedDialog, clickedView) -> {
                                clickedDialog.dismiss();
                            });
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.show();
        } else {
            closeView(Activity.RESULT_CANCELED);
        }
    }

    /**
     * Returns an accumulated error message, where empty means valid. Each Validator call takes the
     * message so far and returns it updated, so every failing field is marked in one pass. The
     * title is checked against a limit of 120.
     */
    private String checkInput() {
        String msg = "";
        msg = Validator.checkView(context(), mInputTitle, 120, msg);
        msg = Validator.checkView(context(), mButtonDesc, msg);

        // check link url
        final String link = mInputLinkUrl.getInputText().toString();
        if (!TextUtils.isEmpty(link)) {
            if (!link.startsWith("https://") && !link.startsWith("http://")) {
                mInputLinkUrl.setError(getString(R.string.error_no_https_or_http));
                msg = Validator
                        .setMessage(msg, getString(R.string.error_no_https_or_http),
                                getString(R.string.msg_fields_incorrect));
            } else if (link.length() > 200) {
                mInputLinkUrl.setError(getString(R.string.cp_txt_field_error_limit_exceeded,
                        String.valueOf(200)));
                msg = Validator
                        .setMessage(msg,
                                String.format("%s %s",
                                        getString(R.string.cp_achievement_link_field_title),
                                        getString(R.string.cp_txt_field_error_limit_exceeded,
                                                String.valueOf(200))),
                                getString(R.string.msg_fields_incorrect));
            } else {
                mInputLinkUrl.setError("");
            }
        } else {
            mInputLinkUrl.setError("");
        }

        // When not ongoing, start and end must both be set and in order. When ongoing, only the
        // start is required, and its error is set explicitly when blank.
        if (!mSwitchOngoing.isChecked()) {
            msg = Validator.checkDateOrderEachOtherNotEmpty(context(), mButtonStartDate,
                    mButtonEndDate, msg);
        } else {
            msg = Validator.checkView(context(), mButtonStartDate, msg);

            if (TextUtils.isEmpty(mButtonStartDate.getText())) {
                mButtonStartDate.setError(getString(R.string.msg_warning_input));
            }
        }

        //check file error
        msg = checkImageBlock(msg);
        return msg;
    }

    /**
     * The attachment check only runs when every other field passed, and its result replaces the
     * empty message, so attachment errors appear only after field errors are fixed. The child is
     * looked up by tag. If it is not found, the message stays empty.
     */
    private String checkImageBlock(String message) {
        if(TextUtils.isEmpty(message)){
            Fragment fragment = FileUploadFragment.findFileUploadFragment(this,
                    FileUploadFragment.Companion.getTAG());
            if(fragment instanceof FileUploadFragment){
                FileUploadFragment uploadFragment = (FileUploadFragment)fragment;
                message = uploadFragment.checkInput();
            }
        }
        return message;
    }

    private void bindViews(View view) {
        mToolbar = view.findViewById(R.id.toolbar);
        mInputTitle = view.findViewById(R.id.input_achievement_name);
        mButtonDesc = view.findViewById(R.id.button_desc);
        mInputLinkUrl = view.findViewById(R.id.input_link_url);
        mButtonStartDate = view.findViewById(R.id.button_start_date);
        mButtonEndDate = view.findViewById(R.id.button_end_date);
        mSwitchOngoing = view.findViewById(R.id.switch_still_ongoing);
        mFileContainer = view.findViewById(R.id.image_block);
        mBtnSave = view.findViewById(R.id.btn_save);
        mBottomBar = view.findViewById(R.id.bottom_bar_container);

        // Save runs validation first and calls the presenter only when no message came back.
        mBtnSave.setOnClickListener(v -> {
            String msg = checkInput();
            if (TextUtils.isEmpty(msg)) {
                // The last recorded user event is passed along with the save request.
                UserEvent event = UserManager.getInstance().getLastUserEvent();
                if (mPresenter != null) {
                    mPresenter.onSave(event);
                }
            } else {
                // A failed validation shows the combined message as a popup, which also re-enables
                // save.
                renderPopupAction(Action.simpleAction(msg));
            }
        });

        // The child is created on every view creation and registered in image_block under
        // FileUploadFragment's TAG, the same tag checkImageBlock uses to find it.
        mFileUploadFragment = FileUploadFragment.Companion
                .newInstance(getString(
                        R.string.cp_attachment_type_title),
                        getString(R.string.cp_attachment_file_title), false);
        // The path and link callbacks return Unit.INSTANCE because the child takes Kotlin
        // functions. Both forward to the presenter handlers when these are set.
        mFileUploadFragment.setPathCallback((action, path, type) -> {
            Timber.d("path: " + path);
            if (onImagePathChanged != null){
                onImagePathChanged.invoke(action, path, type);
            }
            return Unit.INSTANCE;
        });
        mFileUploadFragment.setLinkChangeCallback((link, type) -> {
            Timber.d("$link: " + link);
            if (onFileLinkChanged != null){
                onFileLinkChanged.invoke(link, type);
            }
            return Unit.INSTANCE;
        });
        FragmentUtil.addOrShowFragmentToStack(getChildFragmentManager(),
                FileUploadFragment.Companion.getTAG(), R.id.image_block, mFileUploadFragment, null);

        mInputTitle.afterTextChanged(s -> {
            if (onTitleChanged != null){
                onTitleChanged.invoke(s);
            }
        });
        mButtonDesc.setOnClickListener(v -> {
            if(onDescClicked != null){
                onDescClicked.invoke();
            }
        });
        mInputLinkUrl.afterTextChanged(s -> {
            if (onLinkChanged != null){
                onLinkChanged.invoke(s);
            }
        });
        mButtonStartDate.setOnClickListener(v -> {
            if (onStartDateClicked != null){
                onStartDateClicked.invoke();
            }
        });
        mButtonEndDate.setOnClickListener(v -> {
            if (onEndDateClicked != null){
                onEndDateClicked.invoke();
            }
        });
        // The switch toggles end-date visibility locally even when no presenter handler has been
        // supplied yet.
        mSwitchOngoing.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onOngoingChanged != null){
                onOngoingChanged.invoke(isChecked);
            }
            mButtonEndDate.setVisibility(isChecked ? View.GONE : View.VISIBLE);
        });
    }

    /**
     * Clears the listeners set in bindViews and releases DataViewControl. Because mDataViewControl
     * is nulled, later render calls skip it through their null checks.
     */
    private void unbindViews() {
        mInputTitle.afterTextChanged(null);
        mButtonDesc.setOnClickListener(null);
        mInputLinkUrl.afterTextChanged(null);
        mButtonStartDate.setOnClickListener(null);
        mButtonEndDate.setOnClickListener(null);
        mSwitchOngoing.setOnCheckedChangeListener(null);
        mDataViewControl.unbind();
        mDataViewControl = null;
    }

    @Override
    public void onResume() {
        super.onResume();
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

    @Override
    public void addPageChangedListener(PageChangedListener listener) {
        this.mPageChangedListener = listener;
    }

    @Override
    public void removePageChangedListener() {
        this.mPageChangedListener = null;
    }

    /**
     * Fixed page label reported to the page listener in onResume and onPause.
     */
    @Override
    public String getPageName() {
        return "[\u5c65\u6b77\u8868] \u5c08\u6848\u6210\u5c31-\u7de8\u8f2f";
    }

    @Override
    public String getContainerName() {
        return AchievementEditFragment.class.getSimpleName();
    }

    @Override
    public void onDestroy() {
        // The listener is dropped before super.onDestroy, so no visibility events follow
        // destruction.
        removePageChangedListener();
        if (mPresenter != null) {
            mPresenter.cleanup();
        }
        super.onDestroy();
    }

    @Override
    public boolean isRoot() {
        return false;
    }
}
