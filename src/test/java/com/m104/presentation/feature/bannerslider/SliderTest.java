package com.m104.presentation.feature.bannerslider;

import com.m104.presentation.feature.bannerslider.adapters.SliderAdapter;
import com.m104.presentation.feature.bannerslider.viewholder.ImageSlideViewHolder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The slider reports the slide it is asked to select to its change listener, also the first one, which setAdapter
 * already selected (the photo viewer learns its position only so).
 */
@RunWith(RobolectricTestRunner.class)
public class SliderTest {

    @Test
    public void selectingTheFirstSlideReportsIt() {
        Slider slider = new Slider(RuntimeEnvironment.getApplication());
        slider.setAdapter(new SliderAdapter() {
            @Override
            public int getItemCount() {
                return 2;
            }

            @Override
            public void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder) {
            }
        });
        List<Integer> reported = new ArrayList<>();
        slider.setSlideChangeListener(reported::add);

        slider.setSelectedSlide(0, false);

        assertEquals(List.of(0), reported);
    }
}
