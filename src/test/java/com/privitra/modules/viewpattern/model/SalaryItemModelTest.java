/*
 * Checks how SalaryItemModel and SalarySliderModel create holders, with each model built around a
 * template SliderHolder on a throwaway view. createViewHolder must return a holder whose itemView
 * is the view passed in. After bindViewHolder, the slider holder must return the listener the
 * model was given.
 */
package com.privitra.modules.viewpattern.model;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.privitra.modules.viewpattern.viewholders.AbstractFlexibleVH;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A salary row's holders sit on the views the adapter inflates for them, one holder per view, and a slider row's
 * bound holder carries the row's listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SalaryItemModelTest {

    /**
     * Its bind and view setup do nothing, so the tests need no inflated layout or slider views.
     */
    public static class SliderHolder extends SalarySliderModel.RangerBarViewHolder {
        public SliderHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, int position, List<Object> payloads) {
        }

        @Override
        public void initialView(View view, FlexibleAdapter adapter) {
        }
    }

    @Test
    public void eachInflatedViewGetsItsOwnHolder() {
        FlexibleAdapter<IFlexible> adapter = new FlexibleAdapter<>(new ArrayList<>());
        SalaryItemModel model = new SalaryItemModel(null, new SliderHolder(view(), adapter), 0);
        View first = view();
        View second = view();
        // Two views are passed in turn, so a holder reused from the template or from the first
        // call would carry the wrong itemView.
        assertSame(first, model.createViewHolder(first, adapter).itemView);
        assertSame(second, model.createViewHolder(second, adapter).itemView);
    }

    @Test
    public void sliderHolderOnANewViewTakesTheRowsListenerWhenBound() {
        FlexibleAdapter<IFlexible> adapter = new FlexibleAdapter<>(new ArrayList<>());
        View.OnClickListener click = v -> { };
        SalarySliderModel model = new SalarySliderModel(null, null, click, new SliderHolder(view(), adapter), 0);
        View view = view();
        AbstractFlexibleVH holder = model.createViewHolder(view, adapter);
        // The listener is checked only after binding, so the model may hand it over either at
        // creation or in bindViewHolder.
        model.bindViewHolder(adapter, holder, 0, Collections.emptyList());
        assertSame(view, holder.itemView);
        // The cast relies on createViewHolder building the same class as the template holder,
        // SliderHolder.
        assertSame(click, ((SliderHolder) holder).getClickedListener());
    }

    private static View view() {
        return new View(RuntimeEnvironment.getApplication());
    }
}
