/*
 * Opens the news board as a user who has picked a startup role and waits for its list to fill. It
 * then checks the order and kind of the three entries, and checks that tapping the third starts
 * the web page activity with its address. The list fills off the test thread, so the test keeps
 * draining the main looper until items arrive. Before the tap, the list is measured and laid out
 * so that a view holder exists to click.
 */
package com.m104.presentation.feature.newsboard;

import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.m104.presentation.R;
import com.m104.presentation.domain.model.notify.NewsBoardItemType;
import com.m104.presentation.model.BaseAdModelActionType;
import com.m104.presentation.manager.PrefManager;
import com.m104.presentation.manager.model.StartupPrefEvent;
import com.m104.presentation.start.AppUnderTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The news board lists the announcement first, then the pushed messages, and a tap opens what the message names. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NewsBoardActivityTest {

    @Test
    public void listsAnnouncementThenMessagesAndOpensATappedMessage() throws Exception {
        AppUnderTest.start(null);
        // A user who has picked a startup role (ad actions do nothing before that).
        PrefManager.INSTANCE.post(StartupPrefEvent.emptyEvent().role(StartupPrefEvent.JOB_ROLE_FULL_TIME, "full-time"), false);
        NewsBoardActivity activity = Robolectric.buildActivity(NewsBoardActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.news_board_recyclerView);
        // Polls for up to 20 seconds (20000 ms). Each pass runs queued main-thread work so loaded
        // items can reach the adapter, then sleeps 20 ms. If nothing arrives, the loop ends at the
        // deadline and the count assertion below fails with the real count.
        for (long end = System.currentTimeMillis() + 20000; list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        NewsBoardItemAdapter adapter = (NewsBoardItemAdapter) list.getAdapter();
        // Three entries are expected: the announcement and two messages.
        assertEquals(3, adapter.getItemCount());
        assertEquals(NewsBoardItemType.SYSTEM_ANNOUNCEMENT, adapter.getCurrentList().get(0).getType());
        assertEquals(BaseAdModelActionType.JOB_LIST, adapter.getCurrentList().get(1).getBaseAdModel().getAction());
        assertEquals(BaseAdModelActionType.WEB_VIEW, adapter.getCurrentList().get(2).getBaseAdModel().getAction());

        // Without a measure and layout pass the RecyclerView has no view holders, and the lookup
        // below would return null. The raw ints act as MeasureSpecs with mode UNSPECIFIED and
        // sizes 1080 and 1920.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Runs whatever the click posted, so the started intent can be read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.m104.presentation.feature.webview.AdWebActivity", next.getComponent().getClassName());
        // The address travels in the myAdFullUrl extra.
        assertEquals("https://blog.example/cover-letter", next.getStringExtra("myAdFullUrl"));
    }
}
