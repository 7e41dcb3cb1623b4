package com.m104.presentation.start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.widget.CheckBox;
import com.m104.presentation.R;
import com.m104.presentation.feature.c_profile.domain.model.ResumePageType;
import com.m104.presentation.feature.c_profile.view.ResumeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertTrue;

/**
 * The master resume's ongoing work experience opens with "still working here" ticked, and the start's screen draws
 * the box ticked (filled with the accent colour), as the box's state is.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OngoingWorkExperienceDrawTest {

    @Test
    public void ongoingEntryIsDrawnTicked() throws Exception {
        AppUnderTest.start(null);
        AppUnderTest.logIn("ongoing-user");
        ResumeActivity page = Robolectric.buildActivity(ResumeActivity.class, ResumeActivity.Companion.getLaunchIntent(
                RuntimeEnvironment.getApplication(), "1001", ResumePageType.EXP_ENTRY, "1", null, true, false)).setup().get();
        CheckBox box = page.findViewById(R.id.checkbox_still_work_here);
        AppUnderTest.waitFor(box::isChecked);
        AppUnderTest.idle();

        Bitmap drawn = Bitmap.createBitmap(box.getWidth(), box.getHeight(), Bitmap.Config.ARGB_8888);
        StartApp.draw(box, new Canvas(drawn));
        // inside the box, above its tick: filled when ticked, empty when not
        Rect bounds = box.getButtonDrawable().getBounds();
        int inside = drawn.getPixel(bounds.centerX(), bounds.top + bounds.height() * 35 / 100);
        assertTrue(Integer.toHexString(inside), Color.alpha(inside) > 0x80);
    }
}
