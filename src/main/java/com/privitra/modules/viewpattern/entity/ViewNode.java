/*
 * Parcelable node of a selectable tree whose configuration methods return the node so calls can be
 * chained. A node links to its parent by key and holds its children in a TreeMap ordered by Long
 * key. It may act as a proxy of another node, and it keeps a count of selected children that
 * callers change with inc, dec and reset.
 */
package com.privitra.modules.viewpattern.entity;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.TreeMap;

public interface ViewNode extends Parcelable{

    ViewNode displayLabel(String labe);

    ViewNode isExclusive(boolean exclusive);

    ViewNode isLeaf(boolean isLeaf);

    ViewNode isHeader(boolean header);

    ViewNode isExpandableNode(boolean isExpandable);

    ViewNode isMasterExclusive(boolean exclusive);

    ViewNode withChild(ViewNode... childs);

    ViewNode withParent(@NonNull final Long key, @NonNull final ViewNode parent);

    ViewNode proxyOf(@NonNull ViewNode origin);

    ViewNode getProxyNode();

    boolean containsNode(ViewNode node);

    boolean isMasterExclusive();

    boolean isExclusive();

    boolean isHeader();

    boolean isExpandableNode();

    boolean isLeaf();

    Long getParentKey();

    ViewNode getParentNode();

    String getDisplayLabel();

    int getChildSelectedCount();

    void incChildSelected();

    void decChildSelected();

    void resetChildSelected();

    TreeMap<Long, ? extends ViewNode> getChildNodes();

    String getValue();

    Long getKey();
}
