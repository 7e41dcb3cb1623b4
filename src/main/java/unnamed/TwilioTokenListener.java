package unnamed;

import com.m104.medicroom.models.TwilioTokenModel;

/**
 * Callback that receives a newly obtained Twilio token model.
 */
public interface TwilioTokenListener extends BaseListener {
    void onTokenReceived(TwilioTokenModel model);
}
