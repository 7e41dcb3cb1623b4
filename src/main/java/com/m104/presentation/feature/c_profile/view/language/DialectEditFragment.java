/*
 * Lets the user edit one dialect entry in the language section of a resume. The screen reads a
 * resume number and a sort id and asks the injected presenter to load that entry. The presenter
 * sends the data back through renderEntry, along with callbacks that the two spinners call with
 * the parsed integer key of each new selection. Save checks both spinners before handing off to
 * the presenter, and delete sits in the toolbar menu behind a confirmation dialog. Leaving with
 * changes the presenter reports as unsaved asks for confirmation, and the edited and original
 * entries are kept in saved state so a recreated screen can resume without reloading.
 */
package com.m104.presentation.feature.c_profile.view.language;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.m104.presentation.R;
import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.app_core.view.utils.DataViewControl;
import com.m104.presentation.customview.view.SpinnerView;
import com.m104.presentation.domain.MultiPage;
import com.m104.presentation.feature.c_profile.domain.model.DialectEntry;
import com.m104.presentation.feature.c_profile.view.ResumeFragment;
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity;
import com.m104.presentation.feature.c_profile.view.utils.Validator;
import com.m104.presentation.view.dialog.TwoButtonDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * 履歷表 > 語文能力 > 方言類型 編輯
 */
public class DialectEditFragment extends ResumeFragment
                                     implements DialectEditContract.View,
                                                MultiPage {

    /**
     * Filled by the injector in onCreate only when the host is a DynamicBaseActivity;
     * onViewCreated and onDestroyView call it without a null check, so any other host makes them
     * throw.
     */
    @Inject
    DialectEditPresenter mPresenter;

    private Toolbar mToolbar;
    private SpinnerView mSpinnerDialect;
    private SpinnerView mSpinnerProficiency;
    private TextView mBtnSave;
    private View mBottomBar;
    private DataViewControl mDataViewControl;

    private String mResumeNo;
    /**
     * A null or empty sort id leaves the delete menu item disabled in onPrepareOptionsMenu.
     */
    private String mSortId;
    /**
     * Dialects the presenter passes in renderEntry; each one's langNo key is removed from the
     * dialect spinner.
     */
    private List<DialectEntry> mSelectedDialect;
    /**
     * Null until renderEntry runs, so selection changes before the first render are not forwarded
     * to the presenter.
     */
    private InvokeCallback1<Integer> onDialectChanged;
    private InvokeCallback1<Integer> onProficiencyChanged;

    /**
     * Keys written in onSaveInstanceState and read back in onViewCreated to restore an edit in
     * progress.
     */
    private static final String ARGS_DATA = "data";
    private static final String ARGS_ORIGINAL_DATA = "original_data";
    private static final String ARGS_SORT_ID = "sort_id";
    private PageChangedListener mPageChangedListener;

    public static DialectEditFragment newInstance(String resumeNo,
                                                  String sortId) {
        DialectEditFragment fragment = new DialectEditFragment();
        Bundle args = new Bundle(2);

        // The resume number uses the literal key "resume_no" rather than a constant, so onCreate
        // and onSaveInstanceState must spell it the same way.
        args.putString("resume_no", resumeNo);
        args.putString(ARGS_SORT_ID, sortId);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Activity activity = getActivity();
        if (activity instanceof DynamicBaseActivity) {
            ((DynamicBaseActivity) activity).getActivityComponent().fragmentComponent().inject(this);
        }

        // Saved state takes priority over the arguments, because onSaveInstanceState writes both
        // ids back under the same keys.
        if(savedInstanceState != null){
            mResumeNo = savedInstanceState.getString("resume_no");
            mSortId = savedInstanceState.getString(ARGS_SORT_ID);
        }else if (getArguments() != null) {
            mResumeNo = getArguments().getString("resume_no");
            mSortId = getArguments().getString(ARGS_SORT_ID);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(outState != null){
            outState.putString("resume_no", mResumeNo);
            outState.putString(ARGS_SORT_ID, mSortId);
            // Both the edited and the original entry are saved, and onViewCreated passes both back
            // to loadEntry.
            if(mPresenter != null){
                outState.putSerializable(ARGS_DATA, mPresenter.getData());
                outState.putSerializable(ARGS_ORIGINAL_DATA, mPresenter.getOriginalData());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cp_view_edit_dialect, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        mDataViewControl = DataViewControl.bind(this, view);
        // Swipe refresh is turned off here, yet onPrepareOptionsMenu still checks
        // isSwipeRefreshing when deciding whether delete is enabled.
        mDataViewControl.setSwipeRefreshEnabled(false);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(mToolbar);
        }

        setHasOptionsMenu(true);
        mToolbar.setTitle(R.string.title_edit_dialect);

        // setView must come before viewReady and loadEntry so the presenter has a view to render
        // into.
        mPresenter.setView(this);
        mPresenter.viewReady();

        // The restore path runs only when both saved entries are non-null; otherwise the screen
        // shows a full-page load and fetches the entry again. In both cases queueIdle defers the
        // presenter call.
        if (savedInstanceState != null && (savedInstanceState.getSerializable(ARGS_DATA) != null) && (savedInstanceState.getSerializable(ARGS_ORIGINAL_DATA) != null)) {
            queueIdle(() -> mPresenter.loadEntry(mResumeNo, mSortId, (DialectEntry) savedInstanceState.getSerializable(ARGS_DATA), (DialectEntry) savedInstanceState.getSerializable(ARGS_ORIGINAL_DATA)));
        } else {
            renderLoading(true);
            queueIdle(() -> mPresenter.loadEntry(mResumeNo, mSortId));
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached first; the view teardown then clears the spinner listeners and
        // nulls mDataViewControl, which the render methods check for.
        mPresenter.viewDestroy();
        unbindViews();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.cp_deletion, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_delete);
        if (item == null) {
            return;
        }
        // Example: a sort id of "3" first enables the item, and the next step disables it again if
        // swipe refresh is running.
        item.setEnabled(!TextUtils.isEmpty(mSortId));

        if (mDataViewControl != null) {
            // The double negation works out to enabled && !isSwipeRefreshing, so this step can
            // only turn the item off, never back on.
            item.setEnabled(!(!item.isEnabled() || mDataViewControl.isSwipeRefreshing()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home arrow goes through goBack, so it shows the same unsaved-changes
            // prompt as other exits.
            goBack();
            return true;
        }

        if (item.getItemId() == R.id.action_delete) {
            // If the activity is gone, no dialog is shown and the event falls through to super.
            Activity activity = activity();
            if (activity != null) {
                Dialog dialog = new TwoButtonDialog(activity)
                        .title(R.string.delete_language_prompt)
                        .message("")
                        .leftButton(R.string.delete_confirm)
                        .rightButton(R.string.not_yet)
                        .leftListener((d, v) -> {
                            // onDelete runs only from the left (confirm) button, after the dialog
                            // is dismissed; the right button just dismisses.
                            d.dismiss();
                            if (mPresenter != null) {
                                mPresenter.onDelete();
                            }
                        })
                        .rightListener((d, v) -> d.dismiss());
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.show();

                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void renderEntry(DialectEntry data,
                            List<DialectEntry> selectedDialect,
                            InvokeCallback1<Integer> onDialectChanged,
                            InvokeCallback1<Integer> onProficiencyChanged) {
        // The callbacks are stored before the spinners are touched, so the listeners from
        // bindViews already forward any later selection.
        this.onDialectChanged = onDialectChanged;
        this.onProficiencyChanged = onProficiencyChanged;
        this.mSelectedDialect = selectedDialect;

        // Example: selected entries with langNo 5 and 7 remove the keys "5" and "7" from the
        // dialect spinner before this entry's own key is selected.
        for (DialectEntry entry : selectedDialect) {
            mSpinnerDialect.removeEntryByKey(Integer.toString(entry.getLangNo()));
        }

        mSpinnerDialect.setSelectedByKey(Integer.toString(data.getLangNo()));
        // The proficiency level is matched by its integer key as a string, the same format the
        // selection listener parses back.
        mSpinnerProficiency.setSelectedByKey(Integer.toString(data.getLevel()));
    }

    @Override
    public void renderContent() {
        if (mDataViewControl != null) {
            mDataViewControl.renderContent();
        }
        // Save is enabled only here; renderLoading disables it. invalidateOptionsMenu re-runs
        // onPrepareOptionsMenu so the delete item follows the current state.
        mBtnSave.setEnabled(true);
        mBottomBar.setVisibility(View.VISIBLE);
        invalidateOptionsMenu();
    }

    @Override
    public void renderLoading(boolean fullPageLoad) {
        if (mDataViewControl != null) {
            mDataViewControl.renderLoading(fullPageLoad);
        }
        mBtnSave.setEnabled(false);
        // A full-page load hides the bottom bar; a partial load keeps it visible but with save
        // disabled.
        mBottomBar.setVisibility(fullPageLoad ? View.GONE : View.VISIBLE);
        invalidateOptionsMenu();
    }

    @Override
    public void renderFailureView(String failureText,
                                  String buttonText,
                                  Runnable buttonCallback) {
        if (mDataViewControl != null) {
            mDataViewControl.renderFailureView(failureText, buttonText, buttonCallback);
        }
        // Failure views hide the bottom bar, so save cannot be pressed until content renders
        // again.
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
    public void renderPopupView(String failureText,
                                String buttonText,
                                Runnable buttonCallback) {
        if (mDataViewControl != null) {
            mDataViewControl.renderPopupView(failureText, buttonText, buttonCallback);
        }
        invalidateOptionsMenu();
    }

    @Override
    public void renderPopupAction(Action action) {
        if (mDataViewControl != null) {
            mDataViewControl.renderPopupAction(action);
        }

        invalidateOptionsMenu();
    }

    @Override
    public void goBack() {
        Activity activity = activity();
        // The prompt appears only when an activity exists, the presenter exists and it reports
        // changes; in every other case the screen closes at once with closeView(0).
        if (activity != null && mPresenter != null && mPresenter.hasModified()) {
            Dialog dialog = new TwoButtonDialog(activity)
                    .title(R.string.the_content_has_not_been_saved)
                    .message("")
                    .leftButton(R.string.return_confirm)
                    .rightButton(R.string.confirm_continue)
                    .leftListener((d, v) -> {
                        d.dismiss();
                        // The left button leaves without saving; the right button dismisses the
                        // dialog and keeps editing.
                        closeView(0);
                    })
                    .rightListener((d, v) -> d.dismiss());
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.show();
        } else {
            closeView(0);
        }
    }

    private String checkInput() {
        String msg = "";
        // checkView receives the message built so far and returns it, possibly extended, so an
        // empty result means both spinners passed.
        msg = Validator.checkView(context(), mSpinnerDialect, msg);
        msg = Validator.checkView(context(), mSpinnerProficiency, msg);
        return msg;
    }

    private void bindViews(View fragmentView) {
        mToolbar = fragmentView.findViewById(R.id.toolbar);
        mSpinnerDialect = fragmentView.findViewById(R.id.spinner_dialect);
        mSpinnerProficiency = fragmentView.findViewById(R.id.spinner_proficiency);
        mBtnSave = fragmentView.findViewById(R.id.btn_save);
        mBottomBar = fragmentView.findViewById(R.id.bottom_bar_container);

        mBtnSave.setOnClickListener(v -> {
            String msg = checkInput();
            // An empty message starts the presenter's save; otherwise the message is shown as a
            // popup and nothing is saved.
            if (TextUtils.isEmpty(msg)) {
                if (mPresenter != null) {
                    mPresenter.onSave();
                }
            } else {
                renderPopupAction(Action.simpleAction(msg));
            }
        });

        mSpinnerDialect.onSelectionChanged(entry -> {
            if (onDialectChanged != null) {
                // Spinner keys are parsed with Integer.parseInt, so they must be integer strings
                // like the ones renderEntry selects by; any other key throws
                // NumberFormatException.
                onDialectChanged.invoke(Integer.parseInt(entry.getKey()));
            }
        });

        mSpinnerProficiency.onSelectionChanged(entry -> {
            if (onProficiencyChanged != null) {
                onProficiencyChanged.invoke(Integer.parseInt(entry.getKey()));
            }
        });
    }

    private void unbindViews() {
        // Clearing the listeners stops selection events from reaching the callbacks after the view
        // is gone.
        mSpinnerDialect.onSelectionChanged(null);
        mSpinnerProficiency.onSelectionChanged(null);
        // Assumes onViewCreated has bound the control; it is nulled afterwards so the render
        // methods skip it.
        mDataViewControl.unbind();
        mDataViewControl = null;
    }

    @Override
    public void addPageChangedListener(PageChangedListener listener) {
        // Holds a single listener; adding another replaces the previous one.
        this.mPageChangedListener = listener;
    }

    @Override
    public void removePageChangedListener() {
        this.mPageChangedListener = null;
    }

    @Override
    public String getPageName() {
        return "[履歷表] 語文能力-方言-編輯";
    }

    @Override
    public String getContainerName() {
        return "DialectEditFragment";
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPageChangedListener != null) {
            // Reports the page as visible on each resume and as gone on each pause, both under
            // getPageName.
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
    public void onDestroy() {
        // The listener is dropped in onDestroy so no page events are sent after the fragment is
        // finished.
        removePageChangedListener();
        super.onDestroy();
    }

    @Override
    public boolean isRoot() {
        return false;
    }
}
