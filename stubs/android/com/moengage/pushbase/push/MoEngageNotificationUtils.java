// Stand-in for the MoEngage SDK (com.moengage:moe-android-sdk, not served here), a remote
// marketing and push service: a plain stand-in that lets the app run; it sends nothing anywhere.
// Member names are those the app calls (the SDK's own names could not be checked).
package com.moengage.pushbase.push;

import java.util.Map;

public class MoEngageNotificationUtils {

    private MoEngageNotificationUtils() {
    }

    /** No MoEngage platform sends pushes to this app here: every message is the app's own. */
    public static boolean isFromMoEngagePlatform(Map<String, String> payload) {
        return false;
    }
}
