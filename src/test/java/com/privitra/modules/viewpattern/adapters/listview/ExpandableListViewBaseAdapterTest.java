/*
 * Builds an ExpandableListViewBaseAdapter with null and Object.class constructor arguments and
 * gives two groups one child each. It stores a different Bundle on child 0 of each group and
 * checks that each group returns its own Bundle by identity.
 */
package com.privitra.modules.viewpattern.adapters.listview;

import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import com.privitra.modules.common.model.AbstractBaseModel;
import com.privitra.modules.viewpattern.adapters.listview.viewholders.ExpandListViewViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Children at the same index in different groups keep their own extras. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpandableListViewBaseAdapterTest {

    /**
     * A bare model that writes nothing to a Parcel, since the test never parcels it.
     */
    static class Item extends AbstractBaseModel {
        @Override public void writeToParcel(Parcel dest, int flags) { }
    }

    @Test
    public void childExtrasStayWithTheirGroup() {
        ExpandableListViewBaseAdapter<AbstractBaseModel> adapter =
                new ExpandableListViewBaseAdapter<AbstractBaseModel>(null, null, Object.class, Object.class) {
            @Override public ExpandListViewViewHolder getExpandableViewHolder(Activity activity, Class<?> cls) { return null; }
            @Override public boolean isChildSelectable(int groupPosition, int childPosition) { return false; }
        };
        Bundle first = new Bundle();
        Bundle second = new Bundle();
        // Each pass adds group i and then a child under that same index, so both groups end up
        // with a child at index 0.
        for (int i = 0; i < 2; i++) {
            adapter.add(new Item());
            adapter.addChild(i, new Item());
        }
        adapter.setChildExtraData(0, 0, first);
        // This uses the same child index in the other group, so extras keyed by child index alone
        // would overwrite the first Bundle here.
        adapter.setChildExtraData(1, 0, second);
        assertSame(first, adapter.getChildExtraData(0, 0));
        assertSame(second, adapter.getChildExtraData(1, 0));
    }
}
