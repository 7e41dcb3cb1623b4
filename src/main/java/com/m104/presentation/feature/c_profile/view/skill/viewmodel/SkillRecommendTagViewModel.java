/*
 * Wraps one recommended skill tag entry as a FlexibleAdapter list item. The constructor copies the
 * entry's pk and suggestion into id and label. The adapter inflates the layout from getLayoutRes,
 * asks createViewHolder for a holder that caches the label TextView, then calls bindViewHolder to
 * write the label. Equality and hashing use only id, so the adapter and any hash-based collection
 * treat entries with the same pk as the same tag.
 */
package com.m104.presentation.feature.c_profile.view.skill.viewmodel;

import android.view.View;
import android.widget.TextView;

import com.m104.presentation.R;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetRecommendSkillTagsResult;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;
import java.util.Locale;

public class SkillRecommendTagViewModel extends AbstractFlexibleItem<SkillRecommendTagViewModel.ViewHolder> {

    /**
     * The raw entry is kept so callers can reach fields beyond id and label through getItem.
     */
    private final GetRecommendSkillTagsResult.Entry item;
    private String id;
    private String label;

    /**
     * A null entry is accepted and leaves id and label null, but equals and hashCode dereference
     * id, so such an item must not be compared or hashed.
     */
    public SkillRecommendTagViewModel(GetRecommendSkillTagsResult.Entry item) {
        this.item = item;
        if (item != null) {
            this.id = item.getPk();
            this.label = item.getSuggestion();
        }
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public GetRecommendSkillTagsResult.Entry getItem() {
        return item;
    }

    @Override
    public String toString() {
        return String.format(Locale.TAIWAN, "{ID: %s, Label: %s}", id, label);
    }

    @Override
    public boolean equals(Object inObject) {
        // Only id is compared; two items with the same pk but different suggestions are equal. The
        // argument's id is dereferenced, so it must be non-null, while a null this.id simply
        // yields false.
        return inObject instanceof SkillRecommendTagViewModel && ((SkillRecommendTagViewModel) inObject).id.equals(this.id);
    }

    @Override
    public int hashCode() {
        // Hashes the same field equals compares, which keeps the two consistent for sets and maps.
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
        // Payloads are ignored, so every bind rewrites the whole label, including partial rebinds.
        holder.tvLabel.setText(label);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cp_skill_recommend_tag_item;
    }

    static class ViewHolder extends FlexibleViewHolder {

        TextView tvLabel;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // The view is looked up once per holder, and every later bind reuses that reference.
            tvLabel = view.findViewById(R.id.label);
        }
    }
}
