/*
 * Logs in a user, reads the rows the interview list shows, sends an INTERVIEW chat-room event
 * whose ids end in 601 through the SendBCChatRoomEvent interactor, and reads the rows again.
 * rows() builds a new MyInterviewActivity on each call, so the second result comes from a fresh
 * load and not from an update of the first screen. Rows are flattened to short strings, so a whole
 * layout, headers and footer included, is compared in one assertEquals.
 */
package com.m104.presentation.feature.interview.list;

import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.m104.presentation.R;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.bc_message.interactor.SendBCChatRoomEvent;
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatEventType;
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatRoomEventForm;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The interview list puts the coming interviews of the next seven days in their own section, soonest first, above
 * all interviews newest first; a canceled interview leaves the coming section.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyInterviewActivityTest {

    @Test
    public void comingSectionHoldsOnlyComingInterviewsOfTheNextSevenDays() throws Exception {
        AppUnderTest.start(null);
        User user = AppUnderTest.logIn("seeker-2");
        // Expected order: the coming section holding 601, then the full list holding 601 and 602,
        // then the footer. 601 appears in both sections.
        assertEquals(Arrays.asList("upcoming", "601", "all", "601", "602", "footer"), rows());

        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        // AppUnderTest.run executes the interactor with the application component's executors.
        // Afterwards 601 is no longer coming, so the coming header disappears along with its only
        // row, while 601 stays in the full list.
        AppUnderTest.run(new SendBCChatRoomEvent(c.bcMessageRepository(), c.threadExecutor(), c.postExecutionThread()),
                new SendBCChatRoomEvent.Params(user, new ChatRoomEventForm("room-601", "msg-601", "ev-601",
                        ChatEventType.INTERVIEW, 3, "", null, null, "")));
        assertEquals(Arrays.asList("all", "601", "602", "footer"), rows());
    }

    /** The list page's rows as it shows them: section titles, interview numbers, the footer. */
    private static List<String> rows() throws InterruptedException {
        // setup() takes the activity through create, start and resume. The list is filled later,
        // which is why the loop below polls.
        MyInterviewActivity activity = Robolectric.buildActivity(MyInterviewActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.interview_recyclerView);
        MyInterviewListAdapter adapter = (MyInterviewListAdapter) list.getAdapter();
        // Polls for up to 20 seconds. Idling the main looper runs posted work, and the short sleep
        // gives background threads time to deliver results. On timeout the list may still be
        // empty, and the caller's assertEquals then fails against an empty row list.
        for (long end = System.currentTimeMillis() + 20000; adapter.getCurrentList().isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<String> rows = new ArrayList<>();
        for (MyIterViewListData row : adapter.getCurrentList()) {
            // A header counts as the coming section only when its title is the seven-day string.
            // Any other title maps to "all".
            if (row instanceof MyIterViewListData.TitleHeader) {
                rows.add(((MyIterViewListData.TitleHeader) row).getTitleRes() == R.string.upcoming_7_days_interview ? "upcoming" : "all");
            } else if (row instanceof MyIterViewListData.InterviewItem) {
                rows.add(String.valueOf(((MyIterViewListData.InterviewItem) row).getData().getInterviewId()));
            } else {
                rows.add("footer");
            }
        }
        return rows;
    }
}
