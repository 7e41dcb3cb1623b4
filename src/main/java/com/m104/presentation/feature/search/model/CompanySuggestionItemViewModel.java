/*
 * Shows one company-search suggestion as a single text row and colors the first case-insensitive
 * occurrence of the typed search text in pumpkin_orange. The view holder resolves that color once
 * when it is created. bindViewHolder then builds a fresh span on every bind from the item's
 * suggestion and search text. The hash is fixed at construction from an "ORG_" prefix plus the
 * suggestion and the primary key. equals matches another item by suggestion text and primary
 * key, and a raw Entry by its suggestion text.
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
import java.util.Objects;

/**
 *  公司之搜尋中建議項目
 */
public class CompanySuggestionItemViewModel extends AbstractFlexibleItem<CompanySuggestionItemViewModel.ViewHolder> {

    private GetKeywordSuggestionResult.Entry mEntry;
    private String mSearchText;
    private int mHashCode = 0;

    public CompanySuggestionItemViewModel(GetKeywordSuggestionResult.Entry entry, String searchText) {
        mEntry = entry;
        mSearchText = searchText;
        // Example: suggestion "Acme" with pk 7 hashes the string "ORG_Acme7". The prefix keeps it
        // apart from a JobSuggestionItemViewModel built from the same entry, which hashes "Acme7".
        mHashCode = ("ORG_" + entry.getSuggestion() + entry.getPk()).hashCode();
    }

    public GetKeywordSuggestionResult.Entry getEntry() {
        return mEntry;
    }

    @Override
    public boolean equals(Object inObject) {
        // Another item of this class matches on suggestion text and pk. A raw Entry matches on
        // suggestion text alone, with pk ignored.
        if (inObject instanceof CompanySuggestionItemViewModel) {
            GetKeywordSuggestionResult.Entry other = ((CompanySuggestionItemViewModel) inObject).mEntry;
            return Objects.equals(mEntry.getSuggestion(), other.getSuggestion())
                    && Objects.equals(mEntry.getPk(), other.getPk());
        }
        if (inObject instanceof GetKeywordSuggestionResult.Entry) {
            GetKeywordSuggestionResult.Entry entry = (GetKeywordSuggestionResult.Entry) inObject;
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
        // A null or empty search text shows the suggestion plain, and the lowercasing and indexOf
        // below are never reached.
        if (TextUtils.isEmpty(mSearchText)) {
            holder.tvSuggestion.setText(mEntry.getSuggestion());
        } else {
            SpannableString ss = new SpannableString(mEntry.getSuggestion());
            // Both sides are lowercased so the match ignores case; searching "ac" in "Acme" gives
            // start 0 and colors characters 0 up to 2.
            int start = mEntry.getSuggestion().toLowerCase().indexOf(mSearchText.toLowerCase());
            // A miss returns -1, so the text is shown unstyled.
            if (start >= 0) {
                ss.setSpan(new ForegroundColorSpan(holder.highlightColor), start, start + mSearchText.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            holder.tvSuggestion.setText(ss);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_org_keyword_suggestion;
    }

    static class ViewHolder extends FlexibleViewHolder {

        private TextView tvSuggestion;
        private int highlightColor;

        ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            tvSuggestion = view.findViewById(R.id.title);

            // Without a context, highlightColor keeps its default of 0.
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
