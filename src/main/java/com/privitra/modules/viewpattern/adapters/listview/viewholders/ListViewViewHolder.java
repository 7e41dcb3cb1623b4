/*
 * Defines the holder contract that ListViewBaseAdapter drives: initialViewHolder builds a row view
 * once, and filloutViewHolderContent binds an item and its extras each time the row is shown.
 */
package com.privitra.modules.viewpattern.adapters.listview.viewholders;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privitra.modules.common.model.AbstractBaseModel;

public abstract class ListViewViewHolder<T extends AbstractBaseModel> {
    
    public abstract View initialViewHolder(Context context, Fragment fragment, ViewGroup parent, int position);
    
    public abstract void filloutViewHolderContent(Context context, Fragment fragment, T t, Bundle data, int position);
    
}
