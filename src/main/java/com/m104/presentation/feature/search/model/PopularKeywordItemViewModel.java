/*
 * Shows a popular keyword's title as a label in the item_popular_keyword layout, capped in width
 * and ellipsized at the end. Equality is by model id between items of this type. The hash adds a
 * "PK_" prefix, so it differs from that of a HotTextItemViewModel with the same id, which uses the
 * same layout. The model is read at each bind, so the label shows the title the model has at that
 * moment.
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

public class PopularKeywordItemViewModel extends AbstractFlexibleItem<PopularKeywordItemViewModel.ViewHolder> {
    private BaseAdModel mModel;

    public PopularKeywordItemViewModel(BaseAdModel model) {
        mModel = model;
    }

    public BaseAdModel getModel() {
        return mModel;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof PopularKeywordItemViewModel) {
            PopularKeywordItemViewModel model = (PopularKeywordItemViewModel)inObject;
            return mModel.getId().equals(model.getModel().getId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: id "5" hashes "PK_5"; the model and its id must be non-null.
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
        return R.layout.item_popular_keyword;
    }

    static class ViewHolder extends FlexibleViewHolder {

        private TextView tvLabel;

        ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            tvLabel = view.findViewById(R.id.label);
            // The width is capped at dimen_120dp, cut to whole pixels, and longer titles end in an
            // ellipsis instead of growing past it.
            tvLabel.setMaxWidth((int) view.getResources().getDimension(R.dimen.dimen_120dp));
            tvLabel.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
