/*
 * Wraps one DarkModeDataState as a FlexibleAdapter list row that shows the state's label and, when
 * present, its detail text. The adapter calls getLayoutRes to pick the layout, createViewHolder to
 * build a data-binding holder and bindViewHolder to fill it. equals and hashCode tie the row's
 * identity to the state's status number.
 */
package com.m104.presentation.feature.dark_mode.model;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.m104.presentation.R;
import com.m104.presentation.databinding.ItemDarkModeBinding;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class DarkModeItemViewModel extends AbstractFlexibleItem<DarkModeItemViewModel.ViewHolder> {

    private DarkModeDataState mStatus;

    public DarkModeItemViewModel(DarkModeDataState status){
        mStatus = status;
    }

    public DarkModeDataState getDarkModeStatus(){
        return mStatus;
    }

    /**
     * Two rows are equal when their states have the same status number, so the adapter treats rows
     * for one state as the same item; hashCode returns that same number to stay consistent with
     * it.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof DarkModeItemViewModel)
                && ((DarkModeItemViewModel) obj).mStatus.getStatus() == mStatus.getStatus();
    }

    @Override
    public int hashCode() {
        return mStatus.getStatus();
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> flexibleAdapter) {
        // Inflates a fresh binding with attachToParent false, using the passed view only as the
        // parent for layout params; the cast requires that view to be a ViewGroup.
        ItemDarkModeBinding binder =
                ItemDarkModeBinding.inflate(LayoutInflater.from(view.getContext()), (ViewGroup) view, false);
        return new ViewHolder(binder, flexibleAdapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> flexibleAdapter, ViewHolder viewHolder, int i, List<Object> list) {
        viewHolder.binding.tvStatusDesc.setText(mStatus.getStatusDesc());

        // Visibility is set in both branches because holders are reused: a row whose state has an
        // empty detail must hide a detail left visible by an earlier binding. A non-empty detail
        // is parsed as HTML before it is shown.
        if(mStatus.getStatusDetail().isEmpty()){
            viewHolder.binding.tvStatusDetail.setVisibility(View.GONE);
        }
        else {
            viewHolder.binding.tvStatusDetail.setVisibility(View.VISIBLE);
            viewHolder.binding.tvStatusDetail.setText(Html.fromHtml(mStatus.getStatusDetail()),
                    TextView.BufferType.SPANNABLE);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_dark_mode;
    }

    public static final class ViewHolder extends FlexibleViewHolder {
        private ItemDarkModeBinding binding;

        public ViewHolder(ItemDarkModeBinding binding, FlexibleAdapter adapter) {
            super(binding.getRoot(), adapter);
            this.binding = binding;
        }
    }
}
