/*
 * Handles the reminder alarm by posting a notification that opens the cart. It then injects itself
 * from the application's component and schedules the next reminder, so each alarm sets up the one
 * after it.
 */
package com.garrorix.garrorix.core.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.GarrorixApplication;
import com.garrorix.garrorix.data.manager.ReminderScheduler;
import com.garrorix.garrorix.presentation.ordering.cart.CartActivity;

import javax.inject.Inject;

/**
 * Wakes up and shows notifications
 */

public class AlarmReceiver extends BroadcastReceiver {

    @Inject
    ReminderScheduler reminderScheduler;

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent notificationIntent = new Intent(context, CartActivity.class);
        // FLAG_ONE_SHOT lets this pending intent fire only once; request code 0 and the explicit
        // CartActivity intent are the same on every alarm.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_gift)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_gift))
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notifications_visit_cart))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1 makes each new reminder replace the one already shown instead of
        // stacking, and auto-cancel removes it when tapped.
        notificationManager.notify(1, builder.build());

        ((GarrorixApplication) context.getApplicationContext()).getComponent().injectAlarmReceiver(this);

        // reminderScheduler is null until the injection just above. Rescheduling after every alarm keeps
        // the reminder recurring.
        reminderScheduler.scheduleReminder();
    }

}
