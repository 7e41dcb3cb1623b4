package com.m104.presentation.feature.apply_history.item;

import android.app.Application;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The apply progress steps sort by their time: a step without a time (one still pending) comes before the timed ones,
 * which follow in time order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApplyHistoryDetailProgressItemTest {

    @Test
    public void stepWithoutATimeSortsBeforeTheTimedOnes() {
        ApplyHistoryDetailProgressItem sent = new ApplyHistoryDetailProgressItem(1, 2, "2026/12/15 09:00", "sent");
        ApplyHistoryDetailProgressItem read = new ApplyHistoryDetailProgressItem(1, 2, "2026/12/16 10:00", "read");
        ApplyHistoryDetailProgressItem replied = new ApplyHistoryDetailProgressItem(1, 2, null, "replied");
        List<ApplyHistoryDetailProgressItem> steps = new ArrayList<>(List.of(read, replied, sent));
        Collections.sort(steps);
        assertEquals(List.of(replied, sent, read), steps);
    }
}
