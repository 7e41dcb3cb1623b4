/*
 * Presents a Node as an expandable group row whose children are ListItemModel rows, built on
 * FlexibleAdapter's expandable item. Tapping the label background toggles expansion through the
 * holder, and bindViewHolder redraws the row from isExpanded. Expanded rows show an up arrow;
 * collapsed rows show a down arrow plus a comma-joined summary of the node's selected children.
 * Equality and hashing use the node's key.
 */
package com.m104.presentation.customview.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.m104.presentation.R;
import com.m104.presentation.customview.entity.Node;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractExpandableItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.List;

public class ListExpandableItemModel extends AbstractExpandableItem<ListExpandableItemModel.ViewHolder, ListItemModel> {

    private Node node;

    public ListExpandableItemModel(Node node) {
        super();
        this.node = node;
    }

    public Node getNode() {
        return node;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListExpandableItemModel && node.getKey().equals(((ListExpandableItemModel)o).getDataEntry().getKey());
    }

    @Override
    public int hashCode() {
        return node.getKey().hashCode();
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // The icon is made visible and the click listener attached once per holder rather than on
        // each bind, so a recycled holder keeps a single listener.
        ViewHolder holder =  new ViewHolder(view, adapter);
        holder.ivIcon.setVisibility(View.VISIBLE);
        holder.vLabelBg.setOnClickListener((currentView) -> holder.toggleExpand());
        return holder;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        Context context = holder.itemView.getContext();
        holder.tvLabel.setText(node.getDisplayLabel());
        // While the row is expanded the summary is hidden, whatever the selected count.
        if (isExpanded()) {
            holder.ivIcon.setImageResource(R.drawable.cv_ic_icon_up_gary);
            holder.tvSelectedCount.setVisibility(View.INVISIBLE);
        } else {
            holder.ivIcon.setImageResource(R.drawable.cv_ic_icon_down_gary);
            if (node.getChildSelectedCount() > 0) {
                holder.tvSelectedCount.setVisibility(View.VISIBLE);
                // Joins the values of the node's selected entries, e.g. entries with values A and
                // B show as A,B. The order follows the iteration order of the map's values().
                List<String> selectedLabels = Stream.of(node.getSelectedNode().values())
                  .map(i -> i.getValue()).toList();
                holder.tvSelectedCount.setText(TextUtils.join(",", selectedLabels));
            } else {
                holder.tvSelectedCount.setVisibility(View.INVISIBLE);
            }
        }
    }

    protected class ViewHolder extends ExpandableViewHolder {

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
        }

        /**
         * Exposes the inherited toggleExpansion so the listener set in createViewHolder can call
         * it.
         */
        void toggleExpand() {
            super.toggleExpansion();
        }

        @Override
        protected boolean shouldNotifyParentOnClick() {
            return true;
        }
    }

    public Node getDataEntry() {
        return node;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cv_list_item_expandable;
    }
}
