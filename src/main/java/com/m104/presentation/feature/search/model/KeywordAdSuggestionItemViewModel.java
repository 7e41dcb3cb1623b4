/*
 * Shows an ad keyword as a suggestion row and bolds the first case-insensitive occurrence of the
 * search text in the ad title. The hash is cached from the ad id at construction. equals matches a
 * raw BaseAdModel or another item with the same id. Each bind builds a new span from the stored
 * title and search text and replaces the view's text, so no styling carries over between recycled
 * views.
 */
package com.m104.presentation.feature.search.model;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.m104.presentation.R;
import com.m104.presentation.model.BaseAdModel;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class KeywordAdSuggestionItemViewModel extends AbstractFlexibleItem<KeywordAdSuggestionItemViewModel.ViewHolder> {

    private final BaseAdModel mAdModel;
    private final String mSearchText;
    private int mHashCode = 0;

    public KeywordAdSuggestionItemViewModel(BaseAdModel adModel, String searchText) {
        mAdModel = adModel;
        mSearchText = searchText;
        // The ad id must be non-null by construction time, since the hash is taken here.
        mHashCode = adModel.getId().hashCode();
    }

    public BaseAdModel getAdModel() {
        return mAdModel;
    }

    @Override
    public boolean equals(Object inObject) {
        // Another KeywordAdSuggestionItemViewModel is compared by its ad model; an ad model or
        // item with an equal id matches.
        if (inObject instanceof KeywordAdSuggestionItemViewModel) {
            inObject = ((KeywordAdSuggestionItemViewModel) inObject).mAdModel;
        }
        if (inObject instanceof BaseAdModel) {
            BaseAdModel adModel = (BaseAdModel) inObject;
            return mAdModel.getId().equals(adModel.getId());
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
        if (TextUtils.isEmpty(mSearchText)) {
            holder.tvSuggestion.setText(mAdModel.getTitle());
        } else {
            SpannableString ss = new SpannableString(mAdModel.getTitle());
            // Lowercasing both sides makes the match ignore case; "ja" in "Java Dev" gives start 0
            // and bolds characters 0 up to 2.
            String suggestionText = mAdModel.getTitle().toLowerCase();
            int start = suggestionText.indexOf(mSearchText.toLowerCase());
            if (start >= 0 && (start + mSearchText.length()) <= suggestionText.length()) {
                // A bold style marks the match, so this holder needs no color resource.
                ss.setSpan(new StyleSpan(Typeface.BOLD), start, start + mSearchText.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            holder.tvSuggestion.setText(ss);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_job_keyword_ad_suggestion;
    }

    static class ViewHolder extends FlexibleViewHolder {

        /**
         * Package-private, unlike the private fields of the other holders, so code in the same
         * package can reach it.
         */
        TextView tvSuggestion;

        ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            tvSuggestion = view.findViewById(R.id.title);
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
        }
    }
}
