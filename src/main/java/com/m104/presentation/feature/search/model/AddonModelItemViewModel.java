/*
 * Turns one BaseAdModel into a row of a FlexibleAdapter list, built from the item_search_ad_addon
 * layout, that shows an icon, a title and the model's second line. The adapter calls
 * createViewHolder once per inflated view to look up the three child views. It then calls
 * bindViewHolder each time the row is shown, which reads the model's current values into those
 * views, so a setModel call only appears after the row is bound again. Two items count as equal
 * when their models have equal ids.
 */
package com.m104.presentation.feature.search.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.m104.presentation.R;
import com.m104.presentation.model.BaseAdModel;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class AddonModelItemViewModel extends AbstractFlexibleItem<AddonModelItemViewModel.ViewHolder> {
    private BaseAdModel mModel;

    public AddonModelItemViewModel(BaseAdModel model) {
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
        // Compares by model id only, so two items that wrap different model objects with the same
        // id are treated as the same row; the other item's model must be non-null and have a
        // non-null id.
        return (o instanceof AddonModelItemViewModel)
                && ((AddonModelItemViewModel) o).getModel().getId().equals(mModel.getId());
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
        Context context = holder.itemView.getContext();

        String imageUrl = mModel.getImageUrl();
        String title = mModel.getTitle();
        String desc = mModel.getLine2();

        // Only strings that begin with "http" (so also "https") go to Glide; null or relative
        // values such as "/img/a.png" show ic_pic_error_img without any load attempt.
        if (imageUrl != null && imageUrl.startsWith("http")) {
            // The placeholder is the same drawable as the fallback, so the icon is never blank
            // while loading; AUTOMATIC leaves the disk caching choice to Glide.
            Glide.with(context).load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_pic_error_img))
                    .into(holder.ivIcon);
        } else {
            // Clearing cancels a load still pending from the recycled view's earlier binding, so it
            // cannot land later; setting the resource then replaces the image that binding left.
            Glide.with(context).clear(holder.ivIcon);
            holder.ivIcon.setImageResource(R.drawable.ic_pic_error_img);
        }
        holder.tvTitle.setText(title);
        holder.tvDesc.setText(desc);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_search_ad_addon;
    }

    static class ViewHolder extends FlexibleViewHolder {

        private ImageView ivIcon;
        private TextView tvTitle;
        private TextView tvDesc;

        ViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            super(view, adapter);
            ivIcon = view.findViewById(R.id.icon);
            tvTitle = view.findViewById(R.id.title);
            tvDesc = view.findViewById(R.id.desc);
        }
    }

}
