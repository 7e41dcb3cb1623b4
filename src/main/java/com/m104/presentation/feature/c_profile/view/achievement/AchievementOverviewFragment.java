/*
 * Shows a resume's achievement entries as a draggable list under a header that counts them against
 * a cap of six, and forwards user actions to an injected presenter. The resume number comes from
 * arguments or saved state; after the view is built, the presenter is asked to load the overview,
 * either fresh or from the list saved with the instance state. The presenter answers through the
 * render methods, which rebuild the adapter items, refresh the header count and invalidate the
 * menu. Starting a drag enters edit mode: done sends the new order, and back restores the
 * presenter's order.
 */
package com.m104.presentation.feature.c_profile.view.achievement;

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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.m104.presentation.R;
import com.m104.presentation.app_core.app.Action;
import com.m104.presentation.app_core.view.InvokeCallback;
import com.m104.presentation.app_core.view.InvokeCallback1;
import com.m104.presentation.app_core.view.utils.DataViewControl;
import com.m104.presentation.app_core.view.utils.FragmentUtil;
import com.m104.presentation.domain.MultiPage;
import com.m104.presentation.feature.c_profile.domain.model.AchievementEntry;
import com.m104.presentation.feature.c_profile.domain.model.FileEntity;
import com.m104.presentation.feature.c_profile.view.DraggableFlexibleViewHolder;
import com.m104.presentation.feature.c_profile.view.ResumeFragment;
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity;
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigHelper;
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigListFragment;
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData;
import com.m104.presentation.feature.c_profile.view.utils.GlideHelper;
import com.m104.presentation.feature.c_profile.view.utils.url_parser.OpenGraphParserUtil;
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

/**
 * Implements the presenter's view contract and MultiPage, so visibility changes can be reported to
 * one registered listener under a fixed page name.
 */
public class AchievementOverviewFragment extends ResumeFragment
    implements AchievementOverviewContract.View, MultiPage {

    /**
     * Cap used as the header's denominator; once the entry count reaches it, the header colours
     * the ratio and disables its add button.
     */
    private static final int MAX_ENTRY = 6;

    /**
     * Bundle key for the presenter's entry list, saved so a recreated fragment can re-render from
     * it instead of starting with the loading view.
     */
    private static final String ARGS_DATA = "data";

    /**
     * Injected in onCreate only when the host is a DynamicBaseActivity; most methods check it for
     * null before use.
     */
    @Inject AchievementOverviewPresenter mPresenter;

    private DataViewControl mDataViewControl;
    private Toolbar mToolbar;
    private RecyclerView mList;
    /**
     * Created once per fragment instance with no initial items, no listeners and stable ids
     * enabled, so it outlives each view and is re-attached in bindViews.
     */
    private FlexibleAdapter<IFlexible> mAdapter = new FlexibleAdapter<>(null, null, true);
    /**
     * Starts at count 0 and is updated in place by renderOverview; the add callback reads
     * mResumeNo when clicked, not when the header is built.
     */
    private OverviewHeaderView mOverviewHeader = new OverviewHeaderView(0, MAX_ENTRY, () -> {
        if (mPresenter != null) {
            mPresenter.addEntry(this.mResumeNo);
        }
    });

    /**
     * Maps the tapped position back to an adapter item; the header is not an ItemView, so taps on
     * it are ignored here, and false is returned in every case.
     */
    private FlexibleAdapter.OnItemClickListener mOnEntryClick = new FlexibleAdapter.OnItemClickListener() {
        @Override
        public boolean onItemClick(View view, int position) {

            if (mItemClickCallback != null && mAdapter != null) {
                final IFlexible item = mAdapter.getItem(position);
                if (item instanceof ItemView) {
                    mItemClickCallback.invoke(((ItemView)item).getModel());
                }
            }
            return false;
        }
    };

    /**
     * Supplied by the presenter in each renderOverview call and decides what happens when an entry
     * is tapped.
     */
    private InvokeCallback1<AchievementEntry> mItemClickCallback;
    /**
     * Passed to every presenter call that loads or changes data; kept across recreation under the
     * "resume_no" key.
     */
    private String mResumeNo;

    /**
     * Notified in onResume and onPause, and cleared in onDestroy.
     */
    private PageChangedListener mPageChangedListener;

    public AchievementOverviewFragment() {
    }

    /**
     * Stores the resume number under "resume_no", the same key onCreate reads and
     * onSaveInstanceState writes.
     */
    public static AchievementOverviewFragment newInstance(String resumeNo) {
        final AchievementOverviewFragment fragment = new AchievementOverviewFragment();
        Bundle args = new Bundle(1);
        args.putString("resume_no", resumeNo);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Runs on every view creation: it attaches the long-lived adapter to the new RecyclerView,
     * then adds the header and listeners.
     */
    private void bindViews(View view) {
        mToolbar = view.findViewById(R.id.toolbar);
        mList = view.findViewById(android.R.id.list);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mList.setAdapter(mAdapter);

        // Lets the draggable view holders start a drag from their handle.
        mAdapter.setHandleDragEnabled(true);

        mAdapter.addScrollableHeader(mOverviewHeader);
        mAdapter.addListener(mOnEntryClick);
        mAdapter.addListener(new FlexibleAdapter.OnItemMoveListener() {
            @Override
            public void onActionStateChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Only entering the drag state switches the presenter to edit mode; releasing the
                // item does not leave it. Edit mode ends through done or back.
                if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                    if (mPresenter != null) {
                        mPresenter.showEditViews();
                    }
                }
            }

            @Override
            public void onItemMove(int fromPosition, int toPosition) { }

            @Override
            public boolean shouldMoveItem(int fromPosition, int toPosition) {
                // Every move is accepted; nothing is sent to the presenter until done is tapped.
                return true;
            }
        });
    }

    /**
     * The data view control is nulled so that render calls arriving after the view is gone skip
     * it.
     */
    private void unbindViews() {
        mAdapter.removeListener(mOnEntryClick);
        mDataViewControl.unbind();
        mDataViewControl = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection depends on the host type; with any other activity mPresenter stays null.
        Activity activity = getActivity();
        if (activity instanceof DynamicBaseActivity) {
            ((DynamicBaseActivity)activity).getActivityComponent()
                    .fragmentComponent()
                    .inject(this);
        }

        // Saved state wins over arguments, so a recreated fragment keeps the resume number it last
        // saved even if arguments changed.
        if (savedInstanceState != null) {
            mResumeNo = savedInstanceState.getString("resume_no");
        } else if (getArguments() != null){
            mResumeNo = getArguments().getString("resume_no");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter's list is copied into an ArrayList so a concrete Serializable list is
        // stored; nothing is stored when the presenter has no data.
        if (outState != null) {
            outState.putString("resume_no", mResumeNo);
            if (mPresenter != null && mPresenter.getData() != null) {
                outState.putSerializable(ARGS_DATA, new ArrayList(mPresenter.getData()));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // Data binding is used only to inflate; the binding object is dropped and just its root is
        // returned.
        View view = DataBindingUtil.inflate(inflater, R.layout.cp_view_achievement_overview, container, false)
                .getRoot();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);

        // Bound after bindViews; swipe refresh is turned off because this list is only reloaded
        // through the presenter.
        mDataViewControl = DataViewControl.bind(this, view);
        mDataViewControl.setSwipeRefreshEnabled(false);

        // Making the toolbar the support action bar is what routes its menu and home taps into
        // onCreateOptionsMenu and onOptionsItemSelected.
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(mToolbar);
        }

        setHasOptionsMenu(true);

        mToolbar.setTitle(R.string.title_achievement);

        // The view must be set before viewReady and before any load, because the presenter answers
        // through it.
        mPresenter.setView(this);
        mPresenter.viewReady();

        // With a saved list, the overview is rebuilt from it without showing the loading view;
        // otherwise loading is shown first and a full load is requested. Both loads are handed to
        // queueIdle rather than called directly.
        if (savedInstanceState != null && 
            savedInstanceState.getSerializable(ARGS_DATA) != null) {
            // The saved value is cast back to a list of entries without a type check.
            queueIdle(() -> mPresenter.loadOverview(mResumeNo, (List<AchievementEntry>) savedInstanceState.getSerializable(ARGS_DATA)));
        } else {
            renderLoading(true);
            queueIdle(() -> mPresenter.loadOverview(mResumeNo));
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the views are unbound, so it stops calling render
        // methods that need mDataViewControl.
        mPresenter.viewDestroy();
        unbindViews();
        super.onDestroyView();
    }

    /////////////////////////////////////////////////////////////////////////
    // View Implementation : Common
    /////////////////////////////////////////////////////////////////////////

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        final int itemId = item.getItemId();

        if (itemId == android.R.id.home) {
            // goBack decides between undoing a drag and closing the view with a result.
            goBack();
            return true;
        } else if (itemId == R.id.action_layout_config) {
            final FragmentActivity activity = getActivity();
            if (activity instanceof AppCompatActivity) {
                // The tag must match the one findLayoutConfigListFragment looks up; createFragment
                // is passed as the factory for the fragment.
                FragmentUtil.addOrShowFragmentToStack(
                        ((AppCompatActivity)activity).getSupportFragmentManager(),
                        "LayoutConfigListFragment",
                        R.id.fragment_container,
                        this::createFragment,
                        new Bundle());
                // Records an analytics click for opening the layout options.
                FAHelper.INSTANCE.addLogClick(firebaseAnalytics, FADef.Event.M104, "V2[單份履歷表]技能專長-專長_版型");
            }
        } else if (itemId == R.id.action_done) {

            // The item is disabled so done cannot be tapped twice; the menu is rebuilt on the next
            // invalidation.
            changeOrder();
            item.setEnabled(false);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /////////////////////////////////////////////////////////////////////////
    // View Implementation : AchievementOverviewContract.View
    /////////////////////////////////////////////////////////////////////////

    @Override
    public void renderOverview(@Nullable List<AchievementEntry> data, @Nullable InvokeCallback1<AchievementEntry> callback) {
        // Stored even when the list is empty, so a later recoverOrderData can reuse it.
        mItemClickCallback = callback;

        if (data != null && data.size() > 0) {
            // The header object is changed in place, so position 0, where the scrollable header
            // sits, must be notified for it to redraw.
            mOverviewHeader.updateCount(data.size());
            mAdapter.notifyItemChanged(0);
            List<IFlexible> items = new ArrayList<>();
            for (AchievementEntry aData : data) {
                // Each entry is wrapped in a draggable ItemView; updateDataSet replaces the
                // previous items.
                items.add(new ItemView(aData));
            }
            mAdapter.updateDataSet(items);

        } else {
            // Null and empty lists both reset the header to "0/6", which keeps its add button
            // enabled.
            mOverviewHeader.updateCount(0);
            mAdapter.notifyItemChanged(0);
            mAdapter.updateDataSet(null);
        }

        // Rebuilding the menu lets onPrepareOptionsMenu re-check whether the layout option has
        // entries to work on.
        invalidateOptionsMenu();
    }

    @Override
    public void renderEditModeViews(boolean inEditMode) {
        final Activity activity = getActivity();
        // The presenter may call this after the fragment has lost its activity or view; in that
        // case nothing is touched.
        if (activity == null || activity.isFinishing() || getView() == null) {
            return;
        }

        invalidateOptionsMenu();

        if (inEditMode) {
            // Edit mode clears the title; the rebuilt menu then shows the editor items instead of
            // the layout option.
            mToolbar.setTitle("");
        } else {
            mToolbar.setTitle(R.string.title_achievement);
        }
    }

    @Override
    public void renderLayoutConfigData(RemoteLayoutConfigData config) {
        // Only an attached layout fragment receives the data; otherwise the result is dropped.
        LayoutConfigListFragment fragment = findLayoutConfigListFragment();
        if (fragment != null && fragment.isAdded()) {
            fragment.updateRemoteLayoutConfigData(config);
        }
    }

    @Override
    public void closeLayoutConfigView(Action callback) {
        LayoutConfigListFragment fragment = findLayoutConfigListFragment();
        if (fragment != null && fragment.isAdded()) {
            // With a callback, the selection is reset before the positive action runs; without
            // one, the fragment's scenes are closed instead.
            if (callback != null) {
                fragment.resetSelectedItem();
                callback.invokePositiveAction();
            } else {
                fragment.closeScenes();
            }
        }
    }

    @Override
    public void renderLayoutConfigViewLoading(boolean loading) {
        LayoutConfigListFragment fragment = findLayoutConfigListFragment();
        if (fragment != null && fragment.isAdded()) {
            // Loading is shown without an overlay inside the layout fragment.
            if (loading) {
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
     * Uses the same tag under which onOptionsItemSelected pushes the fragment.
     */
    private LayoutConfigListFragment findLayoutConfigListFragment() {
        return LayoutConfigListFragment.findLayoutConfigListFragment(getActivity(), "LayoutConfigListFragment");
    }

    /////////////////////////////////////////////////////////////////////////
    // View Implementation : Menu
    /////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Cleared first so that each invalidation leaves exactly one of the two menus.
        menu.clear();

        // With no presenter, the menu stays empty.
        if (mPresenter != null) {

            if (mPresenter.isEditMode()) {
                inflater.inflate(R.menu.cp_editer, menu);
            } else {
                inflater.inflate(R.menu.cp_resume_layout_config, menu);
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////
    // View Implementation : Data Status
    /////////////////////////////////////////////////////////////////////////

    @Override
    public void renderContent() {
        // Each data-status render delegates only when the control is still bound, but always
        // rebuilds the menu so its items follow the new state.
        if (mDataViewControl != null) {
            mDataViewControl.renderContent();
        }
        invalidateOptionsMenu();
    }

    @Override
    public void renderLoading(boolean overlay) {
        if (mDataViewControl != null) {
            mDataViewControl.renderLoading(overlay);
        }
        invalidateOptionsMenu();
    }

    @Override
    public void renderFailureView(String message, @Nullable String actionText, @Nullable Runnable action) {
        if (mDataViewControl != null) {
            mDataViewControl.renderFailureView(message, actionText, action);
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
    public void renderPopupView(String message, @Nullable String actionText, @Nullable Runnable action) {
        if (mDataViewControl != null) {
            mDataViewControl.renderPopupView(message, actionText, action);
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

    /////////////////////////////////////////////////////////////////////////
    // View Implementation : Commons
    /////////////////////////////////////////////////////////////////////////

    @Override
    public void goBack() {
        // In edit mode, back only undoes the drag and stays on the page. Otherwise the view closes
        // with RESULT_OK if the presenter reports changes, or RESULT_CANCELED if not.
        final Activity activity = activity();
        if (mPresenter != null && mPresenter.isEditMode()) {
            // Recover drag order
            recoverOrderData();
        } else if (activity != null && (mPresenter != null && mPresenter.hasModified())) {
            // close activity and notify caller if modified.
            closeView(Activity.RESULT_OK);
        } else {
            closeView(Activity.RESULT_CANCELED);
        }
    }

    /**
     * A drag only reorders adapter items, so the presenter's data still holds the earlier order;
     * rendering it again discards the drag.
     */
    private void recoverOrderData() {

        if (mPresenter != null) {
            mPresenter.hideEditViews();

            // Update list with returned data
            renderOverview(mPresenter.getData(), mItemClickCallback);
        }
    }

    /**
     * Collects the sort id of each entry in the adapter's current order, skipping the header and
     * null models. For example, entries with sort ids 3, 1, 2 dragged into 1, 3, 2 send ["1", "3",
     * "2"]. The list is sent even when empty.
     */
    private void changeOrder() {

        if (mPresenter == null || mAdapter == null) {
            return;
        }

        final List<String> sortIds = Collections.synchronizedList(new ArrayList<>());
        final List<IFlexible> list = mAdapter.getCurrentItems();

        if (list != null) {
            for (IFlexible item : list) {
                if (item instanceof ItemView) {
                    final AchievementEntry itemData = ((ItemView)item).getModel();
                    if (itemData != null) {
                        sortIds.add(String.valueOf(itemData.getSortId()));
                    }
                }
            }
        }
        mPresenter.changeItemOrder(mResumeNo, sortIds);
    }

    /**
     * The tag and bundle are ignored. The apply-and-preview button calls updateLayoutConfig with
     * true and the dialog action calls it with false. The content callback asks the presenter for
     * configs, which come back through renderLayoutConfigData.
     */
    private Fragment createFragment(String tag, Bundle bundle) {

        return LayoutConfigListFragment.newInstance()
                .layoutConfigList(LayoutConfigHelper.getInstance().getAchievementLayoutConfigs(getContext()))
                .performText(getString(R.string.cp_btn_apply_and_preview))
                .performAction(config -> {
                    Timber.d("selected config : " + config);
                    if (mPresenter != null) {
                        mPresenter.updateLayoutConfig(mResumeNo, config.getValue(), true);
                    }
                })
                .dialogPerformAction(config -> {
                    Timber.d("selected config : " + config);
                    if (mPresenter != null) {
                        mPresenter.updateLayoutConfig(mResumeNo, config.getValue(), false);
                    }
                })
                .renderContentCallback(callback -> {
                    if (mPresenter != null) {
                        mPresenter.loadLayoutConfig(mResumeNo);
                    }
                });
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
        // Fixed name reported to the page listener on resume and pause.
        return "[履歷表] 專案成就-列表";
    }

    @Override
    public String getContainerName() {
        return "AchievementOverviewFragment";
    }

    @Override
    public boolean isRoot() {
        // Reports that this page is not a root page.
        return false;
    }

    /////////////////////////////////////////////////////////////////////////
    // Lifecycle Implementation: Fragment
    /////////////////////////////////////////////////////////////////////////

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is tied to resume and pause, so a dialog or another activity on top counts as
        // gone.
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
        // The listener is dropped before super.onDestroy so no later callback reaches it.
        removePageChangedListener();
        super.onDestroy();
    }

    /////////////////////////////////////////////////////////////////////////
    // Lifecycle Implementation: Activity
    /////////////////////////////////////////////////////////////////////////

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Layout config is only available when there are entries
        renderMenuItemStatus(menu.findItem(R.id.action_layout_config));
    }

    private void renderMenuItemStatus(MenuItem item) {
        // Enabled only when the presenter exists and holds a non-empty list; a null presenter or
        // null data disables it. In the editor menu the item does not exist, so nothing is
        // changed.
        if (item != null) {
            item.setEnabled(mPresenter != null &&
                    mPresenter.getData() != null ?
                        !mPresenter.getData().isEmpty() :
                        false);
        }
    }


    /////////////////////////////////////////////////////////////////////////
    // ViewHolder
    /////////////////////////////////////////////////////////////////////////

    static class ItemView extends AbstractFlexibleItem<ItemView.VH> {

        /**
         * The entry shown by this row; it is never replaced after construction.
         */
        private AchievementEntry mItem;

        ItemView(AchievementEntry item) {
            mItem = item;
            setDraggable(true);
        }

        public AchievementEntry getModel() {
            return mItem;
        }

        /**
         * The hash comes from the entry's sort id, while equality is delegated to the entry
         * itself.
         */
        @Override
        public int hashCode() {
            return mItem.getSortId();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ItemView && mItem.equals(((ItemView)o).mItem);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.cp_achievement_item_overview_entry;
        }

        @Override
        public VH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new VH(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, VH holder, int position, List<Object> payloads) {
            final Context context = holder.itemView.getContext();

            // The second line shows the description as plain text.
            holder.tvTitle.setText(mItem.getTitle());
            holder.ivThumbnail.setTag(R.id.thumbnail, null);

            holder.tvLine2.setText(mItem.getDescPlainText());

            // No file shows the placeholder; a link gets its Open Graph image; any other file type
            // gets its thumbnail URL.
            if (mItem.getFile() != null) {
                if (mItem.getFile().getFileType() != FileEntity.Type.Link) {
                    renderFilePreview(mItem.getFile(), holder.ivThumbnail);
                } else {
                    renderLinkPreview(mItem.getFile(), holder.ivThumbnail);
                }
            } else {
                holder.ivThumbnail.setImageResource(R.drawable.ic_pic_resume_project_visual);
            }
        }

        /**
         * Loads through the application context so the request is not tied to the activity. Full
         * disk caching and the placeholder are used on error or when the thumbnail URL is empty.
         */
        private void renderFilePreview(@Nullable FileEntity entity, ImageView imageView) {
            if (imageView == null || imageView.getContext() == null) {
                return;
            }

            final Context context = imageView.getContext();
            if (entity != null) {
                if (!TextUtils.isEmpty(entity.getFileThumbnailUrl())) {
                    Glide.with(context.getApplicationContext())
                            .load(entity.getFileThumbnailUrl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(GlideHelper.getGlideRequestOptions(context))
                            .error(R.drawable.ic_pic_resume_project_visual)
                            .into(imageView);
                } else {
                    imageView.setImageResource(R.drawable.ic_pic_resume_project_visual);
                }
            }
        }

        private void renderLinkPreview(@Nullable FileEntity entity, ImageView imageView) {
            if (imageView == null || imageView.getContext() == null) {
                return;
            }

            if (entity != null) {

                if (!TextUtils.isEmpty(entity.getFileUrl())) {

                    // The image is looked up from the link's page, and the callback runs later, so
                    // the view and result are checked again inside it. The callback must return a
                    // value, and null is returned.
                    final Object token = new Object();
                    imageView.setTag(R.id.thumbnail, token);
                    Glide.with(imageView.getContext().getApplicationContext()).clear(imageView);
                    imageView.setImageResource(R.drawable.ic_pic_resume_project_visual);
                    OpenGraphParserUtil.parse(entity.getFileUrl(), result -> {
                        if (imageView != null && imageView.getContext() != null
                                && imageView.getTag(R.id.thumbnail) == token) {
                            final Context context = imageView.getContext();
                            if (result != null && result.isSuccess() &&
                                    result.getData() != null &&
                                    result.getData().getImage() != null) {

                                // Uses automatic disk caching here, unlike the full caching used
                                // for file thumbnails.
                                Glide.with(context.getApplicationContext())
                                        .load(result.getData().getImage())
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .apply(GlideHelper.getGlideRequestOptions(context))
                                        .error(R.drawable.ic_pic_resume_project_visual)
                                        .into(imageView);
                            } else {
                                imageView.setImageResource(R.drawable.ic_pic_resume_project_visual);
                            }
                        }

                        return null;
                    });

                } else {

                    // An empty link URL shows the placeholder without any lookup.
                    imageView.setImageResource(R.drawable.ic_pic_resume_project_visual);
                }
            }
        }

        /**
         * Extends the draggable holder so rows can be dragged by their handle.
         */
        static class VH extends DraggableFlexibleViewHolder {

            private TextView tvTitle;
            private TextView tvLine2;
            private ImageView ivThumbnail;

            VH(View view, FlexibleAdapter adapter) {
                super(view, adapter);

                tvTitle = view.findViewById(R.id.title);
                tvLine2 = view.findViewById(R.id.text2);
                ivThumbnail = view.findViewById(R.id.thumbnail);
            }
        }
    }


    /**
     * A single header row showing "title count/max" plus an add button; its count is changed in
     * place by the fragment.
     */
    static class OverviewHeaderView extends AbstractFlexibleItem<OverviewHeaderView.VH>{

        private int count;
        private int max;
        private InvokeCallback addBtnCallback;

        OverviewHeaderView(int count, int max, InvokeCallback callback) {
            this.count = count;
            this.max = max;
            this.addBtnCallback = callback;
        }

        /**
         * Does not redraw by itself; the caller must notify the header's position, as
         * renderOverview does.
         */
        void updateCount(int count) {
            this.count = count;
        }

        /**
         * Any two header instances compare equal, which matches having exactly one header in the
         * adapter.
         */
        @Override
        public boolean equals(Object o) {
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
            final Context context = holder.itemView.getContext();

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(context.getString(R.string.cp_achievement_title));
            ssb.append(" ");

            // With count 6 and max 6, "6/6" is drawn in the pink span and add is disabled; with
            // count 4, plain "4/6" is drawn and add stays enabled. The count never exceeds max in
            // this comparison's favour: anything at or above the cap is treated as full.
            if (count >= max) {
                ssb.append(String.format(Locale.TAIWAN, "%d/%d", count, max), new ForegroundColorSpan(
                        ResourcesCompat.getColor(holder.getContentView().getResources(), R.color.darkish_pink, null)
                ), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvAdd.setEnabled(false);
            } else {
                ssb.append(String.format(Locale.TAIWAN, "%d/%d", count, max));
                holder.tvAdd.setEnabled(true);
            }

            holder.tvTitle.setText(ssb);

            // The listener is set again on every bind; the callback is null-checked because the
            // constructor accepts null.
            holder.tvAdd.setOnClickListener(view -> {
                if (addBtnCallback != null) {
                    addBtnCallback.invoke();
                }
            });
        }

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
}
