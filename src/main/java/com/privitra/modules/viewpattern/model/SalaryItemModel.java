/*
 * Selectable FlexibleAdapter row for a SalaryEntry that is given a ready-made view holder rather
 * than a holder class. createViewHolder builds a new holder of that holder's class on each inflated
 * view, and bindViewHolder binds the holder it is given. Identity follows the entry key.
 */
package com.privitra.modules.viewpattern.model;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.privitra.modules.viewpattern.entity.SalaryEntry;
import com.privitra.modules.viewpattern.viewholders.AbstractFlexibleVH;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public class SalaryItemModel extends AbstractFlexibleItem<AbstractFlexibleVH> {

    protected int mLayoutRes;
    protected SalaryEntry entry;
    /**
     * The holder given to the constructor; createViewHolder makes new holders of its class.
     */
    protected AbstractFlexibleVH mViewHolder;
    protected boolean isSelected = false;

    public SalaryItemModel(SalaryEntry entry, AbstractFlexibleVH viewHolder, @LayoutRes int layoutRes) {
        this.entry = entry;
        mViewHolder = viewHolder;
        mLayoutRes = layoutRes;
    }

    @Override
    public boolean equals(Object obj) {
        // Entry keys are compared with equals; a null key on this entry throws.
        return obj instanceof SalaryItemModel
                       && (entry.getKey().equals(((SalaryItemModel) obj).getDataEntry().getKey()));
    }

    @Override
    public int hashCode() {
        return entry.getKey().hashCode();
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    public AbstractFlexibleVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        try {
            // A new holder of the given holder's class on the inflated view; null when that class
            // has no public (View, FlexibleAdapter) constructor.
            return mViewHolder.getClass().getConstructor(View.class, FlexibleAdapter.class).newInstance(view, adapter);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AbstractFlexibleVH holder, int position, List<Object> payloads) {
        // Binds the holder argument, which may be a recycled holder from another item.
        holder.bindViewHolder(adapter, position, payloads);
    }


    public SalaryEntry getDataEntry(){
        return entry;
    }

    public void toggleSelection(){
        // The flag flips here and is read back through isSelected.
        isSelected = !isSelected;
    }

    public void setSelected(boolean selected){
        isSelected = selected;
    }

    public boolean isSelected(){
        return isSelected;
    }
}
