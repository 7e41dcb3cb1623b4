/*
 * Wraps one BaseAdModel as a FlexibleAdapter list item that shows the model's title in a single
 * label. Item identity comes from the model id: equals compares ids and hashCode hashes the id, so
 * the adapter treats two wrappers of the same id as the same item.
 */
package com.m104.presentation.feature.search.model;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.m104.presentation.R;
import com.m104.presentation.model.BaseAdModel;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class PopularKeywordSuggestionItemViewModel extends AbstractFlexibleItem<PopularKeywordSuggestionItemViewModel.ViewHolder> {

    private final BaseAdModel mModel;

    public PopularKeywordSuggestionItemViewModel(BaseAdModel model) {
        mModel = model;
    }

    public BaseAdModel getModel() {
        return mModel;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof PopularKeywordSuggestionItemViewModel) {
            PopularKeywordSuggestionItemViewModel model = (PopularKeywordSuggestionItemViewModel) inObject;
            // Two items are equal when their models' ids are equal, whatever their titles.
            return mModel.getId().equals(model.getModel().getId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The "PK_" prefix does not break consistency with equals, because equal ids always build
        // equal strings. For example, id "7" hashes the string "PK_7".
        return ("PK_" + getModel().getId()).hashCode();
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
        BaseAdModel model = getModel();
        holder.tvLabel.setText(model.getTitle());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_popular_keyword_suggestion;
    }

    static class ViewHolder extends FlexibleViewHolder {

        private TextView tvLabel;

        ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            tvLabel = view.findViewById(R.id.label);
            // Caps the label at the 120dp dimension converted to pixels, and the END ellipsis
            // below cuts long titles at their end instead of letting the item grow.
            tvLabel.setMaxWidth((int) view.getResources().getDimension(R.dimen.dimen_120dp));
            tvLabel.setEllipsize(TextUtils.TruncateAt.END);
        }

    }

}
