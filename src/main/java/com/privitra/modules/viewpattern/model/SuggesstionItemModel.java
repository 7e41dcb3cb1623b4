/*
 * Item type whose instances are equal only by type and hash. It names no layout, supplies no
 * holder and renders nothing.
 */
package com.privitra.modules.viewpattern.model;

import android.view.View;

import androidx.annotation.Nullable;

import com.privitra.modules.viewpattern.viewholders.AbstractFlexibleVH;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

/**
 * Placeholder item without a layout or view holder; binding does nothing.
 */
public class SuggesstionItemModel extends AbstractFlexibleItem<AbstractFlexibleVH> {

    @Override
    public boolean equals(@Nullable Object obj) {
        // Equal only to another SuggesstionItemModel with a matching hashCode; this class does not
        // override hashCode, so the inherited one decides.
        return obj instanceof SuggesstionItemModel && obj.hashCode() == hashCode();
    }

    @Override
    public int getLayoutRes() {
        // 0 names no layout resource.
        return 0;
    }

    @Override
    public AbstractFlexibleVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // Returns null whatever view or adapter is passed.
        return null;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AbstractFlexibleVH holder, int position, List<Object> payloads) {

    }
}
