// Stand-in for the MoEngage SDK (com.moengage:moe-android-sdk, not served here), a remote
// marketing and push service: a plain stand-in that lets the app run; it sends nothing anywhere.
// Member names are those the app calls (the SDK's own names could not be checked).
package com.moengage.core;

import android.app.Application;

public class MoEngage {

    public enum DATA_REGION {
        REGION_EU
    }

    private MoEngage() {
    }

    public static void initialise(MoEngage moEngage) {
    }

    public static class Builder {

        public Builder(Application application, String appId) {
        }

        public Builder setLogLevel(int logLevel) {
            return this;
        }

        public Builder setNotificationLargeIcon(int icon) {
            return this;
        }

        public Builder setNotificationSmallIcon(int icon) {
            return this;
        }

        public Builder redirectDataToRegion(DATA_REGION region) {
            return this;
        }

        public Builder optOutDefaultInAppDisplay() {
            return this;
        }

        public Builder setSenderId(String senderId) {
            return this;
        }

        public MoEngage build() {
            return new MoEngage();
        }
    }
}
