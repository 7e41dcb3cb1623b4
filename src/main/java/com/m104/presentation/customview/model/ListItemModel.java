/*
 * Draws a Node as a selectable list row in one of two layouts, depending on whether it is a sub
 * item. Selection is held in this wrapper, not in the node, and only colours leaf rows. Branch
 * rows instead show an icon and a count of selected children, and header nodes get a separator
 * line. All display state is applied in bindViewHolder, so a toggle or setSelected shows only
 * after the adapter re-binds the row.
 */
package com.m104.presentation.customview.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.m104.presentation.R;
import com.m104.presentation.customview.entity.Node;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class ListItemModel extends AbstractFlexibleItem<ListItemModel.ViewHolder> {

    private Node node;
    private boolean isSelected = false;
    private boolean isSubItem = false;

    public ListItemModel(Node node) {
        this.node = node;
    }

    /**
     * Sub items get their own layout and background colour. The flag cannot change after
     * construction.
     */
    public ListItemModel(Node node, boolean isSubItem) {
        this(node);
        this.isSubItem = isSubItem;
    }

    public Node getNode() {
        return node;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListItemModel && node.getKey().equals(((ListItemModel)o).getDataEntry().getKey());
    }

    @Override
    public int hashCode() {
        return node.getKey().hashCode();
    }

    @Override
    public int getLayoutRes() {
        // The choice is made per item, so sub items and top-level rows inflate different layouts.
        if (isSubItem) {
            return R.layout.cv_list_item_subitem;
        }
        return R.layout.cv_list_item;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        Context context = view.getContext();
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        Context context = holder.itemView.getContext();

        holder.tvLabel.setText(node.getDisplayLabel());
        // For leaves, the colour shows selection: a selected leaf is pumpkin orange and an
        // unselected one primary gray. The icon and count are set to GONE so they take no space.
        if (node.isLeaf()) {
            holder.tvLabel.setTextColor(isSelected ? holder.fontColorSelected : holder.fontColorNormal);
            holder.ivIcon.setVisibility(View.GONE);
            holder.tvSelectedCount.setVisibility(View.GONE);
        } else {
            holder.tvLabel.setTextColor(holder.fontColorNormal);
            holder.ivIcon.setVisibility(View.VISIBLE);
            // Branches always use the normal colour. With three selected children the count text
            // is formatted from cv_select_count with 3; with none, the count is removed.
            if (node.getChildSelectedCount() > 0) {
                holder.tvSelectedCount.setVisibility(View.VISIBLE);
                holder.tvSelectedCount.setText(context.getString(R.string.cv_select_count, node.getChildSelectedCount()));
            } else {
                holder.tvSelectedCount.setVisibility(View.GONE);
            }
        }

        // Header nodes always take the card background and the separator, even as sub items. Other
        // rows take field gray as sub items and card gray otherwise.
        if (node.isHeader()) {
            holder.vLabelBg.setBackgroundResource(R.color.card_gray);
            holder.vSeparateLine.setVisibility(View.VISIBLE);
        } else {
            holder.vLabelBg.setBackgroundResource(isSubItem ? R.color.field_gray : R.color.card_gray);
            holder.vSeparateLine.setVisibility(View.GONE);
        }
    }

    protected class ViewHolder extends FlexibleViewHolder {

        View vLabelBg;
        TextView tvLabel;
        TextView tvSelectedCount;
        ImageView ivIcon;

        public ViewHolder(View itemView, FlexibleAdapter adapter) {
            super(itemView, adapter);
            vLabelBg = itemView.findViewById(R.id.cv_label_bg);
            tvLabel = (TextView) itemView.findViewById(R.id.cv_label);
            tvSelectedCount = (TextView) itemView.findViewById(R.id.cv_selected_count);
            ivIcon = (ImageView)itemView.findViewById(R.id.cv_item_icon_cancel);
            vSeparateLine = itemView.findViewById(R.id.cv_separate_line);

            // Both colours are read once per holder, so binding only picks between cached ints.
            fontColorNormal = ContextCompat.getColor(itemView.getContext(), R.color.primary_gray);
            fontColorSelected = ContextCompat.getColor(itemView.getContext(), R.color.pumpkin_orange);
        }

        View vSeparateLine;

        int fontColorNormal;
        int fontColorSelected;
    }

    public Node getDataEntry() {
        return node;
    }

    public boolean isSubItem() {
        return isSubItem;
    }

    public void toggleSelection() {
        isSelected = !isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
