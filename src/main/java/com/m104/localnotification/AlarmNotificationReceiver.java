/*
 * Receives an alarm broadcast, logs its action and its id and alarm_time extras (-1 when absent),
 * and posts a local notification that opens the app's main activity with extras marking it as a
 * local push.
 */
package com.m104.localnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.m104.MainApp;
import com.m104.R;

import unnamed.LogUtils;
import unnamed.NotificationHelper;

public class AlarmNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.info("AlarmNotification", "received action = " + intent.getAction() + ", id = " + intent.getIntExtra("id", -1)
                + ", alarmtime = " + intent.getLongExtra("alarm_time", -1));
        showNotification(context);
    }

    private void showNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, MainApp.getInstance().getMainActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String content = context.getString(R.string.MSG_PUSH_FALL_ASLEEP_NOTIFICATION);
        intent.putExtra("type", 9);
        intent.putExtra("isLocalPush", true);
        intent.putExtra("ComeFromPush", true);
        // A unique action makes each Intent differ under filterEquals, so PendingIntents from
        // separate alarms are not merged with earlier ones.
        intent.setAction(String.valueOf(System.currentTimeMillis()));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT
                | PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = NotificationHelper.buildNotification(context, pendingIntent, content);

        // Adds the system default sound, vibration and lights, dismisses the notification on tap,
        // and blinks the LED blue with 5000 ms on.
        notification.defaults |= Notification.DEFAULT_ALL;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.ledARGB = Color.BLUE;
        notification.ledOnMS = 5000; // Set led blink

        // The truncated current time serves as the id, so a new alarm normally adds a notification
        // rather than replacing the last one.
        manager.notify((int) System.currentTimeMillis(), notification);
    }
}
