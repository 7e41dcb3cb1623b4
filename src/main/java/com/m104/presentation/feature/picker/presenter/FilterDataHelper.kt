/*
 * Builds the TreeMap<Long, Node> trees that the picker screens show, turning flat SearchFilter
 * lists, custom key/value items, a resource array or fixed strings into Node hierarchies. Each
 * filter builder walks its list once and attaches every item to a node already in the map, so
 * parents must come before their children in the input; an item whose parent is missing is
 * dropped, most often with a Timber warning. Several builders key an expandable header at id - 1
 * so that the header and its "all of" exclusive child, which keeps the real id, never share an id.
 * Key 0 optionally holds the "any" master-exclusive entry, and the sorted variants copy the
 * finished map into a TreeMap with a custom comparator.
 */
package com.m104.presentation.feature.picker.presenter

import android.content.Context
import com.m104.presentation.R
import com.m104.presentation.customview.entity.Node
import com.m104.presentation.domain.SearchFilter
import com.m104.presentation.feature.picker.CustomFilterItem
import java.util.TreeMap
import timber.log.Timber

object FilterDataHelper {

    const val ID_TAIWAN_REGION = 6001000000L

    private const val ID_EXPANDABLE_HEADER = 1L

    // 這個ID給'不拘'項目使用
    private const val ID_MASTER_EXCLUSIVE = 0L

    // 這個ID是從國外地區開始
    private const val ID_START_OVERSEA_REGION = 6002000000L
    /**
     * Matched against a custom item's value, not its key, in getCustomTreeList; an item whose
     * label equals this text becomes a divider row.
     */
    private const val ID_DIVIDER = "divider"

    /**
     * Builds a location tree whose top-level keys are level-2 regions; level-3 items hang under
     * them and level-4 items under the level-3 node. Regions at or past ID_START_OVERSEA_REGION
     * are keyed at id - 1, and every lookup of a parent or grandparent must apply the same shift
     * or the child is lost. isExcludeAll drops the "all of" exclusive entries;
     * isShowMasterExclusive adds the "any" entry at key 0.
     */
    fun getLocationTreeList(
        context: Context,
        filters: List<SearchFilter>,
        isShowMasterExclusive: Boolean = false,
        isExcludeAll: Boolean = false
    ): TreeMap<Long, Node> {
        // If id >= ID_START_OVERSEA_REGION, we need to subtract 1 to avoid id conflict.
        val treeMap = TreeMap<Long, Node>()
        // Key 0 is below every real id, so in the map's natural order the "any" entry always comes
        // first.
        if (isShowMasterExclusive) {
            treeMap[ID_MASTER_EXCLUSIVE] = Node.create(ID_MASTER_EXCLUSIVE, context.getString(R.string.filter_content_any))
                .isLeaf(true)
                .isMasterExclusive(true)
        }

        filters.forEach { item ->
            when (item.level) {
                2 -> {
                    // Example: an overseas region with id 6002000000 is stored under key
                    // 6001999999, while a domestic region keeps its own id as key.
                    val id = if (item.id < ID_START_OVERSEA_REGION) item.id else item.id - 1
                    val expandableNode = Node.create(id, item.description)
                            .isLeaf(true)
                            .isHeader(true)
                            .isExpandableNode(true)
                    // Only overseas regions get an "all of" child here; it keeps the real id,
                    // which differs from the header's shifted key, and the header becomes its
                    // proxy so choosing the header can stand for choosing that child.
                    if (item.id >= ID_START_OVERSEA_REGION && !isExcludeAll) {
                        val allOf = context.getString(R.string.filter_content_all_of, item.description)
                        val exclusive = Node.create(item.id, allOf)
                                .displayLabel(allOf)
                                .isLeaf(true)
                                .isExclusive(true)
                        expandableNode.proxyOf(exclusive).withChild(exclusive)
                    }
                    treeMap[id] = expandableNode
                }

                3 -> {
                    // The shift is decided by the item's own id, not by parentId; e.g. id
                    // 6002001000 with parentId 6002000000 looks up key 6001999999, matching the
                    // key used at level 2.
                    val parentNode = treeMap[if (item.id < ID_START_OVERSEA_REGION) item.parentId else item.parentId - 1]
                    if (parentNode != null) {
                        // A level-3 node is a branch that, unless isExcludeAll is set, carries its
                        // own "all of" leaf with the same id as the node.
                        val node = Node.create(item.id, item.description)
                                .withParent(item.parentId, parentNode)
                                .isLeaf(false)
                        // "全部" eg: 台北市(-全部)
                        if (!isExcludeAll) {
                            node.withChild(
                                    Node.create(item.id, context.getString(R.string.filter_content_all_of, item.description))
                                            .isLeaf(true)
                                            .isExclusive(true)
                            )
                        }
                        // Attached after its "all of" child is added, so the child is already in
                        // place when the node joins the tree.
                        parentNode.withChild(node)
                    } else {
                        Timber.w("Failed to find parent node for %d %s, parent: %d", item.id, item.description, item.parentId)
                    }
                }

                4 -> {
                    // The grandparent key is the id cut down to a whole million, shifted by one
                    // for overseas ids; e.g. 6002003001 gives 6002000000, then 6001999999.
                    val parentOfParent = treeMap[if (item.id < ID_START_OVERSEA_REGION) (item.id / 1000000) * 1000000 else (item.id / 1000000) * 1000000 - 1]
                    if (parentOfParent != null) {
                        // Unlike the other builders, the level-3 node is found by parentId with no
                        // -1, because level-3 nodes here are created with their real id.
                        val parentNode = parentOfParent.childNodes[item.parentId]
                        if (parentNode != null) {
                            parentNode.withChild(Node.create(item.id, item.description)
                                    .withParent(item.parentId, parentNode)
                                    .isLeaf(true))
                        } else {
                            Timber.w("Failed to find parent node for %d %s, parent: %d", item.id, item.description, item.parentId)
                        }
                    } else {
                        // The logged parent is the unshifted grandparent id, even for overseas
                        // items whose real key is one less.
                        Timber.w("Failed to find parentOfParent node for %d %s, parent: %d", item.id, item.description, (item.id / 1000000) * 1000000)
                    }
                }
            }
        }

        return treeMap
    }

    /**
     * Builds a flat, single-level map from custom key/value pairs; every node is a leaf keyed by
     * its numeric key, so a later item with the same key replaces the earlier one.
     */
    fun getCustomTreeList(customList: List<CustomFilterItem>): TreeMap<Long, Node> {
        val treeMap = TreeMap<Long, Node>()
        // Destructures each CustomFilterItem as (key, value); key is a numeric string and value is
        // the shown label.
        customList.forEach { (key, value) ->
            if ("0" == key) {
                // Key "0" becomes the master-exclusive entry, labelled with the item's own value
                // instead of the "any" string.
                treeMap[ID_MASTER_EXCLUSIVE] = Node.create(ID_MASTER_EXCLUSIVE, value)
                    .isLeaf(true)
                    .isMasterExclusive(true)
            } else if (ID_DIVIDER == value) {
                // toLong throws NumberFormatException if a non-"0" key is not a whole number,
                // which ends the whole build.
                val id = key.toLong()
                treeMap[id] = Node.create(id, value).isLeaf(true).isDivider(true)
            } else {
                val id = key.toLong()
                treeMap[id] = Node.create(id, value).isLeaf(true)
            }
        }
        return treeMap
    }

    /**
     * Industry tree: an optional "any" entry at key 0, then the shared expandable-tree builder;
     * master exclusive is on by default here, unlike the location tree.
     */
    fun getIndustryTreeList(
        context: Context,
        filters: List<SearchFilter>,
        isShowMasterExclusive: Boolean = true,
        isExcludeAll: Boolean = false
    ): TreeMap<Long, Node> {
        val treeMap = TreeMap<Long, Node>()
        if (isShowMasterExclusive) {
            treeMap[ID_MASTER_EXCLUSIVE] = Node.create(ID_MASTER_EXCLUSIVE, context.getString(R.string.filter_content_any))
                .isLeaf(true)
                .isMasterExclusive(true)
        }
        return getExpandableTreeNodeList(context, treeMap, filters, isExcludeAll)
    }

    // For job title
    fun getJobTitleTreeList(
        context: Context,
        filters: List<SearchFilter>,
        isShowMasterExclusive: Boolean = true,
        isExcludeAll: Boolean = false,
        enableSort: Boolean = false
    ): TreeMap<Long, Node> {
        val treeMap = TreeMap<Long, Node>()
        if (isShowMasterExclusive) {
            treeMap[ID_MASTER_EXCLUSIVE] = Node.create(ID_MASTER_EXCLUSIVE, context.getString(R.string.filter_content_any))
                .isLeaf(true)
                .isMasterExclusive(true)
        }
        return getExpandableTreeNodeList(context, treeMap, filters, isExcludeAll, enableSort)
    }

    /**
     * Fills attachRoot in place with a three-level tree and returns it, or a sorted copy when
     * enableSort is true. Level-2 items are root branches, level-3 items become expandable headers
     * keyed at id - 1, and level-4 items hang under those headers. Because level-3 keys are
     * shifted, level-4 lookups must subtract 1 from parentId to find them.
     */
    private fun getExpandableTreeNodeList(
        context: Context,
        attachRoot: TreeMap<Long, Node>,
        filters: List<SearchFilter>,
        isExcludeAll: Boolean = false,
        enableSort: Boolean = false
    ): TreeMap<Long, Node> {
        // Parents before children: the DAO's job category and industry queries list the deepest level first
        filters.sortedBy { it.level }.forEach { item ->
            when (item.level) {
                2 -> {
                    if (!isExcludeAll) {
                        // The level-2 branch's first child is an "all of" leaf with the same id as
                        // the branch itself.
                        attachRoot[item.id] = Node.create(item.id, item.description)
                            .isLeaf(false)
                            .withChild(Node.create(item.id, context.getString(R.string.filter_content_all_of, item.description))
                                .isLeaf(true)
                                .isExclusive(true))
                    } else {
                        attachRoot[item.id] = Node.create(item.id, item.description)
                            .isLeaf(false)
                    }
                }
                3 -> {
                    val parentNode = attachRoot[item.parentId]
                    if (parentNode != null) {
                        if (!isExcludeAll) {
                            // The exclusive child keeps the real id with the full "all of" text as
                            // its label but shows only the short "all" label in the list.
                            val exclusive = Node.create(item.id, context.getString(R.string.filter_content_all_of, item.description))
                                .displayLabel(context.getString(R.string.filter_content_all))
                                .isLeaf(true)
                                .isExclusive(true)
                            // The header uses id - 1 so it does not share an id with its exclusive
                            // child; e.g. item 2001001000 gets header key 2001000999 and child id
                            // 2001001000.
                            parentNode.withChild(
                                Node.create(item.id - 1, item.description)
                                    .withParent(item.parentId, parentNode)
                                    .isLeaf(true)
                                    .isHeader(true)
                                    .isExpandableNode(true)
                                    .proxyOf(exclusive)
                                    .withChild(exclusive)
                            )
                        } else {
                            parentNode.withChild(Node.create(item.id - 1, item.description)
                                .withParent(item.parentId, parentNode)
                                .isLeaf(true)
                                .isHeader(true)
                                .isExpandableNode(true))
                        }
                    } else {
                        Timber.w("Failed to find parent node for %d %s, parent: %d", item.id, item.description, item.parentId)
                    }
                }
                4 -> {
                    // The grandparent is the level-2 branch found by cutting the id down to a
                    // whole million; e.g. id 2001001001 gives 2001000000.
                    val parentNode = attachRoot[(item.id / 1000000) * 1000000]
                    // Matches the id - 1 key given to level-3 headers; e.g. parentId 2001001000
                    // looks up 2001000999.
                    val key = item.parentId - 1
                    if (parentNode != null) {
                        val node = parentNode.childNodes[key]
                        if (node != null) {
                            // The new leaf records the shifted key as its parent id, so it points
                            // at the header rather than at the real level-3 id.
                            node.withChild(
                                Node.create(item.id, item.description)
                                    .withParent(key, node)
                                    .isLeaf(true)
                            )
                        } else {
                            Timber.w("Failed to find parent node for %d %s, parent: %d", item.id, item.description, item.parentId)
                        }
                    } else {
                        Timber.w("Failed to find parentOfParent node for %d %s, parent: %d", item.id, item.description, (item.id / 1000000) * 1000000)
                    }
                }
            }
        }
        // Sorting returns a new map; without it the caller's attachRoot is the result, already
        // holding every change made above.
        return if (enableSort) sortTreeMap(attachRoot, filters) else attachRoot
    }

    /**
     * Copies map into a TreeMap whose comparator orders keys by each filter's order field, with id
     * 0 always first. Keys found in filters come before keys that are not, and unmatched keys fall
     * back to numeric order. The result holds the same Node objects, only in a different key
     * order.
     */
    private fun sortTreeMap(
        map: TreeMap<Long, Node>,
        filters: List<SearchFilter>
    ): TreeMap<Long, Node> {
        // If filters repeat an id, associateBy keeps the last one, so that filter's order is used.
        val filterMap = filters.associateBy { it.id }
        // The key type is Long? only so the comparator fits the map; the !! below assumes no null
        // key ever reaches it.
        val comparator = Comparator<Long?> { id1, id2 ->
            when {
                // ID = 0 要放在清單最上面
                id1 == id2 -> 0
                // Example: comparing 0 with any other id returns -1, so the "any" entry sorts
                // ahead even of a filter with a lower order value.
                id1 != null && id1 == 0L -> -1
                id2 != null && id2 == 0L -> 1

                // 如果兩個都不是 ID = 0 的項目才進行比較
                else -> {
                    val filter1 = filterMap[id1]
                    val filter2 = filterMap[id2]

                    when {
                        filter1 != null && filter2 != null -> {
                            val orderCompare = filter1.order.compareTo(filter2.order)
                            // Equal order values fall back to id, so two distinct filters never
                            // compare as equal and neither overwrites the other in the sorted map.
                            if (orderCompare != 0) orderCompare else filter1.id.compareTo(filter2.id)
                        }
                        filter1 != null -> -1
                        filter2 != null -> 1
                        else -> id1!!.compareTo(id2!!)
                    }
                }
            }
        }

        val sortedMap = TreeMap<Long, Node>(comparator)
        // putAll re-inserts every entry through the comparator; entries are not copied, so nodes
        // stay shared with the input map.
        sortedMap.putAll(map)

        return sortedMap
    }

    /**
     * Builds a two-level tree: each level-2 item is a branch whose first child is a header leaf
     * with the same id and text, followed by its level-3 leaves. Other levels are ignored.
     */
    fun getMajorTreeList(filters: List<SearchFilter>): TreeMap<Long, Node> {
        val treeMap = TreeMap<Long, Node>()
        filters.forEach { item ->
            when (item.level) {
                2 -> {
                    treeMap[item.id] = Node.create(item.id, item.description)
                        .isLeaf(false)
                        .withChild(Node.create(item.id, item.description)
                            .isLeaf(true)
                            .isHeader(true)
                        )
                }
                3 -> {
                    val parentNode = treeMap[item.parentId]
                    if (parentNode != null) {
                        parentNode.withChild(
                            Node.create(item.id, item.description)
                                .withParent(item.parentId, parentNode)
                                .isLeaf(true)
                        )
                    } else {
                        Timber.w("Failed to find parent node for %d %s, parent: %d", item.id, item.description, item.parentId)
                    }
                }
            }
        }
        return treeMap
    }

    /**
     * Return a 2 level tree map: level 1 items are expandable headers,
     * level 2 items are leaves under their parent.
     */
    fun getIndustryAreaTreeList(filters: List<SearchFilter>): TreeMap<Long, Node> {
        // Items of other levels are ignored, and a level-2 item whose parent is not yet in the map
        // is dropped with no warning.
        val treeMap = TreeMap<Long, Node>()
        filters.forEach { item ->
            when (item.level) {
                1 -> {
                    treeMap[item.id] = Node.create(item.id, item.description)
                        .isLeaf(false)
                        .isHeader(true)
                        .isExpandableNode(true)
                }
                2 -> {
                    val parentNode = treeMap[item.parentId]
                    parentNode?.withChild(
                        Node.create(item.id, item.description)
                            .isLeaf(true)
                    )
                }
            }
        }
        return treeMap
    }

    /**
     * Two-level country tree of expandable level-2 headers with level-3 leaves. Level-3 items
     * whose parent is missing are dropped silently, and level-4 items are ignored.
     */
    fun getCountryTreeList(filters: List<SearchFilter>): TreeMap<Long, Node> {
        val treeMap = TreeMap<Long, Node>()
        filters.forEach { item ->
            when (item.level) {
                2 -> {
                    treeMap[item.id] = Node.create(item.id, item.description)
                        .isLeaf(false)
                        .isHeader(true)
                        .isExpandableNode(true)
                }
                3 -> {
                    // ID 7001053000 放在最上層 (key 1)，不掛在父節點下
                    if (7001053000L == item.id) {
                        // Key 1 is lower than any level-2 key this map holds other than 0, so this
                        // leaf comes first at top level while the node itself keeps its real id.
                        treeMap[1] = Node.create(item.id, item.description)
                            .isLeaf(true)
                            .isHeader(false)
                            .isExpandableNode(false)
                    } else {
                        val parentNode = treeMap[item.parentId]
                        parentNode?.withChild(
                            Node.create(item.id, item.description)
                                .isLeaf(true)
                        )
                    }
                }
            }
        }
        return treeMap
    }

    /**
     * Same tree as getCountryTreeList, except the special level-3 id is left out entirely instead
     * of being raised to the top level.
     */
    fun getCountryTreeListWithoutTaiwan(filters: List<SearchFilter>): TreeMap<Long, Node> {
        val treeMap = TreeMap<Long, Node>()
        filters.forEach { item ->
            when (item.level) {
                2 -> {
                    treeMap[item.id] = Node.create(item.id, item.description)
                        .isLeaf(false)
                        .isHeader(true)
                        .isExpandableNode(true)
                }
                3 -> {
                    // ID: 7001053000 filtered
                    if (7001053000L != item.id) {
                        val parentNode = treeMap[item.parentId]
                        parentNode?.withChild(
                            Node.create(item.id, item.description)
                                .isLeaf(true)
                        )
                    }
                }
            }
        }
        return treeMap
    }

    /**
     * Convenience overload that excludes nothing.
     */
    fun getTreeNodeList(filters: List<SearchFilter>): TreeMap<Long, Node> {
        return getTreeNodeList(filters, emptyList())
    }

    /**
     * Builds the same three-level shape as getExpandableTreeNodeList, but with no "all of"
     * exclusive children and no "any" entry: level-2 branches start with a same-id header leaf,
     * level-3 items are headers keyed at id - 1, and level-4 leaves hang under them.
     */
    fun getTreeNodeList(filters: List<SearchFilter>, excludeId: List<Long>): TreeMap<Long, Node> {
        val treeMap = TreeMap<Long, Node>()
        // Parents before children: the DAO's tool and certificate queries list the deepest level first
        filters.sortedBy { it.level }.forEach { item ->
            when {
                // Only the matching item is skipped; its children still try to attach, and if it
                // was a parent they are logged and dropped because it is not in the map. contains
                // on a List is a linear scan per item.
                excludeId.contains(item.id) -> {
                    // Do nothing
                }
                item.level == 2 -> {
                    treeMap[item.id] = Node.create(item.id, item.description)
                        .isLeaf(false)
                        .withChild(
                            Node.create(item.id, item.description)
                                .isLeaf(true)
                                .isHeader(true)
                        )
                }
                item.level == 3 -> {
                    val parentNode = treeMap[item.parentId]
                    if (parentNode != null) {
                        parentNode.withChild(
                            Node.create(item.id - 1, item.description)
                                .withParent(item.parentId, parentNode)
                                .isLeaf(true)
                                .isHeader(true)
                                .isExpandableNode(true)
                        )
                    } else {
                        Timber.w("Failed to find parent node for %d %s, parent: %d", item.id, item.description, item.parentId)
                    }
                }
                item.level == 4 -> {
                    // The grandparent key is the id cut down to a whole million, and the header
                    // key is parentId - 1 to match the shifted level-3 keys.
                    val parentNode = treeMap[(item.id / 1_000_000) * 1_000_000]
                    val key = item.parentId - 1
                    if (parentNode != null) {
                        val node = parentNode.childNodes[key]
                        if (node != null) {
                            node.withChild(
                                Node.create(item.id, item.description)
                                    .withParent(key, node)
                                    .isLeaf(true)
                            )
                        } else {
                            Timber.w("Failed to find parent node for %d %s, parent: %d", item.id, item.description, item.parentId)
                        }
                    } else {
                        Timber.w("Failed to find parentOfParent node for %d %s, parent: %d", item.id, item.description, (item.id / 1_000_000) * 1_000_000)
                    }
                }
            }
        }
        return treeMap
    }

    /**
     * Same tree as getTreeNodeList, but nodes carry each filter's order and child sorting by order
     * is switched on at every level, including the top-level map.
     */
    fun getTreeNodeListWithComparator(filters: List<SearchFilter>, excludeId: List<Long>): TreeMap<Long, Node> {
        val treeMap = TreeMap<Long, Node>()
        // Parents before children, as in getTreeNodeList
        filters.sortedBy { it.level }.forEach { item ->
            when {
                excludeId.contains(item.id) -> {
                    // Do nothing
                }
                item.level == 2 -> {
                    // Only the branch gets the order; its same-id header child is created without
                    // one.
                    treeMap[item.id] = Node.create(item.id, item.description, item.order)
                        .isLeaf(false)
                        .enableChildSortByOrder(true)
                        .withChild(
                            Node.create(item.id, item.description)
                                .isLeaf(true)
                                .isHeader(true)
                                .enableChildSortByOrder(true)
                        )
                }
                item.level == 3 -> {
                    val parentNode = treeMap[item.parentId]
                    if (parentNode != null) {
                        // Turned on again for the existing parent on every child, so it holds
                        // whether or not the branch was built with it.
                        parentNode.enableChildSortByOrder(true)
                        parentNode.withChild(
                            Node.create(item.id - 1, item.description, item.order)
                                .withParent(item.parentId, parentNode)
                                .isLeaf(true)
                                .isHeader(true)
                                .isExpandableNode(true)
                                .enableChildSortByOrder(true)
                        )
                    } else {
                        Timber.w("Failed to find parent node for %d %s, parent: %d", item.id, item.description, item.parentId)
                    }
                }
                item.level == 4 -> {
                    val parentNode = treeMap[(item.id / 1_000_000) * 1_000_000]
                    if (parentNode != null) {
                        parentNode.enableChildSortByOrder(true)
                        val key = item.parentId - 1
                        val node = parentNode.childNodes[key]
                        if (node != null) {
                            node.enableChildSortByOrder(true)
                            node.withChild(
                                Node.create(item.id, item.description, item.order)
                                    .withParent(key, node)
                                    .isLeaf(true)
                                    .enableChildSortByOrder(true)
                            )
                        } else {
                            Timber.w("Failed to find parent node for %d %s, parent: %d", item.id, item.description, item.parentId)
                        }
                    } else {
                        Timber.w("Failed to find parentOfParent node for %d %s, parent: %d", item.id, item.description, (item.id / 1_000_000) * 1_000_000)
                    }
                }
            }
        }
        // The comparator is handed a HashMap copy of the finished tree before the sorted map is
        // filled, so it can look up the nodes behind the keys it compares.
        val comparator = Node.OrderComparator()
        comparator.setMap(HashMap<Long, Node>(treeMap))
        val treeMapWithComparator = TreeMap<Long, Node>(comparator)
        // Every entry is re-inserted through that comparator; the nodes themselves are shared with
        // treeMap, not copied.
        treeMapWithComparator.putAll(treeMap)
        return treeMapWithComparator
    }

    /**
     * Reads the disability_list resource array, whose entries are ids of string arrays holding
     * [id, label]. Entries with a missing resource id or fewer than two strings are skipped, and
     * id 0 becomes the master-exclusive entry.
     */
    fun getDisableList(context: Context): TreeMap<Long, Node> {
        val treeMap = TreeMap<Long, Node>()
        val resources = context.resources
        val typedArray = resources.obtainTypedArray(R.array.disability_list)
        for (i in 0 until typedArray.length()) {
            val resId = typedArray.getResourceId(i, 0)
            // getResourceId returns the default 0 when an entry is not a resource reference, so
            // such entries yield null here.
            val disability = if (resId > 0) resources.getStringArray(resId) else null
            if (disability != null && disability.size >= 2) {
                // toLong throws NumberFormatException if the first string is not a whole number,
                // which aborts the build before recycle runs.
                val id = disability[0].toLong()
                treeMap[id] = Node.create(id, disability[1])
                    .isLeaf(true)
                    .isMasterExclusive(id == 0L)
            }
        }
        // TypedArray must be recycled once reading is done; nothing may read typedArray after this
        // call.
        typedArray.recycle()
        return treeMap
    }

    /**
     * Fixed list of ten benefit options, each a leaf whose id equals its key, so the map order
     * matches ids 1 to 10.
     */
    fun getWelfareList(context: Context): TreeMap<Long, Node> {
        val treeMap = TreeMap<Long, Node>()
        treeMap[1L] = Node.create(1, context.getString(R.string.filter_benefit_annual_bonus)).isLeaf(true)
        treeMap[2L] = Node.create(2, context.getString(R.string.filter_benefit_holiday_bonus)).isLeaf(true)
        treeMap[3L] = Node.create(3, context.getString(R.string.filter_benefit_employee_travel)).isLeaf(true)
        treeMap[4L] = Node.create(4, context.getString(R.string.filter_benefit_stock_share)).isLeaf(true)
        treeMap[5L] = Node.create(5, context.getString(R.string.filter_benefit_benefit_facility)).isLeaf(true)
        treeMap[6L] = Node.create(6, context.getString(R.string.filter_benefit_extra_holiday)).isLeaf(true)
        treeMap[7L] = Node.create(7, context.getString(R.string.filter_benefit_subsidy)).isLeaf(true)
        treeMap[8L] = Node.create(8, context.getString(R.string.filter_benefit_flexible_office_hour)).isLeaf(true)
        treeMap[9L] = Node.create(9, context.getString(R.string.filter_benefit_health_care)).isLeaf(true)
        treeMap[10L] = Node.create(10, context.getString(R.string.filter_benefit_insurance)).isLeaf(true)
        return treeMap
    }

    /**
     * Keys 1 to 4 set the display order, while the node ids are 1, 2, 4 and 8, so the id stored
     * for the last two options differs from their map key.
     */
    fun getOfficeHourList(context: Context): TreeMap<Long, Node> {
        val treeMap = TreeMap<Long, Node>()
        treeMap[1L] = Node.create(1, context.getString(R.string.filter_office_hour_day_shift)).isLeaf(true)
        treeMap[2L] = Node.create(2, context.getString(R.string.filter_office_hour_evening_shift)).isLeaf(true)
        treeMap[3L] = Node.create(4, context.getString(R.string.filter_office_hour_night_shift)).isLeaf(true)
        treeMap[4L] = Node.create(8, context.getString(R.string.filter_office_hour_holiday_shift)).isLeaf(true)
        return treeMap
    }
}
