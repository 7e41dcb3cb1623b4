package com.m104.presentation.feature.notify_user.realtime;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.m104.presentation.R;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.customview.chat_ui.model.IMessage;
import com.m104.presentation.customview.chat_ui.model.TextMessage;
import com.m104.presentation.customview.chat_ui.model.view.AbstractMessageItemViewModel;
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChannelListView;
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChannelListResult;
import com.m104.presentation.domain.function.interview.interactor.model.BcChannelFilter;
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType;
import com.m104.presentation.feature.notify_user.realtime.socket.SocketIOManager;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static com.m104.presentation.start.AppUnderTest.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * Real-time chat: the open room's screen connects the app's socket service to the chat host its
 * configuration names (the start's proxy setting leads it to the stand-in's socket server), a message the company
 * writes is pushed on the socket and comes as the room's last card on the company's side without leaving it, and the
 * room list has it as the company's last word.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CompanyChatTest {

    @Test
    public void companyMessageIsPushedIntoTheOpenRoom() throws Exception {
        String base = AppUnderTest.start(null);
        User user = AppUnderTest.logIn("chat-user");
        FragmentActivity room = Robolectric.buildActivity(CompanyContactUserRealTimeDetailActivity.class,
                CompanyContactUserRealTimeDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
                        "Harbor Lights Software", "r5001")).setup().get();
        waitFor(SocketIOManager.INSTANCE::isConnect);

        // The company's side writes in the room.
        HttpURLConnection company = (HttpURLConnection) new URL(base
                + "2.0/interview/chat/v2/message/company?chatRoomId=r5001&id_ck_n=chat-user").openConnection();
        company.setRequestMethod("POST");
        company.setDoOutput(true);
        company.getOutputStream().write("{\"CONTENT\":\"Could you start in March?\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, company.getResponseCode());

        waitFor(() -> "LEFT Could you start in March?".equals(lastMessage(room)));
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        GetBCChannelListView list = new GetBCChannelListView(c.bcMessageRepository(), c.threadExecutor(), c.postExecutionThread());
        GetBCChannelListResult rooms = AppUnderTest.run(list, new GetBCChannelListView.Params(user,
                CompanyNotifyUserChannelType.ALL, BcChannelFilter.REPLY, 1, 20, false));
        assertEquals("Could you start in March?", rooms.getPayload().getContent().get(0).getMessage());
    }

    /** The last message card of the room, as "DIRECTION text". */
    private static String lastMessage(Activity room) {
        RecyclerView list = (RecyclerView) AppUnderTest.views(room.findViewById(R.id.id_message_container),
                v -> v instanceof RecyclerView).get(0);
        List<?> items = ((FlexibleAdapter<?>) list.getAdapter()).getCurrentItems();
        IMessage message = ((AbstractMessageItemViewModel<?>) items.get(items.size() - 1)).getMessage();
        return message.getDirection() + " " + ((TextMessage) message).getText();
    }
}
