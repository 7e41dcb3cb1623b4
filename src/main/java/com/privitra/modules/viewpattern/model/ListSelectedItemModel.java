/*
 * FlexibleAdapter row that shows a selected ViewNode, with a fixed node, a layout resource and a
 * holder class. Identity follows the node key, the holder is built by reflection, and binding is
 * delegated to it.
 */
package com.privitra.modules.viewpattern.model;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.privitra.modules.viewpattern.entity.ViewNode;
import com.privitra.modules.viewpattern.viewholders.AbstractFlexibleVH;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public class ListSelectedItemModel extends AbstractFlexibleItem<AbstractFlexibleVH> {

    private int mLayoutRes;
    /**
     * Final, so a model stays tied to one node; to show another node, create a new model.
     */
    private final ViewNode node;
    private Class<? extends AbstractFlexibleVH> mViewHolder;

    public ListSelectedItemModel(ViewNode node, Class<? extends AbstractFlexibleVH> viewHolder, @LayoutRes int layoutRes) {
        this.node = node;
        mViewHolder = viewHolder;
        mLayoutRes = layoutRes;
    }

    @Override
    public boolean equals(Object obj) {
        // Nodes with the same key count as the same item, so a duplicate selected node is treated
        // as one row; a null key throws.
        return obj instanceof ListSelectedItemModel
                        && (node.getKey().equals(((ListSelectedItemModel) obj).getDataEntry().getKey()));
    }

    @Override
    public int hashCode() {
        return node.getKey().hashCode();
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    public AbstractFlexibleVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        try {
            // Returns null when no public (View, FlexibleAdapter) constructor exists or
            // instantiation fails.
            return mViewHolder.getConstructor(View.class, FlexibleAdapter.class).newInstance(view, adapter);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AbstractFlexibleVH holder, int position, List<Object> payloads) {
        holder.bindViewHolder(adapter, position, payloads);
    }

    public ViewNode getDataEntry(){
        return node;
    }
}
