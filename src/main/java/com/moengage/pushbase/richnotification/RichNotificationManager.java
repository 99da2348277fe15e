/*
 * Lazily created singleton that, when first built, tries to load the rich notification handler
 * implementation by class name through reflection. If that class is absent, or cannot be
 * instantiated or cast, the handler stays null and every method returns false. Otherwise
 * buildTemplate and isTemplateSupported pass their arguments to the handler and return its answer.
 */
package com.moengage.pushbase.richnotification;

import android.content.Context;

import com.moengage.core.Logger;
import com.moengage.pushbase.model.NotificationMetaData;
import com.moengage.pushbase.model.NotificationPayload;

/**
 * This class is responsible for loading required
 * rich notification module at runtime if it is integrated.
 */

public class RichNotificationManager {
    private static final String TAG = "PushBase_4.3.01_RichNotificationManager";
    private static RichNotificationManager instance;

    private RichNotificationHandler handler;

    private RichNotificationManager() {
        loadHandler();
    }

    /**
     * The outer check skips locking once the instance exists; the inner check, made under the
     * class lock, stops two threads that both saw null from each constructing one.
     */
    public static RichNotificationManager getInstance() {
        if(instance == null){
            synchronized (RichNotificationManager.class){
                if(instance == null){
                    instance = new RichNotificationManager();
                }
            }
        }
        return instance;
    }

    private void loadHandler() {
        try {
            handler = (RichNotificationHandler) Class.forName("com.moengage.richnotification.RichNotificationHandlerImpl").newInstance();
        } catch (Exception e) {
            Logger.v(TAG + " loadHandler() : Rich notification module not found.");
        }
    }

    public boolean buildTemplate(Context context, NotificationMetaData notificationMetaData) {
        if (handler == null) {
            return false;
        }
        return handler.buildTemplate(context, notificationMetaData);
    }

    public boolean hasRichNotificationModule() {
        return (handler!=null);
    }

    public boolean isTemplateSupported(NotificationPayload notificationPayload) {
        if(handler == null){
            return false;
        }
        return handler.isTemplateSupported(notificationPayload);
    }
}
