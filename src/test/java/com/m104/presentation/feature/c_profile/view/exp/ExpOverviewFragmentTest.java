/*
 * Binds one work experience row by hand, outside any fragment or RecyclerView, and clicks its
 * action text. The row's item gets a minimal AndroidViewInterface and a callback that records the
 * entry it receives. The layout is inflated, wrapped in a view holder made by the item itself and
 * bound through an empty FlexibleAdapter. The entry has an organisation name and a job type but no
 * dates.
 */
package com.m104.presentation.feature.c_profile.view.exp;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.m104.presentation.R;
import com.m104.presentation.app_core.view.AndroidViewInterface;
import com.m104.presentation.app_core.view.OnActivityResultCallback;
import com.m104.presentation.feature.c_profile.domain.model.ExpEntry;
import com.m104.presentation.start.AppUnderTest;

import java.util.ArrayList;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;

/** A work experience row whose dates are not filled in still answers its "value of mine" action. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ExpOverviewFragmentTest {

    @Test
    public void valueActionOfARowWithoutDatesOpensItsDialog() throws Exception {
        AppUnderTest.start(null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Themed with AppTheme so the theme attributes in the row layout resolve on inflation.
        Context context = new ContextThemeWrapper(activity, R.style.AppTheme);
        ExpEntry entry = new ExpEntry();
        entry.setOrgName("Blue Bay Apps");
        entry.setJobType(1);
        List<ExpEntry> opened = new ArrayList<>();
        ExpOverviewFragment.ExpItemView item = new ExpOverviewFragment.ExpItemView(new AndroidViewInterface() {
            @Override
            public Context context() {
                return context;
            }

            @Override
            public Activity activity() {
                return activity;
            }

            @Override
            public void setActivityResultCallback(Integer requestCode, OnActivityResultCallback callback) {
            }
        }, "1001", entry).setViewValueOfMineCallback(opened::add);
        // The FrameLayout only supplies layout params; with attachToRoot false the row is not
        // added to it.
        View row = LayoutInflater.from(context).inflate(R.layout.cp_item_overview_entry, new FrameLayout(context), false);
        FlexibleAdapter<IFlexible> adapter = new FlexibleAdapter<>(new ArrayList<>());
        // Position 1 with an empty payload list, so this is a full bind, not a partial update.
        item.bindViewHolder(adapter, item.createViewHolder(row, adapter), 1, new ArrayList<>());

        row.findViewById(R.id.tv_clickable_action).performClick();

        // Exactly one call, with the same entry object.
        assertEquals(List.of(entry), opened);
    }
}
