/*
 * Uses a ChatView subclass that counts scrollToBottom calls instead of scrolling. The test checks
 * that one added message scrolls once and that putting older messages in front adds no second
 * scroll. RxJava's and RxAndroid's schedulers are swapped for trampoline before each test and
 * reset after it, so the view's reactive work runs on the test thread in call order.
 */
package com.m104.presentation.customview.chat_ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.m104.presentation.customview.chat_ui.model.IMessage;
import com.m104.presentation.customview.chat_ui.model.TextMessage;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Older messages put in front of the chat leave the list where it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatViewTest {

    /**
     * Records calls only and never scrolls, so the count is the one effect the test observes.
     */
    static class CountingChatView extends ChatView {
        int scrollsToBottom;

        CountingChatView(Context context) {
            super(context);
        }

        @Override
        public void scrollToBottom(boolean smooth) {
            scrollsToBottom++;
        }
    }

    @Before
    public void runMessagesAtOnce() {
        // Trampoline runs each scheduled task on the calling thread after the current one ends, so
        // computation, io and main-thread work all finish inside the view's own calls.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        // Resetting restores the default handlers, so later tests in the same JVM do not inherit
        // trampoline.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void listPutInFrontAfterAnAddedMessageDoesNotScrollToBottom() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountingChatView chat = new CountingChatView(activity);
        // Called by hand because a view built in code is never inflated, so the framework never
        // calls this.
        chat.onFinishInflate();
        activity.setContentView(chat);

        chat.addMessage(new TextMessage("new", IMessage.Direction.RIGHT));
        // Each step is followed by 200 ms of looper time, so delayed posts from it run before the
        // next step starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        chat.addMessagesToFront(Collections.singletonList(new TextMessage("old", IMessage.Direction.RIGHT)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // One scroll comes from the added message. A count of 2 would mean the front insert
        // scrolled as well.
        assertEquals(1, chat.scrollsToBottom);
    }
}
