/*
 * Expandable FlexibleAdapter header built around a ViewNode, whose sub-items are ListItemModel
 * rows. Identity follows the node key, the holder class is instantiated by reflection, and binding
 * is delegated to that holder.
 */
package com.privitra.modules.viewpattern.model;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.privitra.modules.viewpattern.entity.ViewNode;
import com.privitra.modules.viewpattern.viewholders.AbstractExpandableVH;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractExpandableItem;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public class ListExpandableItemModel extends AbstractExpandableItem<AbstractExpandableVH, ListItemModel> {
    private int mLayoutRes;
    private ViewNode node;
    private Class<? extends AbstractExpandableVH> mExpandableVH;

    public ListExpandableItemModel(ViewNode node, Class<? extends AbstractExpandableVH> expandable, @LayoutRes int layoutRes){
        this.node = node;
        this.mExpandableVH = expandable;
        mLayoutRes = layoutRes;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares node keys with equals, so two models for nodes with the same Long key count as
        // the same item; a null key on this node throws.
        return obj instanceof ListExpandableItemModel
                        && (node.getKey().equals(((ListExpandableItemModel) obj).getDataEntry().getKey()));
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the node key.
        return node.getKey().hashCode();
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    public AbstractExpandableVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        try {
            // Same rule as the other models: a public (View, FlexibleAdapter) constructor is
            // needed, otherwise null comes back.
            return mExpandableVH.getConstructor(View.class, FlexibleAdapter.class).newInstance(view, adapter);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AbstractExpandableVH holder, int position, List<Object> payloads) {
        holder.bindViewHolder(adapter, position, payloads);
    }

    /**
     * Returns the ViewNode itself, not a DataEntry.
     */
    public ViewNode getDataEntry(){
        return node;
    }
}
