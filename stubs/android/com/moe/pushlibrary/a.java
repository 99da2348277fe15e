// Stand-in for the MoEngage SDK (com.moengage:moe-android-sdk, not served here), a remote
// marketing and push service: a plain stand-in that lets the app run; it sends nothing anywhere.
// Member names are those the app calls (the SDK's own names could not be checked).
// This one is MoEngage's event-attributes builder (PayloadBuilder): it does build the JSON.
package com.moe.pushlibrary;

import org.json.JSONException;
import org.json.JSONObject;

public class a {

    private final JSONObject attributes = new JSONObject();

    /** putAttrString */
    public a j(String name, String value) {
        try {
            attributes.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    /** build */
    public JSONObject a() {
        return attributes;
    }
}
