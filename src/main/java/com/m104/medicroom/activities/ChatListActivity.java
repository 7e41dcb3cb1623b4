/*
 * The history screen is built in three steps. The session singleton is initialized, the history
 * fragment is added on first creation, and openChannel connects the chat client. Once connected,
 * it fetches the channel named by the session and registers ChatMessageHistoryHelper as that
 * channel's listener. Back presses and permission results are passed to the fragment in the
 * container, and onDestroy asks the session to remove its channel listeners.
 */
package com.m104.medicroom.activities;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.m104.MainApp;
import com.m104.R;
import com.m104.medicroom.fragments.ChatHistoryListFragment;
import com.twilio.chat.CallbackListener;
import com.twilio.chat.Channel;
import com.twilio.chat.ErrorInfo;
import com.twilio.chat.StatusListener;

import unnamed.ChatMessageHistoryHelper;
import unnamed.FragmentHelper;
import unnamed.LogUtils;
import unnamed.TwilioChatSession;

/**
 * The history of a finished clinic chat: connects the history client with the token that
 * TwilioChatSession holds (set before this screen is started), opens the session's channel and
 * lets ChatHistoryListFragment show its messages once the channel is synchronized.
 */
public class ChatListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MainApp.getInstance().getUserWithPid();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicroom);
        // The session is initialized before any getInstance call below uses it.
        TwilioChatSession.init(MainApp.getInstance().getApplicationContext());
        // After recreation the restored fragment is kept; the channel is opened again either way.
        if (savedInstanceState == null) {
            FragmentHelper.replaceFragment(getSupportFragmentManager(), R.id.medicroom_activity_container,
                    new ChatHistoryListFragment(), false);
        }
        openChannel();
    }

    private void openChannel() {
        // The client is set up before connectChat.
        TwilioChatSession.getInstance().initChatClient();
        TwilioChatSession.getInstance().connectChat(new StatusListener() {
            @Override
            public void onSuccess() {
                TwilioChatSession.getInstance().getChannel(TwilioChatSession.getInstance().getChannelName(), new CallbackListener<Channel>() {
                    @Override
                    public void onSuccess(Channel channel) {
                        // The session gets the fetched channel before the helper is attached to
                        // it.
                        TwilioChatSession.getInstance().onChannelUpdated(channel);
                        // A new helper is set up for each opened channel and receives that
                        // channel's events.
                        ChatMessageHistoryHelper.init();
                        channel.addListener(ChatMessageHistoryHelper.getInstance());
                        // A channel that is already synchronized reports no change, so its
                        // messages are loaded at once.
                        if (channel.getSynchronizationStatus() == Channel.SynchronizationStatus.ALL) {
                            ChatMessageHistoryHelper.getInstance().notifySynchronized();
                        }
                    }

                    @Override
                    public void onError(ErrorInfo errorInfo) {
                        // Failures here and in connectChat are only logged.
                        LogUtils.debug("ChatListActivity getChannel onError");
                    }
                });
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                LogUtils.debug("ChatListActivity connectChat onError");
            }
        });
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.medicroom_activity_container);
        // A fragment that consumes the press keeps the activity open.
        if (fragment instanceof MedicRoomActivity.BackPressInterceptor
                && ((MedicRoomActivity.BackPressInterceptor) fragment).interceptBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.medicroom_activity_container);
        // Results are forwarded to the fragment now in the container.
        if (fragment != null)
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including recreation, after which onCreate opens the channel
        // again.
        TwilioChatSession.getInstance().removeChannelListeners();
    }
}
