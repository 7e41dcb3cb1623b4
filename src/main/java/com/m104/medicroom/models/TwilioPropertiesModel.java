/*
 * Keeps the state of one Twilio chat and voice session in one object: the chat client, token
 * model, a GiverItemModel checker, a User checkee, the channel with its name and sid, a push
 * token, a resume vno, a voice registration channel and a chat registration flag. Each field has a
 * plain getter and setter with no validation, so any caller can read or replace a value at any
 * time and all holders of the instance see the change.
 */
package com.m104.medicroom.models;

import com.e104.entity.user.User;
import com.twilio.chat.Channel;
import com.twilio.voice.Voice;

import java.io.Serializable;

import unnamed.TwilioChatClient;

public class TwilioPropertiesModel implements Serializable {
    /**
     * Setters for the SDK objects below just swap the reference; the previous instance is not
     * closed or released here.
     */
    private TwilioChatClient mBasicChatClient;
    private TwilioTokenModel mTwilioTokenModel;
    private GiverItemModel mChecker;
    private User mCheckee;
    private Channel mChannel;
    private String channelName;
    private String channelSid;
    private String mPushToken;
    private String mResumeVno;
    private Voice.RegistrationChannel mRegistrationChannel;
    /**
     * Starts false until setChatGCMRegistration is called.
     */
    private boolean isChatGCMRegistration;

    public TwilioChatClient getmBasicChatClient() {
        return mBasicChatClient;
    }

    public void setmBasicChatClient(TwilioChatClient mBasicChatClient) {
        this.mBasicChatClient = mBasicChatClient;
    }

    public TwilioTokenModel getmTwilioTokenModel() {
        return mTwilioTokenModel;
    }

    public void setmTwilioTokenModel(TwilioTokenModel mTwilioTokenModel) {
        this.mTwilioTokenModel = mTwilioTokenModel;
    }

    public GiverItemModel getmChecker() {
        return mChecker;
    }

    public void setmChecker(GiverItemModel mChecker) {
        this.mChecker = mChecker;
    }

    public User getmCheckee() {
        return mCheckee;
    }

    public void setmCheckee(User mCheckee) {
        this.mCheckee = mCheckee;
    }

    public Channel getmChannel() {
        return mChannel;
    }

    public void setmChannel(Channel mChannel) {
        this.mChannel = mChannel;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelSid() {
        return channelSid;
    }

    public void setChannelSid(String channelSid) {
        this.channelSid = channelSid;
    }

    public String getmPushToken() {
        return mPushToken;
    }

    public void setmPushToken(String mPushToken) {
        this.mPushToken = mPushToken;
    }

    public String getmResumeVno() {
        return mResumeVno;
    }

    public void setmResumeVno(String mResumeVno) {
        this.mResumeVno = mResumeVno;
    }

    public Voice.RegistrationChannel getmRegistrationChannel() {
        return mRegistrationChannel;
    }

    public void setmRegistrationChannel(Voice.RegistrationChannel mRegistrationChannel) {
        this.mRegistrationChannel = mRegistrationChannel;
    }

    /**
     * Named in the boolean bean style, so the getter is isChatGCMRegistration and the setter
     * setChatGCMRegistration.
     */
    public boolean isChatGCMRegistration() {
        return isChatGCMRegistration;
    }

    public void setChatGCMRegistration(boolean chatGCMRegistration) {
        isChatGCMRegistration = chatGCMRegistration;
    }
}
