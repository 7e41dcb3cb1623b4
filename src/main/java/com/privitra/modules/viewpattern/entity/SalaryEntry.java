/*
 * Salary option with a label resource id, a key, optional min and max bounds, and a value built
 * with a Context.
 */
package com.privitra.modules.viewpattern.entity;

import android.content.Context;

public interface SalaryEntry {

    Integer getLabel();

    String getKey();

    String getValue(Context context);

    void setLabel(int res);

    void setMin(Integer min);

    void setMax(Integer max);

    Integer getMin();

    Integer getMax();
}
