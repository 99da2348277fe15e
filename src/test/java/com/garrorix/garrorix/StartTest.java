package com.garrorix.garrorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.gallery.DeviceMedia;
import com.garrorix.garrorix.presentation.main.MainFragment;
import com.garrorix.garrorix.presentation.main.SideMenuActivity;
import com.garrorix.garrorix.presentation.splash.SplashActivity;
import com.garrorix.garrorix.testing.AppScreens;
import com.garrorix.garrorix.testing.Shopper;
import com.garrorix.garrorix.testing.TestApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as the launcher does, against the replacement API server (TestGarrorixApplication
 * starts it and points the app at it), and follows the activities the app opens until the home
 * screen shows the catalogue and its images (the screen is tall enough for the whole home screen).
 * What the home screen shows is written to target/start/home.txt (the view tree with its texts) and
 * target/start/home.png. The README's start command runs it. The image pipeline takes the Java path
 * the gallery tests set up (DeviceMedia): Fresco's native memory and codecs don't load on this JVM.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class StartTest {

    @Test
    public void launcherReachesHomeWithTheServedCategories() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a new install keeps no user (ORMLite's helper, one per JVM here, may hold an earlier test's)
        TestApp.component().userLocalDataSource().clearUser();
        DeviceMedia.install();
        Activity activity = launch(app, SideMenuActivity.class);
        List<String> categories = servedCategoryNames();
        String screen = awaitTexts(activity, categories);
        List<SimpleDraweeView> images = awaitImages(activity.findViewById(R.id.fragment_container), new ArrayList<>());
        writeScreen(activity, screen);

        for (String category : categories) {
            assertTrue(activity.getClass().getName() + " shows no " + category + ":\n" + screen, screen.contains(category));
        }
        assertTrue(images.size() >= categories.size());
        for (SimpleDraweeView image : images) {
            assertTrue(image.getWidth() + "x" + image.getHeight() + " image not shown", image.getHeight() > 1 && image.getHierarchy().hasImage());
        }
        assertEquals(MainFragment.class, ((SideMenuActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container).getClass());
        // the start schedules its alarms with PendingIntents that name no mutability: a device refuses
        // those (IllegalArgumentException) from an app that targets Android 12 (31) or later
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertTrue(!alarms.isEmpty());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            int mutability = shadowOf(alarm.operation).getFlags() & (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_MUTABLE);
            assertTrue(mutability != 0 || app.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.S);
        }
    }

    /**
     * A stored session the server no longer knows (it keeps its accounts in memory): the start shows
     * the server's refusal, OK signs the user out and closes the app, and the next start reaches home
     * as a new guest. A signed-in user's sign-out is tracked by its e-mail; a guest has none.
     */
    @Test
    public void refusedSessionSignsOutAndTheNextStartReachesHomeAsANewGuest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (User stored : new User[]{Shopper.signedUp(), Shopper.anonymous()}) {
            stored.setToken("refused");
            TestApp.component().userLocalDataSource().saveUser(stored);
            SplashActivity splash = (SplashActivity) launch(app, SplashActivity.class);
            FragmentManager fragments = splash.getSupportFragmentManager();
            AppScreens.until(() -> AppScreens.dialogMessage(fragments, "MessageDialogFragment") != null);
            assertEquals("Please sign in again", AppScreens.dialogMessage(fragments, "MessageDialogFragment"));
            AppScreens.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            assertTrue(splash.isFinishing());

            TestApp.waitUntil(() -> {
                User now = TestApp.component().userLocalDataSource().getUser();
                return now != null && now.isAnon() && now.getId() != stored.getId();
            });
            User guest = TestApp.component().userLocalDataSource().getUser();
            Activity home = launch(app, SideMenuActivity.class);
            AppScreens.until(() -> AppScreens.fragment(home) instanceof MainFragment);
            assertEquals(guest.getId(), TestApp.component().userLocalDataSource().getUser().getId());
        }
    }

    /** The launcher's activity and those the app starts from it, until one of the type. */
    private static Activity launch(Application app, Class<? extends Activity> type) throws Exception {
        Activity activity = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        while (!type.isInstance(activity)) {
            activity = open(awaitNextActivity(app));
        }
        return activity;
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the last one started, once the app's background work has asked for it. */
    private static Intent awaitNextActivity(Application app) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no further activity was started");
    }

    private static String awaitTexts(Activity activity, List<String> texts) throws InterruptedException {
        String screen = "";
        for (int i = 0; i < 600 && !texts.stream().allMatch(screen::contains); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            screen = describe(activity.getWindow().getDecorView(), "");
        }
        return screen;
    }

    /** The home screen's images once the app's image pipeline has shown them from the server. */
    private static List<SimpleDraweeView> awaitImages(View home, List<SimpleDraweeView> images) throws InterruptedException {
        for (int i = 0; i < 600 && (images.isEmpty() || !images.stream().allMatch(image -> image.getHierarchy().hasImage())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            images.clear();
            collect(home, images);
        }
        return images;
    }

    private static void collect(View view, List<SimpleDraweeView> images) {
        if (view instanceof SimpleDraweeView && view.getVisibility() == View.VISIBLE) {
            images.add((SimpleDraweeView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), images);
        }
    }

    /** The categories of the catalogue the server serves, in English. */
    private static List<String> servedCategoryNames() throws IOException {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/catalogue.json")), StandardCharsets.UTF_8);
        List<String> names = new ArrayList<>();
        for (JsonElement category : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("Categories")) {
            names.add(category.getAsJsonObject().getAsJsonObject("Name").get("en").getAsString());
        }
        return names;
    }

    private static String describe(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        line.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                line.append(describe(((ViewGroup) view).getChildAt(i), indent + "  "));
            }
        }
        return line.toString();
    }

    private static void writeScreen(Activity activity, String screen) throws IOException {
        File dir = new File("target/start");
        dir.mkdirs();
        Files.write(new File(dir, "home.txt").toPath(),
                (activity.getClass().getName() + "\n" + screen).getBytes(StandardCharsets.UTF_8));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File(dir, "home.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("home screen written to " + dir.getAbsolutePath() + "/home.txt and home.png");
    }
}
