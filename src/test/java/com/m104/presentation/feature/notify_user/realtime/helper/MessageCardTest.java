/*
 * Turns a JSON array of chat messages into entities with ChatMessageHelper, and each entity into a
 * card with MessageUIItemHelper. It then checks each card's order, type, side, time, sender name
 * and read state. One option entity carries what every card shares: the company's display name,
 * its last read time and a file token. A second test checks where a message without a date lands
 * in the sorted order.
 */
package com.m104.presentation.feature.notify_user.realtime.helper;

import android.content.Context;
import com.m104.presentation.R;
import com.m104.presentation.customview.chat_ui.model.DrawableMessage;
import com.m104.presentation.customview.chat_ui.model.IMessage;
import com.m104.presentation.customview.chat_ui.model.TextMessage;
import com.m104.presentation.data.helper.ChatMessageHelper;
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.BaseMessageEntity;
import com.m104.presentation.feature.notify_user.realtime.model.UIMessageOptionEntity;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The chat card rules: messages from the server typed by kind and sorted (one without a date first), each kind built
 * into its card, the side taken from the sender, the time from the message, and the company's last read time marking
 * the user's cards read.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCardTest {

    @Test
    public void messagesBecomeCardsBySenderKindAndReadTime() {
        Context context = RuntimeEnvironment.getApplication();
        // The five messages arrive out of order. Sorting by inputDate puts them at 08:00, 09:05,
        // 09:06, 09:07 and 16:20, which gives ids 1 to 5 as asserted below. Source 1 lands on the
        // user's side and source 0 on the company's, as the direction checks show.
        List<BaseMessageEntity> entities = ChatMessageHelper.INSTANCE.transformBCChatMessages("["
                + "{\"msgId\":5,\"type\":0,\"content\":\"Thanks, see you then.\",\"source\":1,\"inputDate\":\"2026-12-15 16:20:00\"},"
                + "{\"msgId\":2,\"type\":0,\"content\":\"Please bring your portfolio.\",\"source\":0,\"inputDate\":\"2026-12-15 09:05:00\"},"
                + "{\"msgId\":3,\"type\":3,\"source\":0,\"inputDate\":\"2026-12-15 09:06:00\",\"file\":[{\"fileId\":\"f1\",\"name\":\"map.png\",\"url\":\"https://files.example/map.png\"}]},"
                + "{\"msgId\":4,\"type\":3,\"isUnsend\":true,\"source\":0,\"inputDate\":\"2026-12-15 09:07:00\"},"
                + "{\"msgId\":1,\"type\":2,\"source\":1,\"inputDate\":\"2026-12-15 08:00:00\",\"file\":[{\"fileId\":\"f2\",\"name\":\"resume.pdf\",\"url\":\"https://files.example/resume.pdf\"}]}]");
        UIMessageOptionEntity option = new UIMessageOptionEntity();
        option.setIconName("Harbor Lights Software");
        // The user's cards timed before 12:00 count as read, and later ones as unread.
        option.setLastReadedTime("2026-12-15 12:00:00");
        option.setApiToken("file-token");

        List<IMessage> cards = new ArrayList<>();
        for (BaseMessageEntity entity : entities) {
            // The callback is a Kotlin function type, so the Java lambda returns Unit.INSTANCE.
            cards.add(MessageUIItemHelper.INSTANCE.transformMessageUIItem(context, entity, option, e -> Unit.INSTANCE));
        }
        List<String> ids = new ArrayList<>();
        for (IMessage card : cards) {
            ids.add(card.getId());
        }
        assertEquals(List.of("1", "2", "3", "4", "5"), ids);

        // Message 1, type 2 with a file from source 1, becomes a right-side text card naming the
        // file. It was sent at 08:00, before the 12:00 last read, so it is read.
        TextMessage file = (TextMessage) cards.get(0);
        assertEquals(IMessage.Direction.RIGHT, file.getDirection());
        assertTrue(file.getText().toString().contains("resume.pdf"));
        assertTrue("sent before the company's last read", file.isRead());

        assertEquals(IMessage.Direction.LEFT, cards.get(1).getDirection());
        // The time shows the hours and minutes of inputDate: 09:05:00 becomes 09:05.
        assertEquals("09:05", cards.get(1).getTimestamp());
        assertEquals("Harbor Lights Software", ((TextMessage) cards.get(1)).getSenderName());

        // Message 3, type 3 with a file, becomes a DrawableMessage.
        assertTrue(cards.get(2) instanceof DrawableMessage);
        assertEquals(IMessage.Direction.LEFT, cards.get(2).getDirection());

        // Message 4 is flagged isUnsend, so it becomes a header-style card with the recall text.
        assertEquals(IMessage.Direction.TIME_HEADER, cards.get(3).getDirection());
        assertEquals(context.getString(R.string.txt_realtime_message_b_recover), ((TextMessage) cards.get(3)).getText().toString());

        // Message 5, at 16:20, is after the 12:00 last read, so it is unread.
        assertEquals(IMessage.Direction.RIGHT, cards.get(4).getDirection());
        assertFalse("sent after the company's last read", cards.get(4).isRead());
    }

    @Test
    public void messageWithoutADateLeavesTheDatedOnesInTimeOrder() {
        // The undated message 9 goes first, and the two dated ones stay in time order, 09:05
        // before 16:20.
        List<BaseMessageEntity> entities = ChatMessageHelper.INSTANCE.transformBCChatMessages("["
                + "{\"msgId\":3,\"type\":0,\"content\":\"See you then.\",\"source\":1,\"inputDate\":\"2026-12-15 16:20:00\"},"
                + "{\"msgId\":9,\"type\":0,\"content\":\"Welcome.\",\"source\":0},"
                + "{\"msgId\":1,\"type\":0,\"content\":\"Could you come in?\",\"source\":0,\"inputDate\":\"2026-12-15 09:05:00\"}]");
        List<String> contents = new ArrayList<>();
        for (BaseMessageEntity entity : entities) {
            contents.add(entity.getContent());
        }
        assertEquals(List.of("Welcome.", "Could you come in?", "See you then."), contents);
    }
}
