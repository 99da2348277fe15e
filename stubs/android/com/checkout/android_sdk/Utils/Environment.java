// Stand-in for Checkout.com Frames' Environment (com.checkout.android_sdk, not served here).
package com.checkout.android_sdk.Utils;

public enum Environment {
    LIVE
}
