// Stand-in for the MoEngage SDK (com.moengage:moe-android-sdk, not served here), a remote
// marketing and push service: a plain stand-in that lets the app run; it sends nothing anywhere.
// Member names are those the app calls (the SDK's own names could not be checked).
package com.moe.pushlibrary;

import android.content.Context;

import com.moengage.core.listeners.OnAppBackgroundListener;

import java.util.Map;

import org.json.JSONObject;

public class MoEHelper {

    private static final MoEHelper INSTANCE = new MoEHelper();

    /** getInstance */
    public static MoEHelper f(Context context) {
        return INSTANCE;
    }

    /** registers an app-background listener */
    public void q(OnAppBackgroundListener listener) {
    }

    /** trackEvent */
    public void I(String eventName, JSONObject attributes) {
    }

    /** setUserAttribute(Map) */
    public void F(Map<String, Object> attributes) {
    }

    /** setUserAttribute(String, String) */
    public void C(String name, String value) {
    }

    /** setUserAttribute(String, boolean) */
    public void E(String name, boolean value) {
    }

    /** setUniqueId */
    public void x(int uniqueId) {
    }

    /** setFullName */
    public void u(String fullName) {
    }

    /** setEmail */
    public void t(String email) {
    }

    /** setGender */
    public void v(String gender) {
    }

    /** the user's address attribute */
    public void w(String address) {
    }

    /** logoutUser */
    public void j() {
    }
}
