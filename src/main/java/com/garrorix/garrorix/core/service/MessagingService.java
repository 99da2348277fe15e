/*
 * Handles Firebase Cloud Messaging pushes and token changes, using the order, analytics and
 * account dependencies injected in onCreate. A MoEngage push goes to MoEngage's handler. Any other
 * push is treated as an order message: it may trigger markOrderShipped, broadcasts a count
 * increase to NotificationCountReceiver and shows a notification that opens OrderListActivity.
 * onNewToken hands the token to MoEngage and, through resolveUser, re-subscribes a signed-in user
 * to notifications.
 */
package com.garrorix.garrorix.core.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.moengage.push.PushManager;
import com.moengage.pushbase.push.MoEngageNotificationUtils;
import com.garrorix.garrorix.GarrorixApplication;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.core.receiver.NotificationCountReceiver;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.OrderManager;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.data.model.order.DisplayStatus;
import com.garrorix.garrorix.data.model.order.Order;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.presentation.ordering.orders.OrderListActivity;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

public class MessagingService extends FirebaseMessagingService {

    // Extra key marking that the order list was opened from a notification.
    public static String NOTIFICATION_EXTRA = "notification";

    @Inject
    OrderManager orderManager;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    AccountRepository userRepository;

    /**
     * A null user gives FALSE without asking the repository. Otherwise the push token is registered
     * again through userRepository.
     */
    private Observable resolveUser(User user) {
        return user == null ? Observable.just(Boolean.FALSE) : userRepository.subscribeToNotifications();
    }

    /**
     * Loads the first page of orders and looks only at its first entry. Example: for orderID 17,
     * if that entry has id 17 and shows Delivered, the MoEngage attribute "shipping status" is set
     * to "shipped". An empty page, a different first order or any other status emits nothing.
     * Loading and callbacks both run on the io scheduler.
     */
    private void markOrderShipped(int orderID) {
        // orderManager stays null until the injection in onCreate has run.
        if (orderManager != null) {
            orderManager.getOrdersPage(0)
                    .map(productOrders -> {
                        if (productOrders != null && !productOrders.isEmpty()) {
                            return productOrders.get(0).getId() == orderID ? productOrders.get(0) : null;
                        }

                        return null;
                    })
                    .filter(it -> it != null)
                    .filter(it -> it.getDisplayedStatus() == DisplayStatus.Delivered)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Subscriber<Order>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Order order) {
                            Map<String, Object> orderStatusAttributes = new HashMap<>();
                            orderStatusAttributes.put("shipping status", "shipped");
                            analyticsManager.updateMoEngageUserAttributes(orderStatusAttributes);
                        }
                    });
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((GarrorixApplication) getApplication()).getComponent().injectMessagingService(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {

        Timber.d("onMessageReceived: %s", message.getData());

        Map<String, String> data = message.getData();

        // MoEngage payloads are handled entirely by its SDK, so none of the order handling below
        // runs for them.
        if (MoEngageNotificationUtils.isFromMoEngagePlatform(data)) {
            PushManager.getInstance()
                    .getPushHandler()
                    .handlePushPayload(getApplicationContext(), data);
        } else {

            // messageCodPayment becomes the notification text and is null when the key is absent.
            final String codText = data.get("messageCodPayment");
            int orderId = 0;
            // orderId stays 0 when the key is absent, which also skips markOrderShipped. A value
            // that isn't an integer makes parseInt throw NumberFormatException.
            if (data.containsKey("orderId")) {
                orderId = Integer.parseInt(message.getData().get("orderId"));
            }

            if (orderId != 0) {
                markOrderShipped(orderId);
            }

            Intent intent = new Intent(this, OrderListActivity.class);

            intent.putExtra(NOTIFICATION_EXTRA, "clicked");

            // Every notification uses request code 0 and the same intent. FLAG_UPDATE_CURRENT keeps
            // one PendingIntent that every notification can send.
            PendingIntent notifyPendingIntent =
                    PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // Sent once for each non-MoEngage push, before the notification is shown.
            Intent countBroadcast = new Intent(this, NotificationCountReceiver.class);
            countBroadcast.setAction("com.garrorix.garrorix.NOTIFICATION_COUNT_INCREASE");
            this.sendBroadcast(countBroadcast);

            // The title is the order_number text with the id appended; for example, id 42 gives
            // that text followed by "42". A push without an orderId key gets a title ending in
            // "0".
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "garrorix_notification")
                    .setSmallIcon(R.drawable.ic_gift)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_gift))
                    .setContentTitle(this.getString(R.string.order_number) + orderId)
                    .setContentText(codText)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(codText))
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(notifyPendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // The builder's channel id only works on O and later once this channel is registered;
            // older versions have no channels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("garrorix_notification",
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
                notificationBuilder.setChannelId("garrorix_notification");
            }

            // A fresh random id for each push keeps a new notification from normally replacing the
            // previous one.
            notificationManager.notify(Math.abs(new Random().nextInt()), notificationBuilder.build());

        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // MoEngage gets every new token, whether or not a user profile loads.
        PushManager.getInstance()
                .refreshToken(getApplicationContext(), token);

        if (userRepository != null) {
            // resolveUser decides from the profile whether the account service re-registers the
            // token. Results are ignored, and only failures are logged.
            userRepository.getUserProfile()
                    .flatMap(this::resolveUser)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<Object>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e, "Profile request after token refresh failed");
                        }

                        @Override
                        public void onNext(Object result) {

                        }
                    });
        }
    }
}
