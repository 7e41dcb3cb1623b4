/*
 * Shows a resume's referees as a draggable list under a header that counts them against a cap and
 * holds an add button, and opens a layout-configuration picker. The fragment is a passive view for
 * an injected presenter: onViewCreated binds the list, attaches itself and asks for a load, and
 * the presenter answers through renderOverview, the render* state methods and the layout-config
 * callbacks. Starting a drag asks the presenter for edit mode, which swaps the menu to a done
 * action; done submits the new sortId order, while back in edit mode re-renders the presenter's
 * list. The resume number and loaded entries survive recreation through the saved-state bundle.
 */
package com.m104.presentation.feature.c_profile.view.referee;

import android.app.Activity;
import android.content.Context;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.m104.presentation.R;
import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.InvokeCallback;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.app_core.view.utils.DataViewControl;
import com.m104.presentation.app_core.view.utils.FragmentUtil;
import com.m104.presentation.domain.MultiPage;
import com.m104.presentation.feature.c_profile.domain.model.RefereeEntry;
import com.m104.presentation.feature.c_profile.view.DraggableFlexibleViewHolder;
import com.m104.presentation.feature.c_profile.view.ResumeFragment;
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity;
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigHelper;
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigListFragment;
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData;
import com.m104.presentation.feature.firebase_analytics.FAHelper;
import com.m104.presentation.feature.webview.AdWebActivity;
import com.m104.presentation.firebase.analytics.FADef;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class RefereeOverviewFragment extends ResumeFragment implements RefereeOverviewContract.View, MultiPage {

    /**
     * The resume number travels in the arguments bundle under ARGS_RESUME_NO, where onCreate reads
     * it when there is no saved state.
     */
    public static RefereeOverviewFragment newInstance(String resumeNo) {
        RefereeOverviewFragment fragment = new RefereeOverviewFragment();
        Bundle args = new Bundle(1);
        args.putString(ARGS_RESUME_NO, resumeNo);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARGS_RESUME_NO = "resume_no";

    private static final String ARGS_DATA = "data";

    private static final String TAG_LAYOUT_CONFIG_LIST_FRAGMENT = "LayoutConfigListFragment";

    /**
     * Header cap: the header prints count/max, and once the count reaches this value it highlights
     * the ratio and disables the add button.
     */
    private static final int MAX_ENTRY = 2;

    @Inject
    RefereeOverviewPresenter mPresenter;

    private RecyclerView mList;
    private Toolbar mToolbar;
    /**
     * Created once per fragment instance and kept across view recreation; bindViews attaches it to
     * each new RecyclerView and adds the header to it.
     */
    private final FlexibleAdapter<IFlexible> mAdapter = new FlexibleAdapter<>(null, null, true);

    /*
    Header view
     */
    private final OverviewHeaderView mOverviewHeader = new OverviewHeaderView(0, MAX_ENTRY, () -> {
        // The header exists from construction, before onCreate injects the presenter, so the click
        // checks for null; mResumeNo is read at click time, not when the header is built.
        if (mPresenter != null) {
            mPresenter.addEntry(this.mResumeNo);
        }
    });

    /**
     * Replaced on every renderOverview and kept so recoverOrderData can re-render with the same
     * handler.
     */
    private InvokeCallback1<RefereeEntry> mItemClickCallback;

    private DataViewControl mDataViewControl;

    private String mResumeNo;

    /*
    MultiPage
     */
    private PageChangedListener mPageChangedListener;

    /*
     View events
      */
    private final FlexibleAdapter.OnItemClickListener mOnEntryClick = (view, position) -> {
        // Clicks on the header resolve to an OverviewHeaderView rather than an ItemView, so only
        // entry rows reach the callback.
        if (mItemClickCallback != null && mAdapter != null) {
            IFlexible flexible = mAdapter.getItem(position);
            if (flexible instanceof ItemView) {
                mItemClickCallback.invoke(((ItemView)flexible).getModel());
            }
        }
        // Returning false leaves the clicked row unactivated; the click only forwards the entry.
        return false;
    };

    private final FlexibleAdapter.OnItemMoveListener mOnItemMoveListener = new FlexibleAdapter.OnItemMoveListener() {
        @Override
        public boolean shouldMoveItem(int fromPosition, int toPosition) {
            return true;
        }

        @Override
        public void onActionStateChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Only the start of a drag switches the presenter into edit mode; release and other
            // state changes are ignored.
            if (ItemTouchHelper.ACTION_STATE_DRAG == actionState &&
                    mPresenter != null) {
                mPresenter.showEditViews();
            }
        }

        @Override
        public void onItemMove(int fromPosition, int toPosition) {

        }
    };
    /*
    View lifecycle
     */
    private void bindViews(View root) {
        // Runs once per view; every listener added here is removed in unbindViews so they do not
        // pile up on the long-lived adapter when the view is recreated.
        mToolbar = root.findViewById(R.id.toolbar);
        mList = root.findViewById(android.R.id.list);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mList.setAdapter(mAdapter);

        mAdapter.setHandleDragEnabled(true);
        mAdapter.addScrollableHeader(mOverviewHeader);
        mAdapter.addListener(mOnEntryClick);
        mAdapter.addListener(mOnItemMoveListener);
    }

    private void unbindViews() {
        mAdapter.removeListener(mOnEntryClick);
        mAdapter.removeListener(mOnItemMoveListener);
        // mDataViewControl is created in onViewCreated, so unbindViews relies on onViewCreated
        // having run for this view.
        mDataViewControl.unbind();
        mDataViewControl = null;
    }

    /*
    Fragment lifecycle
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        // Injection only happens under a DynamicBaseActivity; otherwise mPresenter stays null,
        // which the many null checks below allow for.
        if (activity instanceof DynamicBaseActivity) {
            ((DynamicBaseActivity)activity).getActivityComponent().fragmentComponent().inject(this);
        }

        // Saved state wins over arguments; both store the resume number under the same key.
        if (savedInstanceState != null) {
            mResumeNo = savedInstanceState.getString(ARGS_RESUME_NO);
        } else if (getArguments() != null) {
            mResumeNo = getArguments().getString(ARGS_RESUME_NO);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putString(ARGS_RESUME_NO, mResumeNo);
            if (mPresenter != null && mPresenter.getData() != null) {
                // Copied into an ArrayList so the bundle gets a Serializable list whatever list
                // type the presenter holds.
                outState.putSerializable(ARGS_DATA, new ArrayList<>(mPresenter.getData()));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cp_view_referee_overview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Bound after bindViews so it wraps the inflated layout; pull-to-refresh is switched off
        // for this screen.
        mDataViewControl = DataViewControl.bind(this, view);
        mDataViewControl.setSwipeRefreshEnabled(false);
        AppCompatActivity activity = (AppCompatActivity)getActivity();
        if (activity != null) {
            activity.setSupportActionBar(mToolbar);
        }

        setHasOptionsMenu(true);
        mToolbar.setTitle(R.string.title_referee);

        // The view is attached before viewReady and before any load, so presenter callbacks have a
        // target.
        mPresenter.setView(this);
        mPresenter.viewReady();
        // With saved entries, the two-argument loadOverview receives them and the loading state is
        // not shown; a fresh start shows loading and asks for a full load. Both loads are deferred
        // through queueIdle.
        if(savedInstanceState != null && savedInstanceState.getSerializable(ARGS_DATA) != null) {
            queueIdle(() -> mPresenter.loadOverview(
                    mResumeNo,
                    (List<RefereeEntry>)savedInstanceState.getSerializable(ARGS_DATA)));
        } else {
            renderLoading(true);
            queueIdle(() -> mPresenter.loadOverview(mResumeNo));
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached first, so it stops calling back before the listeners and the
        // data-view control are released.
        mPresenter.viewDestroy();
        unbindViews();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home goes through goBack, so in edit mode it undoes the drag instead of leaving.
            goBack();
            return true;
        } else if (item.getItemId() == R.id.action_layout_config) {
            FragmentActivity activity = getActivity();
            if (activity instanceof AppCompatActivity) {
                // createFragment is passed as the factory for the fragment tagged
                // TAG_LAYOUT_CONFIG_LIST_FRAGMENT, the same tag findLayoutConfigListFragment later
                // looks up.
                FragmentUtil.addOrShowFragmentToStack(((AppCompatActivity)activity).getSupportFragmentManager(),
                        TAG_LAYOUT_CONFIG_LIST_FRAGMENT, R.id.fragment_container, this::createFragment, new Bundle(),
                        new FragmentUtil.SharedTransition[0]);
                FAHelper.INSTANCE.addLogClick(firebaseAnalytics, FADef.Event.M104,
                        "V2[\u55ae\u4efd\u5c65\u6b77\u8868]\u81ea\u50b3\u63a8\u85a6\u4eba-\u63a8\u85a6\u4eba_\u7248\u578b");
            }
        } else if (item.getItemId() == R.id.action_done) {
            // Submits the adapter's current order, then disables the item so it cannot be pressed
            // again before the menu is rebuilt.
            changeOrder();
            item.setEnabled(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Cleared because the menu is rebuilt on every invalidateOptionsMenu; edit mode gets the
        // editor menu, otherwise the layout-config menu, and with no presenter it stays empty.
        menu.clear();
        if (mPresenter != null) {
            if (mPresenter.isEditMode()) {
                inflater.inflate(R.menu.cp_editer, menu);
            } else {
                inflater.inflate(R.menu.cp_resume_layout_config, menu);
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem layoutItem = menu.findItem(R.id.action_layout_config);
        renderMenuItemStatus(layoutItem);
    }

    private void renderMenuItemStatus(MenuItem item) {
        if (item != null) {
            // Enabled only when the presenter holds a non-empty list; a missing presenter, null
            // data or zero entries all disable the layout-config item.
            boolean enabled = (mPresenter != null && mPresenter.getData() != null) ? !mPresenter.getData().isEmpty() : false;
            item.setEnabled(enabled);
        }
    }

    private Fragment createFragment(String tag, Bundle arguments) {
        // Both selection paths call updateLayoutConfig with the chosen value and differ only in
        // the final flag, true from the main button and false from the dialog. Rendering the
        // picker's content asks the presenter to load configs, which return through
        // renderLayoutConfigData.
        return LayoutConfigListFragment.newInstance()
                .layoutConfigList(LayoutConfigHelper.getInstance().getRefereeLayoutConfigs(getContext()))
                .performText(getString(R.string.cp_btn_apply_and_preview))
                .performAction(layoutConfigEntity -> {
                    Timber.d("selected config : " + layoutConfigEntity);
                    if (mPresenter != null) {
                        mPresenter.updateLayoutConfig(mResumeNo, layoutConfigEntity.getValue(), true);
                    }
                })
                .dialogPerformAction(layoutConfigEntity -> {
                    Timber.d("selected config : " + layoutConfigEntity);
                    if (mPresenter != null) {
                        mPresenter.updateLayoutConfig(mResumeNo, layoutConfigEntity.getValue(), false);
                    }
                })
                .renderContentCallback(v -> {
                    if (mPresenter != null) {
                        mPresenter.loadLayoutConfig(mResumeNo);
                    }
                });
    }

    /*
    RefereeOverviewContract.View
     */
    @Override
    public void renderLayoutConfigData(RemoteLayoutConfigData configData) {
        LayoutConfigListFragment fragment = findLayoutConfigListFragment();
        // Results are dropped when the picker is not found or no longer attached.
        if (fragment != null && fragment.isAdded()) {
            fragment.updateRemoteLayoutConfigData(configData);
        }
    }

    @Override
    public void closeLayoutConfigView(@Nullable Action action) {
        LayoutConfigListFragment fragment = findLayoutConfigListFragment();
        if (fragment != null && fragment.isAdded()) {
            // With an action, the picker's selection is reset before the action's positive step
            // runs; without one, the picker closes its scenes.
            if (action != null) {
                fragment.resetSelectedItem();
                action.invokePositiveAction();
            } else {
                fragment.closeScenes();
            }
        }
    }

    @Override
    public void renderLayoutConfigViewLoading(boolean loading) {
        LayoutConfigListFragment fragment = findLayoutConfigListFragment();
        if (fragment != null && fragment.isAdded()) {
            if (loading) {
                // The picker shows its loading state with false; when loading ends it switches to
                // content.
                fragment.renderLoading(false);
            } else {
                fragment.renderContent();
            }
        }
    }

    @Override
    public void renderEditModeViews(boolean show) {
        Activity activity = getActivity();
        // Skipped when the activity is missing or finishing or the view is gone, so a late
        // presenter callback does not touch a dead toolbar.
        if (activity != null && !activity.isFinishing()) {
            View view = getView();
            if (view != null) {
                // Rebuilding the menu lets onCreateOptionsMenu pick the menu matching the
                // presenter's edit mode; the title is blanked while editing and restored
                // afterwards.
                invalidateOptionsMenu();
                if (show) {
                    mToolbar.setTitle("");
                } else {
                    mToolbar.setTitle(R.string.title_referee);
                }
            }
        }
    }

    @Override
    public void openWebViewPage(String url, String title) {
        startActivity(AdWebActivity.getLaunchIntent(requireContext(), title, url));
    }

    private LayoutConfigListFragment findLayoutConfigListFragment() {
        return LayoutConfigListFragment.findLayoutConfigListFragment(getActivity(), TAG_LAYOUT_CONFIG_LIST_FRAGMENT);
    }

    /*
    RefereeOverviewContract.View
     */
    @Override
    public void renderOverview(List<RefereeEntry> entries,
                               InvokeCallback1<RefereeEntry> itemClickCallback) {
        mItemClickCallback = itemClickCallback;
        if (entries != null && entries.size() > 0) {
            // updateCount only changes a field, so position 0, where the scrollable header sits,
            // is notified to rebind. For example, two entries give a highlighted "2/2" and a
            // disabled add button.
            mOverviewHeader.updateCount(entries.size());
            mAdapter.notifyItemChanged(0);
            List<IFlexible> flexibles = new ArrayList<>();
            for (RefereeEntry i : entries) {
                flexibles.add(new ItemView(i));
            }
            // Each entry is wrapped in a fresh ItemView in the presenter's order, replacing
            // whatever order a drag left in the adapter.
            mAdapter.updateDataSet(flexibles);
        } else {
            mOverviewHeader.updateCount(0);
            mAdapter.notifyItemChanged(0);
            // Empty or null entries reset the header to 0 and clear all rows.
            mAdapter.updateDataSet(null);
        }
    }

    /*
    DataView
     */
    @Override
    public void renderContent() {
        if (mDataViewControl != null) {
            mDataViewControl.renderContent();
        }
        // Every render method rebuilds the menu so the layout-config item's enabled state follows
        // the current data.
        invalidateOptionsMenu();
    }

    @Override
    public void renderLoading(boolean resumePage) {
        if (mDataViewControl != null) {
            mDataViewControl.renderLoading(resumePage);
        }
        invalidateOptionsMenu();
    }

    @Override
    public void renderFailureView(String error,
                                  String retryButtonText,
                                  Runnable retryCallback) {
        if (mDataViewControl != null) {
            mDataViewControl.renderFailureView(error, retryButtonText, retryCallback);
        }
        invalidateOptionsMenu();
    }

    @Override
    public void renderFailurePageAction(@Nullable Action retryAction) {
        if (mDataViewControl != null) {
            mDataViewControl.renderFailurePageAction(retryAction);
        }
        invalidateOptionsMenu();
    }

    @Override
    public void renderPopupView(String msg, String retryBtnText, Runnable retryCb) {
        if (mDataViewControl != null) {
            mDataViewControl.renderPopupView(msg, retryBtnText, retryCb);
        }
        invalidateOptionsMenu();
    }

    @Override
    public void renderPopupAction(@Nullable Action action) {
        if (mDataViewControl != null) {
            mDataViewControl.renderPopupAction(action);
        }
        invalidateOptionsMenu();
    }

    @Override
    public void goBack() {
        Activity activity = activity();
        // Checks run in order: edit mode undoes the drag and stays on screen; otherwise a
        // presenter reporting changes closes with RESULT_OK, and every other case, including a
        // missing activity, closes with RESULT_CANCELED.
        if (mPresenter != null && mPresenter.isEditMode()) {
            recoverOrderData();
        } else if (activity != null && mPresenter != null && mPresenter.hasModified()) {
            closeView(Activity.RESULT_OK);
        } else {
            closeView(Activity.RESULT_CANCELED);
        }
    }

    /*
    MultiPage
     */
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
        // Fixed label reported to the page listener from onResume and onPause.
        return "[\u5c65\u6b77\u8868] \u63a8\u85a6\u4eba-\u5217\u8868";
    }

    @Override
    public String getContainerName() {
        return "RefereeOverviewFragment";
    }

    @Override
    public boolean isRoot() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is reported only while a listener is attached through addPageChangedListener.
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

    /*
    Other items
     */
    private void changeOrder() {
        if (mPresenter != null && mAdapter != null) {
            // Reads sortIds in the adapter's current order, which reflects drags. For example,
            // rows with sortIds 5 and 9 dragged into swapped places send ["9","5"]; the header and
            // null entries are skipped.
            List<String> sortIds = Collections.synchronizedList(new ArrayList<>());
            List<IFlexible> flexibles = mAdapter.getCurrentItems();
            if (flexibles != null) {
                for (IFlexible i : flexibles) {
                    if (i instanceof ItemView) {
                        ItemView itemView = (ItemView)i;
                        RefereeEntry entry = itemView.getModel();
                        if (entry != null) {
                            sortIds.add(String.valueOf(entry.getSortId()));
                        }
                    }
                }
            }

            mPresenter.changeItemOrder(mResumeNo, sortIds);
        }
    }
    private void recoverOrderData() {
        if (mPresenter != null) {
            // Leaves edit mode, then re-renders from the presenter's list, replacing the order
            // held by the adapter after a drag.
            mPresenter.hideEditViews();
            if (mPresenter.getData() != null &&
                    mPresenter.getData() != null) {
                renderOverview(mPresenter.getData(), mItemClickCallback);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The listener is dropped here, after onPause has already reported the page as gone.
        removePageChangedListener();
        super.onDestroy();
    }

    /*
    Flexible items
     */
    static class ItemView extends AbstractFlexibleItem<ItemView.VH> {
        /**
         * The wrapped entry supplies the row text and, in changeOrder, the sortId; rows are made
         * draggable at construction.
         */
        private final RefereeEntry mItem;

        ItemView (RefereeEntry item) {
            mItem = item;
            setDraggable(true);
        }

        public RefereeEntry getModel() {
            return mItem;
        }

        @Override
        public int hashCode() {
            // The hash comes from the entry's sortId, while equality compares whole entries.
            return mItem.getSortId();
        }

        @Override
        public boolean equals(@Nullable Object o) {
            return o instanceof ItemView && mItem.equals(((ItemView)o).mItem);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.cp_item_overview_entry;
        }

        @Override
        public VH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new VH(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, VH holder, int position, List<Object> payloads) {
            holder.tvTitle.setText(mItem.getName());

            // Title and company are joined by a comma, and empty parts are skipped without a stray
            // separator; an empty title with company "X" gives "X", and both empty gives an empty
            // line.
            StringBuilder line2 = new StringBuilder();
            if (!TextUtils.isEmpty(mItem.getTitle())) {
                line2.append(mItem.getTitle());
            }
            if (!TextUtils.isEmpty(mItem.getCorp())) {
                if (line2.length() > 0) {
                    line2.append(",");
                }
                line2.append(mItem.getCorp());
            }
            holder.tvLine2.setText(line2);

            // Phone and email follow the same rule as the second line.
            StringBuilder line3 = new StringBuilder();
            if (!TextUtils.isEmpty(mItem.getPhone())) {
                line3.append(mItem.getPhone());
            }
            if (!TextUtils.isEmpty(mItem.getEmail())) {
                if (line3.length() > 0) {
                    line3.append(",");
                }
                line3.append(mItem.getEmail());
            }
            holder.tvLine3.setText(line3);
        }

        static class VH extends DraggableFlexibleViewHolder {
            private final TextView tvTitle;
            private final TextView tvLine2;
            private final TextView tvLine3;

            VH (View view, FlexibleAdapter adapter) {
                super(view, adapter);
                tvTitle = view.findViewById(R.id.title);
                tvLine2 = view.findViewById(R.id.text2);
                tvLine3 = view.findViewById(R.id.text3);
            }
        }
    }

    static class OverviewHeaderView extends AbstractFlexibleItem<OverviewHeaderView.VH> {
        /**
         * Mutable count, changed by updateCount and read on the next bind; max is fixed at
         * construction.
         */
        private int count;
        private final int max;
        private final InvokeCallback addBtnCallback;

        OverviewHeaderView(int count, int max, InvokeCallback addBtnCallback) {
            this.count = count;
            this.max = max;
            this.addBtnCallback = addBtnCallback;
        }

        void updateCount(int count) {
            this.count = count;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            // Every header equals every other, so the adapter sees one header identity whatever
            // its count.
            return o instanceof OverviewHeaderView;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.cp_item_addable_overview_header;
        }

        @Override
        public VH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new VH(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, VH holder, int position, List<Object> payloads) {
            Context context = holder.itemView.getContext();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(context.getString(R.string.title_referee));
            builder.append(" ");
            // At or above the cap, for example count 2 and max 2, the ratio is coloured and add is
            // disabled; below it, for example 1 of 2, the ratio is plain and add is enabled.
            if (count >= max) {
                builder.append(String.format(Locale.TAIWAN, "%d/%d", count, max),
                        new ForegroundColorSpan(ResourcesCompat.getColor(holder.getContentView().getResources(), R.color.darkish_pink, null)),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvAdd.setEnabled(false);

            } else {
                builder.append(String.format(Locale.TAIWAN, "%d/%d", count, max));
                holder.tvAdd.setEnabled(true);
            }
            holder.tvTitle.setText(builder);
            // The listener is reset on each bind; a disabled button does not fire it.
            holder.tvAdd.setOnClickListener(v -> {
                if (addBtnCallback != null) {
                    addBtnCallback.invoke();
                }
            });
        }

        static class VH extends FlexibleViewHolder {
            private final TextView tvTitle;
            private final TextView tvAdd;
            VH (View view, FlexibleAdapter adapter) {
                super(view, adapter);
                tvTitle = view.findViewById(R.id.title);
                tvAdd = view.findViewById(R.id.btn_add);

            }
        }
    }
}
