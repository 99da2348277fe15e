package com.garrorix.garrorix.data.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.garrorix.garrorix.core.receiver.ResurrectReceiver;

import timber.log.Timber;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * Schedules a repeating broadcast to ResurrectReceiver, first three days from now and then every
 * three days. It is scheduled once, tracked by a flag in preferences, and again if the alarm was cleared.
 */
public class ServiceScheduler {

    private SharedPreferences preferences;
    private AlarmManager alarmManager;
    private Context context;

    @Inject
    public ServiceScheduler(final Context context) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        preferences = this.context.getSharedPreferences("SERVICE_SCHEDULED", Context.MODE_PRIVATE);
    }

    private PendingIntent createResurrectIntent() {
        final Intent resurrectIntent = new Intent(context, ResurrectReceiver.class);
        // Request code 2 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this receiver, so
        // scheduling again replaces the earlier alarm.
        return PendingIntent.getBroadcast(context, 2, resurrectIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private boolean isAlarmPending() {
        final Intent resurrectIntent = new Intent(context, ResurrectReceiver.class);
        return PendingIntent.getBroadcast(context, 2, resurrectIntent, PendingIntent.FLAG_NO_CREATE) != null;
    }

    /**
     * Schedule alarms
     */
    private void scheduleService() {
        Timber.d("scheduleService: ");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 3);
        // RTC_WAKEUP wakes the device. Since API 19, setRepeating alarms are inexact.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
            AlarmManager.INTERVAL_DAY * 3, createResurrectIntent());
    }

    public void start() {
        Timber.d("start: ");
        // Schedules when the flag is missing or when the alarm's PendingIntent no longer exists,
        // as after a reboot or force-stop.
        if (!preferences.contains("SERVICE_SCHEDULED") || !isAlarmPending()) {
            scheduleService();
            preferences.edit().putBoolean("SERVICE_SCHEDULED", true).apply();
        }
    }

}
