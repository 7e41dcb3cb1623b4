/*
 * Hosts the autobiography edit screen: the Chinese and English values are shown as buttons, with a
 * save button and a delete menu item, and every action is forwarded to the injected presenter. The
 * resume number comes from saved state or arguments. On recreation the presenter's edited and
 * original entries are saved and handed back, so unsaved changes survive. onViewCreated calls
 * setView, viewReady and loadEntry in that order, and each render call refreshes the options menu
 * so the delete item follows the loaded data. Leaving with unsaved changes asks for confirmation
 * first, and visibility is reported to an optional page listener.
 */
package com.m104.presentation.feature.c_profile.view.autobiography;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.m104.presentation.R;
import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.InvokeCallback;
import com.m104.presentation.app_core.view.utils.DataViewControl;
import com.m104.presentation.customview.view.TextActionButtonView;
import com.m104.presentation.customview.view.TextButtonView;
import com.m104.presentation.domain.MultiPage;
import com.m104.presentation.feature.c_profile.domain.model.AutobiographyEntry;
import com.m104.presentation.feature.c_profile.view.ResumeFragment;
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity;
import com.m104.presentation.view.dialog.TwoButtonDialog;

import javax.inject.Inject;

/**
 * 自傳 編輯 畫面
 */
public class AutobiographyEditFragment extends ResumeFragment
        implements AutobiographyEditContract.View, MultiPage {
    /**
     * Keys for the edited and original entries in saved state; the restore path runs only when
     * both are present.
     */
    private final static String ARGS_DATA = "data";
    private final static String ARGS_ORIGINAL_DATA = "original_data";

    private Toolbar mToolbar;
    private TextButtonView mBtnChinese;
    private TextButtonView mBtnEnglish;

    private TextActionButtonView mBtnSave;

    @Inject
    AutobiographyEditPresenter mPresenter;

    private MultiPage.PageChangedListener mPageChangedListener;

    private DataViewControl mDataViewControl;

    /**
     * Callbacks supplied by the presenter through renderEntry; they stay null until then, and
     * clicks before that do nothing.
     */
    private InvokeCallback onChineseClick;
    private InvokeCallback onEnglishClick;
    private String mResumeNo;

    public static AutobiographyEditFragment newInstance(String resumeNo) {
        AutobiographyEditFragment f = new AutobiographyEditFragment();
        Bundle args = new Bundle(1);
        // The same "resume_no" key is read back in onCreate and written again in
        // onSaveInstanceState.
        args.putString("resume_no", resumeNo);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        // Injection happens only for a DynamicBaseActivity host; onViewCreated uses mPresenter
        // without a null check, so the fragment needs such a host.
        if (activity instanceof DynamicBaseActivity) {
            ((DynamicBaseActivity) activity).getActivityComponent().fragmentComponent().inject(this);
        }

        // Saved state comes before arguments, so the number written in onSaveInstanceState wins
        // after recreation.
        if (savedInstanceState != null) {
            mResumeNo = savedInstanceState.getString("resume_no");
        } else if (getArguments() != null) {
            mResumeNo = getArguments().getString("resume_no");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState == null) {
            return;
        }
        outState.putString("resume_no", mResumeNo);
        // Stores both copies so that after recreation hasModified can still compare the edits with
        // the original.
        if (mPresenter != null) {
            outState.putSerializable(ARGS_DATA, mPresenter.getData());
            outState.putSerializable(ARGS_ORIGINAL_DATA, mPresenter.getOriginalData());
        }
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater,
                                          ViewGroup container,
                                          Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cp_view_edit_autobiography, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        mDataViewControl = DataViewControl.bind(this, view);
        mDataViewControl.setSwipeRefreshEnabled(false);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(mToolbar);
        }
        setHasOptionsMenu(true);
        mToolbar.setTitle(R.string.title_autobiography);

        // The view must be attached and marked ready before any loadEntry call is queued below.
        mPresenter.setView(this);
        mPresenter.viewReady();

        //如果之前有保持過資料，則讓Presenter從緩存還原
        if (savedInstanceState != null
                && savedInstanceState.getSerializable(ARGS_DATA) != null
                && savedInstanceState.getSerializable(ARGS_ORIGINAL_DATA) != null) {
            queueIdle(() ->
                    mPresenter.loadEntry(mResumeNo,
                            (AutobiographyEntry) savedInstanceState.getSerializable(ARGS_DATA),
                            (AutobiographyEntry) savedInstanceState.getSerializable(ARGS_ORIGINAL_DATA)));
        } else {
            renderLoading(true);
            queueIdle(() -> mPresenter.loadEntry(mResumeNo));
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached first, and unbindViews then nulls mDataViewControl, so any
        // later render call skips the control because of its null checks.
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
    public void renderEntry(AutobiographyEntry data, InvokeCallback onChineseClick, InvokeCallback onEnglishClick) {
        this.onChineseClick = onChineseClick;
        this.onEnglishClick = onEnglishClick;
    }

    @Override
    public void renderChineseValue(String value) {
        mBtnChinese.setText(value);
    }

    @Override
    public void renderEnglishValue(String value) {
        mBtnEnglish.setText(value);
    }

    @Override
    public void renderSaveButtonStatus(boolean isEnable) {
        // Null-checked because this may be called before bindViews or after the view is gone.
        if (mBtnSave != null) {
            mBtnSave.setEnabled(isEnable);
        }
    }

    @Override
    public void renderContent() {
        //清除掉Loading框
        if (mDataViewControl != null) {
            mDataViewControl.renderContent();
        }
        // Each render call invalidates the menu so onPrepareOptionsMenu re-evaluates whether
        // delete is enabled for the current data.
        invalidateOptionsMenu();
    }

    @Override
    public void renderLoading(boolean fullPageLoad) {
        if (mDataViewControl != null) {
            mDataViewControl.renderLoading(fullPageLoad);
        }
        invalidateOptionsMenu();
    }

    @Override
    public void renderFailureView(String failureText, String buttonText, Runnable buttonCallback) {
        if (mDataViewControl != null) {
            mDataViewControl.renderFailureView(failureText, buttonText, buttonCallback);
        }
        invalidateOptionsMenu();
    }

    @Override
    public void renderFailurePageAction(Action action) {
        if (mDataViewControl != null) {
            mDataViewControl.renderFailurePageAction(action);
        }
        invalidateOptionsMenu();
    }

    @Override
    public void renderPopupView(String text, String buttonText, Runnable buttonCallback) {
        if (mDataViewControl != null) {
            mDataViewControl.renderPopupView(text, buttonText, buttonCallback);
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
        // The confirmation appears only when the presenter reports modifications; with no
        // activity, no presenter or no changes, the screen closes at once.
        if (activity != null && mPresenter != null && mPresenter.hasModified()) {
            Dialog dialog = new TwoButtonDialog(activity).title(R.string.the_content_has_not_been_saved)
                    .message("")
                    .leftButton(R.string.return_confirm)
                    .rightButton(R.string.confirm_continue)
                    .leftListener((d, v) -> {
                        d.dismiss();
                        closeView(0);
                    }).rightListener((d, v) -> {
                        d.dismiss();
                    });

            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0)); //將原本dialog的灰底透明
            }
            dialog.show();
        } else {
            closeView(0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goBack();
            return true;
        } else if (item.getItemId() == R.id.action_delete) {
            Activity activity = getActivity();
            // No dialog is shown while the activity is finishing, but the menu event still counts
            // as handled.
            if (activity != null && !activity.isFinishing()) {
                Dialog dialog = new TwoButtonDialog(activity)
                        .title(R.string.cp_auto_delete_dialog_message)
                        .message("")
                        .leftButton(R.string.delete_confirm)
                        .rightButton(R.string.not_yet)
                        .leftListener((d, v) -> {
                            d.dismiss();
                            if (mPresenter != null) {
                                mPresenter.onDelete();
                            }
                        }).rightListener((d, v) -> d.dismiss());
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0)); //將原本dialog的灰底透明
                }
                dialog.show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private String checkInput() {
        return "";
    }

    private void bindViews(View view) {
        mToolbar = view.findViewById(R.id.toolbar);
        mBtnChinese = view.findViewById(R.id.button_chinese);
        mBtnEnglish = view.findViewById(R.id.button_english);
        mBtnSave = view.findViewById(R.id.btn_save);

        // The lambdas read the callback fields at click time, so callbacks set later by
        // renderEntry work without binding the views again.
        mBtnChinese.setOnClickListener(v -> {
            if (onChineseClick != null) {
                onChineseClick.invoke();
            }
        });

        mBtnEnglish.setOnClickListener(v -> {
            if (onEnglishClick != null) {
                onEnglishClick.invoke();
            }
        });

        // Save has no confirmation and relies on the presenter's own checks.
        mBtnSave.setOnClickListener(v -> mPresenter.saveAutobiography());
    }

    private void unbindViews() {
        mBtnChinese.setOnClickListener(null);
        mBtnEnglish.setOnClickListener(null);
        mDataViewControl.unbind();
        mDataViewControl = null;
    }

    //region 追蹤碼相關介面

    @Override
    public void addPageChangedListener(MultiPage.PageChangedListener listener) {
        mPageChangedListener = listener;
    }

    @Override
    public void removePageChangedListener() {
        mPageChangedListener = null;
    }

    @Override
    public String getPageName() {
        return "[履歷表] 自傳-列表";
    }

    @Override
    public String getContainerName() {
        return "AutobiographyEditFragment";
    }

    @Override
    public boolean isRoot() {
        return false;
    }

    //endregion

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is reported under the fixed page name on every resume and pause, but only
        // while a listener is registered.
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
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu supplies the delete item that renderMenuItemStatus enables or disables.
        inflater.inflate(R.menu.cp_deletion, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        renderMenuItemStatus(menu.findItem(R.id.action_delete));
    }

    private void renderMenuItemStatus(MenuItem item) {
        if (item != null) {
            // Enabled only for loaded, existing content: with data loaded and isNewContent false
            // it is enabled, while a new entry or data that has not loaded leaves it disabled.
            item.setEnabled(mPresenter != null && mPresenter.getData() != null && !mPresenter.isNewContent());
        }
    }
}
