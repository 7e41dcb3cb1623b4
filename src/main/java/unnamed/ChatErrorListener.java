/*
 * Callback that receives a Twilio chat ErrorInfo.
 */
package unnamed;

import com.twilio.chat.ErrorInfo;

public interface ChatErrorListener extends BaseListener {
    void onChatError(ErrorInfo error);
}
