package com.m104.presentation.feature.notify_user.realtime;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import backend.ChatArea;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChannelListView;
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChatRoomData;
import com.m104.presentation.domain.function.bc_message.interactor.ReplyBCChatRoomMessage;
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatTokenType;
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChannelListResult;
import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChatRoomResult;
import com.m104.presentation.domain.function.bc_message.interactor.model.MessageIdResult;
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.BaseMessageEntity;
import com.m104.presentation.domain.function.interview.interactor.model.BcChannelFilter;
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType;
import com.m104.presentation.feature.notify_user.realtime.helper.TokenManager;
import com.m104.presentation.feature.notify_user.realtime.socket.SocketBroadcastHelper;
import com.m104.presentation.feature.notify_user.realtime.socket.SocketData;
import com.m104.presentation.feature.notify_user.realtime.socket.SocketIOClientService;
import com.m104.presentation.feature.notify_user.realtime.socket.SocketIOManager;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import io.reactivex.observers.TestObserver;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static com.m104.presentation.start.AppUnderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 27, chat with companies: the user opens a room, the app gets a socket token and connects its socket service,
 * a reply goes out through the app's use case and comes back on the socket as the app's SocketData, and the room
 * and the room list read it back.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CompanyChatTest {

    @Test
    public void replyIsPushedOnTheSocketAndListed() throws Exception {
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        User user = AppUnderTest.logIn("chat-user");
        Application app = RuntimeEnvironment.getApplication();

        GetBCChatRoomData room = new GetBCChatRoomData(c.bcMessageRepository(), c.threadExecutor(), c.postExecutionThread());
        GetBCChatRoomResult opened = AppUnderTest.run(room, new GetBCChatRoomData.Params(user, "r5001", ""));
        assertTrue(opened.isSuccessful());
        assertEquals("Harbor Lights Software", opened.getPayload().getChannelName());
        assertEquals(3, opened.getPayload().getMessageList().size());

        // The socket token as the chat screen asks for it, and the bind of its socket service.
        AtomicReference<String> token = new AtomicReference<>();
        TokenManager.INSTANCE.getToken(user, ChatTokenType.SOCKET, t -> {
            token.set(t);
            return Unit.INSTANCE;
        });
        waitFor(() -> token.get() != null);
        assertNotNull("no chat socket stand-in", ChatArea.socketUrl());
        Bundle args = SocketIOManager.INSTANCE.genConnectBundle(ChatArea.socketUrl(), token.get());
        Intent bind = new Intent(app, SocketIOClientService.class).putExtras(args);
        // Android's part of a bind: create the service and hand its binder to the connection.
        SocketIOClientService service = Robolectric.buildService(SocketIOClientService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SocketIOClientService.class), service.onBind(bind));
        SocketBroadcastHelper.INSTANCE.registerReceiver(app);
        SocketIOManager.INSTANCE.bindService(app, args, Context.BIND_AUTO_CREATE);
        waitFor(SocketIOManager.INSTANCE::isConnect);

        TestObserver<SocketData> pushed = SocketBroadcastHelper.INSTANCE.getSocketDataEvent().test();
        ReplyBCChatRoomMessage reply = new ReplyBCChatRoomMessage(c.bcMessageRepository(), c.threadExecutor(), c.postExecutionThread());
        MessageIdResult sent = AppUnderTest.run(reply, new ReplyBCChatRoomMessage.Params(user).withChatRoomId("r5001")
                .withTextType().jobContent("22001", "Android Engineer").message("Next Tuesday works for me."));
        assertTrue(sent.isSuccessful());
        assertEquals("4", sent.getPayload().getReplyMessageId());

        waitFor(() -> pushed.valueCount() > 0);
        SocketData.Message message = (SocketData.Message) pushed.values().get(0);
        assertEquals("r5001", message.getSocketMessageHelper().getChannelId());
        BaseMessageEntity pushedEntity = message.getSocketMessageHelper().getMessageListData().get(0);
        assertEquals("Next Tuesday works for me.", pushedEntity.getContent());
        assertEquals(1, pushedEntity.getSource());

        List<BaseMessageEntity> messages = AppUnderTest.run(room, new GetBCChatRoomData.Params(user, "r5001", "")).getPayload().getMessageList();
        assertEquals("Next Tuesday works for me.", messages.get(messages.size() - 1).getContent());
        GetBCChannelListView list = new GetBCChannelListView(c.bcMessageRepository(), c.threadExecutor(), c.postExecutionThread());
        GetBCChannelListResult rooms = AppUnderTest.run(list, new GetBCChannelListView.Params(user,
                CompanyNotifyUserChannelType.ALL, BcChannelFilter.REPLIED, 1, 20, false));
        assertEquals(1, rooms.getPayload().getContent().size());
        assertEquals("Next Tuesday works for me.", rooms.getPayload().getContent().get(0).getMessage());
        SocketIOManager.INSTANCE.unbindService(app);
    }
}
