/*
 * Base view holder for expandable FlexibleAdapter rows. Both constructors call the abstract
 * initialView right after super, so subclasses find and set up their child views there. The
 * two-argument form passes stickyHeader as false. initialView runs before the subclass's own field
 * initializers and constructor body, so fields assigned there can later be overwritten by inline
 * initializers.
 */
package com.privitra.modules.viewpattern.viewholders;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.List;

public abstract class AbstractExpandableVH extends ExpandableViewHolder {
    public AbstractExpandableVH(View view, FlexibleAdapter adapter) {
        super(view, adapter);
        initialView(view, adapter, false);
    }

    public AbstractExpandableVH(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        super(view, adapter, stickyHeader);
        initialView(view, adapter, stickyHeader);
    }

    /**
     * <p>
     * Extra setup on binding this viewHolder.
     *
     * @param adapter   The calling Adapter.
     * @param position  The current position of this ViewHolder.
     * @param payloads  List of partial change (or empty).
     */
    public abstract void bindViewHolder(FlexibleAdapter<IFlexible> adapter, int position, List<Object> payloads);
    /**
     * Receives the same view, adapter and stickyHeader flag that were passed to the constructor.
     */
    public abstract void initialView( View view, FlexibleAdapter adapter, boolean stickyHeader);
}
