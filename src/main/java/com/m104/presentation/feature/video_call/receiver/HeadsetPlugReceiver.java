/*
 * Reacts to audio-route broadcasts during a call: wired headset plug and unplug, Bluetooth headset
 * connection changes, the audio-becoming-noisy signal, and SCO audio state changes. For each it
 * switches output through AudioUtils. For route changes it also publishes the new
 * AudioStreamHelper.Mode on the shared audio stream event. onReceive stores the application
 * context and AudioManager in fields before updateBluetoothIndication reads them, so that method
 * does nothing if called before any broadcast has arrived.
 */
package com.m104.presentation.feature.video_call.receiver;

import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.m104.presentation.feature.video_call.util.AudioStreamHelper;
import com.m104.presentation.feature.video_call.util.AudioUtils;

import timber.log.Timber;

public class HeadsetPlugReceiver extends BroadcastReceiver {

	public static final String INIT_ACTION = "com.m104.v2.ui.internetphone.HeadsetPlugReceiver.action.init";

    private Context applicationContext;

    @Override
    public void onReceive(Context context, Intent intent) {
    	audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        final String action = intent.getAction();

        if (context != null) {
            this.applicationContext = context.getApplicationContext();
        } else {
            return;
        }

        // The state extra defaults to 0, so a plug intent that lacks it is treated as an unplug
        // and routes to the speaker; any value other than 0 or 1 changes nothing.
        if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
            // 0: unplugged, 1: plugged
            int state = intent.getIntExtra("state", 0);
            if (state == 0) {
                //"前方放音"
                AudioUtils.changeToSpeaker(applicationContext);
                AudioStreamHelper.INSTANCE.getAudioStreamEvent().onNext(AudioStreamHelper.Mode.Speaker);
            } else if (state == 1) {
                //"耳機放音"
            	AudioUtils.changeToReceiver(applicationContext);
                AudioStreamHelper.INSTANCE.getAudioStreamEvent().onNext(AudioStreamHelper.Mode.Receiver);
            }
        } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            // A missing state extra counts as disconnected, which routes audio to the speaker.
            int status = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, BluetoothHeadset.STATE_DISCONNECTED);
            updateBluetoothIndication(status);
        } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
        	AudioUtils.changeToSpeaker(applicationContext);
            AudioStreamHelper.INSTANCE.getAudioStreamEvent().onNext(AudioStreamHelper.Mode.Speaker);
        } else if (intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1) == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
        	AudioUtils.setBluetoothScoOn(applicationContext, true);
        } else if (intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1) == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
        	AudioUtils.setBluetoothScoOn(applicationContext, false);
        }
    }

    private AudioManager audioManager;

    /**
     * Only STATE_CONNECTED moves audio to the headset; every other state, including connecting and
     * disconnecting, routes back to the speaker and publishes Mode.Speaker.
     */
    public void updateBluetoothIndication(final int bluetoothHeadsetState) {
        if (applicationContext == null) {
            return;
        }
        switch (bluetoothHeadsetState) {
            case BluetoothHeadset.STATE_CONNECTED:
                Timber.d("BluetoothProfile.STATE_CONNECTED");
                if (audioManager == null) {
                    return;
                } else {
                	AudioUtils.changeToHeadset(applicationContext);
                    AudioStreamHelper.INSTANCE.getAudioStreamEvent().onNext(AudioStreamHelper.Mode.Headset);
                }
                break;
            default:
                if (audioManager == null || applicationContext == null) {
                    return;
                } else {
                	AudioUtils.changeToSpeaker(applicationContext);
                    AudioStreamHelper.INSTANCE.getAudioStreamEvent().onNext(AudioStreamHelper.Mode.Speaker);
                }
        }
    }

    private static final String TAG = "HeadsetPlugReceiver";
}
