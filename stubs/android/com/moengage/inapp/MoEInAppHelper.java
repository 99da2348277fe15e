// Stand-in for the MoEngage SDK (com.moengage:moe-android-sdk, not served here), a remote
// marketing and push service: a plain stand-in that lets the app run; it sends nothing anywhere.
// Member names are those the app calls (the SDK's own names could not be checked).
package com.moengage.inapp;

import android.content.Context;

public class MoEInAppHelper {

    private static final MoEInAppHelper INSTANCE = new MoEInAppHelper();

    public static MoEInAppHelper getInstance() {
        return INSTANCE;
    }

    /** There is no in-app campaign to show. */
    public void showInApp(Context context) {
    }
}
