package com.moengage.core.internal.reports;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.moengage.core.APIManager;
import com.moengage.core.ConfigurationProvider;
import com.moengage.core.Logger;
import com.moengage.core.MoEConstants;
import com.moengage.core.MoEDAO;
import com.moengage.core.MoEUtils;
import com.moengage.core.RestUtils;
import com.moengage.core.SdkConfig;
import com.moengage.core.internal.AdvertisingIdClient;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.core.model.BatchData;
import com.moengage.core.model.DevicePreferences;
import com.moengage.core.model.PushTokens;
import com.moengage.core.rest.Response;
import com.moengage.core.utils.JsonBuilder;

import java.util.ArrayList;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads stored batches one at a time, deletes each accepted batch and schedules a retry on the
 * first failure.
 */
class DataSyncHelper {

    private static final String TAG = "Core_DataSyncHelper";
    /**
     * Serialises syncData so two callers never send and delete the same batches at once.
     */
    private final Object lock = new Object();

    /**
     * Important request ids provided on report add batches needs to be remove
     * before sending data to server.
     *
     * @param requestObject Batch containing user data
     * @return The same JSONObject without the request id.
     */
    private JSONObject cleanBody(JSONObject requestObject) {
        // Mutates the batch JSON in place, so the request id must be read before this call.
        requestObject.remove("MOE-REQUEST-ID");
        return requestObject;
    }

    /**
     * get Query parameters for Report add API
     *
     * @param context Context used to retrieve device ids and verbose for request
     * @return A JSONObject containing the query params.
     */
    private JSONObject getQueryParams(Context context) throws JSONException {
        ConfigurationProvider configurationProvider = ConfigurationProvider.getInstance(context);
        JsonBuilder queryParams = RestUtils.getDefaultParams(context);
        queryParams.putString("device_tz", TimeZone.getDefault().getID());
        DevicePreferences devicePreferences = MoEDAO.getInstance(context).getDevicePreferences();
        // Push tokens are sent only while push is not opted out, and empty tokens are left out.
        if (!devicePreferences.isPushOptedOut) {
            PushTokens pushTokens = StorageProvider.INSTANCE
                    .getRepository(context, SdkConfig.getConfig()).getPushTokens();
            if (!MoEUtils.isEmptyString(pushTokens.fcmToken)) {
                queryParams.putString("push_id", pushTokens.fcmToken);
            }
            if (!MoEUtils.isEmptyString(pushTokens.oemToken)) {
                queryParams.putString("mi_push_id", pushTokens.oemToken);
            }
        }
        // Device identifiers and device details are sent only while data tracking is not opted
        // out.
        if (!devicePreferences.isDataTrackingOptedOut) {
            String androidId = MoEUtils.getAndroidID(context);
            if (!MoEUtils.isEmptyString(androidId)) {
                queryParams.putString("android_id", androidId);
            }
            if (!SdkConfig.getConfig().trackingOptOut.isGaidOptedOut()) {
                String gaid = configurationProvider.getStoredGAID();
                // An empty stored advertising id triggers a lookup whose result is stored, so
                // later syncs reuse it.
                if (MoEUtils.isEmptyString(gaid)) {
                    AdvertisingIdClient.AdInfo advertisementInfo =
                            MoEUtils.getAdvertisementInfo(context);
                    if (advertisementInfo != null) {
                        gaid = advertisementInfo.getId();
                        configurationProvider.storeGAID(gaid);
                    }
                }
                if (!MoEUtils.isEmptyString(gaid)) {
                    queryParams.putString("moe_gaid", gaid);
                }
            }
            queryParams
                    .putString("os_ver", String.valueOf(Build.VERSION.SDK_INT))
                    .putString("model", Build.MODEL)
                    .putString("app_version_name", configurationProvider.getAppVersionName());
            String networkType = MoEUtils.getNetworkType(context);
            if (!MoEUtils.isEmptyString(networkType)) {
                queryParams.putString("networkType", networkType);
            }
        }
        return queryParams.build();
    }

    /**
     * Get Request id associated with the batch.
     *
     * @param requestObject Batch containing user data
     * @return Request id as a String.
     */
    @Nullable
    private String getRequestID(JSONObject requestObject) {
        // Returns null when the batch has no request id. The error is logged rather than thrown.
        String requestId = null;
        try {
            requestId = requestObject.getString("MOE-REQUEST-ID");
        } catch (JSONException e) {
            com.moengage.core.Logger.e("SendInteractionDataTask: getRequestID(): Exception ", e);
        }
        return requestId;
    }

    /**
     * Useful for retrying to sync multiple times to the server.
     *
     * @param context           Context used for strings, queueing a task or scheduling alarm/job scheduler
     * @param dataSyncAttemptNumber Case which indicates whether and how many times to attempt retries.
     */
    private void scheduleRetryIfRequired(Context context, int dataSyncAttemptNumber) {
        Logger.v(TAG + " scheduleRetryIfRequired() : Attempt Number: " + dataSyncAttemptNumber);
        // For example, a background sync with RETRY_ONE that fails retries after 60 seconds as
        // RETRY_TWO. If that fails, one more try follows after 180 seconds with NO_RETRY, and then
        // retries stop.
        switch (dataSyncAttemptNumber) {
            case DataManager.RETRY_ONE:
                DataManager.getInstance().scheduleImmediateRetry(
                        context, DataManager.INTERVAL_RETRY_ONE, DataManager.RETRY_TWO);
                break;
            case DataManager.RETRY_TWO:
                DataManager.getInstance().scheduleImmediateRetry(
                        context, DataManager.INTERVAL_RETRY_TWO, DataManager.NO_RETRY);
                break;
            default:
                Logger.v(TAG + " scheduleRetryIfRequired() : Will not retry.");
                break;
        }
    }

    /**
     * MoEngage has a feature to test the device; while the device is registered for it,
     * reports are sent to the integration endpoint.
     *
     * @param context Context used to retrieve device registration status and verification registration time.
     */
    private boolean shouldSendDataToTestServer(Context context) {
        ConfigurationProvider configurationProvider = ConfigurationProvider.getInstance(context);
        // True for MAX_TEST_DEVICE_TIME minutes after registration. A device registered at time T
        // sends reports to the test endpoint until T plus 3,600,000 ms.
        return configurationProvider.isDeviceRegisteredForVerification() &&
                (configurationProvider.getVerificationRegistrationTime() +
                        MoEUtils.minutesToMillis(DataManager.MAX_TEST_DEVICE_TIME) > MoEUtils.currentMillis());
    }

    /**
     * @param context Context used to fetch batches and to make api calls for syncing data on server
     * @param appId   Unique identifier for the app provided on Developer console for an account
     * @param dataSyncAttemptNumber Case to expose ways to retry dataSyncAttemptNumber
     */
    void syncData(Context context, String appId, int dataSyncAttemptNumber) {
        synchronized (lock) {
            String endPoint = "v2/sdk/report/" + appId;
            if (shouldSendDataToTestServer(context)) {
                endPoint = "integration/send_report_add_call";
            }
            boolean isSuccess = false;
            ReportsBatchHelper batchHelper = new ReportsBatchHelper();
            // Each pass fetches up to BATCH_SIZE batches. Progress relies on sent batches being
            // deleted, so the loop ends once storage returns none.
            while (true) {
                ArrayList<BatchData> batchDataList = MoEDAO.getInstance(context)
                        .getBatchedData(DataManager.BATCH_SIZE);
                if (batchDataList == null || batchDataList.isEmpty()) {
                    break;
                }
                for (BatchData batch : batchDataList) {
                    BatchData syncBatch = batchHelper.updateBatchIfRequired(context, batch);
                    try {
                        Response response = APIManager
                                .reportAdd(appId, endPoint, getRequestID(batch.batchDataJson),
                                        cleanBody(batch.batchDataJson)
                                                .put("query_params", getQueryParams(context)));
                        if (response != null
                                && (response.responseCode == 200
                                || response.responseCode == MoEConstants.ENCRYPTION_FAIL)) {
                            isSuccess = true;
                        } else {
                            isSuccess = false;
                        }
                    } catch (Exception e) {
                        isSuccess = false;
                        Logger.e(TAG + " syncData() : ", e);
                    }
                    if (!isSuccess) {
                        Logger.v(TAG + " syncData() : Will try to schedule retry.");
                        scheduleRetryIfRequired(context, dataSyncAttemptNumber);
                        // Stops at the first failed batch. That batch and the ones after it stay
                        // stored for the retry.
                        break;
                    }

                    Logger.v(TAG + " syncData() : Batch sent successfully deleting batch");
                    MoEDAO.getInstance(context)
                            .deleteBatch(syncBatch);
                }
                // A failed pass ends the whole sync instead of fetching the next set.
                if (!isSuccess) {
                    return;
                }
                batchDataList.clear();
            }
            Logger.v(TAG + " syncData() : Nothing found to send.");
        }
    }
}
