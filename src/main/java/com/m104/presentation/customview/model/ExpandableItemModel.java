/*
 * Shows one DataEntry as a labelled row in a FlexibleAdapter list. The holder looks up its views
 * once from the inflated layout, and bindViewHolder only fills the label with the entry's value.
 */
package com.m104.presentation.customview.model;

import android.view.View;
import android.widget.TextView;

import com.m104.presentation.R;
import com.m104.presentation.customview.entity.DataEntry;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class ExpandableItemModel extends AbstractFlexibleItem<ExpandableItemModel.ViewHolder> {

    private DataEntry dataEntry;

    public ExpandableItemModel(DataEntry dataEntry) {
        this.dataEntry = dataEntry;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ExpandableItemModel && hashCode() == o.hashCode();
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        // The value is read again on every bind, so a changed entry shows once the adapter
        // re-binds this position.
        holder.tvLabel.setText(dataEntry.getValue());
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

    /**
     * Returns the same entry object the row reads at bind time, so changes made to it appear on
     * the next bind.
     */
    public DataEntry getDataEntry() {
        return dataEntry;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cv_expandable_item_layout;
    }
}
