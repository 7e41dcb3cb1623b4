/*
 * Fills a ListViewBaseAdapter with three items and gives the last one a Bundle and the
 * played-animation flag. It then removes the middle item and checks that both values now sit at
 * index 1 while index 2 holds neither.
 */
package com.privitra.modules.viewpattern.adapters.listview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import com.privitra.modules.common.model.AbstractBaseModel;
import com.privitra.modules.viewpattern.adapters.listview.viewholders.ListViewViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A row's extras and animation flag stay with its item when an earlier item is removed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListViewBaseAdapterTest {

    /**
     * A model that writes nothing to a Parcel and only fills rows.
     */
    static class Item extends AbstractBaseModel {
        @Override public void writeToParcel(Parcel dest, int flags) { }
    }

    @Test
    public void extrasMoveWithTheirItemsOnRemoval() {
        ListViewBaseAdapter<AbstractBaseModel> adapter = new ListViewBaseAdapter<AbstractBaseModel>(null, Object.class) {
            @Override public ListViewViewHolder<AbstractBaseModel> getViewHolder() { return null; }
        };
        Bundle last = new Bundle();
        for (int i = 0; i < 3; i++) {
            adapter.add(new Item());
        }
        adapter.setExtrasData(2, last);
        adapter.setItemPlayedAnimation(2, true);
        // Removing index 1 of three moves the last item from 2 to 1. Its extras and flag are
        // expected to move with it instead of staying at 2.
        adapter.remove(1);
        assertEquals(last, adapter.getExtraData(1));
        // Only two items remain, so a stale entry left at index 2 would show as non-null here or
        // as true below.
        assertNull(adapter.getExtraData(2));
        assertTrue(adapter.isItemPlayedAnimation(1));
        assertFalse(adapter.isItemPlayedAnimation(2));
    }
}
