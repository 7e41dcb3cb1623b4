/*
 * Takes one call through the app. Two call pushes go into the messaging service: the first is
 * timed 150 seconds ago, the second 10 seconds ago, and only the second may post a notification.
 * From that notification's full-screen intent the test reads the room and answers it through the
 * answer-call use case. It then decodes the access token's claims and hangs up. Last, it reads the
 * user's call history threads and the first thread's calls. callPush builds each push with the
 * given time in seconds.
 */
package com.m104.presentation.feature.video_call.receiver;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.google.firebase.messaging.RemoteMessage;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.application.ModuleVideoCallReceiverHelper;
import com.m104.presentation.feature.video_call.domain.interactor.AnswerCall;
import com.m104.presentation.feature.video_call.domain.interactor.AnswerCall_Factory;
import com.m104.presentation.feature.video_call.domain.interactor.GetCallHistoryThread;
import com.m104.presentation.feature.video_call.domain.interactor.GetCallHistoryThreadDetail;
import com.m104.presentation.feature.video_call.domain.interactor.GetCallHistoryThreadDetail_Factory;
import com.m104.presentation.feature.video_call.domain.interactor.GetCallHistoryThread_Factory;
import com.m104.presentation.feature.video_call.domain.interactor.ReceiverHangup;
import com.m104.presentation.feature.video_call.domain.interactor.ReceiverHangup_Factory;
import com.m104.presentation.feature.video_call.domain.model.CallHistoryThread;
import com.m104.presentation.feature.video_call.domain.model.CallHistoryThreadDetail;
import com.m104.presentation.feature.video_call.domain.model.JoinCallModel;
import com.m104.presentation.feature.video_call.view.CallScreenActivity;
import com.m104.presentation.firebase.message.MyFirebaseMessagingService;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A video call from a company: the call push rings with an incoming-call notification whose answer opens
 * the call screen for that room (a push older than the two-minute ring time does not); answering gets the room's
 * access token from the backend, and once hung up the call shows in the call history thread as an incoming call.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class IncomingCallTest {

    @Test
    public void callRingsIsAnsweredAndLogged() throws Exception {
        // A new process: the receivers registered for an earlier test's application are not this one's.
        java.lang.reflect.Field registered = ModuleVideoCallReceiverHelper.class.getDeclaredField("broadcastReceiverMap");
        // The map is read by reflection and cleared before start, so only the new application's
        // registrations end up in it.
        registered.setAccessible(true);
        ((java.util.Map<?, ?>) registered.get(ModuleVideoCallReceiverHelper.INSTANCE)).clear();
        AppUnderTest.start(null);
        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        // The same logged-in user is passed to answer, hang-up and history below.
        User user = AppUnderTest.logIn("call-user");
        Application app = RuntimeEnvironment.getApplication();
        // Granted so that a missing notification can only come from the push's age, not from a
        // denied permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // create() runs the service's onCreate. The test then calls onMessageReceived directly.
        MyFirebaseMessagingService fcm = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        // Epoch seconds, 150 before now. That is past the two-minute (120 second) ring time, so no
        // notification is expected.
        fcm.onMessageReceived(callPush(System.currentTimeMillis() / 1000 - 150));
        // Idling runs anything the service posted to the main looper, so an empty manager
        // afterward means nothing was posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("rang after the ring time", 0, shadowOf(notifications).size());

        // 10 seconds old, well inside 120 seconds, so this push rings.
        fcm.onMessageReceived(callPush(System.currentTimeMillis() / 1000 - 10));
        shadowOf(Looper.getMainLooper()).idle();
        // Taken as the first notification, since the stale push posted none.
        Notification ringing = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(Notification.CATEGORY_CALL, ringing.category);
        // getSavedIntent recovers the intent inside the full-screen PendingIntent.
        Intent answer = shadowOf(ringing.fullScreenIntent).getSavedIntent();
        assertEquals(CallScreenActivity.class.getName(), answer.getComponent().getClassName());
        String room = answer.getStringExtra(CallScreenActivity.ARGS_CALL_ANSWER_ROOM);
        // call7001 is the ROOM_ID in callPush's payload, so the room reaches the answer intent
        // unchanged.
        assertEquals("call7001", room);

        // Answers with the room read from the notification, so the later steps depend on what the
        // push delivered.
        JoinCallModel joined = AppUnderTest.run(AnswerCall_Factory.newInstance(c.videoCallRepository(), c.threadExecutor(),
                c.postExecutionThread()), AnswerCall.Params.data(user, room)).getPayload();
        assertEquals(room, joined.getRoomId());
        // The token is split on dots and its second part, the claims of a JWT-style
        // header.claims.signature token, is decoded as URL-safe Base64 into UTF-8 text.
        String claims = new String(Base64.getUrlDecoder().decode(joined.getAccessToken().split("\\.")[1]), StandardCharsets.UTF_8);
        // The claims must name the room and the identity the answer returned. The claims text is
        // the failure message.
        assertTrue(claims, claims.contains("\"room\":\"call7001\"") && claims.contains("\"identity\":\"" + joined.getIdentity() + "\""));
        // Hangs up the same room, reporting video as used. This must succeed before the history is
        // read.
        assertTrue(AppUnderTest.run(ReceiverHangup_Factory.newInstance(c.videoCallRepository(), c.threadExecutor(),
                c.postExecutionThread()), ReceiverHangup.Params.forCall(user, room).hasUsedVideo(true)).isSuccessful());

        // Reads the user's threads. The first one is expected to carry the organisation name that
        // came as COMPANY_NAME in the push.
        List<CallHistoryThread> threads = AppUnderTest.run(GetCallHistoryThread_Factory.newInstance(c.videoCallRepository(),
                c.threadExecutor(), c.postExecutionThread()), GetCallHistoryThread.Params.Companion.forUser(user)).getPayload().getContent();
        assertEquals("Harbor Lights Software", threads.get(0).getOrgName());
        // The first thread's number and job number select its calls.
        List<CallHistoryThreadDetail.Call> calls = AppUnderTest.run(GetCallHistoryThreadDetail_Factory.newInstance(c.videoCallRepository(),
                c.threadExecutor(), c.postExecutionThread()), GetCallHistoryThreadDetail.Params.Companion.forThread(
                threads.get(0).getThreadNo(), threads.get(0).getJobNo(), user)).getPayload().getCallList().getContent();
        // The first call listed is typed incoming and the second is typed missed.
        assertEquals(CallHistoryThreadDetail.Type.INCOMING, calls.get(0).getType());
        assertEquals(CallHistoryThreadDetail.Type.MISS, calls.get(1).getType());
    }

    /**
     * Builds a push whose data holds a single entry, payload, containing JSON text. Only TIME
     * varies, as epoch seconds written as a string.
     */
    private static RemoteMessage callPush(long time) {
        String payload = "{\"TYPE\":\"104\",\"MESSAGE\":\"Harbor Lights Software is calling\",\"ROOM_ID\":\"call7001\","
                + "\"MASTER_NO\":\"t6001\",\"JOB_NO\":\"22002\",\"JOB_NAME\":\"Backend Engineer (Java)\","
                + "\"COMPANY_NAME\":\"Harbor Lights Software\",\"USER_NAME\":\"Mei\",\"TIME\":\"" + time + "\"}";
        // The builder's argument sets the message's recipient address. The call details travel in
        // the payload data entry.
        return new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("payload", payload).build();
    }
}
