/*
 * Builds a keyed tree of choices, usually through chained create, withChild and flag setters. Each
 * node keeps its children in a TreeMap keyed by node key, and each child points back to its
 * parent. Selection is tracked through a count and a separate map, which callers update
 * independently with the inc/dec and add/remove methods. Lookups walk the subtree depth-first by
 * key, and when order sorting is on, the child and selected maps come back as copies ordered
 * through OrderComparator; nodes also travel through a Parcel with their subtree.
 */
package com.m104.presentation.customview.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class Node implements Parcelable, Serializable {
    /**
     * Parcelable Fields: Start
     */
    public static final Creator<Node> CREATOR = new Creator<Node>() {
        @Override
        public Node createFromParcel(Parcel in) {
            return new Node(in);
        }

        @Override
        public Node[] newArray(int size) {
            return new Node[size];
        }
    };
    /**
     * Data Fields: Start
     */
    private final Long nodeKey;
    private final String nodeValue;
    private Node proxyNode;
    private Node parentNode;
    /**
     * Status Fields: Start
     */
    private TreeMap<Long, Node> childSelected;
    private TreeMap<Long, Node> childNodes;
    private Long nodeParentKey;
    private String displayLabel;
    private int order = 0;

    private boolean isUsingOrderSort = false;
    /**
     * Use to recording
     * if this node exist any children who is selected.
     */
    private int childSelectedCount = 0;
    /**
     * Flags Fields: Start
     */
    private boolean isLeaf = false;
    private boolean isHeader = false;
    private boolean isExclusive = false;
    private boolean isMasterExclusive = false;
    private boolean isExpandableNode = false;
    private boolean isDivider = false;

    /**
     * Reads fields in exactly the order writeToParcel writes them. proxyNode and the sort flag
     * are not in the parcel and keep their defaults, and the selected map starts empty.
     */
    private Node(Parcel in) {
        nodeKey = in.readLong();
        nodeValue = in.readString();
        displayLabel = in.readString();
        long parentKey = in.readLong();
        // -1 marks a missing parent key, so a parent key that really is -1 also comes back as
        // null.
        nodeParentKey = parentKey == -1L ? null : parentKey;
        parentNode = in.readParcelable(Node.class.getClassLoader());

        childSelectedCount = in.readInt();
        order = in.readInt();

        // Six slots, matching the array written in writeToParcel.
        boolean[] booleanFlags = new boolean[6];
        in.readBooleanArray(booleanFlags);
        isLeaf = booleanFlags[0];
        isHeader = booleanFlags[1];
        isExclusive = booleanFlags[2];
        isMasterExclusive = booleanFlags[3];
        isExpandableNode = booleanFlags[4];
        isDivider = booleanFlags[5];
        childNodes = (TreeMap<Long, Node>) in.readSerializable();
        childSelected = new TreeMap<>();
    }

    private Node(Long key, String value) {
        nodeKey = key;
        nodeValue = value;
        childNodes = new TreeMap<>();
        childSelected = new TreeMap<>();
    }

    private Node(Long key, String value, int order) {
        this(key, value);
        this.order = order;
    }

    public static Node create(Long key, String value) {
        return new Node(key, value);
    }

    public static Node create(Long key, String value, int order) {
        return new Node(key, value, order);
    }

    public Node withParent(Long parentKey, Node parentNode) {
        this.nodeParentKey = parentKey;
        this.parentNode = parentNode;
        return this;
    }

    public Node isLeaf(boolean flag) {
        isLeaf = flag;
        return this;
    }

    public Node isHeader(boolean flag) {
        isHeader = flag;
        return this;
    }

    public Node isExclusive(boolean flag) {
        isExclusive = flag;
        return this;
    }

    public Node isMasterExclusive(boolean flag) {
        isMasterExclusive = flag;
        return this;
    }

    public Node isExpandableNode(boolean flag) {
        isExpandableNode = flag;
        return this;
    }

    public Node isDivider(boolean flag) {
        isDivider = flag;
        return this;
    }

    /**
     * Each child is re-parented to this node and stored by its key. A child whose key is already
     * present replaces the earlier one, and empty varargs change nothing.
     */
    public Node withChild(Node... children) {
        for (Node node : children) {
            node.withParent(this.getKey(), this);
            childNodes.put(node.nodeKey, node);
        }
        return this;
    }

    public Node proxyOf(Node node) {
        proxyNode = node;
        return this;
    }

    public Node displayLabel(String label) {
        displayLabel = label;
        return this;
    }

    /**
     * 啟用/停用 Selected Map 回存時（透過 TreeMap）排序功能.
     *
     * @param boo 預設為false
     */
    public Node enableChildSortByOrder(boolean boo) {
        isUsingOrderSort = boo;
        return this;
    }

    /**
     * The count and the selected map are separate state, so a caller marking a child selected has
     * to call both this and addChildSelected.
     */
    public void incChildSelected() {
        childSelectedCount++;
    }

    public void addChildSelected(long key, Node node) {
        childSelected.put(key, node);
    }

    /**
     * A count below zero is clamped back to 0, so extra calls after it reaches 0 have no effect.
     */
    public void decChildSelected() {
        childSelectedCount--;
        if (childSelectedCount < 0)
            childSelectedCount = 0;
    }

    public void removeChildSelected(long key) {
        childSelected.remove(key);
    }

    /**
     * With order sorting off, the live map is returned, so edits to it change this node. With
     * sorting on, a new map is built on each call and edits to it are not kept; keys 5 (order 2)
     * and 9 (order 1) iterate as 9, then 5.
     */
    public TreeMap<Long, Node> getSelectedNode() {
        if (isUsingOrderSort) {
            OrderComparator c = new OrderComparator();
            // The comparator gets its own copy of the map so it can look up each key's order.
            c.setMap(new HashMap<>(childSelected));
            TreeMap<Long, Node> sortedMap = new TreeMap<>(c);
            sortedMap.putAll(childSelected);
            return sortedMap;
        } else {
            return childSelected;
        }
    }

    /**
     * Zeroes the count on this node and every descendant; the selected maps are left as they are.
     */
    public void resetChildSelected() {
        childSelectedCount = 0;
        for (Node node : childNodes.values()) {
            node.resetChildSelected();
        }
    }

    public int getChildSelectedCount() {
        return childSelectedCount;
    }

    public Long getKey() {
        return nodeKey;
    }

    public String getValue() {
        return nodeValue;
    }

    public String getDisplayLabel() {
        // Falls back to the raw value when no label was set.
        return displayLabel == null ? nodeValue : displayLabel;
    }

    public Long getParentKey() {
        return nodeParentKey;
    }

    public Node getParentNode() {
        return parentNode;
    }

    public boolean isLeaf() {
        return isLeaf;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public boolean isExclusive() {
        return isExclusive;
    }

    public boolean isMasterExclusive() {
        return isMasterExclusive;
    }

    public boolean isDivider() {
        return isDivider;
    }

    public boolean isExpandableNode() {
        return isExpandableNode;
    }

    /**
     * @return childNodes
     */
    public TreeMap<Long, Node> getChildNodes() {
        /**
         * 給予 TreeMap 排序參照的 Map 物件，如為空會回傳 key 原始排序的 TreeMap 物件
         */
        if (isUsingOrderSort) {
            // Same copy-and-sort as getSelectedNode, so only the unsorted path hands out the live
            // child map that withChild writes to.
            OrderComparator c = new OrderComparator();
            c.setMap(new HashMap<>(childNodes));
            TreeMap<Long, Node> sortedMap = new TreeMap<>(c);
            sortedMap.putAll(childNodes);
            return sortedMap;
        } else {
            return childNodes;
        }
    }

    public Node getProxyNode() {
        return proxyNode;
    }

    public int getOrder() {
        return order;
    }


    /**
     * 查詢指定子節點是否存在（包含子節點的子節點）
     *
     * @param node
     * @return
     */
    public boolean containsNode(Node node) {
        // Matches by key only. Direct children are checked first, then each child's subtree in key
        // order, stopping at the first hit; this node itself does not count as a match.
        boolean ct = false;

        if (childNodes != null) {
            if (childNodes.containsKey(node.getKey())) {
                ct = true;
            } else {
                for (Node childNode : childNodes.values()) {
                    ct = childNode.containsNode(node);
                    if (ct) {
                        break;
                    }
                }
            }
        }

        return ct;
    }

    /**
     * 查詢指定子節點是否存在（包含子節點的子節點）
     *
     * @param key
     * @return
     */
    public boolean containsNodeKey(Long key) {
        // Runs the same depth-first walk as containsNode but takes the key directly.
        boolean ct = false;

        if (childNodes != null) {
            if (childNodes.containsKey(key)) {
                ct = true;
            } else {
                for (Node node : childNodes.values()) {
                    ct = node.containsNodeKey(key);
                    if (ct) {
                        break;
                    }
                }
            }
        }

        return ct;
    }

    /**
     * 指定鍵值取回子節點（自我母節點開始搜尋，包含子節點的子節點）
     *
     * @param key : 欲搜尋節點鍵值
     * @return Node : 為null時表示無搜尋到
     */
    public Node getNodeForKey(Long key) {
        Node node = null;
        if (childNodes != null) {
            // A direct child wins; otherwise the first subtree in key order that holds the key
            // wins, and null means no descendant has it.
            node = childNodes.get(key);
            if (node == null) {
                for (Node nNode : childNodes.values()) {
                    node = nNode.getNodeForKey(key);
                    if (node != null) {
                        break;
                    }
                }
            }
        }

        return node;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by key alone, and a node created with a null key throws NullPointerException
        // here.
        return (o instanceof Node) && nodeKey.equals(((Node) o).getKey());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order of the Parcel constructor, so changing one requires
        // changing the other.
        dest.writeLong(nodeKey);
        dest.writeString(nodeValue);
        dest.writeString(displayLabel);
        dest.writeLong(nodeParentKey != null ? nodeParentKey : -1L);
        // The parent is written as a full Parcelable, so its own fields, including its child map,
        // go into the parcel too.
        dest.writeParcelable(parentNode, PARCELABLE_WRITE_RETURN_VALUE);

        dest.writeInt(childSelectedCount);
        dest.writeInt(order);

        boolean[] booleanFlags = {isLeaf,
                isHeader,
                isExclusive,
                isMasterExclusive,
                isExpandableNode,
                isDivider};
        dest.writeBooleanArray(booleanFlags);
        // The child map goes through Java serialization, so the whole subtree is written with it.
        dest.writeSerializable(childNodes);
    }

    /**
     * Orders keys by the order value of their nodes in the map given to setMap.
     */
    public static class OrderComparator implements Comparator<Long> {
        Map<Long, Node> map;

        public OrderComparator() {
        }

        public void setMap(Map<Long, Node> map) {
            this.map = map;
        }

        @Override
        public int compare(Long o1, Long o2) {
            // Keys missing from the map are compared by plain key order.
            int result = Long.compare(o1, o2);
            try {
                if (map.containsKey(o1) && map.containsKey(o2)) {
                    result = Integer.compare(map.get(o1).getOrder(), map.get(o2).getOrder());
                    // Ties on order fall back to the key so distinct keys never compare equal;
                    // otherwise a TreeMap would keep only one of two nodes that share an order.
                    if (result == 0) {
                        result = Long.compare(o1, o2);
                    }
                }
            } catch (Exception ex) {
                // Any failure, such as a map never set through setMap, also falls back to key
                // order.
                result = Long.compare(o1, o2);
            }
            return result;
        }
    }
}
