/*
 * Shows a SalaryEntry as a selectable row. The label text comes from the entry using the row's
 * Context, and its colour from a selection flag held in this wrapper. The fields are protected so
 * subclasses can read and change the entry and the flag. Equality and hashing use the entry's key.
 */
package com.m104.presentation.customview.model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.m104.presentation.R;
import com.m104.presentation.customview.entity.SalaryEntry;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class SalaryItemModel extends AbstractFlexibleItem<SalaryItemModel.ViewHolder> {

    protected SalaryEntry entry;
    /**
     * Starts unselected. toggleSelection and setSelected change only this flag, so the colour
     * changes once the adapter re-binds the row.
     */
    protected boolean isSelected = false;

    public SalaryItemModel(SalaryEntry salaryEntry) {
        this.entry = salaryEntry;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SalaryItemModel && entry.getKey().equals(((SalaryItemModel)o).getDataEntry().getKey());
    }

    @Override
    public int hashCode() {
        return entry.getKey().hashCode();
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        Context context = holder.itemView.getContext();

        // The label is built from the entry with a Context, so the text is resolved at each bind
        // rather than stored.
        holder.tvLabel.setText(entry.getValue(context));
        // Colours are looked up on every bind: selected gives pumpkin orange and unselected gives
        // primary gray.
        if (isSelected) {
            holder.tvLabel.setTextColor(ContextCompat.getColor(context,R.color.pumpkin_orange));
        } else {
            holder.tvLabel.setTextColor(ContextCompat.getColor(context, R.color.primary_gray));
        }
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

    public SalaryEntry getDataEntry() {
        return entry;
    }

    public void toggleSelection() {
        isSelected = !isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cv_salary_item;
    }
}
