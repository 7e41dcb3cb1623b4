/*
 * Opens the resume-clinic web activity with camera, audio and phone-state permissions granted. It
 * finds the JavaScript interface registered as "clinic_video" on a WebView of the screen and calls
 * its send method with the startVideo action. The app side is checked through the token
 * VideoManager holds and the next activity the screen starts. The call and cancel interactors are
 * then built through their generated factories with the application component's repository and
 * executors, and run against the backend with the same parameters.
 */
package com.m104.presentation.feature.medicroom.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.feature.medicroom.domain.ResumeClinicVideoApi;
import com.m104.presentation.feature.medicroom.domain.ResumeClinicVideoApi_CallVideoApi_Factory;
import com.m104.presentation.feature.medicroom.domain.ResumeClinicVideoApi_CancelVideoApi_Factory;
import com.m104.presentation.feature.medicroom.videos.VideoManager;
import com.m104.presentation.internal.di.components.ApplicationComponent;
import com.m104.presentation.model.User;
import com.m104.presentation.start.AppUnderTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A video consultation in the resume clinic: the clinic page starts the video through the screen's
 * "clinic_video" bridge with its access token and advisor, the app takes the token and opens the video screen,
 * and the call request reaches the backend for that taker and advisor (a second cancel finds no room).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ClinicConsultationTest {

    @Test
    public void clinicPageStartsTheVideoConsultation() throws Exception {
        AppUnderTest.start(null);
        User user = AppUnderTest.logIn("clinic-user");
        // Granted before the screen is built, so permission checks made during the start path find
        // them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        Activity clinic = Robolectric.buildActivity(ResumeClinicAdWebViewActivity.class, ResumeClinicAdWebViewActivity.launchIntent(
                RuntimeEnvironment.getApplication(), "https://resume-clinic.jobsite.example/consult", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Object bridge = null;
        // Keeps the interface from the first WebView that has one; later WebViews cannot replace
        // it.
        for (View v : AppUnderTest.views(clinic.getWindow().getDecorView(), v -> v instanceof WebView)) {
            bridge = bridge != null ? bridge : shadowOf((WebView) v).getJavascriptInterface("clinic_video");
        }
        assertNotNull("no clinic_video bridge", bridge);

        // The JSON mirrors what the page sends. Its accessToken is the value expected in
        // VideoManager afterwards, and its targetPid reappears in the call request below.
        String payload = "{\"accessToken\":\"eyI1mDSzKdCSU6QfsS.e30.c2ln\",\"channelName\":\"clinic-room-1\",\"targetPid\":\"5000001\","
                + "\"targetName\":\"Advisor Chen\",\"hasVideo\":true,\"targetRole\":\"giver\",\"callType\":\"calling\",\"reload\":false}";
        // The bridge is held as Object, so send(String, String) is looked up and invoked by
        // reflection.
        bridge.getClass().getMethod("send", String.class, String.class).invoke(bridge, "startVideo", payload);
        shadowOf(Looper.getMainLooper()).idle();
        // The token is read through a new VideoManager instance. The screen must therefore have
        // stored it where such an instance sees it.
        assertEquals("eyI1mDSzKdCSU6QfsS.e30.c2ln", VideoManager.newInstance().getAccessToken());
        Intent video = shadowOf(clinic).getNextStartedActivity();
        assertNotNull("video screen not opened", video);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());

        ApplicationComponent c = MainApplication.getInstance().getApplicationComponent();
        // The request reuses the advisor id and the payload the page sent.
        ResumeClinicVideoApi.Params call = new ResumeClinicVideoApi.Params(user,
                new com.m104.presentation.feature.medicroom.models.clinic.interactor.model.ResumeClinicRequestRoomResult("1000001", "5000001", "Mei", "video", payload));
        assertTrue(AppUnderTest.run(ResumeClinicVideoApi_CallVideoApi_Factory.newInstance(c.provideResumeClinicRepository(),
                c.threadExecutor(), c.postExecutionThread()), call).isSuccessful());
        ResumeClinicVideoApi.CancelVideoApi cancel = ResumeClinicVideoApi_CancelVideoApi_Factory.newInstance(
                c.provideResumeClinicRepository(), c.threadExecutor(), c.postExecutionThread());
        // The same parameters are cancelled twice. Success and then failure show that the first
        // cancel closed the room the call opened.
        assertTrue(AppUnderTest.run(cancel, call).isSuccessful());
        assertFalse(AppUnderTest.run(cancel, call).isSuccessful());
    }
}
