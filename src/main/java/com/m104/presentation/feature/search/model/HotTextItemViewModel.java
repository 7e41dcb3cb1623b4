/*
 * Shows a hot keyword's title as a single label that is capped in width and ellipsized at the end.
 * It shares the item_popular_keyword layout and the same id-based equality with
 * PopularKeywordItemViewModel. It hashes with an "HK_" prefix, though, so equal ids in the two
 * types still give different hashes. The model field is final, so an item always shows the model
 * it was built with.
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

/**
 *  熱門文字
 */
public class HotTextItemViewModel extends AbstractFlexibleItem<HotTextItemViewModel.ViewHolder> {
    private final BaseAdModel mModel;

    public HotTextItemViewModel(BaseAdModel model) {
        mModel = model;
    }

    public BaseAdModel getModel() {
        return mModel;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof HotTextItemViewModel) {
            HotTextItemViewModel model = (HotTextItemViewModel) inObject;
            return mModel.getId().equals(model.getModel().getId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: id "12" hashes the string "HK_12", while a PopularKeywordItemViewModel with the
        // same id hashes "PK_12".
        return ("HK_" + getModel().getId()).hashCode();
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
            // The cap is read once per holder from dimen_120dp, and the cast drops any fraction of
            // a pixel; titles longer than the cap end in an ellipsis.
            tvLabel.setMaxWidth((int) view.getResources().getDimension(R.dimen.dimen_120dp));
            tvLabel.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
