/*
 * Drives the chat room screen for room r5001 and reads what it shows from the adapters behind its
 * views. The first test compares the rendered cards with an expected list and checks the
 * quick-reply row. It then types a reply, sends it through the input views and the etiquette
 * reminder, and confirms through use cases built from the application component three things: the
 * reply is stored, the templates load, and the AI sorting setting goes from off to on. The second
 * test checks that each message card's adapter position matches the adapter's own lookup. Shared
 * helpers find views by id, turn cards into text and locate the reminder dialog.
 */
package com.m104.presentation.feature.notify_user.realtime;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.m104.presentation.R;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.customview.chat_ui.model.IMessage;
import com.m104.presentation.customview.chat_ui.model.TextMessage;
import com.m104.presentation.customview.chat_ui.model.view.AbstractMessageItemViewModel;
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChatAiClassificationMessageSetting;
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChatRoomData;
import com.m104.presentation.domain.function.bc_message.interactor.GetReplyTemplateMessages;
import com.m104.presentation.domain.function.bc_message.interactor.UpdateBCChatAiClassificationMessageSetting;
import com.m104.presentation.domain.function.bc_message.interactor.UpdateBCChatAiClassificationMessageSetting_Factory;
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.BaseMessageEntity;
import com.m104.presentation.feature.notify_user.realtime.viewmodel.MessageQuickReplyViewModel;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static com.m104.presentation.start.AppUnderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Real-time chat on the chat room screen: the room's messages are grouped under day headers, each card on its sender's
 * side with its time, the unread marker stands before the first company message newer than the user's last read,
 * and a message typed and sent (after the etiquette reminder is accepted) shows as the user's card and is stored;
 * the quick replies load (the room's row and the templates' list) and the AI sorting switch keeps its setting.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatRoomScreenTest {

    @Test
    public void roomGroupsMessagesByDayAndSendsAReply() throws Exception {
        AppUnderTest.start(null);
        User user = AppUnderTest.logIn("room-user");
        FragmentActivity activity = Robolectric.buildActivity(CompanyContactUserRealTimeDetailActivity.class,
                CompanyContactUserRealTimeDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
                        "Harbor Lights Software", "r5001")).setup().get();
        // Waits until at least six rows are shown, the length of the expected list. shown() counts
        // the day headers and the unread marker as rows too.
        waitFor(() -> shown(activity).size() >= 6);
        List<String> rows = shown(activity);
        // The expected order is: the first day's company message at 09:30, the user's reply at
        // 09:42, the second day's header, the unread marker, then the company's 14:05 message.
        // Header rows carry no time, so each reads as its direction followed by its text.
        assertEquals(Arrays.asList(
                "TIME_HEADER 12-14",
                "LEFT 09:30 Hello, thanks for applying to Android Engineer.",
                "RIGHT 09:42 Thank you, I am glad to hear from you.",
                "TIME_HEADER 12-15",
                "TIME_HEADER " + activity.getString(R.string.txt_realtime_message_unread),
                "LEFT 14:05 Could you come in for an interview next week?"), rows);
        // The room's quick-reply row: the caller's templates, then the entry that edits them.
        List<String> replies = new ArrayList<>();
        // Only the first view with this id is read. Its adapter's items are
        // MessageQuickReplyViewModel: two templates, then the edit entry titled with the
        // action_edit string.
        RecyclerView row = (RecyclerView) views(activity.getWindow().getDecorView(), R.id.id_quick_reply_container).get(0);
        for (Object item : ((FlexibleAdapter<?>) row.getAdapter()).getCurrentItems()) {
            replies.add(((MessageQuickReplyViewModel) item).getModel().getReplyTitle());
        }
        assertEquals(Arrays.asList("Thank you for your message. When would suit you for an interview?",
                "Thank you, but I have accepted another offer.", activity.getString(R.string.action_edit)), replies);

        // Every view with the input id gets the text, since the hierarchy may hold more than one.
        for (View field : views(activity.getWindow().getDecorView(), R.id.chat_ui_input_field)) {
            ((EditText) field).setText("Next Tuesday works for me.");
        }
        // Only send views that have a click listener are pressed, so a copy without one is
        // skipped.
        for (View send : views(activity.getWindow().getDecorView(), R.id.chat_ui_input_send)) {
            if (send.hasOnClickListeners()) {
                send.performClick();
            }
        }
        // Running the main looper lets the click show the etiquette reminder before reminder()
        // searches for it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment reminder = reminder(activity);
        // Pressing the reminder's button is the step that lets the reply go out.
        reminder.getDialog().findViewById(R.id.btn_bc_etiquette_reminder).performClick();
        // The card shows at once under its local id, and takes the id the server gave once the reply is stored (the
        // reply comes back on the room's socket too, and today's header lands before or after it by which is first).
        waitFor(() -> card(activity, "Next Tuesday works for me.") != null);
        // card() returns direction, a space, then id. The wait ends only once the card is on the
        // user's side under id "4"; while it still holds its local id, the strings differ.
        waitFor(() -> "RIGHT 4".equals(card(activity, "Next Tuesday works for me.")));

        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        // Reads the room straight through the use case. The last stored entry must be the text
        // just sent.
        List<BaseMessageEntity> stored = AppUnderTest.run(new GetBCChatRoomData(c.bcMessageRepository(), c.threadExecutor(),
                c.postExecutionThread()), new GetBCChatRoomData.Params(user, "r5001", "")).getPayload().getMessageList();
        assertEquals("Next Tuesday works for me.", stored.get(stored.size() - 1).getContent());

        // The quick replies load, and the AI sorting switch of the chat settings keeps what the user set.
        assertEquals(2, AppUnderTest.run(new GetReplyTemplateMessages(c.bcMessageRepository(), c.threadExecutor(),
                c.postExecutionThread()), new GetReplyTemplateMessages.Params(user)).getPayload().getContent().size());
        // A single settings use case is reused for both reads. It must report off before the
        // update, the update built by its generated factory must succeed, and the second read must
        // report on.
        GetBCChatAiClassificationMessageSetting aiSetting = new GetBCChatAiClassificationMessageSetting(c.bcMessageRepository(),
                c.threadExecutor(), c.postExecutionThread());
        assertFalse(AppUnderTest.run(aiSetting, new GetBCChatAiClassificationMessageSetting.Params(user)).getPayload().isEnable());
        assertTrue(AppUnderTest.run(UpdateBCChatAiClassificationMessageSetting_Factory.newInstance(c.bcMessageRepository(),
                c.threadExecutor(), c.postExecutionThread()), new UpdateBCChatAiClassificationMessageSetting.Params(user, true)).isSuccessful());
        assertTrue(AppUnderTest.run(aiSetting, new GetBCChatAiClassificationMessageSetting.Params(user)).getPayload().isEnable());
    }

    /**
     * For every message card, whatever its side and including headers, getGlobalPositionOf must
     * give back the position the card was read from.
     */
    @Test
    public void eachCardIsFoundInTheRoomsListWhateverItsSide() throws Exception {
        AppUnderTest.start(null);
        AppUnderTest.logIn("room-lookup-user");
        FragmentActivity activity = Robolectric.buildActivity(CompanyContactUserRealTimeDetailActivity.class,
                CompanyContactUserRealTimeDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
                        "Harbor Lights Software", "r5001")).setup().get();
        waitFor(() -> shown(activity).size() >= 6);
        // The inner views call, with -1, picks the first RecyclerView inside the first message
        // container.
        RecyclerView list = (RecyclerView) views(views(activity.getWindow().getDecorView(), R.id.id_message_container).get(0), -1).get(0);
        // The unchecked cast types the adapter on IFlexible, so that getItem's result can be
        // passed back to getGlobalPositionOf.
        @SuppressWarnings("unchecked")
        FlexibleAdapter<IFlexible> adapter = (FlexibleAdapter<IFlexible>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Items that are not message cards are skipped.
            if (adapter.getItem(i) instanceof AbstractMessageItemViewModel) {
                assertEquals(i, adapter.getGlobalPositionOf(adapter.getItem(i)));
            }
        }
    }

    /**
     * For a fragment added to the activity, getParentFragmentManager is the activity's own
     * manager, so the search covers the activity's fragments. The first DialogFragment found is
     * returned.
     */
    private static DialogFragment reminder(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getParentFragmentManager().getFragments()) {
                if (child instanceof DialogFragment) {
                    return (DialogFragment) child;
                }
            }
        }
        // This is reached when no dialog fragment is attached, for example if the reminder has not
        // been shown yet.
        throw new AssertionError("no etiquette reminder");
    }

    /** The message cards the room shows, as "DIRECTION time text". */
    private static List<String> shown(Activity activity) {
        // Builds one row per message card across every message container, reading each container's
        // first RecyclerView.
        List<String> rows = new ArrayList<>();
        for (View chat : views(activity.getWindow().getDecorView(), R.id.id_message_container)) {
            RecyclerView list = (RecyclerView) views(chat, -1).get(0);
            for (Object item : ((FlexibleAdapter<?>) list.getAdapter()).getCurrentItems()) {
                if (item instanceof AbstractMessageItemViewModel) {
                    IMessage m = ((AbstractMessageItemViewModel<?>) item).getMessage();
                    // A null or empty timestamp adds nothing. So a card at 09:30 reads "LEFT 09:30
                    // text", while a header reads "TIME_HEADER text".
                    String time = m.getTimestamp() == null || m.getTimestamp().isEmpty() ? "" : " " + m.getTimestamp();
                    // Cards that are not a TextMessage show their id in place of text.
                    rows.add(m.getDirection() + time + " " + (m instanceof TextMessage ? ((TextMessage) m).getText() : m.getId()));
                }
            }
        }
        return rows;
    }

    /** The direction and id of the card with this text, or null. */
    private static String card(Activity activity, String text) {
        // Looks only in the first message container and returns the first text card whose text
        // equals the given one.
        RecyclerView list = (RecyclerView) views(views(activity.getWindow().getDecorView(), R.id.id_message_container).get(0), -1).get(0);
        for (Object item : ((FlexibleAdapter<?>) list.getAdapter()).getCurrentItems()) {
            IMessage m = item instanceof AbstractMessageItemViewModel ? ((AbstractMessageItemViewModel<?>) item).getMessage() : null;
            // String.valueOf turns a CharSequence text into a String for the comparison, and turns
            // a null text into "null" instead of throwing.
            if (m instanceof TextMessage && text.equals(String.valueOf(((TextMessage) m).getText()))) {
                return m.getDirection() + " " + m.getId();
            }
        }
        return null;
    }

    /** The views with this id under root (id -1: the RecyclerViews). */
    private static List<View> views(View root, int id) {
        // -1 is View.NO_ID, so here it means any RecyclerView rather than views that lack an id.
        return AppUnderTest.views(root, v -> id == -1 ? v instanceof RecyclerView : v.getId() == id);
    }
}
