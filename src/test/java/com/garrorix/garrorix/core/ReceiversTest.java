package com.garrorix.garrorix.core;

import static com.garrorix.garrorix.testing.TestApp.app;
import static com.garrorix.garrorix.testing.TestApp.await;
import static com.garrorix.garrorix.testing.TestApp.component;
import static com.garrorix.garrorix.testing.TestApp.idle;
import static com.garrorix.garrorix.testing.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.core.receiver.AlarmReceiver;
import com.garrorix.garrorix.core.receiver.BootReceiver;
import com.garrorix.garrorix.core.receiver.NotificationCountReceiver;
import com.garrorix.garrorix.core.receiver.ResurrectReceiver;
import com.garrorix.garrorix.core.service.ResurrectFilesActionService;
import com.garrorix.garrorix.data.manager.fileuploading.FileUpload;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.model.cart.CartItemSingle;
import com.garrorix.garrorix.testing.Shopper;
import com.garrorix.garrorix.core.service.MessagingService;
import com.garrorix.garrorix.data.manager.ServiceScheduler;
import com.garrorix.garrorix.presentation.ordering.orders.OrderListActivity;
import com.garrorix.garrorix.testing.TestApp;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Push registration, the boot, alarm and push receivers. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private AccountRepository accounts;

    @Before
    public void setUp() {
        accounts = component().accountRepository();
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void pushTokenIsSentOnlyWhenFirebaseGaveOne() {
        TestApp.signUp(TestApp.newEmail());
        assertFalse(await(accounts.isLoggedIn()));

        TestApp.givePushToken("fcm-token-1");
        assertTrue(await(accounts.isLoggedIn()));
        // the server had it: unsubscribing removes it once
        assertTrue(await(accounts.unsubscribeNotifications()));
        assertFalse(await(accounts.unsubscribeNotifications()));
    }

    @Test
    public void bootRegistersTheSignedInUsersPushTokenAgain() {
        TestApp.signUp(TestApp.newEmail());
        TestApp.givePushToken("fcm-token-2");

        new BootReceiver().onReceive(app(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        waitUntil(() -> await(accounts.unsubscribeNotifications()));
    }

    @Test
    public void cartReminderNotifiesAndComesBackInThreeDays() {
        new AlarmReceiver().onReceive(app(), new Intent(app(), AlarmReceiver.class));

        Notification notification = shadowOf(notifications()).getNotification(1);
        assertEquals(app().getString(R.string.notifications_visit_cart), shadowOf(notification).getContentText().toString());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        long inDays = TimeUnit.MILLISECONDS.toDays(alarm.triggerAtTime - System.currentTimeMillis() + 60_000);
        assertEquals(3, inDays);
    }

    @Test
    public void resurrectAlarmIsScheduledOnce() {
        new ServiceScheduler(app()).start();
        // taken off the list: a second start must not schedule it again
        assertNotNull(alarms().getNextScheduledAlarm());
        new ServiceScheduler(app()).start();
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void resurrectAlarmHandsTheUploadedPhotosToTheServiceWhichAsksTheServerAndStops() {
        Shopper.anonymous();
        CartItemSingle item = Shopper.addToCart(Shopper.CANVAS, 1);
        Shopper.awaitUploads();
        FileUploadingManager uploads = component().fileUploadingManager();
        String photo = item.getProduct().getPhotoList().get(0).getPath();
        int uploadId = uploads.getUploadId(photo);

        new ResurrectReceiver().onReceive(app(), new Intent(app(), ResurrectReceiver.class));
        Intent started = shadowOf(app()).getAllStartedServices().stream().filter(intent -> intent.getComponent() != null
                && ResurrectFilesActionService.class.getName().equals(intent.getComponent().getClassName())).findFirst().get();
        assertEquals("RESURRECT_FILES_ACTION", started.getAction());
        List<FileUpload> sent = started.getParcelableArrayListExtra("IMAGES_KEY");
        assertTrue(sent.stream().anyMatch(upload -> upload.getUploadId() == uploadId && upload.isUploaded()));

        ServiceController<ResurrectFilesActionService> service =
                Robolectric.buildService(ResurrectFilesActionService.class, started).create().startCommand(0, 1);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        // the server has the photos: each is answered "already uploaded" and stays so
        waitUntil(() -> shadowOf(service.get()).isStoppedBySelf());
        assertEquals(uploadId, uploads.getUploadId(photo));
        assertTrue(uploads.isUploadingCompleted());
    }

    @Test
    public void orderPushIsShownAndCounted() {
        MessagingService service = Robolectric.setupService(MessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm")
                .addData("orderId", "42")
                .addData("messageCodPayment", "Pay 3 KWD on delivery")
                .build());
        idle();

        assertEquals(1, component().sharedPreferences().getInt(NotificationCountReceiver.COUNT_KEY, 0));
        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals(app().getString(R.string.order_number) + 42, shadowOf(notification).getContentTitle().toString());
        assertEquals("Pay 3 KWD on delivery", shadowOf(notification).getContentText().toString());
    }

    @Test
    public void eachOrderPushOpensTheOrdersWhenAnotherWasTappedFirst() throws Exception {
        MessagingService service = Robolectric.setupService(MessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("orderId", "42").build());
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("orderId", "43").build());
        idle();

        List<Notification> shown = shadowOf(notifications()).getAllNotifications();
        shown.get(0).contentIntent.send();
        shadowOf(app()).getNextStartedActivity();
        shown.get(1).contentIntent.send();
        assertEquals(OrderListActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void marketingPushGoesToMoEngageAndIsNoOrderNotification() {
        MessagingService service = Robolectric.setupService(MessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm")
                .addData("gcm_campaign_id", "spring-sale")
                .addData("gcm_title", "Spring sale")
                .addData("gcm_alert", "20% off canvases")
                .build());
        idle();

        assertEquals(0, component().sharedPreferences().getInt(NotificationCountReceiver.COUNT_KEY, 0));
        assertEquals(1, shadowOf(notifications()).getAllNotifications().size());
        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("Spring sale", shadowOf(notification).getContentTitle().toString());
        assertEquals("20% off canvases", shadowOf(notification).getContentText().toString());
    }
}
