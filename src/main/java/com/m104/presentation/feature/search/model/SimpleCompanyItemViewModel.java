/*
 * Renders one Company as a list row with a logo, the title, and a second line that combines the
 * job count and the industry. A tap on the row passes the company to one callback, and a tap on
 * the more area fires another callback with null. Both callbacks can be given at construction or
 * replaced later through the fluent setters. The click lambdas read the fields at tap time, so a
 * replacement also takes effect for rows that are already bound.
 */
package com.m104.presentation.feature.search.model;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.m104.presentation.R;
import com.m104.presentation.app_core.view.ClickCallback1;
import com.m104.presentation.domain.model.Company;
import com.m104.presentation.extension.ImageViewExtensionKt;
import com.m104.presentation.view.adapter.item.ModelFlexibleItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;
import java.util.Objects;

public class SimpleCompanyItemViewModel extends ModelFlexibleItem<Company, SimpleCompanyItemViewModel.ViewHolder, AbstractHeaderItem> {

    private ClickCallback1<Company> mOnViewCompanyClickListener;
    private ClickCallback1<Void> mOnViewMoreClickListener;

    /**
     * Either callback may be null, which turns that tap into a no-op.
     */
    public SimpleCompanyItemViewModel(Company model, ClickCallback1<Company> onViewJobClickListener, ClickCallback1<Void> onViewMoreClickListener) {
        super(model, null, false);
        mOnViewCompanyClickListener = onViewJobClickListener;
        mOnViewMoreClickListener = onViewMoreClickListener;
    }

    /**
     * Returns this so the setters can be chained after construction.
     */
    public SimpleCompanyItemViewModel viewCompanyListener(ClickCallback1<Company> onViewCompanyClickListener) {
        mOnViewCompanyClickListener = onViewCompanyClickListener;
        return this;
    }

    public SimpleCompanyItemViewModel viewMoreListener(ClickCallback1<Void> onViewMoreClickListener) {
        mOnViewMoreClickListener = onViewMoreClickListener;
        return this;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof SimpleCompanyItemViewModel) {
            SimpleCompanyItemViewModel model = (SimpleCompanyItemViewModel) inObject;
            // Equality compares the company ids.
            return this.model.getId().equals(model.getModel().getId());
        }
        return false;
    }

    @Override
    public Company getModel() {
        return super.getModel();
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(model.getId());
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
        Context context = holder.getContentView().getContext();
        Company company = getModel();

        holder.tvLine1.setText(company.getTitle());

        // The count and the industry text get separate colour spans. For example, 12 jobs shows
        // "12" in the job-count colour, followed by the formatted industry string in the secondary
        // gray.
        SpannableStringBuilder line2 = new SpannableStringBuilder();
        line2.append(Integer.toString(company.getJobCounts()), new ForegroundColorSpan(holder.colorJobCount), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        line2.append(context.getString(R.string.txt_job_opportunity_with_industry, company.getIndustry()), new ForegroundColorSpan(holder.colorLine2Text), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.tvLine2.setText(line2);
        // Hands the icon URL and the title to the shared loadLogo extension for the icon view.
        ImageViewExtensionKt.loadLogo(holder.ivIcon, company.getIconUrl(), company.getTitle());
        // Listeners are set again on every bind, so a recycled holder always reports the company
        // of its current row.
        holder.mRootView.setOnClickListener(view -> {
            if (mOnViewCompanyClickListener != null) {
                mOnViewCompanyClickListener.click(company);
            }
        });
        holder.vMoreButton.setOnClickListener(view -> {
            if (mOnViewMoreClickListener != null) {
                // The more callback carries no data, so it always receives null.
                mOnViewMoreClickListener.click(null);
            }
        });

    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_simple_company;
    }

    /**
     * Colours are resolved once per holder in the constructor and reused by every bind.
     */
    static class ViewHolder extends FlexibleViewHolder {

        private View mRootView;
        private View vMoreButton;
        private ImageView ivIcon;
        private TextView tvLine1;
        private TextView tvLine2;
        private int colorJobCount;
        private int colorLine2Text;

        ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            // The click target is the front_view child, not the view passed to the holder.
            mRootView = view.findViewById(R.id.front_view);
            ivIcon = view.findViewById(R.id.icon);
            tvLine1 = view.findViewById(R.id.line1);
            tvLine2 = view.findViewById(R.id.line2);
            vMoreButton = view.findViewById(R.id.more_container);
            if (view.getContext() != null) {
                colorJobCount = ContextCompat.getColor(view.getContext(), R.color.pumpkin_orange);
                colorLine2Text = ContextCompat.getColor(view.getContext(), R.color.secondary_gray);
            }

        }

    }

}
