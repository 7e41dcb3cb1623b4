/*
 * Shows and removes one persistent status-bar notification with ID 0. It is titled with the app
 * name, shows the given message, and opens the context's own class when tapped. Calling
 * showNotification again replaces the shown notification, and cancelNotification removes it.
 */
package com.m104.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import com.m104.R;

public class NotificationExtend {

	private Context context;

	public NotificationExtend(Context context){
		this.context=context;
	}

	public void showNotification(String strMsg){
		NotificationManager mNotificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

			// The intent targets the context's own class with ACTION_MAIN; FLAG_UPDATE_CURRENT
			// keeps a single PendingIntent for request code 0.
			Intent goCommentIntent = new Intent(context, context.getClass());
			goCommentIntent.setAction(Intent.ACTION_MAIN);
			PendingIntent goCommentPendingIntent = PendingIntent.getActivity(context, 0, goCommentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			
			Notification n;

			// From Jelly Bean on, BigTextStyle lets a long message expand; older versions build
			// with getNotification() instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

				Notification.BigTextStyle s = new Notification.BigTextStyle();
				s.bigText(strMsg);

				n= new Notification.Builder(context)
					.setContentTitle(context.getString(R.string.AppName))
					.setContentText(strMsg)
					.setSmallIcon(R.drawable.ic_104vip)
	                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.launcher_icon))
					.setStyle(s)
					.setContentIntent(goCommentPendingIntent)
					.build();
			}
			else{
				n= new Notification.Builder(context)
				.setContentTitle(context.getString(R.string.AppName))
				.setContentText(strMsg)
				.setSmallIcon(R.drawable.ic_104vip)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.launcher_icon))
				.setContentIntent(goCommentPendingIntent)
				.getNotification();			}
			// set property
			n.flags |= Notification.FLAG_ONGOING_EVENT;
			// The ongoing and no-clear flags stop the user from dismissing it, so it stays until
			// cancel(0) runs, as cancelNotification does.
			n.flags |= Notification.FLAG_NO_CLEAR;
			n.flags |= Notification.FLAG_SHOW_LIGHTS;
			// Clearing the lights default keeps the custom LED colour and timing below in effect.
			n.defaults &= ~Notification.DEFAULT_LIGHTS;
			// The LED glows blue for 5000 ms on; ledOffMS is left unset here.
			n.ledARGB = Color.BLUE;
			n.ledOnMS = 5000; /*Set led blink*/

			mNotificationMgr.notify(0, n);
		
	}

	public void cancelNotification(){
		NotificationManager mNotificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		mNotificationMgr.cancel(0);
	}
}
