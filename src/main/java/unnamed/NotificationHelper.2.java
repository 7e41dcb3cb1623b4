package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

public class NotificationHelper {

	private Context context;
	
	public NotificationHelper(Context context) {
		super();
		this.context = context;
	}
	
	/**
	 * Posts an ongoing notification that the user cannot swipe away. Tapping it relaunches this
	 * context's class once. Calling again replaces it because the id is always 0.
	 */
	public void showNotification(String tickerMessage) {
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(ns);
		
		Intent notificationIntent = new Intent(context, context.getClass());
		notificationIntent.setAction(Intent.ACTION_MAIN);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
		
		Notification notification =	NotificationFactory.buildNotification(context,contentIntent,tickerMessage);
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		notification.flags |= Notification.FLAG_NO_CLEAR;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.defaults = Notification.DEFAULT_LIGHTS;
		notification.ledARGB = Color.BLUE;
		// The LED stays lit for 5000 ms per blink cycle.
		notification.ledOnMS = 5000;
		// This id must stay equal to the one passed to cancel in cancelNotification.
		int SIMPLE_NOTFICATION_ID = 0;
		mNotificationManager.notify(SIMPLE_NOTFICATION_ID, notification);
	}
	
	public void cancelNotification() {
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(ns);
		mNotificationManager.cancel(0);
	}
}
