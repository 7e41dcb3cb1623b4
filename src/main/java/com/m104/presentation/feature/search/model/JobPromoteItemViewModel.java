/*
 * Shows a promoted job ad as a title with a bold orange "#" in front and a description line filled
 * from a string resource. bindViewHolder rebuilds the styled title from the current model on every
 * bind, so a model set with setModel shows on the next rebind. Items compare equal by model id.
 */
package com.m104.presentation.feature.search.model;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.m104.presentation.R;
import com.m104.presentation.model.BaseAdModel;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class JobPromoteItemViewModel extends AbstractFlexibleItem<JobPromoteItemViewModel.ViewHolder> {

    private BaseAdModel mModel;

    public JobPromoteItemViewModel(BaseAdModel model) {
        mModel = model;
    }

    public BaseAdModel getModel() {
        return mModel;
    }

    public void setModel(BaseAdModel mModel) {
        this.mModel = mModel;
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof JobPromoteItemViewModel)
                && ((JobPromoteItemViewModel) o).getModel().getId().equals(mModel.getId());

    }

    @Override
    public int hashCode() {
        return mModel.getId().hashCode();
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position,
            List<Object> payloads) {
        String title = mModel.getTitle();
        String desc = mModel.getLine2();

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The color span is attached while the "#" is appended, so it covers only index 0.
        builder.append(
                "#",
                new ForegroundColorSpan(ResourcesCompat.getColor(holder.tvTitle.getResources(), R.color.pumpkin_orange, null)),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The bold span runs from 0 to builder.length() while only "#" is in the builder. Because
        // both spans are INCLUSIVE_EXCLUSIVE, text appended at their end stays outside them, so
        // the title added next is plain.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(title);

        holder.tvTitle.setText(builder);
        // The model's second line fills the format argument of
        // text_search_config_ad_promote_job_count instead of being shown as it is.
        holder.tvDesc.setText(holder.itemView.getContext().getString(R.string.text_search_config_ad_promote_job_count, desc));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_search_config_job_promote;
    }

    static class ViewHolder extends FlexibleViewHolder {

        private TextView tvTitle;
        private TextView tvDesc;

        ViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            super(view, adapter);
            tvTitle = view.findViewById(R.id.title);
            tvDesc = view.findViewById(R.id.desc);
        }
    }
}
