/*
 * Wraps a SearchHistory record as a list item whose single line reads as a tab title, then "+",
 * then the search parameters. Identity follows the record id, through equals and a "sh_"-prefixed
 * hashCode. For the two all-jobs types, a stored sort value is rewritten into a localized all-jobs
 * label before it is shown.
 */
package com.m104.presentation.feature.search.model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.m104.presentation.R;
import com.m104.presentation.domain.SearchHistory;
import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.view.adapter.item.ModelFlexibleItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class SearchHistoryItemViewModel extends ModelFlexibleItem<SearchHistory, SearchHistoryItemViewModel.ViewHolder, AbstractHeaderItem> {

    public SearchHistoryItemViewModel(SearchHistory model) {
        super(model, null, false);
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof SearchHistoryItemViewModel) {
            SearchHistoryItemViewModel model = (SearchHistoryItemViewModel) inObject;
            // Two history items are equal when their records share an id.
            return getModel().getId().equals(model.getModel().getId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal ids always give equal prefixed strings, so the hash stays consistent with equals.
        return ("sh_" + getModel().getId()).hashCode();
    }

    @Override
    public SearchHistoryItemViewModel.ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new SearchHistoryItemViewModel.ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, SearchHistoryItemViewModel.ViewHolder holder, int position, List<Object> payloads) {
        final Context context = holder.tvText.getContext();
        String params = getModel().getParams();
        SearchHistory.TYPE type = getModel().getType();

        // For these two types, params is matched against a sort order, either as the enum's string
        // or as the localized sort label, so both stored forms show the same text. A value that
        // matches neither passes through unchanged.
        if ((SearchHistory.TYPE.TYPE_ALL_JOB_BUT_NO_SHOW_RELEVENT == type) ||
                (SearchHistory.TYPE.TYPE_ALL_JOB_BUT_NO_SHOW_RECENT == type)) {
            if (JobInfoRepository.JobSearchOrderBy.RELEVANCE.toString().equals(params)
                    || context.getString(R.string.sort_label_relevant).equals(params)) {
                // For example, params equal to the localized relevance label becomes the all-jobs
                // template filled with that same label.
                params = context.getString(R.string.txt_search_type_all_job_with_options,
                        context.getString(R.string.sort_label_relevant));

            } else if (JobInfoRepository.JobSearchOrderBy.MOST_RECENT.toString().equals(params)
                    || context.getString(R.string.sort_label_recent).equals(params)) {
                params = context.getString(R.string.txt_search_type_all_job_with_options,
                        context.getString(R.string.sort_label_recent));
            }
        }

        // Company searches get the company tab title. Every other type, including both all-jobs
        // types, gets the job tab title. Either way the title is followed by "+".
        String subText = type == SearchHistory.TYPE.TYPE_COMPANY
                ? context.getString(R.string.txt_search_result_tab_for_org_title).concat("+")
                : context.getString(R.string.txt_search_result_tab_for_job_title).concat("+");
        String main = subText + params;
        holder.tvText.setText(main);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_search_history;
    }

    static class ViewHolder extends FlexibleViewHolder {

        private TextView tvText;

        ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // The single text view that bindViewHolder fills with the combined title and
            // parameters.
            tvText = view.findViewById(R.id.text);
        }

    }


}
