/*
 * Keeps the selection state of a tree-shaped list picker and pushes every change to an optional
 * view and an optional listener. Clicks arrive from the list, filter suggestions, recommendations
 * and the selected-items strip. Each click goes to itemClicked or itemClickedV2, which drop
 * conflicting exclusive selections before updateNodeSelection adds or removes the node.
 * mSelectedData holds the selection in pick order, and mCurrentNode marks the level on screen,
 * with null meaning the roots. Node lookups only search mRawData, so setRawData must run before
 * setSelectedId, filters or recommendations. Every change ends in notifyShowSelected.
 */
package com.m104.presentation.customview.presenter

import android.text.TextUtils
import com.m104.presentation.customview.contract.ListPickerContract
import com.m104.presentation.customview.contract.SelectionObservable
import com.m104.presentation.customview.entity.Node
import com.m104.presentation.customview.entity.PickerItemSource
import com.m104.presentation.customview.model.FilterItemModel
import com.m104.presentation.customview.model.FilterItemViewModel
import com.m104.presentation.customview.model.TagListItemModel
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.TreeMap

/**
 * mView may be null; every view call is guarded, so selection is still tracked without a view, but
 * notifyListener reports nothing then.
 */
class ListPickerPresenter(private val mView: ListPickerContract.View?) : ListPickerContract.Presenter {

    /**
     * Set through setOnSelectionChangedListenerImpl; receives the view key, the selected keys as
     * strings and the selected values, both in pick order.
     */
    private var mListener: SelectionObservable.OnSelectionChangedListener?=null

    /**
     * LinkedHashSet keeps pick order for the listener lists and ignores a node added twice.
     */
    private val mSelectedData = LinkedHashSet<Node>()
    /**
     * A private copy, so later changes to the caller's map leave the tree alone; roots iterate in
     * ascending key order.
     */
    private var mRawData: TreeMap<Long, Node> = TreeMap()
    /**
     * Node whose children are on screen; null means the root level, which isRoot reports.
     */
    private var mCurrentNode: Node? =null
    /**
     * Last list built by transformFilterList; updateClearSelectionToFilter recomputes its flags in
     * place after clears.
     */
    private var filterItemViewModel: List<IFlexible<*>>? = null
    /**
     * Which entry point last touched the selection, and its node; the node is null when a key
     * lookup found no leaf.
     */
    private var lastSelectedData:Pair<PickerItemSource,Node?>? =null

    private var mIsExpanded = true
    /**
     * Stays 0 until maxItem is called; at 0, addNodeToSelected reports every add as over the limit
     * unless a master exclusive node is already selected.
     */
    private var mMaxItem = 0


    /**
     * Chainable setter; a value of 1 makes the picker single-select, because addNodeToSelected
     * empties the set before each add.
     */
    fun maxItem(max:Int):ListPickerPresenter{
        mMaxItem = max
        return this
    }

    /**
     * Given raw data to show it on the view.
     *
     * @param rawData
     */
    override fun setRawData(rawData: TreeMap<Long, Node>) {
        // mSelectedData is not cleared here, so selections made on an earlier data source stay in
        // the set.
        mRawData = TreeMap(rawData)
        // A live view of the copied map's values, shown as the root level with no prior selection
        // passed.
        val rootNodes = mRawData.values
        mView?.let {
            it.showSelectionDataImpl(rootNodes, null, ListPickerContract.View.NavType.Forward)
            mCurrentNode = null
            // Only the first master exclusive root in key order is handled. With an empty
            // selection it becomes the default pick; otherwise it is dropped from the set. Either
            // way its row is toggled to match.
            for (node in mRawData.values) {
                if (node.isMasterExclusive) {
                    if (mSelectedData.size > 0) {
                        mSelectedData.remove(node)
                    } else {
                        mSelectedData.add(node)
                    }
                    it.toggleItemSelectionImpl(node)
                    break
                }
            }
            // update label when view render different data source
            notifyShowSelected()
        }
    }

    /**
     * Set filter list for the view
     *
     * @param filterList
     */
    override fun setFilterList(filterList: List<FilterItemModel>) {
        // The filter list is built only while a view exists, so filterItemViewModel stays null
        // without one.
        mView?.let {
            filterItemViewModel = transformFilterList(filterList)
            // show each view has count value
            filterItemViewModel?.let {list->
                it.showFilterListImpl(list, list.size)
            }

        }
    }

    /**
     * Keeps only models whose id resolves to a leaf in mRawData. Each wrapper is activated when a
     * selected node has the model's id, and disabled when a selected key is among the model's
     * parent ids. The first selected node in pick order that matches either rule decides. Example:
     * with node 2 selected, a model with id 5 and parent 2 is disabled; with node 5 selected, it
     * is activated.
     */
    private fun transformFilterList(filterList: List<FilterItemModel>): List<IFlexible<*>> {
         val filteredData = filterList.filter { isModelInDataSet(it) }
        return filteredData.map {
            FilterItemViewModel(it).apply {
                isActivated = false
                isEnabled = true

                for (selected in mSelectedData) {
                    if (it.id == selected.key) {
                        isActivated = true
                        break
                    }

                    val result = it.containsIdInParents(selected.key)
                    if (result) {
                        isEnabled  = false
                        break
                    }
                }
            }
        }
    }

    /**
     * Sets an explicit state; toggleUISelection below flips it instead. Master exclusive nodes use
     * this one, so reselecting them never unchecks the row.
     */
    private fun setUISelection(node: Node, isSelected: Boolean) {
        if (mView != null) mView!!.setItemSelectionImpl(node, isSelected)
    }

    private fun toggleUISelection(node: Node) {
        if (mView != null) mView.toggleItemSelectionImpl(node)
    }

    /**
     * Walks every ancestor up to the top, adjusting its selected-child count and its key map, then
     * refreshing its row. Example: leaf C under B under A gives B and A one more count and an
     * entry for C.
     */
    private fun updateChildSelectedCount(node: Node, isIncrement: Boolean) {
        var tempParent = node.parentNode
        while (tempParent != null) {
            if (isIncrement) {
                tempParent.incChildSelected()
                tempParent.addChildSelected(node.key, node)
            } else {
                tempParent.decChildSelected()
                tempParent.removeChildSelected(node.key)
            }
            if (mView != null) {
                mView.refreshItemImpl(tempParent)
            }
            tempParent = tempParent.parentNode
        }
    }

    /**
     * With mMaxItem 1 the set is emptied first, without toggling the old rows or fixing ancestor
     * counts. At or over the limit, the view is told and nothing changes, unless a master
     * exclusive node is already selected.
     */
    private fun addNodeToSelected(node: Node) {
        if (mMaxItem == 1) {
            mSelectedData.clear()
        } else if (mSelectedData.size >= mMaxItem) {
            // the limit doesn't apply while a master exclusive item is selected
            var hasMasterExclusive = false
            for (itemData in mSelectedData) {
                if (itemData.isMasterExclusive) {
                    hasMasterExclusive = true
                    break
                }
            }
            if (!hasMasterExclusive) {
                mView?.renderSelectedOverLimit(node)
                return
            }
        }
        mSelectedData.add(node)
        if (node.isMasterExclusive) {
            setUISelection(node, true)
        } else {
            toggleUISelection(node)
        }
        updateChildSelectedCount(node, true)
    }

    /**
     * Mirror of addNodeToSelected; the row is flipped without checking state, so callers only pass
     * nodes that are currently selected.
     */
    private fun removeNodeFromSelected(node: Node) {
        mSelectedData.remove(node)
        toggleUISelection(node)
        updateChildSelectedCount(node, false)
    }

    /**
     * Deselects every node in list that is in mSelectedData, except the one keyed like
     * ignoredNode; with recursive set, every descendant is handled too. Removing through the
     * iterator avoids a ConcurrentModificationException while the set is walked.
     */
    private fun removeSelectedForList(list: Collection<Node>, ignoredNode: Node, recursive: Boolean) {
        for (node in list) {
            val iter = mSelectedData.iterator()
            while (iter.hasNext()) {
                val target = iter.next()
                // ignore IDs in same branch
                if (target.key == ignoredNode.key) {
                    continue
                }
                if (node.key == target.key) {
                    iter.remove()
                    toggleUISelection(target)
                    updateChildSelectedCount(target, false)
                }
            }

            if (recursive) {
                removeSelectedForList(node.childNodes.values, ignoredNode, true)
            }
        }
    }

    /**
     * Considers only nodes that are exclusive or expandable. An expandable node that contains
     * ignoredNode is searched inside rather than cleared, so the clicked node's own branch is
     * kept. Any other considered node found in the selection is deselected.
     */
    private fun removeExclusiveSelectedForList(list: Collection<Node>, ignoredNode: Node) {
        for (node in list) {
            // if the ignored node under the exclusive tree reomve it by iteratively
            if (node.isExclusive || node.isExpandableNode) {
                if (node.isExpandableNode) {
                    if (node.containsNode(ignoredNode)) {
                        removeExclusiveSelectedForList(node.childNodes.values, ignoredNode)
                        continue
                    }
                }
            } else {
                continue
            }

            val iter = mSelectedData.iterator()
            while (iter.hasNext()) {
                val target = iter.next()
                // ignore IDs in same branch
                if (target.key == ignoredNode.key) {
                    continue
                }

                if (node.key == target.key) {
                    iter.remove()
                    toggleUISelection(target)
                    updateChildSelectedCount(target, false)
                }
            }

        }
    }

    /**
     * Disabled suggestions return false untouched. The temporary node only carries the model's id
     * for a key lookup, and SUGGESTION is recorded even when no leaf matches.
     */
    override fun filterItemClicked(itemViewModel: FilterItemViewModel): Boolean {
        if (itemViewModel.isEnabled) {
            val newNode = Node.create(itemViewModel.model.id, itemViewModel.model.desc)

            val dataSourceNode = getNodeFromDataSource(newNode)
            lastSelectedData = PickerItemSource.SUGGESTION to dataSourceNode
            // if max item is 1, clear previous selection
            if (mMaxItem <= 1) {
                clearAllSelection()
            }

            dataSourceNode?.let {
                itemClickedV2(dataSourceNode)
            }

            // The wrapper's activated flag is refreshed only while the selection is within the
            // limit.
            if (mSelectedData.size <= mMaxItem) {
                itemViewModel.isActivated = mSelectedData.contains(dataSourceNode)
            }

            return true
        }

        return false
    }

    /**
     * Toggles node. Before an add, each ancestor's exclusive proxy node is deselected if selected.
     * The pass over roots then makes the first master exclusive root the fallback: it is dropped
     * once anything else is selected and picked when the set ends up empty. Example: deselecting
     * the last selected leaf empties the set, so that root gets selected.
     */
    private fun updateNodeSelection(node: Node){
        if (mSelectedData.contains(node)) {
            // Remove this item from selection
            removeNodeFromSelected(node)
        } else {
            // Clear proxy exclusive selection or non exclusive selection
            var tmpNode = node.parentNode
            while (tmpNode != null) {
                val proxy = tmpNode.proxyNode
                if (proxy != null && proxy.isExclusive) {
                    if (mSelectedData.contains(proxy)) {
                        removeNodeFromSelected(proxy)
                    }
                }
                tmpNode = tmpNode.parentNode
            }
            addNodeToSelected(node)
        }

        for (node2 in mRawData.values) {
            if (node2.isMasterExclusive) {
                if (mSelectedData.size > 0) {
                    if (mSelectedData.contains(node2)) {
                        removeNodeFromSelected(node2)
                    }
                } else {
                    addNodeToSelected(node2)
                }
                break
            }
        }
        notifyShowSelected()
    }

    /**
     * Handle user select a node from ListPicker view
     *
     * @param node
     */
    override fun itemClicked(node: Node) {
        // Entry point for taps in the list; records LIST before delegating.
        lastSelectedData = PickerItemSource.LIST to node
        itemClicked(node, false)
    }

    /**
     * @param node       The node of selected item
     * @param selectOnly true:  only select leaf nodes, don't navigate into a non-leaf node
     * false: navigate into a non-leaf node
     */
    private fun itemClicked(node: Node, selectOnly: Boolean) {
        //is header item, ignore
        if (node.isHeader) {
            // Header rows are never selectable or navigable.
            return
        } else if (node.isLeaf) {
            // A master exclusive leaf replaces the whole selection. If it is already selected,
            // only its row is set again.
            if (node.isMasterExclusive) {
                if (mSelectedData.contains(node)) {
                    // only update UI
                    setUISelection(node, true)
                } else {
                    // clearAllSelection deselects each selected leaf through the click path, then
                    // this node is added alone.
                    clearAllSelection()
                    addNodeToSelected(node)
                    notifyShowSelected()
                }
                return
            } else if (node.isExclusive) {
                if (!mSelectedData.contains(node)) {
                    // Under an expandable parent, the parent's whole subtree is cleared, plus the
                    // direct children of the current level. Otherwise the current level is cleared
                    // recursively. The clicked node itself is always kept.
                    if (node.parentNode != null && node.parentNode!!.isExpandableNode) {
                        removeSelectedForList(node.parentNode!!.childNodes.values, node, true)
                        if (mCurrentNode != null) {
                            removeSelectedForList(mCurrentNode!!.childNodes.values, node, false)
                        }
                    } else if (mCurrentNode != null) {
                        removeSelectedForList(mCurrentNode!!.childNodes.values, node, true)
                    }
                }
            } else {

                // A non-exclusive leaf clears only exclusive picks among the current level's
                // children; at the root level nothing is cleared here.
                val removingCollection = mCurrentNode?.childNodes?.values
                removingCollection?.let {
                    removeExclusiveSelectedForList(removingCollection, node)
                }
            }
            updateNodeSelection(node)
        } else {
            // Non-leaf nodes are navigated into, except when selectOnly is set, as traverseAndAdd
            // does to apply default ids without moving the view.
            if (!selectOnly) {
                mCurrentNode = node
                if (mView != null) {
                    mView.showSelectionDataImpl(node.childNodes.values, mSelectedData, ListPickerContract.View.NavType.Forward)
                }
            }
        }
    }

    /**
     * Taps in the selected-items strip only ever deselect. If that empties the set, the first
     * master exclusive root is selected as the fallback.
     */
    override fun selectSelectedItem(node: Node) {
        lastSelectedData = PickerItemSource.SELECTED to node
        if (mSelectedData.contains(node)) {
            removeNodeFromSelected(node)
        }
        if (mSelectedData.size <= 0) {
            for (tmp in mRawData.values) {
                if (tmp.isMasterExclusive) {
                    addNodeToSelected(tmp)
                    break
                }
            }
        }
        notifyShowSelected()
    }

    /**
     * While mIsExpanded is true a click calls expandViewImpl, otherwise collapseViewImpl, and then
     * the flag flips. With an empty selection, both the expand call and the flip are skipped.
     */
    override fun clickExpandArea() {
        if (mView == null) return
        if (mIsExpanded) {
            if (mSelectedData.size <= 0) return
            mView.expandViewImpl()
        } else {
            mView.collapseViewImpl()
        }
        mIsExpanded = !mIsExpanded
    }

    /**
     * Resets the flag so the next clickExpandArea calls expandViewImpl; the view is collapsed only
     * if it was in the other state.
     */
    override fun collapseSelectedView() {
        if (mView == null) return
        if (!mIsExpanded) {
            mView.collapseViewImpl()
        }
        mIsExpanded = true
    }

    /**
     * Returns the live set, so callers see later changes.
     */
    override fun getSelectedData(): Collection<Node> {
        return mSelectedData
    }

    /**
     * Runs with no view or in filtering mode, using the same activated/disabled rules as
     * transformFilterList. The cast holds because transformFilterList only builds
     * FilterItemViewModel entries.
     */
    private fun updateClearSelectionToFilter() {
        if (mView == null || mView.isFilteringMode) {
            if (filterItemViewModel != null) {
                for (itemViewModel in filterItemViewModel!!) {
                    val cvm = itemViewModel as FilterItemViewModel
                    cvm.isActivated = false
                    cvm.isEnabled = true
                    for (selected in mSelectedData) {
                        // set activated if key in selectedData
                        if (cvm.model.id == selected.key) {
                            cvm.isActivated = true
                            break
                        }

                        val result = cvm.model.containsIdInParents(selected.key)
                        if (result) {
                            cvm.isEnabled  = false
                            break
                        }
                    }
                }
                mView?.showFilterListImpl(filterItemViewModel!!, filterItemViewModel!!.size)
            }
        }
    }

    override fun clearAllSelectionFromView() {
        // Forgets the last source, so a user clear leaves no stale entry point.
        lastSelectedData = null
        clearAllSelection()
    }

    /**
     * Deselection goes through itemClicked for each selected leaf, so the exclusive rules and
     * notifications run per leaf. Removing the last ordinary leaf makes updateNodeSelection select
     * the first master exclusive root, and an already selected master exclusive leaf stays
     * selected.
     */
    private fun clearAllSelection() {
        traverseAndClear(mRawData)
        updateClearSelectionToFilter()
        notifyShowSelected()
    }

    /**
     * Same as clearAllSelection but limited to the current level's subtree; the view update comes
     * from the per-leaf clicks.
     */
    override fun clearCurrentLevelSelection() {
        val clearingNodes: TreeMap<Long, Node> = if (mCurrentNode != null) mCurrentNode!!.childNodes else mRawData
        traverseAndClear(clearingNodes)
        updateClearSelectionToFilter()
    }

    /**
     * Depth-first descent; only nodes without children are clicked, and only if they are selected.
     */
    private fun traverseAndClear(node: TreeMap<Long, Node>) {
        val itr = node.values
        for (tmp in itr) {
            if (tmp.childNodes.size > 0) {
                traverseAndClear(tmp.childNodes)
            } else {
                if (mSelectedData.contains(tmp)) {
                    itemClicked(tmp, false)
                }
            }
        }
    }

    /**
     * Backward nav type lets the view animate a return rather than a descent.
     */
    private fun goRoot() {
        mCurrentNode = null
        if (mView != null) {
            mView.showSelectionDataImpl(mRawData.values, mSelectedData, ListPickerContract.View.NavType.Backward)
        }
    }

    private fun goNode(node: Node) {
        mCurrentNode = node
        if (mView != null) {
            mView.showSelectionDataImpl(node.childNodes.values, mSelectedData, ListPickerContract.View.NavType.Backward)
        }
    }

    /**
     * At the root nothing happens. An expandable parent is skipped too. Example: current C, whose
     * parent B is expandable under A, shows A's children; if B has no parent, the roots are shown.
     */
    override fun goParent() {
        // go to the root of current node
        if (mCurrentNode != null) {
            if (mCurrentNode!!.parentNode != null) {
                if (mCurrentNode!!.parentNode!!.isExpandableNode) {
                    if (mCurrentNode!!.parentNode!!.parentNode != null) {
                        goNode(mCurrentNode!!.parentNode!!.parentNode!!)
                    } else {
                        goRoot()
                    }
                } else {
                    goNode(mCurrentNode!!.parentNode!!)
                }
            } else {
                goRoot()
            }
        }
    }

    override fun isRoot(): Boolean =
        mCurrentNode == null

    /**
     * Call the function to show default selection
     *
     * @param ids  common split value a.k.a default list value
     */
    override fun setSelectedId(ids: String) {
        // Ids are comma separated, for example "3,17". Leaf 17 is recorded as the last pick with
        // source NONE, and both leaves are then clicked. A non-numeric last id leaves
        // lastSelectedData unchanged.
        val keys = TextUtils.split(ids,",") ?: return

        // the last id is taken as the last selected item
        keys.lastOrNull()?.toLongOrNull()?.let { key ->
            val tempNode = Node.create(key,"")
            val targetNode = getNodeFromDataSource(tempNode)
            lastSelectedData = PickerItemSource.NONE to targetNode
        }

        // The set drops repeated ids, so each id is clicked once. An id that is already selected
        // is clicked again and therefore deselected.
        val defaultList = keys.toList().toSet()
        // Search starts at the current level, so ids outside its subtree are not applied.
        val currentNodes: TreeMap<Long, Node> = if(mCurrentNode == null){
            mRawData
        }else{
            mCurrentNode!!.childNodes
        }
        val backupCurrentNode = mCurrentNode
        traverseAndAdd(currentNodes,defaultList)
        mCurrentNode = backupCurrentNode

    }

    override fun updateRecommendList(list: List<String>) {
        // Ids that are not numbers or that resolve to no leaf become null, and transformRecommend
        // drops them.
        val nodeList = list.map {
            if(it.toLongOrNull()!=null){
                getNodeFromDataSource(Node.create(it.toLong(),""))
            }else{
                null
            }
        }
        // The list is rendered only when some node survived, but state is synced whenever a view
        // exists and ids were given.
        if(mView!=null && list.isNotEmpty()){
            val transformData = transformRecommend(nodeList)
            if(transformData.isNotEmpty()){
                mView.renderRecommendList(transformData,true)
            }
            mView.syncRecommendListState(mSelectedData)
        }
    }

    /**
     * For each id, the tree is walked depth-first, recursing with a one-id list. A matching leaf
     * is clicked with selectOnly. The break ends the scan of the level where the match sits,
     * though subtrees before it were already searched.
     */
    private fun traverseAndAdd(node: TreeMap<Long, Node>, idCollection: Collection<String>?) {
        if (idCollection.isNullOrEmpty()) {
            return;
        }

        idCollection.forEach { id ->
            for (tmp in node.values) {
                if (tmp.childNodes.size > 0) {
                    traverseAndAdd(tmp.childNodes, listOf(id))
                } else {
                    if (TextUtils.equals(id, tmp.key.toString())) {
                        itemClicked(tmp, true)
                        break
                    }
                }
            }
        }
    }

    // -- The implementation of OnSelectionChangedListener Interface --
    override fun setOnSelectionChangedListenerImpl(listener: SelectionObservable.OnSelectionChangedListener?, includeCurrentState: Boolean) {
        // With includeCurrentState set, the new listener immediately gets the present selection.
        mListener = listener
        if (includeCurrentState) {
            notifyListener()
        }
    }

    /**
     * Both a view and a listener are needed, since the view's key tags the report.
     */
    private fun notifyListener() {
        if (mView != null && mListener != null) {
            mListener?.onSelectionChanged(
                    mView.key,
                    mSelectedData.map { it.key.toString() }.toList(),
                    mSelectedData.map { it.value }.toList())
        }
    }

    /**
     * Each change reaches the selected strip, the recommend list state and the listener, in that
     * order.
     */
    private fun notifyShowSelected() {
        if (mView != null) {
            mView.showSelectedNodeImpl(mSelectedData)
            mView.syncRecommendListState(mSelectedData)
        }
        notifyListener()
    }

    private fun setSelectionForAll(selectOrClear: Boolean) {
        if (selectOrClear) {
            mSelectedData.addAll(mRawData.values)

            for (node in mSelectedData) {
                if (node.parentNode != null) {
                    updateChildSelectedCount(node.parentNode!!, true)
                    if (mView != null) {
                        mView.refreshItemImpl(node.parentNode)
                    }
                }
            }

            if (mView != null) {
                mView.clearSelectionImpl()
            }
        } else {
            for (node in mSelectedData) {
                var tempParent = node.parentNode
                while (tempParent != null) {
                    tempParent.resetChildSelected()
                    if (mView != null)
                        mView.refreshItemImpl(tempParent)
                    tempParent = tempParent.parentNode
                }
            }

            mSelectedData.clear()
            if (mView != null) {
                mView.clearSelectionImpl()
            }
        }
    }

    /**
     * Null entries are skipped and order is kept.
     */
    private fun transformRecommend(dataCollection: Collection<Node?>?): List<IFlexible<*>> {
        val nodeCollection = mutableListOf<IFlexible<*>>()
        if (dataCollection!= null) {
            for (node in dataCollection) {
                if (node != null) {
                    nodeCollection.add(TagListItemModel(node))
                }
            }
        }
        return nodeCollection
    }

    /**
     * Matching is by key only; the description of targetNode plays no part.
     */
    private fun getNodeFromDataSource(targetNode: Node?): Node? {
        return getChildNode(mRawData,targetNode)

    }

    /**
     * Returns only leaves. A direct key hit that is not a leaf falls through to a search of every
     * child subtree in ascending key order, and the first leaf found wins. Example: key 10
     * existing under roots 1 and 2 resolves to the node under 1.
     */
    private fun getChildNode(nodeTree: TreeMap<Long, Node>, targetNode: Node?): Node? {
        if (!nodeTree.isNullOrEmpty() && targetNode != null) {
            if (nodeTree.containsKey(targetNode.key!!)) {
                val potentialNode = nodeTree[targetNode.key!!]
                if (potentialNode != null && potentialNode.isLeaf) {
                    return nodeTree[targetNode.key!!]
                }

            }

            nodeTree.values.forEach {
                val node = getChildNode(it.childNodes,targetNode)
                if (node != null && node.isLeaf) {
                    return node
                }
            }
        }

        return null
    }

    /**
     * Used for suggestions and recommendations, which may target any level, so conflicts are
     * cleared via ancestors instead of mCurrentNode. Non-leaf nodes are ignored. True is returned
     * only on the master exclusive path.
     */
    private fun itemClickedV2(node: Node): Boolean {
        if (node.isLeaf) {
            if (node.isMasterExclusive) {
                if (mSelectedData.contains(node)) {
                    // only update UI
                    setUISelection(node, true)
                } else {
                    clearAllSelection()
                    addNodeToSelected(node)
                    notifyShowSelected()
                }
                return true
            } else if (!node.isExclusive) {
                // A non-exclusive leaf clears exclusive picks among the children of each of its
                // ancestors.
                var tempParent = node.parentNode
                while (tempParent != null) {
                    removeExclusiveSelectedForList(tempParent.childNodes.values, node)
                    if (tempParent.parentNode != null) {
                        tempParent = tempParent.parentNode
                    } else {
                        break
                    }
                }

            } else {
                // click on an exclusive node
                if (!mSelectedData.contains(node)) {
                    var tempParent = node.parentNode

                    // The walk moves up before clearing, so the parent's own children are left to
                    // removeSelectedForList below.
                    while (tempParent != null && tempParent.parentNode != null ) {
                        tempParent = tempParent.parentNode
                        removeExclusiveSelectedForList(tempParent!!.childNodes.values, node)
                    }

                    node.parentNode?.let {
                        // Clears the parent's whole subtree recursively, keeping only the clicked
                        // node.
                        removeSelectedForList(it.childNodes.values, node, true)
                    }


                }
            }
            updateNodeSelection(node)
        }
        return false
    }

    /**
     * Other item types are ignored, and the result is always false.
     */
    fun recommendItemClicked(item: IFlexible<*>): Boolean {
        if (item is TagListItemModel) {
            lastSelectedData = PickerItemSource.RECOMMEND to item.node
            itemClickedV2(item.node)
        }
        return false
    }

    /**
     * Null before any pick and after clearAllSelectionFromView.
     */
    fun getLastSelectedItem(): Pair<PickerItemSource,Node?>? {
        return lastSelectedData
    }

    /**
     * Check if the model is in the data source
     *
     * @param model
     * @return  true if the model is in the data source
     */
    private fun isModelInDataSet(model: FilterItemModel): Boolean {
        // True only when the id resolves to a leaf somewhere in mRawData.
        val newNode = Node.create(model.id, model.desc)
        return getNodeFromDataSource(newNode) != null
    }
}
