/*
 * Screen for editing one referee on a resume: name, company, title, email and phone. The resume
 * number and sort id arrive as arguments or from saved state, and the injected presenter loads the
 * entry and calls renderEntry back with per-field callbacks, which the text listeners forward each
 * edit to. Save runs local validation first and calls the presenter only when no error message
 * remains. On recreation the presenter's current and original entries are saved and handed back so
 * unsaved edits survive, and MultiPage listeners hear when the page becomes visible or hidden.
 */
package com.m104.presentation.feature.c_profile.view.referee;

import android.app.Activity;
import android.app.Dialog;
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
import androidx.fragment.app.FragmentActivity;

import com.m104.presentation.R;
import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.app_core.view.utils.DataViewControl;
import com.m104.presentation.customview.view.TextInputView;
import com.m104.presentation.domain.MultiPage;
import com.m104.presentation.extension.StringExtensionKt;
import com.m104.presentation.feature.c_profile.domain.model.RefereeEntry;
import com.m104.presentation.feature.c_profile.view.ResumeFragment;
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity;
import com.m104.presentation.feature.c_profile.view.utils.Validator;
import com.m104.presentation.util.utilities.InputFilterUtil;
import com.m104.presentation.view.dialog.TwoButtonDialog;

import javax.inject.Inject;

/**
 * Needs a DynamicBaseActivity host, because only then is mPresenter injected, and onViewCreated
 * and onDestroyView call it without a null check.
 */
public class RefereeEditFragment extends ResumeFragment implements RefereeEditContract.View, MultiPage {
    /**
     * Bundle keys for the presenter's entry snapshot; the resume number uses the literal
     * "resume_no", which newInstance, onCreate and onSaveInstanceState must keep spelling the same
     * way.
     */
    private static final String ARGS_DATA = "data";
    private static final String ARGS_ORIGINAL_DATA = "original_data";
    private static final String ARGS_SORT_ID = "sort_id";
    /**
     * Package-visible so RefereeEditFragment_MembersInjector can assign it.
     */
    @Inject
    RefereeEditPresenter mPresenter;

    //<editor-fold desc="== UI views ==">
    private DataViewControl mDataViewControl;
    private View mBottomBar;
    private TextView mBtnSave;
    private Toolbar mToolbar;
    private TextInputView mInputName, mInputCorp, mInputTitle, mInputEmail, mInputPhone;
    /**
     * Supplied by the presenter in renderEntry; null until then, so edits made before the first
     * render go nowhere.
     */
    private InvokeCallback1<String> onNameChanged, onCorpChanged, onTitleChanged, onEmailChanged, onPhoneChanged;
    //</editor-fold>
    private String mResumeNo;
    /**
     * When null or empty the delete menu item stays disabled.
     */
    private String mSortId;

    /**
     * Set and cleared by the host through MultiPage, and told of visibility changes in onResume
     * and onPause.
     */
    private MultiPage.PageChangedListener mPageChangedListener;

    /**
     * Puts only the two ids in the arguments; the entry itself is always loaded or restored later
     * through the presenter.
     */
    public static RefereeEditFragment newInstance(String resumeNo, String sortId) {
        final RefereeEditFragment fragment = new RefereeEditFragment();
        final Bundle args = new Bundle(2);
        args.putString("resume_no", resumeNo);
        args.putString(ARGS_SORT_ID, sortId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        FragmentActivity activity = getActivity();
        // Injection happens before any view exists, so mPresenter is in place by onViewCreated.
        if (activity instanceof DynamicBaseActivity) {
            ((DynamicBaseActivity) activity).getActivityComponent().fragmentComponent().inject(this);
        }
        // Saved state takes priority over arguments; both carry the same two ids, and the entry
        // snapshot is read back only in onViewCreated.
        if (saveInstanceState != null) {
            mResumeNo = saveInstanceState.getString("resume_no");
            mSortId = saveInstanceState.getString(ARGS_SORT_ID);
        } else if (getArguments() != null) {
            mResumeNo = getArguments().getString("resume_no");
            mSortId = getArguments().getString(ARGS_SORT_ID);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putString("resume_no", mResumeNo);
            outState.putString(ARGS_SORT_ID, mSortId);
            // The entry snapshot is saved only when a presenter exists; without it, onViewCreated
            // falls back to fetching the entry again.
            if (mPresenter != null) {
                outState.putSerializable(ARGS_DATA, mPresenter.getData());
                outState.putSerializable(ARGS_ORIGINAL_DATA, mPresenter.getOriginalData());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.cp_view_edit_referee, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        bindViews(view);
        // Swipe-to-refresh stays off, so isSwipeRefreshing in onPrepareOptionsMenu reflects only
        // whatever DataViewControl turns on itself.
        mDataViewControl = DataViewControl.bind(this, view);
        mDataViewControl.setSwipeRefreshEnabled(false);
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(mToolbar);
        }
        // Without this call onCreateOptionsMenu would never run and the delete item would not
        // appear.
        setHasOptionsMenu(true);

        mToolbar.setTitle(R.string.title_edit_referee);


        // The view has to be attached before viewReady and before either loadEntry, since the
        // presenter renders back into it.
        mPresenter.setView(this);
        mPresenter.viewReady();

        // Both snapshots must be present to restore; if either is missing, the screen shows a full
        // loading state and fetches from scratch.
        if (bundle != null && bundle.getSerializable(ARGS_DATA) != null && bundle.getSerializable(ARGS_ORIGINAL_DATA) != null) {
            queueIdle(() -> mPresenter.loadEntry(mResumeNo, mSortId, (RefereeEntry) bundle.getSerializable(ARGS_DATA), (RefereeEntry) bundle.getSerializable(ARGS_ORIGINAL_DATA)));
        } else {
            renderLoading(true);
            queueIdle(() -> mPresenter.loadEntry(mResumeNo, mSortId));
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the views and DataViewControl are released, so it stops
        // rendering into them first.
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
        MenuItem deleteItem = menu.findItem(R.id.action_delete);
        if (deleteItem != null) {
            // Example: mSortId "" makes the item disabled regardless of loading state.
            deleteItem.setEnabled(!TextUtils.isEmpty(mSortId));
            if (mDataViewControl != null) {
                // A disabled item stays disabled; an enabled one is turned off while
                // DataViewControl reports swipe refreshing.
                deleteItem.setEnabled(!deleteItem.isEnabled() ? false : !mDataViewControl.isSwipeRefreshing());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goBack();
            return true;
        }
        if(item.getItemId() == R.id.action_delete){
            Activity activity = activity();
            if (activity != null) {
                // The left button confirms and hands off to the presenter's onDelete; the right
                // button only closes the dialog.
                Dialog dialog = new TwoButtonDialog(activity).title(R.string.delete_referee_prompt).message("")
                        .leftButton(R.string.delete_confirm).rightButton(R.string.not_yet)
                        .leftListener((dialog1, view) -> {
                            dialog1.dismiss();
                            if (mPresenter != null) {
                                mPresenter.onDelete();
                            }
                        }).rightListener((dialog1, view) -> dialog1.dismiss());
                if (dialog.getWindow() != null) {
                    // ColorDrawable(0) is fully transparent, so only the dialog's own layout
                    // shows.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                dialog.show();
                return true;
            }
        }
        // Reached for any other item, and also for delete when no activity is available, in which
        // case no dialog is shown.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void renderEntry(RefereeEntry entry,
                            InvokeCallback1<String> onNameChanged,
                            InvokeCallback1<String> onCorpChanged,
                            InvokeCallback1<String> onTitleChanged,
                            InvokeCallback1<String> onEmailChanged,
                            InvokeCallback1<String> onPhoneChanged) {
        // Stored before the fields are filled so that the bindViews listeners forward to the
        // presenter's current callbacks.
        this.onNameChanged = onNameChanged;
        this.onCorpChanged = onCorpChanged;
        this.onTitleChanged = onTitleChanged;
        this.onEmailChanged = onEmailChanged;
        this.onPhoneChanged = onPhoneChanged;

        mInputName.setInputText(entry.getName());
        mInputCorp.setInputText(entry.getCorp());
        mInputTitle.setInputText(entry.getTitle());
        mInputEmail.setInputText(entry.getEmail());
        mInputPhone.setInputText(entry.getPhone());
    }

    @Override
    public void renderContent() {
        if (mDataViewControl != null) {
            mDataViewControl.renderContent();
        }
        // Loading disables save; only the content state turns it back on.
        mBtnSave.setEnabled(true);
        mBottomBar.setVisibility(View.VISIBLE);
        // Rebuilds the menu so onPrepareOptionsMenu recomputes the delete item against the new
        // state.
        invalidateOptionsMenu();
    }

    @Override
    public void renderLoading(boolean weight) {
        if (mDataViewControl != null) {
            mDataViewControl.renderLoading(weight);
        }
        mBtnSave.setEnabled(false);
        // A weighty load (true) hides the bottom bar; a light one keeps it visible but with save
        // disabled.
        mBottomBar.setVisibility(weight ? View.GONE : View.VISIBLE);
        invalidateOptionsMenu();
    }

    @Override
    public void renderFailureView(String failureMessage, String actionText, Runnable action) {
        if (mDataViewControl != null) {
            mDataViewControl.renderFailureView(failureMessage, actionText, action);
        }
        // Failure states hide the bottom bar, so save is unavailable until content is rendered
        // again.
        mBottomBar.setVisibility(View.GONE);
        invalidateOptionsMenu();
    }

    @Override
    public void renderFailurePageAction(Action failureAction) {
        if (mDataViewControl != null) {
            mDataViewControl.renderFailurePageAction(failureAction);
        }
        mBottomBar.setVisibility(View.GONE);
        invalidateOptionsMenu();
    }

    @Override
    public void renderPopupView(String message, String actionText, Runnable action) {
        if (mDataViewControl != null) {
            mDataViewControl.renderPopupView(message, actionText, action);
        }
        // Popups leave the bottom bar and save button unchanged.
        invalidateOptionsMenu();
    }

    @Override
    public void renderPopupAction(Action popupAction) {
        if (mDataViewControl != null) {
            mDataViewControl.renderPopupAction(popupAction);
        }
        invalidateOptionsMenu();
    }

    @Override
    public void goBack() {
        Activity activity = activity();
        // Asks for confirmation only when the presenter reports changes; with no activity or no
        // presenter the screen closes at once.
        if (activity != null && mPresenter != null && mPresenter.hasModified()) {
            Dialog dialog = new TwoButtonDialog(activity).title(R.string.the_content_has_not_been_saved).message("")
                    .leftButton(R.string.return_confirm).rightButton(R.string.confirm_continue)
                    .leftListener((dialog1, view) -> {
                        dialog1.dismiss();
                        closeView(Integer.valueOf(0));
                    }).rightListener((dialog1, view) -> dialog1.dismiss());
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            dialog.show();
        } else {
            closeView(Integer.valueOf(0));
        }
    }

    /**
     * Builds one combined error message by threading errorMsg through each Validator call,
     * starting from "", while marking each offending field; an empty result means the form may be
     * saved.
     */
    private String checkInput() {
        // The same number goes to both the limit and the message text, so a change must be made in
        // both places; name uses 30, company 35, title 20.
        final String overlimit = context().getString(R.string.field_count_overlimit, String.valueOf(30));
        String errorMsg = Validator.checkView(context(), mInputName, 30, getString(R.string.cp_txt_field_error_required_filled_in),
                overlimit, "");
        // Example: a name of "   " gets the only-whitespace error on the field, and that message
        // is merged into errorMsg.
        if (StringExtensionKt.hasOnlyWhitespace(mInputName.getInputText().toString())) {
            mInputName.setError(getString(R.string.msg_field_incorrect_only_space));
            errorMsg = Validator.checkViewOnlySpace(context(), mInputName,
                    getString(R.string.msg_field_incorrect_only_space), errorMsg);
        }
        final String overlimit2 = context().getString(R.string.field_count_overlimit, String.valueOf(35));
        errorMsg = Validator.checkView(context(), mInputCorp, 35, getString(R.string.cp_txt_field_error_required_filled_in),
                overlimit2, errorMsg);
        if (StringExtensionKt.hasOnlyWhitespace(mInputCorp.getInputText().toString())) {
            mInputCorp.setError(getString(R.string.msg_field_incorrect_only_space));
            errorMsg = Validator.checkViewOnlySpace(context(), mInputCorp,
                    getString(R.string.msg_field_incorrect_only_space), errorMsg);
        }
        final String overlimit3 = context().getString(R.string.field_count_overlimit, String.valueOf(20));
        errorMsg = Validator.checkView(context(), mInputTitle, 20, getString(R.string.cp_txt_field_error_required_filled_in),
                overlimit3, errorMsg);
        if (StringExtensionKt.hasOnlyWhitespace(mInputTitle.getInputText().toString())) {
            mInputTitle.setError(getString(R.string.msg_field_incorrect_only_space));
            errorMsg = Validator.checkViewOnlySpace(context(), mInputTitle,
                    getString(R.string.msg_field_incorrect_only_space), errorMsg);
        }
        // At least one of phone or email is required: if both are empty, both fields get an error
        // and one required-field message is added.
        if (TextUtils.isEmpty(mInputPhone.getInputText()) && TextUtils.isEmpty(mInputEmail.getInputText())) {
            mInputPhone.setError(getString(R.string.cp_referee_phone_field_error));
            mInputEmail.setError(getString(R.string.cp_referee_email_field_error));
            errorMsg = Validator.setMessage(errorMsg, getString(R.string.cp_referee_email_field_error), getString(R.string.cp_txt_field_error_required_filled_in));
        } else {
            // Otherwise the error text is cleared on both fields; the checks below mark them again
            // where needed.
            mInputPhone.setError("");
            mInputEmail.setError("");
        }

        // Email is checked for length 50 and format only when filled in, because an empty email is
        // allowed when a phone is given.
        if (!TextUtils.isEmpty(mInputEmail.getInputText())) {
            errorMsg = Validator.checkView(context(), mInputEmail, 50, errorMsg);
            errorMsg = Validator.checkEmail(context(), mInputEmail, errorMsg);
        }
        // Phone has only the length check of 50 when filled in.
        if (!TextUtils.isEmpty(mInputPhone.getInputText())) {
            errorMsg = Validator.checkView(context(), mInputPhone, 50, errorMsg);
        }
        return errorMsg;
    }
    //<editor-fold desc="== Help methods ==">
    private void bindViews(View view) {
        mToolbar = view.findViewById(R.id.toolbar);
        mInputName = view.findViewById(R.id.input_referee_name);
        mInputCorp = view.findViewById(R.id.input_referee_corp);
        mInputTitle = view.findViewById(R.id.input_referee_title);
        mInputEmail = view.findViewById(R.id.input_referee_email);
        // Restricts which characters can be typed into the email field before checkEmail ever sees
        // the text.
        mInputEmail.setInputFilter(InputFilterUtil.getEmailFilter());
        mInputPhone = view.findViewById(R.id.input_referee_phone);

        mBtnSave = view.findViewById(R.id.btn_save);
        mBottomBar = view.findViewById(R.id.bottom_bar_container);

        // Validation runs first; the presenter's onSave is called only when checkInput returns an
        // empty message, otherwise the message is shown as a popup.
        mBtnSave.setOnClickListener(v -> {
            final String error = checkInput();
            if (TextUtils.isEmpty(error)) {
                if (mPresenter != null) {
                    mPresenter.onSave();
                }
            } else {
                renderPopupAction(Action.simpleAction(error));
            }
        });

        // The listeners read the callback fields at edit time, so they need no rebinding when
        // renderEntry swaps in new callbacks.
        mInputName.afterTextChanged(text -> {
            if (onNameChanged != null) onNameChanged.invoke(text);
        });
        mInputCorp.afterTextChanged(text -> {
            if (onCorpChanged != null) onCorpChanged.invoke(text);
        });
        mInputTitle.afterTextChanged(text -> {
            if (onTitleChanged != null) onTitleChanged.invoke(text);
        });
        mInputEmail.afterTextChanged(text -> {
            if (onEmailChanged != null) onEmailChanged.invoke(text);
        });
        mInputPhone.afterTextChanged(text -> {
            if (onPhoneChanged != null) onPhoneChanged.invoke(text);
        });
    }

    /**
     * Detaches the text listeners so the inputs no longer reach the callbacks after the view is
     * torn down.
     */
    private void unbindViews() {
        mInputName.afterTextChanged(null);
        mInputCorp.afterTextChanged(null);
        mInputTitle.afterTextChanged(null);
        mInputEmail.afterTextChanged(null);
        mInputPhone.afterTextChanged(null);

        mDataViewControl.unbind();
        // Nulled so the render methods' null checks skip DataViewControl once the view is gone.
        mDataViewControl = null;
    }
    //</editor-fold>

    //<editor-fold desc="== Page control ==">
    @Override
    public void addPageChangedListener(PageChangedListener pageChangedListener) {
        mPageChangedListener = pageChangedListener;
    }

    @Override
    public void removePageChangedListener() {
        mPageChangedListener = null;
    }

    @Override
    public String getPageName() {
        // Fixed name passed to the page listener in onResume and onPause.
        return "[履歷表] 推薦人-編輯";
    }

    @Override
    public String getContainerName() {
        return "RefereeEditFragment";
    }

    @Override
    public boolean isRoot() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports visibility only when a listener is registered through addPageChangedListener.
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
    public void onDestroy() {
        // Drops the listener so it is not held past the fragment's life.
        removePageChangedListener();
        super.onDestroy();
    }
    //</editor-fold>
}
