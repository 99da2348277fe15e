package com.garrorix.garrorix.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.navigation.Navigator;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.android.controller.ActivityController;

/**
 * Screens as the app opens them: the Intent the app's Navigator builds for a destination, its
 * activity started with it, and the views its layouts bind (found by their text, as the layouts
 * give most of them no id).
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Runs the main looper, its clock moving on, until the condition holds: for the chains the
     * screens subscribe themselves and the work they hand WorkManager (which waits a second).
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the screen did not get there within 20 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The Intent the Navigator starts for the destination (with the extras set on it). */
    public static Intent intentFor(Navigator.Destination destination) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(from).openScreen(destination);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The destination's screen, created, started and resumed, with the main looper run. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> open(Navigator.Destination destination) {
        return start(intentFor(destination));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            TestApp.idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment in the host's fragment_container. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F fragment(Activity host) {
        return (F) ((FragmentActivity) host).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The screen the activity started last, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The next screen the activity starts, waited for. */
    public static Intent awaitStarted(Activity activity) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The first view under root showing the text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root (root included) of the type, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void click(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        view.performClick();
        TestApp.idle();
    }
}
