/*
 * Holds one suggestion row with an id and a display label, in the same shape as
 * BlockOrgSuggestionItemViewModel and with the same layout, item_block_org_suggestion.
 * bindViewHolder shows the Spannable label when it is set and the plain label otherwise. Equality
 * and hashing rest on id alone. The instanceof test keeps these items unequal to keyword
 * suggestion items even when their ids match, so both kinds can sit in one adapter without
 * colliding.
 */
package com.m104.presentation.feature.block_org.model;

import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import com.m104.presentation.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;
import java.util.Locale;

public class BlockOrgTaxNumberSuggestionItemViewModel extends AbstractFlexibleItem<BlockOrgTaxNumberSuggestionItemViewModel.ViewHolder> {

    /**
     * Sole key for equals and hashCode; it must be non-null, since both call methods on it.
     */
    private final String id;
    private String label;
    /**
     * Stays null until setSpannableLabel is called, and a null value makes the row show the plain
     * label.
     */
    private Spannable spannableLabel;

    public BlockOrgTaxNumberSuggestionItemViewModel(String id, String label) {

        this.id = id;
        this.label = label;
    }

    @Override
    public String toString() {

        return String.format(Locale.TAIWAN, "{ID: %s, Label: %s}", id, label);
    }

    public String getId() {

        return id;
    }

    public String getLabel() {

        return label;
    }

    public Spannable getSpannableLabel() {

        return spannableLabel;
    }

    public void setSpannableLabel(Spannable spannableLabel) {

        this.spannableLabel = spannableLabel;
    }

    @Override
    public boolean equals(Object o) {

        return o instanceof BlockOrgTaxNumberSuggestionItemViewModel
                && id.equals(((BlockOrgTaxNumberSuggestionItemViewModel) o).id);
    }

    @Override
    public int hashCode() {

        return id.hashCode();
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {

        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        // Clearing spannableLabel to null makes the next bind fall back to the plain label.
        if (spannableLabel != null) {
            holder.tvLabel.setText(spannableLabel);
        } else {
            holder.tvLabel.setText(label);
        }
    }

    @Override
    public int getLayoutRes() {

        return R.layout.item_block_org_suggestion;
    }

    static class ViewHolder extends FlexibleViewHolder {

        private TextView tvLabel;

        public ViewHolder(View view, FlexibleAdapter adapter) {

            super(view, adapter);

            tvLabel = view.findViewById(R.id.label);
        }
    }
}
