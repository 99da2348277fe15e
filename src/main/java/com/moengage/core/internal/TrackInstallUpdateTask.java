/*
 * Sends a one-time install event or a per-version update event, chosen by the app status given at
 * construction, then stores the current app version so later update checks compare against it.
 * execute is the entry point and the only caller of the two tracking methods. It catches any
 * exception, so the shared taskResult is always returned. That result is marked successful only
 * when an event is actually sent.
 */
package com.moengage.core.internal;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.ConfigurationProvider;
import com.moengage.core.Logger;
import com.moengage.core.Properties;
import com.moengage.core.RemoteConfig;
import com.moengage.core.executor.SDKTask;
import com.moengage.core.executor.TaskResult;
import com.moengage.core.model.AppStatus;

import java.util.Date;

public class TrackInstallUpdateTask extends SDKTask {
    private static final String TAG = "Core_TrackInstallUpdateTask";

    private final AppStatus appStatus;

    public TrackInstallUpdateTask(Context context, AppStatus appStatus) {
        super(context);
        this.appStatus = appStatus;
    }

    /**
     * A persisted flag decides whether to send; it is set only after the event call returns, so if
     * that call throws, a later run tries again.
     */
    private void trackInstallEventIfRequired(int appVersion) {
        boolean isInstallTracked = ConfigurationProvider
                .getInstance(context).isInstallRegistered();
        if (isInstallTracked) {
            Logger.w(TAG + " execute() : Install event is already tracked will not track again.");
            return;
        }

        Logger.v(TAG + " execute() : Will track install.");

        // track install
        Properties properties = new Properties();
        properties.addAttribute("VERSION", appVersion)
                .addAttribute("sdk_ver", 10601)
                .addAttribute("INSTALLED_TIME", System.currentTimeMillis())
                .addAttribute("os", "ANDROID");
        MoEHelper.f(context).J("INSTALL", properties);

        ConfigurationProvider.getInstance(context).setInstallRegistered();
        taskResult.setIsSuccess(true);
    }

    private void trackUpdateEventIfRequired(int appVersion) {
        int storedAppVersion = ConfigurationProvider.getInstance(context).getStoredAppVersion();
        // Example: stored version 5 and current version 6 send UPDATE with VERSION_FROM 5 and
        // VERSION_TO 6; on the next run both are 6 because execute stored 6, so nothing is sent.
        if (appVersion == storedAppVersion) {
            Logger.w(TAG + " trackUpdateEventIfRequired() : Update is already tracked for " +
                    "this version.");
            return;
        }

        Logger.v(TAG + " trackUpdateEventIfRequired() : Will track update.");

        Properties updateProperties = new Properties()
                .addAttribute("VERSION_FROM", storedAppVersion)
                .addAttribute("VERSION_TO", appVersion)
                .addAttribute("UPDATED_ON", new Date());

        MoEHelper.f(context).J("UPDATE", updateProperties);

        taskResult.setIsSuccess(true);
    }

    @Override
    public String getTaskTag() {
        return "INSTALL_UPDATE_TASK";
    }

    @Override
    public TaskResult execute() {
        try {
            Logger.v(TAG + " execute() : executing task.");

            // With the app disabled, the task returns early and the stored app version is left
            // unchanged.
            if (!(RemoteConfig.getConfig().isAppEnabled)) {
                return taskResult;
            }

            Logger.v(TAG + " execute() : Tracked App Status: " + appStatus);

            int appVersion = ConfigurationProvider.getInstance(context).getAppVersion();

            switch (appStatus) {
                case INSTALL:
                    trackInstallEventIfRequired(appVersion);
                    break;

                case UPDATE:
                    trackUpdateEventIfRequired(appVersion);
                    break;

                default:
                    break;
            }
            // This runs for every status, including the default branch, but is skipped if an
            // earlier step throws.
            ConfigurationProvider.getInstance(context).storeAppVersion(appVersion);
            Logger.v(TAG + " execute() : completed task.");

        } catch (Exception e) {
            Logger.e(TAG + " execute() : ", e);
        }
        return taskResult;
    }

    @Override
    public boolean isSynchronous() {
        return true;
    }
}
