/*
 * Holds the string tags that name flux actions, plus a few other keys. GlobalStore compares
 * incoming actions against these tags in onAction to choose which change event to emit. Each tag's
 * value repeats its own field name, so two tags collide only if two field names do. The class is
 * abstract and has only static fields, so it is used purely for its constants.
 */
package com.m104.presentation.feature.medicroom.services;

public abstract class MedicRoomApiConstants {

    /**
     * Unlike the tags below, this value is not its own field name.
     */
    public static final String TAG_SHAREDPREF_104GROUP = "104group";

    public static final String TAG_MEDICROOM_TWILIO_CALLBACK_GLOBAL = "TAG_MEDICROOM_TWILIO_CALLBACK_GLOBAL";

    public static final String TAG_MEDICROOM_SHOW_CHECKING_RESUME_REQUEST = "TAG_MEDICROOM_SHOW_CHECKING_RESUME_REQUEST";

    public static final String TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK = "TAG_MEDICROOM_SHOW_PROGRESS_CALLBACK";

    public static final String TAG_MEDICROOM_CHECK_NETOWKR_STATUS = "TAG_MEDICROOM_CHECK_NETOWKR_STATUS";

    public static final String TAG_MEDICROOM_NETWORK_FAIL_CALLBACK = "TAG_MEDICROOM_NETWORK_FAIL_CALLBACK";

    public static final String TAG_MEDICROOM_API_FAIL_CALLBACK = "TAG_MEDICROOM_API_FAIL_CALLBACK";

    public static final String TAG_MEDICROOM_SERVER_FAIL_CALLBACK = "TAG_MEDICROOM_SERVER_FAIL_CALLBACK";

    public static final String TAG_MEDICROOM_PHONE_STATE_LISTEN_CALLBACK = "TAG_MEDICROOM_PHONE_STATE_LISTEN_CALLBACK";

    /**
     * The only tag that GlobalStore matches together with the store's id; all the other tags match
     * by tag alone.
     */
    public static final String TAG_MEDICROOM_TWILIO_REGISTER_GCM = "TAG_MEDICROOM_TWILIO_REGISTER_GCM";

    public static final String TAG_MEDICROOM_TAKER_CANCEL_REQUEST_CALLBACK = "TAG_MEDICROOM_TAKER_CANCEL_REQUEST_CALLBACK";

    public static final String TAG_MEDICROOM_SHOW_CONSULTANT_CHECKING_AND_NO_TIME_DIALOG_CALLBACK = "TAG_MEDICROOM_SHOW_CONSULTANT_CHECKING_AND_NO_TIME_DIALOG_CALLBACK";

    public static final String TAG_DIAL_CALLBACK = "TAG_DIAL_CALLBACK";

    public static final String ACTIVITY_RESULT_DIAL_BACK = "ACTIVITY_RESULT_DIAL_BACK";

    public static final String TAG_PERMISSION_CHECK ="TAG_PERMISSION_CHECK";
}
