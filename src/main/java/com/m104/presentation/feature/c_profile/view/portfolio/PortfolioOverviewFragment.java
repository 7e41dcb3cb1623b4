/*
 * Shows one resume's portfolio entries as a draggable list under a header that holds a count and
 * an add button, and passes user actions to the injected presenter. The presenter drives the
 * screen through the view contract: renderOverview rebuilds the rows and the header count, the
 * render* methods forward to DataViewControl, and renderEditModeViews swaps the options menu.
 * Dragging a row enters edit mode. The done action sends each row's sort id in on-screen order to
 * the presenter, while going back in edit mode re-renders the presenter's stored data. A
 * layout-config action opens a LayoutConfigListFragment whose callbacks lead back to the
 * presenter, and popups, loading and config data go to that fragment while it is visible or added.
 * Every presenter request carries mResumeNo, which comes from the arguments or from saved state.
 */
package com.m104.presentation.feature.c_profile.view.portfolio;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.m104.presentation.R;
import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.InvokeCallback;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.app_core.view.utils.DataViewControl;
import com.m104.presentation.app_core.view.utils.FragmentUtil;
import com.m104.presentation.content_desc.ContentDescriptionManager;
import com.m104.presentation.domain.MultiPage;
import com.m104.presentation.feature.c_profile.domain.model.PortfolioEntry;
import com.m104.presentation.feature.c_profile.view.DraggableFlexibleViewHolder;
import com.m104.presentation.feature.c_profile.view.ResumeFragment;
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity;
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigHelper;
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigListFragment;
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData;
import com.m104.presentation.feature.firebase_analytics.FAHelper;
import com.m104.presentation.feature.webview.AdWebActivity;
import com.m104.presentation.firebase.analytics.FADef;
import com.m104.presentation.view.dialog.TwoButtonDialog;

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

public class PortfolioOverviewFragment extends ResumeFragment implements PortfolioOverviewContract.View, MultiPage {
    /**
     * Limit the header counts against. Once the entry count reaches it, the count is coloured and
     * the add button is disabled.
     */
    private static final int MAX_ENTRY = 6;

    private Toolbar mToolbar;
    private RecyclerView mList;

    /**
     * One adapter holds both the header and the rows. It is a field, so it outlives the view, and
     * bindViews attaches it to each new RecyclerView.
     */
    private FlexibleAdapter<IFlexible> mAdapter = new FlexibleAdapter<>(null, null, true);
    /**
     * The header starts at 0 and renderOverview updates it. Its add button asks the presenter to
     * add an entry for this resume. The null check is needed because injection can be skipped in
     * onCreate.
     */
    private OverviewHeaderView mOverviewHeader = new OverviewHeaderView(0, MAX_ENTRY, () -> {
        if (this.mPresenter != null) {
            this.mPresenter.addEntry(this.mResumeNo);
        }
    });

    private DataViewControl mDataViewControl;

    private String mResumeNo;

    /**
     * Set on every renderOverview call. They are kept so that recoverOrderData can re-render with
     * the same callbacks, and row lambdas read them only when clicked.
     */
    private InvokeCallback1<PortfolioEntry> mLinkClickCallback;
    private InvokeCallback1<PortfolioEntry> mDeleteClickCallback;

    /**
     * Injected in onCreate only when the host is a DynamicBaseActivity, so it can be null. Most
     * uses check for that, but onViewCreated and onDestroyView call it directly.
     */
    @Inject
    PortfolioOverviewPresenter mPresenter;

    /**
     * Stores the resume number under "resume_no", the same key that onCreate reads and
     * onSaveInstanceState writes.
     */
    public static PortfolioOverviewFragment newInstance(String mResumeNo) {
        PortfolioOverviewFragment fragment = new PortfolioOverviewFragment();
        Bundle args = new Bundle(1);
        args.putString("resume_no", mResumeNo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wires the toolbar and the list. onViewCreated calls this before binding DataViewControl,
     * setting the toolbar title and starting the presenter, all of which use these views.
     */
    private void bindViews(View view) {
        mToolbar = view.findViewById(R.id.toolbar);
        mList = view.findViewById(android.R.id.list);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mList.setAdapter(mAdapter);

        // Drag handles are enabled here, and each row is marked draggable in the ItemView
        // constructor.
        mAdapter.setHandleDragEnabled(true);
        // The header sits at adapter position 0, which is why renderOverview notifies item 0 after
        // changing the count.
        mAdapter.addScrollableHeader(mOverviewHeader);

        mAdapter.addListener(new FlexibleAdapter.OnItemMoveListener() {

            @Override
            public boolean shouldMoveItem(int fromPosition, int toPosition) {
                return true;
            }

            @Override
            public void onItemMove(int fromPosition, int toPosition) {

            }

            // The start of a drag is the only reaction to reordering: it tells the presenter to
            // show edit views, which switches the menu to the done action. The new order stays
            // only in the adapter until changeOrder reads it.
            @Override
            public void onActionStateChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                if (ItemTouchHelper.ACTION_STATE_DRAG == actionState && mPresenter != null) {
                    mPresenter.showEditViews();
                }
            }
        });
    }

    /**
     * Drops the DataViewControl of the destroyed view, and onViewCreated binds a fresh one. The
     * render methods check for null, so calls that arrive in between are ignored.
     */
    private void unbindViews() {
        mAdapter.removeListener(mOnEntryClick);
        mList.setAdapter(null);

        mDataViewControl.unbind();
        mDataViewControl = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        if (activity instanceof DynamicBaseActivity) {
            ((DynamicBaseActivity) activity).getActivityComponent().fragmentComponent().inject(this);
        }

        // Saved state wins over arguments, so a recreated fragment keeps its resume number. If
        // neither is present, mResumeNo stays null.
        if (savedInstanceState != null) {
            mResumeNo = savedInstanceState.getString("resume_no");
        } else if (getArguments() != null) {
            mResumeNo = getArguments().getString("resume_no");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState == null) return;
        outState.putString("resume_no", mResumeNo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated through data binding, but only the root view is used.
        View view = DataBindingUtil.inflate(inflater, R.layout.cp_view_portfolio_overview, container, false)
                .getRoot();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);

        // Bound after bindViews. Swipe refresh is turned off because loading is started only from
        // here.
        mDataViewControl = DataViewControl.bind(this, view);
        mDataViewControl.setSwipeRefreshEnabled(false);

        // Casts the host to AppCompatActivity so the toolbar can become its action bar.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(mToolbar);
        }
        setHasOptionsMenu(true);

        mToolbar.setTitle(R.string.title_portfolio);

        // The presenter is attached before any request. The loading state shows at once, and the
        // actual load is handed to queueIdle instead of being run inline.
        mPresenter.setView(this);
        mPresenter.viewReady();

        renderLoading(true);
        queueIdle(() -> mPresenter.loadOverview(mResumeNo));
    }


    @Override
    public void onDestroyView() {
        // The presenter is detached before the views are released, so it stops rendering into
        // views that are about to be cleared.
        mPresenter.viewDestroy();
        unbindViews();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow uses the same logic as the back key.
        if (item.getItemId() == android.R.id.home) {
            goBack();
            return true;
        }
        // In edit mode, done sends the current order. The item is disabled to stop repeat sends,
        // and onCreateOptionsMenu inflates fresh items the next time the menu is rebuilt.
        if (item.getItemId() == R.id.action_done) {
            changeOrder();
            item.setEnabled(false);
            return true;
        }
        // Opens the config list in fragment_container under the tag that
        // findLayoutConfigListFragment looks up, and createFragment builds it when it is not yet
        // present. A fixed analytics label is logged. Nothing returns early here, so super still
        // handles the item.
        if (item.getItemId() == R.id.action_layout_config) {
            Activity activity = getActivity();
            if (activity instanceof AppCompatActivity) {
                AppCompatActivity act = (AppCompatActivity) activity;
                FragmentUtil.addOrShowFragmentToStack(act.getSupportFragmentManager(),
                        "LayoutConfigListFragment", R.id.fragment_container, this::createFragment, new Bundle());
                FAHelper.INSTANCE.addLogClick(firebaseAnalytics, FADef.Event.M104,
                        "V2[\u55ae\u4efd\u5c65\u6b77\u8868]\u5c08\u6848\u9644\u4ef6-\u4f5c\u54c1\u9644\u4ef6_\u7248\u578b");
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces every row with one ItemView per entry and updates the header. Example: 3 entries
     * give a header ending "3/6" with add enabled, followed by three rows. recoverOrderData also
     * calls this with the presenter's stored list, which discards order changes that were never
     * sent.
     */
    @Override
    public void renderOverview(List<PortfolioEntry> items,
                               InvokeCallback1<PortfolioEntry> linkClickCallback,
                               InvokeCallback1<PortfolioEntry> deleteCallback) {

        mLinkClickCallback = linkClickCallback;
        mDeleteClickCallback = deleteCallback;

        if (items != null && items.size() > 0) {
            int count = items.size();
            mOverviewHeader.updateCount(count);
            // updateCount only sets a field, so the header at position 0 must be rebound to show
            // the new count.
            mAdapter.notifyItemChanged(0);

            List<IFlexible> its = new ArrayList<>();
            for (PortfolioEntry item : items) {
                ItemView itemView = new ItemView(item,
                        i -> {
                            if (mLinkClickCallback != null) {
                                mLinkClickCallback.invoke(i);
                            }
                        }, i -> {
                    if (mPresenter != null && mPresenter.isEditMode()) {
                        return;
                    }
                    if (mDeleteClickCallback != null && activity() != null) {
                        Dialog deleteDialog = new TwoButtonDialog(activity())
                                .title(getString(R.string.cp_txt_portfolio_item_delete_title, i.getTitle()))
                                .message("")
                                .leftButton(R.string.delete_confirm)
                                .rightButton(R.string.not_yet)
                                .leftListener((dialog, v) -> {
                                    dialog.dismiss();
                                    mDeleteClickCallback.invoke(i);
                                })
                                .rightListener((dialog, v) -> {
                                    dialog.dismiss();
                                });

                        // A transparent window background leaves only the dialog layout's own
                        // drawing visible.
                        if (deleteDialog.getWindow() != null) {
                            deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        }
                        deleteDialog.show();
                    }

                });
                its.add(itemView);
            }

            mAdapter.updateDataSet(its);

        } else {
            mOverviewHeader.updateCount(0);
            mAdapter.notifyItemChanged(0);
            mAdapter.updateDataSet(null);
        }
        // Rebuilds the menu so that the enabled state of the layout-config item follows the new
        // data.
        invalidateOptionsMenu();
    }

    private final FlexibleAdapter.OnItemClickListener mOnEntryClick = (view, position) -> {
        // Do nothing.
        return false;
    };

    /**
     * Returns early when the activity is gone or the view doesn't exist yet, because mToolbar
     * belongs to the view. Rebuilding the menu lets onCreateOptionsMenu pick the editor menu or
     * the config menu.
     */
    @Override
    public void renderEditModeViews(boolean isEditMode) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || getView() == null) {
            return;
        }
        invalidateOptionsMenu();
        if (isEditMode) {
            mToolbar.setTitle("");
        } else {
            mToolbar.setTitle(R.string.title_portfolio);
        }
    }

    /**
     * Override to modify the Action Bar and the Navigation Bar.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inf) {
        // Clearing first stops items from an earlier mode or from the host piling up. With no
        // presenter, the menu stays empty.
        menu.clear();
        if (mPresenter == null) return;
        if (mPresenter.isEditMode()) {
            inf.inflate(R.menu.cp_editer, menu);
        } else {
            inf.inflate(R.menu.cp_resume_layout_config, menu);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The layout-config item exists only in the non-edit menu. In edit mode findItem returns
        // null, and renderMenuItemStatus skips it.
        renderMenuItemStatus(menu.findItem(R.id.action_layout_config));
    }

    private void renderMenuItemStatus(MenuItem menuItem) {
        if (menuItem != null) {
            // Enabled only when the presenter holds at least one entry. With 0 entries the config
            // action is greyed out.
            boolean enabled = mPresenter != null && mPresenter.getData() != null && !mPresenter.getData().isEmpty();
            menuItem.setEnabled(enabled);
        }
    }

    /**
     * Each state render forwards only while a DataViewControl is bound, then rebuilds the menu so
     * item states match the new page state.
     */
    @Override
    public void renderContent() {
        if (mDataViewControl != null) mDataViewControl.renderContent();
        invalidateOptionsMenu();
    }

    @Override
    public void renderLoading(boolean inPage) {
        if (mDataViewControl != null) mDataViewControl.renderLoading(inPage);
        invalidateOptionsMenu();
    }

    @Override
    public void renderFailureView(String message, String buttonText, Runnable buttonCallback) {
        if (mDataViewControl != null)
            mDataViewControl.renderFailureView(message, buttonText, buttonCallback);
        invalidateOptionsMenu();
    }

    @Override
    public void renderFailurePageAction(Action action) {
        if (mDataViewControl != null) {
            mDataViewControl.renderFailurePageAction(action);
        }
        invalidateOptionsMenu();
    }

    /**
     * A popup goes to the config list if it is currently visible, so the user sees it there.
     * Otherwise this page's DataViewControl shows it.
     */
    @Override
    public void renderPopupView(String title, String text, Runnable action) {
        LayoutConfigListFragment fragment = findLayoutConfigListFragment();
        if (fragment != null && fragment.isVisible()) {
            fragment.renderPopupView(title, text, action);
        } else if (mDataViewControl != null) {
            mDataViewControl.renderPopupView(title, text, action);
        }
        invalidateOptionsMenu();
    }

    @Override
    public void renderPopupAction(Action action) {
        LayoutConfigListFragment fragment = findLayoutConfigListFragment();
        if (fragment != null && fragment.isVisible()) {
            fragment.renderPopupAction(action);
        } else if (mDataViewControl != null) {
            mDataViewControl.renderPopupAction(action);
        }
        invalidateOptionsMenu();
    }

    /**
     * Config data and its loading state are pushed only while the config fragment is added.
     * Otherwise they are dropped.
     */
    @Override
    public void renderLayoutConfigData(RemoteLayoutConfigData data) {
        LayoutConfigListFragment fragment = findLayoutConfigListFragment();
        if (fragment != null && fragment.isAdded()) {
            fragment.updateRemoteLayoutConfigData(data);
        }
    }

    @Override
    public void renderLayoutConfigViewLoading(boolean visible) {
        LayoutConfigListFragment fragment = findLayoutConfigListFragment();
        if (fragment != null && fragment.isAdded()) {
            if (visible) {
                fragment.renderLoading(false);
            } else {
                fragment.renderContent();
            }
        }
    }

    @Override
    public void openWebViewPage(String url, String title) {
        startActivity(AdWebActivity.getLaunchIntent(requireContext(), title, url));
    }

    /**
     * With an action, the config list's selection is reset and the action's positive path runs.
     * Without one, the fragment closes its scenes. Does nothing if the fragment isn't added.
     */
    @Override
    public void closeLayoutConfigView(Action action) {
        LayoutConfigListFragment fragment = findLayoutConfigListFragment();
        if (fragment != null && fragment.isAdded()) {
            if (action != null) {
                fragment.resetSelectedItem();
                action.invokePositiveAction();
            } else {
                fragment.closeScenes();
            }
        }
    }

    /**
     * Uses the same tag that onOptionsItemSelected gives when adding the fragment.
     */
    private LayoutConfigListFragment findLayoutConfigListFragment() {
        return LayoutConfigListFragment.findLayoutConfigListFragment(getActivity(), "LayoutConfigListFragment");
    }

    /**
     * In edit mode, back leaves edit mode and restores the stored order. Otherwise the page closes
     * with RESULT_OK if the presenter reports changes, which needs a live activity, or with
     * RESULT_CANCELED.
     */
    @Override
    public void goBack() {
        Activity activity = activity();
        if (mPresenter != null && mPresenter.isEditMode()) {
            // leave edit mode and restore the original order
            recoverOrderData();
        } else if (activity != null && mPresenter != null && mPresenter.hasModified()) {
            // data has been modified
            closeView(Activity.RESULT_OK);
        } else {
            closeView(Activity.RESULT_CANCELED);
        }
    }

    @Override
    protected void onBackPressed() {
        // With an activity present, back runs goBack, so in edit mode it ends the reorder instead
        // of closing the page.
        if (activity() != null) {
            goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Hides the edit views, then rebuilds the rows from the presenter's data, dropping any drag
     * that was not sent.
     */
    private void recoverOrderData() {
        if (mPresenter != null) {
            mPresenter.hideEditViews();
            renderOverview(mPresenter.getData(), mLinkClickCallback, mDeleteClickCallback);
        }
    }

    /**
     * Collects sort ids in displayed order, skipping the header (not an ItemView) and rows without
     * a model. Example: rows with sort ids 5, 2, 9 dragged into the order 2, 9, 5 give
     * ["2","9","5"]. The list is sent with the resume number.
     */
    private void changeOrder() {
        if (mPresenter == null || mAdapter == null) return;

        List<String> orders = Collections.synchronizedList(new ArrayList<>());
        List<IFlexible> items = mAdapter.getCurrentItems();
        if (items != null) {
            for (IFlexible item : items) {
                if (item instanceof PortfolioOverviewFragment.ItemView) {
                    PortfolioEntry modelItem = ((PortfolioOverviewFragment.ItemView) item).getModel();
                    if (modelItem != null) {
                        orders.add(String.valueOf(modelItem.getSortId()));
                    }
                }
            }
        }
        mPresenter.changeItemOrder(mResumeNo, orders);
    }

    /**
     * One row per entry. Its callbacks are the wrappers built in renderOverview, which read the
     * fragment's current fields.
     */
    static class ItemView extends AbstractFlexibleItem<ItemView.VH> {
        private PortfolioEntry mItem;
        private InvokeCallback1<PortfolioEntry> mLinkClickCallback;
        private InvokeCallback1<PortfolioEntry> mDeleteCallback;

        ItemView(PortfolioEntry item,
                 InvokeCallback1<PortfolioEntry> linkClickCallback,
                 InvokeCallback1<PortfolioEntry> deleteCallback) {
            mItem = item;
            mLinkClickCallback = linkClickCallback;
            mDeleteCallback = deleteCallback;

            setDraggable(true);
        }

        public PortfolioEntry getModel() {
            return mItem;
        }

        /**
         * Equality goes to the entry, and the hash is the entry's sort id. Both dereference mItem,
         * so it must not be null.
         */
        @Override
        public boolean equals(Object o) {
            return (o instanceof ItemView) && mItem.equals(((ItemView) o).mItem);
        }

        @Override
        public int hashCode() {
            return mItem.getSortId();
        }

        @Override
        public PortfolioOverviewFragment.ItemView.VH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new PortfolioOverviewFragment.ItemView.VH(view, adapter);
        }

        /**
         * Line two depends on the type: "1" shows the file name and "2" shows the link. Any other
         * type leaves that text view as it was.
         */
        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter,
                                   PortfolioOverviewFragment.ItemView.VH holder,
                                   int position,
                                   List<Object> payloads) {
            holder.tvTitle.setText(mItem.getTitle());
            // 1: file；2: link
            if (TextUtils.equals(mItem.getType(), "1")) {
                holder.tvLine2.setText(mItem.getFileName());
            } else if (TextUtils.equals(mItem.getType(), "2")) {
                holder.tvLine2.setText(mItem.getLink());
            }
            // Listeners are set again on every bind, so a recycled holder acts on the entry it now
            // shows.
            holder.tvLine2.setOnClickListener(v -> {
                if (mLinkClickCallback != null) {
                    mLinkClickCallback.invoke(mItem);
                }
            });

            holder.ivRemoveIcon.setOnClickListener(v -> {
                if (mDeleteCallback != null) {
                    mDeleteCallback.invoke(mItem);
                }
            });
            // Gives the remove icon its accessibility description as a delete button.
            ContentDescriptionManager.INSTANCE.setDeleteButtonContentDescription(holder.ivRemoveIcon);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.cp_removable_item_overview_entry;
        }

        /**
         * Row holder based on the draggable holder, so the row can be dragged by its handle. It
         * looks up the title, second line and remove icon once.
         */
        static class VH extends DraggableFlexibleViewHolder {
            private TextView tvTitle;
            private TextView tvLine2;
            private ImageView ivRemoveIcon;

            public VH(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                tvTitle = view.findViewById(R.id.title);
                tvLine2 = view.findViewById(R.id.text2);
                ivRemoveIcon = view.findViewById(R.id.remove_icon);
            }

        }
    }

    /**
     * Header row showing the entry count out of the maximum, plus the add button. equals matches
     * any header, so the adapter treats every instance as the same item.
     */
    static class OverviewHeaderView extends AbstractFlexibleItem<OverviewHeaderView.VH> {
        private int count;
        private int max;
        private InvokeCallback addBtnCallback;

        OverviewHeaderView(int count, int max,
                           InvokeCallback addBtnCallback) {
            this.count = count;
            this.max = max;
            this.addBtnCallback = addBtnCallback;
        }

        /**
         * Only stores the value. The caller must notify the adapter for the change to show.
         */
        void updateCount(int count) {
            this.count = count;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof OverviewHeaderView;
        }

        @Override
        public OverviewHeaderView.VH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new OverviewHeaderView.VH(view, adapter);
        }

        /**
         * Builds the portfolio title, a space and "count/max". At or above max, the count is
         * painted darkish_pink and add is disabled. Example: 6/6 is coloured and disabled, while
         * 4/6 is plain and enabled. The fixed locale keeps the digit format the same everywhere.
         */
        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter,
                                   OverviewHeaderView.VH holder, int position, List<Object> payloads) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(holder.tvAdd.getContext().getString(R.string.title_portfolio));
            builder.append(" ");
            if (count >= max) {
                // The span covers only the appended count text, so the title keeps its normal
                // colour.
                builder.append(String.format(Locale.TAIWAN, "%d/%d", count, max),
                        new ForegroundColorSpan(ResourcesCompat.getColor(
                                holder.getContentView().getResources(), R.color.darkish_pink, null)),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                holder.tvAdd.setEnabled(false);
            } else {
                builder.append(String.format(Locale.TAIWAN, "%d/%d", count, max));
                holder.tvAdd.setEnabled(true);
            }

            holder.tvTitle.setText(builder);

            holder.tvAdd.setOnClickListener(v -> {
                if (addBtnCallback != null) {
                    addBtnCallback.invoke();
                }
            });
        }

        @Override
        public int getLayoutRes() {
            return R.layout.cp_item_addable_overview_header;
        }

        /**
         * Holds the title and add button views for the header.
         */
        static class VH extends FlexibleViewHolder {
            private TextView tvTitle;
            private TextView tvAdd;

            VH(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                tvTitle = view.findViewById(R.id.title);
                tvAdd = view.findViewById(R.id.btn_add);
            }
        }
    }

    @Override
    public boolean isRoot() {
        return false;
    }

    /**
     * A single listener slot: adding a listener replaces the previous one. onResume and onPause
     * report visibility under getPageName, and onDestroy clears the slot.
     */
    private MultiPage.PageChangedListener mPageChangedListener;

    @Override
    public void addPageChangedListener(PageChangedListener listener) {
        mPageChangedListener = listener;
    }

    @Override
    public void removePageChangedListener() {
        mPageChangedListener = null;
    }

    /**
     * Fixed page name used in the visibility reports below.
     */
    @Override
    public String getPageName() {
        return "[\u5c65\u6b77\u8868] \u4f5c\u54c1\u9644\u4ef6-\u5217\u8868";
    }

    @Override
    public String getContainerName() {
        return "PortfolioOverviewFragment";
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPageChangedListener != null) mPageChangedListener.onPageVisible(getPageName());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPageChangedListener != null) mPageChangedListener.onPageGone(getPageName());
    }

    @Override
    public void onDestroy() {
        removePageChangedListener();
        super.onDestroy();
    }

    /**
     * Builds the config list from the helper's portfolio configs. The preview action calls
     * updateLayoutConfig with true, and the dialog action calls it with false. When content
     * renders, loadLayoutConfig runs, and its results come back through renderLayoutConfigData.
     */
    private Fragment createFragment(String tagName, Bundle args) {
        return LayoutConfigListFragment.newInstance()
                .layoutConfigList(LayoutConfigHelper.getInstance().getPortfolioLayoutConfigs(getContext()))
                .performText(getString(R.string.cp_layout_config_action_preview))
                .performAction((i) -> {
                    Timber.d("selected config : " + String.valueOf(i));
                    if (mPresenter != null) {
                        mPresenter.updateLayoutConfig(mResumeNo, i.getValue(), true);
                    }
                }).dialogPerformAction((i) -> {
                    Timber.d("selected config : " + String.valueOf(i));
                    if (mPresenter != null) {
                        mPresenter.updateLayoutConfig(mResumeNo, i.getValue(), false);
                    }
                })
                .renderContentCallback(action -> {
                            if (mPresenter != null) {
                                mPresenter.loadLayoutConfig(mResumeNo);
                            }
                        }
                );
    }

}
