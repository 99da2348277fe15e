package com.garrorix.garrorix.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.garrorix.garrorix.GarrorixApplication;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.data.model.policy.PolicyVersion;
import com.garrorix.garrorix.data.db.util.RealmInitializer;
import com.garrorix.garrorix.di.component.AppComponent;
import com.garrorix.server.ApiServer;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import rx.Observable;
import rx.Subscription;

/**
 * What tests of the app's own classes share: the replacement API server (one for the JVM), the
 * app's component, and waiting on the app's Rx chains while the main looper runs (the app
 * observes on the main thread, which is the test's thread).
 */
public final class TestApp {
    private static final long TIMEOUT_MS = 20_000;
    private static ApiServer server;

    private TestApp() {
    }

    /** The replacement API server, started on first use on 127.0.0.1. */
    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = ApiServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Points the app's three API addresses at the server (read when the network module builds). */
    public static void pointAppAtServer() {
        String url = server().url();
        System.setProperty("garrorix.api.url", url);
        System.setProperty("garrorix.instagram.api.url", url + "instagram/graph/");
        System.setProperty("garrorix.instagram.auth.url", url + "instagram/oauth/");
    }

    /**
     * State a device keeps per process and this JVM keeps across tests: RealmInitializer's
     * counters (seeded once per process), Firebase's apps and instance-id store (made again by
     * the provider), and WorkManager (initialised by its provider on a device), here on the
     * calling thread with an in-memory database.
     */
    public static void resetProcessState(Context context) {
        FirebaseApp.clearInstancesForTest();
        FirebaseInstanceId.clearInstancesForTest();
        try {
            Field counters = RealmInitializer.class.getDeclaredField("counters");
            counters.setAccessible(true);
            counters.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // online, on a network the system validated (what WorkManager's CONNECTED asks for)
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        WorkManagerImpl previous = WorkManagerImpl.getInstance();
        if (previous != null) {
            previous.getWorkDatabase().close();
        }
        Configuration configuration = new Configuration.Builder()
                .setExecutor(Runnable::run)
                .setTaskExecutor(Runnable::run)
                // the app's process (Robolectric's ApplicationInfo names none, a device names the package)
                .setDefaultProcessName(context.getPackageName())
                .build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }

    /** A new address for a new account. */
    public static String newEmail() {
        return "u" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    }

    /** Signs up as SignUpViewModel does, after the anonymous session the start creates. */
    public static User signUp(String email) {
        AccountRepository accounts = component().accountRepository();
        await(accounts.signUpAnonymously());
        return await(accounts.signUp("Ann", "Lee", "1990-03-05", email, "secret1", "secret1", 0, true,
                PolicyVersion.V3.getValue()));
    }

    /** The push token Firebase hands this device (kept where firebase-iid keeps the tokens it gets). */
    public static void givePushToken(String token) {
        try {
            FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
            Field store = FirebaseInstanceId.class.getDeclaredField("store");
            Field metadata = FirebaseInstanceId.class.getDeclaredField("metadata");
            store.setAccessible(true);
            metadata.setAccessible(true);
            Object version = metadata.get(instanceId).getClass().getMethod("getAppVersionCode").invoke(metadata.get(instanceId));
            Method save = store.get(null).getClass().getDeclaredMethod("saveToken",
                    String.class, String.class, String.class, String.class, String.class);
            save.setAccessible(true);
            save.invoke(store.get(null), "", app().getString(R.string.gcm_defaultSenderId), "*", token, version);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static GarrorixApplication app() {
        return (GarrorixApplication) RuntimeEnvironment.getApplication();
    }

    public static AppComponent component() {
        return app().getComponent();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (for chains the app subscribes itself). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the condition did not hold within " + TIMEOUT_MS + " ms");
            }
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * As waitUntil, with the main looper's clock moving on, for work that waits on a delay
     * (WorkManager's initial delays, Rx debounces on real time run meanwhile).
     */
    public static void runUntil(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /** Every item the observable emits until it completes; its error is thrown as an AssertionError. */
    public static <T> List<T> awaitAll(Observable<T> observable) {
        List<T> items = Collections.synchronizedList(new ArrayList<>());
        Throwable error = run(observable, items);
        if (error != null) {
            throw new AssertionError("the observable failed: " + error, error);
        }
        return items;
    }

    /** The last item the observable emits before it completes (null if none). */
    public static <T> T await(Observable<T> observable) {
        List<T> items = awaitAll(observable);
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    /** The error the observable ends with; fails if it completes. */
    public static Throwable awaitError(Observable<?> observable) {
        Throwable error = run(observable, new ArrayList<>());
        if (error == null) {
            throw new AssertionError("the observable completed without an error");
        }
        return error;
    }

    private static <T> Throwable run(Observable<T> observable, List<T> items) {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Throwable> error = new AtomicReference<>();
        Subscription subscription = observable.subscribe(items::add, e -> {
            error.set(e);
            done.countDown();
        }, done::countDown);
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        try {
            while (!done.await(5, TimeUnit.MILLISECONDS)) {
                idle();
                if (System.currentTimeMillis() > end) {
                    subscription.unsubscribe();
                    throw new AssertionError("the observable did not end within " + TIMEOUT_MS + " ms");
                }
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
        return error.get();
    }
}
