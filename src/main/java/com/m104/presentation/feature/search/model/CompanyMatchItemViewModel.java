/*
 * Shows one company match from a keyword suggestion result as a row with a logo, the organisation
 * name and its description. The hash is taken once from the entry's org number at construction, so
 * the entry needs a non-null org number by then. equals answers true for another item or a raw
 * MatchEntry with the same org number, which also lets a caller test an item directly against an
 * entry.
 */
package com.m104.presentation.feature.search.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.m104.presentation.R;
import com.m104.presentation.domain.function.job.interactor.model.GetKeywordSuggestionResult;
import com.m104.presentation.extension.ImageViewExtensionKt;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

/**
 *  公司即時建議的配對詞項目
 */
public class CompanyMatchItemViewModel extends AbstractFlexibleItem<CompanyMatchItemViewModel.ViewHolder> {
    private GetKeywordSuggestionResult.MatchEntry mEntry;
    private String mSearchText;
    private int mHashCode = 0;

    public CompanyMatchItemViewModel(GetKeywordSuggestionResult.MatchEntry entry, String searchText) {
        mEntry = entry;
        mSearchText = searchText;
        // Cached so that hashCode stays constant for the item's lifetime; two items built for the
        // same org number get the same hash.
        mHashCode = mEntry.getOrgNo().hashCode();
    }

    public GetKeywordSuggestionResult.MatchEntry getEntry() {
        return mEntry;
    }

    @Override
    public boolean equals(Object inObject) {
        // Another CompanyMatchItemViewModel or a raw entry matches when its org number is equal.
        if (inObject instanceof CompanyMatchItemViewModel) {
            return mEntry.getOrgNo().equals(((CompanyMatchItemViewModel) inObject).mEntry.getOrgNo());
        }
        if (inObject instanceof GetKeywordSuggestionResult.MatchEntry) {
            GetKeywordSuggestionResult.MatchEntry entry = (GetKeywordSuggestionResult.MatchEntry) inObject;
            return mEntry.getOrgNo().equals(entry.getOrgNo());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return mHashCode;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position,
            List<Object> payloads) {
        holder.tvCompany.setText(mEntry.getOrgName());
        holder.tvDesc.setText(mEntry.getOrgDesc());
        // The logo URL and the org name are handed together with the image view to the loadLogo
        // extension.
        ImageViewExtensionKt.loadLogo(holder.ivIcon, mEntry.getLogoUrl(), mEntry.getOrgName());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_company_match_suggestion;
    }

    static class ViewHolder extends FlexibleViewHolder {

        private ImageView ivIcon;
        private TextView tvCompany;
        private TextView tvDesc;

        ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // The layout must provide the icon, title and desc ids; the company name goes into the
            // view with id title.
            ivIcon = view.findViewById(R.id.icon);
            tvCompany = view.findViewById(R.id.title);
            tvDesc = view.findViewById(R.id.desc);
        }

        /**
         * Only delegates to super, so the adapter's normal click handling is kept.
         */
        @Override
        public void onClick(View view) {
            super.onClick(view);
        }
    }
}
