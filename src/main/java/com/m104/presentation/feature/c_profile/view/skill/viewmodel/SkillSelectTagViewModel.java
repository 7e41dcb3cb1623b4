/*
 * Adapts a selected skill keyword to a FlexibleAdapter item, using the keyword's primary key as
 * identity and its suggestion as the text shown. The adapter inflates the selected-tag layout,
 * builds a ViewHolder that holds the label view, and bindViewHolder copies label into it. Because
 * equals and hashCode read only id, removing or finding a tag by a fresh item with the same
 * primary key matches the existing one.
 */
package com.m104.presentation.feature.c_profile.view.skill.viewmodel;

import android.view.View;
import android.widget.TextView;

import com.m104.presentation.R;
import com.m104.presentation.feature.c_profile.domain.model.SkillEntry;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;
import java.util.Locale;

public class SkillSelectTagViewModel extends AbstractFlexibleItem<SkillSelectTagViewModel.ViewHolder> {

    private final SkillEntry.Keyword item;
    private String id;
    private String label;

    /**
     * With a null keyword, id and label stay null, and hashCode or an equals call receiving this
     * item would then fail on id.
     */
    public SkillSelectTagViewModel(SkillEntry.Keyword item) {
        this.item = item;
        if (item != null) {
            this.id = item.getPrimaryKey();
            this.label = item.getSuggestion();
        }
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public SkillEntry.Keyword getItem() {
        return item;
    }

    @Override
    public String toString() {
        return String.format(Locale.TAIWAN, "{ID: %s, Label: %s}", id, label);
    }

    @Override
    public boolean equals(Object inObject) {
        // Identity is the primary key alone, so a label change does not make two items unequal.
        // The other item's id must not be null.
        return inObject instanceof SkillSelectTagViewModel && ((SkillSelectTagViewModel) inObject).id.equals(this.id);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing id only.
        return this.id.hashCode();
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(
            FlexibleAdapter<IFlexible> adapter,
            ViewHolder holder,
            int position,
            List<Object> payloads
    ) {
        // Payload lists are not inspected, so any rebind simply resets the text from label.
        holder.tvLabel.setText(label);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cp_item_selected_tag;
    }

    static class ViewHolder extends FlexibleViewHolder {

        TextView tvLabel;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // Looks up R.id.label in the inflated selected-tag layout.
            tvLabel = view.findViewById(R.id.label);
        }
    }
}
