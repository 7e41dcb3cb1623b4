/*
 * Shows a Node's value as a row in a list of selected entries. The node's key drives equality and
 * hashing, so the adapter treats items with the same key as one. The node is final and binding
 * only sets the label text, so the row keeps no state of its own.
 */
package com.m104.presentation.customview.model;

import android.view.View;
import android.widget.TextView;

import com.m104.presentation.R;
import com.m104.presentation.customview.entity.Node;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class ListSelectedItemModel extends AbstractFlexibleItem<ListSelectedItemModel.ViewHolder> {

    private final Node node;

    public ListSelectedItemModel(Node node) {
        this.node = node;
    }

    @Override
    public boolean equals(Object o) {
        // Two wrappers with equal keys match even if their nodes differ in value or label.
        return o instanceof ListSelectedItemModel && node.getKey().equals(((ListSelectedItemModel)o).getDataEntry().getKey());
    }

    @Override
    public int hashCode() {
        return node.getKey().hashCode();
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        // Uses getValue rather than getDisplayLabel, which the other Node rows use, so this list
        // shows the raw value.
        holder.tvLabel.setText(node.getValue());
    }

    protected class ViewHolder extends FlexibleViewHolder {

        View vLabelBg;
        TextView tvLabel;

        public ViewHolder(View itemView, FlexibleAdapter adapter) {
            super(itemView, adapter);
            vLabelBg = itemView.findViewById(R.id.cv_label_bg);
            tvLabel = (TextView) itemView.findViewById(R.id.cv_label);
        }
    }

    public Node getDataEntry() {
        return node;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cv_list_selected_item;
    }
}
