/*
 * Shows a list of ViewNode entries to pick from, a collapsible strip that wraps the entries
 * already picked, and a label that counts the picks against a maximum. Callers push data in.
 * showSelectionDataImpl turns nodes into list models and marks the selected ones, and
 * showSelectedNodeImpl rebuilds the picked strip. The toggle, refresh and clear methods then find
 * models by node key in mModelList. Click listeners report rows back to the caller, which decides
 * what to do with them.
 */
package com.privitra.modules.viewpattern.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privitra.modules.viewpattern.R;
import com.privitra.modules.viewpattern.entity.ViewNode;
import com.privitra.modules.viewpattern.layout.FlexibleFlexboxLayoutManager;
import com.privitra.modules.viewpattern.model.ListExpandableItemModel;
import com.privitra.modules.viewpattern.model.ListItemModel;
import com.privitra.modules.viewpattern.model.ListSelectedItemModel;
import com.privitra.modules.viewpattern.viewholders.AbstractExpandableVH;
import com.privitra.modules.viewpattern.viewholders.AbstractFlexibleVH;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListPickerView extends LinearLayout {
    /**
     * View holder class and layout for plain and child rows. They are read only when transform
     * builds models, so set them before showSelectionDataImpl; later changes apply from the next
     * call.
     */
    private Class<? extends AbstractFlexibleVH> mViewholder;
    private int mLayoutRes;
    /**
     * Holder and layout for chips in the picked strip, read by transformSelected.
     */
    private Class<? extends AbstractFlexibleVH> mSelectedViewHolder;
    private int mSelectedLayoutRes;
    /**
     * Holder and layout for expandable header rows.
     */
    private Class<? extends AbstractExpandableVH> mExpandViewHolder;
    private int mExpandLayoutRes;

    /**
     * Tells showSelectionDataImpl where to scroll after new data. Backward returns to the last
     * clicked item, and Forward and Refresh go to the top.
     */
    public enum NavType {
        Forward, Backward, Refresh
    }

    /**
     * Default for the maxItem attribute; the shown code uses the limit only in the count label.
     */
    private static final int DEFAULT_MAX_COUNT = 10;

    private RecyclerView mList;
    private RecyclerView mSelectedList;
    private TextView mTvResult;

    private Animation mExpandAnimation;
    private Animation mCollapseAnimation;

    private String mKey;
    private int mMaxItem;
    /**
     * Item from the last click in the main list, stored by ItemClickListener even when it is a
     * header row or null; Backward navigation scrolls to it.
     */
    private IFlexible mLastSelectedItem;

    /**
     * Current models of the main list, replaced on each showSelectionDataImpl. The key lookups and
     * clearSelectionImpl walk this list, so it must be filled before they run.
     */
    private List<IFlexible> mModelList;
    private List<ListSelectedItemModel> mSelectedModelList;

    /**
     * Both adapters are created with the view, so listeners can be added before the lists are
     * bound.
     */
    private FlexibleAdapter<ListSelectedItemModel> mSelectedAdapter = new FlexibleAdapter<>(null, null, true);
    private FlexibleAdapter<IFlexible> mAdapter = new FlexibleAdapter<>(null, null, true);

    /**
     * Without attributes, initAttrs is skipped, so mKey stays null and mMaxItem stays 0 until set.
     */
    public ListPickerView(Context context) {
        super(context);
        initComponents(context);
        onFinishInflate();
    }

    public ListPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initComponents(context);
    }

    public ListPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initComponents(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ListPickerView, 0, 0);
        mKey = a.getString(R.styleable.ListPickerView_key);
        // A missing key attribute gives null, which is stored as an empty string, so getKey
        // returns non-null after XML inflation.
        if (TextUtils.isEmpty(mKey)) {
            mKey = "";
        }
        mMaxItem = a.getInt(R.styleable.ListPickerView_maxItem, DEFAULT_MAX_COUNT);
        // The TypedArray is recycled once both values are read, as the framework requires.
        a.recycle();
    }

    private void initComponents(Context context) {
        // Inflates the layout as children of this view; the child views are looked up later in
        // onFinishInflate.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.cv_list_picker_view, this);
        }

        // Load the animations.
        mExpandAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_expand_view);
        mCollapseAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_collapse_view);
        // The collapse animation hides the strip only when it ends. The strip stays VISIBLE, and
        // isExpand stays true, while it runs.
        mCollapseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mSelectedList != null) {
                    mSelectedList.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mList = findViewById(R.id.cv_list);
        mList.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));
        mList.setAdapter(mAdapter);
        mList.addItemDecoration(
                new FlexibleItemDecoration(getContext().getApplicationContext())
                        .withDrawDividerOnLastItem(false)
                        .withDivider(android.R.drawable.divider_horizontal_bright)
                        .withDrawOver(true)
        );

        // Picked chips run left to right and wrap onto new rows, each row centred vertically.
        FlexibleFlexboxLayoutManager flexLayoutManager = new FlexibleFlexboxLayoutManager(getContext().getApplicationContext());
        flexLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexLayoutManager.setAlignItems(AlignItems.CENTER);

        mSelectedList = findViewById(R.id.cv_selected_list);
        mSelectedList.setLayoutManager(flexLayoutManager);
        mSelectedList.setAdapter(mSelectedAdapter);

        mTvResult = findViewById(R.id.cv_display_result);
        if (mTvResult != null) {
            // Starts at 0 out of mMaxItem until showSelectedNodeImpl reports a real count.
            mTvResult.setText(getContext().getString(R.string.cv_select_number_out_of, 0, mMaxItem));
        }
    }

    /**
     * Receives clicks on main list rows. ItemClickListener implements this interface and also
     * records the last clicked item.
     */
    public void setItemClickListener(FlexibleAdapter.OnItemClickListener listener) {
        mAdapter.addListener(listener);
    }

    public void setSelectedItemClickListener(FlexibleAdapter.OnItemClickListener listener) {
        mSelectedAdapter.addListener(listener);
    }

    /**
     * Does nothing if the layout has no expandable area. The click only reaches the caller, which
     * chooses expandViewImpl or collapseViewImpl.
     */
    public void setClickExpandListener(OnClickListener listener) {
        View expandableArea = findViewById(R.id.cv_main_expandable_area);
        if (expandableArea != null) {
            expandableArea.setOnClickListener(listener);
        }
    }

    /**
     * Flips every plain or child row whose node is in selection. The match uses contains, so
     * ViewNode equality, not key. Child rows are searched one level deep, and a null selection
     * leaves the models as built.
     */
    private void toggleSelections(Collection<IFlexible> modelList, Collection<ViewNode> selection) {
        if (selection != null) {
            for (IFlexible item : modelList) {
                if (item instanceof ListItemModel) {
                    ListItemModel model = (ListItemModel) item;
                    if (selection.contains(model.getDataEntry())) {
                        model.toggleSelection();
                    }
                } else if (item instanceof ListExpandableItemModel) {
                    ListExpandableItemModel parent = (ListExpandableItemModel) item;
                    List<ListItemModel> subItems = parent.getSubItems();
                    for (ListItemModel subItem : subItems) {
                        if (selection.contains(subItem.getDataEntry())) {
                            subItem.toggleSelection();
                        }
                    }
                }
            }
        }
    }

    /**
     * Nodes become models and selections are applied. expandItemsAtStartUp is set before
     * updateDataSet, and expandAll then opens every header so child rows show. Backward with a
     * recorded item scrolls to the position the adapter reports for that item. Any other non-null
     * type scrolls to 0, and null leaves the scroll alone.
     */
    public void showSelectionDataImpl(Collection<ViewNode> datas, Collection<ViewNode> selection, NavType type) {
        if (mAdapter != null) {
            mModelList = transform(datas);
            toggleSelections(mModelList, selection);
            mAdapter.expandItemsAtStartUp();
            mAdapter.updateDataSet(mModelList);
            mAdapter.expandAll();

            if (type != null) {
                if ((type == NavType.Backward) && mLastSelectedItem != null) {
                    mAdapter.smoothScrollToPosition(mAdapter.getGlobalPositionOf(mLastSelectedItem));
                } else {
                    mAdapter.smoothScrollToPosition(0);
                }
            }
        }
    }

    /**
     * Replaces every chip, then fills the label from nodesSelected.size(). For example, 3 picks
     * with the default limit formats cv_select_number_out_of with 3 and 10.
     */
    public void showSelectedNodeImpl(Collection<ViewNode> nodesSelected) {
        if (mSelectedAdapter != null) {
            mSelectedModelList = transformSelected(nodesSelected);
            mSelectedAdapter.updateDataSet(mSelectedModelList);
        }

        if (mTvResult != null) {
            mTvResult.setText(getContext().getString(R.string.cv_select_number_out_of, nodesSelected.size(), mMaxItem));
        }
    }

    /**
     * Needs mSelectedList bound; returns true during a collapse animation, since hiding waits for
     * its end.
     */
    public boolean isExpand() {
        return mSelectedList.getVisibility() == VISIBLE;
    }

    /**
     * Visibility is set before the animation starts, so the strip is drawn while it animates in. A
     * strip that is already visible is left alone, so repeated calls do not restart it.
     */
    public void expandViewImpl() {
        if (mSelectedList != null && mSelectedList.getVisibility() != VISIBLE) {
            mSelectedList.setVisibility(VISIBLE);
            mSelectedList.startAnimation(mExpandAnimation);
        }
    }

    /**
     * With no collapse animation the strip hides at once; otherwise onAnimationEnd hides it. A
     * second call during the animation restarts it, because the strip is still VISIBLE.
     */
    public void collapseViewImpl() {
        if (mSelectedList != null && mSelectedList.getVisibility() != GONE) {
            if (mCollapseAnimation != null) {
                mSelectedList.startAnimation(mCollapseAnimation);
            } else {
                mSelectedList.setVisibility(GONE);
            }
        }
    }

    /**
     * Finds the row by node key, flips it and redraws it. When the node's parent is expandable,
     * that parent's header row is redrawn too. Nothing happens if no row has the key.
     */
    public void toggleItemSelectionImpl(ViewNode dataEntry) {
        ListItemModel model = getModelForNode(dataEntry);
        if (model != null && mAdapter != null) {
            model.toggleSelection();
            mAdapter.notifyItemChanged(mAdapter.getGlobalPositionOf(model));

            ViewNode parent = dataEntry.getParentNode();
            if (parent != null && parent.isExpandableNode()) {
                ListExpandableItemModel parentModel = getExpandableModelForNode(parent);
                mAdapter.notifyItemChanged(mAdapter.getGlobalPositionOf(parentModel));
            }
        }
    }

    /**
     * Only redraws the row for the node's key; its selection is not changed.
     */
    public void refreshItemImpl(ViewNode dataEntry) {
        FlexibleAdapter adapter;

        ListItemModel model = getModelForNode(dataEntry);
        if (model != null && (adapter = mAdapter) != null) {
            adapter.notifyItemChanged(adapter.getGlobalPositionOf(model));
        }
    }


    /**
     * Sets every row and child row to unselected rather than toggling, then redraws the whole
     * list.
     */
    public void clearSelectionImpl() {
        for (IFlexible item : mModelList) {
            if (item instanceof ListItemModel) {
                ListItemModel model = (ListItemModel) item;
                model.setSelected(false);
            } else if (item instanceof ListExpandableItemModel) {
                ListExpandableItemModel parent = (ListExpandableItemModel) item;
                List<ListItemModel> subItems = parent.getSubItems();
                for (ListItemModel subItem : subItems) {
                    subItem.setSelected(false);
                }
            }
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public void setLastSelectedItem(IFlexible item) {
        mLastSelectedItem = item;
    }

    public IFlexible getLastSelectedItem() {
        return mLastSelectedItem;
    }

    /**
     * Returns the first header whose node key equals the given node's key, or null.
     */
    private ListExpandableItemModel getExpandableModelForNode(ViewNode dataEntry) {
        for (IFlexible item : mModelList) {
            if (item instanceof ListExpandableItemModel) {
                ListExpandableItemModel model = (ListExpandableItemModel) item;
                if (model.getDataEntry().getKey().equals(dataEntry.getKey())) {
                    return model;
                }
            }
        }
        return null;
    }

    /**
     * Searches by key through top-level rows and one level of child rows. The first match wins, so
     * a duplicated key resolves to the earliest row.
     */
    private ListItemModel getModelForNode(ViewNode dataEntry) {
        for (IFlexible item : mModelList) {
            if (item instanceof ListItemModel) {
                ListItemModel model = (ListItemModel) item;
                if (model.getDataEntry().getKey().equals(dataEntry.getKey())) {
                    return model;
                }
            } else if (item instanceof ListExpandableItemModel) {
                ListExpandableItemModel parent = (ListExpandableItemModel) item;
                List<ListItemModel> subItems = parent.getSubItems();
                for (ListItemModel subItem : subItems) {
                    if (subItem.getDataEntry().getKey().equals(dataEntry.getKey())) {
                        return subItem;
                    }
                }
            }
        }
        return null;
    }


    /**
     * Plain nodes become rows. Expandable nodes become a header with one child row per value of
     * getChildNodes, in that map's iteration order, and each child is built as a plain row even if
     * it is expandable itself.
     */
    private List<IFlexible> transform(Collection<ViewNode> customEntries) {
        List<IFlexible> models = new ArrayList<>(customEntries.size());
        for (ViewNode entry : customEntries) {
            if (!entry.isExpandableNode()) {
                models.add(new ListItemModel(entry, mViewholder, mLayoutRes));
            } else {
                ListExpandableItemModel parent = new ListExpandableItemModel(entry, mExpandViewHolder, mExpandLayoutRes);
                for (ViewNode child : entry.getChildNodes().values()) {
                    ListItemModel sub = new ListItemModel(child, true, mViewholder, mLayoutRes);
                    parent.addSubItem(sub);
                }
                models.add(parent);
            }
        }
        return models;
    }

    /**
     * One chip per node, in the collection's iteration order.
     */
    private List<ListSelectedItemModel> transformSelected(Collection<ViewNode> customEntries) {
        List<ListSelectedItemModel> selectedModelsntries = new ArrayList<>(customEntries.size());
        for (ViewNode entry : customEntries) {
            selectedModelsntries.add(new ListSelectedItemModel(entry, mSelectedViewHolder, mSelectedLayoutRes));
        }
        return selectedModelsntries;
    }

    /**
     * Exposed so callers can pass it to ItemClickListener, whose positions refer to this adapter.
     */
    public FlexibleAdapter getAdapter() {
        return mAdapter;
    }

    public FlexibleAdapter getSelectedAdapter() {
        return mSelectedAdapter;
    }

    public void setListItemModelViewHolder(Class<? extends AbstractFlexibleVH> viewholder, int layoutRes) {
        mViewholder = viewholder;
        mLayoutRes = layoutRes;
    }

    public void setListSelectedItemModelViewHolder(Class<? extends AbstractFlexibleVH> viewholder, int layoutRes) {
        mSelectedViewHolder = viewholder;
        mSelectedLayoutRes = layoutRes;
    }

    public void setListExpandableItemModelViewHolder(Class<? extends AbstractExpandableVH> viewholder, int layoutRes) {
        mExpandViewHolder = viewholder;
        mExpandLayoutRes = layoutRes;
    }

    /**
     * Base for main-list clicks. It records the clicked item on the view, then gives the subclass
     * the node of a plain or child row, or null for a header, together with the position.
     */
    public static abstract class ItemClickListener implements FlexibleAdapter.OnItemClickListener {
        private ListPickerView listPickerView;
        private FlexibleAdapter<IFlexible> adapter;

        public ItemClickListener(ListPickerView listPickerView, FlexibleAdapter<IFlexible> adapter) {
            this.listPickerView = listPickerView;
            this.adapter = adapter;
        }

        @Override
        public boolean onItemClick(View view, int position) {
            ViewNode entry = getLastSelectedItem(position);
            return setActivatedPosition(entry, position);
        }

        /**
         * Stores the clicked item on the view even when it is null or a header, then returns a
         * node only for ListItemModel rows.
         */
        private ViewNode getLastSelectedItem(int position) {
            IFlexible item = adapter.getItem(position);
            listPickerView.setLastSelectedItem(item);
            if (item != null && item instanceof ListItemModel) {
                ListItemModel model = (ListItemModel) item;
                return model.getDataEntry();
            } else {
                return null;
            }
        }

        /**
         * The value returned here becomes the result of onItemClick.
         */
        public abstract boolean setActivatedPosition(@Nullable ViewNode lastEntry, int position);
    }

    /**
     * Base for chip clicks. It passes the chip's node to selectSelectedItem; a position with no
     * chip returns false without calling it.
     */
    public static abstract class SelectedItemClickListener implements FlexibleAdapter.OnItemClickListener {
        private FlexibleAdapter<ListSelectedItemModel> selectedAdapter;

        public SelectedItemClickListener(FlexibleAdapter<ListSelectedItemModel> selectedAdapter) {
            this.selectedAdapter = selectedAdapter;
        }

        @Override
        public boolean onItemClick(View view, int position) {
            ListSelectedItemModel model = selectedAdapter.getItem(position);
            if (model != null) {
                return selectSelectedItem(model.getDataEntry());
            }
            return false;
        }

        public abstract boolean selectSelectedItem(ViewNode entry);
    }
}
