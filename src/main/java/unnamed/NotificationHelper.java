/*
 * Builds and posts the app's status-bar notification. On Android 8.0 and later, both build methods
 * register the app's channel through registerChannel and tag the builder with its id. On 4.1 up to
 * 7.x they only add the big-text style. showNotification wraps the built notification in a tap
 * intent back to the stored context's class. It posts that notification under id 0 as ongoing and
 * not clearable, and cancelNotification removes it by the same id.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import androidx.core.app.NotificationCompat;

import com.m104.R;

/**
 * Builds notifications, with a notification channel on android8 and later
 */

public class NotificationHelper {

    /**
     * Used both to reach NotificationManager and as the class the tap intent reopens.
     */
    private Context context;

    public NotificationHelper(Context context) {
        super();
        this.context = context;
    }

    public void showNotification(String tickerMessage) {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(ns);

        // The tap target is the runtime class of the stored context.
        Intent notificationIntent = new Intent(context, context.getClass());
        notificationIntent.setAction(Intent.ACTION_MAIN);
        // ONE_SHOT lets the PendingIntent fire once, UPDATE_CURRENT refreshes the extras of a
        // matching existing one, and an explicit IMMUTABLE flag is required on Android 12 and
        // later.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Notification notification = buildNotification(context, contentIntent, tickerMessage);
        // ONGOING and NO_CLEAR keep it in the shade until cancelNotification runs. Clearing
        // DEFAULT_LIGHTS lets the blue LED color and 5000 ms on time apply, on devices that honor
        // these legacy fields.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notification.defaults &= ~Notification.DEFAULT_LIGHTS;
        notification.ledARGB = Color.BLUE;
        notification.ledOnMS = 5000;
        // Id 0 is shared with cancelNotification, and a second showNotification replaces the
        // first.
        int SIMPLE_NOTFICATION_ID = 0;
        mNotificationManager.notify(SIMPLE_NOTFICATION_ID, notification);
    }

    public void cancelNotification() {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(ns);
        mNotificationManager.cancel(0);
    }

    /**
     * 建立通知頻道 (android8.0後)
     */
    public static NotificationChannel createNotificationChannel() {

        // Stays null below Android 8.0, so callers check the SDK level first, as registerChannel
        // does.
        NotificationChannel channel = null;

        // Android 8.0 (API level 26) introduces notification channels.
        // Check if the device is running Android 8.0 (API level 26) or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel("m104", "JobApp", NotificationManager.IMPORTANCE_DEFAULT);

            // Configure the notification channel.
            channel.setDescription("JobApp");
            channel.enableLights(true);
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            channel.setLightColor(Color.RED);
            // Timings in milliseconds: wait 0, vibrate 1000, pause 500, vibrate 1000.
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            channel.enableVibration(true);
        }

        return channel;
    }

    /**
     * Creating a channel whose id already exists changes at most its name and description, so
     * calling this on every build keeps the first-created settings.
     */
    public static void registerChannel(NotificationManager notificationManager) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = createNotificationChannel();
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Big-text style lets the expanded notification show the whole message instead of one
     * truncated line.
     */
    private static void handleBigText(NotificationCompat.Builder builder, String msg) {

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat
                .BigTextStyle();

        bigTextStyle.bigText(msg);
        builder.setStyle(bigTextStyle);
    }

    /**
     * 建立通知
     */
    public static Notification buildNotification(Context context, PendingIntent intent, String content) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context
                .NOTIFICATION_SERVICE);
        // This builder starts without a channel; on 8.0 and later setChannelId below supplies one,
        // without which the system would not show the notification.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            handleBigText(mBuilder, content);
            registerChannel(notificationManager);
            mBuilder.setChannelId("m104");

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            // Below JELLY_BEAN, neither the style nor a channel is set.
            handleBigText(mBuilder, content);

        }

        mBuilder.setContentTitle(context.getString(R.string.app_name))//設定通知欄標題
                .setContentText(content) //設定通知欄顯示內容
                .setSmallIcon(R.drawable.icon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.iconblue))
                .setContentIntent(intent);

        Notification notification = mBuilder.build();

        return notification;
    }

    /**
     * 建立通知
     */
    public static Notification buildNotificationWithIcons(Context context, PendingIntent intent, String content
            , int smallIcon, int largeIcon) {

        // Same steps as buildNotification, except the caller passes the small and large icon
        // resource ids; the large icon is decoded into a new Bitmap on every call.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context
                .NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            handleBigText(mBuilder, content);
            registerChannel(notificationManager);
            mBuilder.setChannelId("m104");

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            handleBigText(mBuilder, content);

        }

        mBuilder.setContentTitle(context.getString(R.string.app_name))//設定通知欄標題
                .setContentText(content) //設定通知欄顯示內容
                .setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setContentIntent(intent);

        Notification notification = mBuilder.build();

        return notification;
    }
}
