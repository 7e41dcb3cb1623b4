/*
 * Selectable FlexibleAdapter row for one ViewNode, which can be marked as a sub-item of an
 * expandable header. The constructor supplies the layout and the holder class. createViewHolder
 * instantiates that holder by reflection and bindViewHolder passes control to it. A local selected
 * flag can be toggled or set.
 */
package com.privitra.modules.viewpattern.model;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.privitra.modules.viewpattern.entity.ViewNode;
import com.privitra.modules.viewpattern.viewholders.AbstractFlexibleVH;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public class ListItemModel<T> extends AbstractFlexibleItem<AbstractFlexibleVH> {

    private int mLayoutRes;
    private ViewNode node;
    /**
     * Starts false and is changed only by toggleSelection and setSelected.
     */
    private boolean isSelected = false;
    private boolean isSubItem = false;
    private Class<? extends AbstractFlexibleVH> mAbstractFlexibleVH;

    public ListItemModel(ViewNode entry, Class<? extends AbstractFlexibleVH> viewHolder, @LayoutRes int layoutRes) {
        this.node = entry;
        mAbstractFlexibleVH = viewHolder;
        mLayoutRes = layoutRes;
    }

    /**
     * Runs the three-argument constructor first, then sets the sub-item flag.
     */
    public ListItemModel(ViewNode entry, boolean isSubItem, Class<? extends AbstractFlexibleVH> viewHolder, @LayoutRes int layoutRes){
        this(entry, viewHolder, layoutRes);
        this.isSubItem = isSubItem;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashCode both defer to the ViewNode, so the node's own equals decides
        // whether two rows are the same item; the type parameter plays no part.
        return obj instanceof ListItemModel
                && node.equals(((ListItemModel<?>) obj).getDataEntry());
    }

    @Override
    public int hashCode() {
        return node.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    public AbstractFlexibleVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        try {
            // If no public (View, FlexibleAdapter) constructor can be found or run, the result is
            // null.
            return mAbstractFlexibleVH.getConstructor(View.class, FlexibleAdapter.class).newInstance(view, adapter);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AbstractFlexibleVH holder, int position, List<Object> payloads) {
        holder.bindViewHolder(adapter, position, payloads);
    }

    public ViewNode getDataEntry(){
        return node;
    }

    public boolean isSubItem(){
        return isSubItem;
    }

    public void toggleSelection(){
        isSelected = !isSelected;
    }

    public void setSelected(boolean selected){
        isSelected = selected;
    }
}
