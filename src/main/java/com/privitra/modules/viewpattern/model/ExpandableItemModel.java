/*
 * FlexibleAdapter item wrapping a DataEntry with a layout resource and a view-holder class. The
 * adapter inflates the layout, createViewHolder builds the holder by reflection, and
 * bindViewHolder hands binding to the holder itself.
 */
package com.privitra.modules.viewpattern.model;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.privitra.modules.viewpattern.entity.DataEntry;
import com.privitra.modules.viewpattern.viewholders.AbstractFlexibleVH;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public class ExpandableItemModel extends AbstractFlexibleItem<AbstractFlexibleVH> {

    private int mLayoutRes;
    private DataEntry mDataEntry;
    private Class<? extends AbstractFlexibleVH> mViewHolder;

    public ExpandableItemModel(@LayoutRes int layoutRes, Class<? extends AbstractFlexibleVH> viewHolder, @NonNull DataEntry dataEntry) {
        mLayoutRes = layoutRes;
        mViewHolder = viewHolder;
        mDataEntry = dataEntry;
    }

    /**
     * Equal only to another ExpandableItemModel with the same hashCode; this class does not
     * override hashCode, so the inherited one decides.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ExpandableItemModel
                && hashCode() == obj.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    public AbstractFlexibleVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        try {
            // Needs a public constructor declared exactly as (View, FlexibleAdapter); if that
            // constructor is missing, the class is abstract, or the constructor throws, null is
            // returned.
            return mViewHolder.getConstructor(View.class, FlexibleAdapter.class).newInstance(view, adapter);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AbstractFlexibleVH holder, int position, List<Object> payloads) {
        holder.bindViewHolder(adapter, position, payloads);
    }

    public DataEntry getDataEntry(){
        return mDataEntry;
    }
}
