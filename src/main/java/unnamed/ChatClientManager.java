/*
 * Keeps up to two TwilioChatClient wrappers, one for basic chat and one for history, in a static
 * synchronized map under fixed string keys. The token setters create a client on first use and
 * then only store the new token on it. The getters return null until a client exists. Shutdown
 * unregisters the push token and stops the underlying client but leaves the wrapper in the map, so
 * a later token setter reuses it. Removing only drops the map entry and does not shut anything
 * down.
 */
package unnamed;

import com.twilio.chat.StatusListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ChatClientManager {

    private static volatile ChatClientManager instance;
    /**
     * Static, so every instance shares this map, including instances made through the implicit
     * public constructor as well as the one returned by getInstance.
     */
    private static volatile Map<String, TwilioChatClient>
            clientMap = Collections.synchronizedMap(new HashMap<String, TwilioChatClient>());

    /**
     * Double-checked locking: the outer null check skips the lock after the first creation, and
     * the inner check stops two threads that both saw null from each building an instance.
     */
    public static ChatClientManager getInstance() {
        if (instance == null) {
            synchronized (ChatClientManager.class) {
                if (instance == null) {
                    instance = new ChatClientManager();
                }
            }
        }
        return instance;
    }

    public boolean hasBasicChatClient() {
        return clientMap.containsKey("TAG_BASIC_CHAT_CLIENT");
    }

    /**
     * The client is created only when none is stored. Later calls just overwrite the stored token,
     * which affects a future initChatClient or createAccessManager rather than a running chat
     * client.
     */
    public void setBasicToken(String token) {
        if (getBasicChatClient() == null) {
            TwilioChatClient client = new TwilioChatClient();
            clientMap.put("TAG_BASIC_CHAT_CLIENT", client);
        }
        clientMap.get("TAG_BASIC_CHAT_CLIENT").setAccessToken(token);
    }

    public void setHistoryToken(String token) {
        if (getHistoryChatClient() == null) {
            TwilioChatClient client = new TwilioChatClient();
            clientMap.put("TAG_HISTORY_BASIC_CHAT_CLIENT", client);
        }
        clientMap.get("TAG_HISTORY_BASIC_CHAT_CLIENT").setAccessToken(token);
    }


    public TwilioChatClient getBasicChatClient() {
        if (clientMap.containsKey("TAG_BASIC_CHAT_CLIENT")) {
            return clientMap.get("TAG_BASIC_CHAT_CLIENT");
        } else {
            return null;
        }
    }

    public TwilioChatClient getHistoryChatClient() {
        if (clientMap.containsKey("TAG_HISTORY_BASIC_CHAT_CLIENT")) {
            return clientMap.get("TAG_HISTORY_BASIC_CHAT_CLIENT");
        } else {
            return null;
        }
    }

    /**
     * Only the map entry is dropped; call shutdownBasicClient first if the underlying chat client
     * must also be stopped.
     */
    public void removeBasicChatClient() {
        getBasicChatClient();

        clientMap.remove("TAG_BASIC_CHAT_CLIENT");
    }

    public void removeHistoryChatClient() {
        getHistoryChatClient();
        clientMap.remove("TAG_HISTORY_BASIC_CHAT_CLIENT");
    }

    public void shutdownBasicClient(StatusListener listener) {
        // Unregistering must come before shutdown, because shutdown clears the wrapper's chat
        // client and unregisterGcmToken does nothing once that field is null.
        if (getBasicChatClient() != null) {
            TwilioChatClient client = getBasicChatClient();
            client.unregisterGcmToken(listener);
            client.shutdown();
        }
    }

    public void shutdownHistoryClient(StatusListener listener) {
        if (getHistoryChatClient() != null) {
            TwilioChatClient client = getHistoryChatClient();
            client.unregisterGcmToken(listener);
            client.shutdown();
        }
    }

}
