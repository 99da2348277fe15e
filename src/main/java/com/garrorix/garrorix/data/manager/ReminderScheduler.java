/*
 * Schedules and cancels one broadcast alarm to AlarmReceiver, set three days ahead. Both methods
 * rebuild the same PendingIntent, so cancelReminder matches the alarm that scheduleReminder set.
 */
package com.garrorix.garrorix.data.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.garrorix.garrorix.core.receiver.AlarmReceiver;

import java.util.Calendar;

import javax.inject.Inject;

public class ReminderScheduler {

	private Context context;
	private AlarmManager alarmManager;

	@Inject
	public ReminderScheduler(Context context) {
		this.context = context;
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	/**
	 * The fixed request code 1 with FLAG_UPDATE_CURRENT yields a matching PendingIntent each time,
	 * so scheduling again replaces the earlier alarm instead of adding a second one.
	 */
	private PendingIntent createAlarmIntent() {

		Intent alarmIntent = new Intent(context, AlarmReceiver.class);
		return PendingIntent.getBroadcast(context, 1, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	private void setAlarm(Calendar calendar, PendingIntent pendingIntent) {
		// setExact exists from API 19 onward; older releases fall back to set, which the system
		// may deliver late.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
		} else {
			alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
		}
	}

	public void cancelReminder() {
		PendingIntent pendingIntent = createAlarmIntent();
		alarmManager.cancel(pendingIntent);

	}

	public void scheduleReminder() {
		PendingIntent pendingIntent = createAlarmIntent();

		Calendar calendar = Calendar.getInstance();
		// Keeps the current time of day, three days later. Calendar carries over month ends, so
		// day 30 of a 31-day month moves to day 2 of the next month.
		calendar.add(Calendar.DAY_OF_MONTH, 3);
		setAlarm(calendar, pendingIntent);
	}
}
