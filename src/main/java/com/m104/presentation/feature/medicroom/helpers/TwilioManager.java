/*
 * Process-wide store for Twilio chat state. Per-tag records hold a channel name, a channel SID and
 * a checking-target GiverItemModel. Alongside them sit a token model, a push token and a weakly
 * held context. Every accessor locks one static object, and even a getter creates an empty record
 * for an unknown tag. As a StatusHandler it writes this state into a Bundle in onSaved and merges
 * it back in onRestore.
 */
package com.m104.presentation.feature.medicroom.helpers;

import android.content.Context;
import android.os.Bundle;

import com.m104.presentation.application.FCMManager;
import com.m104.presentation.feature.medicroom.inerfaces.StatusHandler;
import com.m104.presentation.feature.medicroom.models.GiverItemModel;
import com.m104.presentation.feature.medicroom.models.TwilioTokenModel;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TwilioManager implements StatusHandler {

    private static final class InnerHolder {
        private static final TwilioManager stm = new TwilioManager();
    }

    public static TwilioManager newInstance() {
        return InnerHolder.stm;
    }

    /**
     * Static and volatile, so all instances share it; the shown code writes it only in onRestore.
     */
    private static volatile String mPushToken;

    private Reference<Context> mRefContext;
    private TwilioTokenModel mTwilioTokenModel;

    /**
     * This one lock guards the record map, the context and the token state together.
     */
    private static final Object object;
    private final Map<String, TwilioBasicModel> twiliobasicModelMap;
    static {
        object = new Object();
    }
    {
        twiliobasicModelMap = Collections.synchronizedMap(new HashMap<String, TwilioBasicModel>());
    }

    public TwilioManager() {
    }

    /**
     * Serializable so the records can be stored in a Bundle. A fixed serialVersionUID keeps saved
     * records readable after the class changes.
     */
    private static class TwilioBasicModel implements Serializable {
        private static final long serialVersionUID = -3277240322715319941L;
        public String channelName;
        public String channelSid;
        public GiverItemModel mChecker;
    }

    public void setContext(Context context) {
        synchronized (object) {
            mRefContext = new WeakReference<>(context);
        }
    }

    /**
     * setContext must run first, otherwise the reference is null. get() returns null once the
     * context has been collected.
     */
    public Context getContext() {
        return mRefContext.get();
    }

    /**
     * Callers hold the object lock, so the check and the put act as one step and a tag never gets
     * two records.
     */
    private void checkAndInitialTwilioBasicModel(String TAG) {
        if (!twiliobasicModelMap.containsKey(TAG)) {
            TwilioBasicModel basicModel = new TwilioBasicModel();
            twiliobasicModelMap.put(TAG, basicModel);
        }
    }

    public void registerCheckingTarget(GiverItemModel consultantModel) {
        registerCheckingTarget(TAG_BASIC_CHAT_CLIENT, consultantModel);
    }

    public void registerCheckingTarget(String TAG, GiverItemModel giverItemModel) {
        synchronized (object) {
            checkAndInitialTwilioBasicModel(TAG);
            TwilioBasicModel twilioBasicModel = twiliobasicModelMap.get(TAG);
            if (twilioBasicModel != null) {
                twilioBasicModel.mChecker = giverItemModel;
            }
        }
    }

    public GiverItemModel getCheckingTarget() {
        return getCheckingTarget(TAG_BASIC_CHAT_CLIENT);
    }

    /**
     * Even a read leaves a record behind; it returns null until a target is registered for the
     * tag.
     */
    public GiverItemModel getCheckingTarget(String TAG) {
        synchronized (object) {
            checkAndInitialTwilioBasicModel(TAG);
            TwilioBasicModel twilioBasicModel = twiliobasicModelMap.get(TAG);
            return twilioBasicModel != null ? twilioBasicModel.mChecker : null;
        }
    }

    public void registerChannelInfo(String type, String channelName, String channelSid) {
        synchronized (object) {
            checkAndInitialTwilioBasicModel(type);
            TwilioBasicModel model = twiliobasicModelMap.get(type);
            if (model != null) {
                model.channelName = channelName;
                model.channelSid = channelSid;
            }
        }
    }

    /**
     * A fresh record has no name yet, so an unregistered type yields null rather than "".
     */
    public String getChannelName(String type) {
        synchronized (object) {
            checkAndInitialTwilioBasicModel(type);
            TwilioBasicModel model = twiliobasicModelMap.get(type);
            if (model != null) {
                return model.channelName;
            }
            return "";
        }
    }

    @Override
    public void onSaved(Bundle outState) {
        synchronized (object) {
            if (outState != null) {
                if (mTwilioTokenModel != null) {
                    outState.putSerializable("mTwilioTokenModel", mTwilioTokenModel);
                }
                // Copied into a plain HashMap so that onRestore's instanceof HashMap check
                // recognises the saved value. The push token is written even when it is null.
                HashMap<String, TwilioBasicModel> map = new HashMap<>(twiliobasicModelMap);
                outState.putSerializable("twilioBasicModelMap", map);
                outState.putString("mPushToken", mPushToken);
            }
        }
    }

    @Override
    public void onRestore(Bundle savedInstanceState) {
        synchronized (object) {
            if (savedInstanceState != null) {
                // A missing token model returns null here, which leaves the current one unchanged.
                Serializable serializable = savedInstanceState.getSerializable("mTwilioTokenModel");
                if (serializable != null) {
                    mTwilioTokenModel = (TwilioTokenModel) serializable;
                }
                if (savedInstanceState.containsKey("twilioBasicModelMap")) {
                    Serializable serializable2 = savedInstanceState.getSerializable("twilioBasicModelMap");
                    if (serializable2 instanceof HashMap) {
                        HashMap<String, TwilioBasicModel> map = (HashMap<String, TwilioBasicModel>) serializable2;
                        // putAll merges: tags missing from the bundle keep their records, and tags
                        // present in it are replaced.
                        twiliobasicModelMap.putAll(map);
                    }
                }
                // Bundle.getString returns the default when the key is absent or maps to null. So
                // with no saved token the current FCM token is used, and that token is fetched on
                // every restore.
                mPushToken = savedInstanceState.getString("mPushToken", FCMManager.INSTANCE.getToken());
            }
        }
    }

    public static final String TAG_BASIC_CHAT_CLIENT = "TAG_BASIC_CHAT_CLIENT";

    public static final String TAG_APPLY = "apply";

    public static final String CHATROOM_TYPE = "CHATROOM_TYPE";

}
