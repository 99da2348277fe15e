// Stand-in for the MoEngage SDK (com.moengage:moe-android-sdk, not served here), a remote
// marketing and push service: a plain stand-in that lets the app run; it sends nothing anywhere.
// Member names are those the app calls (the SDK's own names could not be checked).
package com.moengage.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.Map;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();
    private final PushHandler pushHandler = new PushHandler();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public PushHandler getPushHandler() {
        return pushHandler;
    }

    public void refreshToken(Context context, String token) {
    }

    public static class PushHandler {
        /** Shows the campaign's title and text (the payload keys the app's inbox reads) as a notification. */
        public void handlePushPayload(Context context, Map<String, String> payload) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel("moe_campaigns", "Offers", NotificationManager.IMPORTANCE_DEFAULT));
            }
            manager.notify(payload.get("gcm_campaign_id").hashCode(), new NotificationCompat.Builder(context, "moe_campaigns")
                    .setSmallIcon(android.R.drawable.ic_dialog_info)
                    .setContentTitle(payload.get("gcm_title"))
                    .setContentText(payload.get("gcm_alert"))
                    .setAutoCancel(true)
                    .build());
        }
    }
}
