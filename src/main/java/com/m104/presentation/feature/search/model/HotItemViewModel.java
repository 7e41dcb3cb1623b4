/*
 * Wraps a BaseAdModel as a hot-topic label row in the item_hot_topic layout and shows the model's
 * text at index 0. Both equality and the hash come from the model id, so two items with the same
 * id are interchangeable in the adapter. The model must have a non-null id before the item is
 * compared or hashed.
 */
package com.m104.presentation.feature.search.model;

import android.view.View;
import android.widget.TextView;

import com.m104.presentation.R;
import com.m104.presentation.model.BaseAdModel;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class HotItemViewModel extends AbstractFlexibleItem<HotItemViewModel.ViewHolder> {
    private BaseAdModel mModel;

    public HotItemViewModel(BaseAdModel model) {
        mModel = model;
    }

    public BaseAdModel getModel() {
        return mModel;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof HotItemViewModel) {
            HotItemViewModel model = (HotItemViewModel) inObject;
            // Matches only another HotItemViewModel, never a raw model.
            return mModel.getId().equals(model.getModel().getId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the bare id hash with no prefix, unlike the "HK_" and "PK_" hashes of the keyword
        // items that share ids with this model type.
        return getModel().getId().hashCode();
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
        BaseAdModel model = getModel();
        // Shows the model's text at index 0, not its title as the keyword items do.
        holder.tvLabel.setText(model.getText(0));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_hot_topic;
    }

    static class ViewHolder extends FlexibleViewHolder {

        private TextView tvLabel;

        ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            tvLabel = view.findViewById(R.id.label);
        }
    }
}
