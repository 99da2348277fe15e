package com.moengage.core.internal.reports;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.PersistableBundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;

import com.moengage.core.DataSyncJob;
import com.moengage.core.Logger;
import com.moengage.core.MoEAlarmReceiver;
import com.moengage.core.MoEUtils;
import com.moengage.core.MoEngage;
import com.moengage.core.RemoteConfig;
import com.moengage.core.SdkConfig;
import com.moengage.core.executor.TaskManager;
import com.moengage.core.internal.analytics.AnalyticsHelper;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.core.model.MoEJobParameters;

/**
 * Singleton that batches stored data points and schedules their upload. It uses JobScheduler from
 * Lollipop on and AlarmManager below it.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class DataManager {

    private static final String TAG = "Core_DataManager";
    /**
     * Deadline factor: a job may run as late as twice its minimum latency.
     */
    private static final int EXPONENTIAL_COUNTER_LATENCY_RETRY = 2;

    public static final int BATCH_SIZE = 100;
    public static int MAX_TEST_DEVICE_TIME = 60;
    public static String ATTEMPT_NUMBER = "attempt_number";
    public static int APP_CLOSE_SYNC_INTERVAL = 3;
    public static int INTERVAL_RETRY_ONE = 60;
    public static int INTERVAL_RETRY_TWO = 180;
    /**
     * Attempt values passed with each sync. RETRY_ONE leads to RETRY_TWO and RETRY_TWO leads to
     * NO_RETRY, so a failing sync is retried at most twice.
     */
    public static final int NO_RETRY = -1;
    public static final int RETRY_ONE = 1;
    public static final int RETRY_TWO = 2;

    /**
     * Each kind of sync has its own id. JobScheduler replaces a pending job with the same id, and
     * an alarm set with an equal PendingIntent replaces the earlier one, so shared ids would let
     * one kind cancel another.
     */
    private static final int APP_CLOSE_DATA_SYNC_JOB_ID = 90001;
    private static final int APP_CLOSE_DATA_SYNC_ALARM_ID = 90002;
    public static final int BACKGROUND_DATA_SYNC_JOB_ID = 90003;
    public static final int BACKGROUND_DATA_SYNC_ALARM_ID = 90004;
    public static final int IMMEDIATE_RETRY_DATA_SYNC_JOB_ID = 90005;
    public static final int IMMEDIATE_RETRY_DATA_SYNC_ALARM_ID = 90006;

    public static String ACTION_DATA_SENDING = "MOE_ACTION_DATA_SENDING";

    private static DataManager instance;

    private final ReportsBatchHelper batchHelper;
    private final DataSyncHelper dataSyncHelper;

    private DataManager() {
        batchHelper = new ReportsBatchHelper();
        dataSyncHelper = new DataSyncHelper();
    }

    public static DataManager getInstance() {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Queues a task to batch and sync data
     *
     * @param context             Context used to queue the task
     * @param jobParameters       Parameters receiving during background sync for informing job scheduler
     * @param dataSyncAttemptCase case which allows the control of retries
     */
    private void queueBatchingDataTask(
            Context context, MoEJobParameters jobParameters, int dataSyncAttemptCase) {
        Logger.v(TAG + " queueBatchingDataTask() : Will queue batching data task.");
        TaskManager.getInstance().addTaskToQueue(new BatchDataTask(
                context, true, jobParameters, dataSyncAttemptCase));
    }

    /**
     * Schedules background sync based on the remote configuration provided.
     *
     * @param context Context used to schedule the job or alarm using job scheduler or Alarm Manager
     */
    private void scheduleBackgroundSyncIfRequired(Context context) {
        if (!(SdkConfig.getConfig().isBackgroundSyncEnabled)) {
            return;
        }
        // The remote interval is in milliseconds. For example, 3,600,000 becomes 3600 seconds,
        // which gives a job latency of one hour and a deadline of two.
        long interval = RemoteConfig.getConfig().dataSyncRetryInterval / 1000;
        Logger.v(TAG + " scheduleBackgroundSyncIfRequired() : Will schedule background sync.");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            scheduleDataSendingAlarm(context, BACKGROUND_DATA_SYNC_ALARM_ID, interval);
        } else {
            scheduleDataSendingJob(context, BACKGROUND_DATA_SYNC_JOB_ID, interval, RETRY_ONE);
        }
        Logger.v(TAG + " scheduleBackgroundSyncIfRequired() : Background sync scheduled.");
    }

    /**
     * Schedules an Alarm to open a BroadCastReceiver based on the interval provided.
     *
     * @param context            Context used to schedule the Alarm
     * @param alarmId            ID to be associated with the AlarmManager to cancel the PendingIntent
     * @param intervalInSeconds  interval after which the scheduled Alarm should be executed
     */
    private void scheduleDataSendingAlarm(
            @NonNull Context context, int alarmId, long intervalInSeconds) {
        Logger.v(TAG + " scheduleDataSending() alarmId: " + alarmId + " interval: " + intervalInSeconds);
        // The alarm id doubles as the request code, so each id maps to one PendingIntent that
        // FLAG_UPDATE_CURRENT reuses rather than duplicates.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                alarmId,
                new Intent(context, MoEAlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    MoEUtils.secondsToMillis(MoEUtils.currentSeconds() + intervalInSeconds),
                    pendingIntent);
        }
    }

    /**
     * Schedules job with {@link JobScheduler} with provided interval and id.
     *
     * @param context           Context used to get appKey
     * @param jobId             ID to be associated with the Job by the {@link JobScheduler}
     * @param intervalInSeconds interval after which the job scheduler should execute the job
     * @param attemptNumber     Number of times syncing consecutively has been attempted.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void scheduleDataSendingJob(
            @NonNull Context context, int jobId, long intervalInSeconds, int attemptNumber) {
        Logger.v(TAG + " scheduleDataSendingJob() JobId: " + jobId
                + " interval: " + intervalInSeconds);
        ComponentName componentName = new ComponentName(context, DataSyncJob.class);
        final JobInfo.Builder builder = new JobInfo.Builder(jobId, componentName);
        // For the app close sync of 3 seconds this gives a minimum latency of 3000 ms and a
        // deadline of 6000 ms. Any network connection satisfies the constraint.
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setOverrideDeadline(MoEUtils.secondsToMillis(
                        EXPONENTIAL_COUNTER_LATENCY_RETRY * intervalInSeconds))
                .setMinimumLatency(MoEUtils.secondsToMillis(intervalInSeconds));
        PersistableBundle extras = new PersistableBundle();
        // The attempt number travels in the job extras under ATTEMPT_NUMBER. The alarm intent
        // carries no such extra.
        extras.putInt(ATTEMPT_NUMBER, attemptNumber);
        builder.setExtras(extras);
        JobScheduler jobScheduler =
                (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            jobScheduler.schedule(builder.build());
        }
    }

    /**
     * Used for creating and syncing data points on Shore.
     *
     * @param context           Context used for strings, queueing a task or scheduling alarm/job scheduler
     * @param dataSyncAttemptNumber Number of times syncing consecutively has been attempted.
     * @param jobParameters     Parameters receiving during background sync for informing job scheduler
     */
    public void backgroundSync(
            Context context, int dataSyncAttemptNumber, MoEJobParameters jobParameters) {
        Logger.v(TAG + " backgroundSync() : ");
        // Batching is queued before the next background sync is scheduled, so each background run
        // keeps the periodic chain going while background sync stays enabled.
        queueBatchingDataTask(context, jobParameters, dataSyncAttemptNumber);
        scheduleBackgroundSyncIfRequired(context);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void batchAndSyncData(Context context) {
        Logger.v(TAG + " batchAndSyncData() : Will batch and sync data");
        // -1 and 1 are NO_RETRY and RETRY_ONE. A failed sync started in the foreground is not
        // retried, while one started in the background begins the retry chain.
        int attemptCase = -1;
        if (!MoEngage.isAppForeground()) {
            attemptCase = 1;
        }
        queueBatchingDataTask(context, null, attemptCase);
    }

    /**
     * Create batches from data points available to be sent on server
     *
     * @param context Context used for operations required for batching data
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @WorkerThread
    public void batchData(Context context) {
        // Batching works on storage, so a call from the main thread is dropped and nothing is
        // batched.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Logger.v(TAG + " batchData() : Cannot process this request on MAIN THREAD.");
            return;
        }
        Logger.v(TAG + " batchData() : Will batch data points.");
        batchHelper.createAndSaveBatches(
                context, AnalyticsHelper.getInstance(context).getSession());
    }

    /**
     * Sets up background sync based on the remote configuration.
     *
     * @param context Context used to get relevant repository.
     */
    public void scheduleDataSending(@NonNull Context context) {

        if (context == null) {
            Logger.v(TAG + "scheduleDataSending() : context is null");
            return;
        }

        // A disabled SDK schedules nothing, neither the app close sync nor the background sync.
        if (!StorageProvider.INSTANCE.getRepository(
                        context, SdkConfig.getConfig())
                .getFeatureStatus().isSdkEnabled()) {
            Logger.v(TAG + " scheduleDataSending() : SDK disabled");
            return;
        }
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                scheduleDataSendingAlarm(context, APP_CLOSE_DATA_SYNC_ALARM_ID, APP_CLOSE_SYNC_INTERVAL);
            } else {
                scheduleDataSendingJob(context, APP_CLOSE_DATA_SYNC_JOB_ID,
                        APP_CLOSE_SYNC_INTERVAL, RETRY_ONE);
            }
            scheduleBackgroundSyncIfRequired(context);
        } catch (Exception e) {
            Logger.e(TAG + "scheduleDataSending() :  Exception: ", e);
        }
    }

    /**
     * All retries share one id, so a new retry replaces any retry still pending.
     */
    void scheduleImmediateRetry(
            Context context, int retryIntervalSeconds, int nextAttemptNumber) {
        Logger.v(TAG + " scheduleImmediateRetry() : Scheduling immediate retry, delay: " + retryIntervalSeconds);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            scheduleDataSendingAlarm(context, IMMEDIATE_RETRY_DATA_SYNC_ALARM_ID, retryIntervalSeconds);
        } else {
            scheduleDataSendingJob(context,
                    IMMEDIATE_RETRY_DATA_SYNC_JOB_ID, retryIntervalSeconds, nextAttemptNumber);
        }
    }

    /**
     * Sends saved data point to server
     *
     * @param context       Context used for strings, queueing a task or scheduling alarm/job scheduler
     * @param appId         Unique identifier of application provided for the App on Moengage dashboard
     * @param retryAttempt  Number of times syncing consecutively has been attempted.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @WorkerThread
    public void sendData(Context context, String appId, int retryAttempt) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Logger.v(TAG + " sendData() : Cannot process this request on MAIN THREAD.");
            return;
        }
        // Without an app id the report endpoint cannot be built, so nothing is sent and stored
        // batches stay in place.
        if (MoEUtils.isEmptyString(appId)) {
            Logger.w(TAG + " sendData() : App-id is empty cannot send data");
            return;
        }
        Logger.v(TAG + " sendData() : Will send data to server.");
        dataSyncHelper.syncData(context, appId, retryAttempt);
    }
}
