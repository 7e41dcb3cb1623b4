/*
 * Hosts a video or audio call screen and chooses which fragment fills R.id.id_frame_container. On
 * creation and on every new intent it reads CHATROOM_TYPE from the intent. setFragmentLayout then
 * asks VideoManager, TwilioManager and VideoModelHelper whether a room is connected in video mode
 * with a remote participant. If so it shows VideoWithTwilioFragment, otherwise
 * VideoNotificationFragment. mChatroomType is the only state kept here and survives recreation
 * through the saved-state bundle, and while alive the activity is registered on the BusBuilder bus
 * to receive network-check events.
 */
package com.m104.presentation.feature.medicroom.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.m104.presentation.R;
import com.m104.presentation.feature.medicroom.com.m104.MainAppLayer;
import com.m104.presentation.feature.medicroom.com.m104.flux.BusBuilder;
import com.m104.presentation.feature.medicroom.com.util.NetWorkCheckUtil;
import com.m104.presentation.feature.medicroom.com.util.ViewUtils;
import com.m104.presentation.feature.medicroom.fragments.VideoNotificationFragment;
import com.m104.presentation.feature.medicroom.fragments.VideoWithTwilioFragment;
import com.m104.presentation.feature.medicroom.helpers.MedicRoomCallbackManager;
import com.m104.presentation.feature.medicroom.helpers.SingleItemChooseHelper;
import com.m104.presentation.feature.medicroom.helpers.TwilioManager;
import com.m104.presentation.feature.medicroom.helpers.VideoModelHelper;
import com.m104.presentation.feature.medicroom.helpers.callbacks.CheckNetworkStatusCallback;
import com.m104.presentation.feature.medicroom.inerfaces.OnBackPressedListener;
import com.m104.presentation.feature.medicroom.stores.GlobalStore;
import com.m104.presentation.feature.medicroom.videos.VideoManager;
import com.m104.presentation.feature.medicroom.voices.SoundPoolManager;
import com.m104.presentation.view.activity.PresentationBaseActivity;
import com.twilio.video.Room;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 視訊封裝相關Activity
 */
public class VideoActivity extends PresentationBaseActivity {

    /**
     * The chatroom key used for every VideoManager and TwilioManager lookup. It stays null if the
     * launching intent has no extras and nothing was restored.
     */
    private String mChatroomType;

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Lets this activity load code and resources from split modules. It must run in
        // attachBaseContext, after the base context has been attached.
        SplitCompat.installActivity(this);
    }

    @Override
    public void onBackPressed() {
        // Back presses go to the fragment in the container first. The default handling runs only
        // when there is no fragment, the fragment is not an OnBackPressedListener, or its handler
        // returns false.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.id_frame_container);
        /*Fragment 結束事件listener*/
        if (fragment instanceof OnBackPressedListener && ((OnBackPressedListener) fragment).onBackPressedEvent()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // MainAppLayer is initialised before super.onCreate, so its application context is ready
        // for the sound pool setup and network checks that follow.
        MainAppLayer.initialApplication(getApplication());

        super.onCreate(savedInstanceState);

        // These flags keep the screen on while the call is shown. They also let the activity
        // appear over the lock screen, wake the display and dismiss the keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        setContentView(R.layout.clinic_activity_video_twilio);
        initialSoundPool();

        // handleArgs must run before setFragmentLayout, because both the fragment choice and the
        // fragment's arguments depend on mChatroomType.
        handleArgs();
        setFragmentLayout();
        // Registration comes after setContentView, since the network event handler looks up a view
        // in this layout. onDestroy undoes it.
        BusBuilder.getBus().register(VideoActivity.this);

    }

    /**
     * 初始化音音池
     */
    private void initialSoundPool() {
        // Setup runs only while SoundPoolManager reports it is not yet initialised. When it
        // already is, the whole block is skipped, including the speaker and microphone settings
        // below.
        if (!SoundPoolManager.newInstance().checkInitial()) {
            SoundPoolManager.newInstance()
                    .initialSoundPoolManager(new SoundPoolManager.SoundConf.Builder(
                            MainAppLayer.getInstance().getApplicationContext()).
                            setIncomingRing(R.raw.incoming).
                            setOutgoingRing(R.raw.outgoing).
                            setDisconnectingRing(R.raw.disconnect).
                            build()
                    );

            // In AUDIO mode the speaker follows the stored mute flag: muted means speakerOff,
            // otherwise speakerOn. Any other mode forces the speaker on.
            VideoModelHelper.Mode mode = VideoModelHelper.Companion.newInstance().getMode();
            if (VideoModelHelper.Mode.AUDIO.equals(mode)) {
                if (SoundPoolManager.newInstance().isSpeakerMute()) {
                    SoundPoolManager.newInstance().speakerOff();
                } else {
                    SoundPoolManager.newInstance().speakerOn();
                }
            } else {
                /*當視訊打開之後需要將揚聲器打開，否則會依據系統預設值*/
                SoundPoolManager.newInstance().speakerOn();
            }
            // During first-time setup the microphone is switched on in every mode.
            SoundPoolManager.newInstance().micOn();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so handleArgs reads the new extras instead of
        // those from the first launch. The fragment is then rebuilt for a chatroom that may have
        // changed.
        setIntent(intent);
        handleArgs();
        setFragmentLayout();
    }

    private void handleArgs() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // A missing key falls back to TAG_BASIC_CHAT_CLIENT. An intent with no extras at
                // all leaves mChatroomType as it was.
                mChatroomType = bundle.getString("CHATROOM_TYPE", "TAG_BASIC_CHAT_CLIENT");
            }
        }
    }

    private void setFragmentLayout() {

        // Removes whatever is registered under TAG_DIAL_CALLBACK, so no earlier registration under
        // that tag remains when the new fragment is attached.
        SingleItemChooseHelper.newInstance().unregister("TAG_DIAL_CALLBACK");

        Bundle args = new Bundle();
        args.putString("CHATROOM_TYPE", mChatroomType);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // getRoom may return null when no room exists for this chatroom type, and the check below
        // handles that case first.
        Room room = VideoManager.newInstance().getRoom(mChatroomType);

        // The live-video fragment is chosen only when every check passes: a room exists and is
        // CONNECTED, the mode is VIDEO, VideoManager reports video connected, and this chatroom's
        // channel has a remote participant. For example, a connected room in AUDIO mode fails the
        // mode check and gets VideoNotificationFragment.
        if (room == null || !((Room.State.CONNECTED == room.getState()) || (Room.State.CONNECTED == room.getState())) ||
                VideoModelHelper.Companion.newInstance().getMode() != VideoModelHelper.Mode.VIDEO ||
                !VideoManager.newInstance().isVideoConnected(mChatroomType) ||
                !VideoManager.newInstance().hasRemoteParticipant(TwilioManager.newInstance().getChannelName(mChatroomType)) ||
                VideoModelHelper.Mode.VIDEO != VideoModelHelper.Companion.newInstance().getMode()) {
            fragmentTransaction.replace(R.id.id_frame_container, VideoNotificationFragment.newInstance(args), null);
        } else {
            fragmentTransaction.replace(R.id.id_frame_container, VideoWithTwilioFragment.newInstance(args), null);
        }

        // Because replace is used, the container holds one fragment at a time. The commit is
        // scheduled rather than run at once, so until it executes findFragmentById can still
        // return the previous fragment.
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both checks run on every resume, so the network state is checked again each time the
        // activity returns to the foreground.
        checkNetworkStatus();
        checkVideoStatus();
    }

    /**
     * 檢查目前視訊狀態
     */
    private void checkVideoStatus() {
        VideoManager.newInstance().isVideoConnected(mChatroomType);
    }

    /**
     * 檢查網路狀態
     */
    private void checkNetworkStatus() {
        MedicRoomCallbackManager.newInstance().handleCheckNetworkStatusCallback("TAG_MEDICROOM_CHECK_NETOWKR_STATUS");
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this method only with a non-null bundle, so the chatroom type saved in
        // onSaveInstanceState is read back directly. TwilioManager restores its own entries from
        // the same bundle.
        mChatroomType = savedInstanceState.getString("CHATROOM_TYPE");
        TwilioManager.newInstance().onRestore(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same CHATROOM_TYPE key that onRestoreInstanceState reads and that handleArgs
        // reads from intent extras.
        outState.putString("CHATROOM_TYPE", mChatroomType);
        TwilioManager.newInstance().onSaved(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so a destroyed activity no longer receives bus
        // events.
        BusBuilder.getBus().unregister(VideoActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.id_frame_container);
        if (fragment != null) {
            // Results are passed only to the fragment currently in the container. With no fragment
            // attached, they are dropped.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 網路監聽事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCheckNetworkStatusEvent(GlobalStore.CheckNetworkStatusCallbackEvent event) {
        // 連接狀態
        CheckNetworkStatusCallback callback = () -> {
            // Connectivity is read fresh for each event. The no-network image is shown when
            // checkNetWork reports no connection and hidden otherwise.
            if (!NetWorkCheckUtil.checkNetWork(MainAppLayer.getInstance().getApplicationContext())) {
                // 斷線
                ViewUtils.findViewById(VideoActivity.this, R.id.id_img_nonet_work).setVisibility(View.VISIBLE);
            } else {
                // 連線中
                ViewUtils.findViewById(VideoActivity.this, R.id.id_img_nonet_work).setVisibility(View.GONE);
            }
        };
        // The callback is created and called at once, so the visibility change runs on the main
        // thread that delivers this event.
        callback.handleCheckNetworkStatus();
    }
}
