/*
 * Shows one job-search suggestion as a text row and colors the first occurrence of the typed
 * search text in pumpkin_orange, ignoring case. The fields are final and the hash is fixed at
 * construction from the suggestion and the primary key, so an item does not change once it is
 * built. equals matches another item by suggestion text and primary key, and a raw Entry by
 * suggestion text, which lets callers test an item directly against an entry.
 */
package com.m104.presentation.feature.search.model;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.m104.presentation.R;
import com.m104.presentation.domain.function.job.interactor.model.GetKeywordSuggestionResult;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

/**
 *  職缺之搜尋中建議項目
 */
public class JobSuggestionItemViewModel extends AbstractFlexibleItem<JobSuggestionItemViewModel.ViewHolder> {

    private final GetKeywordSuggestionResult.Entry mEntry;
    private final String mSearchText;
    private int mHashCode = 0;

    public JobSuggestionItemViewModel(GetKeywordSuggestionResult.Entry entry, String searchText) {
        mEntry = entry;
        mSearchText = searchText;
        // Example: suggestion "Engineer" with pk 3 hashes "Engineer3"; there is no prefix, unlike
        // the "ORG_" form in CompanySuggestionItemViewModel.
        mHashCode = (entry.getSuggestion() + entry.getPk()).hashCode();
    }

    public GetKeywordSuggestionResult.Entry getEntry() {
        return mEntry;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof JobSuggestionItemViewModel) {
            GetKeywordSuggestionResult.Entry other = ((JobSuggestionItemViewModel) inObject).mEntry;
            return (mEntry.getSuggestion() + mEntry.getPk()).equals(other.getSuggestion() + other.getPk());
        }
        if (inObject instanceof GetKeywordSuggestionResult.Entry) {
            GetKeywordSuggestionResult.Entry entry = (GetKeywordSuggestionResult.Entry)inObject;
            return mEntry.getSuggestion().equals(entry.getSuggestion());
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
        // A null or empty search text shows the suggestion unstyled.
        if (TextUtils.isEmpty(mSearchText)) {
            holder.tvSuggestion.setText(mEntry.getSuggestion());
        } else {
            SpannableString ss = new SpannableString(mEntry.getSuggestion());
            // The lowercased copy is used only to find the match; the span is applied to the
            // original text, so its casing is kept.
            final String suggestionText = mEntry.getSuggestion().toLowerCase();
            int start = suggestionText.indexOf(mSearchText.toLowerCase());
            // The end check rejects a span that would run past the lowercased text; searching
            // "eng" in "Engineer" gives start 0 and end 3, which is within 8, so characters 0 up
            // to 3 are colored.
            if (start >= 0 && (start + mSearchText.length()) <= suggestionText.length()) {
                ss.setSpan(new ForegroundColorSpan(holder.highlightColor), start, start + mSearchText.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            holder.tvSuggestion.setText(ss);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_job_keyword_suggestion;
    }

    static class ViewHolder extends FlexibleViewHolder {

        private TextView tvSuggestion;
        private int highlightColor;

        ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            tvSuggestion = view.findViewById(R.id.title);

            // Resolved once per holder and reused on every bind; it stays 0 when there is no
            // context.
            if (view.getContext() != null) {
                highlightColor = ContextCompat.getColor(view.getContext(), R.color.pumpkin_orange);
            }
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
        }
    }
}
