/*
 * Picks the camera capturer the device supports (Camera2 where available, Camera1 otherwise) for
 * the front or back camera, and switches between the two. getVideoCapturer is what
 * LocalVideoTrack.create takes; getCameraSource tells which camera is in use.
 */
package com.m104.presentation.feature.medicroom.videos;

import android.content.Context;

import com.twilio.video.Camera2Capturer;
import com.twilio.video.CameraCapturer;
import com.twilio.video.VideoCapturer;

import tvi.webrtc.Camera1Enumerator;
import tvi.webrtc.Camera2Enumerator;
import tvi.webrtc.CameraEnumerator;

public class CameraCapturerCompat {

    public enum Source {
        FRONT_CAMERA,
        BACK_CAMERA
    }

    private final CameraCapturer camera1Capturer;
    private final Camera2Capturer camera2Capturer;
    private final String frontCameraId;
    private final String backCameraId;
    private Source cameraSource;

    public CameraCapturerCompat(Context context, Source cameraSource) {
        boolean useCamera2 = Camera2Capturer.isSupported(context);
        CameraEnumerator enumerator = useCamera2 ? new Camera2Enumerator(context) : new Camera1Enumerator();
        String front = null;
        String back = null;
        for (String name : enumerator.getDeviceNames()) {
            if (front == null && enumerator.isFrontFacing(name)) {
                front = name;
            } else if (back == null && enumerator.isBackFacing(name)) {
                back = name;
            }
        }
        this.frontCameraId = front;
        this.backCameraId = back;
        // Fall back to the camera that exists when the asked one is missing.
        if (cameraSource == Source.FRONT_CAMERA && front == null) {
            cameraSource = Source.BACK_CAMERA;
        } else if (cameraSource == Source.BACK_CAMERA && back == null) {
            cameraSource = Source.FRONT_CAMERA;
        }
        this.cameraSource = cameraSource;
        String cameraId = getCameraId(cameraSource);
        if (useCamera2) {
            camera2Capturer = new Camera2Capturer(context, cameraId);
            camera1Capturer = null;
        } else {
            camera1Capturer = new CameraCapturer(context, cameraId);
            camera2Capturer = null;
        }
    }

    public Source getCameraSource() {
        return cameraSource;
    }

    /**
     * Switches to the other camera; does nothing when the device has only one.
     */
    public void switchCamera() {
        Source next = cameraSource == Source.FRONT_CAMERA ? Source.BACK_CAMERA : Source.FRONT_CAMERA;
        String nextId = getCameraId(next);
        if (nextId == null) {
            return;
        }
        if (camera2Capturer != null) {
            camera2Capturer.switchCamera(nextId);
        } else {
            camera1Capturer.switchCamera(nextId);
        }
        cameraSource = next;
    }

    public VideoCapturer getVideoCapturer() {
        return camera2Capturer != null ? camera2Capturer : camera1Capturer;
    }

    private String getCameraId(Source source) {
        return source == Source.FRONT_CAMERA ? frontCameraId : backCameraId;
    }
}
