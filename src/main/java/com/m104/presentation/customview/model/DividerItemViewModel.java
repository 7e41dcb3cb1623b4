/*
 * Wraps a Node as a list row that inflates the divider layout and binds no data, so its only job
 * is to take up a position in a FlexibleAdapter list. Identity comes from the node's key: equals
 * and hashCode both use it. Two dividers built from different Node objects with the same key
 * therefore count as the same item to the adapter.
 */
package com.m104.presentation.customview.model;

import android.content.Context;
import android.view.View;

import com.m104.presentation.R;
import com.m104.presentation.customview.entity.Node;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class DividerItemViewModel extends AbstractFlexibleItem<DividerItemViewModel.ViewHolder> {

    private Node node;

    public DividerItemViewModel(Node node) {
        this.node = node;
    }

    public Node getNode() {
        return node;
    }

    @Override
    public boolean equals(Object o) {
        // Reads the other item's key through getDataEntry, which returns the same node as getNode.
        // A null key on this side would throw here.
        return o instanceof DividerItemViewModel && node.getKey().equals(((DividerItemViewModel)o).getDataEntry().getKey());
    }

    @Override
    public int hashCode() {
        return node.getKey().hashCode();
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        Context context = view.getContext();
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        Context context = holder.itemView.getContext();
    }

    protected class ViewHolder extends FlexibleViewHolder {

        public ViewHolder(View itemView, FlexibleAdapter adapter) {
            super(itemView, adapter);
        }
    }

    public Node getDataEntry() {
        return node;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cv_list_divider_item;
    }
}
