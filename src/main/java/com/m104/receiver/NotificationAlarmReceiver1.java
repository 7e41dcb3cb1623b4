/*
 * Keeps the CPU awake for NotificationAlarmService1 by taking a partial wake lock before starting
 * that service on each alarm broadcast. The lock is kept in that service's static field.
 */
package com.m104.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.m104.service.NotificationAlarmService1;

public class NotificationAlarmReceiver1 extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		
		// The lock is created once and reused across broadcasts, with the class name as its tag.
		if(NotificationAlarmService1.wakeLock==null){
	    	PowerManager pm =(PowerManager)context.getSystemService(Context.POWER_SERVICE);
	    	NotificationAlarmService1.wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this.getClass().getName());
		}
		if(!NotificationAlarmService1.wakeLock.isHeld()){
			NotificationAlarmService1.wakeLock.acquire();
		}
		
		try {
		      context.startService(new Intent(context, NotificationAlarmService1.class));            
		}
		catch (Exception e){
	      // If the start fails, the lock is released and cleared so the device can sleep and the
	      // next broadcast makes a new one.
	      if (NotificationAlarmService1.wakeLock != null){
	      	if (NotificationAlarmService1.wakeLock.isHeld()){
	      		NotificationAlarmService1.wakeLock.release();
	      	} 		      
	      	NotificationAlarmService1.wakeLock = null;
	      }
		}
	}
}
