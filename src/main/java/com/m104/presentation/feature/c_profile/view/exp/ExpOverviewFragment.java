/*
 * Shows the work-experience list of one resume: a header item with an entry counter and an add
 * button, one row per experience entry, or an empty footer when there are none, all in a
 * FlexibleAdapter-backed RecyclerView. The fragment acts as a passive view. onViewCreated binds
 * the views and the injected presenter and asks it to load the overview. The presenter answers
 * through renderExpOverview and the other render methods, and user actions go back to it through
 * stored callbacks or direct presenter calls. A seniority picker and a layout-config list fragment
 * are pushed into the activity's fragment container, and several render methods forward to that
 * list fragment while it is attached or visible.
 */
package com.m104.presentation.feature.c_profile.view.exp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.R;
import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.AndroidViewInterface;
import com.m104.presentation.app_core.view.InvokeCallback;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.app_core.view.utils.DataViewControl;
import com.m104.presentation.app_core.view.utils.FragmentUtil;
import com.m104.presentation.application.AppEnvServiceProvider;
import com.m104.presentation.customview.view.SinglePickerFragment;
import com.m104.presentation.customview.view.TextButtonView;
import com.m104.presentation.domain.MultiPage;
import com.m104.presentation.feature.c_profile.domain.model.ExpEntry;
import com.m104.presentation.feature.c_profile.domain.model.Seniority;
import com.m104.presentation.feature.c_profile.view.DraggableFlexibleViewHolder;
import com.m104.presentation.feature.c_profile.view.ResumeFragment;
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity;
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigHelper;
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigListFragment;
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData;
import com.m104.presentation.feature.firebase_analytics.FAHelper;
import com.m104.presentation.feature.webview.AdWebActivity;
import com.m104.presentation.firebase.analytics.FADef;
import com.m104.presentation.model.FilterType;
import com.m104.presentation.view.dialog.AppCommonDialogFragment;
import com.m104.presentation.view.dialog.AppCommonDialogType;
import com.m104.presentation.view.dialog.TwoButtonDialog;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class ExpOverviewFragment extends ResumeFragment implements ExpOverviewContract.View, MultiPage {
    /**
     * Initial maximum handed to the header in bindViews; renderExpOverview later replaces it with
     * the presenter's maxAllowedEntry.
     */
    private static final int MAX_ALLOWED_EXP_ENTRY = 8;

    /**
     * Created in onViewCreated and set back to null in unbindViews, so every render method
     * null-checks it before forwarding.
     */
    private DataViewControl mDataViewControl;
    /**
     * Injected in onCreate only when the host activity is a DynamicBaseActivity; onViewCreated and
     * onDestroyView dereference it without a check, so the fragment must be hosted by such an
     * activity.
     */
    @Inject
    ExpOverviewPresenter mPresenter;

    private final int mMaxAllowedExpEntry = MAX_ALLOWED_EXP_ENTRY;
    private String mResumeNo;
    private PageChangedListener mPageChangedListener;

    private ExpHeaderView mExpHeader;
    /**
     * Built with no items, no listeners and stable ids enabled, so the adapter uses each item's
     * hashCode as its id. It is created once per fragment instance and outlives view recreation.
     */
    private final FlexibleAdapter<IFlexible> mAdapter =
            new FlexibleAdapter<>(null, null, true);

    private TextButtonView mSeniorityBtn;

    private Toolbar mToolbar;

    /**
     * Set by renderExpOverview; until the first render they are null, and seniority picks and row
     * clicks are then not reported.
     */
    private InvokeCallback1<Integer> mSeniorityCallback;
    private InvokeCallback1<ExpEntry> mListCallback;

    /**
     * Maps the clicked adapter position to its item. The header and the empty footer are not
     * ExpItemView instances, so clicks on them are ignored. Returning false means the adapter does
     * not activate the item.
     */
    private final FlexibleAdapter.OnItemClickListener mOnExpEntryClick = (view, position) -> {
        if (mListCallback != null && mAdapter != null) {
            IFlexible item = mAdapter.getItem(position);
            if (item instanceof ExpItemView) {
                mListCallback.invoke(((ExpItemView) item).getModel());
            }
        }
        return false;
    };

    @NonNull
    public static ExpOverviewFragment newInstance(String resumeNo) {
        // The resume number is stored under "resume_no"; onCreate reads it back with getString,
        // which works because the stored value is a String.
        ExpOverviewFragment fragment = new ExpOverviewFragment();
        Bundle args = new Bundle(1);
        args.putSerializable("resume_no", resumeNo);
        fragment.setArguments(args);

        return fragment;
    }

    private void bindViews(View parent) {
        // The header starts at a count of 0. Its add callback asks the presenter first: when
        // creation is disabled the hint dialog is shown and addExp is not called.
        mExpHeader = new ExpHeaderView(this, 0, MAX_ALLOWED_EXP_ENTRY, () -> {
            if (mPresenter != null) {
                if (mPresenter.isCreateExpDisable()) {
                    showAiRequireHintDialog();
                    return;
                }
                mPresenter.addExp(mResumeNo);
            }
        });

        mToolbar = parent.findViewById(R.id.toolbar);
        mSeniorityBtn = parent.findViewById(R.id.button_seniority);
        RecyclerView mRecyclerView = parent.findViewById(android.R.id.list);

        // The adapter is attached before the header and the click listener are registered on it;
        // drag handles stay off even though entry rows are marked draggable.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHandleDragEnabled(false);
        mAdapter.addScrollableHeader(mExpHeader);
        mAdapter.addListener(mOnExpEntryClick);

        mSeniorityBtn.setOnClickListener(v -> {
            if (this.getActivity() instanceof AppCompatActivity) {
                AppCompatActivity activity = (AppCompatActivity) this.getActivity();

                // One picker row per Seniority value, pairing its int key with the label resolved
                // against the activity.
                List<IFlexible> itemList = Stream.of(Seniority.values)
                        .<IFlexible>map(seniority -> new SeniorityItemView(
                                seniority.key(),
                                seniority.value(activity))
                        ).toList();

                // picker position: the key shifted by one, or the first entry when no key matches
                int seniority = Seniority.keyFor(activity, mSeniorityBtn.getText());
                // Turns the key that matches the button's current text into the picker index; for
                // example a key of 2 preselects index 3, while 99 selects index 0.
                if (seniority != 99) {
                    seniority++;
                } else {
                    seniority = 0;
                }

                SinglePickerFragment singlePickerFragment = SinglePickerFragment.newInstance();
                singlePickerFragment.title(this.getString(R.string.cp_title_work_exp_summary))
                        .onSubmit((ss, data) -> {
                            if (data instanceof SeniorityItemView) {
                                if (mSeniorityCallback != null) {
                                    mSeniorityCallback.invoke(((SeniorityItemView) data).key);
                                }

                                mSeniorityBtn.setText(((SeniorityItemView) data).value);

                                if (mSeniorityBtn.getText() != null) {
                                    mSeniorityBtn.setError("");
                                } else {
                                    mSeniorityBtn.setError(getString(R.string.msg_warning_select));
                                }
                                // the picker is popped manually after submitting
                                if (getActivity() != null) {
                                    FragmentUtil.popFragment(getActivity().getSupportFragmentManager());
                                }
                                // send the return data when the data has been changed.
                                Intent intent = new Intent();
                                intent.putExtra("ACTION_SIMPLE_POPUP", getString(R.string.cp_msg_work_exp_updated));
                                this.setReturnResult(Activity.RESULT_OK, intent);
                            }
                        })
                        .onExit((ss, data) -> {
                            // Exiting only removes the picker; the button text and the return
                            // result stay unchanged.
                            if (getActivity() != null) {
                                FragmentUtil.popFragment(getActivity().getSupportFragmentManager());
                            }
                        })
                        .withData(itemList, seniority);

                // The picker is stacked into the activity's fragment container under a fixed tag,
                // on top of this fragment.
                FragmentUtil.addOrShowFragmentToStack(activity.getSupportFragmentManager(),
                        "SinglePickerFragment",
                        R.id.fragment_container,
                        singlePickerFragment,
                        null);
            }
        });
    }

    /**
     * Must run only after onViewCreated, because it dereferences mDataViewControl and
     * mSeniorityBtn; it releases the control so that later presenter renders become no-ops.
     */
    private void unbindViews() {
        mSeniorityBtn.setOnClickListener(null);
        mAdapter.removeListener(mOnExpEntryClick);
        mDataViewControl.unbind();
        mDataViewControl = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity activity = getActivity();

        // Injection happens before the resume number is read, so the presenter is ready when
        // onViewCreated runs.
        if (activity instanceof DynamicBaseActivity) {
            DynamicBaseActivity dynamicBaseActivity = (DynamicBaseActivity) activity;
            dynamicBaseActivity.getActivityComponent()
                    .fragmentComponent()
                    .inject(this);
        }

        // Saved state wins over the arguments, so the resume number survives process death and
        // recreation.
        if (savedInstanceState != null) {
            mResumeNo = savedInstanceState.getString("resume_no");
        } else if (getArguments() != null) {
            mResumeNo = getArguments().getString("resume_no");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cp_view_exp_overview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: views and the adapter are bound before DataViewControl and before the
        // presenter is attached, because loadExpOverview leads to render calls that touch them.
        bindViews(view);
        mDataViewControl = DataViewControl.bind(this, view);
        mDataViewControl.setSwipeRefreshEnabled(false);

        // The toolbar is installed as the action bar so that the options menu from
        // onCreateOptionsMenu appears on it.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(mToolbar);
        }

        setHasOptionsMenu(true);

        mToolbar.setTitle(R.string.title_work_experience);

        // The presenter gets the view first, then viewReady, then the load request for this resume
        // number.
        mPresenter.setView(this);
        mPresenter.viewReady();
        mPresenter.loadExpOverview(mResumeNo);
    }


    @Override
    public void onDestroyView() {
        // The presenter is detached before the views are unbound, so it stops pushing renders into
        // views that are going away.
        mPresenter.viewDestroy();
        unbindViews();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The page listener is dropped in onDestroy rather than onDestroyView, so it survives a
        // view recreation while the fragment lives.
        removePageChangedListener();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState == null) return;

        // Written so onCreate can restore it ahead of the arguments.
        outState.putString("resume_no", mResumeNo);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The home button closes the whole view through goBack, which calls closeView with no
        // action.
        if (id == android.R.id.home) {
            goBack();
            return true;
        } else if (id == R.id.action_layout_config) {
            // When layout config is disabled only the hint dialog appears. Otherwise the list
            // fragment is created through createFragment under a fixed tag, and the click is
            // logged to Firebase Analytics.
            if (mPresenter.isLayoutConfigDisable()) {
                showAiRequireHintDialog();
            } else {
                FragmentActivity activity = getActivity();
                if (activity instanceof AppCompatActivity) {
                    FragmentUtil.addOrShowFragmentToStack(((AppCompatActivity) activity).getSupportFragmentManager(),
                            "LayoutConfigListFragment",
                            R.id.fragment_container, this::createFragment,
                            new Bundle());
                    FAHelper.INSTANCE.addLogClick(firebaseAnalytics, FADef.Event.M104, "V2[單份履歷表]工作經歷_版型");
                }
            }
        }

        // Only the home item returns true directly; the layout-config branch still falls through
        // to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * A one-button confirmation dialog shown on the child fragment manager, used both when adding
     * and when opening layout config are disabled.
     */
    private void showAiRequireHintDialog() {
        AppCommonDialogFragment dialogFragment = AppCommonDialogFragment.newInstance(
                new AppCommonDialogType.OneButton(getString(R.string.required_field_confirm),
                        getString(R.string.ai_required_field_confirm),
                        getString(R.string.user_confirm))
        );
        dialogFragment.show(getChildFragmentManager(), "");
    }

    /**
     * Called by the presenter with the full overview: it stores the callbacks, sets the seniority
     * button, and updates the header before switching between entry rows and the empty footer.
     */
    @Override
    public void renderExpOverview(int seniority,
                                  int maxAllowedEntry,
                                  InvokeCallback1<Integer> seniorityCallback,
                                  List<ExpEntry> expList,
                                  InvokeCallback1<ExpEntry> listCallback,
                                  InvokeCallback1<ExpEntry> mViewValueOfMineCallback) {

        mSeniorityCallback = seniorityCallback;
        mListCallback = listCallback;

        // Seniority.of returns null for an unknown code, and the button then shows the selection
        // warning instead of a label.
        Seniority wrapperSeniority = Seniority.of(seniority);
        if (wrapperSeniority != null) {
            mSeniorityBtn.setText(wrapperSeniority.value(context()));
            mSeniorityBtn.setError("");
        } else {
            mSeniorityBtn.setError(getString(R.string.msg_warning_select));
        }

        mExpHeader.setMaxAllowedEntry(maxAllowedEntry);

        if (expList != null && expList.size() > 0) {

            mExpHeader.updateCount(expList.size());
            // With entries present the empty footer is removed. notifyItemChanged(0) rebinds the
            // header, which sits at position 0, so it shows the new count.
            if (mAdapter.getScrollableFooters().size() != 0) {
                mAdapter.removeAllScrollableFooters();
            }
            mAdapter.notifyItemChanged(0);

            List<IFlexible> itemList = new ArrayList<>();
            for (ExpEntry expEntry : expList) {
                // Each row gets its own forwarding lambda, so the presenter's callback is reached
                // through the row's click.
                ExpItemView item = new ExpItemView(this, mResumeNo, expEntry);
                item.setViewValueOfMineCallback(viewValueOfMineCallback -> {
                    if (mViewValueOfMineCallback != null) {
                        mViewValueOfMineCallback.invoke(viewValueOfMineCallback);
                    }
                });
                itemList.add(item);
            }

            // Replaces all entry items; with stable ids each row's id comes from its sortId
            // through hashCode.
            mAdapter.updateDataSet(itemList);

        } else {
            mExpHeader.updateCount(0);
            mAdapter.notifyItemChanged(0);
            // The footer is added only when none exists, so repeated empty renders never stack
            // footers; the item list is then cleared with null.
            if (mAdapter.getScrollableFooters().size() == 0) {
                mAdapter.addScrollableFooter(new EmptyFooterView());
            }
            mAdapter.updateDataSet(null);
        }

        // Refreshes the menu so onPrepareOptionsMenu recomputes the layout item from the
        // presenter's data.
        invalidateOptionsMenu();
    }

    @Override
    public void renderViewValueOfMineDialog(ExpEntry expEntry) {
        // The dialog needs a live activity; a missing or finishing activity makes the call a
        // silent no-op.
        if (getActivity() == null) {
            return;
        }

        if (getActivity().isFinishing()) {
            return;
        }
        final TwoButtonDialog twoButtonDialog = TwoButtonDialog.makeDialog(getActivity());
        final LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        // Inflated without a parent because the TwoButtonDialog becomes its container.
        final View dialogView = layoutInflater.inflate(R.layout.cp_view_exp_value_of_mine_dialog, null, false);

        dialogView.findViewById(R.id.bottom_left_button).setOnClickListener(view -> {
            twoButtonDialog.dismiss();
        });

        dialogView.findViewById(R.id.bottom_right_button).setOnClickListener(view -> {
            if (mPresenter != null) {
                // Opens the entry detail with the monthly salary input id, then closes the dialog.
                mPresenter.entryExpDetail(mResumeNo, expEntry, R.id.input_monthly_salary);
            }
            twoButtonDialog.dismiss();
        });

        // The dialog's own buttons are hidden; only the two buttons in the inflated layout act.
        twoButtonDialog
                .contentView(dialogView)
                .setLeftVisible(false)
                .setRightVisible(false)
                .show();
    }

    @Override
    public void renderLayoutConfigData(RemoteLayoutConfigData remoteLayoutConfigData) {
        // Forwards only while the layout-config list fragment is attached; otherwise the data is
        // dropped.
        LayoutConfigListFragment fragment = findLayoutConfigListFragment();
        if (fragment != null && fragment.isAdded()) {
            fragment.updateRemoteLayoutConfigData(remoteLayoutConfigData);
        }
    }

    @Override
    public void renderLayoutConfigViewLoading(boolean loading) {
        LayoutConfigListFragment fragment = findLayoutConfigListFragment();
        if (fragment != null && fragment.isAdded()) {
            if (loading) {
                fragment.renderLoading(false);
            } else {
                fragment.renderContent();
            }
        }
    }

    @Override
    public void renderExpCreateView(boolean isDisableCreate) {
        // Only the add button's color changes; the header is rebound at position 0 to apply it.
        mExpHeader.updateIsDisableCreate(isDisableCreate);
        mAdapter.notifyItemChanged(0);
    }

    @Override
    public void openWebViewPage(String url, String title) {
        startActivity(AdWebActivity.getLaunchIntent(requireContext(), title, url));
    }

    @Override
    public void closeLayoutConfigView(@Nullable Action action) {
        LayoutConfigListFragment fragment = findLayoutConfigListFragment();
        if (fragment != null && fragment.isAdded()) {

            // With an action the list fragment resets its selection and the action's positive
            // branch runs; without one the list fragment closes itself.
            if (action != null) {
                fragment.resetSelectedItem();
                action.invokePositiveAction();
            } else {
                fragment.closeScenes();
            }
        }
    }

    private LayoutConfigListFragment findLayoutConfigListFragment() {
        return LayoutConfigListFragment.findLayoutConfigListFragment(getActivity(), "LayoutConfigListFragment");
    }

    /*
        data view control
     */
    @Override
    public void renderContent() {
        // Each data view render forwards to DataViewControl when it is bound and always
        // invalidates the menu so its state follows the page.
        if (mDataViewControl != null) {
            mDataViewControl.renderContent();
        }
        invalidateOptionsMenu();
    }

    @Override
    public void renderLoading(boolean showLoading) {
        if (mDataViewControl != null) {
            mDataViewControl.renderLoading(showLoading);
        }
        invalidateOptionsMenu();
    }

    @Override
    public void renderFailureView(String failureMessage, String actionMessage, Runnable clickListener) {
        if (mDataViewControl != null) {
            mDataViewControl.renderFailureView(failureMessage, actionMessage, clickListener);
        }
        invalidateOptionsMenu();
    }

    @Override
    public void renderFailurePageAction(@Nullable Action action) {
        if (mDataViewControl != null) {
            mDataViewControl.renderFailurePageAction(action);
        }
        invalidateOptionsMenu();
    }

    @Override
    public void renderPopupView(String popupMessage, String actionMessage, Runnable clickListener) {
        // Popups go to the layout-config list fragment only while it is visible, not merely added,
        // so they appear above it; otherwise they use this fragment's own DataViewControl.
        LayoutConfigListFragment fragment = findLayoutConfigListFragment();
        if (fragment != null && fragment.isVisible()) {
            fragment.renderPopupView(popupMessage, actionMessage, clickListener);
        } else {
            if (mDataViewControl != null) {
                mDataViewControl.renderPopupView(popupMessage, actionMessage, clickListener);
            }
        }
        invalidateOptionsMenu();
    }

    @Override
    public void renderPopupAction(@Nullable Action action) {
        LayoutConfigListFragment fragment = findLayoutConfigListFragment();
        if (fragment != null && fragment.isVisible()) {
            fragment.renderPopupAction(action);
        } else {
            if (mDataViewControl != null) {
                mDataViewControl.renderPopupAction(action);
            }
        }
        invalidateOptionsMenu();
    }

    @Override
    public void goBack() {
        // Closes with no result action.
        closeView(null);
    }

    @Override
    public boolean isRoot() {
        // Reported as a root page of the MultiPage container.
        return true;
    }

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
        return "[履歷表] 工作經歷-列表";
    }

    @Override
    public String getContainerName() {
        return "ExpOverviewFragment";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page-visibility events follow onResume and onPause and carry the fixed page name.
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
        inflater.inflate(R.menu.cp_resume_layout_config, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem menuItem = menu.findItem(R.id.action_layout_config);

        if (menuItem != null) {

            // The layout item is enabled only when the presenter has non-empty data; when getData
            // returns null the enabled state is left unchanged.
            if (mPresenter != null && mPresenter.getData() != null) {
                menuItem.setEnabled(!mPresenter.getData().isEmpty());
            }

            // The icon shows the disabled look when layout config is blocked; the item still
            // reacts, and onOptionsItemSelected then shows the hint dialog.
            if (mPresenter != null && mPresenter.isLayoutConfigDisable()) {
                menuItem.setIcon(R.drawable.ic_icon_layout_disable);

            } else {
                menuItem.setIcon(R.drawable.ic_icon_layout_selector);
            }
        }
    }

    /**
     * Builds the layout-config list fragment. The preview action and the dialog action differ only
     * in the boolean passed to updateLayoutConfig. renderContentCallback asks the presenter to
     * load configs, and the result arrives through renderLayoutConfigData.
     */
    private Fragment createFragment(String tag, Bundle args) {
        return LayoutConfigListFragment.newInstance()
                .layoutConfigList(LayoutConfigHelper.getInstance().getExpLayoutConfigs(getContext()))
                .performText(getString(R.string.cp_layout_config_action_preview))
                .performAction(data -> {
                    Timber.d("selected config : " + data);
                    if (mPresenter != null) {
                        mPresenter.updateLayoutConfig(mResumeNo, data.getValue(), true);
                    }
                })
                .dialogPerformAction(data -> {
                    Timber.d("selected config : " + data);
                    if (mPresenter != null) {
                        mPresenter.updateLayoutConfig(mResumeNo, data.getValue(), false);
                    }
                })
                .renderContentCallback(data -> {
                    if (mPresenter != null) {
                        mPresenter.loadLayoutConfig(mResumeNo);
                    }
                });
    }

    /**
     * Header row holding the count, the maximum and the create-disabled flag. The fragment changes
     * them and then calls notifyItemChanged(0) to rebind.
     */
    static class ExpHeaderView extends AbstractFlexibleItem<ExpHeaderView.VH> {
        private final Context mContext;
        private int mCount;
        private int mMax;
        private final InvokeCallback mAddBtnCallback;
        private boolean isDisableCreate;

        ExpHeaderView(AndroidViewInterface androidViewInterface,
                      int count, int max, InvokeCallback addBtnCallback) {
            // The context may be null; the title then starts with an empty string and the add
            // button keeps its default color.
            mContext = androidViewInterface != null ? androidViewInterface.context() : null;
            mCount = count;
            mMax = max;
            mAddBtnCallback = addBtnCallback;
        }

        void setMaxAllowedEntry(int max) {
            mMax = max;
        }

        void updateCount(int count) {
            mCount = count;
        }

        void updateIsDisableCreate(boolean isDisableCreate) {
            this.isDisableCreate = isDisableCreate;
        }

        @Override
        public boolean equals(Object o) {
            // Every header equals every other, so the adapter treats any two header instances as
            // the same item.
            return o instanceof ExpHeaderView;
        }

        @NonNull
        @Override
        public VH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new VH(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, VH holder, int position, List<Object> payloads) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(mContext != null ? mContext.getString(R.string.cp_title_work_exp) : "");
            sb.append(" ");

            // At or above the limit the counter is colored and the add button is disabled; for
            // example 8 of 8 shows "8/8" highlighted, while 3 of 8 shows plain "3/8" with the
            // button enabled.
            if (mCount >= mMax) {
                sb.append(String.format(Locale.TAIWAN, "%d/%d", mCount, mMax),
                        new ForegroundColorSpan(ResourcesCompat.getColor(holder.getContentView().getResources(), R.color.darkish_pink, null)),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvAdd.setEnabled(false);
            } else {
                sb.append(String.format(Locale.TAIWAN, "%d/%d", mCount, mMax));
                holder.tvAdd.setEnabled(true);
            }

            holder.tvTitle.setText(sb);

            if (mContext != null) {
                // isDisableCreate only picks the color; the button can still be clicked, and the
                // fragment's add callback re-checks the presenter.
                int textColor = isDisableCreate ? ContextCompat.getColor(mContext, R.color.third_gray)
                        : ContextCompat.getColor(mContext, R.color.pumpkin_orange);
                holder.tvAdd.setTextColor(textColor);
            }

            // The listener is set again on every bind, so a recycled holder always calls this
            // header's callback.
            holder.tvAdd.setOnClickListener(view -> {
                if (mAddBtnCallback != null) {
                    mAddBtnCallback.invoke();
                }
            });
        }

        @Override
        public int getLayoutRes() {
            return R.layout.cp_item_addable_overview_header;
        }

        static class VH extends FlexibleViewHolder {
            private final TextView tvTitle;
            private final TextView tvAdd;

            VH(View view, FlexibleAdapter adapter) {
                super(view, adapter);

                tvTitle = view.findViewById(R.id.title);
                tvAdd = view.findViewById(R.id.btn_add);
            }
        }
    }

    /*
      Entry view item
     */
    static class ExpItemView extends AbstractFlexibleItem<ExpItemView.VH> {
        private final Context mContext;
        private final Activity mActivity;
        private final String mResumeNo;
        private final String JOB_TITLE_KEY = FilterType.Type.JobTitle.key();
        /**
         * Read once when the row is created; the salary link is built from this base path.
         */
        private final String mDomain = AppEnvServiceProvider.INSTANCE.getAppEnv().configuration.getMobileApiBasePath();
        private InvokeCallback1<ExpEntry> viewValueOfMineCallback;

        private final ExpEntry mItem;

        ExpItemView(AndroidViewInterface androidViewInterface, String resumeNo, ExpEntry item) {
            // Unlike the header, this constructor dereferences androidViewInterface, so it must
            // not be null.
            mContext = androidViewInterface.context();
            mActivity = androidViewInterface.activity();
            mItem = item;
            // Marked draggable, though the adapter has handle dragging turned off.
            setDraggable(true);
            mResumeNo = resumeNo;
        }

        public ExpItemView setViewValueOfMineCallback(InvokeCallback1<ExpEntry> viewValueOfMineCallback) {
            this.viewValueOfMineCallback = viewValueOfMineCallback;
            return this;
        }

        public ExpEntry getModel() {
            return mItem;
        }

        @Override
        public int hashCode() {
            // The entry's sortId doubles as the row's stable adapter id.
            return mItem.getSortId();
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof ExpItemView && mItem.equals(((ExpItemView) obj).mItem);
        }

        @NonNull
        @Override
        public VH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new VH(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, VH holder, int position, List<Object> payloads) {
            holder.tvTitle.setText(mItem.getOrgName());

            holder.tvLine2.setText(mItem.getJobName());

            StringBuilder sb = new StringBuilder(100);

            // "1900-01" stands for an unset date
            if ((TextUtils.isEmpty(mItem.getStartDate()) || "1900-01".equals(mItem.getStartDate()))
                    && (TextUtils.isEmpty(mItem.getEndDate()) || "1900-01".equals(mItem.getEndDate()))
            ) {
                // The date line is hidden only when both ends are empty or unset; sb then stays
                // empty, which also marks the time as incomplete below.
                holder.tvLine3.setVisibility(View.GONE);
            } else {
                holder.tvLine3.setVisibility(View.VISIBLE);
                // Produces "start~end", or "start~" followed by the still-working label when the
                // entry is still current.
                sb.append(mItem.getStartDate()).append("~");
                if (mItem.isStillWorkHere()) {
                    sb.append(mContext != null ? mContext.getString(R.string.cp_msg_work_exp_still_working_here) : "");
                } else {
                    sb.append(mItem.getEndDate());
                }
                holder.tvLine3.setText(sb.toString());
            }

            holder.tvClickableAction.setOnClickListener(v -> {
                Application application = mActivity.getApplication();
                FirebaseAnalytics fa = FirebaseAnalytics.getInstance(application);
                FAHelper.INSTANCE.addLogClick(fa,
                        FADef.Event.M104,
                        FADef.Value.ResumeExp,
                        FADef.Version.V2,
                        FADef.Prefix.ResumeSingleton);
                // When salary is filled in, a web page opens with the resume number and this
                // row's adapter position; the header holds position 0, so the first entry
                // sends index=1. Otherwise the callback goes through the presenter to
                // renderViewValueOfMineDialog.
                if (ExpCheckHelper.isSalaryFilledIn(mItem)) {
                    String url = String.format("%s%s",
                            mDomain,
                            String.format("2.0/interconnect/static?to=2&version_no=%s&index=%d", mResumeNo, position));
                    Intent intent = AdWebActivity.getLaunchIntent(mContext, url);
                    mActivity.startActivity(intent);
                } else {
                    if (viewValueOfMineCallback != null) {
                        viewValueOfMineCallback.invoke(mItem);
                    }
                }
            });
            holder.tvClickableAction.setText(ExpCheckHelper.getIndividualValueText(mContext, mItem));
            // The action text is hidden for job type 0 and for part-time entries.
            boolean shouldHidePersonalizedMessage = mItem.getJobType() == 0 || mItem.isPartTime();
            holder.tvClickableAction.setVisibility(shouldHidePersonalizedMessage ? View.GONE : View.VISIBLE);

            // true means the required field is not filled in
            boolean orgNameNotRequireComplete = TextUtils.isEmpty(mItem.getOrgName());
            boolean jobNameNotRequireComplete = TextUtils.isEmpty(mItem.getJobName());
            boolean timeNotRequireComplete = TextUtils.isEmpty(sb);
            boolean takeCareCatNotRequireComplete = TextUtils.isEmpty(mItem.getJobCatNo()) || "0".equals(mItem.getJobCatNo());

            // The incomplete marker shows when any required field is missing, when the job
            // category is empty or "0", or when the job type is 0.
            boolean showCompleteHintIcon = orgNameNotRequireComplete
                    || jobNameNotRequireComplete
                    || timeNotRequireComplete
                    || takeCareCatNotRequireComplete
                    || (mItem.getJobType() == 0);
            holder.tvCompleteStatus.setVisibility(showCompleteHintIcon ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.cp_item_overview_entry;
        }

        static class VH extends DraggableFlexibleViewHolder {
            private final TextView tvTitle;
            private final TextView tvLine2;
            private final TextView tvLine3;
            private final TextView tvClickableAction;
            private final TextView tvCompleteStatus;

            VH(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                tvTitle = view.findViewById(R.id.title);
                tvLine2 = view.findViewById(R.id.text2);
                tvLine3 = view.findViewById(R.id.text3);
                tvCompleteStatus = view.findViewById(R.id.id_tv_not_completed);
                tvClickableAction = view.findViewById(R.id.tv_clickable_action);
            }
        }
    }

    /**
     * Footer shown in place of rows when the list is empty; its layout is static, so binding does
     * nothing, and all instances are equal so only one is kept.
     */
    static class EmptyFooterView extends AbstractFlexibleItem<EmptyFooterView.VH> {

        @Override
        public boolean equals(Object o) {
            return o instanceof EmptyFooterView;
        }

        @NonNull
        @Override
        public VH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new VH(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, VH holder, int position, List<Object> payloads) {

        }

        @Override
        public int getLayoutRes() {
            return R.layout.cp_item_exp_overview_footer;
        }

        static class VH extends FlexibleViewHolder {
            VH(View view, FlexibleAdapter adapter) {
                super(view, adapter);
            }
        }
    }

    /**
     * Picker row pairing a Seniority key with its label. Equality uses both, so rows with the same
     * key but different labels differ. The view holder hides the radio layout's icon.
     */
    private static class SeniorityItemView extends AbstractFlexibleItem<SeniorityItemView.VH> {
        private final int key;
        private final String value;

        SeniorityItemView(int key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SeniorityItemView)) return false;
            SeniorityItemView that = (SeniorityItemView) o;
            return key == that.key && Objects.equals(value, that.value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, value);
        }


        @NonNull
        @Override
        public VH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new VH(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, VH holder, int position, List<Object> payloads) {
            // Only the label is drawn; the key is read back in the picker's submit handler.
            holder.tvText.setText(value);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.cp_item_radio_text;
        }

        static class VH extends FlexibleViewHolder {
            private final TextView tvText;

            VH(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                tvText = view.findViewById(R.id.text);
                ImageView icon = view.findViewById(R.id.icon);
                icon.setVisibility(View.GONE);
            }
        }
    }
}
