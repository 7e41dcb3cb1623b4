/*
 * Turns incoming flux actions into typed change events. onAction matches the action's tag against
 * MedicRoomApiConstants and pulls the named data entries out of the action. It wraps them in one
 * of the nested event classes, stamped with the store's id, saves that event in the inherited
 * mFluxChangeEvent and calls emitStoreChange. Listeners then read the latest event through
 * changeEvent, which falls back to the base store's event until an action has set one. Only one
 * event is held at a time, so each matching action replaces the previous one, and an action with
 * no matching tag leaves it untouched.
 */
package com.m104.presentation.feature.medicroom.stores;

import android.view.View;

import com.m104.presentation.feature.medicroom.com.m104.flux.Action;
import com.m104.presentation.feature.medicroom.com.m104.flux.stores.AbstractStore.FluxChangeEvent;
import com.m104.presentation.feature.medicroom.com.m104.flux.stores.BaseStore;
import com.m104.presentation.feature.medicroom.helpers.MedicRoomErrorHandler.MedicRoomErrorType;
import com.m104.presentation.feature.medicroom.models.MedicRoomErrorModel;
import com.m104.presentation.feature.medicroom.models.PushTypeModel;
import com.m104.presentation.feature.medicroom.models.TwilioTokenModel;
import com.m104.presentation.feature.medicroom.services.MedicRoomApiConstants;

import retrofit2.Call;
import retrofit2.Callback;

public class GlobalStore extends BaseStore {

    /**
     * Uses id 0 when no id is given, so every event this store emits then carries 0 as its id.
     */
    public GlobalStore() {
        super(0L);
    }

    /**
     * The id is passed to BaseStore, and getId() stamps it on every event this store creates.
     */
    public GlobalStore(long id) {
        super(id);
    }

    /**
     * Tags are tested in order and at most one branch runs, since the branches form a single
     * if-else chain. Each event is assigned before emitStoreChange, so changeEvent already returns
     * it when the change is announced.
     */
    @Override
    public void onAction(Action action) {

        if (action.isThisAction(MedicRoomApiConstants.TAG_MEDICROOM_TWILIO_CALLBACK_GLOBAL)) {

            // Data keys must match the ones used when the action was built. A stored value of
            // another type makes the cast throw ClassCastException.
            mFluxChangeEvent = new TwilioTokenForGlobalEvent(getId(), (TwilioTokenModel) action.getData("twilioTokenModel"));
            emitStoreChange();

        } else if (action.isThisAction(MedicRoomApiConstants.TAG_MEDICROOM_SHOW_CHECKING_RESUME_REQUEST)) {

            mFluxChangeEvent = new CheckingResumeRequestEvent(getId(), (PushTypeModel) action.getData("pushTypeModel"));
            emitStoreChange();

        } else if (action.isThisAction(MedicRoomApiConstants.TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK)) {

            // Casting to the primitive boolean unboxes the value, so a null isShow entry throws
            // NullPointerException here and no event is produced.
            mFluxChangeEvent = new ShowProgressDialogEvent(getId(), (boolean) action.getData("isShow"));
            emitStoreChange();

        } else if (action.isThisAction(MedicRoomApiConstants.TAG_MEDICROOM_CHECK_NETOWKR_STATUS)) {

            // Carries only the store id, because the tag itself is the whole message.
            mFluxChangeEvent = new CheckNetworkStatusCallbackEvent(getId());
            emitStoreChange();

        } else if (action.isThisAction(MedicRoomApiConstants.TAG_MEDICROOM_NETWORK_FAIL_CALLBACK)) {
            // The argument order differs from the order of the data reads. call and callback come
            // before the shared error fields and throwable comes last, matching the
            // NetworkFailEvent constructor.
            mFluxChangeEvent = new NetworkFailEvent(getId(),
                    (Call) action.getData("call"),
                    (Callback) action.getData("callback"),
                    (MedicRoomErrorType) action.getData("errorType"),
                    (String) action.getData("targetUrl"),
                    (MedicRoomErrorModel) action.getData("errorModel"),
                    (Throwable) action.getData("throwable")
            );
            emitStoreChange();

        } else if (action.isThisAction(MedicRoomApiConstants.TAG_MEDICROOM_API_FAIL_CALLBACK)) {
            // API failures and server failures carry the same three fields from
            // CommonApiFailEvent; only the event class tells listeners which kind occurred.
            mFluxChangeEvent = new ApiFailEvent(getId(),
                    (MedicRoomErrorType) action.getData("errorType"),
                    (String) action.getData("targetUrl"),
                    (MedicRoomErrorModel) action.getData("errorModel"));
            emitStoreChange();

        } else if (action.isThisAction(MedicRoomApiConstants.TAG_MEDICROOM_SERVER_FAIL_CALLBACK)) {
            mFluxChangeEvent = new ServerFailEvent(getId(),
                    (MedicRoomErrorType) action.getData("errorType"),
                    (String) action.getData("targetUrl"),
                    (MedicRoomErrorModel) action.getData("errorModel"));
            emitStoreChange();

        } else if (action.isThisAction(MedicRoomApiConstants.TAG_MEDICROOM_PHONE_STATE_LISTEN_CALLBACK)) {

            mFluxChangeEvent = new PhoneInComeEvent(getId());
            emitStoreChange();

        } else if (action.isThisAction(MedicRoomApiConstants.TAG_MEDICROOM_TAKER_CANCEL_REQUEST_CALLBACK)) {

            mFluxChangeEvent = new TakerCancelCheckingRequestEvent(getId(), (String) action.getData("takerPid"));
            emitStoreChange();

        } else if (action.isThisAction(MedicRoomApiConstants.TAG_MEDICROOM_SHOW_CONSULTANT_CHECKING_AND_NO_TIME_DIALOG_CALLBACK)) {

            // Passes a View.OnClickListener through the store, so the stored event keeps a
            // reference to the listener until the next matching action replaces it.
            mFluxChangeEvent = new ShowConsultantCheckingAndNotimeDialogEvent(getId(), (String) action.getData("dialogTag"), (View.OnClickListener) action.getData("listener"));
            emitStoreChange();

        } else if (action.isThisAction(getId(), MedicRoomApiConstants.TAG_MEDICROOM_TWILIO_REGISTER_GCM)) {

            // Unlike the other branches, this one passes getId() to isThisAction along with the
            // tag. isSuccess is read as a Boolean and unboxed into the constructor's boolean
            // parameter, so a null value throws NullPointerException.
            mFluxChangeEvent = new TwilioRegisterGCMEvent(getId(), (String) action.getData("type"), (Class) action.getData("toActivity"), (Boolean) action.getData("isSuccess"));
            emitStoreChange();

        }
    }

    @Override
    public FluxChangeEvent changeEvent() {
        // Until an action has produced an event, this falls back to the base store's event and
        // keeps it. Later calls return that same object until onAction replaces it.
        if (mFluxChangeEvent == null) {
            mFluxChangeEvent = super.changeEvent();
        }
        return mFluxChangeEvent;
    }

    /**
     * Wraps the TwilioTokenModel taken from a TAG_MEDICROOM_TWILIO_CALLBACK_GLOBAL action.
     */
    public static class TwilioTokenForGlobalEvent implements FluxChangeEvent {

        private final long id;
        private final TwilioTokenModel twilioTokenModel;

        public TwilioTokenForGlobalEvent(long id, TwilioTokenModel twilioTokenModel) {
            this.id = id;
            this.twilioTokenModel = twilioTokenModel;
        }

        public long getId() {
            return id;
        }

        public TwilioTokenModel getTwilioTokenModel() {
            return twilioTokenModel;
        }
    }

    /**
     * Wraps the PushTypeModel taken from a TAG_MEDICROOM_SHOW_CHECKING_RESUME_REQUEST action.
     */
    public static class CheckingResumeRequestEvent implements FluxChangeEvent {

        private final long id;
        private final PushTypeModel pushTypeModel;

        public CheckingResumeRequestEvent(long id, PushTypeModel pushTypeModel) {
            this.id = id;
            this.pushTypeModel = pushTypeModel;
        }

        public long getId() {
            return id;
        }

        public PushTypeModel getPushTypeModel() {
            return pushTypeModel;
        }
    }

    /**
     * Carries the isShow flag taken from a TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK action.
     */
    public static class ShowProgressDialogEvent implements FluxChangeEvent {

        private final long id;
        private final boolean isShow;

        public ShowProgressDialogEvent(long id, boolean isShow) {
            this.id = id;
            this.isShow = isShow;
        }

        public long getId() {
            return id;
        }

        public boolean isShow() {
            return isShow;
        }
    }

    public static class CheckNetworkStatusCallbackEvent implements FluxChangeEvent {

        private final long id;

        public CheckNetworkStatusCallbackEvent(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }
    }

    /**
     * Shared base for the three failure events. Because the class is private, outside code reaches
     * these getters only through NetworkFailEvent, ApiFailEvent or ServerFailEvent.
     */
    private static class CommonApiFailEvent implements FluxChangeEvent {

        private final long id;
        private final MedicRoomErrorType errorType;
        private final String targetUrl;
        private final MedicRoomErrorModel errorModel;

        public CommonApiFailEvent(long id,
                                  MedicRoomErrorType errorType,
                                  String targetUrl,
                                  MedicRoomErrorModel errorModel
        ) {
            this.id = id;
            this.errorType = errorType;
            this.targetUrl = targetUrl;
            this.errorModel = errorModel;
        }

        public long getId() {
            return id;
        }

        public MedicRoomErrorType getErrorType() {
            return errorType;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public MedicRoomErrorModel getErrorModel() {
            return errorModel;
        }
    }

    /**
     * Adds the failed Call, its Callback and the Throwable to the common failure fields, so a
     * listener can reach the original request and its callback as well as the error.
     */
    public static class NetworkFailEvent extends CommonApiFailEvent {

        private final Throwable throwable;
        private final Call call;
        private final Callback callback;

        public NetworkFailEvent(long id,
                                Call call,
                                Callback callback,
                                MedicRoomErrorType errorType,
                                String targetUrl,
                                MedicRoomErrorModel errorModel,
                                Throwable throwable
        ) {
            super(id, errorType, targetUrl, errorModel);
            this.call = call;
            this.callback = callback;
            this.throwable = throwable;
        }

        public Call getCall() {
            return call;
        }

        public Callback getCallback() {
            return callback;
        }

        public Throwable getThrowable() {
            return throwable;
        }
    }

    public static class ApiFailEvent extends CommonApiFailEvent {

        public ApiFailEvent(long id,
                            MedicRoomErrorType errorType,
                            String targetUrl,
                            MedicRoomErrorModel errorModel
        ) {
            super(id, errorType, targetUrl, errorModel);
        }
    }

    public static class ServerFailEvent extends CommonApiFailEvent {

        public ServerFailEvent(long id,
                               MedicRoomErrorType errorType,
                               String targetUrl,
                               MedicRoomErrorModel errorModel
        ) {
            super(id, errorType, targetUrl, errorModel);
        }
    }

    /**
     * Carries only the store id, like CheckNetworkStatusCallbackEvent.
     */
    public static class PhoneInComeEvent implements FluxChangeEvent {

        private final long id;

        public PhoneInComeEvent(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }
    }

    /**
     * pid holds the action's takerPid entry.
     */
    public static class TakerCancelCheckingRequestEvent implements FluxChangeEvent {

        private final long id;
        private final String pid;

        public TakerCancelCheckingRequestEvent(long id, String pid) {
            this.id = id;
            this.pid = pid;
        }

        public long getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }
    }

    /**
     * Holds the dialog tag and the click listener exactly as they were taken from the action.
     */
    public static class ShowConsultantCheckingAndNotimeDialogEvent implements FluxChangeEvent {

        private final long id;
        private final String dialogTag;
        private final View.OnClickListener listener;

        public ShowConsultantCheckingAndNotimeDialogEvent(long id,
                                                          String dialogTag,
                                                          View.OnClickListener listener) {
            this.id = id;
            this.dialogTag = dialogTag;
            this.listener = listener;
        }

        public long getId() {
            return id;
        }

        public String getDialogTag() {
            return dialogTag;
        }

        public View.OnClickListener getListener() {
            return listener;
        }
    }

    /**
     * clzToActivity holds the Class given under toActivity; because the Class type is raw, any
     * class is accepted.
     */
    public static class TwilioRegisterGCMEvent implements FluxChangeEvent {

        private final long id;
        private final String type;
        private final Class clzToActivity;
        private final boolean isSuccess;

        public TwilioRegisterGCMEvent(long id, String type, Class clzToActivity, boolean isSuccess) {
            this.id = id;
            this.type = type;
            this.clzToActivity = clzToActivity;
            this.isSuccess = isSuccess;
        }

        public long getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public Class getClzToActivity() {
            return clzToActivity;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }
}
