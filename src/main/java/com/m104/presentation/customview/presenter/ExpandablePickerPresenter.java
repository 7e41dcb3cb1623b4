/*
 * Keeps the selection state of a picker list and mirrors every change onto a view and two
 * listeners. Data enters through setRawData, which copies the list, shows it and applies the
 * default selection. Taps arrive through selectItem, whose outcome depends on the select mode and
 * an optional exclusive key; setSelectedId replays a comma-separated key list through the same
 * path without deselecting. Every selection change ends in notifyShowSelected, which updates the
 * view's title and then the selection listener, while expand state is tracked separately for the
 * expand listener.
 */
package com.m104.presentation.customview.presenter;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.m104.presentation.customview.contract.ExpandablePickerContract;
import com.m104.presentation.customview.contract.SelectionObservable;
import com.m104.presentation.customview.entity.DataEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ExpandablePickerPresenter implements ExpandablePickerContract.Presenter<DataEntry> {
    private ExpandablePickerContract.View<DataEntry> mView; // view 介面
    /**
     * Starts empty, so setSelectedId and the exclusive-item lookup walk nothing until setRawData
     * is called.
     */
    private List<DataEntry> mRawData = Collections.emptyList();
    /**
     * A hash set, so an entry appears at most once by DataEntry equality, and listeners get keys
     * and values in hash order rather than raw-data order.
     */
    private Set<DataEntry> mSelectedData = new HashSet<>();
    private boolean mIsExpanded = false; // 是否展開
    private SelectionObservable.OnSelectionChangedListener mListener; // 監聽已選變動
    private SelectionObservable.OnExpandListener mExpandListener; // 監聽展開變動
    private int mSelectMode = 0; // 選擇模式：0、3 單選不可取消，2 單選可取消，其他為多選
    private String mExclusiveItemId; // 排他 Item id。 Single Mode 無效
    private int mDefaultBehavior = 2; // 預設選擇行為：0 全選，1 全不選，2 選第一項
    /**
     * When false, clickExpandArea still flips mIsExpanded and notifies, but the view is never
     * expanded or collapsed, and setExpand does nothing at all.
     */
    private boolean mIsEnableExpand; // 是否啟用展開功能

    public ExpandablePickerPresenter(ExpandablePickerContract.View view) {
        mView = view;
    }

    /**
     * These setters return this so configuration can be chained; mode and default behavior should
     * be set before setRawData, which applies the default behavior only once per call.
     */
    public ExpandablePickerPresenter selectMode(int mode) {
        mSelectMode = mode;
        return this;
    }

    public ExpandablePickerPresenter defaultBehavior(int defaultBehavior) {
        mDefaultBehavior = defaultBehavior;
        return this;
    }

    public ExpandablePickerPresenter exclusiveItemId(String itemId) {
        mExclusiveItemId = itemId;
        return this;
    }

    public ExpandablePickerPresenter enableExpand(boolean enable) {
        mIsEnableExpand = enable;
        return this;
    }

    /**
     * 設定原始資料
     * 會根據 default behavior 選擇模式，給予預設選擇結果
     *
     * @param rawData 原始資料
     */
    @Override
    public void setRawData(List<DataEntry> rawData) {
        // Copies the list so later changes made by the caller do not reach the picker's data.
        mRawData = new ArrayList<>(rawData);

        if (mView != null) {
            mView.showSelectionData(mRawData);
        }

        // Any value other than 0, 1 or 2 keeps the previous selection set and sends no
        // notification.
        switch (mDefaultBehavior) {
            case 0:
                setSelectionForAll(true); // 預設全選
                notifyShowSelected();
                return;

            case 1:
                setSelectionForAll(false); // 預設都不選
                notifyShowSelected();
                return;

            case 2:
                setSelectionForAll(false);

                // With an empty list nothing is selected and, unlike cases 0 and 1, no
                // notification is sent.
                if (mRawData != null && mRawData.size() > 0) {
                    DataEntry item = mRawData.get(0);

                    mSelectedData.add(item);

                    // The view's marks were just cleared, so a single toggle marks the first item
                    // as selected.
                    mView.toggleItemSelection(item);
                    notifyShowSelected();
                }

                return;
        }

    }

    /**
     * 選擇 dataItem
     * 根據不同選擇模式，有不同結果
     *
     * @param dataItem 操作的項目
     */
    @Override
    public void selectItem(DataEntry dataItem) {
        selectItem(dataItem, true);
    }

    /**
     * 選擇 dataItem
     * 根據不同選擇模式，有不同結果
     *
     * @param dataItem 操作的項目
     * @param addChangeListener 已選取時是否允許取消選取
     */
    @Override
    public void selectItem(DataEntry dataItem, boolean addChangeListener) {
        // The flag matters only for an item that is already selected: false turns a repeat
        // selection into a no-op, which setSelectedId relies on so replayed ids never deselect.
        boolean containing = mSelectedData.contains(dataItem);
        if (containing && !addChangeListener) {
            return;
        }

        // 未被選擇
        if (!containing) {
            // Example: in mode 2 with A selected, tapping B clears the set and the view and
            // selects only B; tapping B again takes the already-selected path and empties the
            // selection.
            switch (mSelectMode) {
                // 單選模式：清除所有選取
                case 0:
                case 3:
                case 2:
                    // The view is cleared before toggling because toggleItemSelection flips a
                    // state; toggling B alone would leave A still marked.
                    mSelectedData.clear();
                    mSelectedData.add(dataItem);
                    mView.clearSelectionImpl();                 // 先清掉所有選取，在 Toggle 指定 index。
                    mView.toggleItemSelection(dataItem);         // 切換選取狀態 選取 -> 未選取 / 未選取 -> 選取
                    notifyShowSelected();
                    return;

                // 多選模式
                default:
                    // 有 exclusiveItemId 的情況
                    if (mExclusiveItemId != null) {
                        // 點擊的是 exclusive item
                        if (mExclusiveItemId.equals(dataItem.getKey())) {
                            if (mSelectedData.contains(dataItem)) {
                                setSelectionForAll(false);
                            } else {
                                // 清除其他選取，只選 exclusive item
                                setSelectionForAll(false);
                                mSelectedData.add(dataItem);
                            }

                            notifyShowSelected();
                            mView.toggleItemSelection(dataItem);
                            return;
                        }

                        // 點擊的是一般 item，將 mExclusiveItemId 取消選取
                        Iterator<DataEntry> iterator = mSelectedData.iterator();
                        while (iterator.hasNext()) {
                            DataEntry item = iterator.next();
                            if (mExclusiveItemId.equals(item.getKey())) {
                                iterator.remove();
                                mView.toggleItemSelection(item);
                            }
                        }

                        // 再加入該選項
                        mSelectedData.add(dataItem);
                        notifyShowSelected();
                        mView.toggleItemSelection(dataItem);
                        return;
                    }

                    // Without an exclusive key, multi-select just adds the item to whatever is
                    // already selected.
                    mSelectedData.add(dataItem);

                    mView.toggleItemSelection(dataItem);
                    notifyShowSelected();
                    return;
            }
        }

        // 已被選擇
        switch (mSelectMode) {
            // 單選模式、不允許 toggle：維持原本選取
            case 0:
            case 3:
                return;

            // 單選模式：取消選取
            case 2:
                mSelectedData.clear();
                mView.clearSelectionImpl();
                notifyShowSelected();
                return;

            // 多選模式：toggle
            default:
                // Tapping the exclusive item when it is already selected keeps it as the sole
                // selection, so it cannot be turned off this way.
                if (mExclusiveItemId != null) {
                    // 點擊 exclusive item
                    if (mExclusiveItemId.equals(dataItem.getKey())) {
                        setSelectionForAll(false);
                        mSelectedData.add(dataItem);
                        mView.toggleItemSelection(dataItem);

                        notifyShowSelected();
                        return;
                    }

                    // When removing the last ordinary item empties the set, the entry with the
                    // exclusive key is taken from mRawData so the selection does not stay empty if
                    // such an entry exists.
                    mSelectedData.remove(dataItem);
                    mView.toggleItemSelection(dataItem);
                    // 都沒選時，選取 exclusive item
                    if (mSelectedData.size() == 0) {
                        for (DataEntry data : mRawData) {
                            if (!mExclusiveItemId.equals(data.getKey())) {
                                continue;
                            }
                            mSelectedData.add(data);
                            mView.toggleItemSelection(data);
                            break;
                        }
                    }

                    notifyShowSelected();
                    return;
                }

                // Plain multi-select toggles the item off, and the set may end up empty.
                mSelectedData.remove(dataItem);
                mView.toggleItemSelection(dataItem);
                notifyShowSelected();
                return;
        }
    }

    /**
     * 點擊展開/收合區域時觸發
     */
    @Override
    public void clickExpandArea() {
        // Without a view nothing changes, so mIsExpanded keeps its value.
        if (mView == null) {
            return;
        }

        // The flag flips even when expanding is disabled, so isExpanded and the expand listener
        // still report the toggled state.
        boolean isCollapsing = mIsExpanded;
        mIsExpanded = !isCollapsing;

        if (isCollapsing) {
            if (mIsEnableExpand) {
                mView.collapseView();
            }
        } else {
            if (mIsEnableExpand) {
                mView.expandView();
            }
        }
        notifyExpandListener();
    }

    @Override
    public void setExpand(boolean isExpand, boolean notifyListener) {
        // Unlike clickExpandArea, both the flag change and the notification are skipped when the
        // view is missing or expanding is disabled.
        if (mView != null && mIsEnableExpand) {
            mIsExpanded = isExpand;
            if (isExpand) {
                mView.expandView();
            } else {
                mView.collapseView();
            }

            if (notifyListener) {
                notifyExpandListener();
            }
        }
    }

    @Override
    public boolean isExpanded() {
        return mIsExpanded;
    }

    @Override
    public void clearSelection() {
        // 更新資料，並 Callback
        setSelectionForAll(false);

        // 更新View
        if (mView != null) {
            mView.clearSelectionImpl();
        }

        notifyShowSelected();
    }

    /**
     * 設置已選 id
     *
     * @param selectedIds id 字串，用逗號隔開
     */
    @Override
    public void setSelectedId(String selectedIds) {
        // Null or empty input leaves the selection as it is; nothing is cleared first, so in
        // multi-select the ids add to the current selection, and in modes 0, 2 and 3 the last
        // matching entry in mRawData order wins.
        if (TextUtils.isEmpty(selectedIds)) {
            return;
        }

        String[] ids = TextUtils.split(selectedIds, ",");
        // Keys that match no entry in mRawData are ignored.
        HashSet<String> split = new HashSet<>(Arrays.asList(ids));

        for (DataEntry dataEntry : mRawData) {
            if (split.contains(dataEntry.getKey())) {
                selectItem(dataEntry, false);
            }
        }
    }

    @Override
    public List<DataEntry> getSelectedId() {
        // Returns the selected entries in a new list in hash order, so callers cannot change the
        // internal set through it.
        return new ArrayList<>(mSelectedData);
    }

    @Override
    public void setOnSelectionChangedListenerImpl(SelectionObservable.OnSelectionChangedListener listener,
            boolean callAfterSetListener) {
        mListener = listener;

        // Lets a newly attached listener receive the current selection at once.
        if (callAfterSetListener) {
            notifyListener();
        }
    }

    @Override
    public void setOnExpandListenerImpl(SelectionObservable.OnExpandListener onExpandListener,
            boolean callAfterSetListener) {
        mExpandListener = onExpandListener;

        if (callAfterSetListener) {
            notifyExpandListener();
        }
    }

    /**
     * Keys and values come from two passes over the same unchanged set, so both lists follow the
     * same iteration order.
     */
    private void notifyListener() {
        if (mListener != null) {
            mListener.onSelectionChanged(
                    mView.getKey(),
                    Stream.of(mSelectedData).map(DataEntry::getKey).collect(Collectors.toList()),
                    Stream.of(mSelectedData).map(DataEntry::getValue).collect(Collectors.toList()));
        }
    }

    private void notifyExpandListener() {
        if (mExpandListener != null) {
            mExpandListener.onExpandUpdated(mIsExpanded);
        }
    }

    /**
     * Updates the title before the listener; every selection change in this class ends here.
     */
    private void notifyShowSelected() {
        List<String> allSelected = Stream.of(mSelectedData).map(DataEntry::getValue).collect(Collectors.toList());
        if (mView != null) {
            mView.showSelectedTitle(allSelected);
        }

        notifyListener();
    }

    /**
     * Selecting all adds to the set while deselecting clears it; in both cases the view's marks
     * are cleared and not redrawn here.
     */
    private void setSelectionForAll(boolean isSelectedAll) {
        if (isSelectedAll) {
            mSelectedData.addAll(mRawData);
            mView.clearSelectionImpl();
        } else {
            mSelectedData.clear();
            mView.clearSelectionImpl();
        }
    }
}
