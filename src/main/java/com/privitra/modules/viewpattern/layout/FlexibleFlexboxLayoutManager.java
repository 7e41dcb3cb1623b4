/*
 * Lets a FlexboxLayoutManager be used wherever FlexibleAdapter expects its IFlexibleLayoutManager.
 */
package com.privitra.modules.viewpattern.layout;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

import eu.davidea.flexibleadapter.common.IFlexibleLayoutManager;

public class FlexibleFlexboxLayoutManager extends FlexboxLayoutManager implements IFlexibleLayoutManager {

    public FlexibleFlexboxLayoutManager(Context context){
        super(context);
    }

    /**
     * Span count and orientation both return the constant 0, whatever the flex settings.
     */
    @Override
    public int getSpanCount() {
        return 0;
    }

    @Override
    public int getOrientation() {
        return 0;
    }
}
