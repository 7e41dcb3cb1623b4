/*
 * Wraps a FilterItemModel as a checkbox-style row in a FlexibleAdapter list and adds the enabled
 * and activated flags that the model lacks. The flags live only in this wrapper. bindViewHolder
 * copies the model's description into the label and passes both flags to the holder's setState,
 * which picks the check icon and the text colour. Equality and hashing delegate to the model, so
 * two wrappers around models with the same id count as one item.
 */
package com.m104.presentation.customview.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.m104.presentation.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class FilterItemViewModel extends AbstractFlexibleItem<FilterItemViewModel.ViewHolder> {

    private FilterItemModel model;
    /**
     * Starts enabled and not activated, so a fresh row shows the unchecked icon in the normal
     * colour.
     */
    private boolean isEnabled = true;
    private boolean isActivated = false;

    public FilterItemViewModel(FilterItemModel filterItemModel) {
        this.model = filterItemModel;
    }

    public FilterItemModel getModel() {
        return model;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * Overrides the adapter item's flag. A change here, like one made through setActivated, shows
     * only after the row is bound again.
     */
    @Override
    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public boolean isActivated() {
        return isActivated;
    }

    public void setActivated(boolean activated) {
        isActivated = activated;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FilterItemViewModel && model.equals(((FilterItemViewModel) o).getModel());
    }

    @Override
    public int hashCode() {
        return model.hashCode();
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        holder.tvLabel.setText(model.getDesc());
        holder.setState(isEnabled, isActivated);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cv_list_item_filter;
    }

    protected class ViewHolder extends FlexibleViewHolder {

        View contentView;
        TextView tvLabel;
        ImageView ivIcon;
        int normalTextColor;
        int highlightedTextColor;

        public ViewHolder(View itemView, FlexibleAdapter adapter) {
            super(itemView, adapter);
            contentView = itemView;
            tvLabel = (TextView) itemView.findViewById(R.id.cv_label);
            ivIcon = (ImageView) itemView.findViewById(R.id.cv_icon);
            // Colours are resolved once per holder here, so setState only switches between two
            // cached ints.
            normalTextColor = ContextCompat.getColor(itemView.getContext(),R.color.primary_gray);
            highlightedTextColor = ContextCompat.getColor(itemView.getContext(), R.color.pumpkin_orange);
        }

        /**
         * Disabled wins over activated. Enabled and activated gives the on icon with the highlight
         * colour, and enabled alone gives the off icon in the normal colour. Disabled gives the
         * disabled icon in the normal colour, whatever isActivated is.
         */
        public void setState(boolean isEnabled, boolean isActivated) {
            if (isEnabled) {
                if (isActivated) {
                    ivIcon.setImageResource(R.drawable.cv_ic_btn_check_on);
                    tvLabel.setTextColor(highlightedTextColor);
                } else {
                    ivIcon.setImageResource(R.drawable.cv_ic_btn_check_off);
                    tvLabel.setTextColor(normalTextColor);
                }
            } else {
                ivIcon.setImageResource(R.drawable.cv_ic_btn_check_disable);
                tvLabel.setTextColor(normalTextColor);
            }
        }
    }
}
