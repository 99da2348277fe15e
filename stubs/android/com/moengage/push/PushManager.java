// Stand-in for the MoEngage SDK (com.moengage:moe-android-sdk, not served here), a remote
// marketing and push service: a plain stand-in that lets the app run; it sends nothing anywhere.
// Member names are those the app calls (the SDK's own names could not be checked).
package com.moengage.push;

import android.content.Context;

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
        public void handlePushPayload(Context context, Map<String, String> payload) {
        }
    }
}
