/*
 * A composite Android picker that lets the user choose up to a limit of nodes from a tree, and
 * acts as the passive view for a ListPickerPresenter created during inflation. Public setters such
 * as setRawData, setFilterList and setMax forward configuration to that presenter. The *Impl and
 * render methods take Node collections, wrap them in FlexibleAdapter models, and show them in four
 * lists: the main pick list, a horizontal strip of selected chips, a search or filter list, and a
 * recommendation strip. Taps in each list are routed back to the presenter through the inner click
 * listeners. mModelList holds the models currently in the main adapter, and every lookup by node
 * key scans it, so a page must have been shown before selections are changed.
 */
package com.m104.presentation.customview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.snackbar.Snackbar;
import com.m104.presentation.R;
import com.m104.presentation.customview.contract.ListPickerContract;
import com.m104.presentation.customview.contract.SelectionObservable;
import com.m104.presentation.customview.entity.Node;
import com.m104.presentation.customview.entity.PickerItemSource;
import com.m104.presentation.customview.layout.FlexibleFlexboxLayoutManager;
import com.m104.presentation.customview.model.DividerItemViewModel;
import com.m104.presentation.customview.model.FilterItemModel;
import com.m104.presentation.customview.model.FilterItemViewModel;
import com.m104.presentation.customview.model.ListExpandableItemModel;
import com.m104.presentation.customview.model.ListItemModel;
import com.m104.presentation.customview.model.ListSelectedItemModel;
import com.m104.presentation.customview.model.TagListItemModel;
import com.m104.presentation.customview.presenter.ListPickerPresenter;
import com.m104.presentation.customview.view.listpicker.FilterHeader;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kotlin.Pair;

/**
 * The public setters forward configuration to mPresenter. The *Impl and render methods draw
 * whatever state is handed to this view. Presenter-forwarding calls are skipped while mPresenter
 * is still null, which is the case until onFinishInflate runs.
 */
public class ListPickerView extends LinearLayout implements ListPickerContract.View {
    /**
     * Holds the chip list last passed to mSelectedAdapter. Its size is compared with the next list
     * to detect a newly added selection, and that triggers the auto-scroll.
     */
    private List<ListSelectedItemModel> mSelectedModelList;
    private RecyclerView mSelectedList;
    private Animation mExpandAnimation;
    private Animation mCollapseAnimation;
    private ImageView mIvExpandIcon;
    /**
     * Maps the decimal string of the first node's key on a page to the adapter items that were
     * expanded when that page was replaced. It is read back to re-expand those groups when the
     * same page is shown again.
     */
    private Map<String, List<IFlexible>> mExpandedHistory;
    private ListPickerPresenter mPresenter;
    private RecyclerView mList;
    private RecyclerView mListSearch;
    private View mListSearchLayout;
    /**
     * Holds the selection limit, taken from the layout attribute (default 10) or from setMax. A
     * value of zero or less hides the expand trigger area.
     */
    private int mMaxItem;
    private TextView mTvResult;
    private SwipeRefreshLayout mSwipeRefresh;
    private TextView mTvPromptText;
    /**
     * The third constructor argument true enables stable ids. All four adapters are created with
     * no items and no listeners, and listeners are added in onFinishInflate.
     */
    private FlexibleAdapter<ListSelectedItemModel> mSelectedAdapter = new FlexibleAdapter<>(null, null, true);
    private FlexibleAdapter<IFlexible> mAdapter = new FlexibleAdapter<>(null, null, true);
    private FlexibleAdapter<IFlexible> mAdapterSearch = new FlexibleAdapter<>(null, null, true);
    private FilterHeader mFilterHeader;
    private Snackbar mSnackBar;
    /**
     * Set when the search list or a filter message is shown, and cleared by goParent. While it is
     * true, goParent only leaves search mode and does not navigate up, and isRoot reports false.
     */
    private boolean mIsFilteringMode;
    /**
     * Holds the key read from the layout attribute, replaced by an empty string when the attribute
     * is missing or empty.
     */
    private String mKey;
    private ModeChangeListener mModeChangeListener;
    private View mRecommendLayout;
    private RecyclerView mRecommendList;
    private FlexibleAdapter<IFlexible> mRecommendAdapter = new FlexibleAdapter<>(null, null, true);
    private View mVTriggerArea;
    private ListUpdateListener mListUpdateListener;
    /**
     * Holds the key of the expandable node to expand when a page is shown and no remembered
     * expansion was restored.
     */
    private Long mDefaultExpandItem;
    /**
     * Assigned in showSelectionDataImpl. getModelForNode, getExpandableModelForNode and
     * clearSelectionImpl iterate it, so they expect at least one page to have been shown.
     */
    private List<IFlexible> mModelList;
    /**
     * Holds the main-list item tapped just before a forward navigation. A later backward
     * navigation scrolls back to it.
     */
    private IFlexible mParentRootItem;
    /**
     * Holds the pending selected-strip scroll, so it can be removed before a new one is posted and
     * again on detach.
     */
    private Runnable mSelectedRunnable;
    private int mResultMaxColor;
    private int mResultNormalColor;
    /**
     * Holds the last item tapped in the main list, whatever its type, including groups and
     * dividers.
     */
    private IFlexible mLastSelectedItem;
    private static final int DEFAULT_MAX_COUNT = 10;
    /**
     * Duration in milliseconds of the expand-icon rotations.
     */
    private static final long ANIMATE_DURATIOM = 300;
    /**
     * Delay in milliseconds before the selected strip scrolls to its newest chip.
     */
    private static final long SCROLL_DELAY = 200;
    /**
     * A one-shot check, run after the recommendation list lays out, that decides whether its
     * expand icon is offered. It removes itself at the end and is added again on every
     * renderRecommendList.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // In collapsed single-row mode, the panel is expandable only when the last item is not
            // fully visible. For example, with 8 items and the last completely visible position at
            // 5, 5 < 7, so the icon is shown.
            if (mRecommendList.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager =
                        (LinearLayoutManager) mRecommendList.getLayoutManager();
                int lastVisibleItemPosition =
                        layoutManager.findLastCompletelyVisibleItemPosition();
                if (mRecommendList.getAdapter() != null) {
                    setEnableRecommendExpandableView(
                            lastVisibleItemPosition < (mRecommendList.getAdapter()
                                    .getItemCount() - 1));
                }
            } else if (mRecommendList.getLayoutManager() instanceof FlexibleFlexboxLayoutManager) {
                FlexibleFlexboxLayoutManager layoutManager =
                        (FlexibleFlexboxLayoutManager) mRecommendList.getLayoutManager();
                View firstChild = layoutManager.getChildAt(0);
                if (firstChild != null && firstChild.getMeasuredHeight() > 0) {
                    int lineHeight = firstChild.getMeasuredHeight();
                    setEnableRecommendExpandableView(Math.ceil(mRecommendList.getMeasuredHeight()
                            / (double) lineHeight) >= 2);
                }
            }
            // Removing the listener here means the check runs only once per render instead of on
            // every later layout pass.
            mRecommendList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };

    /**
     * This constructor skips initAttrs, so mKey stays null and mMaxItem stays 0 unless setKey or
     * setMax is called later.
     */
    public ListPickerView(Context context) {
        super(context);
        // The history map must exist before any page is shown, so every constructor creates it
        // before initComponents.
        mExpandedHistory = new HashMap<>();
        initComponents(context);
    }

    public ListPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mExpandedHistory = new HashMap<>();
        initAttrs(context, attrs);
        initComponents(context);
    }

    public ListPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mExpandedHistory = new HashMap<>();
        initAttrs(context, attrs);
        initComponents(context);
    }

    /**
     * Enables and shows the icon, or disables and hides it. INVISIBLE, rather than GONE, keeps the
     * icon's space in the layout.
     */
    private void setEnableRecommendExpandableView(boolean enableExpandable) {
        View expandIcon = this.findViewById(R.id.cv_recommend_expandable_area_icon);
        if (expandIcon != null) {
            expandIcon.setEnabled(enableExpandable);
            expandIcon.setVisibility(enableExpandable ? VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Styled attribute index 0 supplies the key and index 1 the maximum count. The two colours are
     * used by the selection counter below and at the limit.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ListPickerView, 0, 0);
        mKey = ta.getString(0);
        if (TextUtils.isEmpty(mKey)) {
            mKey = "";
        }
        mMaxItem = ta.getInt(1, DEFAULT_MAX_COUNT);
        ta.recycle();

        mResultNormalColor = ContextCompat.getColor(context, R.color.pumpkin_orange);
        mResultMaxColor = ContextCompat.getColor(context, R.color.darkish_pink);
    }

    /**
     * Inflates the picker layout into this view and loads the strip animations. The collapse
     * animation hides the selected strip only when it finishes, so the strip stays visible while
     * the animation plays.
     */
    private void initComponents(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (null != inflater) {
            inflater.inflate(R.layout.cv_list_picker_view_layout, this);
        }

        mExpandAnimation = AnimationUtils.loadAnimation(context, R.anim.cv_expand_view);
        mCollapseAnimation = AnimationUtils.loadAnimation(context, R.anim.cv_collapse_view);
        mCollapseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (null != mSelectedList) {
                    mSelectedList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Binds every child view and adapter once the layout's children exist, and creates the
     * presenter with the current limit. Methods that use mList, mSelectedList or mPresenter
     * without a null check must not be called before this runs.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mAdapter.addListener(new ItemClickListener());
        mAdapter.expandItemsAtStartUp();
        // With auto-collapse on, expanding one group collapses any other expanded group.
        // Auto-scroll then brings the newly expanded group into view.
        mAdapter.setAutoCollapseOnExpand(true);
        mAdapter.setAutoScrollOnExpand(true);
        mList = findViewById(R.id.cv_list);
        mList.setLayoutManager(new LinearLayoutManager(getContext()
                .getApplicationContext()));
        mList.setAdapter(mAdapter);

        mSelectedAdapter.addListener(new SelectedItemClickListener());
        mSelectedList = findViewById(R.id.cv_selected_list);
        LinearLayoutManager itemManager = new LinearLayoutManager(getContext().getApplicationContext(),
                RecyclerView.HORIZONTAL, false);

        mSelectedList.setLayoutManager(itemManager);
        mSelectedList.setAdapter(mSelectedAdapter);

        mIvExpandIcon = findViewById(R.id.cv_main_expandable_area_icon);

        mTvResult = findViewById(R.id.cv_display_result);
        if (null != mTvResult) {
            // The counter starts at 0 of mMaxItem, before any selection is pushed by the
            // presenter.
            String description = getContext().getString(R.string.cv_select_number_of, 0,
                    mMaxItem);
            mTvResult.setText(description);
        }

        mVTriggerArea = findViewById(R.id.cv_main_expandable_area);
        if (null != mVTriggerArea) {
            mVTriggerArea.setOnClickListener(v -> {
                if (mPresenter != null) {
                    mPresenter.clickExpandArea();
                }
            });
        }
        // With no allowed selections, the area that opens the selected strip is hidden.
        if (mMaxItem <= 0) {
            mVTriggerArea.setVisibility(GONE);
        }

        mAdapterSearch.addListener(new FilterItemClickListener());
        mListSearchLayout = findViewById(R.id.cv_suggestion_list);
        mListSearch = findViewById(R.id.cv_list_search);
        mListSearch.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));
        mListSearch.setAdapter(mAdapterSearch);
        mFilterHeader = new FilterHeader();
        // The header is the first row of the search adapter and shows the result count set in
        // showFilterListImpl.
        mAdapterSearch.addScrollableHeader(mFilterHeader);
        mTvPromptText = findViewById(R.id.cv_search_prompt_text);

        mSwipeRefresh = findViewById(R.id.cv_swipe_refresh);
        // Pull-to-refresh is disabled, so the layout serves only as the loading spinner driven by
        // setLoading.
        mSwipeRefresh.setEnabled(false);
        mSwipeRefresh.setProgressViewOffset(false, 0, 500);

        mPresenter = new ListPickerPresenter(this)
                .maxItem(mMaxItem);
        mRecommendLayout = findViewById(R.id.cv_recommend_layout);
        mRecommendList = findViewById(R.id.cv_recommend_list);
        setupRecommendLayout();
        // When the user starts dragging the main list, an expanded recommendation panel is
        // collapsed back to one row.
        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (isRecommendLayoutShown() && isRecommendLayoutExpand()) {
                        switchRecommendView(mRecommendList,
                                findViewById(R.id.cv_recommend_expandable_area_icon));
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void setModeChangeListener(ModeChangeListener listener) {
        mModeChangeListener = listener;
    }

    @Override
    public void setListUpdateListener(ListUpdateListener listener) {
        mListUpdateListener = listener;
    }

    /**
     * Flips the selection of every leaf model, and of every child inside expandable groups, whose
     * node is in dataCollection. Because it flips rather than sets, applying it twice to the same
     * models undoes the first call, and showSelectionDataImpl applies it once to freshly built
     * models. Passing null leaves all models as built.
     */
    private void toggleSelections(Collection<IFlexible> modelCollection,
                                  Collection<Node> dataCollection) {
        if (dataCollection == null) {
            return;
        }

        for (IFlexible model : modelCollection) {
            if (model instanceof ListItemModel) {
                ListItemModel childModel = (ListItemModel) model;
                if (dataCollection.contains(childModel.getDataEntry())) {
                    childModel.toggleSelection();
                }
            } else if (model instanceof ListExpandableItemModel) {
                ListExpandableItemModel expandableModel = ((ListExpandableItemModel) model);
                if (expandableModel.getSubItems() != null) {
                    for (ListItemModel childModel : expandableModel.getSubItems()) {
                        if (dataCollection.contains(childModel.getDataEntry())) {
                            childModel.toggleSelection();
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the key consumed by the next showSelectionDataImpl call, when nothing was restored
     * from history.
     */
    public void setDefaultExpandItem(Long nodeKey) {
        mDefaultExpandItem = nodeKey;
    }

    @Override
    public void showSelectionDataImpl(Collection<Node> dataCollection, Collection<Node> selectedCollection,
                                      NavType navType) {
        // The listener receives the new page and the value of the first node's parent, or an empty
        // list and an empty string when the page is empty.
        if (null != mListUpdateListener) {
            if (dataCollection.size() > 0) {
                Node node = dataCollection.iterator().next();
                String parentName = "";
                if (node.getParentNode() != null) {
                    parentName = node.getParentNode().getValue();
                }
                mListUpdateListener.onListChange(dataCollection, parentName);
            } else {
                mListUpdateListener.onListChange(Collections.emptyList(), "");
            }
        }
        if (null != mAdapter) {
            // The page being left is identified by the node key of its first current item. This
            // must be read before updateDataSet, which replaces those items.
            List<IFlexible> list = mAdapter.getCurrentItems();
            Node currentNode = null;
            if (list.size() > 0) {
                IFlexible item = list.get(0);
                if (item instanceof ListItemModel) {
                    currentNode = ((ListItemModel) item).getNode();
                } else if (item instanceof ListExpandableItemModel) {
                    currentNode = ((ListExpandableItemModel) item).getNode();
                }
            }
            if (null != currentNode) {
                List<IFlexible> expandedItems = mAdapter.getExpandedItems();
                mExpandedHistory.put(Long.toString(currentNode.getKey()), expandedItems);
            }

            // Models are rebuilt on every call, so both selection and expansion have to be applied
            // again to the new instances.
            mModelList = transform(dataCollection);
            toggleSelections(mModelList, selectedCollection);

            mAdapter.updateDataSet(mModelList);

            boolean needExpand = false;
            if (dataCollection.size() > 0) {
                Node node = dataCollection.iterator().next();
                // restore the expanded state when the page was viewed previously
                List<IFlexible> expandedItems = mExpandedHistory.get(Long.toString(node.getKey()));
                // Every remembered item is expanded, and needExpand suppresses the default
                // expansion below.
                if (expandedItems != null) {
                    for (IFlexible item : expandedItems) {
                        mAdapter.expand(item);
                        needExpand = true;
                    }
                }
            }

            // The default group is expanded only for a non-empty page with nothing restored. It is
            // matched by key among the top-level expandable models only.
            if (dataCollection.size() > 0 && mDefaultExpandItem != null && !needExpand) {
                IFlexible defaultExpandItem = null;
                for (IFlexible x : mModelList) {
                    if (x instanceof ListExpandableItemModel &&
                            ((ListExpandableItemModel) x).getDataEntry().getKey().longValue() ==
                                    mDefaultExpandItem.longValue()) {
                        defaultExpandItem = x;
                        break;
                    }
                }
                if (defaultExpandItem != null) {
                    mAdapter.expand(defaultExpandItem);
                }
            }

            // A forward navigation first records the last tapped item as the return point. Any
            // non-backward navigation, or a backward one with no recorded item, scrolls to the top
            // and returns. A backward navigation scrolls to the recorded item only when the
            // adapter still finds it (position >= 0).
            if (null != navType) {
                if (NavType.Forward == navType) {
                    mParentRootItem = mLastSelectedItem;
                }
                if (mAdapter.getItemCount() > 0) {
                    if (NavType.Backward != navType || null == mParentRootItem) {
                        mAdapter.smoothScrollToPosition(0);
                        return;
                    }

                    int position = mAdapter.getGlobalPositionOf(mParentRootItem);
                    if (position >= 0) {
                        mAdapter.smoothScrollToPosition(position);
                    }
                }
            }
        }
    }

    @Override
    public void showSelectedNodeImpl(Collection<Node> selectedCollection) {
        // Rebuilds the chips from the selection. When the count grew, for example from 2 to 3, any
        // pending scroll is cancelled and a new one is posted, so the strip ends on the newest
        // chip.
        if (null != mSelectedAdapter) {
            List<ListSelectedItemModel> list =
                    transformSelected(selectedCollection);
            mSelectedAdapter.updateDataSet(list, true);
            if (mSelectedModelList != null && list != null) {
                if (mSelectedModelList.size() < list.size() &&
                        list.size() - 1 >= 0) {
                    removeSelectedListCallbacks();
                    postSelectedListAutoScroll();
                }
            }
            // The new list becomes the baseline for the next size comparison. A removal never
            // triggers a scroll.
            mSelectedModelList = list;
        }

        if (null != mTvResult) {
            String description = getContext().getString(
                    R.string.cv_select_number_of,
                    selectedCollection.size(),
                    mMaxItem);
            mTvResult.setText(description);
            // With mMaxItem 10, a count of 9 uses the normal colour, and 10 or more switches to
            // mResultMaxColor.
            mTvResult.setTextColor(selectedCollection.size() >= mMaxItem
                    ? mResultMaxColor
                    : mResultNormalColor);
        }
    }

    @Override
    public void expandViewImpl() {
        if (null != mSelectedList) {
            // isShown is read before the strip is made visible. A strip already showing rotates
            // the icon to 0, and a hidden one rotates it to 180.
            boolean isCollapsed = mSelectedList.isShown();
            mIvExpandIcon.animate()
                    .setDuration(ANIMATE_DURATIOM)
                    .rotation(isCollapsed ? 0.f : 180.f);
            mSelectedList.setVisibility(VISIBLE);
            // Re-setting the current items rebinds the chips while the strip reappears.
            mSelectedAdapter.updateDataSet(mSelectedAdapter.getCurrentItems(), true);
            mSelectedList.startAnimation(mExpandAnimation);
        }
        // Opening the selected strip collapses an expanded recommendation panel, so the two are
        // never expanded together.
        if (isRecommendLayoutShown() && isRecommendLayoutExpand()) {
            switchRecommendView(mRecommendList,
                    findViewById(R.id.cv_recommend_expandable_area_icon));
        }
    }

    @Override
    public void collapseViewImpl() {
        if (null != mSelectedList) {
            if (null != mCollapseAnimation) {
                // When the animation runs, its listener sets GONE only at the end, so isShown
                // below is read while the strip is still visible.
                mSelectedList.startAnimation(mCollapseAnimation);
            } else {
                mSelectedList.setVisibility(GONE);
            }
            boolean isCollapsed = mSelectedList.isShown();
            mIvExpandIcon.animate()
                    .setDuration(ANIMATE_DURATIOM)
                    .rotation(isCollapsed ? 0.f : 180.f);
        }
    }

    @Override
    public ListPickerView setRawData(TreeMap<Long, Node> rawData) {
        if (null != mPresenter) {
            mPresenter.setRawData(rawData);
        }
        return this;
    }

    @Override
    public ListPickerView setFilterList(List<FilterItemModel> filterList) {
        if (null != mPresenter) {
            mPresenter.setFilterList(filterList);
        }
        return this;
    }

    @Override
    public ListPickerContract.View setFilterMessage(String message) {
        // The message is shown directly, without going through the presenter, and this also
        // switches into filtering mode.
        showFilterMessageImpl(message);
        return this;
    }

    @Override
    public ListPickerContract.View setLoading(boolean isLoading) {
        if (null != mSwipeRefresh) {
            mSwipeRefresh.setRefreshing(isLoading);
        }
        return this;
    }

    @Override
    public void showFilterListImpl(List<IFlexible> filterList, int resultCount) {
        mIsFilteringMode = true;
        mListSearchLayout.setVisibility(VISIBLE);
        mListSearch.setVisibility(VISIBLE);
        ViewCompat.setElevation(mVTriggerArea, getResources().getDimension(R.dimen.dimen_8dp));
        ViewCompat.setElevation(mSelectedList, getResources().getDimension(R.dimen.dimen_8dp));
        mList.setVisibility(GONE);
        mTvPromptText.setVisibility(GONE);
        mFilterHeader.setCount(resultCount);
        mAdapterSearch.updateDataSet(filterList, true);

        if (null != mModeChangeListener) {
            mModeChangeListener.onModeChange(Mode.Search);
        }
    }

    @Override
    public void showFilterMessageImpl(String message) {
        mIsFilteringMode = true;
        mListSearchLayout.setVisibility(VISIBLE);
        ViewCompat.setElevation(mVTriggerArea, getResources().getDimension(R.dimen.dimen_8dp));
        ViewCompat.setElevation(mSelectedList, getResources().getDimension(R.dimen.dimen_8dp));
        mListSearch.setVisibility(GONE);
        mList.setVisibility(GONE);
        mTvPromptText.setVisibility(VISIBLE);
        mTvPromptText.setText(message);
    }

    @Override
    public boolean isFilteringMode() {
        return mIsFilteringMode;
    }

    /**
     * Rebinds the changed leaf row and, when the leaf sits inside an expandable parent, that
     * parent's group row as well.
     */
    private void notifyItemChange(Node childNode, ListItemModel childModel) {
        if (childNode != null && childModel != null) {
            mAdapter.notifyItemChanged(mAdapter.getGlobalPositionOf(childModel));
            Node parentNode = childNode.getParentNode();
            if (parentNode != null && parentNode.isExpandableNode()) {
                ListExpandableItemModel expandableItem = getExpandableModelForNode(parentNode);
                mAdapter.notifyItemChanged(mAdapter.getGlobalPositionOf(expandableItem));
            }
        }
    }

    @Override
    public void toggleItemSelectionImpl(Node dataEntry) {
        AbstractFlexibleItem model = getModelForNode(dataEntry);
        if (model instanceof ListItemModel) {
            if (mAdapter != null) {
                ListItemModel childModel = (ListItemModel) model;
                childModel.toggleSelection();
                notifyItemChange(dataEntry, childModel);
            }
        }
    }

    @Override
    public void setItemSelectionImpl(Node dataEntry, boolean isSelected) {
        AbstractFlexibleItem model = getModelForNode(dataEntry);
        if (model instanceof ListItemModel) {
            if (mAdapter != null) {
                ListItemModel childModel = (ListItemModel) model;
                childModel.setSelected(isSelected);
                notifyItemChange(dataEntry, childModel);
            }
        }
    }

    @Override
    public void refreshItemImpl(Node dataEntry) {
        AbstractFlexibleItem model = getModelForNode(dataEntry);
        if (null != model && null != mAdapter) {
            int position = mAdapter.getGlobalPositionOf(model);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void clearSelectionImpl() {
        for (IFlexible model : mModelList) {
            if (model instanceof ListItemModel) {
                ListItemModel childModel = (ListItemModel) model;
                childModel.setSelected(false);
            } else if (model instanceof ListExpandableItemModel) {
                ListExpandableItemModel expandableModel = ((ListExpandableItemModel) model);
                for (ListItemModel childModel : expandableModel.getSubItems()) {
                    childModel.setSelected(false);
                }
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void goParent() {
        if (mIsFilteringMode) {
            mList.setVisibility(VISIBLE);
            ViewCompat.setElevation(mVTriggerArea, getResources().getDimension(R.dimen.dimen_4dp));
            ViewCompat.setElevation(mSelectedList, getResources().getDimension(R.dimen.dimen_4dp));
            mListSearchLayout.setVisibility(GONE);
            mListSearch.setVisibility(GONE);
            mTvPromptText.setVisibility(GONE);
            if (null != mModeChangeListener) {
                mModeChangeListener.onModeChange(Mode.Pick);
            }

            mIsFilteringMode = false;
        } else if (null != mPresenter) {
            mPresenter.goParent();
        }
    }

    @Override
    public boolean isRoot() {
        // Reports false while filtering, so a back press first leaves search mode before the
        // picker is treated as being at its root.
        return null != mPresenter && mPresenter.isRoot() && !mIsFilteringMode;
    }

    @Override
    public void setSelectedId(String selectedId) {
        if (null != mPresenter) {
            mPresenter.setSelectedId(selectedId);
        }
    }

    @Override
    public void renderRecommendList(List<IFlexible> data, boolean isShow) {
        if (null != mRecommendLayout) {
            mRecommendLayout.setVisibility(isShow ? VISIBLE : GONE);
        }
        if (null != mRecommendAdapter) {
            mRecommendAdapter.updateDataSet(data);
        }
        if (null != mRecommendList) {
            mRecommendList.getViewTreeObserver()
                    .addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    @Override
    public void syncRecommendListState(Collection<Node> selectedCollection) {
        if (null != mRecommendAdapter && !mRecommendAdapter.getCurrentItems().isEmpty()) {
            for (IFlexible item : mRecommendAdapter.getCurrentItems()) {
                if (item instanceof TagListItemModel) {
                    TagListItemModel model = (TagListItemModel) item;
                    if (!selectedCollection.contains(model.getModel())) {
                        if (model.isSelected()) {
                            model.setSelected(false);
                            mRecommendAdapter.updateItem(model);
                        }
                        continue;
                    }
                    if (!model.isSelected()) {
                        model.setSelected(true);
                        mRecommendAdapter.updateItem(model);
                    }
                }
            }
        }
    }

    @Override
    public void renderSelectedOverLimit(Node node) {
        // Stored in a field so destroy can dismiss it if it is still on screen.
        mSnackBar = Snackbar.make(this, R.string.cv_item_selected_over_limit, Snackbar.LENGTH_SHORT)
                .setAnchorView(R.id.snackbar_anchor);
        mSnackBar.show();
    }

    @Override
    public void setOnSelectionChangedListener(SelectionObservable.OnSelectionChangedListener listener) {
        // Registers the listener with isSnapshot set to false.
        setOnSelectionChangedListener(listener, false);
    }

    @Override
    public void setOnSelectionChangedListener(SelectionObservable.OnSelectionChangedListener listener,
                                              boolean isSnapshot) {
        if (null != mPresenter) {
            mPresenter.setOnSelectionChangedListenerImpl(listener, isSnapshot);
        }
    }

    @Override
    public void setOnExpandListener(SelectionObservable.OnExpandListener listener) {
        // do nothing
    }

    @Override
    public void setOnExpandListener(SelectionObservable.OnExpandListener listener, boolean isSnapshot) {
        // do nothing
    }

    @Override
    public String getKey() {
        return mKey;
    }

    @Override
    public void setKey(String key) {
        mKey = key;
    }

    @Override
    public void clearAllSelection() {
        // Forwards to the presenter, and does nothing before the presenter exists.
        if (null != mPresenter) {
            mPresenter.clearAllSelectionFromView();
        }
    }

    @Override
    public void clearCurrentLevelSelection() {
        if (null != mPresenter) {
            mPresenter.clearAllSelectionFromView();
        }
    }

    /**
     * Scans only top-level group models and compares keys with equals. It returns null when no
     * group on the current page has the key.
     */
    private ListExpandableItemModel getExpandableModelForNode(Node dataEntry) {
        for (IFlexible model : mModelList) {
            if (model instanceof ListExpandableItemModel) {
                ListExpandableItemModel expandableItemModel = (ListExpandableItemModel) model;
                if (expandableItemModel.getDataEntry().getKey().equals(dataEntry.getKey())) {
                    return expandableItemModel;
                }
            }
        }
        return null;
    }

    /**
     * Searches in order: a top-level leaf, then the group itself, then that group's children. The
     * first key match wins. Dividers are never matched, and null is returned when nothing matches.
     */
    private AbstractFlexibleItem getModelForNode(Node dataEntry) {
        for (IFlexible model : mModelList) {
            if (model instanceof ListItemModel) {
                ListItemModel childModel = (ListItemModel) model;
                if (childModel.getDataEntry().getKey().equals(dataEntry.getKey())) {
                    return childModel;
                }
            } else if (model instanceof ListExpandableItemModel) {
                ListExpandableItemModel expandableItemModel = (ListExpandableItemModel) model;
                if (expandableItemModel.getDataEntry().getKey().equals(dataEntry.getKey())) {
                    return expandableItemModel;
                }

                if (expandableItemModel.getSubItems() != null) {
                    for (ListItemModel childModel : expandableItemModel.getSubItems()) {
                        if (childModel.getDataEntry().getKey().equals(dataEntry.getKey())) {
                            return childModel;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Maps each node to a divider, a leaf, or a group. A group gets one child model per entry of
     * getChildNodes, in that map's iteration order. The list is sized to the input, and the output
     * order follows the collection order.
     */
    private List<IFlexible> transform(Collection<Node> dataCollection) {
        List<IFlexible> list = new ArrayList<>(dataCollection.size());

        for (Node node : dataCollection) {
            if (!node.isExpandableNode()) {
                if (node.isDivider()) {
                    DividerItemViewModel viewModel = new DividerItemViewModel(node);
                    list.add(viewModel);
                } else {
                    ListItemModel viewModel = new ListItemModel(node);
                    list.add(viewModel);
                }
            } else {
                ListExpandableItemModel expandableItemModel = new ListExpandableItemModel(node);
                for (Node childNode : node.getChildNodes().values()) {
                    expandableItemModel.addSubItem(new ListItemModel(childNode, true));
                }
                list.add(expandableItemModel);
            }
        }

        return list;
    }

    /**
     * Creates one chip model per selected node, keeping the collection's order.
     */
    private List<ListSelectedItemModel> transformSelected(Collection<Node> dataCollection) {
        List<ListSelectedItemModel> list = new ArrayList<>(dataCollection.size());

        for (Node node : dataCollection) {
            ListSelectedItemModel viewModel = new ListSelectedItemModel(node);
            list.add(viewModel);
        }

        return list;
    }

    /**
     * Updates the limit in the view and in the presenter, so mPresenter must already exist. The
     * counter uses the current chip count; for example, 3 chips with a new limit of 3 shows the
     * max colour.
     */
    public void setMax(int maxItem) {
        mMaxItem = maxItem;
        mPresenter.maxItem(maxItem);

        if (null != mTvResult) {
            int size = 0;
            if (null != mSelectedAdapter) {
                size = mSelectedAdapter.getItemCount();
            }
            String description = getContext().getString(R.string.cv_select_number_of, size,
                    mMaxItem);
            mTvResult.setText(description);
            mTvResult.setTextColor(size >= mMaxItem
                    ? mResultMaxColor
                    : mResultNormalColor);
        }

        if (mMaxItem <= 0) {
            mVTriggerArea.setVisibility(GONE);
        }
    }

    private void setupRecommendLayout() {
        // Only tag items are forwarded to the presenter. Returning false leaves the adapter's
        // activation state unchanged.
        mRecommendAdapter.addListener((FlexibleAdapter.OnItemClickListener) (view, position) -> {
            IFlexible entry = mRecommendAdapter.getItem(position);
            if (entry instanceof TagListItemModel) {
                mPresenter.recommendItemClicked(entry);
            }
            return false;
        });
        mRecommendList.setLayoutManager(getRecommendLayoutManager(false));
        mRecommendList.setAdapter(mRecommendAdapter);

        // Tapping the header toggles the panel between one row and the wrapped view.
        findViewById(R.id.cv_recommend_expandable_area_layout)
                .setOnClickListener(v -> switchRecommendView(mRecommendList,
                        findViewById(R.id.cv_recommend_expandable_area_icon)));
    }

    /**
     * false gives the collapsed single horizontal row, and true gives the wrapping flexbox used
     * when expanded.
     */
    private LayoutManager getRecommendLayoutManager(boolean isExpandable) {
        if (isExpandable) {
            return getFlexBoxLayoutManager();
        }
        else {
            return new LinearLayoutManager(getContext().getApplicationContext(),
                    LinearLayoutManager.HORIZONTAL, false);
        }
    }

    private boolean isRecommendLayoutShown() {
        return mRecommendList.isShown();
    }

    /**
     * The panel counts as expanded exactly when a flexbox layout manager is installed.
     */
    private boolean isRecommendLayoutExpand() {
        return mRecommendList.getLayoutManager() instanceof FlexboxLayoutManager;
    }

    private void switchRecommendView(RecyclerView targetView, View expandIcon) {
        // Runs only while the expand icon is visible, which the layout listener allows only when
        // items overflow.
        if (expandIcon.isShown()) {
            LayoutManager lastLayoutManager = targetView.getLayoutManager();
            // Installs the opposite layout manager. Setting the same adapter again forces every
            // item to rebind under the new manager.
            boolean needCollapse = lastLayoutManager instanceof FlexibleFlexboxLayoutManager;
            LayoutManager currentLayoutManager = getRecommendLayoutManager(!needCollapse);
            targetView.setLayoutManager(currentLayoutManager);
            targetView.setAdapter(targetView.getAdapter());

            runLayoutAnimation(targetView);
            if (expandIcon != null) {
                expandIcon.animate()
                        .setDuration(ANIMATE_DURATIOM)
                        .rotation(needCollapse ? 0.f : 180.f);
            }
            // expanding the recommend list collapses the selected list
            if (!needCollapse) {
                mPresenter.collapseSelectedView();
            }
        }
    }

    /**
     * Builds a fresh manager on every expand. Its FlexibleFlexboxLayoutManager type is what
     * switchRecommendView and the layout listener test for.
     */
    private LayoutManager getFlexBoxLayoutManager() {
        // FlexboxLayoutManager is an RecyclerView.LayoutManager which lays out
        // children in a flexbox.
        FlexboxLayoutManager layoutManager = new FlexibleFlexboxLayoutManager(
                getContext().getApplicationContext());
        // The direction that child views are laid out. Row for horizontal, or column for vertical.
        layoutManager.setFlexDirection(FlexDirection.ROW);
        // Whether the flex items are forced in a single line or can be split into multiple lines.
        // Here the wrap is set to wrap for allowing views to be wrapped in multiple lines.
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        // The alignment of items along the main axis. Here the items are justified to start,
        // which means the items are laid out following flex direction.
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        // The alignment of items along the cross axis. Here the items are justified to the center
        // along the cross axis.
        layoutManager.setAlignItems(AlignItems.CENTER);
        return layoutManager;
    }

    /**
     * Loads the item animation, rebinds every row, and schedules the animation for the next layout
     * pass. The target's adapter must be set before this is called.
     */
    private void runLayoutAnimation(RecyclerView target) {
        final Context context = target.getContext();

        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.cv_layout_animation);

        target.setLayoutAnimation(controller);
        target.getAdapter().notifyDataSetChanged();
        target.scheduleLayoutAnimation();
    }

    public void setRecommendListData(List<String> recommendData) {
        if (null != mPresenter) {
            // Passes the raw strings to the presenter, which renders the panel through
            // renderRecommendList.
            mPresenter.updateRecommendList(recommendData);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destroy();
        if (mRecommendList != null) {
            mRecommendList.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        removeSelectedListCallbacks();
    }

    private void postSelectedListAutoScroll() {
        // The item count is read when the runnable runs, not when it is posted, so the strip
        // scrolls to the last chip present 200 ms later, if there is one.
        mSelectedRunnable = () -> {
            if (mSelectedList != null && mSelectedAdapter != null) {
                int lastPosition = mSelectedAdapter.getItemCount() - 1;
                if (lastPosition >= 0) {
                    mSelectedList.smoothScrollToPosition(lastPosition);
                }
            }
        };
        mSelectedList.postDelayed(mSelectedRunnable, SCROLL_DELAY);
    }

    private void removeSelectedListCallbacks() {
        if (mSelectedList != null) {
            mSelectedList.removeCallbacks(mSelectedRunnable);
        }
    }

    /**
     * clear the view and dismiss any pending showing mechanism.
     */
    public void destroy() {
        // The snackbar is dismissed only while it is showing, but the reference is cleared either
        // way.
        if (mSnackBar != null) {
            if (mSnackBar.isShown()) {
                mSnackBar.dismiss();
            }
            mSnackBar = null;
        }
    }

    public Pair<PickerItemSource, Node> getLastSelectedItem() {
        // Delegates to the presenter, so this must not be called before inflation finishes.
        return mPresenter.getLastSelectedItem();
    }

    /**
     * Handles taps on the main list. Returning true lets the adapter treat the tap as handled.
     */
    private final class ItemClickListener implements FlexibleAdapter.OnItemClickListener {
        @Override
        public boolean onItemClick(View view, int position) {
            setActivatedPosition(position);
            return true;
        }

        private void setActivatedPosition(int position) {
            IFlexible item = mAdapter.getItem(position);
            // Recorded before the type check, so groups and dividers also become the return point
            // for backward navigation, while only leaves reach the presenter.
            mLastSelectedItem = item;
            if (item instanceof ListItemModel) {
                ListItemModel model = (ListItemModel) item;
                mPresenter.itemClicked(model.getDataEntry());
            }
        }
    }

    /**
     * Handles taps on search results. The presenter's result says whether the tapped row must be
     * rebound.
     */
    private final class FilterItemClickListener implements FlexibleAdapter.OnItemClickListener {
        @Override
        public boolean onItemClick(View view, int position) {
            IFlexible item = mAdapterSearch.getItem(position);
            if (item instanceof FilterItemViewModel) {
                boolean isRefresh =
                        mPresenter.filterItemClicked((FilterItemViewModel) item);
                if (isRefresh) {
                    mAdapterSearch.notifyItemChanged(position);
                }
            }
            return false;
        }
    }

    /**
     * Handles a chip tap. First, every search row related to the chip's node is re-enabled and
     * deactivated, and then the presenter is told about the chip.
     */
    private final class SelectedItemClickListener implements FlexibleAdapter.OnItemClickListener {
        @Override
        public boolean onItemClick(View view, int position) {
            ListSelectedItemModel model = mSelectedAdapter.getItem(position);
            if (model != null) {
                for (int i = 0; i < mAdapterSearch.getItemCount(); i++) {
                    IFlexible flexible = mAdapterSearch.getItem(i);
                    if (flexible instanceof FilterItemViewModel) {
                        FilterItemViewModel viewModel = (FilterItemViewModel) flexible;
                        if (model.getDataEntry() == null || viewModel.getModel() == null) {
                            continue;
                        }
                        List<Long> relatedIds = new ArrayList<>();
                        relatedIds.add(viewModel.getModel().getId());
                        if (viewModel.getModel().getParentsModel() != null) {
                            for (FilterItemModel parent : viewModel.getModel().getParentsModel()) {
                                relatedIds.add(parent.getId());
                            }
                        }

                        // A row is related when the chip's key equals the row id or one of its
                        // parent ids, or when the chip's node contains the row id. For example, a
                        // row with id 5 and parents 1 and 2 matches a chip with key 2.
                        if (relatedIds.contains(model.getDataEntry().getKey()) ||
                                model.getDataEntry().containsNodeKey(viewModel.getModel().getId())) {
                            viewModel.setEnabled(true);
                            viewModel.setActivated(false);
                            mAdapterSearch.updateItem(viewModel);
                            mAdapterSearch.notifyItemChanged(i);
                        }
                    }
                }
                // This runs after the search rows are updated, once per tapped chip, even when no
                // row matched.
                mPresenter.selectSelectedItem(model.getDataEntry());
            }
            return false;
        }
    }
}
