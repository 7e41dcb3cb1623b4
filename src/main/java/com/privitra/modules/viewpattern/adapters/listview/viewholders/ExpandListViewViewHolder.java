/*
 * Declares the two steps an expandable-list row holder must supply: building a row's view for a
 * group and child position, then filling it with an item, its extras and whether it is the last
 * child.
 */
package com.privitra.modules.viewpattern.adapters.listview.viewholders;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privitra.modules.common.model.AbstractBaseModel;

public abstract class ExpandListViewViewHolder<T extends AbstractBaseModel> {
    
    public abstract View initialViewHolder(Context context, Fragment fragment, ViewGroup parent, int groupPosition, int childPosition);
    
    public abstract void filloutViewHolderContent(Context context, Fragment fragment, T t, Bundle data, boolean isLastChild, int groupPosition, int childPosition);
    
}
