package com.moengage.core.internal.events;

import com.moe.pushlibrary.models.Event;
import com.moengage.core.Logger;
import com.moengage.core.Properties;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

class EventHandler {

    private static final String TAG = "Core_EventHandler";

    /**
     * In whitelist mode the blacklist is ignored. A null whitelist blocks every event, while a
     * null blacklist lets every event through.
     */
    boolean shouldTrackEvent(boolean isWhitelistEnabled, Set<String> whitelistEvents,
                             Set<String> blacklistEvents, String eventName) {
        // whitelist
        if (isWhitelistEnabled) {
            if (whitelistEvents == null) {
                return false;
            }
            return whitelistEvents.contains(eventName);
        }
        // blacklist
        if (blacklistEvents == null) {
            return true;
        }
        return !blacklistEvents.contains(eventName);
    }

    /**
     * Used to create Event Model with attributes.
     *
     * @param eventName  Unique name provided for the event.
     * @param attributes The JsonObject from the attributes provided in during tracking event.
     * @return Event Model to with all the attributes.
     */
    Event transformToEventModel(String eventName, JSONObject attributes) {

        // Attributes that already carry an attribute block and both timestamps are used as they
        // are. Anything else, including null, is rebuilt below.
        if (attributes != null &&
                (attributes.has("EVENT_ATTRS") ||
                        attributes.has("EVENT_ATTRS_CUST"))
                && attributes.has("EVENT_L_TIME")
                && attributes.has("EVENT_G_TIME")) {
            return new Event(eventName, attributes);
        }
        // If old structure then create event from old structure
        Properties properties = new Properties();
        if (attributes != null) {
            Iterator<String> iterator = attributes.keys();
            while (iterator.hasNext()) {
                // A key whose value cannot be read is logged and skipped, and the remaining keys
                // are still copied.
                try {
                    String key = iterator.next();
                    properties.addAttribute(key, attributes.get(key));
                } catch (Exception e) {
                    Logger.e(TAG + " trackEvent() : Exception ", e);
                }
            }
        }
        return new Event(eventName, properties.getPayload().a());
    }
}
