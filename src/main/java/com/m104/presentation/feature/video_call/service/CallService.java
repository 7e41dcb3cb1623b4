/*
 * Keeps a running call visible outside the call screen. The call screen binds it for as long as
 * it exists and gets this instance through LocalBinder. Started with ACTION_DIAL (and the job and
 * company names in args_job_name / args_org_name), it posts an ongoing notification that leads
 * back to the call screen; the notification goes away when the last client unbinds or the
 * service stops.
 */
package com.m104.presentation.feature.video_call.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.m104.presentation.R;
import com.m104.presentation.feature.video_call.view.CallScreenActivity;

public class CallService extends Service {

    public static final String ACTION_DIAL = "ACTION_DIAL";
    public static final String ARGS_JOB_NAME = "args_job_name";
    public static final String ARGS_ORG_NAME = "args_org_name";

    private static final String CHANNEL_ID = "m104";
    private static final int ONGOING_CALL_NOTIFICATION_ID = 106;

    private final IBinder mBinder = new LocalBinder();

    private String mJobName;
    private String mOrgName;

    /**
     * Hands the bound client this service; valid only inside this process.
     */
    public class LocalBinder extends Binder {
        public CallService getService() {
            return CallService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_DIAL.equals(intent.getAction())) {
            mJobName = intent.getStringExtra(ARGS_JOB_NAME);
            mOrgName = intent.getStringExtra(ARGS_ORG_NAME);
            showOngoingCallNotification();
        }
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The call screen is gone, so the call is over.
        cancelOngoingCallNotification();
        stopSelf();
        return false;
    }

    @Override
    public void onDestroy() {
        cancelOngoingCallNotification();
        super.onDestroy();
    }

    public String getJobName() {
        return mJobName;
    }

    public String getOrgName() {
        return mOrgName;
    }

    private void showOngoingCallNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW));
        }
        Intent screen = new Intent(this, CallScreenActivity.class);
        screen.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        PendingIntent contentIntent = PendingIntent.getActivity(this, ONGOING_CALL_NOTIFICATION_ID, screen,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String title = TextUtils.isEmpty(mOrgName) ? getString(R.string.app_name) : mOrgName;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.push_icon_104)
                .setContentTitle(title)
                .setContentText(mJobName)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setOngoing(true)
                .setAutoCancel(false)
                .setContentIntent(contentIntent);
        manager.notify(ONGOING_CALL_NOTIFICATION_ID, builder.build());
    }

    private void cancelOngoingCallNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(ONGOING_CALL_NOTIFICATION_ID);
        }
    }
}
