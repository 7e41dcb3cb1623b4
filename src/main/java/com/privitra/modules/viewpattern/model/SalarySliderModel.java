/*
 * Salary row whose view holder drives a RangeBar. When the stored holder is a RangerBarViewHolder,
 * the model forwards listeners and pin indices to it; otherwise those calls do nothing. The holder
 * only stores these values for its binding code to read. Like its parent, the model builds a new
 * holder on each inflated view, and it hands those values to the holder the adapter binds.
 */
package com.privitra.modules.viewpattern.model;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.appyvet.materialrangebar.RangeBar;
import com.privitra.modules.viewpattern.entity.SalaryEntry;
import com.privitra.modules.viewpattern.viewholders.AbstractFlexibleVH;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public class SalarySliderModel extends SalaryItemModel {

    public SalarySliderModel(SalaryEntry entry, RangeBar.OnRangeBarChangeListener changeListener, View.OnClickListener clickListener, RangerBarViewHolder viewHolder, @LayoutRes int layoutRes) {
        super(entry, viewHolder, layoutRes);
        setOnRangeBarChangeListener(changeListener);
        setOnRangeBarClickedListener(clickListener);
    }

    @Override
    public boolean equals(Object obj) {
        // Requires the other object to be a SalarySliderModel; the comparison is still by entry
        // key.
        return obj instanceof SalarySliderModel
                       && (entry.getKey().equals(((SalarySliderModel) obj).getDataEntry().getKey()));
    }

    public void setOnRangeBarChangeListener(RangeBar.OnRangeBarChangeListener changeListener){
        // The constructor only accepts a RangerBarViewHolder, so this check holds for that holder;
        // it guards the field's wider declared type.
        if (mViewHolder instanceof RangerBarViewHolder){
            ((RangerBarViewHolder) mViewHolder).setOnRangeBarChangeListener(changeListener);
        }
    }

    public void setOnRangeBarClickedListener(View.OnClickListener clickListener){
        if (mViewHolder instanceof RangerBarViewHolder){
            ((RangerBarViewHolder) mViewHolder).setOnRangeBarClickedListener(clickListener);
        }
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    public AbstractFlexibleVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return super.createViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AbstractFlexibleVH holder, int position, List<Object> payloads) {
        // The bound holder takes this model's listeners and pin indices, kept on mViewHolder.
        if (holder instanceof RangerBarViewHolder) {
            RangerBarViewHolder kept = (RangerBarViewHolder) mViewHolder;
            ((RangerBarViewHolder) holder).setOnRangeBarChangeListener(kept.getChangedListener());
            ((RangerBarViewHolder) holder).setOnRangeBarClickedListener(kept.getClickedListener());
            ((RangerBarViewHolder) holder).setRangePinsByIndices(kept.getIndiceLeft(), kept.getIndiceRight());
        }
        holder.bindViewHolder(adapter, position, payloads);
    }

    /**
     * Stores the indices on the kept holder, which the bound holder takes at its next bind; nothing
     * here moves a RangeBar directly.
     */
    public void setBarIndices(int left, int right){
        if (mViewHolder instanceof RangerBarViewHolder){
            ((RangerBarViewHolder) mViewHolder).setRangePinsByIndices(left, right);
        }
    }

    /**
     * Holder base that keeps left and right pin indices and the two RangeBar listeners, exposed
     * through getters; it applies none of them to a view itself.
     */
    public static abstract class RangerBarViewHolder extends AbstractFlexibleVH {

        /**
         * Both are 0 until setRangePinsByIndices is called.
         */
        private int indiceLeft, indiceRight;

        private RangeBar.OnRangeBarChangeListener mChangedListener;
        private View.OnClickListener mClickedListener;

        public RangerBarViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
        }

        /**
         * No range check is made; any ints are kept as given.
         */
        public void setRangePinsByIndices(int left, int right){
            indiceLeft = left;
            indiceRight = right;
        }

        public int getIndiceLeft(){
            return indiceLeft;
        }

        public int getIndiceRight(){
            return indiceRight;
        }

        public void setOnRangeBarClickedListener(View.OnClickListener clickedListener){
            mClickedListener = clickedListener;
        }

        public void setOnRangeBarChangeListener(RangeBar.OnRangeBarChangeListener changeListener){
            mChangedListener = changeListener;
        }

        public RangeBar.OnRangeBarChangeListener getChangedListener(){
            return mChangedListener;
        }

        public View.OnClickListener getClickedListener(){
            return mClickedListener;
        }
    }
}
