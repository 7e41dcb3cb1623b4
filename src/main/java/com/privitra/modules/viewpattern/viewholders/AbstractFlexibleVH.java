/*
 * Base view holder for plain FlexibleAdapter rows. The constructor calls the abstract initialView
 * right after super, so subclass view lookups happen before the subclass's field initializers and
 * constructor body run. bindViewHolder is left for the subclass to fill on each bind.
 */
package com.privitra.modules.viewpattern.viewholders;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public abstract class AbstractFlexibleVH extends FlexibleViewHolder {
    public AbstractFlexibleVH(View view, FlexibleAdapter adapter) {
        super(view, adapter);
        initialView(view, adapter);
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
     * Called once per holder from the constructor, not on every bind.
     */
    public abstract void initialView( View view, FlexibleAdapter adapter);
}
