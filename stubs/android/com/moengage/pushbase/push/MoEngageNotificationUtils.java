// Stand-in for the MoEngage SDK (com.moengage:moe-android-sdk, not served here), a remote
// marketing and push service: a plain stand-in that lets the app run; it sends nothing anywhere.
// Member names are those the app calls (the SDK's own names could not be checked).
package com.moengage.pushbase.push;

import java.util.Map;

public class MoEngageNotificationUtils {

    private MoEngageNotificationUtils() {
    }

    /** A MoEngage campaign's push carries its campaign id (the key the app's inbox reads from the payload). */
    public static boolean isFromMoEngagePlatform(Map<String, String> payload) {
        return payload.containsKey("gcm_campaign_id");
    }
}
