/*
 * Follows one interview through the list and detail interactors, then cancels it through the
 * chat-room event interactor. It rereads both views afterwards. The cancel event comes from
 * MessageEventHelper, built from the interview's message and event ids. The form sent back copies
 * that event's type and reply type, together with the interview's chat room, message and event ids
 * and a reason text. The list and detail interactors are kept and run again after the cancel, so
 * the final checks see the state the event left.
 */
package com.m104.presentation.domain.function.interview.interactor;

import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.bc_message.interactor.SendBCChatRoomEvent;
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatRoomEventForm;
import com.m104.presentation.domain.function.interview.interactor.model.InterviewItemData;
import com.m104.presentation.domain.function.interview.interactor.model.InterviewStatus;
import com.m104.presentation.domain.model.interview.Interview;
import com.m104.presentation.feature.notify_user.realtime.model.MessageEventHelper;
import com.m104.presentation.feature.notify_user.realtime.model.MessageEventModel;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The user's interviews are listed soonest first with their status, an interview's detail carries its job and
 * decoded contact, and cancelling it as the cancel screen does (an interview event with the cancel reply) makes
 * list and detail show it canceled.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ManageInterviewsTest {

    /**
     * The list order, the detail and the cancel are checked in one test, because the last checks
     * depend on the cancel sent here.
     */
    @Test
    public void listDetailAndCancel() throws Exception {
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        User user = AppUnderTest.logIn("demo-user");

        // The list puts 502 before 501, and the status of each is checked against its position.
        GetInterviewList list = new GetInterviewList(c.interviewRepository(), c.threadExecutor(), c.postExecutionThread());
        List<InterviewItemData> interviews = AppUnderTest.run(list, new GetInterviewList.Params(user)).getPayload().getInterviewList();
        assertEquals(502, interviews.get(0).getInterviewId());
        assertEquals(InterviewStatus.AWAITING_RESPONSE, interviews.get(0).getStatus());
        assertEquals(501, interviews.get(1).getInterviewId());
        assertEquals(InterviewStatus.COMING, interviews.get(1).getStatus());

        GetInterviewDetail detail = new GetInterviewDetail(c.interviewRepository(), c.threadExecutor(), c.postExecutionThread());
        // The result model is written fully qualified here, unlike the other imports.
        com.m104.presentation.domain.function.interview.interactor.model.InterviewDetailResult.Data data =
                AppUnderTest.run(detail, new GetInterviewDetail.Params(user, 501)).getPayload();
        Interview interview = data.getInterview();
        // The detail payload carries the job (number "22001") next to the interview itself.
        assertEquals("22001", data.getJob().getJobNo());
        assertEquals("Harbor Lights Software", interview.getCompanyName());
        assertEquals("Ms. Lin", interview.getContactName());

        // The helper builds the cancel event from the interview's own message and event ids, so
        // these must come from the detail just read.
        MessageEventModel cancel = MessageEventHelper.INSTANCE.getCancelInterviewEvent(MainApplication.getInstance(),
                interview.getMessageId(), interview.getEventId(), "");
        // Only the event and reply types are taken from the helper's model. The chat room, message
        // and event ids come from the interview, and "Found another job" is the reason text.
        assertTrue(AppUnderTest.run(new SendBCChatRoomEvent(c.bcMessageRepository(), c.threadExecutor(), c.postExecutionThread()),
                new SendBCChatRoomEvent.Params(user, new ChatRoomEventForm(interview.getChatRoomId(), interview.getMessageId(),
                        interview.getEventId(), cancel.getEventType(), cancel.getReplyType(), "Found another job", null, null, "")))
                .isSuccessful());

        // The same detail interactor, run again for 501, now reports CANCELED.
        assertEquals(InterviewStatus.CANCELED, AppUnderTest.run(detail, new GetInterviewDetail.Params(user, 501)).getPayload()
                .getInterview().getStatus());
        // In the list, 501 stays at index 1 after the cancel and now shows CANCELED, so cancelling
        // does not move it ahead of 502.
        assertEquals(InterviewStatus.CANCELED, AppUnderTest.run(list, new GetInterviewList.Params(user)).getPayload()
                .getInterviewList().get(1).getStatus());
    }
}
