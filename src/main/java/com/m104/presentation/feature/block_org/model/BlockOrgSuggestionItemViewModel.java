/*
 * Wraps one suggested organisation, an id plus a display label, as a FlexibleAdapter list row that
 * inflates item_block_org_suggestion and fills its label TextView. The adapter calls
 * createViewHolder for each new row holder and bindViewHolder on every bind. Binding prefers the
 * optional Spannable label when one is set and otherwise falls back to the plain label. Identity
 * rests only on id, so two items with the same id but different labels count as equal for the
 * adapter and for hash-based collections.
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

public class BlockOrgSuggestionItemViewModel extends AbstractFlexibleItem<BlockOrgSuggestionItemViewModel.ViewHolder> {

    /**
     * Sole key for equals and hashCode; it must be non-null, since both call methods on it.
     */
    private final String id;
    private String label;
    /**
     * Optional styled label that stays null until setSpannableLabel is called; while it is null,
     * the row shows the plain label.
     */
    private Spannable spannableLabel;

    public BlockOrgSuggestionItemViewModel(String id, String label) {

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

        // Compares ids only; a null or differently typed argument fails the instanceof test and
        // gives false.
        return o instanceof BlockOrgSuggestionItemViewModel
                && id.equals(((BlockOrgSuggestionItemViewModel) o).id);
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
        // Setting spannableLabel back to null makes the next bind show the plain label again.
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
